// Starts and stops the stand-ins for every outside server the app calls (see each role's file): one
// TLS server on 127.0.0.1:443 for all the hosts in stubs/hosts, with the state seeded from a data file
// (stubs/data.json). Used in-process by the start command and by tests, or standalone through main.
package stubs;

import com.google.gson.JsonObject;

import javax.net.ssl.SSLContext;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class Stubs {
    public static final int DEFAULT_PORT = 443;
    private static Stubs running;

    public final DataStore store;
    public final AuthStub auth;
    public final ApiStub api;
    public final AblyStub ably;
    public final FirebaseStub firebase;
    private final Http http = new Http();

    private Stubs(DataStore store) {
        this.store = store;
        this.ably = new AblyStub(store);
        this.auth = new AuthStub(store);
        this.api = new ApiStub(store, ably);
        this.firebase = new FirebaseStub(store);
        store.setPublisher(ably);
        http.addRoute(auth);
        http.addRoute(api);
        http.addRoute(ably);
        http.addRoute(firebase);
    }

    /** Starts the stubs from stubs/data.json (hosts from stubs/hosts) on port 443. */
    public static Stubs start() throws Exception {
        return start(Paths.get("stubs", "data.json"));
    }

    /** Starts the stubs seeded from dataFile; the hosts file is the "hosts" file beside it. */
    public static Stubs start(Path dataFile) throws Exception {
        return start(dataFile, DEFAULT_PORT);
    }

    /**
     * Starts the stubs (stopping any running ones) with fresh state from dataFile. Sets this JVM's
     * trust store so that the stub certificate is trusted; the JVM must have been started with
     * -Djdk.net.hosts.file=stubs/hosts for the app's host names to reach 127.0.0.1.
     */
    public static synchronized Stubs start(Path dataFile, int port) throws Exception {
        stop();
        SSLContext tls = TlsSetup.setUp(dataFile.toAbsolutePath().resolveSibling("hosts"));
        Stubs stubs = new Stubs(DataStore.load(dataFile));
        stubs.http.start(tls.getServerSocketFactory(), port);
        running = stubs;
        return stubs;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop();
            running.ably.stop();
            running = null;
        }
    }

    /** The running stubs, or null. */
    public static synchronized Stubs get() {
        return running;
    }

    public int port() {
        return http.port();
    }

    /** Every request served so far ("METHOD https://host/path {query} -> status"), oldest first. */
    public List<String> requests() {
        return new ArrayList<>(http.log);
    }

    public DataStore.Account account(String name) {
        return store.account(name);
    }

    /** A visitor writes a text message into a conversation (stored, counted unread, published). */
    public DataStore.Message visitorMessage(String accountName, String conversationId, String text) {
        DataStore.Account account = store.account(accountName);
        synchronized (store) {
            DataStore.Conversation c = store.conversation(account, conversationId);
            JsonObject properties = new JsonObject();
            properties.addProperty("text", text);
            properties.addProperty("html", "<p>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</p>");
            JsonObject part = new JsonObject();
            part.addProperty("type", "text");
            part.add("properties", properties);
            List<JsonObject> parts = new ArrayList<>();
            parts.add(part);
            return store.addMessage(account, c, null, c.visitor, "site", "inbox", parts);
        }
    }

    /** Runs the stubs standalone: [dataFile [port]]; the JVM needs -Djdk.net.hosts.file only for its own clients. */
    public static void main(String[] args) throws Exception {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        Stubs stubs = start(data, port);
        System.out.println("[stubs] serving " + TlsSetup.hostNames(data.toAbsolutePath().resolveSibling("hosts")).size()
                + " hosts on 127.0.0.1:" + stubs.port() + " from " + data);
        Thread.currentThread().join();
    }
}
