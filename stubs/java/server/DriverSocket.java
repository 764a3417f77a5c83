// Stand-in for one driver session on the dispatch service's websocket: requests come as gzip JSON
// {"id":..,"method":..,"params":..}; replies and pushes go back the same way.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Response;
import okhttp3.WebSocket;
import okio.ByteString;

final class DriverSocket extends StandInSocket {
    /** Requests answered with one value of the signed-in driver's data: method to field. */
    private static final Map<String, String> DRIVER_VALUES = Map.of(
            "Account.getBalance", "balance",
            "Car.options.get", "options",
            "PritaRex.getActive", "activationInfo",
            "ReturnTrip.get", "address");

    private final StandInServer server;
    private volatile WebSocket socket;
    /** The signed-in driver, once Session.auth has passed. */
    private JsonObject driver;

    DriverSocket(StandInServer server) {
        this.server = server;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        JsonObject push = new JsonObject();
        push.addProperty("method", "onConnect");
        push.add("params", new JsonObject());
        send(push);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            onMessage(webSocket, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            webSocket.close(1003, "not gzip");
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject request = new Gson().fromJson(text, JsonObject.class);
        String method = request.get("method").getAsString();
        JsonObject params = request.has("params") && request.get("params").isJsonObject()
                ? request.getAsJsonObject("params") : new JsonObject();
        JsonObject reply = new JsonObject();
        reply.add("id", request.get("id"));
        if (method.equals("Session.auth")) {
            driver = authorize(params);
            if (driver == null) {
                reply.add("error", error(-10001, "invalid identity"));
            } else {
                reply.add("result", new JsonObject());
            }
        } else if (driver == null) {
            reply.add("error", error(-10002, "not authorized"));
        } else if (DRIVER_VALUES.containsKey(method)) {
            JsonObject result = new JsonObject();
            result.add(DRIVER_VALUES.get(method), driver.get(DRIVER_VALUES.get(method)));
            reply.add("result", result);
        } else {
            reply.add("error", error(-32601, "unknown method " + method));
        }
        send(reply);
    }

    /**
     * The driver whose identity signed the request: "hmac <identity>:<rand>:<signature>" over
     * "Session.auth" + Date + rand, with the driver's Base64 secret as the key.
     */
    private JsonObject authorize(JsonObject params) {
        if (!params.has("Authentication") || !params.has("Date")) return null;
        String[] parts = params.get("Authentication").getAsString().replaceFirst("^hmac ", "").split(":");
        if (parts.length != 3) return null;
        for (JsonElement element : server.data.getAsJsonArray("drivers")) {
            JsonObject candidate = element.getAsJsonObject();
            if (!candidate.get("identity").getAsString().equals(parts[0])) continue;
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(Base64.getDecoder().decode(candidate.get("secret").getAsString()), "HmacSHA256"));
                byte[] expected = mac.doFinal(("Session.auth" + params.get("Date").getAsString() + parts[1]).getBytes(StandardCharsets.UTF_8));
                return Base64.getEncoder().encodeToString(expected).equals(parts[2]) ? candidate : null;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    boolean send(JsonObject message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (OutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(message.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return false;
        }
        return socket != null && socket.send(ByteString.of(bytes.toByteArray()));
    }

    void drop() {
        closed = true;
        socket.close(1001, "going away");
    }
}
