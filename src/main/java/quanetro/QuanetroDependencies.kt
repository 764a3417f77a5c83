/*
 * Builds one QuanetroPresenter for orderId from the app component's services and returns that same
 * instance from every getResult().
 */
package quanetro

import app.contracts.Wrappable
import app.factory.AppComponent
import app.repository.DriverRepository
import app.soundstore.SoundPreferences
import factory.PrimaryModel

/**
 * The taximeter screen's component for the order orderId, whose result is its presenter.
 */
class QuanetroDependencies(app: AppComponent, orderId: Long) : Wrappable, PrimaryModel {
    /**
     * The repository and sound preferences come from providers and are cast; a provider of another
     * type throws when the component is created.
     */
    private val presenter = QuanetroPresenter(
        orderId,
        app.repositoryProvider.get() as DriverRepository,
        app.centralLoginHelper,
        app.soundPreferencesProvider.get() as SoundPreferences,
        app.bus(),
        app.locationSource(),
        app.preferences,
    )

    override fun getResult(): QuanetroPresenter = presenter
}
