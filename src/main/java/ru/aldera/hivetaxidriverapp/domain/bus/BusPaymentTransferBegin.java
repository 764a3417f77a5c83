/*
 * Bus event posted by WSPaymentTransferBegin.Reply.handle. errorCode is null when no error came.
 * result is the reply's result object as received, and it may be null next to an error.
 */
package ru.aldera.hivetaxidriverapp.domain.bus;

import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSPaymentTransferBegin;

/**
 * A money transfer was begun (result) or refused (errorCode).
 */
public final class BusPaymentTransferBegin {
    public final Integer errorCode;
    public final WSPaymentTransferBegin.Result result;

    public BusPaymentTransferBegin(Integer errorCode, WSPaymentTransferBegin.Result result) {
        this.errorCode = errorCode;
        this.result = result;
    }
}
