/*
 * Gson-mapped reply for card operations that may need 3-D Secure; getThreeDsData caches either the
 * challenge data or NONE, depending on status, and getters expose the card id, request key and
 * status.
 */
package app.acquiring;

import com.google.gson.annotations.SerializedName;

import s9.PaymentStatus;
import s9.ThreeDsData;

public class ThreeDsResponse extends BaseResponse {

    @SerializedName("RequestKey")
    private String requestKey;

    @SerializedName("Status")
    private PaymentStatus status;

    @SerializedName("CardId")
    private String cardId;

    @SerializedName("RebillId")
    private String rebillId;

    @SerializedName("MD")
    private String md;

    @SerializedName("PaReq")
    private String paReq;

    @SerializedName("ACSUrl")
    private String acsUrl;

    @SerializedName("CustomerKey")
    private String customerKey;

    public transient ThreeDsData threeDsDataCache;

    public ThreeDsResponse() {
        super(0, 0);
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getRequestKey() {
        return this.requestKey;
    }

    public final PaymentStatus getStatus() {
        return this.status;
    }

    public final ThreeDsData getThreeDsData() {
        if(this.threeDsDataCache == null) {
            // Unlike ConfirmResponse, any status other than THREE_DS_CHECKING, null included,
            // gives NONE instead of throwing; the request key, not a payment id, fills the first
            // ThreeDsData argument here.
            if(this.status == PaymentStatus.THREE_DS_CHECKING) {
                this.threeDsDataCache = new ThreeDsData(this.requestKey, this.acsUrl, this.md, this.paReq);
            } else {
                this.threeDsDataCache = ThreeDsData.NONE;
            }
        }

        return this.threeDsDataCache;
    }
}
