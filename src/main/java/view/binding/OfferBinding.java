/*
 * Looks up each child of an offer card by resource id from one given root, once, in the
 * constructor. It keeps the results as final fields, so callers fill the card's buttons, texts,
 * icons, route list and progress view without further searches. getRoot returns that same root, so
 * the binding and the card it describes stay tied to one view tree.
 */
package view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class OfferBinding implements ViewBinding {
    public final View root;
    public final Button acceptButton;
    public final Button declineButton;
    public final ImageView closeButton;
    public final TextView title;
    public final TextView pickupDistance;
    public final TextView routeDistance;
    public final ImageView paymentIcon;
    public final RecyclerView route;
    public final ImageView extraIcon;
    public final ImageView noteIcon;
    public final MaterialTextView note;
    public final TextView clientInfo;
    public final ImageView bonusIcon;
    public final TextView bonus;
    public final TextView comment;
    public final TextView extraInfo;
    public final View progress;

    /**
     * Each lookup searches the root's tree. An id absent from the inflated layout leaves its field
     * null rather than failing here, so the error only shows when that field is used. A view of
     * another type than its field throws ClassCastException in this constructor, because the
     * generic findViewById result is cast on assignment.
     */
    public OfferBinding(View root) {
        this.root = root;
        acceptButton = root.findViewById(me.yugtaxi.driver.R.id.btn_view_offer_accept);
        declineButton = root.findViewById(me.yugtaxi.driver.R.id.btn_view_offer_decline);
        closeButton = root.findViewById(me.yugtaxi.driver.R.id.iv_view_offer_close);
        title = root.findViewById(me.yugtaxi.driver.R.id.tv_view_offer_title);
        pickupDistance = root.findViewById(me.yugtaxi.driver.R.id.tv_view_offer_pickup_distance);
        routeDistance = root.findViewById(me.yugtaxi.driver.R.id.tv_view_offer_route_distance);
        paymentIcon = root.findViewById(me.yugtaxi.driver.R.id.iv_view_offer_payment);
        route = root.findViewById(me.yugtaxi.driver.R.id.rv_view_offer_route);
        extraIcon = root.findViewById(me.yugtaxi.driver.R.id.iv_view_offer_extra);
        noteIcon = root.findViewById(me.yugtaxi.driver.R.id.iv_view_offer_note);
        note = root.findViewById(me.yugtaxi.driver.R.id.tv_view_offer_note);
        clientInfo = root.findViewById(me.yugtaxi.driver.R.id.tv_view_offer_client_info);
        bonusIcon = root.findViewById(me.yugtaxi.driver.R.id.iv_view_offer_bonus);
        bonus = root.findViewById(me.yugtaxi.driver.R.id.tv_view_offer_bonus);
        comment = root.findViewById(me.yugtaxi.driver.R.id.tv_view_offer_comment);
        extraInfo = root.findViewById(me.yugtaxi.driver.R.id.tv_view_offer_extra_info);
        // Kept as a plain View, so any container type in the layout fits this field; callers can
        // only toggle generic properties such as visibility on it.
        progress = root.findViewById(me.yugtaxi.driver.R.id.fl_view_offer_progress);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
