/*
 * Bus event posted by the TaxiStands.get reply handler. Its list is null when the reply lacked the
 * stands key.
 */
package ru.aldera.hivetaxidriverapp.domain.bus;

import java.util.List;

import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSStandsGet;

/**
 * The taxi stands came.
 */
public final class BusGotStandsList {
    public final List<WSStandsGet.Stand> list;

    public BusGotStandsList(List<WSStandsGet.Stand> list) {
        this.list = list;
    }
}
