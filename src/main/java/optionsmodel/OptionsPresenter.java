package optionsmodel;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.contracts.Holder;
import app.contracts.Router;
import app.options.model.Option;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Option;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSCarOptionsSet;
import ru.aldera.hivetaxidriverapp.domain.bus.BusCarOptionsGet;
import ru.aldera.hivetaxidriverapp.domain.bus.BusCarOptionsSetError;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;

import w9.DialogController;

/**
 * The options screen's presenter: the car's options as the server sends them, and their switching,
 * which the server confirms with the new options.
 */
public final class OptionsPresenter extends DialogController implements Holder {
    public final HiveBus eventBus;
    // The rows the list shows; replaced in place each time the options come.
    public final CopyOnWriteArrayList<Option> items = new CopyOnWriteArrayList<>();
    // Counts the option lists that came; each new value tells the view that items changed.
    public final MutableStateFlow<Integer> optionsFlow = StateFlowKt.MutableStateFlow(0);
    // The server's reasons for refusing a switch, shown once each.
    public final MutableSharedFlow<String> refusalsFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public OptionsPresenter(HiveBus eventBus) {
        this.eventBus = eventBus;
    }

    public Router getRouter() {
        return router;
    }

    @Subscribe
    public void onCarOptions(BusCarOptionsGet event) {
        List<WS_Option> options = event.getOptions();
        if (options == null) {
            return;
        }
        ArrayList<Option> rows = new ArrayList<>();
        for (WS_Option option : options) {
            rows.add(new Option(option.id, option.name == null ? "" : option.name, option.enabled, option.locked));
        }
        items.clear();
        items.addAll(rows);
        optionsFlow.setValue(optionsFlow.getValue() + 1);
    }

    @Subscribe
    public void onCarOptionsRefused(BusCarOptionsSetError event) {
        refusalsFlow.tryEmit(event.message == null ? "" : event.message);
    }

    /**
     * Asks the server to switch the option; the list changes when the server answers.
     */
    public void switchOption(Option option) {
        WSCarOptionsSet.request(option.getId(), !option.getChecked());
    }
}
