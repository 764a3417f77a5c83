/*
 * Holds receipts outside Gson mapping; its constructor presets success true and error code "0".
 */
package app.acquiring;

import s9.Receipt;

public final class ReceiptsResponse extends BaseResponse {

    public transient Receipt[] receipts;

    public ReceiptsResponse(int marker) {
        super(marker);
    }
}
