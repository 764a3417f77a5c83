// Stand-in for the card-payment SDK's 3-D Secure data (the SDK is not served here), under its
// shortened name: what a 3-D Secure check needs, keyed by a request key or a payment id.
package s9;

public final class ThreeDsData {
    public static final ThreeDsData NONE = new ThreeDsData((String) null, null, null, null);

    public final String requestKey;
    public final Long paymentId;
    public final String acsUrl;
    public final String md;
    public final String paReq;

    public ThreeDsData(String requestKey, String acsUrl, String md, String paReq) {
        this(requestKey, null, acsUrl, md, paReq);
    }

    public ThreeDsData(Long paymentId, String acsUrl, String md, String paReq) {
        this(null, paymentId, acsUrl, md, paReq);
    }

    private ThreeDsData(String requestKey, Long paymentId, String acsUrl, String md, String paReq) {
        this.requestKey = requestKey;
        this.paymentId = paymentId;
        this.acsUrl = acsUrl;
        this.md = md;
        this.paReq = paReq;
    }
}
