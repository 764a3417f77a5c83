package flow;

import android.content.Context;

import app.repository.DriverRepository;
import w9.DialogController;

/**
 * A flow screen's presenter: the context, the driver's repository and the value its component was built with.
 */
public final class FlowPresenter extends DialogController {
    public final Context context;
    public final DriverRepository repository;
    public final Object value;

    public FlowPresenter(Context context, DriverRepository repository, Object value) {
        this.context = context;
        this.repository = repository;
        this.value = value;
    }
}
