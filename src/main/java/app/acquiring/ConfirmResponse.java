/*
 * Gson-mapped reply to a payment confirmation; getAuthData turns its status and 3-D Secure fields
 * (MD, PaReq, ACS URL) into a cached ThreeDsData, and throws if the status fits no known case.
 */
package app.acquiring;

import com.google.gson.annotations.SerializedName;

import ru.tinkoff.acquiring.sdk.AcquiringSdkException;

import s9.PaymentStatus;
import s9.ThreeDsData;

public final class ConfirmResponse extends BaseResponse {

    @SerializedName("Status")
    private PaymentStatus status;

    @SerializedName("OrderId")
    private String orderId;

    @SerializedName("Amount")
    private Long amount;

    @SerializedName("MD")
    private String md;

    @SerializedName("PaReq")
    private String paReq;

    @SerializedName("PaymentId")
    private Long paymentId;

    @SerializedName("ACSUrl")
    private String acsUrl;

    public transient ThreeDsData threeDsDataCache;

    public ConfirmResponse() {
        super(0, 0);
    }

    public final ThreeDsData getAuthData() {
        if(this.threeDsDataCache == null) {
            // CONFIRMED or AUTHORIZED needs no further check, so the shared NONE value is cached;
            // THREE_DS_CHECKING builds the data from the payment id and the three 3-D Secure
            // fields.
            if(this.status != PaymentStatus.CONFIRMED && this.status != PaymentStatus.AUTHORIZED) {
                boolean enabled = this.status == PaymentStatus.THREE_DS_CHECKING;

                if(!enabled) {
                    // Any other status, null included, ends in an AcquiringSdkException wrapping
                    // this IllegalStateException; nothing is cached, so every later call throws
                    // again.
                    Throwable throwable = new IllegalStateException("incorrect PaymentStatus " + this.status);
                    throw new AcquiringSdkException(throwable.getMessage(), throwable);
                }

                this.threeDsDataCache = new ThreeDsData(this.paymentId, this.acsUrl, this.md, this.paReq);
            } else {
                this.threeDsDataCache = ThreeDsData.NONE;
            }
        }

        return this.threeDsDataCache;
    }
}
