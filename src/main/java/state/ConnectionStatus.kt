package state

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The dispatch connection as the bus last reported it: true while the socket is connecting.
 */
class ConnectionStatus {
    val connecting = MutableStateFlow(false)
}
