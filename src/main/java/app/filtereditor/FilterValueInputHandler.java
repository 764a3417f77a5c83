/*
 * Checks text entered in the filter editor and, when it is valid, writes it into the presenter's
 * current FilterTemplate state. The mode given at construction selects the field: 0 sets the name,
 * 1 parses an integer distance, and any other value parses a decimal price. Each branch fetches
 * the presenter from the router's interactorProvider. On bad input it shows an error message and
 * returns false; otherwise it replaces the state with a copy and returns true.
 */
package app.filtereditor;

import kotlin.text.StringsKt;

import java.util.Objects;

import me.yugtaxi.driver.R;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.ribs.filtereditor.FilterEditorRouter;

import k.DialogFactory;

import r4.InputValidator;

import filterstate.FilterTemplate;

public final class FilterValueInputHandler implements InputValidator {

    public final FilterEditorRouter router;
    public final int mode;

    public FilterValueInputHandler(FilterEditorRouter router, int mode) {
        this.mode = mode;
        this.router = router;
    }

    @Override
    public final boolean validate( String input) {
        FilterEditorPresenter presenter;
        switch (this.mode) {
            case 0:
                presenter = (FilterEditorPresenter) this.router.interactorProvider.get();
                // Throws NullPointerException when the provider yields null, before the input is
                // examined at all.
                Objects.requireNonNull(presenter);
                // Blank covers empty and whitespace-only text, so a name made only of spaces is
                // rejected too.
                if (StringsKt.isBlank(input)) {
                    DialogFactory.showMessage(Navigation.INSTANCE, R.string.view_filters_edit_template_error_name, 0);
                    return false;
                }

                MutableStateFlow mutableState = presenter.state;
                FilterTemplate newValue = FilterTemplate.copy((FilterTemplate) mutableState.getValue(), input, false, false, 0, false, 0.0d, false, null, 509);
                // StateFlow passes the new template on to its collectors, but an equal value does
                // not notify them again.
                mutableState.setValue(newValue);
                return true;

            case 1:
                presenter = (FilterEditorPresenter) this.router.interactorProvider.get();
                Objects.requireNonNull(presenter);

                int distance;
                try {
                    // parseInt accepts a leading sign, so "-3" gives -3, while "3.5" or " 3"
                    // throws and takes the error path.
                    distance = Integer.parseInt(input);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    DialogFactory.showMessage(Navigation.INSTANCE, R.string.view_filters_edit_template_wrong_number, 0);
                    return false;
                }

                MutableStateFlow mutableState2 = presenter.state;
                FilterTemplate newValue2 = FilterTemplate.copy((FilterTemplate) mutableState2.getValue(), null, false, false, distance, false, 0.0d, false, null, 495);
                mutableState2.setValue(newValue2);
                return true;
            default:
                presenter = (FilterEditorPresenter) this.router.interactorProvider.get();
                Objects.requireNonNull(presenter);

                double price;
                try {
                    // parseDouble trims surrounding whitespace and accepts forms such as "1e3" or
                    // "NaN", so " 12.5 " gives 12.5.
                    price = Double.parseDouble(input);
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                    DialogFactory.showMessage(Navigation.INSTANCE, R.string.view_filters_edit_template_wrong_number, 0);
                    return false;
                }

                MutableStateFlow mutableState3 = presenter.state;
                FilterTemplate newValue3 = FilterTemplate.copy((FilterTemplate) mutableState3.getValue(), null, false, false, 0, false, price, false, null, 447);
                mutableState3.setValue(newValue3);
                return true;
        }
    }
}
