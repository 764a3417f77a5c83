/*
 * Coroutine body that shows the transfer-success dialog for the transfer screen. It reaches the
 * screen's router through the view's presenter and drops an earlier dialog with the same tag. It
 * then builds dialog parameters from string resources, with a MoneyRouterNavigation as the OK
 * action. Finally it wires a DefaultDialogRouter to the dialog's presenter and attaches it through
 * Navigation.
 */
package app.transfer.money;

import app.contracts.Router;
import app.contracts.Wrappable;

import k.DialogFactory;

import w9.DialogController;

import l4.DialogBuilder;
import l4.DialogPresenter;

import m4.DialogParams;

import kotlin.ResultKt;
import kotlin.Unit;

import me.yugtaxi.driver.R;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter;
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyRouter;
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyView;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ConfirmDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the first argument given to create for this run.
     */
    public Object value;
    public final TransferMoneyView view;

    public ConfirmDialogCoroutine(TransferMoneyView transferMoneyView, Continuation continuation) {
        super(2, continuation);
        this.view = transferMoneyView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConfirmDialogCoroutine confirmDialogCoroutine = new ConfirmDialogCoroutine(this.view, continuation);
        confirmDialogCoroutine.value = obj;
        return confirmDialogCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfirmDialogCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The view's presenter must be a TransferMoneyPresenter whose router is a TransferMoneyRouter.
        // The dialog component is built from that router's component.
        TransferMoneyRouter router = (TransferMoneyRouter) ((TransferMoneyPresenter) this.view.presenter).getRouter();
        Navigation.INSTANCE.getClass();
        // Replace a success dialog that is still shown
        if (Navigation.findByTag("confirmed_dialog") != null) {
            Navigation.removeByTag("confirmed_dialog");
        }
        // Dismissing only closes the dialog. The OK action is the only path back to
        // "MoneyRouter".
        DialogParams dialogParams = new DialogParams(Navigation.getContext().getString(R.string.fragment_transfer_money_success), Navigation.getContext().getString(R.string.ok_text), null, new MoneyRouterNavigation(), null);
        // The router's component must be a DialogBuilder, or this cast throws ClassCastException;
        // it is passed along with the string "builder" and the parameters.
        Wrappable component = DialogFactory.build((DialogBuilder) router.component, "builder", dialogParams);
        Router defaultDialogRouter = new DefaultDialogRouter(component);
        // This tag must equal the one searched for above, so that a later success replaces this
        // dialog instead of stacking a second one.
        defaultDialogRouter.tag = "confirmed_dialog";
        DialogController controller = (DialogPresenter) component.getResult();
        controller.getClass();
        // The router is set on the dialog presenter before attach, so the presenter already holds
        // it when the dialog goes on screen.
        controller.router = defaultDialogRouter;
        Navigation.attach(defaultDialogRouter, false);
        return Unit.INSTANCE;
    }
}
