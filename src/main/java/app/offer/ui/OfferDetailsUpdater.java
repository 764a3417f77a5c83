/*
 * Coroutine block that fills the offer screen from an OfferDetails value each time one arrives.
 * invoke creates a fresh instance holding the value and runs invokeSuspend directly, which writes
 * each field into the view's binding. Each optional text is shown when present and hidden when
 * null. The two distances always show, falling back to a not-available text. A null OfferDetails
 * changes nothing on screen.
 */
package app.offer.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;

import view.binding.OfferBinding;

import me.yugtaxi.driver.R;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import payment.PaymentTypes;

import offermodel.OfferDetails;

import app.adapter.OfferRouteAdapter;

import ru.aldera.hivetaxidriverapp.ribs.offer.OfferView;

public final class OfferDetailsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OfferView offerView;
    public Object offer;

    public OfferDetailsUpdater(OfferView offerView, Continuation continuation) {
        super(2, continuation);
        this.offerView = offerView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        OfferDetailsUpdater updater = new OfferDetailsUpdater(this.offerView, completion);
        updater.offer = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast makes an argument that is not an OfferDetails fail here with
        // ClassCastException.
        OfferDetailsUpdater updater = (OfferDetailsUpdater) create((OfferDetails) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        OfferDetails offer = (OfferDetails) this.offer;
        Unit unit = Unit.INSTANCE;
        if (offer != null) {
            OfferView offerView = this.offerView;
            OfferBinding offerBinding = (OfferBinding) offerView.binding;
            String title = offer.title;
            TextView titleView = offerBinding.title;
            // Visibility 0 is View.VISIBLE and 8 is View.GONE throughout, so a hidden field takes
            // no space in the layout.
            if (title != null) {
                titleView.setVisibility(0);
                titleView.setText(title);
            } else {
                titleView.setVisibility(8);
            }
            TextView srcDist = ((OfferBinding) offerView.binding).pickupDistance;
            String distance = offer.pickupDistance;
            // Both distance labels get the distance unit string appended. A null distance is
            // replaced by the not-available text, so neither label is ever left without a unit.
            if (distance == null) {
                distance = offerView.getResources().getString(R.string.not_available) + " " + offerView.getResources().getString(R.string.distance_string);
            } else {
                distance = distance + " " + offerView.getResources().getString(R.string.distance_string);
            }
            srcDist.setText(distance);
            TextView numberFormat = ((OfferBinding) offerView.binding).routeDistance;
            String distance2 = offer.routeDistance;
            if (distance2 == null) {
                distance2 = offerView.getResources().getString(R.string.not_available) + " " + offerView.getResources().getString(R.string.distance_string);
            } else {
                distance2 = distance2 + " " + offerView.getResources().getString(R.string.distance_string);
            }
            numberFormat.setText(distance2);
            int payType = offer.paymentType;
            // Payment type 0 hides the icon. Any other value is mapped through
            // PaymentTypes.ordinal to one of three icons.
            if (payType == 0) {
                ((OfferBinding) offerView.binding).paymentIcon.setVisibility(8);
            } else {
                ImageView paymentIcon = ((OfferBinding) offerView.binding).paymentIcon;
                int iconRes;
                // Ordinals 0, 1 and 2 pick the cash, card and partner icons. Any other ordinal
                // throws NoWhenBranchMatchedException, so the route, note and later fields are not
                // updated for that value.
                switch (PaymentTypes.ordinal(payType)) {
                    case 0: {
                        iconRes = R.drawable.ic_pay_by_cash;
                        break;
                    }
                    case 1: {
                        iconRes = R.drawable.ic_pay_by_card;
                        break;
                    }
                    case 2: {
                        iconRes = R.drawable.ic_pay_by_partner;
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                paymentIcon.setImageResource(iconRes);
                paymentIcon.setVisibility(0);
            }
            // The adapter's own list is cleared and refilled in place, then a full refresh is
            // signalled. An empty routePoints leaves the route list empty.
            ArrayList routeItems = offer.routePoints;
            OfferRouteAdapter adapter = offerView.routeAdapter;
            adapter.getClass();
            ArrayList items = adapter.items;
            items.clear();
            items.addAll(routeItems);
            adapter.notifyDataSetChanged();
            ((OfferBinding) offerView.binding).extraIcon.setVisibility(offer.showExtraIcon ? 0 : 8);
            String note = offer.note;
            // The note text and its icon are shown or hidden together.
            if (note != null) {
                ((OfferBinding) offerView.binding).noteIcon.setVisibility(0);
                MaterialTextView materialTextView2 = ((OfferBinding) offerView.binding).note;
                materialTextView2.setVisibility(0);
                materialTextView2.setText(note);
            } else {
                ((OfferBinding) offerView.binding).noteIcon.setVisibility(8);
                ((OfferBinding) offerView.binding).note.setVisibility(8);
            }
            String clientInfo = offer.clientInfo;
            if (clientInfo == null) {
                ((OfferBinding) offerView.binding).clientInfo.setVisibility(8);
            } else {
                ((OfferBinding) offerView.binding).clientInfo.setVisibility(0);
                ((OfferBinding) offerView.binding).clientInfo.setText(clientInfo);
            }
            String bonus = offer.bonus;
            // The bonus icon and text are toggled together. When shown, the text is the bonus
            // value substituted into a formatted resource string.
            if (bonus == null) {
                ((OfferBinding) offerView.binding).bonusIcon.setVisibility(8);
                ((OfferBinding) offerView.binding).bonus.setVisibility(8);
            } else {
                ((OfferBinding) offerView.binding).bonusIcon.setVisibility(0);
                ((OfferBinding) offerView.binding).bonus.setVisibility(0);
                ((OfferBinding) offerView.binding).bonus.setText(((OfferBinding) offerView.binding).bonus.getResources().getString(R.string.dialog_auto_offer_by_bonuses, new Object[] { bonus }));
            }
            String comment = offer.comment;
            if (comment == null) {
                ((OfferBinding) offerView.binding).comment.setVisibility(8);
            } else {
                ((OfferBinding) offerView.binding).comment.setVisibility(0);
                ((OfferBinding) offerView.binding).comment.setText(comment);
            }
            String extraInfo = offer.extraInfo;
            // A null extraInfo returns early after hiding the field; both paths return Unit.
            if (extraInfo == null) {
                ((OfferBinding) offerView.binding).extraInfo.setVisibility(8);
                return unit;
            }
            ((OfferBinding) offerView.binding).extraInfo.setVisibility(0);
            ((OfferBinding) offerView.binding).extraInfo.setText(extraInfo);
        }
        return unit;
    }
}
