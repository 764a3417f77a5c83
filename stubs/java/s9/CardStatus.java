// Stand-in for the card-payment SDK's card status (the SDK is not served here), under its
// shortened name; the app reads no status of a card.
package s9;

public enum CardStatus {
}
