// Stand-in for the card-payment SDK's payment info (the SDK is not served here), under its
// shortened name.
package s9;

public final class PaymentInfo {
    public final String cardId;
    public final Long paymentId;
    public final String errorCode;

    public PaymentInfo(String cardId, Long paymentId, String errorCode) {
        this.cardId = cardId;
        this.paymentId = paymentId;
        this.errorCode = errorCode;
    }
}
