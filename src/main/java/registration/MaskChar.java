package registration;

/**
 * One position of an input mask, owned by its formatter. This base accepts any character and
 * keeps it as it is.
 */
public class MaskChar {
    public final Object owner;

    public MaskChar(Object owner, int kind) {
        this.owner = owner;
    }

    public boolean accepts(char ch) {
        return true;
    }

    public char transform(char ch) {
        return ch;
    }
}
