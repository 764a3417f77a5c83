/*
 * Inflates the sound settings screen, checks that each of its twenty expected children is present,
 * and hands only the root, wrapped in a SimpleRootBinding, to a SoundSettingsView together with
 * the router's holder. The children found here are not kept: SoundSettingsView later reaches them
 * by id through ButterKnife and @OnClick, so these checks are what turn an incomplete layout into
 * an early failure that names the missing id. missingId is moved forward before each check, which
 * keeps the thrown message pointing at the first absent child. A back press pops the router
 * through Navigation.
 */
package ru.aldera.hivetaxidriverapp.ribs.soundsettings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.contracts.ViewNode
import app.contracts.Wrappable
import app.factory.SoundSettingsComponentBuilder
import app.sounds.SoundSettingsPresenter
import com.kyleduo.switchbutton.SwitchButton
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import view.binding.SimpleRootBinding

class SoundSettingsRouter(wrappable: Wrappable) :
    BaseViewRouter<SoundSettingsView, SoundSettingsPresenter, SoundSettingsPresenter, SoundSettingsComponentBuilder>(
        wrappable
    ) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val view = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_sound_settings, parentViewGroup, false)
        // Checks that every child of the layout is present and reports the first one that is missing
        var missingId = R.id.ll_view_sound_settings_change_order
        // Each lookup result is only compared with null and then dropped; the type argument states
        // the class the layout is expected to use for that id.
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_view_sound_settings_change_order) != null) {
            missingId = R.id.ll_view_sound_settings_close_tariff
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_view_sound_settings_close_tariff) != null) {
                missingId = R.id.ll_view_sound_settings_new_order
                if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_view_sound_settings_new_order) != null) {
                    missingId = R.id.ll_view_sound_settings_news
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_view_sound_settings_news) != null) {
                        missingId = R.id.ll_view_sound_settings_push
                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_view_sound_settings_push) != null) {
                            missingId = R.id.ll_view_sound_settings_set_auto
                            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_view_sound_settings_set_auto) != null) {
                                missingId = R.id.rl_view_sound_settings_pre_order
                                // With this pre-order RelativeLayout, the seven row ids checked so
                                // far are exactly the ids that SoundSettingsView's @OnClick
                                // handler maps to sound keys.
                                if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_view_sound_settings_pre_order) != null) {
                                    missingId = R.id.sb_view_sound_settings_offer
                                    // The switch and the seek bar checked next back
                                    // offerSoundSwitch and volumeSlider in SoundSettingsView,
                                    // whose listeners forward user changes to the presenter.
                                    if (ViewBindings.findChildViewById<SwitchButton>(view, R.id.sb_view_sound_settings_offer) != null) {
                                        missingId = R.id.sb_view_sound_settings_volume
                                        if (ViewBindings.findChildViewById<AppCompatSeekBar>(view, R.id.sb_view_sound_settings_volume) != null) {
                                            missingId = R.id.tb_view_sound_settings
                                            // Toolbar is the app's own view class from
                                            // common.views and gets its title and action listener
                                            // in SoundSettingsView.onCreate.
                                            if (ViewBindings.findChildViewById<Toolbar>(view, R.id.tb_view_sound_settings) != null) {
                                                missingId = R.id.tv_view_sound_settings_close_tariff_value
                                                // From here on the checks cover the value and label
                                                // texts; each value text is filled from a presenter
                                                // flow and falls back to R.string.default_settings
                                                // when the sound or its title is null.
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_view_sound_settings_close_tariff_value) != null) {
                                                    missingId = R.id.tv_view_sound_settings_new_order_value
                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_view_sound_settings_new_order_value) != null) {
                                                        missingId = R.id.tv_view_sound_settings_news_value
                                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_view_sound_settings_news_value) != null) {
                                                            // The offer and volume labels are required here even
                                                            // though SoundSettingsView binds no field to either
                                                            // of them.
                                                            missingId = R.id.tv_view_sound_settings_offer_label
                                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_view_sound_settings_offer_label) != null) {
                                                                missingId = R.id.tv_view_sound_settings_pre_order_value
                                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_view_sound_settings_pre_order_value) != null) {
                                                                    missingId = R.id.tv_view_sound_settings_push_value
                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_view_sound_settings_push_value) != null) {
                                                                        missingId = R.id.tv_view_sound_settings_set_auto_value
                                                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_view_sound_settings_set_auto_value) != null) {
                                                                            missingId = R.id.tv_view_sound_settings_this_order_value
                                                                            // The this-order value text shows orderChangedSound,
                                                                            // the sound picked through the change-order row, so
                                                                            // its id does not match that row's name.
                                                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_view_sound_settings_this_order_value) != null) {
                                                                                missingId = R.id.tv_view_sound_settings_volume_label
                                                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_view_sound_settings_volume_label) != null) {
                                                                                    missingId = R.id.tv_view_sound_settings_volume_value
                                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_view_sound_settings_volume_value) != null) {
                                                                                        // The cast follows all twenty checks, so a root that
                                                                                        // is not a LinearLayoutCompat fails with a
                                                                                        // ClassCastException only once every child is
                                                                                        // confirmed.
                                                                                        val root = view as LinearLayoutCompat
                                                                                        // Only the root goes into the binding; the children
                                                                                        // verified above are reached again through
                                                                                        // ButterKnife in SoundSettingsView.onCreate.
                                                                                        val binding = SimpleRootBinding(root, 2)
                                                                                        return SoundSettingsView(
                                                                                            binding,
                                                                                            holder,
                                                                                            parentViewGroup.context
                                                                                        )
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if all row containers, the switch and the seek bar are found but the toolbar is
        // not, missingId was last set to tb_view_sound_settings, and that name in
        // package:type/name form ends the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun handleBackPress(): Boolean {
        // Pops this router with true as the second argument and reports the press as handled in
        // every case.
        Navigation.pop(this, true)
        return true
    }
}
