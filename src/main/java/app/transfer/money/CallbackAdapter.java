package app.transfer.money;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import q9.ResultCallback;

import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter;

/**
 * One callback type for several owners; the kind tells the role and the cast applied to target.
 */
public final class CallbackAdapter implements Function0<Unit>, OnSuccessListener<Object> {
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 2: the main router's back, as the forced update's negative button.
     */
    @Override
    public Unit invoke() {
        ((MainRouter) this.target).onBackClicked();
        return Unit.INSTANCE;
    }

    /**
     * Kind 12: a task's result handed to the in-app update's callback.
     */
    @Override
    public void onSuccess(Object result) {
        ((ResultCallback) this.target).invoke(result);
    }
}
