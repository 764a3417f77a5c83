/*
 * Casts the given root to DrawerLayout and looks up every home view by id once, in the private
 * constructor; callers go through bind and read the final fields. Aliased pairs are filled by
 * chained assignment from a single lookup, so both names always hold the same view object. The
 * drawer's own views are delegated to a nested DrawerBinding built on the home_drawer view. Any id
 * absent from the layout leaves its field null.
 */
package view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;

import me.yugtaxi.driver.R;
import ru.aldera.hivetaxidriverapp.common.views.ConnectionStateView;
import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

/**
 * Binds the home screen's layout. The home view and its renderers name some views differently, so
 * those views have a field under each name.
 */
public final class HomeViewBinding implements ViewBinding {
    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    public final View messageBadge;
    public final ConnectionStateView connectionState;
    public final TextView onlineLabel;
    public final TextView offlineLabel;
    /**
     * Each alias pair is one view, so state set through one name shows through the other. For
     * example, a click listener set through one name replaces any listener set through the other.
     */
    public final FrameLayout shiftSwitchContainer;
    public final FrameLayout onlineSwitchContainer;
    public final SwitchButton shiftSwitch;
    public final SwitchButton onlineSwitch;
    public final CardView buttonOrders;
    public final TextView statsPrimaryText;
    public final TextView statsSecondaryText;
    public final TextView statsTertiaryText;
    public final CardView buttonMoney;
    public final CardView moneyButton;
    public final TextView moneyText;
    public final CardView buttonOption;
    public final CardView optionsButton;
    public final ImageView optionsIcon;
    public final TextView optionsTitle;
    public final TextView optionsText;
    public final CardView buttonStand;
    public final CardView standButton;
    public final View standIndicator;
    public final ImageView standIcon;
    public final TextView standText;
    public final TextView standSubtitle;
    public final TextView standCaption;
    public final CardView buttonTariff;
    public final CardView tariffButton;
    public final ImageView tariffIcon;
    public final TextView tariffText;
    public final View tariffDetails;
    public final ImageView tariffModeIcon;
    public final TextView tariffModeText;
    public final ImageView tariffGroupIcon;
    public final TextView tariffGroupText;
    public final CardView buttonFreeRide;
    public final CardView quanetroButton;
    public final ImageView quanetroIcon;
    public final CardView buttonReturnTrip;
    public final CardView byTheWayButton;
    public final ImageView byTheWayIcon;
    public final CardView buttonExit;
    public final DrawerBinding drawer;

    private HomeViewBinding(DrawerLayout root) {
        drawerLayout = root;
        toolbar = root.findViewById(R.id.tb_home);
        messageBadge = root.findViewById(R.id.v_home_message_badge);
        connectionState = root.findViewById(R.id.v_home_connection_state);
        onlineLabel = root.findViewById(R.id.tv_home_online);
        offlineLabel = root.findViewById(R.id.tv_home_offline);
        // Chained assignment evaluates findViewById once and stores that result in both fields.
        // The expression's type is onlineSwitchContainer's, FrameLayout, which
        // shiftSwitchContainer also accepts.
        shiftSwitchContainer = onlineSwitchContainer = root.findViewById(R.id.fl_home_shift_switch);
        shiftSwitch = onlineSwitch = root.findViewById(R.id.sb_home_shift_switch);
        buttonOrders = root.findViewById(R.id.cv_home_button_orders);
        // The three stats text views are the orders card's primary, secondary and tertiary lines,
        // by their ids.
        statsPrimaryText = root.findViewById(R.id.tv_home_orders_primary);
        statsSecondaryText = root.findViewById(R.id.tv_home_orders_secondary);
        statsTertiaryText = root.findViewById(R.id.tv_home_orders_tertiary);
        buttonMoney = moneyButton = root.findViewById(R.id.cv_home_button_money);
        moneyText = root.findViewById(R.id.tv_home_money);
        buttonOption = optionsButton = root.findViewById(R.id.cv_home_button_option);
        optionsIcon = root.findViewById(R.id.iv_home_option);
        optionsTitle = root.findViewById(R.id.tv_home_option_title);
        // optionsText is bound to the option-count id.
        optionsText = root.findViewById(R.id.tv_home_option_count);
        buttonStand = standButton = root.findViewById(R.id.cv_home_button_stand);
        standIndicator = root.findViewById(R.id.v_home_stand_indicator);
        standIcon = root.findViewById(R.id.iv_home_stand);
        standText = root.findViewById(R.id.tv_home_stand);
        standSubtitle = root.findViewById(R.id.tv_home_stand_subtitle);
        standCaption = root.findViewById(R.id.tv_home_stand_caption);
        buttonTariff = tariffButton = root.findViewById(R.id.cv_home_button_tariff);
        tariffIcon = root.findViewById(R.id.iv_home_tariff);
        tariffText = root.findViewById(R.id.tv_home_tariff);
        tariffDetails = root.findViewById(R.id.ll_home_tariff_details);
        tariffModeIcon = root.findViewById(R.id.iv_home_tariff_mode);
        tariffModeText = root.findViewById(R.id.tv_home_tariff_mode);
        tariffGroupIcon = root.findViewById(R.id.iv_home_tariff_group);
        tariffGroupText = root.findViewById(R.id.tv_home_tariff_group);
        // buttonFreeRide and quanetroButton both take the free-ride card, and quanetroIcon comes
        // from the free-ride icon id.
        buttonFreeRide = quanetroButton = root.findViewById(R.id.cv_home_button_free_ride);
        quanetroIcon = root.findViewById(R.id.iv_home_free_ride);
        // buttonReturnTrip and byTheWayButton both take the return-trip card, and byTheWayIcon the
        // return-trip icon.
        buttonReturnTrip = byTheWayButton = root.findViewById(R.id.cv_home_button_return_trip);
        byTheWayIcon = root.findViewById(R.id.iv_home_return_trip);
        buttonExit = root.findViewById(R.id.cv_home_button_exit);
        // The drawer lookup runs last and searches from the same root. If home_drawer is missing,
        // DrawerBinding gets null and its first findViewById throws NullPointerException.
        drawer = DrawerBinding.bind(root.findViewById(R.id.home_drawer));
    }

    public static HomeViewBinding bind(View root) {
        // The cast throws ClassCastException unless the layout's root view is a DrawerLayout, and
        // it does so before any lookup is made.
        return new HomeViewBinding((DrawerLayout) root);
    }

    /**
     * Returns DrawerLayout, a covariant override of ViewBinding's View return, so callers can use
     * drawer methods without a cast.
     */
    @Override
    public DrawerLayout getRoot() {
        return drawerLayout;
    }
}
