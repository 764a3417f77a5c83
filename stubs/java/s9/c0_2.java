// Stand-in for the card-payment SDK's money amount (the SDK is not served here), under its
// shortened name: kopecks.
package s9;

import java.io.Serializable;

public final class c0_2 implements Serializable {
    public final long a;

    public c0_2(long kopecks) {
        this.a = kopecks;
    }
}
