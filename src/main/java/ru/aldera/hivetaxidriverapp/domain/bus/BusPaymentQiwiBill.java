package ru.aldera.hivetaxidriverapp.domain.bus;

/**
 * A QIWI bill was issued (billId) or refused (errorCode).
 */
public final class BusPaymentQiwiBill {
    public final Integer errorCode;
    public final String billId;

    public BusPaymentQiwiBill(Integer errorCode, String billId) {
        this.errorCode = errorCode;
        this.billId = billId;
    }
}
