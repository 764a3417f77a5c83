// Part of the stand-in dispatch service: the driver app's REST API under /api/driver-app/1.0/
// (sign-in, registration with its fleets and car lists, the car, order history, balance operations
// and hitchhike tickets), on the server's data.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class DriverRest {
    /** How many times a registration's code may be sent again. */
    private static final int MAX_RESENDS = 3;

    private static final String API = "/api/driver-app/1.0/";

    private final StandInServer server;
    /** Registrations sent and not confirmed yet, by their session key. */
    private final Map<String, JsonObject> registrations = new HashMap<>();

    DriverRest(StandInServer server) {
        this.server = server;
    }

    /** Answers a request under API; the server's data is locked while it runs. */
    MockResponse answer(RecordedRequest request, HttpUrl url) {
        String path = url.encodedPath().substring(API.length());
        JsonObject result = new JsonObject();
        try {
            switch (request.getMethod() + " " + path) {
                case "GET countries":
                    result.add("countries", server.data.getAsJsonArray("countries").deepCopy());
                    return StandInServer.reply(200, result.toString());
                case "POST driver/login": {
                    JsonObject driver = byPhone(url.queryParameter("phone"));
                    checkCode(url.queryParameter("code"));
                    for (String field : new String[]{"identity", "owner", "secret"}) result.add(field, driver.get(field));
                    return ok(result);
                }
                case "POST driver/login/call": {
                    JsonObject driver = byPhone(url.queryParameter("phone"));
                    String type = url.queryParameter("type");
                    if (!"sms".equals(type) && !"voice".equals(type)) throw new StandInServer.Refusal(-100400, "unknown code delivery " + type);
                    driver.addProperty("codeSentBy", type);
                    return StandInServer.reply(200, "{}");
                }
                case "GET fleets":
                    return StandInServer.reply(200, server.data.getAsJsonArray("fleets").toString());
                case "GET registration/list": {
                    // The list of that type; with a parent, only its rows (the models of a brand).
                    JsonArray list = server.data.getAsJsonObject("registrationLists").getAsJsonArray(url.queryParameter("type"));
                    if (list == null) throw new StandInServer.Refusal(-100404, "no such list");
                    String parent = url.queryParameter("parent");
                    JsonArray rows = new JsonArray();
                    for (JsonElement row : list) {
                        JsonElement of = row.getAsJsonObject().get("parent");
                        if (parent == null || of != null && of.getAsString().equals(parent)) rows.add(row);
                    }
                    return StandInServer.reply(200, rows.toString());
                }
                case "POST driver/init": {
                    JsonObject state = new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
                    if (StandInServer.find(server.data.getAsJsonArray("fleets"), "fleetId", state.get("fleetId")) == null) {
                        throw new StandInServer.Refusal(-100404, "no such fleet");
                    }
                    String phone = state.has("phone") ? state.get("phone").getAsString() : "";
                    if (phone.replaceAll("\\D", "").isEmpty()) throw new StandInServer.Refusal(-100400, "no phone number");
                    for (JsonElement driver : server.data.getAsJsonArray("drivers")) {
                        if (StandInServer.samePhone(phone, driver.getAsJsonObject().get("phone").getAsString())) {
                            throw new StandInServer.Refusal(-100409, "a driver with this phone is already registered");
                        }
                    }
                    String id = "reg-" + server.nextId();
                    registrations.put(id, state);
                    result.addProperty("id", id);
                    return ok(result);
                }
                case "POST driver/init/confirm": {
                    JsonObject state = registration(url.queryParameter("session_key"));
                    checkCode(url.queryParameter("code"));
                    registrations.remove(url.queryParameter("session_key"));
                    JsonObject driver = newDriver(state);
                    server.data.getAsJsonArray("drivers").add(driver);
                    result.add("identity", driver.get("identity"));
                    result.add("secret", driver.get("secret"));
                    return ok(result);
                }
                case "POST driver/init/resubmit": {
                    JsonObject state = registration(url.queryParameter("session_key"));
                    int resent = state.has("resent") ? state.get("resent").getAsInt() : 0;
                    // A result tells the client that no more codes can be sent now: at most MAX_RESENDS per registration.
                    if (resent >= MAX_RESENDS) return ok(new JsonObject());
                    state.addProperty("resent", resent + 1);
                    state.addProperty("codeSentBy", url.queryParameter("type") == null ? "sms" : url.queryParameter("type"));
                    // Sent: neither an error nor a result.
                    return StandInServer.reply(200, "{}");
                }
                default:
                    break;
            }
            // The rest is signed: by the client's interceptor over the path, or by the callsign screen over the method and path.
            JsonObject driver = server.signer(request.getHeader("Authentication"), request.getHeader("Date"),
                    url.encodedPath(), request.getMethod() + url.encodedPath());
            if (driver == null) {
                result.add("error", StandInServer.error(-10001, "invalid identity"));
                return StandInServer.reply(401, result.toString());
            }
            switch (request.getMethod() + " " + path) {
                case "GET car":
                    if (!driver.has("car")) throw new StandInServer.Refusal(-100404, "no car");
                    return ok(driver.getAsJsonObject("car").deepCopy());
                case "POST inspection": {
                    // The six sides' photos, parts photo0 to photo5, each a JPEG; anything less is refused.
                    Map<String, byte[]> photos = new HashMap<>();
                    String boundary = MediaType.get(request.getHeader("Content-Type")).parameter("boundary");
                    try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
                        for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                            Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(part.headers().get("Content-Disposition"));
                            if (name.find()) photos.put(name.group(1), part.body().readByteArray());
                        }
                    }
                    for (int side = 0; side < 6; side++) {
                        byte[] photo = photos.get("photo" + side);
                        if (photo == null || photo.length < 2 || photo[0] != (byte) 0xFF || photo[1] != (byte) 0xD8) {
                            throw new StandInServer.Refusal(-100422, "no photo of side " + side);
                        }
                    }
                    driver.addProperty("inspectionPhotos", photos.size());
                    return ok(new JsonObject());
                }
                case "GET driver/find-driver": {
                    JsonObject found = StandInServer.find(server.data.getAsJsonArray("drivers"), "callsign",
                            new JsonPrimitive(String.valueOf(url.queryParameter("callsign"))));
                    if (found == null) throw new StandInServer.Refusal(-100504, "no driver with callsign " + url.queryParameter("callsign"));
                    result.add("id", found.get("id"));
                    return ok(result);
                }
                case "GET history/orders": {
                    JsonArray orders = new JsonArray();
                    for (JsonElement order : driver.getAsJsonArray("history")) {
                        String date = order.getAsJsonObject().get("date").getAsString();
                        if (within(date, url.queryParameter("from"), url.queryParameter("to"))) orders.add(order);
                    }
                    return page(orders, url);
                }
                case "GET money/transactions": {
                    // Newest first; replenishments are the operations above zero, withdrawals those below.
                    String type = url.queryParameter("type");
                    JsonArray all = driver.getAsJsonArray("transactions");
                    JsonArray rows = new JsonArray();
                    for (int i = all.size() - 1; i >= 0; i--) {
                        double amount = all.get(i).getAsJsonObject().get("amount").getAsDouble();
                        if ("replenishments".equals(type) ? amount > 0 : !"withdrawals".equals(type) || amount < 0) rows.add(all.get(i));
                    }
                    return page(rows, url);
                }
                case "GET prinono/tickets": {
                    JsonArray tickets = new JsonArray();
                    for (JsonElement element : prinono("tickets")) {
                        JsonObject ticket = element.getAsJsonObject();
                        if (ticket.get("status").getAsInt() == 0 && !driver.get("identity").equals(ticket.get("driver"))
                                && matches(ticket, "origin_id", url.queryParameter("origin_id"))
                                && matches(ticket, "destination_id", url.queryParameter("destination_id"))
                                && within(ticket.get("time").getAsString(), url.queryParameter("date_from"), url.queryParameter("date_to"))
                                && tagged(ticket.get("tags").getAsString(), url.queryParameter("tags"))) {
                            tickets.add(ticket);
                        }
                    }
                    return page(tickets, url);
                }
                case "GET prinono/tickets/history": {
                    JsonArray tickets = new JsonArray();
                    for (JsonElement ticket : prinono("tickets")) {
                        if (driver.get("identity").equals(ticket.getAsJsonObject().get("driver"))) tickets.add(ticket);
                    }
                    return page(tickets, url);
                }
                case "POST prinono/tickets": {
                    // The driver's new ticket, open, at the time the app sends as yyyy-MM-dd HH:mm.
                    JsonObject origin = address(url.queryParameter("origin_id"));
                    JsonObject destination = address(url.queryParameter("destination_id"));
                    String time = url.queryParameter("time");
                    if (time == null || !time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) throw new StandInServer.Refusal(-100400, "wrong time");
                    JsonObject ticket = new JsonObject();
                    ticket.addProperty("id", server.nextId());
                    ticket.add("client_id", driver.get("id"));
                    ticket.add("origin_id", origin.get("id"));
                    ticket.add("origin", origin.get("text"));
                    ticket.add("destination_id", destination.get("id"));
                    ticket.add("destination", destination.get("text"));
                    ticket.addProperty("time", time.replace(' ', 'T') + ":00");
                    for (String field : new String[]{"car", "cost", "tags", "comment"}) ticket.addProperty(field, url.queryParameter(field));
                    ticket.add("phone", driver.get("phone"));
                    ticket.addProperty("status", 0);
                    ticket.add("driver", driver.get("identity"));
                    prinono("tickets").add(ticket);
                    return StandInServer.reply(200, ticket.toString());
                }
                case "GET prinono/addresses": {
                    String query = url.queryParameter("query") == null ? "" : url.queryParameter("query").toLowerCase();
                    List<JsonObject> found = new ArrayList<>();
                    for (JsonElement address : prinono("addresses")) {
                        if (address.getAsJsonObject().get("text").getAsString().toLowerCase().contains(query)) found.add(address.getAsJsonObject());
                    }
                    // With the driver's position as a hint, the nearest come first.
                    if (url.queryParameter("lat") != null && url.queryParameter("lon") != null) {
                        double lat = Double.parseDouble(url.queryParameter("lat")), lon = Double.parseDouble(url.queryParameter("lon"));
                        found.sort(Comparator.comparingDouble(a -> Math.hypot(a.get("lat").getAsDouble() - lat, a.get("lon").getAsDouble() - lon)));
                    }
                    JsonArray addresses = new JsonArray();
                    found.forEach(addresses::add);
                    return StandInServer.reply(200, addresses.toString());
                }
                default:
                    // One ticket, prinono/tickets/<id>, and the driver's own ticket closed, prinono/tickets/<id>/close.
                    if (path.matches("prinono/tickets/\\d+(/close)?")) {
                        JsonObject ticket = StandInServer.find(prinono("tickets"), "id", new JsonPrimitive(Long.parseLong(path.split("/")[2])));
                        if (ticket == null) return StandInServer.reply(404, "{\"error\":\"no such ticket\"}");
                        if (request.getMethod().equals("GET")) return StandInServer.reply(200, ticket.toString());
                        if (!driver.get("identity").equals(ticket.get("driver"))) return StandInServer.reply(403, "{\"error\":\"the ticket is not yours\"}");
                        ticket.addProperty("status", 1);
                        return StandInServer.reply(200, "");
                    }
                    // One history order's route: history/orders/<id>/route.
                    if (path.matches("history/orders/\\d+/route")) {
                        JsonObject order = StandInServer.find(driver.getAsJsonArray("history"), "id", new JsonPrimitive(Long.parseLong(path.split("/")[2])));
                        if (order == null) throw new StandInServer.Refusal(-100404, "no such order");
                        return StandInServer.reply(200, order.get("route").toString());
                    }
                    return StandInServer.reply(404, "{\"error\":\"not found\"}");
            }
        } catch (StandInServer.Refusal e) {
            result = new JsonObject();
            result.add("error", StandInServer.error(e.code, e.getMessage()));
            return StandInServer.reply(200, result.toString());
        } catch (IOException e) {
            return StandInServer.reply(400, "{\"error\":\"unreadable body\"}");
        }
    }

    private static MockResponse ok(JsonObject result) {
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return StandInServer.reply(200, reply.toString());
    }

    /** The rows from offset on, at most limit of them. */
    private static MockResponse page(JsonArray rows, HttpUrl url) {
        int offset = Integer.parseInt(url.queryParameter("offset"));
        int limit = Integer.parseInt(url.queryParameter("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + limit; i++) page.add(rows.get(i));
        return StandInServer.reply(200, page.toString());
    }

    /** Whether an ISO date is within from and to, each left out when null. */
    private static boolean within(String date, String from, String to) {
        return (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
    }

    private static boolean matches(JsonObject ticket, String field, String value) {
        return value == null || ticket.get(field).getAsString().equals(value);
    }

    /** Whether the ticket's comma-separated tags hold one of the wanted ones (all tickets when none are wanted). */
    private static boolean tagged(String tags, String wanted) {
        if (wanted == null || wanted.isEmpty()) return true;
        for (String tag : wanted.split(",")) {
            if (("," + tags + ",").contains("," + tag + ",")) return true;
        }
        return false;
    }

    /** A hitchhike address by its id; a wrong one is refused. */
    private JsonObject address(String id) throws StandInServer.Refusal {
        JsonObject address = id == null ? null : StandInServer.find(prinono("addresses"), "id", new JsonPrimitive(Long.parseLong(id)));
        if (address == null) throw new StandInServer.Refusal(-100400, "no such address");
        return address;
    }

    private JsonArray prinono(String list) {
        return server.data.getAsJsonObject("prinono").getAsJsonArray(list);
    }

    private JsonObject byPhone(String phone) throws StandInServer.Refusal {
        for (JsonElement driver : server.data.getAsJsonArray("drivers")) {
            if (phone != null && StandInServer.samePhone(phone, driver.getAsJsonObject().get("phone").getAsString())) {
                return driver.getAsJsonObject();
            }
        }
        throw new StandInServer.Refusal(-100504, "no driver with this phone");
    }

    /** SMS and call codes are checked against the data file's smsCode. */
    private void checkCode(String code) throws StandInServer.Refusal {
        if (!server.data.get("smsCode").getAsString().equals(code)) throw new StandInServer.Refusal(-100401, "wrong code");
    }

    private JsonObject registration(String sessionKey) throws StandInServer.Refusal {
        JsonObject state = sessionKey == null ? null : registrations.get(sessionKey);
        if (state == null) throw new StandInServer.Refusal(-100404, "no such registration");
        return state;
    }

    /** A driver of the registration's fleet made from a confirmed registration, with a new identity, secret, id and callsign and an empty account. */
    private JsonObject newDriver(JsonObject state) {
        long id = 0;
        long callsign = 0;
        for (JsonElement driver : server.data.getAsJsonArray("drivers")) {
            id = Math.max(id, driver.getAsJsonObject().get("id").getAsLong());
            callsign = Math.max(callsign, driver.getAsJsonObject().get("callsign").getAsLong());
        }
        id++;
        byte[] secret = new byte[32];
        new SecureRandom().nextBytes(secret);
        JsonObject driver = new JsonObject();
        driver.addProperty("id", id);
        driver.addProperty("identity", "driver-" + id);
        driver.addProperty("secret", Base64.getEncoder().encodeToString(secret));
        driver.addProperty("callsign", String.valueOf(callsign + 1));
        driver.add("phone", state.get("phone"));
        driver.addProperty("name", (text(state, "firstName") + " " + text(state, "lastName")).trim());
        driver.add("owner", StandInServer.find(server.data.getAsJsonArray("fleets"), "fleetId", state.get("fleetId")).get("name"));
        driver.addProperty("balance", 0.0);
        driver.add("options", new JsonArray());
        JsonObject info = new JsonObject();
        info.addProperty("returnTripEnabled", false);
        driver.add("activationInfo", info);
        driver.add("address", JsonNull.INSTANCE);
        JsonObject car = new JsonObject();
        car.add("brandName", state.get("carBrand"));
        car.add("modelName", state.get("carModel"));
        car.add("colorName", state.get("carColor"));
        car.add("regnum", state.get("carNumber"));
        driver.add("car", car);
        driver.add("history", new JsonArray());
        driver.add("transactions", new JsonArray());
        return driver;
    }

    private static String text(JsonObject state, String field) {
        return state.has(field) && !state.get(field).isJsonNull() ? state.get(field).getAsString() : "";
    }
}
