package app.geolist

/**
 * The geolist screen's view model under the name its callbacks use.
 */
typealias GeolistViewModel = GpsPointsViewModel
