// Stand-in for the card-payment SDK's exception (the SDK is not served here).
package ru.tinkoff.acquiring.sdk;

public class AcquiringSdkException extends RuntimeException {
    public AcquiringSdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
