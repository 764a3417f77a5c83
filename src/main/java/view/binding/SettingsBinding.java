/*
 * Holds a settings screen's views as passed in: the root, a toolbar and one row view per setting.
 * Theme and language each pair a row with a text for the current value. Sounds and navigators have
 * a row only, so no value text exists to update for them. getRoot returns the root.
 */
package view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.aldera.hivetaxidriverapp.common.views.Toolbar;

public final class SettingsBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolbar;
    public final View themeItem;
    public final TextView themeValue;
    public final View languageItem;
    public final TextView languageValue;
    public final View soundsItem;
    public final View navigatorsItem;

    public SettingsBinding(View root, Toolbar toolbar, View themeItem, TextView themeValue, View languageItem,
            TextView languageValue, View soundsItem, View navigatorsItem) {
        this.root = root;
        this.toolbar = toolbar;
        this.themeItem = themeItem;
        this.themeValue = themeValue;
        this.languageItem = languageItem;
        this.languageValue = languageValue;
        this.soundsItem = soundsItem;
        this.navigatorsItem = navigatorsItem;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
