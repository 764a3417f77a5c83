/*
 * Collects a flow of integers and has the options view's adapter rebind all its rows on each value
 * it gets; the value itself is not read.
 */
package optionsmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import ru.aldera.hivetaxidriverapp.ribs.options.OptionsView;

/**
 * Redraws the options list each time the presenter's items change.
 */
public final class OptionsItemsCollector implements FlowCollector<Integer> {
    private final OptionsView view;

    /**
     * The continuation is accepted but not kept.
     */
    public OptionsItemsCollector(OptionsView view, Continuation<?> completion) {
        this.view = view;
    }

    @Override
    public Object emit(Integer value, Continuation<? super Unit> completion) {
        view.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
