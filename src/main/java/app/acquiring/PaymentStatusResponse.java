/*
 * Gson-mapped status-check reply holding the payment status, order id and payment id over the base
 * fields, and it exposes only the status.
 */
package app.acquiring;

import com.google.gson.annotations.SerializedName;

import s9.PaymentStatus;

public final class PaymentStatusResponse extends BaseResponse {

    @SerializedName("Status")
    private PaymentStatus status;

    @SerializedName("OrderId")
    private String orderId;

    @SerializedName("PaymentId")
    private Long paymentId;

    public PaymentStatusResponse() {
        super(0, 0);
    }

    public final PaymentStatus getStatus() {
        return this.status;
    }
}
