// Stand-in for the dispatch service (the maker's central server and dispatch server, which can't be
// had here): a small HTTPS and websocket server on loopback that keeps its state in
// stubs/server-data.json and computes its answers from that state and from what the app sends.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer extends Dispatcher implements Closeable {
    /** The ports of the central origins in AppConstants.serverUrls. */
    public static final int[] PORTS = {8283, 3443};

    final JsonObject data;
    private final SSLContext tls;
    private final List<MockWebServer> servers = new ArrayList<>();
    private final List<DriverSocket> sockets = new ArrayList<>();
    private final Map<String, List<ChatSocket>> chats = new HashMap<>();
    private final DriverRest rest = new DriverRest(this);
    private final AtomicLong ids = new AtomicLong(1000);

    public StandInServer(String dataFile, String keyStoreFile) throws Exception {
        try (Reader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, "stand-in".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "stand-in".toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
    }

    /**
     * Starts on the default files (the data file beside this folder and the built certificate), on
     * the given ports, all of PORTS when none are given.
     */
    public static StandInServer start(int... ports) throws Exception {
        StandInServer server = new StandInServer("stubs/server-data.json", "target/stand-in-tls.p12");
        for (int port : ports.length == 0 ? PORTS : ports) {
            MockWebServer https = new MockWebServer();
            https.useHttps(server.tls.getSocketFactory(), false);
            https.setDispatcher(server);
            https.start(InetAddress.getLoopbackAddress(), port);
            server.servers.add(https);
        }
        return server;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        switch (url.encodedPath()) {
            case "/api/central/connections":
                String host = request.getHeader("Host"); // HTTP/2 clients send no Host header
                return connections(host != null ? host : url.host() + ":" + url.port(), url.queryParameter("package"));
            case "/api/driver-app/1.0/websocket":
                DriverSocket socket = new DriverSocket(this);
                synchronized (sockets) {
                    sockets.add(socket);
                }
                return new MockResponse().withWebSocketUpgrade(socket);
            case "/admin/push":
                return push(request.getBody().readUtf8());
            case "/admin/drop":
                return drop();
            case "/admin/offer":
            case "/admin/offer-expire":
            case "/admin/status":
            case "/admin/client-position":
            case "/admin/chat-join":
            case "/admin/close":
                return lifecycle(url.encodedPath(), new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class));
            case "/stop-list":
                return new MockResponse().setBody(String.join("\n", strings(data.getAsJsonArray("stopList"))));
            default:
                if (url.encodedPath().startsWith("/api/driver-app/1.0/")) {
                    synchronized (data) {
                        return rest.answer(request, url);
                    }
                }
                if (url.encodedPath().startsWith("/chat/")) {
                    return chat(url.pathSegments().get(1));
                }
                if (url.encodedPath().startsWith("/admin/orders")) {
                    return order(request.getMethod(), url, request.getBody().readUtf8());
                }
                if (url.encodedPath().startsWith("/admin/chat/")) {
                    return chatMessage(url.pathSegments().get(2), request.getBody().readUtf8());
                }
                return reply(404, "{\"error\":\"not found\"}");
        }
    }

    /** The chat of an order, with the messages the data file holds for it. */
    private MockResponse chat(String order) {
        ChatSocket socket = new ChatSocket(messages(order));
        synchronized (chats) {
            chats.computeIfAbsent(order, key -> new ArrayList<>()).add(socket);
        }
        return new MockResponse().withWebSocketUpgrade(socket);
    }

    private JsonArray messages(String order) {
        synchronized (data) {
            if (!data.getAsJsonObject("chats").has(order)) data.getAsJsonObject("chats").add(order, new JsonArray());
            return data.getAsJsonObject("chats").getAsJsonArray(order);
        }
    }

    /** Admin: the client of an order writes the posted text in its chat. */
    private MockResponse chatMessage(String order, String text) {
        JsonObject message = ChatSocket.add(messages(order), text, false);
        int sent = 0;
        synchronized (chats) {
            for (ChatSocket socket : chats.getOrDefault(order, new ArrayList<>())) {
                if (!socket.isClosed()) {
                    socket.receive(message);
                    sent++;
                }
            }
        }
        return reply(200, "{\"sent\":" + sent + "}");
    }

    /**
     * The dispatch servers of an organization: this server itself, under the address it was
     * reached at, for an organization the data file knows; 404 for any other.
     */
    private MockResponse connections(String host, String organization) {
        if (organization == null || !data.getAsJsonArray("organizations").contains(new JsonPrimitive(organization))) {
            return reply(404, "{\"error\":\"unknown organization\"}");
        }
        JsonObject url = new JsonObject();
        url.addProperty("url", host);
        url.addProperty("prio", 1);
        JsonArray urls = new JsonArray();
        urls.add(url);
        JsonObject result = new JsonObject();
        result.add("urls", urls);
        return reply(200, result.toString());
    }

    /**
     * Admin: the dispatch service's orders change. POST /admin/orders adds the posted order or
     * puts it in place of the one with its id; DELETE /admin/orders/<id> takes it away. Every
     * session's order views follow.
     */
    private MockResponse order(String method, HttpUrl url, String body) {
        synchronized (data) {
            JsonArray orders = data.getAsJsonArray("orders");
            JsonObject order = method.equals("DELETE") ? null : new Gson().fromJson(body, JsonObject.class);
            JsonElement id = order != null ? order.get("id") : new JsonPrimitive(Long.parseLong(url.pathSegments().get(2)));
            JsonObject was = find(orders, "id", id);
            if (was != null) orders.remove(was);
            if (order != null) orders.add(order);
            else if (was == null) return reply(404, "{\"error\":\"no such order\"}");
            ordersChanged();
        }
        return reply(200, "{}");
    }

    /**
     * Admin: the dispatch service moves an order ({"orderId":..} and the path's values): offers it
     * to a driver for some seconds or takes the offer back, sets its status, sends where its client
     * is, opens its client's chat, closes it with a status.
     */
    private MockResponse lifecycle(String path, JsonObject body) {
        synchronized (data) {
            JsonObject order = find(data.getAsJsonArray("orders"), "id", body.get("orderId"));
            if (order == null) return reply(404, "{\"error\":\"no such order\"}");
            JsonObject driver = order.has("driver") ? find(data.getAsJsonArray("drivers"), "identity", order.get("driver")) : null;
            JsonObject result = new JsonObject();
            result.add("orderId", order.get("id"));
            switch (path) {
                case "/admin/offer": {
                    driver = find(data.getAsJsonArray("drivers"), "identity", body.get("driver"));
                    if (driver == null) return reply(404, "{\"error\":\"no such driver\"}");
                    if (order.has("driver") || order.has("closed")) return reply(409, "{\"error\":\"the order is taken or closed\"}");
                    JsonObject offer = new JsonObject();
                    offer.addProperty("id", nextId());
                    offer.add("driver", body.get("driver"));
                    order.add("offer", offer);
                    JsonObject offered = order.deepCopy();
                    offered.remove("offer");
                    offered.add("offerId", offer.get("id"));
                    JsonObject params = new JsonObject();
                    params.add("orderId", order.get("id"));
                    params.add("order", offered);
                    result.add("offerId", offer.get("id"));
                    result.addProperty("sent", pushTo(driver, DriverSocket.push("Order.offer", params)));
                    long seconds = body.has("seconds") ? body.get("seconds").getAsLong() : 30;
                    CompletableFuture.delayedExecutor(seconds, TimeUnit.SECONDS).execute(() -> {
                        synchronized (data) {
                            if (offer.equals(order.get("offer"))) expire(order);
                        }
                    });
                    return reply(200, result.toString());
                }
                case "/admin/offer-expire":
                    if (!order.has("offer")) return reply(409, "{\"error\":\"the order is not offered\"}");
                    result.addProperty("sent", expire(order));
                    return reply(200, result.toString());
                case "/admin/status":
                    order.add("status", body.get("status"));
                    if (body.has("statusText")) order.add("statusText", body.get("statusText"));
                    ordersChanged();
                    result.add("status", order.get("status"));
                    return reply(200, result.toString());
                case "/admin/client-position": {
                    if (driver == null) return reply(409, "{\"error\":\"the order has no driver\"}");
                    JsonObject params = new JsonObject();
                    params.add("orderId", order.get("id"));
                    params.add("latitude", body.get("latitude"));
                    params.add("longitude", body.get("longitude"));
                    params.addProperty("timestamp", OffsetDateTime.now().truncatedTo(ChronoUnit.MILLIS).toString());
                    result.addProperty("sent", pushTo(driver, DriverSocket.push("Order.client.position", params)));
                    return reply(200, result.toString());
                }
                case "/admin/chat-join":
                    if (driver == null) return reply(409, "{\"error\":\"the order has no driver\"}");
                    result.addProperty("sent", chatJoin(order));
                    return reply(200, result.toString());
                default: // /admin/close
                    if (order.has("closed")) return reply(409, "{\"error\":\"the order is closed\"}");
                    int status = body.has("status") ? body.get("status").getAsInt() : 6;
                    result.addProperty("status", status);
                    result.addProperty("sent", close(order, status));
                    return reply(200, result.toString());
            }
        }
    }

    /** The order's offer is withdrawn; its driver's sessions are told. Called with the data locked. */
    private int expire(JsonObject order) {
        JsonObject offer = order.remove("offer").getAsJsonObject();
        JsonObject params = new JsonObject();
        params.add("orderId", order.get("id"));
        params.add("offerId", offer.get("id"));
        return pushTo(find(data.getAsJsonArray("drivers"), "identity", offer.get("driver")), DriverSocket.push("Order.offer.expired", params));
    }

    /**
     * The order is closed with the status: it leaves every view and its driver is told
     * (Order.closed). Called with the data locked.
     */
    int close(JsonObject order, int status) {
        order.addProperty("status", status);
        order.addProperty("closed", true);
        order.remove("offer");
        ordersChanged();
        if (!order.has("driver")) return 0;
        JsonObject params = new JsonObject();
        params.add("orderId", order.get("id"));
        params.addProperty("status", status);
        return pushTo(find(data.getAsJsonArray("drivers"), "identity", order.get("driver")), DriverSocket.push("Order.closed", params));
    }

    /**
     * The client of the order opens its chat: its driver is told the chat's path (Chat.join).
     * Called with the data locked.
     */
    int chatJoin(JsonObject order) {
        order.addProperty("isChatJoined", true);
        ordersChanged();
        JsonObject params = new JsonObject();
        params.add("orderId", order.get("id"));
        params.addProperty("chatUrl", "/chat/" + order.get("id").getAsLong());
        return pushTo(find(data.getAsJsonArray("drivers"), "identity", order.get("driver")), DriverSocket.push("Chat.join", params));
    }

    /** The orders changed: every open session's order views follow. Called with the data locked. */
    void ordersChanged() {
        for (DriverSocket socket : openSockets()) socket.ordersChanged();
    }

    /** Admin: sends the posted push ({"method":..,"params":..}) to every open driver session. */
    private MockResponse push(String json) {
        JsonObject push = new Gson().fromJson(json, JsonObject.class);
        int sent = 0;
        for (DriverSocket socket : openSockets()) {
            if (socket.send(push)) sent++;
        }
        return reply(200, "{\"sent\":" + sent + "}");
    }

    /** Admin: drops every open driver session, as a lost connection would. */
    private MockResponse drop() {
        List<DriverSocket> open = openSockets();
        for (DriverSocket socket : open) {
            socket.drop();
        }
        return reply(200, "{\"dropped\":" + open.size() + "}");
    }

    /** Sends a push to the open sessions the driver signed in; gives how many got it. */
    int pushTo(JsonObject driver, JsonObject push) {
        int sent = 0;
        for (DriverSocket socket : openSockets()) {
            if (socket.signedIn(driver) && socket.send(push)) sent++;
        }
        return sent;
    }

    private List<DriverSocket> openSockets() {
        synchronized (sockets) {
            sockets.removeIf(DriverSocket::isClosed);
            return new ArrayList<>(sockets);
        }
    }

    /**
     * The driver whose identity signed a request: authentication is "hmac <identity>:<rand>:<signature>",
     * the Base64 HMAC-SHA256 of one of the texts + date + rand, with the driver's Base64 secret as the key.
     */
    JsonObject signer(String authentication, String date, String... texts) {
        if (authentication == null || date == null) return null;
        String[] parts = authentication.replaceFirst("^hmac ", "").split(":");
        if (parts.length != 3) return null;
        JsonObject driver = find(data.getAsJsonArray("drivers"), "identity", new JsonPrimitive(parts[0]));
        if (driver == null) return null;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Base64.getDecoder().decode(driver.get("secret").getAsString()), "HmacSHA256"));
            for (String text : texts) {
                byte[] expected = mac.doFinal((text + date + parts[1]).getBytes(StandardCharsets.UTF_8));
                if (Base64.getEncoder().encodeToString(expected).equals(parts[2])) return driver;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** The first object of the array whose field has the value. */
    static JsonObject find(JsonArray array, String field, JsonElement value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().has(field) && element.getAsJsonObject().get(field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether two phone numbers have the same digits. */
    static boolean samePhone(String a, String b) {
        String digits = a.replaceAll("\\D", "");
        return !digits.isEmpty() && digits.equals(b.replaceAll("\\D", ""));
    }

    /** A new number for a transfer, bill, balance operation, registration or driver. */
    long nextId() {
        return ids.incrementAndGet();
    }

    static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    /** A request the server turns down with an error code and message. */
    static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static List<String> strings(JsonArray array) {
        List<String> values = new ArrayList<>();
        if (array != null) array.forEach(value -> values.add(value.getAsString()));
        return values;
    }

    static MockResponse reply(int status, String json) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
    }

    @Override
    public void close() {
        for (MockWebServer server : servers) {
            try {
                server.shutdown();
            } catch (IOException ignored) {
                // already stopped
            }
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in dispatch service on 127.0.0.1 ports 8283 and 3443");
    }
}
