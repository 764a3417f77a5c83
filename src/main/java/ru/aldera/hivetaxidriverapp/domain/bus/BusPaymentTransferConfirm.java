package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * A begun money transfer was confirmed (errorCode null) or refused.
 */
public final class BusPaymentTransferConfirm {
    public final Integer errorCode;

    public BusPaymentTransferConfirm(Integer errorCode) {
        this.errorCode = errorCode;
    }
}
