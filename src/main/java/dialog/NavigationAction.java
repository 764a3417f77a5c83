package dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a dialog button does when pressed; as a function it can be given to a dialog's params.
 */
public interface NavigationAction extends Function0<Unit> {
    void route();

    @Override
    default Unit invoke() {
        route();
        return Unit.INSTANCE;
    }
}
