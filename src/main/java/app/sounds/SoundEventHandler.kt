/*
 * Routes one incoming sound event to the presenter state of the same name. Each known event string
 * selects a MutableStateFlow, and fetchSoundInto loads the file at soundUri into it, or sets the
 * state to null when the URI is null. Event strings that match no branch are ignored and leave
 * every state untouched.
 */
package app.sounds

import android.net.Uri
import app.sounds.SoundSettingsPresenter.Companion.fetchSoundInto

/**
 * Обработка входящих событий звуков
 */
class SoundEventHandler constructor(
    private val soundEvent: String,
    private val presenter: SoundSettingsPresenter,
    private val soundUri: Uri?
) {
    internal suspend fun handle() {
        when (soundEvent) {
            "pre_order" -> fetchSoundInto(presenter, soundUri, presenter.preOrderSound)
            "order_changed" -> fetchSoundInto(presenter, soundUri, presenter.orderChangedSound)
            "news_sound" -> fetchSoundInto(presenter, soundUri, presenter.newsSound)
            "order_offer1" -> fetchSoundInto(presenter, soundUri, presenter.orderOffer1Sound)
            "got_new_order" -> fetchSoundInto(presenter, soundUri, presenter.gotNewOrderSound)
            "push_sound" -> fetchSoundInto(presenter, soundUri, presenter.pushSound)
            "close_tariff_sound" -> fetchSoundInto(presenter, soundUri, presenter.closeTariffSound)
        }
    }
}
