/*
 * Gson-mapped reply to adding a card, carrying the card's status, id and customer key on top of
 * the shared base fields.
 */
package app.acquiring;

import com.google.gson.annotations.SerializedName;

import s9.CardStatus;

public final class AddCardResponse extends BaseResponse {

    @SerializedName(value = "Status")
    private CardStatus status;

    @SerializedName(value = "CardId")
    private Long cardId;

    @SerializedName(value = "CustomerKey")
    private String customerKey;

    public AddCardResponse() {
        super(0, 0);
    }
}
