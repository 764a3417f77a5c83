// Stand-in for the card-payment SDK's wallet payment data (the SDK is not served here), under its
// shortened name: the wallet's token (a) and email (c).
package s9;

public final class f_2 {
    private final String token;
    private final String email;

    public f_2(String token, String email) {
        this.token = token;
        this.email = email;
    }

    public String a() {
        return token;
    }

    public String c() {
        return email;
    }
}
