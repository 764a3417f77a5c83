package sheets;

import app.factory.ScopedComponent;

/**
 * Gives the scoped component its sheets are built in.
 */
public interface SheetHost {
    ScopedComponent createScopedComponent();
}
