package app.home

/**
 * The home screen's view model under the name its callbacks use.
 */
typealias HomeViewModel = homepresenter.DriverViewModelImpl
