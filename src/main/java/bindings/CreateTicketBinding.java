/*
 * Looks up the ticket creation form's views once, in the constructor, from the root it is given,
 * and keeps them in final fields so later access skips the view-tree search. The rows come in
 * pairs, an ll container per form field and a tv text for its value: car, date, time, origin,
 * destination, cost, tags and comment each have both, and the button row has only a container.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CreateTicketBinding implements ViewBinding {
    public final View root;
    public final LinearLayout llPrinonoCreateTicketCar;
    public final LinearLayout llPrinonoCreateTicketDate;
    public final LinearLayout llPrinonoCreateTicketTime;
    public final LinearLayout llPrinonoCreateTicketOrigin;
    public final LinearLayout llPrinonoCreateTicketDestination;
    public final LinearLayout llPrinonoCreateTicketCost;
    public final LinearLayout llPrinonoCreateTicketTags;
    public final LinearLayout llPrinonoCreateTicketButton;
    public final LinearLayout llPrinonoCreateTicketComment;
    /**
     * The tags and comment rows each carry a separate action icon next to their value.
     */
    public final ImageView vPrinonoCreateTicketTagsAction;
    public final ImageView vPrinonoCreateTicketCommentAction;
    // The rows' values.
    public final TextView carText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView originText;
    public final TextView destinationText;
    public final TextView costText;
    public final TextView tagsText;
    public final TextView commentText;

    /**
     * Java's findViewById is generic, so each result is cast to the field's type. A view of
     * another type throws ClassCastException here, while a missing id leaves the field null with
     * no error.
     */
    public CreateTicketBinding(View root) {
        this.root = root;
        // Every id is resolved within this root's subtree only, so the root must be the inflated
        // form itself.
        llPrinonoCreateTicketCar = root.findViewById(me.yugtaxi.driver.R.id.ll_prinono_create_ticket_car);
        llPrinonoCreateTicketDate = root.findViewById(me.yugtaxi.driver.R.id.ll_prinono_create_ticket_date);
        llPrinonoCreateTicketTime = root.findViewById(me.yugtaxi.driver.R.id.ll_prinono_create_ticket_time);
        llPrinonoCreateTicketOrigin = root.findViewById(me.yugtaxi.driver.R.id.ll_prinono_create_ticket_origin);
        llPrinonoCreateTicketDestination = root.findViewById(me.yugtaxi.driver.R.id.ll_prinono_create_ticket_destination);
        llPrinonoCreateTicketCost = root.findViewById(me.yugtaxi.driver.R.id.ll_prinono_create_ticket_cost);
        llPrinonoCreateTicketTags = root.findViewById(me.yugtaxi.driver.R.id.ll_prinono_create_ticket_tags);
        llPrinonoCreateTicketButton = root.findViewById(me.yugtaxi.driver.R.id.ll_prinono_create_ticket_button);
        llPrinonoCreateTicketComment = root.findViewById(me.yugtaxi.driver.R.id.ll_prinono_create_ticket_comment);
        vPrinonoCreateTicketTagsAction = root.findViewById(me.yugtaxi.driver.R.id.v_prinono_create_ticket_tags_action);
        vPrinonoCreateTicketCommentAction = root.findViewById(me.yugtaxi.driver.R.id.v_prinono_create_ticket_comment_action);
        // The value texts use the tv_ prefix with the same suffix as their row's container.
        carText = root.findViewById(me.yugtaxi.driver.R.id.tv_prinono_create_ticket_car);
        dateText = root.findViewById(me.yugtaxi.driver.R.id.tv_prinono_create_ticket_date);
        timeText = root.findViewById(me.yugtaxi.driver.R.id.tv_prinono_create_ticket_time);
        originText = root.findViewById(me.yugtaxi.driver.R.id.tv_prinono_create_ticket_origin);
        destinationText = root.findViewById(me.yugtaxi.driver.R.id.tv_prinono_create_ticket_destination);
        costText = root.findViewById(me.yugtaxi.driver.R.id.tv_prinono_create_ticket_cost);
        tagsText = root.findViewById(me.yugtaxi.driver.R.id.tv_prinono_create_ticket_tags);
        commentText = root.findViewById(me.yugtaxi.driver.R.id.tv_prinono_create_ticket_comment);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
