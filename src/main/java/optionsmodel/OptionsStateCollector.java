package optionsmodel;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.ribs.options.OptionsView;

/**
 * Shows why the server refused to switch an option.
 */
public final class OptionsStateCollector implements FlowCollector<String> {
    private final OptionsView view;

    public OptionsStateCollector(OptionsView view, Continuation<?> completion) {
        this.view = view;
    }

    @Override
    public Object emit(String message, Continuation<? super Unit> completion) {
        String text = message.isEmpty() ? view.getResources().getString(R.string.options_switch_refused) : message;
        Toast.makeText(view.getContext(), text, Toast.LENGTH_LONG).show();
        // The list is redrawn so the refused row shows its switch as it was.
        view.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
