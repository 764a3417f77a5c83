/*
 * Shows the sound settings screen: one row per sound setting, a switch for the offer sound and a
 * volume slider, all kept in step with flows on SoundSettingsPresenter. onCreate must run
 * ButterKnife.bind before anything touches the lateinit fields; it then wires listeners that send
 * user changes to the presenter and observers that copy presenter values back into the views.
 * Tapping a row packs that row's current sound and key into a SoundSelection, builds a sound
 * dialog component by hand from the settings router's SoundDialogBuilder, and pushes a new
 * SoundDialogRouter for it with this screen's presenter as the dialog's callback.
 */
package ru.aldera.hivetaxidriverapp.ribs.soundsettings

import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.contracts.Holder
import app.contracts.Wrappable
import app.factory.DialogComponent
import app.factory.SheetComponent
import lifecycle.LifecycleScopeHelper as ViewFlows
import app.modules.ModuleFactory
import app.providers.ProviderFactory
import app.soundargs.SoundSelection
import app.sounddialog.SoundDialogBuilder
import app.sounddialog.SoundDialogPresenter
import app.sounds.SoundSettingsPresenter
import app.transfer.money.ViewActionListener
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.kyleduo.switchbutton.SwitchButton
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import ru.aldera.hivetaxidriverapp.ribs.sounddialog.SoundDialogRouter
import view.binding.SimpleRootBinding

@SuppressLint("ViewConstructor")
class SoundSettingsView(binding: ViewBinding, presenter: Holder, context: Context) :
    BaseFrameLayout<SimpleRootBinding, SoundSettingsPresenter>(binding, presenter, context) {

    @OnClick(
        R.id.ll_view_sound_settings_close_tariff, R.id.ll_view_sound_settings_new_order,
        R.id.ll_view_sound_settings_change_order, R.id.rl_view_sound_settings_pre_order,
        R.id.ll_view_sound_settings_news, R.id.ll_view_sound_settings_set_auto,
        R.id.ll_view_sound_settings_push
    )
    /**
     * Opens the sound picker for whichever row was tapped; one handler serves all seven row ids
     * listed in the annotation.
     */
    fun onClickMenuItemSound(view: View) {
        val p = presenter

        // Example: a tap on the news row yields SoundSelection("news_sound", uri), where uri is
        // the current news sound's uri as a string, or null when no sound or no uri is set.
        val sound = when (view.id) {
            R.id.ll_view_sound_settings_close_tariff -> p.closeTariffSound.value to "close_tariff_sound"
            R.id.ll_view_sound_settings_change_order -> p.orderChangedSound.value to "order_changed"
            R.id.ll_view_sound_settings_new_order -> p.gotNewOrderSound.value to "got_new_order"
            R.id.rl_view_sound_settings_pre_order -> p.preOrderSound.value to "pre_order"
            R.id.ll_view_sound_settings_news -> p.newsSound.value to "news_sound"
            // The set-auto row maps to orderOffer1Sound and the change-order row to
            // orderChangedSound, which onCreate shows in setAutoTextView and thisOrderTextView.
            R.id.ll_view_sound_settings_set_auto -> p.orderOffer1Sound.value to "order_offer1"
            R.id.ll_view_sound_settings_push -> p.pushSound.value to "push_sound"
            else -> return
        }.let { (current, key) ->
            SoundSelection(key, current?.uri?.toString())
        }

        // The casts assume the presenter's router is a SoundSettingsRouter and that its wrappable
        // is both a SoundDialogBuilder and the provider of this screen's SoundSettingsPresenter;
        // any other type fails here with a ClassCastException.
        val settingsRouter = p.router as SoundSettingsRouter
        val component = settingsRouter.wrappable
        val builderProvider = component as SoundDialogBuilder
        val callback = component.getResult() as SoundSettingsPresenter
        // A fresh builder is taken on each tap, and both fields are filled before kind is read
        // because every branch below requires them to be non-null.
        val builder = builderProvider.newBuilder()
        builder.callback = callback
        builder.selection = sound

        // The builder's variant decides which generated component class is created
        val dialogComponent: Wrappable = when (builder.kind) {
            // All four branches do the same work and differ only in the component class and its
            // constructor argument.
            0 -> {
                // checkBuilderRequirement throws an IllegalStateException naming the required
                // class if the field is null, so a missing callback or selection stops here rather
                // than inside a provider.
                Preconditions.checkBuilderRequirement(builder.callback, SoundSettingsPresenter::class.java)
                Preconditions.checkBuilderRequirement(builder.selection, SoundSelection::class.java)
                val module = ModuleFactory(14)
                val callbackArg = builder.callback
                val selectionArg = builder.selection
                val created = DialogComponent(28)
                created.selectionProvider = InstanceFactory.create(selectionArg)
                val callbackProvider = InstanceFactory.create(callbackArg)
                // DoubleCheck memoizes the ProviderFactory, so the dialog presenter is created on
                // first request and the same instance is returned afterwards for this component.
                created.presenterProvider =
                    DoubleCheck.provider(ProviderFactory(module, created.selectionProvider, callbackProvider, 7))
                created
            }
            1 -> {
                Preconditions.checkBuilderRequirement(builder.callback, SoundSettingsPresenter::class.java)
                Preconditions.checkBuilderRequirement(builder.selection, SoundSelection::class.java)
                val module = ModuleFactory(14)
                val callbackArg = builder.callback
                val selectionArg = builder.selection
                val created = DialogComponent(29)
                created.selectionProvider = InstanceFactory.create(selectionArg)
                val callbackProvider = InstanceFactory.create(callbackArg)
                created.presenterProvider =
                    DoubleCheck.provider(ProviderFactory(module, created.selectionProvider, callbackProvider, 7))
                created
            }
            2 -> {
                Preconditions.checkBuilderRequirement(builder.callback, SoundSettingsPresenter::class.java)
                Preconditions.checkBuilderRequirement(builder.selection, SoundSelection::class.java)
                val module = ModuleFactory(14)
                val callbackArg = builder.callback
                val selectionArg = builder.selection
                val created = SheetComponent(0)
                created.selectionProvider = InstanceFactory.create(selectionArg)
                val callbackProvider = InstanceFactory.create(callbackArg)
                created.presenterProvider =
                    DoubleCheck.provider(ProviderFactory(module, created.selectionProvider, callbackProvider, 7))
                created
            }
            else -> {
                Preconditions.checkBuilderRequirement(builder.callback, SoundSettingsPresenter::class.java)
                Preconditions.checkBuilderRequirement(builder.selection, SoundSelection::class.java)
                val module = ModuleFactory(14)
                val callbackArg = builder.callback
                val selectionArg = builder.selection
                val created = SheetComponent(1)
                created.selectionProvider = InstanceFactory.create(selectionArg)
                val callbackProvider = InstanceFactory.create(callbackArg)
                created.presenterProvider =
                    DoubleCheck.provider(ProviderFactory(module, created.selectionProvider, callbackProvider, 7))
                created
            }
        }

        // The presenter is taken from the new component and given its router before
        // Navigation.push runs.
        val router = SoundDialogRouter(dialogComponent)
        val dialogPresenter = dialogComponent.getResult() as SoundDialogPresenter
        dialogPresenter.router = router
        Navigation.push(router, false)
    }

    /**
     * These fields stay uninitialized until ButterKnife.bind in onCreate; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.tv_view_sound_settings_close_tariff_value)
    lateinit var closeTariffTextView: AppCompatTextView

    @BindView(R.id.tv_view_sound_settings_new_order_value)
    lateinit var newOrderTextView: AppCompatTextView

    @BindView(R.id.tv_view_sound_settings_news_value)
    lateinit var newsTextView: AppCompatTextView

    @BindView(R.id.sb_view_sound_settings_offer)
    lateinit var offerSoundSwitch: SwitchButton

    @BindView(R.id.tv_view_sound_settings_pre_order_value)
    lateinit var preOrderTextView: AppCompatTextView

    @BindView(R.id.tv_view_sound_settings_push_value)
    lateinit var pushTextView: AppCompatTextView

    @BindView(R.id.tv_view_sound_settings_set_auto_value)
    lateinit var setAutoTextView: AppCompatTextView

    @BindView(R.id.tv_view_sound_settings_this_order_value)
    lateinit var thisOrderTextView: AppCompatTextView

    @BindView(R.id.tb_view_sound_settings)
    lateinit var toolbar: Toolbar

    @BindView(R.id.sb_view_sound_settings_volume)
    lateinit var volumeSlider: AppCompatSeekBar

    @BindView(R.id.tv_view_sound_settings_volume_value)
    lateinit var volumeValueTextView: AppCompatTextView

    override fun onCreate() {
        super.onCreate()

        // Binding comes right after super.onCreate and before any field use below, because every
        // listener and observer here dereferences a lateinit view.
        ButterKnife.bind(this)

        toolbar.actionListener = ViewActionListener(this, 8)
        toolbar.setTitleRes(R.string.view_sound_settings_toolbar)

        offerSoundSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.notifyBroadcastSoundEnabledChanged(isChecked)
        }

        val p = presenter

        // Each of these observers rewrites one value text with the sound's title and falls back to
        // the default string when the sound or its title is null.
        ViewFlows.observe(this, p.gotNewOrderSound) { sound ->
            setValueOrDefault(newOrderTextView, sound?.title)
        }
        ViewFlows.observe(this, p.orderOffer1Sound) { sound -> setValueOrDefault(setAutoTextView, sound?.title) }
        ViewFlows.observe(this, p.orderChangedSound) { sound -> setValueOrDefault(thisOrderTextView, sound?.title) }
        ViewFlows.observe(this, p.preOrderSound) { sound -> setValueOrDefault(preOrderTextView, sound?.title) }
        ViewFlows.observe(this, p.newsSound) { sound -> setValueOrDefault(newsTextView, sound?.title) }
        ViewFlows.observe(this, p.pushSound) { sound -> setValueOrDefault(pushTextView, sound?.title) }
        ViewFlows.observe(this, p.closeTariffSound) { sound -> setValueOrDefault(closeTariffTextView, sound?.title) }
        // Null values are skipped, so the switch keeps its state until the presenter has a value,
        // and a repeated value does not set the switch again.
        ViewFlows.observe(this, p.orderSoundEnabled.filterNotNull().distinctUntilChanged()) { enabled ->
            offerSoundSwitch.isChecked = enabled
        }
        ViewFlows.observe(this, p.volume) { volume ->
            volumeValueTextView.text = volume.toString()
            // When the value differs from the slider's current progress, setting it fires
            // onProgressChanged below, which passes it straight to presenter.setVolume.
            volumeSlider.progress = volume
        }

        // While the user drags, each progress step goes to setVolume; notifyVolumeChanged is sent
        // only once, with the final progress, when the touch ends.
        volumeSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                presenter.notifyVolumeChanged(seekBar.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
                presenter.setVolume(progress)
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Null, whether from a missing sound or a missing title, shows R.string.default_settings; any
     * non-null title, even an empty one, is shown unchanged.
     */
    internal fun setValueOrDefault(view: AppCompatTextView, value: String?) {
        if (value == null) {
            view.setText(R.string.default_settings)
        } else
            view.text = value
    }
}
