package app.registration

import app.registration.dto.Country

/**
 * The countries the dispatch server last sent, for the phone prefix pickers.
 */
class CountriesCache {
    var countries: List<Country> = emptyList()
        private set

    fun saveCountries(countries: List<Country>?) {
        this.countries = countries ?: emptyList()
    }
}
