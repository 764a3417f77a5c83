package freeride

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_ClientTariff

/**
 * Told the client tariff that the driver confirmed in the tariff list.
 */
interface TariffCallback {
    fun onTariffSelected(tariff: WS_ClientTariff)
}
