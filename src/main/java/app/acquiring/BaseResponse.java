/*
 * Shared base of the acquiring responses: Gson fills the error code, terminal key, success flag,
 * message and details from the JSON keys in the annotations, and subclasses read them through the
 * final getters.
 */
package app.acquiring;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    @SerializedName("ErrorCode")
    private String errorCode;

    @SerializedName("TerminalKey")
    private String terminalKey;

    @SerializedName("Success")
    private boolean success;

    @SerializedName("Message")
    private String message;

    @SerializedName("Details")
    private String details;

    public BaseResponse() {}

    // Only this constructor fills in the successful defaults
    public BaseResponse(int marker) {
        this.errorCode = "0";
        this.success = true;
    }

    /**
     * Neither int is read, and every field keeps its Java default (null or false), so success
     * stays false until Gson sets it.
     */
    public BaseResponse(int marker, int extra) {}

    public final String getDetails() {
        return this.details;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getMessage2() {
        return this.message;
    }

    public final boolean isSuccess() {
        return this.success;
    }
}
