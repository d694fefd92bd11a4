// Stand-in for the real-time service's servers (REST and realtime hosts rest.ably.io, realtime.ably.io
// and their fallbacks), as the real ably-android client calls them:
//  - signs the token requests the Conversations API hands out (POST websocketTokens) with the key
//    from the data file, and exchanges a signed request for a token (POST /keys/{keyName}/requestToken,
//    checking key, mac, nonce and time);
//  - the realtime protocol over a websocket (format json or msgpack): CONNECTED for a valid token,
//    HEARTBEAT, ATTACH/ATTACHED by the token's capability, DETACH, AUTH, CLOSE, client publishes
//    ACKed, and server publishes delivered to every connection attached to the channel;
//  - push device registrations and channel subscriptions over REST;
//  - the connectivity check (https://internet-up.ably-realtime.com/is-the-internet-up.txt).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessageFormat;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class AblyStub implements Http.Route, DataStore.Publisher {
    // Protocol message actions.
    static final int HEARTBEAT = 0, ACK = 1, NACK = 2, CONNECT = 3, CONNECTED = 4, DISCONNECT = 5, CLOSE = 7,
            CLOSED = 8, ERROR = 9, ATTACH = 10, ATTACHED = 11, DETACH = 12, DETACHED = 13, PRESENCE = 14,
            MESSAGE = 15, AUTH = 17;
    private static final long MAX_IDLE_MS = 15_000;
    private static final long MAX_CLOCK_SKEW_MS = 60 * 60_000;

    /** A token this server issued. */
    public static final class Token {
        public final String token;
        public final String clientId;
        public final JsonObject capability;
        public final long expires;

        Token(String token, String clientId, JsonObject capability, long expires) {
            this.token = token;
            this.clientId = clientId;
            this.capability = capability;
            this.expires = expires;
        }

        boolean allows(String channel, String operation) {
            for (Map.Entry<String, JsonElement> e : capability.entrySet()) {
                String pattern = e.getKey();
                boolean matches = pattern.equals("*") || pattern.equals(channel)
                        || (pattern.endsWith("*") && channel.startsWith(pattern.substring(0, pattern.length() - 1)));
                if (!matches || !e.getValue().isJsonArray()) continue;
                for (JsonElement op : e.getValue().getAsJsonArray()) {
                    if (op.getAsString().equals("*") || op.getAsString().equals(operation)) return true;
                }
            }
            return false;
        }
    }

    private final DataStore store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Set<String> usedNonces = ConcurrentHashMap.newKeySet();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private final Map<String, AtomicLong> channelSerials = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubs-ably-heartbeat");
        t.setDaemon(true);
        return t;
    });
    /** Every event published by the server, oldest first: {channel, name, data}. */
    public final List<JsonObject> published = new CopyOnWriteArrayList<>();
    /** Push device registrations by device id. */
    public final Map<String, JsonObject> pushDevices = new ConcurrentHashMap<>();
    /** Push channel subscriptions: {channel, clientId} or {channel, deviceId}. */
    public final List<JsonObject> pushSubscriptions = new CopyOnWriteArrayList<>();

    public AblyStub(DataStore store) {
        this.store = store;
    }

    void stop() {
        timer.shutdownNow();
        for (Connection c : connections) c.socket.close(1001);
    }

    static boolean isAblyHost(String host) {
        return host.equals("rest.ably.io") || host.equals("realtime.ably.io") || host.endsWith(".ably-realtime.com");
    }

    // ---- Token requests ----

    /** A token request signed with the data file's key, for the given user of the account. */
    public JsonObject signedTokenRequest(DataStore.Account account, DataStore.User user) {
        JsonObject capability = new JsonObject();
        JsonArray operations = new JsonArray();
        operations.add("subscribe");
        operations.add("push-subscribe");
        capability.add(DataStore.channelOf(account), operations);
        JsonObject request = new JsonObject();
        request.addProperty("keyName", store.data.ably.keyName);
        request.addProperty("clientId", user.agent != null ? user.agent : "user-" + user.userId);
        request.addProperty("capability", Http.GSON.toJson(capability));
        request.addProperty("timestamp", DataStore.millis());
        request.addProperty("nonce", hex(16));
        request.addProperty("mac", mac(request));
        return request;
    }

    private String mac(JsonObject request) {
        long ttl = request.has("ttl") && !request.get("ttl").isJsonNull() ? request.get("ttl").getAsLong() : 0;
        String text = request.get("keyName").getAsString() + "\n"
                + (ttl > 0 ? String.valueOf(ttl) : "") + "\n"
                + optional(request, "capability") + "\n"
                + optional(request, "clientId") + "\n"
                + request.get("timestamp").getAsLong() + "\n"
                + request.get("nonce").getAsString() + "\n";
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(store.data.ably.keySecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(hmac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Http.Response requestToken(Http.Request request, String keyName) throws IOException {
        JsonObject body = decodeBody(request).getAsJsonObject();
        if (!keyName.equals(store.data.ably.keyName) || !body.has("keyName") || !keyName.equals(body.get("keyName").getAsString())) {
            return ablyError(request, 404, 40400, "No such key " + keyName);
        }
        if (!body.has("timestamp") || !body.has("nonce") || !body.has("mac")) {
            return ablyError(request, 400, 40000, "timestamp, nonce and mac are required");
        }
        if (!mac(body).equals(body.get("mac").getAsString())) {
            return ablyError(request, 401, 40101, "Invalid mac");
        }
        if (Math.abs(DataStore.millis() - body.get("timestamp").getAsLong()) > MAX_CLOCK_SKEW_MS) {
            return ablyError(request, 401, 40104, "Timestamp not current");
        }
        if (!usedNonces.add(body.get("nonce").getAsString())) {
            return ablyError(request, 401, 40105, "Nonce value replayed");
        }
        long ttl = body.has("ttl") && body.get("ttl").getAsLong() > 0 ? body.get("ttl").getAsLong() : store.data.ably.tokenTtlMs;
        String capability = optional(body, "capability");
        // A token request with no capability yields a token with an empty capability, which allows
        // no channel or operation in this stub. Ably instead gives such a token the key's
        // capability.
        JsonObject capabilityJson = capability.isEmpty() ? new JsonObject() : JsonParser.parseString(capability).getAsJsonObject();
        long now = DataStore.millis();
        String clientId = body.has("clientId") ? body.get("clientId").getAsString() : null;
        Token token = new Token("stub-" + hex(24), clientId, capabilityJson, now + ttl);
        tokens.put(token.token, token);
        JsonObject details = new JsonObject();
        details.addProperty("token", token.token);
        details.addProperty("keyName", keyName);
        details.addProperty("issued", now);
        details.addProperty("expires", token.expires);
        details.addProperty("capability", Http.GSON.toJson(capabilityJson));
        if (clientId != null) details.addProperty("clientId", clientId);
        return reply(request, 200, details);
    }

    /** The live token with this text, or null. */
    public Token token(String text) {
        Token token = text == null ? null : tokens.get(text);
        return token != null && token.expires > DataStore.millis() ? token : null;
    }

    // ---- REST ----

    @Override
    public Http.Response handle(Http.Request request) throws IOException {
        if (request.host.equals("internet-up.ably-realtime.com")) {
            return request.path.equals("/is-the-internet-up.txt") ? Http.Response.text(200, "text/plain", "yes\n") : null;
        }
        if (!isAblyHost(request.host)) return null;
        if (request.isWebSocket()) return Http.Response.upgrade(socket -> new Connection(socket).run());
        List<String> seg = Http.segments(request.path);
        if (seg.size() == 3 && seg.get(0).equals("keys") && seg.get(2).equals("requestToken") && request.method.equals("POST")) {
            return requestToken(request, seg.get(1));
        }
        if (seg.size() >= 2 && seg.get(0).equals("push")) return push(request, seg);
        // Any other path, such as channel publish or history, ends here with 404 in this stub,
        // unlike Ably, which serves those endpoints.
        return ablyError(request, 404, 40400, "No such endpoint " + request);
    }

    private Http.Response push(Http.Request request, List<String> seg) throws IOException {
        Token token = bearer(request);
        JsonObject device = deviceOf(request);
        if (token == null && device == null) return ablyError(request, 401, 40140, "Token or device credentials required");
        String method = request.method;
        if (seg.get(1).equals("deviceRegistrations")) {
            if (seg.size() == 2 && method.equals("POST")) return register(request, decodeBody(request).getAsJsonObject(), token);
            if (seg.size() == 3) {
                String id = seg.get(2);
                JsonObject existing = pushDevices.get(id);
                if (device != null && !id.equals(device.get("id").getAsString()) && token == null) {
                    return ablyError(request, 401, 40100, "Device credentials are for another device");
                }
                switch (method) {
                    case "GET":
                        return existing == null ? ablyError(request, 404, 40400, "No device " + id) : reply(request, 200, withoutSecret(existing));
                    case "PUT":
                    case "PATCH":
                        JsonObject update = decodeBody(request).getAsJsonObject();
                        if (existing == null) return register(request, update, token);
                        for (String key : update.keySet()) existing.add(key, update.get(key));
                        return reply(request, 200, withoutSecret(existing));
                    case "DELETE":
                        pushDevices.remove(id);
                        pushSubscriptions.removeIf(s -> s.has("deviceId") && s.get("deviceId").getAsString().equals(id));
                        return Http.Response.empty(204);
                    default:
                        break;
                }
            }
            if (seg.size() == 2 && method.equals("DELETE")) {
                String id = request.query.get("deviceId");
                if (id != null) pushDevices.remove(id);
                return Http.Response.empty(204);
            }
        }
        if (seg.get(1).equals("channelSubscriptions")) {
            if (method.equals("POST")) {
                JsonObject subscription = decodeBody(request).getAsJsonObject();
                String channel = optional(subscription, "channel");
                if (channel.isEmpty() || !(subscription.has("clientId") || subscription.has("deviceId"))) {
                    return ablyError(request, 400, 40000, "channel and clientId or deviceId are required");
                }
                if (token != null && !token.allows(channel, "push-subscribe")) {
                    return ablyError(request, 401, 40160, "Action not permitted on " + channel);
                }
                if (subscription.has("deviceId") && !pushDevices.containsKey(subscription.get("deviceId").getAsString())) {
                    return ablyError(request, 404, 40400, "No device " + subscription.get("deviceId").getAsString());
                }
                pushSubscriptions.removeIf(s -> s.equals(subscription));
                pushSubscriptions.add(subscription);
                return reply(request, 201, subscription);
            }
            if (method.equals("DELETE")) {
                pushSubscriptions.removeIf(s -> matches(s, request.query));
                return Http.Response.empty(204);
            }
            if (method.equals("GET")) {
                JsonArray list = new JsonArray();
                for (JsonObject s : pushSubscriptions) if (matches(s, request.query)) list.add(s);
                return reply(request, 200, list);
            }
        }
        // GET on the device registrations list also lands here and gets 404 in this stub, unlike
        // Ably, which returns the registered devices.
        return ablyError(request, 404, 40400, "No such push endpoint " + request);
    }

    private Http.Response register(Http.Request request, JsonObject device, Token token) throws IOException {
        if (!device.has("id") || !device.has("platform") || !device.has("formFactor")) {
            return ablyError(request, 400, 40000, "id, platform and formFactor are required");
        }
        if (token != null && token.clientId != null && !device.has("clientId")) device.addProperty("clientId", token.clientId);
        JsonObject identity = new JsonObject();
        identity.addProperty("token", "device-" + hex(24));
        identity.addProperty("issued", DataStore.millis());
        identity.addProperty("expires", DataStore.millis() + 365L * 24 * 3_600_000);
        device.add("deviceIdentityToken", identity);
        JsonObject push = device.has("push") ? device.getAsJsonObject("push") : new JsonObject();
        push.addProperty("state", "ACTIVE");
        device.add("push", push);
        pushDevices.put(device.get("id").getAsString(), device);
        JsonObject out = withoutSecret(device);
        return reply(request, 201, out);
    }

    private static JsonObject withoutSecret(JsonObject device) {
        JsonObject copy = device.deepCopy();
        copy.remove("deviceSecret");
        return copy;
    }

    private static boolean matches(JsonObject subscription, Map<String, String> query) {
        for (String key : new String[]{"channel", "clientId", "deviceId"}) {
            String wanted = query.get(key);
            if (wanted != null && !wanted.equals(optional(subscription, key))) return false;
        }
        return true;
    }

    private Token bearer(Http.Request request) {
        String auth = request.header("authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String value = auth.substring("Bearer ".length()).trim();
        Token token = token(value);
        if (token != null) return token;
        try {
            return token(new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The registered device whose identity token or secret the request carries, or null. */
    private JsonObject deviceOf(Http.Request request) {
        String identity = request.header("x-ably-devicetoken");
        String secret = request.header("x-ably-devicesecret");
        for (JsonObject device : pushDevices.values()) {
            if (identity != null) {
                String expected = device.getAsJsonObject("deviceIdentityToken").get("token").getAsString();
                if (identity.equals(expected) || identity.equals(Base64.getEncoder().encodeToString(expected.getBytes(StandardCharsets.UTF_8)))) {
                    return device;
                }
            }
            if (secret != null && secret.equals(optional(device, "deviceSecret"))) return device;
        }
        return null;
    }

    // ---- Publishing ----

    /** Publishes a JSON event on a channel to every connection attached to it. */
    @Override
    public void publish(String channel, String name, JsonObject data) {
        publish(channel, name, data, Http.GSON.toJson(data), "json");
    }

    /** Publishes a plain text event (no encoding), as a publisher sending a string would. */
    public void publish(String channel, String name, String text) {
        publish(channel, name, new JsonPrimitive(text), text, null);
    }

    private void publish(String channel, String name, JsonElement data, String payload, String encoding) {
        JsonObject record = new JsonObject();
        record.addProperty("channel", channel);
        record.addProperty("name", name);
        record.add("data", data);
        published.add(record);
        long serial = channelSerials.computeIfAbsent(channel, c -> new AtomicLong()).incrementAndGet();
        long now = DataStore.millis();
        JsonObject message = new JsonObject();
        message.addProperty("id", "stubs-" + serial + ":0");
        message.addProperty("name", name);
        message.addProperty("data", payload);
        if (encoding != null) message.addProperty("encoding", encoding);
        message.addProperty("timestamp", now);
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject protocol = protocol(MESSAGE);
        protocol.addProperty("channel", channel);
        protocol.addProperty("channelSerial", channel + ":" + serial);
        protocol.addProperty("id", "stubs-" + serial);
        protocol.addProperty("connectionId", "stubs-server");
        protocol.addProperty("timestamp", now);
        protocol.add("messages", messages);
        for (Connection c : connections) {
            if (c.attached.contains(channel)) c.send(protocol);
        }
    }

    /** The channels each open connection is attached to (one set per connection). */
    public List<Set<String>> attachments() {
        List<Set<String>> out = new ArrayList<>();
        for (Connection c : connections) out.add(Set.copyOf(c.attached));
        return out;
    }

    // ---- Realtime connections ----

    private final class Connection {
        final WebSocket socket;
        final boolean msgpack;
        final String connectionId = hex(8);
        final String connectionKey = hex(12) + "!" + hex(8);
        final Set<String> attached = ConcurrentHashMap.newKeySet();
        final ExecutorService out = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stubs-ably-send");
            t.setDaemon(true);
            return t;
        });
        volatile Token token;

        Connection(WebSocket socket) {
            this.socket = socket;
            this.msgpack = !"json".equals(socket.request.query.get("format"));
        }

        void run() throws IOException {
            connections.add(this);
            ScheduledFuture<?> heartbeats = null;
            try {
                // Each socket gets a new connection id and key and starts with no channels
                // attached. Resume and recover parameters are ignored in this stub, unlike Ably,
                // which continues the earlier connection and its attachments.
                String given = socket.request.query.getOrDefault("accessToken", socket.request.query.get("access_token"));
                token = token(given);
                if (token == null) {
                    sendError(null, 401, given != null && tokens.containsKey(given) ? 40142 : 40140, "Token expired or unknown");
                    closeSoon();
                    return;
                }
                sendConnected();
                heartbeats = timer.scheduleAtFixedRate(() -> send(protocol(HEARTBEAT)), MAX_IDLE_MS / 3, MAX_IDLE_MS / 3, TimeUnit.MILLISECONDS);
                for (WebSocket.Frame frame; (frame = socket.read()) != null; ) {
                    JsonObject message = (frame.binary ? Codec.fromMsgpack(frame.payload) : JsonParser.parseString(frame.text())).getAsJsonObject();
                    if (!onMessage(message)) break;
                }
            } finally {
                if (heartbeats != null) heartbeats.cancel(false);
                connections.remove(this);
                out.shutdown();
                try {
                    // Let queued frames (an ERROR, CLOSED) go out before the socket closes.
                    out.awaitTermination(2, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        /** Handles one protocol message from the client; false ends the connection. */
        private boolean onMessage(JsonObject message) {
            int action = message.has("action") ? message.get("action").getAsInt() : -1;
            String channel = optional(message, "channel");
            // Expiry is noticed only when the client sends a message, and is answered with ERROR
            // and a close. Ably instead sends DISCONNECTED with 40142 on its own when the token
            // expires, so the client can renew it.
            if (token == null || token.expires <= DataStore.millis()) {
                if (action != AUTH) {
                    sendError(null, 401, 40142, "Token expired");
                    closeSoon();
                    return false;
                }
            }
            switch (action) {
                case HEARTBEAT: {
                    JsonObject reply = protocol(HEARTBEAT);
                    if (message.has("id")) reply.add("id", message.get("id"));
                    send(reply);
                    return true;
                }
                case ATTACH: {
                    if (!token.allows(channel, "subscribe")) {
                        sendError(channel, 401, 40160, "Channel denied access based on given capability");
                        return true;
                    }
                    attached.add(channel);
                    JsonObject reply = protocol(ATTACHED);
                    reply.addProperty("channel", channel);
                    AtomicLong serial = channelSerials.computeIfAbsent(channel, c -> new AtomicLong());
                    reply.addProperty("channelSerial", channel + ":" + serial.get());
                    // Only the subscribe and publish mode bits are ever set here. Ably can also
                    // report presence and presence-subscribe modes in these flags.
                    int flags = 1 << 18; // subscribe
                    if (token.allows(channel, "publish")) flags |= 1 << 17;
                    reply.addProperty("flags", flags);
                    send(reply);
                    return true;
                }
                case DETACH: {
                    attached.remove(channel);
                    JsonObject reply = protocol(DETACHED);
                    reply.addProperty("channel", channel);
                    send(reply);
                    return true;
                }
                case MESSAGE:
                // In this stub, presence messages are ACKed or NACKed but never stored or sent to
                // other connections. Ably delivers presence to the channel's subscribers.
                case PRESENCE: {
                    boolean allowed = token.allows(channel, action == MESSAGE ? "publish" : "presence");
                    JsonObject reply = protocol(allowed ? ACK : NACK);
                    reply.add("msgSerial", message.get("msgSerial"));
                    reply.addProperty("count", 1);
                    if (!allowed) reply.add("error", error(401, 40160, "Action not permitted on " + channel));
                    send(reply);
                    if (allowed && action == MESSAGE && message.has("messages")) {
                        for (JsonElement m : message.getAsJsonArray("messages")) {
                            JsonObject msg = m.getAsJsonObject();
                            JsonElement data = msg.get("data");
                            // Only JSON-encoded data is passed on; any other data, such as a plain
                            // string, is republished as an empty JSON object. The stub also
                            // replaces each message's id and drops its clientId, whereas Ably
                            // delivers a client's message data as sent with its clientId.
                            JsonObject json = data != null && data.isJsonPrimitive() && "json".equals(optional(msg, "encoding"))
                                    ? JsonParser.parseString(data.getAsString()).getAsJsonObject() : new JsonObject();
                            publish(channel, optional(msg, "name"), json);
                        }
                    }
                    return true;
                }
                case AUTH: {
                    JsonObject auth = message.has("auth") ? message.getAsJsonObject("auth") : new JsonObject();
                    Token renewed = token(optional(auth, "accessToken"));
                    if (renewed == null) {
                        sendError(null, 401, 40140, "Invalid token in AUTH");
                        closeSoon();
                        return false;
                    }
                    token = renewed;
                    sendConnected();
                    return true;
                }
                case CLOSE:
                    send(protocol(CLOSED));
                    closeSoon();
                    return false;
                case DISCONNECT:
                    closeSoon();
                    return false;
                default:
                    return true;
            }
        }

        private void sendConnected() {
            JsonObject details = new JsonObject();
            if (token.clientId != null) details.addProperty("clientId", token.clientId);
            details.addProperty("connectionKey", connectionKey);
            details.addProperty("maxMessageSize", 65536);
            details.addProperty("maxInboundRate", 250);
            details.addProperty("maxFrameSize", 262144);
            details.addProperty("maxIdleInterval", MAX_IDLE_MS);
            details.addProperty("connectionStateTtl", 120_000);
            details.addProperty("serverId", "stubs");
            JsonObject connected = protocol(CONNECTED);
            connected.addProperty("connectionId", connectionId);
            connected.add("connectionDetails", details);
            send(connected);
        }

        private void sendError(String channel, int status, int code, String text) {
            JsonObject message = protocol(ERROR);
            if (channel != null && !channel.isEmpty()) message.addProperty("channel", channel);
            message.add("error", error(status, code, text));
            send(message);
        }

        private void closeSoon() {
            out.execute(() -> socket.close(1000));
        }

        void send(JsonObject message) {
            try {
                out.execute(() -> {
                    try {
                        if (msgpack) {
                            socket.sendBinary(Codec.toMsgpack(message));
                        } else {
                            socket.sendText(Http.GSON.toJson(message));
                        }
                    } catch (IOException e) {
                        socket.close(1011);
                    }
                });
            } catch (java.util.concurrent.RejectedExecutionException ignored) {
                // The connection has ended.
            }
        }
    }

    // ---- Helpers ----

    private static JsonObject protocol(int action) {
        JsonObject message = new JsonObject();
        message.addProperty("action", action);
        return message;
    }

    private static JsonObject error(int status, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("statusCode", status);
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    private static Http.Response ablyError(Http.Request request, int status, int code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.add("error", error(status, code, message));
        return reply(request, status, body).header("X-Ably-ErrorCode", String.valueOf(code)).header("X-Ably-ErrorMessage", message);
    }

    /** Answers in msgpack when the client asks for it first, else JSON. */
    private static Http.Response reply(Http.Request request, int status, JsonElement body) throws IOException {
        String accept = request.header("accept");
        if (accept != null && accept.trim().startsWith("application/x-msgpack")) {
            return Http.Response.bytes(status, "application/x-msgpack", Codec.toMsgpack(body));
        }
        return Http.Response.json(status, body);
    }

    private static JsonElement decodeBody(Http.Request request) throws IOException {
        String type = request.header("content-type");
        if (request.body.length == 0) return new JsonObject();
        if (type != null && type.startsWith("application/x-msgpack")) return Codec.fromMsgpack(request.body);
        return JsonParser.parseString(request.bodyText());
    }

    static String optional(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** msgpack <-> JSON trees (the realtime protocol and REST bodies in either format). */
    static final class Codec {
        static JsonElement fromMsgpack(byte[] bytes) throws IOException {
            try (MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(bytes)) {
                return read(unpacker);
            }
        }

        private static JsonElement read(MessageUnpacker u) throws IOException {
            MessageFormat format = u.getNextFormat();
            switch (format.getValueType()) {
                case NIL:
                    u.unpackNil();
                    return JsonNull.INSTANCE;
                case BOOLEAN:
                    return new JsonPrimitive(u.unpackBoolean());
                case INTEGER:
                    return new JsonPrimitive(u.unpackLong());
                case FLOAT:
                    return new JsonPrimitive(u.unpackDouble());
                case STRING:
                    return new JsonPrimitive(u.unpackString());
                case BINARY:
                    return new JsonPrimitive(Base64.getEncoder().encodeToString(u.readPayload(u.unpackBinaryHeader())));
                case ARRAY: {
                    int n = u.unpackArrayHeader();
                    JsonArray array = new JsonArray();
                    for (int i = 0; i < n; i++) array.add(read(u));
                    return array;
                }
                case MAP: {
                    int n = u.unpackMapHeader();
                    JsonObject object = new JsonObject();
                    for (int i = 0; i < n; i++) {
                        JsonElement key = read(u);
                        object.add(key.isJsonPrimitive() ? key.getAsString() : key.toString(), read(u));
                    }
                    return object;
                }
                default:
                    u.skipValue();
                    return JsonNull.INSTANCE;
            }
        }

        static byte[] toMsgpack(JsonElement element) throws IOException {
            try (MessageBufferPacker packer = MessagePack.newDefaultBufferPacker()) {
                write(packer, element);
                return packer.toByteArray();
            }
        }

        private static void write(MessageBufferPacker p, JsonElement e) throws IOException {
            if (e == null || e.isJsonNull()) {
                p.packNil();
            } else if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                p.packMapHeader(o.size());
                for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                    p.packString(entry.getKey());
                    write(p, entry.getValue());
                }
            } else if (e.isJsonArray()) {
                JsonArray a = e.getAsJsonArray();
                p.packArrayHeader(a.size());
                for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) write(p, it.next());
            } else {
                JsonPrimitive v = e.getAsJsonPrimitive();
                if (v.isBoolean()) {
                    p.packBoolean(v.getAsBoolean());
                } else if (v.isNumber()) {
                    BigDecimal d = v.getAsBigDecimal();
                    if (d.stripTrailingZeros().scale() <= 0) p.packLong(d.longValueExact());
                    else p.packDouble(d.doubleValue());
                } else {
                    p.packString(v.getAsString());
                }
            }
        }
    }
}
