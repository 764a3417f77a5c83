// Stand-in for the card-payment SDK's payment status (the SDK is not served here), under its
// shortened name; only the statuses the app reads.
package s9;

import com.google.gson.annotations.SerializedName;

public enum PaymentStatus {
    AUTHORIZED,
    CONFIRMED,
    REJECTED,
    @SerializedName("3DS_CHECKING")
    THREE_DS_CHECKING
}
