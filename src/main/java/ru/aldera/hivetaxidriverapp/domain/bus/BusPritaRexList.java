/*
 * Bus event posted by the PritaRex.list reply handler. plans is null when the reply had no plans
 * key.
 */
package ru.aldera.hivetaxidriverapp.domain.bus;

import java.util.List;

import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSPritaRexList;

/**
 * The paid plans on offer came.
 */
public final class BusPritaRexList {
    public final List<WSPritaRexList.Plan> plans;

    public BusPritaRexList(List<WSPritaRexList.Plan> plans) {
        this.plans = plans;
    }
}
