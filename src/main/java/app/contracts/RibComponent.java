package app.contracts;

/**
 * A screen's component that gives out the screen's view model.
 */
public interface RibComponent extends Wrappable {

    Object viewModel();
}
