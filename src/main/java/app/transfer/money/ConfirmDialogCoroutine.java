package app.transfer.money;

import app.contracts.Router;
import app.contracts.Wrappable;

import app.di.ComponentFactory;

import app.network.DismissAction;

import controller.DialogController;

import dialog.DialogBuilder;
import dialog.DialogPresenter;

import dialogparams.DialogParams;

import m0.Unit;

import me.yugtaxi.driver.R;

import q0.Continuation;

import r0.CoroutineSingletons;

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter;
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyRouter;
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyView;

import s0.SuspendLambda;

import z0.Function2;

/**
 * Shows the transfer success dialog each time it runs. Its OK action returns to the "MoneyRouter"
 * screen.
 */
public final class ConfirmDialogCoroutine extends SuspendLambda implements Function2 {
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
        m2.l.w(obj);
        int defaultValue = TransferMoneyView.DEFAULT_VALUE;
        // The view's presenter must be a DriverSettings2 whose router is a TransferMoneyRouter.
        // The dialog component is built from that router's component.
        Router router = (TransferMoneyRouter) ((DriverSettings2) this.view.presenter).getRouter();
        Navigation.INSTANCE.getClass();
        // Replace a success dialog that is still shown
        if (Navigation.findByTag("confirmed_dialog") != null) {
            Navigation.removeByTag("confirmed_dialog");
        }
        // DismissAction handles dismissal of the dialog. The OK action is the only path back to
        // "MoneyRouter".
        DialogParams dialogParams = new DialogParams(null, Navigation.getContext().getString(R.string.fragment_transfer_money_success), Navigation.getContext().getString(R.string.ok_text), null, new MoneyRouterNavigation(), null, new DismissAction(), 937);
        Wrappable component = ComponentFactory.create((DialogBuilder) router.component, "builder", dialogParams);
        Router defaultDialogRouter = new DefaultDialogRouter(component);
        // The tag must match the one looked up above. Otherwise a repeated success would stack a
        // second dialog instead of replacing the first.
        defaultDialogRouter.tag = "confirmed_dialog";
        DialogController controller = (DialogPresenter) component.getResult();
        controller.getClass();
        // The presenter is linked to its router before the router is attached to Navigation.
        controller.router = defaultDialogRouter;
        Navigation.attach(defaultDialogRouter, false);
        return Unit.INSTANCE;
    }
}
