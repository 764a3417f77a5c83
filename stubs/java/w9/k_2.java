// Stand-in for the card-payment SDK's Init request (the SDK is not served here), under its
// shortened name: amount in kopecks (e), order id, customer key, title, recurrent flag, language,
// receipt and extra data.
package w9;

import java.util.Map;

import s9.Receipt;

public final class k_2 {
    public final String method;
    public long e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public Receipt k;
    public Map l;

    public k_2(String method) {
        this.method = method;
    }
}
