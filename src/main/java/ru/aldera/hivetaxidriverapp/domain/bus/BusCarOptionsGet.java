/*
 * Bus event that carries the car options list, set once by the constructor and read through
 * getOptions.
 */
package ru.aldera.hivetaxidriverapp.domain.bus;

import java.util.List;

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Option;

/**
 * The options of the driver's car came.
 */
public final class BusCarOptionsGet {
    private final List<WS_Option> options;

    public BusCarOptionsGet(List<WS_Option> options) {
        this.options = options;
    }

    public List<WS_Option> getOptions() {
        return options;
    }
}
