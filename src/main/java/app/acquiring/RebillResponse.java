/*
 * Gson-mapped reply for a repeat charge, holding status, card id, rebill id and request key; only
 * the status and card id have getters, and the class stays open for extension.
 */
package app.acquiring;

import com.google.gson.annotations.SerializedName;

import s9.PaymentStatus;

public class RebillResponse extends BaseResponse {

    @SerializedName(value = "Status")
    private PaymentStatus status;

    @SerializedName(value = "CardId")
    private String cardId;

    @SerializedName(value = "RebillId")
    private String rebillId;

    @SerializedName(value = "RequestKey")
    private String requestKey;

    public RebillResponse() {
        super(0, 0);
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final PaymentStatus getStatus() {
        return this.status;
    }
}
