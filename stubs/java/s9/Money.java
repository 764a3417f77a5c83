// Stand-in for the card-payment SDK's money amount (the SDK is not served here): kopecks.
package s9;

import java.io.Serializable;

public final class Money implements Serializable {
    public final long kopecks;

    public Money(long kopecks) {
        this.kopecks = kopecks;
    }
}
