// Stand-in for one order chat on the dispatch service's chat websocket (/chat/<order id>, text
// JSON {"method":..,"id":..,"params":..}): the chat's messages live in the server's data.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;

import okhttp3.Response;
import okhttp3.WebSocket;

final class ChatSocket extends StandInSocket {
    private final JsonArray messages;
    private volatile WebSocket socket;

    ChatSocket(JsonArray messages) {
        this.messages = messages;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        JsonObject params = new JsonObject();
        synchronized (messages) {
            params.add("messages", messages.deepCopy());
        }
        send("chat.messagesFound", params, null);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject request = new Gson().fromJson(text, JsonObject.class);
        JsonObject params = request.getAsJsonObject("params");
        JsonObject reply = new JsonObject();
        switch (request.get("method").getAsString()) {
            case "chat.sendMessage":
                reply.addProperty("messageId", add(messages, params.get("text").getAsString(), true).get("id").getAsLong());
                send("chat.messageSent", reply, request.get("id"));
                break;
            case "chat.readMessages":
                synchronized (messages) {
                    for (JsonElement message : messages) {
                        if (params.getAsJsonArray("messageIds").contains(message.getAsJsonObject().get("id"))) {
                            message.getAsJsonObject().addProperty("read", true);
                        }
                    }
                }
                reply.add("messageIds", params.getAsJsonArray("messageIds"));
                send("chat.messagesRead", reply, request.get("id"));
                break;
            default:
                reply.addProperty("message", "unknown method");
                send("chat.error", reply, request.get("id"));
        }
    }

    /** Adds a message to the chat, with the next id and the current time. */
    static JsonObject add(JsonArray messages, String text, boolean fromDriver) {
        JsonObject message = new JsonObject();
        synchronized (messages) {
            long id = 1;
            for (JsonElement existing : messages) {
                id = Math.max(id, existing.getAsJsonObject().get("id").getAsLong() + 1);
            }
            message.addProperty("id", id);
            message.addProperty("text", text);
            message.addProperty("date", OffsetDateTime.now().toString());
            message.addProperty("fromDriver", fromDriver);
            message.addProperty("read", false);
            messages.add(message);
        }
        return message;
    }

    /** Pushes a new message of the chat to the driver. */
    void receive(JsonObject message) {
        JsonObject params = new JsonObject();
        params.add("message", message);
        send("chat.messageReceived", params, null);
    }

    private void send(String method, JsonObject params, JsonElement id) {
        JsonObject message = new JsonObject();
        message.addProperty("method", method);
        if (id != null) message.add("id", id);
        message.add("params", params);
        socket.send(message.toString());
    }
}
