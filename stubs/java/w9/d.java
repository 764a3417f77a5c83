// Stand-in for the card-payment SDK's signed request (the SDK is not served here), under its
// shortened name: the terminal's key and password and the request it carries in d.
package w9;

public final class d {
    public final String password;
    public final String terminalKey;
    public k_2 d;

    public d(String password, String terminalKey, int kind, boolean test) {
        this.password = password;
        this.terminalKey = terminalKey;
    }
}
