package app.chooseaddress

/**
 * The address search's last query.
 */
class SearchState {
    var query = ""
}
