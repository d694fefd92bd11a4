// Stand-in for the messaging service's database: the in-memory state of every account (users and their
// sign-in data, agents with permission and availability, visitors with presence, bots, connections,
// conversations and messages with parts of every type), seeded from the plain JSON data file in stubs/,
// changed by the API calls and by tests, rendered in the API's JSON:API shapes, and published as
// real-time events on the account's channel after each change.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class DataStore {

    // ---- The data file's shape (Gson fills these by field name) ----

    public static final class Data {
        public Map<String, String> remoteConfig = new LinkedHashMap<>();
        public AblyKey ably = new AblyKey();
        public List<Account> accounts = new ArrayList<>();
    }

    public static final class AblyKey {
        public String keyName;
        public String keySecret;
        public long tokenTtlMs = 3_600_000;
    }

    public static final class Account {
        public String name;
        public List<String> domains = new ArrayList<>();
        public String realtimeId;
        public boolean expired;
        /** The user (userId) signed in at the identity provider, for the SSO page. */
        public Long ssoUser;
        public Settings settings = new Settings();
        public List<User> users = new ArrayList<>();
        public List<Agent> agents = new ArrayList<>();
        public List<Visitor> visitors = new ArrayList<>();
        public List<Bot> bots = new ArrayList<>();
        public List<Connection> connections = new ArrayList<>();
        public List<Conversation> conversations = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();

        public String host() {
            return name + "." + domains.get(0);
        }
    }

    public static final class Settings {
        public boolean emailEnabled;
        public String emailFrom;
        public String emailSubject;
        public String companyLogo;
    }

    public static final class User {
        public long userId;
        public String username;
        public String email;
        public String password;
        public String apiKey;
        /** "2" view and reply, "1" view only, anything else no access. */
        public String permission;
        /** The agent id of this user. */
        public String agent;
    }

    public static final class Agent {
        public String id;
        public long userId;
        public String displayName;
        public int permission;
        public String status;
        public String createdAt;
        public String updatedAt;
    }

    public static final class Visitor {
        public String id;
        public String displayName;
        public String email;
        public String phone;
        /** The site channel's status: "online", "offline", ... */
        public String presence;
        public String lastSeenAt;
    }

    public static final class Bot {
        public String id;
        public String displayName;
        public String createdAt;
        public String updatedAt;
    }

    public static final class Connection {
        public int id;
        public String channel;
        public String status;
    }

    public static final class Conversation {
        public String id;
        public String status;
        public String visitor;
        public String assignee;
        public int agentUnreadCount;
        public List<Integer> connections = new ArrayList<>();
        public String createdAt;
        public String updatedAt;
    }

    public static final class Message {
        public String id;
        public String conversation;
        /** Id of an agent, visitor or bot. */
        public String sender;
        public String sourceChannel;
        public String destinationChannel;
        public int position;
        public String createdAt;
        public String updatedAt;
        /** Each {"type", "properties"}; a text part may carry "content" ({text, html}) served at its download_url. */
        public List<JsonObject> parts = new ArrayList<>();
    }

    /** Publishes an event (name, JSON data) on a real-time channel. */
    public interface Publisher {
        void publish(String channel, String name, JsonObject data);
    }

    public final Data data;
    private Publisher publisher = (channel, name, event) -> { };

    private DataStore(Data data) {
        this.data = data;
    }

    public static DataStore load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Data data = Http.GSON.fromJson(reader, Data.class);
            Instant now = Instant.now().truncatedTo(ChronoUnit.MILLIS);
            for (Account account : data.accounts) {
                for (Agent a : account.agents) {
                    a.createdAt = time(a.createdAt, now);
                    a.updatedAt = a.updatedAt == null ? a.createdAt : time(a.updatedAt, now);
                }
                for (Bot b : account.bots) {
                    b.createdAt = time(b.createdAt, now);
                    b.updatedAt = b.updatedAt == null ? b.createdAt : time(b.updatedAt, now);
                }
                for (Visitor v : account.visitors) v.lastSeenAt = time(v.lastSeenAt, now);
                for (Message m : account.messages) {
                    m.createdAt = time(m.createdAt, now);
                    m.updatedAt = m.updatedAt == null ? m.createdAt : time(m.updatedAt, now);
                }
                for (Conversation c : account.conversations) {
                    c.createdAt = time(c.createdAt, now);
                    if (c.updatedAt == null) {
                        Message last = lastMessage(account, c);
                        c.updatedAt = last != null ? last.updatedAt : c.createdAt;
                    } else {
                        c.updatedAt = time(c.updatedAt, now);
                    }
                }
            }
            return new DataStore(data);
        }
    }

    void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    /**
     * A data-file time: ISO-8601, or relative to the start ("-90m", "-2h", "-3d"); none means now.
     */
    static String time(String value, Instant now) {
        if (value == null || value.isEmpty()) return now.toString();
        if (!value.startsWith("-")) return java.time.OffsetDateTime.parse(value).toInstant().toString();
        long amount = Long.parseLong(value.substring(1, value.length() - 1));
        switch (value.charAt(value.length() - 1)) {
            case 'm': return now.minus(amount, ChronoUnit.MINUTES).toString();
            case 'h': return now.minus(amount, ChronoUnit.HOURS).toString();
            case 'd': return now.minus(amount, ChronoUnit.DAYS).toString();
            default: throw new IllegalArgumentException("Unknown time " + value);
        }
    }

    /**
     * Wall-clock milliseconds from java.time (Robolectric's sandbox redirects System.currentTimeMillis
     * in the classes it loads to its own clock; the stubs keep real time).
     */
    public static long millis() {
        return Instant.now().toEpochMilli();
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    public static String channelOf(Account account) {
        return "conv_ag:" + account.realtimeId;
    }

    // ---- Look-ups ----

    /** The account of a host "{name}.{domain}" for one of its domains, or null. */
    public synchronized Account accountByHost(String host) {
        for (Account a : data.accounts) {
            for (String domain : a.domains) {
                if (host.equalsIgnoreCase(a.name + "." + domain)) return a;
            }
        }
        return null;
    }

    public synchronized Account account(String name) {
        for (Account a : data.accounts) if (a.name.equalsIgnoreCase(name)) return a;
        return null;
    }

    public synchronized User userByApiKey(Account account, String apiKey) {
        if (account == null || apiKey == null) return null;
        for (User u : account.users) if (apiKey.equals(u.apiKey)) return u;
        return null;
    }

    public synchronized User user(Account account, long userId) {
        for (User u : account.users) if (u.userId == userId) return u;
        return null;
    }

    public synchronized User userByLogin(Account account, String login) {
        for (User u : account.users) {
            if (login.equalsIgnoreCase(u.username) || login.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    public synchronized Agent agent(Account account, String id) {
        for (Agent a : account.agents) if (a.id.equals(id)) return a;
        return null;
    }

    public synchronized Visitor visitor(Account account, String id) {
        for (Visitor v : account.visitors) if (v.id.equals(id)) return v;
        return null;
    }

    public synchronized Bot bot(Account account, String id) {
        for (Bot b : account.bots) if (b.id.equals(id)) return b;
        return null;
    }

    public synchronized Connection connection(Account account, int id) {
        for (Connection c : account.connections) if (c.id == id) return c;
        return null;
    }

    public synchronized Conversation conversation(Account account, String id) {
        for (Conversation c : account.conversations) if (c.id.equals(id)) return c;
        return null;
    }

    public synchronized Message message(Account account, String id) {
        for (Message m : account.messages) if (m.id.equals(id)) return m;
        return null;
    }

    /** The messages of a conversation in order (created_at, position). */
    public synchronized List<Message> messages(Account account, String conversationId) {
        List<Message> out = new ArrayList<>();
        for (Message m : account.messages) if (m.conversation.equals(conversationId)) out.add(m);
        out.sort(Comparator.comparing((Message m) -> Instant.parse(m.createdAt)).thenComparingInt(m -> m.position));
        return out;
    }

    static Message lastMessage(Account account, Conversation c) {
        Message last = null;
        for (Message m : account.messages) {
            if (!m.conversation.equals(c.id)) continue;
            if (last == null || Instant.parse(m.createdAt).compareTo(Instant.parse(last.createdAt)) > 0
                    || (m.createdAt.equals(last.createdAt) && m.position > last.position)) {
                last = m;
            }
        }
        return last;
    }

    /** "agents", "visitors" or "bots": the resource type of a sender id. */
    public synchronized String senderType(Account account, String id) {
        if (agent(account, id) != null) return "agents";
        if (bot(account, id) != null) return "bots";
        return "visitors";
    }

    // ---- Changes (each publishes its events) ----

    public synchronized Agent setAgentStatus(Account account, String agentId, String status) {
        Agent agent = agent(account, agentId);
        if (agent == null) return null;
        agent.status = status;
        agent.updatedAt = now();
        publisher.publish(channelOf(account), "agents", single(agentJson(account, agent), null));
        return agent;
    }

    public synchronized Visitor setVisitorPresence(Account account, String visitorId, String presence) {
        Visitor visitor = visitor(account, visitorId);
        if (visitor == null) return null;
        visitor.presence = presence;
        visitor.lastSeenAt = now();
        publisher.publish(channelOf(account), "visitors", single(visitorJson(account, visitor), null));
        return visitor;
    }

    /**
     * Applies a conversation PATCH (status, agent_unread_count, assignee) made by the given agent.
     * A status or assignee change adds a conversation_update message.
     */
    public synchronized Conversation updateConversation(Account account, String actorAgentId, Conversation c,
                                                        String status, Integer unread, boolean setAssignee, String assignee) {
        if (status != null && !status.equals(c.status)) {
            String previous = c.status;
            c.status = status;
            addUpdateMessage(account, c, actorAgentId, "status", previous, status);
        }
        if (setAssignee && !Objects.equals(assignee, c.assignee)) {
            String previous = c.assignee;
            c.assignee = assignee;
            addUpdateMessage(account, c, actorAgentId, "assignee", previous, assignee);
        }
        if (unread != null) c.agentUnreadCount = unread;
        c.updatedAt = now();
        publishConversation(account, c);
        return c;
    }

    private void addUpdateMessage(Account account, Conversation c, String actor, String field, String previous, String current) {
        JsonObject properties = new JsonObject();
        properties.addProperty("field_", field);
        properties.add("reason", JsonNull.INSTANCE);
        properties.addProperty("current_value", current);
        properties.addProperty("previous_value", previous);
        JsonObject part = new JsonObject();
        part.addProperty("type", "conversation_update");
        part.add("properties", properties);
        List<JsonObject> parts = new ArrayList<>();
        parts.add(part);
        storeMessage(account, c, UUID.randomUUID().toString(), actor, "inbox", "inbox", parts);
    }

    /** Stores a new message in a conversation and publishes it; a visitor's message counts as unread. */
    public synchronized Message addMessage(Account account, Conversation c, String id, String senderId,
                                           String sourceChannel, String destinationChannel, List<JsonObject> parts) {
        Message m = storeMessage(account, c, id, senderId, sourceChannel, destinationChannel, parts);
        if ("visitors".equals(senderType(account, senderId))) c.agentUnreadCount++;
        c.updatedAt = m.updatedAt;
        publishConversation(account, c);
        return m;
    }

    private Message storeMessage(Account account, Conversation c, String id, String senderId,
                                 String sourceChannel, String destinationChannel, List<JsonObject> parts) {
        Message m = new Message();
        m.id = id != null && message(account, id) == null ? id : UUID.randomUUID().toString();
        m.conversation = c.id;
        m.sender = senderId;
        m.sourceChannel = sourceChannel;
        m.destinationChannel = destinationChannel;
        Message last = lastMessage(account, c);
        m.position = last == null ? 1 : last.position + 1;
        m.createdAt = now();
        if (last != null && Instant.parse(m.createdAt).isBefore(Instant.parse(last.createdAt))) m.createdAt = last.createdAt;
        m.updatedAt = m.createdAt;
        m.parts = parts;
        account.messages.add(m);
        publisher.publish(channelOf(account), "messages", single(messageJson(account, m), null));
        return m;
    }

    private void publishConversation(Account account, Conversation c) {
        JsonArray included = new JsonArray();
        for (String include : new String[]{"assignee", "visitor", "lastMessage", "lastMessage.sender", "connections"}) {
            addIncluded(account, c, include, included);
        }
        publisher.publish(channelOf(account), "conversations", single(conversationJson(account, c), included));
    }

    // ---- JSON:API rendering ----

    static JsonObject single(JsonObject resource, JsonArray included) {
        JsonObject out = new JsonObject();
        out.add("data", resource);
        if (included != null) out.add("included", included);
        return out;
    }

    /** Adds the key and, for a snake_case key, its camelCase twin (key spellings the app may read). */
    static void put(JsonObject o, String key, Object value) {
        JsonElement element = value == null ? JsonNull.INSTANCE
                : value instanceof JsonElement ? (JsonElement) value : Http.GSON.toJsonTree(value);
        o.add(key, element);
        if (key.indexOf('_') > 0 && !key.endsWith("_")) {
            StringBuilder camel = new StringBuilder();
            boolean upper = false;
            for (char ch : key.toCharArray()) {
                if (ch == '_') {
                    upper = true;
                } else {
                    camel.append(upper ? Character.toUpperCase(ch) : ch);
                    upper = false;
                }
            }
            o.add(camel.toString(), element);
        }
    }

    static JsonObject ref(String type, Object id) {
        JsonObject ref = new JsonObject();
        ref.add("id", Http.GSON.toJsonTree(id));
        ref.addProperty("type", type);
        return ref;
    }

    static JsonObject relationship(JsonElement data) {
        JsonObject r = new JsonObject();
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    private static JsonObject resource(String type, Object id, JsonObject attributes) {
        JsonObject r = new JsonObject();
        r.add("id", Http.GSON.toJsonTree(id));
        r.addProperty("type", type);
        r.add("attributes", attributes);
        return r;
    }

    public static String avatarUrl(Account account, String id) {
        return "https://" + account.host() + "/avatars/" + id + ".png";
    }

    public static String contentUrl(Account account, Message m, int part) {
        return "https://" + account.host() + "/content/" + m.id + "/" + part;
    }

    public synchronized JsonObject agentJson(Account account, Agent a) {
        JsonObject at = new JsonObject();
        put(at, "user_id", a.userId);
        put(at, "display_name", a.displayName);
        put(at, "avatar_url", avatarUrl(account, a.id));
        put(at, "permission", a.permission);
        put(at, "status", a.status);
        put(at, "created_at", a.createdAt);
        put(at, "updated_at", a.updatedAt);
        return resource("agents", a.id, at);
    }

    public synchronized JsonObject visitorJson(Account account, Visitor v) {
        JsonObject site = new JsonObject();
        put(site, "status", v.presence);
        put(site, "last_seen_at", v.lastSeenAt);
        JsonObject channels = new JsonObject();
        channels.add("site", site);
        JsonObject at = new JsonObject();
        put(at, "display_name", v.displayName);
        put(at, "email", v.email);
        put(at, "phone", v.phone);
        put(at, "avatar_url", avatarUrl(account, v.id));
        put(at, "channels", channels);
        return resource("visitors", v.id, at);
    }

    public synchronized JsonObject botJson(Account account, Bot b) {
        JsonObject at = new JsonObject();
        put(at, "display_name", b.displayName);
        put(at, "avatar_url", avatarUrl(account, b.id));
        put(at, "created_at", b.createdAt);
        put(at, "updated_at", b.updatedAt);
        return resource("bots", b.id, at);
    }

    public synchronized JsonObject connectionJson(Connection c) {
        JsonObject at = new JsonObject();
        put(at, "channel", c.channel);
        put(at, "status", c.status);
        return resource("connections", c.id, at);
    }

    public synchronized JsonObject conversationJson(Account account, Conversation c) {
        Message last = lastMessage(account, c);
        JsonObject at = new JsonObject();
        put(at, "status", c.status);
        put(at, "agent_unread_count", c.agentUnreadCount);
        put(at, "created_at", c.createdAt);
        put(at, "last_message_updated_at", last != null ? last.updatedAt : c.createdAt);
        put(at, "updated_at", c.updatedAt);
        JsonObject rel = new JsonObject();
        rel.add("visitor", relationship(ref("visitors", c.visitor)));
        rel.add("lastMessage", relationship(last == null ? null : ref("messages", last.id)));
        rel.add("assignee", relationship(c.assignee == null ? null : ref("agents", c.assignee)));
        JsonArray connections = new JsonArray();
        for (int id : c.connections) connections.add(ref("connections", id));
        rel.add("connections", relationship(connections));
        JsonObject r = resource("conversations", c.id, at);
        r.add("relationships", rel);
        return r;
    }

    public synchronized JsonObject messageJson(Account account, Message m) {
        JsonArray parts = new JsonArray();
        for (int i = 0; i < m.parts.size(); i++) {
            JsonObject part = m.parts.get(i).deepCopy();
            if (part.has("content")) {
                // The text is not inline: the app downloads it from the part's download_url.
                part.remove("content");
                JsonObject properties = part.has("properties") ? part.getAsJsonObject("properties") : new JsonObject();
                properties.addProperty("text", "");
                properties.addProperty("html", "");
                properties.addProperty("download_url", contentUrl(account, m, i));
                part.add("properties", properties);
            }
            parts.add(part);
        }
        JsonObject at = new JsonObject();
        put(at, "source_channel", m.sourceChannel);
        put(at, "destination_channel", m.destinationChannel);
        put(at, "position", m.position);
        put(at, "created_at", m.createdAt);
        put(at, "updated_at", m.updatedAt);
        put(at, "parts", parts);
        JsonObject rel = new JsonObject();
        rel.add("conversation", relationship(ref("conversations", m.conversation)));
        rel.add("sender", relationship(ref(senderType(account, m.sender), m.sender)));
        JsonObject r = resource("messages", m.id, at);
        r.add("relationships", rel);
        return r;
    }

    /** The JSON of an agent, visitor or bot by id, or null. */
    public synchronized JsonObject senderJson(Account account, String id) {
        Agent a = agent(account, id);
        if (a != null) return agentJson(account, a);
        Bot b = bot(account, id);
        if (b != null) return botJson(account, b);
        Visitor v = visitor(account, id);
        return v != null ? visitorJson(account, v) : null;
    }

    /** Adds the resources one include path of a conversation names to included (no duplicates). */
    public synchronized void addIncluded(Account account, Conversation c, String include, JsonArray included) {
        Message last = lastMessage(account, c);
        switch (include) {
            case "assignee":
                if (c.assignee != null && agent(account, c.assignee) != null) {
                    addOnce(included, agentJson(account, agent(account, c.assignee)));
                }
                break;
            case "visitor":
                if (visitor(account, c.visitor) != null) addOnce(included, visitorJson(account, visitor(account, c.visitor)));
                break;
            case "lastMessage":
                if (last != null) addOnce(included, messageJson(account, last));
                break;
            case "lastMessage.sender":
                if (last != null && senderJson(account, last.sender) != null) addOnce(included, senderJson(account, last.sender));
                break;
            case "connections":
                for (int id : c.connections) {
                    if (connection(account, id) != null) addOnce(included, connectionJson(connection(account, id)));
                }
                break;
            default:
                // "lastMessage.conversation" is the primary data itself; other paths name nothing here.
                break;
        }
    }

    static void addOnce(JsonArray included, JsonObject resource) {
        for (JsonElement e : included) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("type").equals(resource.get("type")) && o.get("id").equals(resource.get("id"))) return;
        }
        included.add(resource);
    }
}
