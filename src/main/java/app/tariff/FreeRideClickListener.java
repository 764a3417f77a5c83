/*
 * Debounced click handler shared by several screens, where kind decides both the type target is
 * cast to and the method called on it. Kind 0 confirms a tariff choice and 1 goes back in
 * registration. Kind 2 sends the callsign PIN, 3 calls the PIN screen's onPinBask, and 4 connects
 * from the server list. Kinds 5 and 6 drive the QIWI bill and success screens, and any other kind
 * moves on from the free-ride options. target must match its kind, or the cast throws
 * ClassCastException.
 */
package app.tariff;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ru.aldera.hivetaxidriverapp.ribs.freerideoptions.FreeRideOptionsView;
import ru.aldera.hivetaxidriverapp.ribs.freeridetariffs.FreeRideTariffsView;
import ru.aldera.hivetaxidriverapp.ribs.qiwibill.QiwiBillView;
import ru.aldera.hivetaxidriverapp.ribs.qiwisuccess.QiwiSuccessView;
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityRegistration;
import ru.aldera.hivetaxidriverapp.ribs.registration.FValidateCallsign;
import ru.aldera.hivetaxidriverapp.ribs.registration.FValidatePin;
import ru.aldera.hivetaxidriverapp.ribs.registration.serverslist.FragmentServersList;

public final class FreeRideClickListener extends DebouncingOnClickListener {
    public final int kind;
    public final Object target;

    public FreeRideClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** @noinspection ExtractMethodRecommender*/
    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        switch (this.kind) {
            case 0:
                ((FreeRideTariffsView) this.target).onTariffSelectSuccessClick();
                return;
            case 1:
                ((ActivityRegistration) this.target).onBackPressed();
                return;
            case 2:
                ((FValidateCallsign) this.target).sendFvPin();
                return;
            case 3:
                ((FValidatePin) this.target).onPinBask();
                return;
            case 4:
                ((FragmentServersList) this.target).onConnectClick();
                return;
            case 5:
                ((QiwiBillView) this.target).onClickSend();
                return;
            case 6:
                ((QiwiSuccessView) this.target).onFinishClick();
                return;
            // Any kind above 6 or below 0 ends up here.
            default:
                ((FreeRideOptionsView) this.target).onNextClick();
        }
    }
}
