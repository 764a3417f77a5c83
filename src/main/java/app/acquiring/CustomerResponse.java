/*
 * Gson-mapped customer reply with request and customer keys over the base fields; only the request
 * key is exposed.
 */
package app.acquiring;

import com.google.gson.annotations.SerializedName;

public class CustomerResponse extends BaseResponse {

    @SerializedName("RequestKey")
    private String requestKey;

    @SerializedName("CustomerKey")
    private String customerKey;

    public CustomerResponse() {
        super(0, 0);
    }

    public final String getRequestKey() {
        return this.requestKey;
    }
}
