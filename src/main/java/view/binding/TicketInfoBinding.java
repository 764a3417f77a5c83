/*
 * Holds a ticket details sheet's views, all passed in already found: a scrolling root, an action
 * button, three tag icons, several text rows, a header and its divider. Nothing is looked up or
 * checked here. getRoot returns the scroll view, so the whole sheet scrolls as one.
 */
package view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class TicketInfoBinding implements ViewBinding {
    public final NestedScrollView root;
    public final Button actionButton;
    // The cargo, package and passenger tag icons.
    public final AppCompatImageView luggageIcon;
    public final AppCompatImageView petsIcon;
    public final AppCompatImageView childSeatIcon;
    public final TextView commentText;
    public final TextView priceText;
    public final TextView timeText;
    // The destination and origin rows.
    public final TextView detailsText;
    public final TextView routeText;
    public final TextView phoneText;
    /**
     * The header text and the divider view below it are kept apart, so each can be shown or hidden
     * without the other.
     */
    public final TextView headerText;
    public final View headerDivider;

    public TicketInfoBinding(NestedScrollView root, Button actionButton, AppCompatImageView luggageIcon,
                             AppCompatImageView petsIcon, AppCompatImageView childSeatIcon, TextView commentText,
                             TextView priceText, TextView timeText, TextView detailsText, TextView routeText,
                             TextView phoneText, TextView headerText, View headerDivider) {
        // Arguments are stored in the order given. The constructor takes seven TextView parameters
        // in a row, from commentText to headerText, so swapping two at the call site compiles yet
        // binds the wrong text.
        this.root = root;
        this.actionButton = actionButton;
        this.luggageIcon = luggageIcon;
        this.petsIcon = petsIcon;
        this.childSeatIcon = childSeatIcon;
        this.commentText = commentText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.detailsText = detailsText;
        this.routeText = routeText;
        this.phoneText = phoneText;
        this.headerText = headerText;
        this.headerDivider = headerDivider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
