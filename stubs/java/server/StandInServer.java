// Stand-in for the dispatch service (the maker's central server and dispatch server, which can't be
// had here): a small HTTPS server on loopback that keeps its state in stubs/server-data.json and
// computes its answers from that state and from what the app sends.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer implements Closeable {
    /** The ports of the central origins in AppConstants.serverUrls. */
    public static final int[] PORTS = {8283, 3443};

    private final JsonObject data;
    private final List<HttpsServer> servers = new ArrayList<>();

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
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        for (int port : PORTS) {
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/api/central/connections", this::connections);
            servers.add(server);
        }
    }

    /** Starts on the default files: the data file beside this folder and the built certificate. */
    public static StandInServer start() throws Exception {
        StandInServer server = new StandInServer("stubs/server-data.json", "target/stand-in-tls.p12");
        for (HttpsServer https : server.servers) {
            https.start();
        }
        return server;
    }

    /**
     * The dispatch servers of an organization: this server itself, under the address it was
     * reached at, for an organization the data file knows; 404 for any other.
     */
    private void connections(HttpExchange exchange) throws IOException {
        String organization = query(exchange).get("package");
        if (organization == null || !data.getAsJsonArray("organizations").contains(new JsonPrimitive(organization))) {
            reply(exchange, 404, "{\"error\":\"unknown organization\"}");
            return;
        }
        JsonObject url = new JsonObject();
        url.addProperty("url", exchange.getRequestHeaders().getFirst("Host"));
        url.addProperty("prio", 1);
        JsonArray urls = new JsonArray();
        urls.add(url);
        JsonObject result = new JsonObject();
        result.add("urls", urls);
        reply(exchange, 200, result.toString());
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        for (HttpsServer server : servers) {
            server.stop(0);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in dispatch service on 127.0.0.1 ports 8283 and 3443");
    }
}
