package transferstate;

/**
 * The server's answer to a begun transfer: the recipient, the amount and the number to confirm,
 * or only the error code when it was refused.
 */
public final class TransferResult {
    public final String name;
    public final String callsign;
    public final Double amount;
    public final Long serverNumber;
    public final Integer errorCode;

    public TransferResult(String name, String callsign, Double amount, Long serverNumber, Integer errorCode) {
        this.name = name;
        this.callsign = callsign;
        this.amount = amount;
        this.serverNumber = serverNumber;
        this.errorCode = errorCode;
    }
}
