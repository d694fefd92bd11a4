// Stand-in for the messaging service's Conversations API (https://{account}.{domain}/api/3/conversations/:
// websocket tokens, agents, conversations, messages), the message content download URLs and avatar
// images and media files on the same hosts, and the analytics events endpoint (https://events.example/event).
// Every API call checks the Api-Token header against the account's users; answers are rendered from
// the DataStore, and PATCH/POST calls change it (the DataStore then publishes the real-time events).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Answers requests for one account's host, chosen by request.host: the events host records each
 * event in analyticsEvents, and an unknown host gives null. Avatar and media paths get a generated
 * PNG, content paths get a message part's content object, and API calls need a user matching the
 * Api-Token (else 401) and an unexpired account (else 402), then dispatch on first segment and
 * method, with unmatched calls answered 404. Body parsing failures that throw the caught Gson
 * exceptions become 400. Store reads and writes hold the DataStore lock. Lists are filtered,
 * sorted and sliced by page[offset] and page[limit] (30 by default), and meta.page.total counts
 * the rows before slicing.
 */
public final class ApiStub implements Http.Route {
    private static final String BASE = "/api/3/conversations/";
    private static final int DEFAULT_LIMIT = 30;

    private final DataStore store;
    private final AblyStub ably;
    /** Analytics events received, oldest first: {event, visit, actid, key, token}. */
    public final List<JsonObject> analyticsEvents = new CopyOnWriteArrayList<>();

    public ApiStub(DataStore store, AblyStub ably) {
        this.store = store;
        this.ably = ably;
    }

    @Override
    public Http.Response handle(Http.Request request) throws IOException {
        if (request.host.equals("events.example")) return event(request);
        DataStore.Account account = store.accountByHost(request.host);
        if (account == null) return null;
        if (request.path.startsWith("/avatars/") || request.path.startsWith("/media/")) return image(request);
        if (request.path.startsWith("/content/")) return content(request, account);
        if (!request.path.startsWith(BASE)) return null;

        DataStore.User user = store.userByApiKey(account, request.header("api-token"));
        if (user == null) return Http.Response.error(401, "Invalid Api-Token");
        if (account.expired) return Http.Response.error(402, "Account expired");
        List<String> seg = Http.segments(request.path.substring(BASE.length()));
        String method = request.method;
        String first = seg.isEmpty() ? "" : seg.get(0);
        try {
            switch (first) {
                case "websocketTokens":
                    if (seg.size() == 1 && method.equals("POST")) return websocketToken(account, user);
                    break;
                case "agents":
                    if (seg.size() == 1 && method.equals("GET")) return agents(account);
                    if (seg.size() == 2 && seg.get(1).equals("myself") && method.equals("GET")) return myself(account, user);
                    if (seg.size() == 2 && method.equals("PATCH")) return patchAgent(request, account, seg.get(1));
                    break;
                case "conversations":
                    if (seg.size() == 1 && method.equals("GET")) return conversations(request, account);
                    if (seg.size() == 2 && method.equals("GET")) return conversation(request, account, seg.get(1));
                    if (seg.size() == 2 && method.equals("PATCH")) return patchConversation(request, account, user, seg.get(1));
                    break;
                case "messages":
                    if (seg.size() == 1 && method.equals("GET")) return messages(request, account);
                    if (seg.size() == 1 && method.equals("POST")) return postMessage(request, account);
                    break;
                default:
                    break;
            }
        } catch (IllegalStateException | ClassCastException | NullPointerException | UnsupportedOperationException e) {
            return Http.Response.error(400, "Malformed request body: " + e.getMessage());
        }
        return Http.Response.error(404, "No such API call " + request);
    }

    // ---- Websocket tokens ----

    private Http.Response websocketToken(DataStore.Account account, DataStore.User user) {
        JsonObject signed = ably.signedTokenRequest(account, user);
        JsonObject token = new JsonObject();
        for (String key : signed.keySet()) token.add(key, signed.get(key));
        token.add("key_name", signed.get("keyName"));
        token.add("client_id", signed.get("clientId"));
        JsonObject attributes = new JsonObject();
        attributes.addProperty("accountId", account.realtimeId);
        attributes.addProperty("account_id", account.realtimeId);
        attributes.add("token", token);
        JsonObject data = new JsonObject();
        data.addProperty("type", "websocketTokens");
        data.add("attributes", attributes);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return Http.Response.json(200, out);
    }

    // ---- Agents ----

    private Http.Response agents(DataStore.Account account) {
        List<JsonObject> all = new ArrayList<>();
        synchronized (store) {
            for (DataStore.Agent a : account.agents) all.add(store.agentJson(account, a));
        }
        return Http.Response.json(200, list(all, new JsonArray(), all.size()));
    }

    private Http.Response myself(DataStore.Account account, DataStore.User user) {
        DataStore.Agent agent = user.agent == null ? null : store.agent(account, user.agent);
        if (agent == null) return Http.Response.error(404, "No agent for user " + user.userId);
        return Http.Response.json(200, DataStore.single(store.agentJson(account, agent), null));
    }

    private Http.Response patchAgent(Http.Request request, DataStore.Account account, String id) {
        JsonObject attributes = attributes(request.json());
        String status = AuthStub.string(attributes, "status");
        if (status == null) return Http.Response.error(422, "attributes.status is required");
        DataStore.Agent agent = store.setAgentStatus(account, id, status);
        if (agent == null) return Http.Response.error(404, "No agent " + id);
        return Http.Response.json(200, DataStore.single(store.agentJson(account, agent), null));
    }

    // ---- Conversations ----

    private Http.Response conversations(Http.Request request, DataStore.Account account) {
        List<JsonObject> page = new ArrayList<>();
        JsonArray included = new JsonArray();
        int total;
        synchronized (store) {
            List<DataStore.Conversation> all = new ArrayList<>(account.conversations);
            String after = request.query.get("filter[updated_at][gt]");
            if (after != null && !after.isEmpty()) {
                Instant since = instant(after);
                all.removeIf(c -> !instant(c.updatedAt).isAfter(since));
            }
            String sort = request.query.getOrDefault("sort", "-updated_at");
            boolean descending = sort.startsWith("-");
            Function<DataStore.Conversation, String> key = sort.endsWith("created_at") ? c -> c.createdAt : c -> c.updatedAt;
            Comparator<DataStore.Conversation> order = Comparator.comparing(c -> instant(key.apply(c)));
            all.sort(descending ? order.reversed() : order);
            total = all.size();
            for (DataStore.Conversation c : slice(all, request)) {
                page.add(store.conversationJson(account, c));
                for (String include : includes(request)) store.addIncluded(account, c, include, included);
            }
        }
        return Http.Response.json(200, list(page, included, total));
    }

    private Http.Response conversation(Http.Request request, DataStore.Account account, String id) {
        synchronized (store) {
            DataStore.Conversation c = store.conversation(account, id);
            if (c == null) return Http.Response.error(404, "No conversation " + id);
            JsonArray included = new JsonArray();
            for (String include : includes(request)) store.addIncluded(account, c, include, included);
            return Http.Response.json(200, DataStore.single(store.conversationJson(account, c), included));
        }
    }

    private Http.Response patchConversation(Http.Request request, DataStore.Account account, DataStore.User user, String id) {
        JsonObject body = request.json();
        JsonObject attributes = attributes(body);
        String status = AuthStub.string(attributes, "status");
        if (status != null && !status.equals("open") && !status.equals("closed")) {
            return Http.Response.error(422, "Unknown status " + status);
        }
        Integer unread = null;
        for (String key : new String[]{"agent_unread_count", "agentUnreadCount"}) {
            if (attributes.has(key) && !attributes.get(key).isJsonNull()) unread = attributes.get(key).getAsInt();
        }
        boolean setAssignee = false;
        String assignee = null;
        JsonObject data = body.has("data") ? body.getAsJsonObject("data") : new JsonObject();
        if (data.has("relationships") && data.getAsJsonObject("relationships").has("assignee")) {
            setAssignee = true;
            JsonElement ref = data.getAsJsonObject("relationships").getAsJsonObject("assignee").get("data");
            if (ref != null && ref.isJsonObject()) assignee = ref.getAsJsonObject().get("id").getAsString();
        }
        synchronized (store) {
            DataStore.Conversation c = store.conversation(account, id);
            if (c == null) return Http.Response.error(404, "No conversation " + id);
            if (assignee != null && store.agent(account, assignee) == null) {
                return Http.Response.error(422, "No agent " + assignee);
            }
            store.updateConversation(account, user.agent, c, status, unread, setAssignee, assignee);
            return Http.Response.json(200, DataStore.single(store.conversationJson(account, c), null));
        }
    }

    // ---- Messages ----

    private Http.Response messages(Http.Request request, DataStore.Account account) {
        String conversationId = request.query.get("filter[conversation.id]");
        List<JsonObject> page = new ArrayList<>();
        JsonArray included = new JsonArray();
        int total;
        synchronized (store) {
            List<DataStore.Message> all;
            if (conversationId != null) {
                all = store.messages(account, conversationId);
            } else {
                all = new ArrayList<>();
                for (DataStore.Conversation c : account.conversations) all.addAll(store.messages(account, c.id));
            }
            total = all.size();
            boolean withSender = includes(request).contains("sender");
            for (DataStore.Message m : slice(all, request)) {
                page.add(store.messageJson(account, m));
                JsonObject sender = store.senderJson(account, m.sender);
                if (withSender && sender != null) DataStore.addOnce(included, sender);
            }
        }
        return Http.Response.json(200, list(page, included, total));
    }

    private Http.Response postMessage(Http.Request request, DataStore.Account account) {
        JsonObject data = request.json().getAsJsonObject("data");
        if (data == null) return Http.Response.error(400, "data is required");
        JsonObject relationships = data.getAsJsonObject("relationships");
        JsonObject attributes = data.getAsJsonObject("attributes");
        if (relationships == null || attributes == null) return Http.Response.error(422, "relationships and attributes are required");
        String conversationId = relationships.getAsJsonObject("conversation").getAsJsonObject("data").get("id").getAsString();
        String senderId = relationships.getAsJsonObject("sender").getAsJsonObject("data").get("id").getAsString();
        JsonArray partsJson = attributes.getAsJsonArray("parts");
        if (partsJson == null || partsJson.size() == 0) return Http.Response.error(422, "attributes.parts is required");
        List<JsonObject> parts = new ArrayList<>();
        for (JsonElement part : partsJson) {
            JsonObject p = part.getAsJsonObject();
            if (!p.has("type") || !p.has("properties")) return Http.Response.error(422, "Each part needs type and properties");
            parts.add(p.deepCopy());
        }
        String id = data.has("id") && !data.get("id").isJsonNull() ? data.get("id").getAsString() : null;
        synchronized (store) {
            DataStore.Conversation c = store.conversation(account, conversationId);
            if (c == null) return Http.Response.error(404, "No conversation " + conversationId);
            if (store.agent(account, senderId) == null) return Http.Response.error(422, "The sender must be an agent");
            DataStore.Message m = store.addMessage(account, c, id, senderId,
                    AuthStub.string(attributes, "source_channel"), AuthStub.string(attributes, "destination_channel"), parts);
            return Http.Response.json(201, DataStore.single(store.messageJson(account, m), null));
        }
    }

    // ---- Content, avatars, analytics ----

    private Http.Response content(Http.Request request, DataStore.Account account) {
        List<String> seg = Http.segments(request.path);
        if (seg.size() != 3) return Http.Response.error(404, "No content " + request.path);
        synchronized (store) {
            DataStore.Message m = store.message(account, seg.get(1));
            int index;
            try {
                index = Integer.parseInt(seg.get(2));
            } catch (NumberFormatException e) {
                index = -1;
            }
            if (m == null || index < 0 || index >= m.parts.size() || !m.parts.get(index).has("content")
                    || !m.parts.get(index).get("content").isJsonObject()) {
                return Http.Response.error(404, "No content " + request.path);
            }
            return Http.Response.json(200, m.parts.get(index).get("content"));
        }
    }

    /** A 48x48 PNG: a disc in a colour made from the file name (avatars and image media). */
    private static Http.Response image(Http.Request request) throws IOException {
        List<String> seg = Http.segments(request.path);
        String id = seg.get(seg.size() - 1);
        int rgb = id.hashCode() & 0xFFFFFF;
        int size = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int dx = x - size / 2, dy = y - size / 2;
                boolean inside = dx * dx + dy * dy <= (size / 2) * (size / 2);
                int c = inside ? rgb : 0xFFFFFF;
                raw.write(c >> 16);
                raw.write(c >> 8);
                raw.write(c);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, size);
        writeInt(ihdr, size);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return Http.Response.bytes(200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        writeInt(png, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private Http.Response event(Http.Request request) {
        if (!request.path.equals("/event")) return Http.Response.error(404, "No such path " + request.path);
        String name = request.query.get("event");
        if (name == null || name.isEmpty()) return Http.Response.error(422, "event is required");
        JsonObject event = new JsonObject();
        event.addProperty("event", name);
        event.addProperty("visit", request.query.get("visit"));
        event.addProperty("actid", request.query.get("actid"));
        event.addProperty("key", request.query.get("key"));
        event.addProperty("token", request.header("api-token"));
        analyticsEvents.add(event);
        JsonObject out = new JsonObject();
        out.addProperty("success", 1);
        return Http.Response.json(200, out);
    }

    // ---- Helpers ----

    private static JsonObject attributes(JsonObject body) {
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        return data.has("attributes") && data.get("attributes").isJsonObject() ? data.getAsJsonObject("attributes") : new JsonObject();
    }

    private static List<String> includes(Http.Request request) {
        List<String> out = new ArrayList<>();
        String include = request.query.get("include");
        if (include != null) {
            for (String s : include.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    private static <T> List<T> slice(List<T> all, Http.Request request) {
        int offset = intParam(request, "page[offset]", 0);
        int limit = intParam(request, "page[limit]", DEFAULT_LIMIT);
        if (offset >= all.size() || limit <= 0) return new ArrayList<>();
        return all.subList(offset, Math.min(all.size(), offset + limit));
    }

    private static int intParam(Http.Request request, String name, int fallback) {
        try {
            return Integer.parseInt(request.query.getOrDefault(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject list(List<JsonObject> data, JsonArray included, int total) {
        JsonArray array = new JsonArray();
        data.forEach(array::add);
        JsonObject page = new JsonObject();
        page.addProperty("total", total);
        JsonObject meta = new JsonObject();
        meta.add("page", page);
        JsonObject out = new JsonObject();
        out.add("data", array);
        out.add("included", included);
        out.add("meta", meta);
        return out;
    }

    private static Instant instant(String iso) {
        return OffsetDateTime.parse(iso).toInstant();
    }
}
