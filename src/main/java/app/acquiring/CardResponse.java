/*
 * Gson-mapped card reply adding request key, customer key, rebill id and card id to the base
 * fields; only the card id has a getter.
 */
package app.acquiring;

import com.google.gson.annotations.SerializedName;

public class CardResponse extends BaseResponse {

    @SerializedName("RequestKey")
    private String requestKey;

    @SerializedName("CustomerKey")
    private String customerKey;

    @SerializedName("RebillId")
    private String rebillId;

    @SerializedName("CardId")
    private String cardId;

    public CardResponse() {
        super(0, 0);
    }

    public final String getCardId() {
        return this.cardId;
    }
}
