// Stand-in for one driver session on the dispatch service's websocket: requests come as gzip JSON
// {"id":..,"method":..,"params":..}; replies and pushes go back the same way. Answers are computed
// from the signed-in driver's entry in the server's data, which the requests change.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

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
    /** Transfers begun in this session and not confirmed yet, by their number. */
    private final Map<Long, JsonObject> transfers = new HashMap<>();
    /** The order views this session applied, with the filter each was applied with (or null). */
    private final Map<String, JsonObject> views = new HashMap<>();
    /** What each view's channels show, as last sent: by view, by channel, the orders by id. */
    private final Map<String, List<Map<Long, JsonObject>>> shown = new HashMap<>();
    /** The driver's last position (Location.send), latitude and longitude; null until one comes. */
    private double[] position;
    /** Whether this session has been told where its driver stands. */
    private boolean standTold;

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
        List<JsonObject> pushes = new ArrayList<>();
        if (method.equals("Session.auth")) {
            synchronized (server.data) {
                driver = server.signer(params.has("Authentication") ? params.get("Authentication").getAsString() : null,
                        params.has("Date") ? params.get("Date").getAsString() : null, "Session.auth");
            }
            if (driver == null) {
                reply.add("error", StandInServer.error(-10001, "invalid identity"));
            } else {
                reply.add("result", new JsonObject());
                // The session's settings come with it, none changed since the driver's last one: his
                // order mode and the dispatch's settings for him (none for a driver without them).
                JsonObject configs = new JsonObject();
                configs.addProperty("newParameters", false);
                for (String field : new String[]{"orderMode", "configs"}) if (driver.has(field)) configs.add(field, driver.get(field).deepCopy());
                pushes.add(push("Session.configs", configs));
                // A driver with an active plan is told of it on signing in, as on activation.
                if (driver.has("activePlan") && !driver.get("activePlan").isJsonNull()) {
                    JsonObject push = new JsonObject();
                    push.add("activationInfo", driver.get("activationInfo").deepCopy());
                    pushes.add(push("PritaRex.activated", push));
                }
            }
        } else if (driver == null) {
            reply.add("error", StandInServer.error(-10002, "not authorized"));
        } else {
            try {
                synchronized (server.data) {
                    reply.add("result", call(method, params, pushes));
                }
            } catch (StandInServer.Refusal e) {
                reply.add("error", StandInServer.error(e.code, e.getMessage()));
            }
        }
        send(reply);
        pushes.forEach(this::send);
    }

    /** The result of one of the signed-in driver's requests; pushes to send after the reply go in pushes. */
    private JsonElement call(String method, JsonObject params, List<JsonObject> pushes) throws StandInServer.Refusal {
        JsonObject result = new JsonObject();
        if (DRIVER_VALUES.containsKey(method)) {
            result.add(DRIVER_VALUES.get(method), driver.get(DRIVER_VALUES.get(method)).deepCopy());
            return result;
        }
        switch (method) {
            case "PritaRex.list": {
                JsonArray plans = new JsonArray();
                for (JsonElement element : server.data.getAsJsonArray("plans")) {
                    JsonObject plan = element.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"id", "name", "description"}) item.add(field, plan.get(field));
                    item.addProperty("active", plan.get("id").equals(driver.get("activePlan")));
                    plans.add(item);
                }
                result.add("plans", plans);
                return result;
            }
            case "PritaRex.activate": {
                JsonObject plan = StandInServer.find(server.data.getAsJsonArray("plans"), "id", params.get("planId"));
                if (plan == null) throw new StandInServer.Refusal(-100404, "no such plan");
                JsonObject info = new JsonObject();
                info.add("returnTripEnabled", plan.get("returnTripEnabled"));
                driver.add("activePlan", plan.get("id"));
                driver.add("activationInfo", info);
                JsonObject push = new JsonObject();
                push.add("activationInfo", info.deepCopy());
                pushes.add(push("PritaRex.activated", push));
                return result;
            }
            case "Orders.getTariffs":
                result.add("tariffs", server.data.getAsJsonArray("tariffs").deepCopy());
                return result;
            case "Orders.startFreeRide": {
                JsonObject tariff = StandInServer.find(server.data.getAsJsonArray("tariffs"), "id", params.get("tariffId"));
                if (tariff == null) throw new StandInServer.Refusal(-100404, "no such tariff");
                JsonObject ride = new JsonObject();
                ride.add("tariffId", tariff.get("id"));
                ride.addProperty("started", OffsetDateTime.now().toString());
                driver.add("freeRide", ride);
                return result;
            }
            case "ReturnTrip.set":
            case "ReturnTrip.reset": {
                driver.add("address", method.equals("ReturnTrip.set") ? params.get("address") : JsonNull.INSTANCE);
                JsonObject push = new JsonObject();
                push.add("address", driver.get("address").deepCopy());
                pushes.add(push("ReturnTrip.updated", push));
                return result;
            }
            case "AutoOffer.mute":
                driver.addProperty("autoOfferMuted", true);
                return result;
            case "Payment.transfer.begin": {
                String recipient = params.get("recipient").getAsString();
                double amount = params.get("amount").getAsDouble();
                JsonObject to = null;
                for (JsonElement element : server.data.getAsJsonArray("drivers")) {
                    JsonObject candidate = element.getAsJsonObject();
                    if (candidate != driver && (recipient.equals(candidate.get("callsign").getAsString())
                            || recipient.equals(candidate.get("id").getAsString())
                            || StandInServer.samePhone(recipient, candidate.get("phone").getAsString()))) {
                        to = candidate;
                    }
                }
                if (to == null) throw new StandInServer.Refusal(-100504, "no such driver");
                if (amount <= 0) throw new StandInServer.Refusal(-100400, "the amount must be positive");
                if (amount > driver.get("balance").getAsDouble()) throw new StandInServer.Refusal(-100402, "not enough money");
                long transferId = server.nextId();
                JsonObject transfer = new JsonObject();
                transfer.add("to", to);
                transfer.addProperty("amount", amount);
                transfers.put(transferId, transfer);
                JsonObject who = new JsonObject();
                who.add("name", to.get("name"));
                who.add("callsign", to.get("callsign"));
                result.add("recipient", who);
                result.addProperty("amount", amount);
                result.addProperty("transferId", transferId);
                return result;
            }
            case "Payment.transfer.confirm": {
                JsonObject transfer = transfers.remove(params.get("transferId").getAsLong());
                if (transfer == null) throw new StandInServer.Refusal(-100404, "no such transfer");
                double amount = transfer.get("amount").getAsDouble();
                if (amount > driver.get("balance").getAsDouble()) throw new StandInServer.Refusal(-100402, "not enough money");
                JsonObject to = transfer.getAsJsonObject("to");
                driver.addProperty("balance", driver.get("balance").getAsDouble() - amount);
                to.addProperty("balance", to.get("balance").getAsDouble() + amount);
                transaction(driver, -amount, "Transfer to " + to.get("callsign").getAsString());
                transaction(to, amount, "Transfer from " + driver.get("callsign").getAsString());
                server.pushTo(driver, push("Account.update", new JsonObject()));
                server.pushTo(to, push("Account.update", new JsonObject()));
                return result;
            }
            case "Payment.qiwi.bill": {
                String phone = params.get("phone").getAsString();
                double amount = params.get("amount").getAsDouble();
                if (!phone.matches("\\d{10,15}")) throw new StandInServer.Refusal(-100400, "wrong phone number");
                if (amount <= 0) throw new StandInServer.Refusal(-100400, "the amount must be positive");
                JsonObject bill = new JsonObject();
                bill.addProperty("billId", "qiwi-" + server.nextId());
                bill.addProperty("phone", phone);
                bill.addProperty("amount", amount);
                bill.addProperty("paid", false);
                if (!driver.has("bills")) driver.add("bills", new JsonArray());
                driver.getAsJsonArray("bills").add(bill);
                result.add("billId", bill.get("billId"));
                return result;
            }
            case "Car.options.set": {
                JsonObject option = StandInServer.find(driver.getAsJsonArray("options"), "id", params.get("id"));
                if (option == null) throw new StandInServer.Refusal(-100404, "no such option");
                if (option.get("locked").getAsBoolean()) throw new StandInServer.Refusal(-100403, "the option " + option.get("name").getAsString() + " is locked");
                option.add("enabled", params.get("enabled"));
                result.add("options", driver.getAsJsonArray("options").deepCopy());
                return result;
            }
            case "TaxiStands.get":
                result.add("stands", server.data.getAsJsonArray("stands").deepCopy());
                return result;
            case "CarFleet.news": {
                List<JsonObject> news = new ArrayList<>();
                server.data.getAsJsonArray("news").forEach(item -> news.add(item.getAsJsonObject()));
                news.sort(Comparator.comparingLong((JsonObject item) -> item.get("id").getAsLong()).reversed());
                JsonArray latest = new JsonArray();
                news.stream().limit(params.get("limit").getAsInt()).forEach(item -> latest.add(item.deepCopy()));
                return latest;
            }
            case "Location.send":
                position = new double[]{params.get("latitude").getAsDouble(), params.get("longitude").getAsDouble()};
                stand(position[0], position[1], pushes);
                // The orders' distances follow the driver.
                changes(pushes);
                return result;
            case "Order.view.apply": {
                // Applied again, the view takes the new filter and is sent whole.
                String view = params.get("view").getAsString();
                views.put(view, params.has("filter") ? params.getAsJsonObject("filter") : null);
                shown.put(view, new ArrayList<>(List.of(new HashMap<>(), new HashMap<>(), new HashMap<>())));
                for (int channel = 0; channel < 3; channel++) pushes.add(orders(view, channel));
                return result;
            }
            case "Order.view.unapply":
                views.remove(params.get("view").getAsString());
                shown.remove(params.get("view").getAsString());
                return result;
            case "AutoOffer.setMaxRadius": {
                // Offers come from as far as the active filter's distance of the current orders, or from anywhere.
                JsonObject filter = views.get("driver.current");
                driver.add("maxRadius", filter != null && filter.has("distance") ? filter.get("distance") : JsonNull.INSTANCE);
                return result;
            }
            case "App.registerFcm":
                // Kept for the pushes to this driver's device.
                driver.add("pushToken", params.get("token"));
                return result;
            case "Driver.validatePin": {
                JsonObject owner = StandInServer.find(server.data.getAsJsonArray("drivers"), "id", params.get("driverId"));
                if (owner == null) throw new StandInServer.Refusal(-100504, "no such driver");
                if (!owner.has("pin") || !owner.get("pin").getAsString().equals(params.get("pin").getAsString())) {
                    throw new StandInServer.Refusal(-10010, "wrong PIN");
                }
                return result;
            }
            case "Order.tryTake": {
                JsonObject order = order(params.get("orderId"));
                if (order.has("closed")) throw new StandInServer.Refusal(-100410, "the order is closed");
                if (order.has("driver")) throw new StandInServer.Refusal(-100409, "the order is taken");
                if (order.has("offer") && !order.getAsJsonObject("offer").get("driver").equals(driver.get("identity"))) {
                    throw new StandInServer.Refusal(-100409, "the order is offered to another driver");
                }
                take(order);
                return result;
            }
            case "Order.offer.accept":
            case "Order.offer.decline": {
                JsonObject order = null;
                for (JsonElement element : server.data.getAsJsonArray("orders")) {
                    JsonObject offer = element.getAsJsonObject().getAsJsonObject("offer");
                    if (offer != null && offer.get("id").equals(params.get("offerId"))) order = element.getAsJsonObject();
                }
                if (order == null) throw new StandInServer.Refusal(-100404, "no such offer");
                if (!order.getAsJsonObject("offer").get("driver").equals(driver.get("identity"))) {
                    throw new StandInServer.Refusal(-100403, "the offer is not yours");
                }
                order.remove("offer");
                if (method.equals("Order.offer.accept")) take(order);
                return result;
            }
            case "Order.complete": {
                JsonObject order = mine(params.get("orderId"), true);
                // A completion sent again (kept while offline) finds the order completed already.
                if (!order.has("completion")) {
                    JsonObject completion = params.deepCopy();
                    completion.remove("orderId");
                    if (!completion.has("date")) completion.addProperty("date", OffsetDateTime.now().toString());
                    order.add("completion", completion);
                    server.close(order, 5);
                }
                result.add("orderId", order.get("id"));
                return result;
            }
            case "Order.editRoute": {
                JsonObject order = mine(params.get("orderId"), false);
                JsonObject details = new JsonObject();
                details.add("route", params.get("route"));
                order.add("details", details);
                server.ordersChanged();
                result.add("orderId", order.get("id"));
                result.add("route", params.get("route"));
                return result;
            }
            case "Order.lateArrival": {
                JsonObject order = mine(params.get("orderId"), false);
                order.add("lateMinutes", params.get("minutes"));
                result.add("orderId", order.get("id"));
                result.add("minutes", params.get("minutes"));
                return result;
            }
            case "Order.tariffForQuanetro": {
                JsonObject order = mine(params.get("orderId"), false);
                JsonObject tariff = StandInServer.find(server.data.getAsJsonArray("tariffs"), "name", order.get("tariff"));
                if (tariff == null) throw new StandInServer.Refusal(-100404, "no such tariff");
                result.add("orderId", order.get("id"));
                result.add("tariff", tariff.deepCopy());
                // The dispatch counts by another tariff only where the order names one.
                if (order.has("serverTariff")) {
                    result.add("serverTariff", StandInServer.find(server.data.getAsJsonArray("tariffs"), "name", order.get("serverTariff")));
                }
                return result;
            }
            case "Tariff.getGeometry": {
                JsonObject tariff = StandInServer.find(server.data.getAsJsonArray("tariffs"), "id", params.get("tariffId"));
                if (tariff == null) throw new StandInServer.Refusal(-100404, "no such tariff");
                result.add("tariffId", tariff.get("id"));
                result.add("geometry", tariff.get("geometry").deepCopy());
                return result;
            }
            case "Address.findAddress": {
                // The addresses of the data's routes and stands that hold the text, in any case.
                String query = params.get("query").getAsString().toLowerCase(Locale.ROOT);
                Set<String> found = new LinkedHashSet<>();
                for (JsonElement order : server.data.getAsJsonArray("orders")) {
                    for (JsonElement point : order.getAsJsonObject().getAsJsonArray("route")) {
                        found.add(point.getAsJsonObject().get("address").getAsString());
                    }
                }
                for (JsonElement stand : server.data.getAsJsonArray("stands")) {
                    found.add(stand.getAsJsonObject().get("name").getAsString());
                }
                JsonArray addresses = new JsonArray();
                for (String address : found) {
                    if (!address.toLowerCase(Locale.ROOT).contains(query)) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("formatted", address);
                    addresses.add(item);
                }
                return addresses;
            }
            case "Order.chat":
                // The client's side of the chat opens and the driver is told where it is.
                server.chatJoin(mine(params.get("orderId"), false));
                return result;
            default:
                throw new StandInServer.Refusal(-32601, "unknown method " + method);
        }
    }

    /** One of the data's orders, open or closed; refused when there is none. */
    private JsonObject order(JsonElement id) throws StandInServer.Refusal {
        JsonObject order = StandInServer.find(server.data.getAsJsonArray("orders"), "id", id);
        if (order == null) throw new StandInServer.Refusal(-100404, "no such order");
        return order;
    }

    /** The driver's own order; a closed one only where closed ones are allowed. */
    private JsonObject mine(JsonElement id, boolean closed) throws StandInServer.Refusal {
        JsonObject order = order(id);
        if (!order.has("driver") || !order.get("driver").equals(driver.get("identity"))) {
            throw new StandInServer.Refusal(-100403, "the order is not yours");
        }
        if (!closed && order.has("closed")) throw new StandInServer.Refusal(-100410, "the order is closed");
        return order;
    }

    /** The driver takes the order: it becomes his current order (status 2) and leaves the others' views. */
    private void take(JsonObject order) {
        order.add("driver", driver.get("identity"));
        order.addProperty("status", 2);
        // The driver's order carries its route as addresses, which the driver may edit.
        if (!order.has("details")) {
            JsonArray route = new JsonArray();
            for (JsonElement point : order.getAsJsonArray("route")) {
                JsonObject address = new JsonObject();
                address.add("formatted", point.getAsJsonObject().get("address"));
                route.add(address);
            }
            JsonObject details = new JsonObject();
            details.add("route", route);
            order.add("details", details);
        }
        order.remove("offer");
        server.ordersChanged();
    }

    /**
     * The driver joins the end of the queue of the stand whose area holds his position and leaves
     * it outside. The session is told his place on its first position and on each change, with the
     * channels of its order views that depend on the stand.
     */
    private void stand(double latitude, double longitude, List<JsonObject> pushes) {
        JsonArray stands = server.data.getAsJsonArray("stands");
        JsonObject at = null;
        for (JsonElement stand : stands) {
            if (inside(stand.getAsJsonObject().getAsJsonObject("polygon"), latitude, longitude)) at = stand.getAsJsonObject();
        }
        JsonElement was = driver.has("standId") ? driver.get("standId") : JsonNull.INSTANCE;
        boolean moved = !was.equals(at == null ? JsonNull.INSTANCE : at.get("id"));
        if (!moved && standTold) return;
        if (moved) {
            JsonObject left = StandInServer.find(stands, "id", was);
            if (left != null) left.addProperty("queueSize", left.get("queueSize").getAsInt() - 1);
            if (at != null) {
                at.addProperty("queueSize", at.get("queueSize").getAsInt() + 1);
                driver.add("standPosition", at.get("queueSize"));
            }
            driver.add("standId", at == null ? JsonNull.INSTANCE : at.get("id"));
        }
        standTold = true;
        if (at == null) {
            pushes.add(push("TaxiStands.positionGone", new JsonObject()));
        } else {
            JsonObject place = new JsonObject();
            place.add("standId", at.get("id"));
            place.add("position", driver.get("standPosition"));
            place.add("queueSize", at.get("queueSize"));
            pushes.add(push("TaxiStands.positionBecome", place));
        }
        if (moved) {
            for (String view : views.keySet()) {
                pushes.add(orders(view, 1));
                pushes.add(orders(view, 2));
            }
        }
    }

    /** Whether a point is inside a GeoJSON polygon's outer ring, [[[lon,lat],..]]. */
    private static boolean inside(JsonObject polygon, double latitude, double longitude) {
        JsonArray ring = polygon.getAsJsonArray("coordinates").get(0).getAsJsonArray();
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double xi = ring.get(i).getAsJsonArray().get(0).getAsDouble(), yi = ring.get(i).getAsJsonArray().get(1).getAsDouble();
            double xj = ring.get(j).getAsJsonArray().get(0).getAsDouble(), yj = ring.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > latitude) != (yj > latitude) && longitude < (xj - xi) * (latitude - yi) / (yj - yi) + xi) inside = !inside;
        }
        return inside;
    }

    /**
     * A view's channel as a whole: the orders away from the stands in 0, those of the stand the
     * driver queues at in 1, those of the other stands in 2.
     */
    private JsonObject orders(String view, int channel) {
        Map<Long, JsonObject> now = visible(view, channel);
        shown.get(view).set(channel, now);
        JsonArray orders = new JsonArray();
        now.values().forEach(orders::add);
        JsonObject params = new JsonObject();
        params.addProperty("view", view);
        params.addProperty("channel", channel);
        params.add("orders", orders);
        return push("Order.view.initialized", params);
    }

    /** The orders of a view's channel that pass its filter, by id, with their distance from the driver. */
    private Map<Long, JsonObject> visible(String view, int channel) {
        JsonObject filter = views.get(view);
        Map<Long, JsonObject> orders = new LinkedHashMap<>();
        for (JsonElement element : server.data.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject().deepCopy();
            // A taken order is only its driver's, his current one; closed orders are no one's.
            boolean mine = order.has("driver") && order.get("driver").equals(driver.get("identity"));
            if (order.has("closed") || order.has("driver") && !mine) continue;
            int of = mine || !order.has("standId") ? 0 : order.get("standId").equals(driver.get("standId")) ? 1 : 2;
            JsonObject pickup = order.getAsJsonArray("route").get(0).getAsJsonObject();
            if (position != null) {
                double km = kilometres(position[0], position[1], pickup.get("latitude").getAsDouble(), pickup.get("longitude").getAsDouble());
                order.addProperty("distance", Math.round(km * 10) / 10.0);
            }
            if (of == channel && (mine || passes(order, filter))) orders.put(order.get("id").getAsLong(), order);
        }
        return orders;
    }

    /**
     * Whether an order passes a view's filter: it costs at least the filter's cost, is paid the
     * filter's way (cash, or otherwise), and its pickup is within the filter's distance of the
     * driver (when his position is known).
     */
    private static boolean passes(JsonObject order, JsonObject filter) {
        if (filter == null) return true;
        if (filter.has("cost") && (!order.has("cost") || order.get("cost").getAsDouble() < filter.get("cost").getAsDouble())) return false;
        if (filter.has("paymentType") && "cash".equals(filter.get("paymentType").getAsString()) != (order.get("paymentType").getAsInt() == 1)) return false;
        return !filter.has("distance") || !order.has("distance") || order.get("distance").getAsDouble() <= filter.get("distance").getAsDouble();
    }

    /** The great-circle distance between two points, in kilometres. */
    private static double kilometres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /**
     * Each applied view's channels as they are now against what was last sent: the orders that
     * came, changed or left go out as Order.view.updated.
     */
    private void changes(List<JsonObject> pushes) {
        for (String view : views.keySet()) {
            for (int channel = 0; channel < 3; channel++) {
                Map<Long, JsonObject> was = shown.get(view).get(channel), now = visible(view, channel);
                JsonArray added = new JsonArray(), updated = new JsonArray(), removed = new JsonArray();
                now.forEach((id, order) -> {
                    if (!was.containsKey(id)) added.add(order);
                    else if (!was.get(id).equals(order)) updated.add(order);
                });
                was.keySet().stream().filter(id -> !now.containsKey(id)).forEach(removed::add);
                shown.get(view).set(channel, now);
                if (added.isEmpty() && updated.isEmpty() && removed.isEmpty()) continue;
                JsonObject params = new JsonObject();
                params.addProperty("view", view);
                params.addProperty("channel", channel);
                params.add("added", added);
                params.add("updated", updated);
                params.add("removed", removed);
                pushes.add(push("Order.view.updated", params));
            }
        }
    }

    /** The server's orders changed: the session's views follow. Called with the data locked. */
    void ordersChanged() {
        if (driver == null) return;
        List<JsonObject> pushes = new ArrayList<>();
        changes(pushes);
        pushes.forEach(this::send);
    }

    /** Adds a balance operation, dated now, to the driver's list. */
    private void transaction(JsonObject owner, double amount, String comment) {
        JsonObject row = new JsonObject();
        row.addProperty("id", server.nextId());
        row.addProperty("date", LocalDateTime.now().withNano(0).toString());
        row.addProperty("amount", amount);
        row.addProperty("comment", comment);
        owner.getAsJsonArray("transactions").add(row);
    }

    static JsonObject push(String method, JsonObject params) {
        JsonObject push = new JsonObject();
        push.addProperty("method", method);
        push.add("params", params);
        return push;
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

    boolean signedIn(JsonObject someone) {
        return driver == someone;
    }

    void drop() {
        closed = true;
        socket.close(1001, "going away");
    }
}
