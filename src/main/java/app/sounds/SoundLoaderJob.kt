/*
 * Fills the presenter's seven sound states from stored settings. For each event key it reads the
 * saved URI from the presenter's repository and passes it to fetchSoundInto. The keys match those
 * handled by SoundEventHandler, so the initial load and later incoming events write the same
 * states.
 */
package app.sounds

import app.sounds.SoundSettingsPresenter.Companion.fetchSoundInto

/**
 * Загрузка всех звуков
 */
class SoundLoaderJob constructor(private val presenter: SoundSettingsPresenter) {
    
    /**
     * Keys are fetched one after another. A key without a URI sets its state to null.
     */
    internal suspend fun load() {
        val settings = presenter.repository
        fetchSoundInto(presenter, settings.soundUri("got_new_order"), presenter.gotNewOrderSound)
        fetchSoundInto(presenter, settings.soundUri("order_offer1"), presenter.orderOffer1Sound)
        fetchSoundInto(presenter, settings.soundUri("order_changed"), presenter.orderChangedSound)
        fetchSoundInto(presenter, settings.soundUri("pre_order"), presenter.preOrderSound)
        fetchSoundInto(presenter, settings.soundUri("push_sound"), presenter.pushSound)
        fetchSoundInto(presenter, settings.soundUri("news_sound"), presenter.newsSound)
        fetchSoundInto(presenter, settings.soundUri("close_tariff_sound"), presenter.closeTariffSound)
    }
}
