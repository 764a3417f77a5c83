package regdata;

/**
 * The car rows the driver picked from the registration lists.
 */
public final class RegData {
    public RegListItem selectedBrand;
    public RegListItem selectedModel;
    public RegListItem selectedColor;
    public RegListItem selectedBodyType;
}
