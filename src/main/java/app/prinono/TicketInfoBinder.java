/*
 * Coroutine lambda that renders a TicketInfoModel into the PrinonoTicketInfoView. invoke makes a
 * fresh copy bound to the same view, stores the model in it and runs invokeSuspend once
 * synchronously. invokeSuspend reads the presenter's status byte to choose the header text, time
 * colour, phone row, button background and button label, while the model supplies the texts and
 * the three option flags. A null model leaves the view untouched, and because the body never
 * suspends, invoke always returns Unit.
 */
package app.prinono;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.camera.ActionClickListener;

import util.ThemeColors;

import kotlin.Unit;

import kotlin.ResultKt;

import me.yugtaxi.driver.R;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ru.aldera.hivetaxidriverapp.ribs.hitchhiketicketinfo.PrinonoTicketInfoView;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import view.binding.TicketInfoBinding;

import y5.TicketFlags;

import y5.TicketInfoModel;

import kotlin.jvm.functions.Function2;

public final class TicketInfoBinder extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call works on a new instance from create, so the model field of this instance is
        // not overwritten.
        TicketInfoBinder binder = (TicketInfoBinder) create((TicketInfoModel) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        binder.invokeSuspend(unit);
        return unit;
    }

    public Object model;
    public final PrinonoTicketInfoView view;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The completion is kept by the SuspendLambda base and only the view is copied; the value
        // becomes the model that invokeSuspend reads.
        TicketInfoBinder binder = new TicketInfoBinder(this.view, completion);
        binder.model = value;
        return binder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a Result failure; on the direct path through invoke it
        // is Unit, so the check passes.
        ResultKt.throwOnFailure(result);

        TicketInfoModel ticketInfoModel = (TicketInfoModel) this.model;
        Unit unit = Unit.INSTANCE;
        // With a null model nothing is rendered and showContent is not called.
        if(ticketInfoModel != null) {
            TicketInfoBinding binding = (TicketInfoBinding) this.view.binding;
            TicketInfoPresenter state = (TicketInfoPresenter) this.view.presenter;
            // status 1: open ticket, 2: closed ticket, 0: phone is shown and can be called
            byte status = state.status;

            // Example: status 1 shows the open title and 2 the closed title, while any other
            // value, such as 0, hides both the header and its divider.
            if(status == 1) {
                binding.headerText
                        .setText(R.string.prinono_ticket_info_title_open);
            } else if(status == 2) {
                binding.headerText
                        .setText(R.string.prinono_ticket_info_title_close);
            } else {
                binding.headerText
                        .setVisibility(View.GONE);
                binding.headerDivider
                        .setVisibility(View.GONE);
            }

            // Only a closed ticket (2) uses the primary text colour for the time; statuses 0 and 1
            // use the preorder time colour.
            int color = (status == 2)
                    ? ThemeColors.get(this.view.getContext(), R.attr.color_text_primary)
                    : ThemeColors.get(this.view.getContext(), R.attr.color_preorder_time);

            binding.timeText
                    .setText(ticketInfoModel.time);
            binding.timeText
                    .setTextColor(color);
            binding.routeText
                    .setText(ticketInfoModel.route);
            binding.detailsText
                    .setText(ticketInfoModel.details);
            binding.priceText
                    .setText(ticketInfoModel.price);

            View luggageIcon = binding.luggageIcon;
            View petsIcon = binding.petsIcon;
            View childSeatIcon = binding.childSeatIcon;
            // The model's flags are read without a null check, so they must be set; each icon is
            // shown or collapsed with GONE from its flag, and absent options take no layout space.
            TicketFlags ticketFlags = ticketInfoModel.flags;

            if(ticketFlags.hasLuggage) {
                luggageIcon.setVisibility(View.VISIBLE);
            } else {
                luggageIcon.setVisibility(View.GONE);
            }

            if(ticketFlags.hasPets) {
                petsIcon.setVisibility(View.VISIBLE);
            } else {
                petsIcon.setVisibility(View.GONE);
            }

            if(ticketFlags.hasChildSeat) {
                childSeatIcon.setVisibility(View.VISIBLE);
            } else {
                childSeatIcon.setVisibility(View.GONE);
            }

            TextView clientComment = binding.commentText;
            TextView phoneTextView = binding.phoneText;
            Button phoneButton = binding.actionButton;
            String comment = ticketInfoModel.comment;
            // handled records only whether a comment exists: a null comment hides the comment
            // view, and any other comment is shown.
            Unit handled = comment != null ? Unit.INSTANCE : null;

            if(handled != null) {
                clientComment.setText(comment);
                clientComment.setVisibility(View.VISIBLE);
            } else {
                clientComment.setVisibility(View.GONE);
            }

            // The phone row appears only for status 0: with a phone it shows the number at the
            // larger 19sdp size, and without one it hides the action button and shows the fallback
            // prompt at 16sdp.
            if(status == 0) {
                phoneTextView.setVisibility(View.VISIBLE);
                String phone = ticketInfoModel.phone;
                if(phone != null) {
                    phoneTextView.setText(phone);
                    phoneTextView.setTextSize(0, this.view.getResources().getDimension(com.intuit.sdp.R.dimen._19sdp));
                    handled = Unit.INSTANCE;
                } else {
                    handled = null;
                }
                // handled is reused here, and null now means the model had no phone.
                if(handled == null) {
                    phoneButton.setVisibility(View.GONE);
                    phoneTextView.setText(R.string.prinono_ticket_info_phone_text);
                    phoneTextView.setTextSize(0, this.view.getResources().getDimension(com.intuit.sdp.R.dimen._16sdp));
                }
            } else {
                phoneTextView.setVisibility(View.GONE);
            }

            Drawable decline;
            // Open tickets (1) get the decline background, and every other status gets the success
            // background.
            if(status == 1) {
                decline = ContextCompat.getDrawable(this.view.getContext(), R.drawable.bg_cornered_button_decline);
            } else {
                decline = ContextCompat.getDrawable(this.view.getContext(), R.drawable.bg_cornered_button_success);
            }

            int text;
            // The label follows the status: 1 gives close, 2 gives repeat, and anything else gives
            // call, so status 0 with a phone shows a call button.
            if(status == 1) {
                text = R.string.prinono_ticket_info_button_close;
            } else {
                if(status == 2) {
                    text = R.string.prinono_ticket_info_button_repeat;
                } else {
                    text = R.string.prinono_ticket_info_button_call;
                }
            }

            phoneButton.setBackground(decline);
            phoneButton.setText(text);
            // A new listener replaces any earlier one on each render; it gets the view and code
            // 13, which ActionClickListener interprets.
            phoneButton.setOnClickListener(new ActionClickListener(this.view, 13));
            // The content is revealed only after every field above is set, so a partly filled
            // screen is not shown.
            this.view.showContent();
        }

        return unit;
    }

    public TicketInfoBinder(PrinonoTicketInfoView view, Continuation completion) {
        // Arity 2 matches Function2, counting the model and the continuation.
        super(2, completion);
        this.view = view;
    }
}
