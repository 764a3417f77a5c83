package stands

import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSStandsGet

/**
 * The taxi stands the server sent last, kept while the app runs so the stands screen opens with
 * them.
 */
class StandsRepository {
    @Volatile
    var stands: List<WSStandsGet.Stand> = emptyList()
}
