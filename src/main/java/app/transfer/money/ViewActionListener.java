/*
 * Shared callback class whose behaviour is picked by kind, with target cast to whatever that kind
 * expects. As an Action, dispatch handles back or close for many screens. Most kinds reach the
 * screen's router through the view's presenter and close it, while others call a method on the
 * view, the router, the presenter or an interactor. As a PaymentTypeListener it maps a selected
 * position to a payment type in the filter editor's state. As an OnSuccessListener it forwards a
 * task result to a ResultCallback.
 */
package app.transfer.money;

import com.google.android.gms.tasks.OnSuccessListener;

import about.AboutPresenter;

import app.contracts.Holder;

import app.inputmask.Action;

import app.orders.flow.OrdersPresenter;

import clicks.PaymentTypeListener;

import dialog.ClickAction;

import app.filtereditor.FilterEditorPresenter;

import filterstate.FilterTemplate;

import historyorders.HistoryOrdersPresenter;

import prinono.PrinonoInteractor;

import hitchhikehistory.PrinonoHistoryPresenter;

import kotlinx.coroutines.flow.MutableStateFlow;

import p6.NavigatorsPresenter;

import s6.NewsPresenter;

import optionsmodel.OptionsPresenter;

import orderwork.OrderWorkPresenter;

import app.builder.QiwiBillPresenter;

import qiwiphone.QiwiPhonePresenter;

import app.item.QiwiSuccessPresenter;

import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout;
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.ribs.about.AboutRouter;
import ru.aldera.hivetaxidriverapp.ribs.about.AboutView;
import ru.aldera.hivetaxidriverapp.ribs.chooseaddress.ChooseAddressView;
import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexView;
import ru.aldera.hivetaxidriverapp.ribs.editaddresslist.EditAddressListView;
import ru.aldera.hivetaxidriverapp.ribs.filtereditor.FilterEditorRouter;
import ru.aldera.hivetaxidriverapp.ribs.freerideoptions.FreeRideOptionsView;
import ru.aldera.hivetaxidriverapp.ribs.historyorders.HistoryOrdersRouter;
import ru.aldera.hivetaxidriverapp.ribs.historyorders.HistoryOrdersView;
import ru.aldera.hivetaxidriverapp.ribs.hitchhikeaddresses.PrinonoAddressesRouter;
import ru.aldera.hivetaxidriverapp.ribs.hitchhikeaddresses.PrinonoAddressesView;
import ru.aldera.hivetaxidriverapp.ribs.hitchhikehistory.PrinonoHistoryRouter;
import ru.aldera.hivetaxidriverapp.ribs.hitchhikehistory.PrinonoHistoryView;
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter;
import ru.aldera.hivetaxidriverapp.ribs.navigators.NavigatorsRouter;
import ru.aldera.hivetaxidriverapp.ribs.navigators.NavigatorsView;
import ru.aldera.hivetaxidriverapp.ribs.news.NewsRouter;
import ru.aldera.hivetaxidriverapp.ribs.news.NewsView;
import ru.aldera.hivetaxidriverapp.ribs.options.OptionsRouter;
import ru.aldera.hivetaxidriverapp.ribs.options.OptionsView;
import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersRouter;
import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView;
import ru.aldera.hivetaxidriverapp.ribs.orderwork.OrderWorkRouter;
import ru.aldera.hivetaxidriverapp.ribs.orderwork.OrderWorkView;
import ru.aldera.hivetaxidriverapp.ribs.qiwibill.QiwiBillRouter;
import ru.aldera.hivetaxidriverapp.ribs.qiwibill.QiwiBillView;
import ru.aldera.hivetaxidriverapp.ribs.qiwiphone.QiwiPhoneRouter;
import ru.aldera.hivetaxidriverapp.ribs.qiwiphone.QiwiPhoneView;
import ru.aldera.hivetaxidriverapp.ribs.qiwisuccess.QiwiSuccessRouter;
import ru.aldera.hivetaxidriverapp.ribs.qiwisuccess.QiwiSuccessView;
import ru.aldera.hivetaxidriverapp.ribs.soundsettings.SoundSettingsRouter;
import ru.aldera.hivetaxidriverapp.ribs.soundsettings.SoundSettingsView;
import ru.aldera.hivetaxidriverapp.ribs.stands.StandsRouter;
import ru.aldera.hivetaxidriverapp.ribs.stands.StandsView;
import ru.aldera.hivetaxidriverapp.ribs.support.SupportRouter;
import ru.aldera.hivetaxidriverapp.ribs.support.SupportView;
import ru.aldera.hivetaxidriverapp.ribs.taximeterhive.QuanetroHiveView;
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyRouter;
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyView;
import ru.aldera.hivetaxidriverapp.ribs.validateaddress.ValidateAddressRouter;
import ru.aldera.hivetaxidriverapp.ribs.validateaddress.ValidateAddressView;

import app.sounds.SoundSettingsPresenter;

import stands.StandsPresenter;

import support.SupportPresenter;

import q9.ResultCallback;

import validateaddress.ValidateAddressPresenter;

public final class ViewActionListener implements Action, ClickAction, OnSuccessListener<Object>, PaymentTypeListener {
    /**
     * Picks the branch in dispatch and onSuccess; it must match target's runtime type, or the cast
     * in that branch throws ClassCastException.
     */
    public final int kind;
    /**
     * A screen view, router, interactor or callback, depending on kind.
     */
    public final Object target;

    public ViewActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispatch() {
        // kind tells which screen the target belongs to
        switch (this.kind) {
            // Transfer screen: while the driver name is shown, back returns to recipient entry by
            // clearing the recipient and resetting the layout, and the screen stays open.
            case 0:
                TransferMoneyView view = (TransferMoneyView) this.target;
                boolean nameShown = view.driverNameShown;
                // The presenter is read once and cast to TransferMoneyPresenter on whichever path
                // is taken.
                Holder holder = view.presenter;
                if (nameShown) {
                    ((TransferMoneyPresenter) holder).clearRecipient();
                    view.resetLayout();
                    return;
                }
                // With no name shown the screen is left: ViewHelper.hideKeyboard is called on the
                // view, then the router closes the screen.
                q9.ViewHelper.hideKeyboard(view);
                ((TransferMoneyRouter) ((TransferMoneyPresenter) holder).getRouter()).close();
                return;
            // The view handles back itself here instead of going through a router.
            case 1:
                int chooseAddressValue = ChooseAddressView.DEFAULT_VALUE;
                ((ChooseAddressView) this.target).onBackClicked();
                return;
            // The target here is the main router itself rather than a view.
            case 2:
                ((MainRouter) this.target).onBackClicked();
                return;
            case 3:
                int validateAddressValue = ValidateAddressView.DEFAULT_VALUE;
                ((ValidateAddressRouter) ((ValidateAddressPresenter) ((ValidateAddressView) this.target).presenter).getRouter()).close();
                return;
            case 4:
                int historyOrdersType = HistoryOrdersView.DEFAULT_TYPE;
                ((HistoryOrdersRouter) ((HistoryOrdersPresenter) ((HistoryOrdersView) this.target).presenter).getRouter()).close();
                return;
            // Closes through the presenter instead of its router.
            case 5:
                int pritaRexValue = PritaRexView.DEFAULT_VALUE;
                ((pritarex.PritaRexPresenter) ((PritaRexView) this.target).presenter).close();
                return;
            // The target is an interactor, and its router field is used directly.
            case 6:
                int prinonoAddressesType = PrinonoAddressesView.DEFAULT_TYPE;
                ((PrinonoAddressesRouter) ((PrinonoInteractor) this.target).router).close();
                return;
            case 7:
                int ordersPage = OrdersView.DEFAULT_PAGE;
                ((OrdersRouter) ((OrdersPresenter) ((OrdersView) this.target).presenter).getRouter()).close();
                return;
            case 8:
                int soundSettingsIndex = SoundSettingsView.DEFAULT_INDEX;
                ((SoundSettingsRouter) ((SoundSettingsPresenter) ((SoundSettingsView) this.target).presenter).getRouter()).close();
                return;
            case 9:
                int navigatorsState = NavigatorsView.defaultState;
                ((NavigatorsRouter) ((NavigatorsPresenter) ((NavigatorsView) this.target).presenter).getRouter()).close();
                return;
            case 10:
                int standsValue = StandsView.DEFAULT_VALUE;
                ((StandsRouter) ((StandsPresenter) ((StandsView) this.target).presenter).getRouter()).close();
                return;
            // Goes back through the presenter's parent instead of closing a router.
            case 11:
                int editAddressListValue = EditAddressListView.DEFAULT_VALUE;
                ((editaddresslist.EditAddressListPresenter) ((EditAddressListView) this.target).presenter).parent.goBack();
                return;
            // Kinds 12, 13, 14 and 20 have no case in dispatch, so they would take the default
            // branch and need a FreeRideOptionsView target; 12 and 13 are the kinds onSuccess
            // lists.
            case 15:
                int orderWorkValue = OrderWorkView.DEFAULT_VALUE;
                ((OrderWorkRouter) ((OrderWorkPresenter) ((OrderWorkView) this.target).presenter).getRouter()).exit();
                return;
            case 16:
                int newsState = NewsView.defaultState;
                ((NewsRouter) ((NewsPresenter) ((NewsView) this.target).presenter).getRouter()).close();
                return;
            case 17:
                int aboutValue = AboutView.DEFAULT_VALUE;
                ((AboutRouter) ((AboutPresenter) ((AboutView) this.target).presenter).getRouter()).close();
                return;
            case 18:
                int prinonoHistoryType = PrinonoHistoryView.DEFAULT_TYPE;
                ((PrinonoHistoryRouter) ((PrinonoHistoryPresenter) ((PrinonoHistoryView) this.target).presenter).getRouter()).close();
                return;
            case 19:
                int supportValue = SupportView.DEFAULT_VALUE;
                ((SupportRouter) ((SupportPresenter) ((SupportView) this.target).presenter).getRouter()).close();
                return;
            case 21:
                int qiwiBillValue = QiwiBillView.DEFAULT_VALUE;
                // Follows the same order as kind 0's leaving path: ViewHelper.hideKeyboard on the
                // view first, then the router closes.
                BaseFrameLayout baseFrameLayout = (QiwiBillView) this.target;
                q9.ViewHelper.hideKeyboard(baseFrameLayout);
                ((QiwiBillRouter) ((QiwiBillPresenter) baseFrameLayout.presenter).getRouter()).close();
                return;
            case 22:
                int qiwiPhoneValue = QiwiPhoneView.DEFAULT_VALUE;
                ((QiwiPhoneRouter) ((QiwiPhonePresenter) ((QiwiPhoneView) this.target).presenter).getRouter()).close();
                return;
            case 23:
                int qiwiSuccessValue = QiwiSuccessView.DEFAULT_VALUE;
                ((QiwiSuccessRouter) ((QiwiSuccessPresenter) ((QiwiSuccessView) this.target).presenter).getRouter()).close();
                return;
            case 24:
                int optionsValue = OptionsView.DEFAULT_VALUE;
                OptionsRouter optionsRouter = (OptionsRouter) ((OptionsPresenter) ((OptionsView) this.target).presenter).getRouter();
                Navigation.INSTANCE.getClass();
                // The options router is detached through Navigation directly, with true as the
                // flag, instead of through a close method.
                Navigation.detach(optionsRouter, true);
                return;
            case 25:
                // As with kinds 1 and 2, back is delegated to the target's own onBackClicked.
                int quanetroValue = QuanetroHiveView.DEFAULT_VALUE;
                ((QuanetroHiveView) this.target).onBackClicked();
                return;
            default:
                // The target must be a FreeRideOptionsView whose presenter closes the screen.
                int freeRideValue = FreeRideOptionsView.DEFAULT_VALUE;
                ((freerideoptions.FreeRideOptionsPresenter) ((FreeRideOptionsView) this.target).presenter).close();
                return;
        }
    }

    @Override
    public void onPaymentTypeSelected(int position) {
        String paymentType;
        // The target must be a FilterEditorRouter whose component result is the
        // FilterEditorPresenter that owns the state.
        FilterEditorPresenter filterEditorPresenter = (FilterEditorPresenter) ((FilterEditorRouter) this.target).component.getResult();
        filterEditorPresenter.getClass();
        // Position 0 maps to "cash"; every other position maps to "cashless", negatives included.
        if (position == 0) {
            paymentType = "cash";
        } else {
            paymentType = "cashless";
        }
        MutableStateFlow state = filterEditorPresenter.state;
        // A new template is built from the current value and set back, so collectors of state see
        // a fresh value rather than an in-place edit.
        state.setValue(FilterTemplate.copy((FilterTemplate) state.getValue(), null, false, false, 0, false, 0.0d, false, paymentType, 255));
    }

    @Override
    public void onSuccess(Object obj) {
        // All branches pass the result unchanged to the ResultCallback target, so kind does not
        // change what happens here.
        switch (this.kind) {
            case 12:
                ((ResultCallback) this.target).invoke(obj);
                return;
            case 13:
                ((ResultCallback) this.target).invoke(obj);
                return;
            default:
                ((ResultCallback) this.target).invoke(obj);
                return;
        }
    }
}
