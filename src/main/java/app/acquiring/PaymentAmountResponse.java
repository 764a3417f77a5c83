/*
 * Gson-mapped reply reporting a payment's status, order id, amount and payment id over the base
 * fields; of these, only the payment id has a getter.
 */
package app.acquiring;

import com.google.gson.annotations.SerializedName;

import s9.PaymentStatus;

public final class PaymentAmountResponse extends BaseResponse {

    @SerializedName(value = "Status")
    private PaymentStatus status;

    @SerializedName(value = "OrderId")
    private String orderId;

    @SerializedName(value = "Amount")
    private Long amount;

    @SerializedName(value = "PaymentId")
    private Long paymentId;

    public PaymentAmountResponse() {
        super(0, 0);
    }

    public final Long getPaymentId() {
        return this.paymentId;
    }
}
