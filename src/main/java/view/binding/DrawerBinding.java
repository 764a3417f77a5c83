/*
 * Looks up each drawer view once by id under the given root, inside the private constructor, so
 * callers go through bind and then read the public final fields. Each field holds whatever
 * findViewById returns. An id missing from the layout leaves its field null rather than failing. A
 * view whose class differs from the field's type fails with ClassCastException at its assignment.
 * HomeViewBinding builds one of these from its home_drawer view.
 */
package view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.yugtaxi.driver.R;

/**
 * Binds the home screen's drawer.
 */
public final class DrawerBinding implements ViewBinding {
    public final View root;
    public final ImageView logo;
    public final TextView companyName;
    public final TextView offlineMessage;
    public final ImageView avatarContainer;
    public final TextView callsign;
    public final ImageView carIcon;
    public final TextView carModel;
    public final TextView carNumber;
    public final LinearLayout phoneContainer;
    public final TextView profileItem;
    public final TextView priceItem;
    public final TextView messagesItem;
    public final TextView messageText;
    public final TextView notificationsItem;
    public final TextView prinonoItem;
    public final LinearLayout statusLayout;
    public final TextView statusText;
    public final TextView helpItem;
    public final TextView supportItem;
    public final TextView certificateItem;
    public final TextView debugItem;
    public final TextView settingsItem;
    public final TextView aboutItem;
    public final TextView versionText;

    private DrawerBinding(View root) {
        this.root = root;
        logo = root.findViewById(R.id.iv_home_drawer_logo);
        companyName = root.findViewById(R.id.tv_home_drawer_company);
        offlineMessage = root.findViewById(R.id.tv_home_drawer_offline_message);
        avatarContainer = root.findViewById(R.id.iv_home_drawer_avatar_container);
        callsign = root.findViewById(R.id.tv_home_drawer_callsign);
        carIcon = root.findViewById(R.id.iv_home_drawer_car);
        carModel = root.findViewById(R.id.tv_home_drawer_car_model);
        carNumber = root.findViewById(R.id.tv_home_drawer_car_number);
        phoneContainer = root.findViewById(R.id.ll_home_drawer_phone_container);
        profileItem = root.findViewById(R.id.tv_home_drawer_profile);
        priceItem = root.findViewById(R.id.tv_home_drawer_price);
        messagesItem = root.findViewById(R.id.tv_home_drawer_messages);
        // messageText is bound to the news-count id, not to an id of its own.
        messageText = root.findViewById(R.id.tv_home_drawer_news_count);
        notificationsItem = root.findViewById(R.id.tv_home_drawer_notifications);
        prinonoItem = root.findViewById(R.id.tv_home_drawer_prinono);
        // statusLayout and statusText both come from the prinono-status ids, not from a general
        // status view.
        statusLayout = root.findViewById(R.id.ll_home_drawer_prinono_status);
        statusText = root.findViewById(R.id.tv_home_drawer_prinono_status);
        helpItem = root.findViewById(R.id.tv_home_drawer_help);
        supportItem = root.findViewById(R.id.tv_home_drawer_support);
        certificateItem = root.findViewById(R.id.tv_home_drawer_certificate);
        debugItem = root.findViewById(R.id.tv_home_drawer_debug);
        settingsItem = root.findViewById(R.id.tv_home_drawer_settings);
        aboutItem = root.findViewById(R.id.tv_home_drawer_about);
        versionText = root.findViewById(R.id.tv_home_drawer_version);
    }

    /**
     * Each call creates a new binding and repeats every lookup, so keep the result instead of
     * binding the same root again.
     */
    public static DrawerBinding bind(View root) {
        return new DrawerBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
