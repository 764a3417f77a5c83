// Part of the stand-in dispatch service: a server-side websocket session that knows when it ended.
package server;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

abstract class StandInSocket extends WebSocketListener {
    protected volatile boolean closed;

    boolean isClosed() {
        return closed;
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        closed = true;
        webSocket.close(1000, null);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        closed = true;
    }
}
