/*
 * Gson-mapped charge reply whose card id, payment id and base error code are combined on demand
 * into a PaymentInfo that is cached in a transient field.
 */
package app.acquiring;

import com.google.gson.annotations.SerializedName;

import s9.PaymentInfo;
import s9.PaymentStatus;

public final class ChargeResponse extends BaseResponse {

    @SerializedName(value = "Status")
    private PaymentStatus status;

    @SerializedName(value = "CardId")
    private String cardId;

    @SerializedName(value = "Amount")
    private Long amount;

    @SerializedName(value = "OrderId")
    private String orderId;

    @SerializedName(value = "PaymentId")
    private Long paymentId;

    public transient PaymentInfo paymentInfoCache;

    public ChargeResponse() {
        super(0, 0);
    }

    public final PaymentInfo getPaymentInfo() {
        // Built on the first call and reused afterwards; being transient, the cache is skipped by
        // Gson and Java serialization, so a copy rebuilds it from the mapped fields.
        if(this.paymentInfoCache == null) {
            Long paymentId = this.paymentId;
            String cardId = this.cardId;
            String errorCode = getErrorCode();
            paymentInfoCache = new PaymentInfo(cardId, paymentId, errorCode);
        }
        return this.paymentInfoCache;
    }
}
