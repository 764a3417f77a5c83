/*
 * Restarts the hitchhike address search on every edit of the field: the new text becomes the
 * interactor's query, the previous search job is cancelled, and a new collector is launched in the
 * view's scope and kept as the interactor's job. Only afterTextChanged acts; target is cast to the
 * addresses view there.
 */
package app.registration;

import android.text.Editable;
import android.text.TextWatcher;

import hitchhikeaddresses.QueryChangesCollector;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import prinono.PrinonoInteractor;

import ru.aldera.hivetaxidriverapp.ribs.hitchhikeaddresses.PrinonoAddressesView;

/**
 * Kind 1: the hitchhike address search field; each change keeps the query and starts a new
 * search in place of the one still running.
 */
public final class InputTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public InputTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        PrinonoAddressesView view = (PrinonoAddressesView) target;
        PrinonoInteractor interactor = view.presenter;
        interactor.query = editable.toString();
        Job job = interactor.job;
        // The job is null before the first edit; afterwards the search for older text is cancelled
        // before the new one starts, so two searches are not left running for different queries.
        if (job != null) {
            job.cancel(null);
        }
        interactor.job = BuildersKt.launch(view.viewScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new QueryChangesCollector(view, null));
    }
}
