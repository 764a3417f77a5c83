package app.sounds

/**
 * Запускает задачу [SoundSettingsPresenter.soundState] и ждёт её завершения
 */
class SoundSettingsRefresher constructor(private val presenter: SoundSettingsPresenter) {
    internal suspend fun refresh() {
        // Joining starts the lazy job and suspends until collection ends, which happens when the
        // flow completes or the job is cancelled.
        presenter.soundState.join()
    }
}
