package app.registration;

import android.app.AlertDialog;
import android.view.View;

import ru.aldera.hivetaxidriverapp.data.network.rest.hive.RegNumMask;
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityRegistration;

/** @noinspection UnnecessaryLocalVariable, ExtractMethodRecommender*/
public final class MultiClickListener implements View.OnClickListener {
    /**
     * kind picks the branch; first and second are cast to the types that branch expects.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClickListener(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.first = firstArg;
        this.second = secondArg;
    }

    /** @noinspection ExtractMethodRecommender*/
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The route is stored on the session before showStep runs. The dialog is dismissed
                // last.
                Dispatcher listener = (Dispatcher) this.first;
                ActivityRegistration registration = (ActivityRegistration) listener.target;
                registration.session.callback = (RegNumMask) this.second;
                registration.showStep(-1, true);
                AlertDialog holder = (AlertDialog) listener.holder;
                holder.dismiss();
                return;
            default:
                return;
        }
    }
}
