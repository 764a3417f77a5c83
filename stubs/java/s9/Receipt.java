// Stand-in for the card-payment SDK's receipt (the SDK is not served here), under its shortened name.
package s9;

public final class Receipt implements java.io.Serializable {
}
