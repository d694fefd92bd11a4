// Stand-in for the HTTPS front of every outside server the app calls: one HTTP/1.1 server over TLS on
// 127.0.0.1 that reads requests (Content-Length or chunked bodies, gzip request bodies, keep-alive),
// hands each one to the routes of the stub roles by Host header and path, and passes websocket
// upgrades on to the route that accepts them.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.net.ServerSocketFactory;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public final class Http {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** A role's routes: answers the request, or returns null when the host or path is not its own. */
    public interface Route {
        Response handle(Request request) throws Exception;
    }

    /** Takes over the socket after a websocket handshake. */
    public interface Upgrade {
        void run(WebSocket socket) throws IOException;
    }

    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body = new byte[0];
        final Socket socket;
        final InputStream in;

        Request(String method, String target, Socket socket, InputStream in) {
            this.method = method;
            this.socket = socket;
            this.in = in;
            int q = target.indexOf('?');
            this.path = decode(q < 0 ? target : target.substring(0, q));
            if (q >= 0) {
                for (String pair : target.substring(q + 1).split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    // Retrofit encodes query names too (filter%5Bupdated_at%5D%5Bgt%5D): decode both.
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            this.host = null;
        }

        private Request(Request r, String host) {
            this.method = r.method;
            this.path = r.path;
            this.query.putAll(r.query);
            this.headers.putAll(r.headers);
            this.body = r.body;
            this.socket = r.socket;
            this.in = r.in;
            this.host = host;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            JsonElement element = JsonParser.parseString(bodyText());
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        public boolean isWebSocket() {
            String upgrade = header("upgrade");
            return "GET".equals(method) && upgrade != null && upgrade.equalsIgnoreCase("websocket");
        }

        @Override
        public String toString() {
            return method + " https://" + host + path + (query.isEmpty() ? "" : " " + query);
        }
    }

    public static final class Response {
        public final int status;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;
        final Upgrade upgrade;

        private Response(int status, String contentType, byte[] body, Upgrade upgrade) {
            this.status = status;
            this.body = body;
            this.upgrade = upgrade;
            if (contentType != null) headers.put("Content-Type", contentType);
        }

        public static Response json(int status, JsonElement json) {
            return new Response(status, "application/json; charset=utf-8",
                    GSON.toJson(json).getBytes(StandardCharsets.UTF_8), null);
        }

        public static Response bytes(int status, String contentType, byte[] body) {
            return new Response(status, contentType, body, null);
        }

        public static Response text(int status, String contentType, String body) {
            return new Response(status, contentType, body.getBytes(StandardCharsets.UTF_8), null);
        }

        public static Response empty(int status) {
            return new Response(status, null, new byte[0], null);
        }

        /** JSON:API style error body. */
        public static Response error(int status, String title) {
            JsonObject error = new JsonObject();
            error.addProperty("status", String.valueOf(status));
            error.addProperty("title", title);
            JsonObject body = new JsonObject();
            com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
            errors.add(error);
            body.add("errors", errors);
            body.addProperty("message", title);
            return json(status, body);
        }

        public static Response upgrade(Upgrade upgrade) {
            return new Response(101, null, new byte[0], upgrade);
        }

        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    /** Every request served, oldest first, for tests to inspect. */
    final List<String> log = new CopyOnWriteArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubs-http");
        t.setDaemon(true);
        return t;
    });
    private final List<Socket> open = new CopyOnWriteArrayList<>();
    private ServerSocket server;

    public void addRoute(Route route) {
        routes.add(route);
    }

    public void start(ServerSocketFactory factory, int port) throws IOException {
        server = factory.createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        pool.execute(this::acceptLoop);
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        pool.shutdownNow();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                open.add(socket);
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                if (server.isClosed()) return;
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            while (true) {
                Request request = read(socket, in);
                if (request == null) return;
                Response response = dispatch(request);
                log.add(request + " -> " + response.status);
                if (response.upgrade != null) {
                    WebSocket ws = WebSocket.accept(request, in, out);
                    response.upgrade.run(ws);
                    return;
                }
                write(out, response);
                if ("close".equalsIgnoreCase(request.header("connection"))) return;
            }
        } catch (SocketException | javax.net.ssl.SSLException e) {
            // The peer went away.
        } catch (IOException e) {
            System.err.println("[stubs] connection error: " + e);
        } finally {
            open.remove(socket);
        }
    }

    private Response dispatch(Request request) {
        try {
            for (Route route : routes) {
                Response response = route.handle(request);
                if (response != null) return response;
            }
            return Response.error(404, "No stub serves " + request);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(500, "Stub failure: " + e);
        }
    }

    private static Request read(Socket socket, InputStream in) throws IOException {
        String line = readLine(in);
        while (line != null && line.isEmpty()) line = readLine(in);
        if (line == null) return null;
        String[] parts = line.split(" ");
        if (parts.length < 3) throw new IOException("Bad request line: " + line);
        Request request = new Request(parts[0], parts[1], socket, in);
        for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
            int colon = h.indexOf(':');
            if (colon > 0) {
                request.headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
            }
        }
        String host = request.header("host");
        if (host == null) host = "";
        int colon = host.indexOf(':');
        if (colon >= 0) host = host.substring(0, colon);
        request = new Request(request, host.toLowerCase(Locale.ROOT));

        byte[] body;
        if ("chunked".equalsIgnoreCase(request.header("transfer-encoding"))) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) throw new IOException("Truncated chunked body");
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    while (true) {
                        String trailer = readLine(in);
                        if (trailer == null || trailer.isEmpty()) break;
                    }
                    break;
                }
                buffer.write(in.readNBytes(n));
                readLine(in);
            }
            body = buffer.toByteArray();
        } else {
            String length = request.header("content-length");
            body = length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length.trim()));
        }
        if ("gzip".equalsIgnoreCase(request.header("content-encoding"))) {
            try (GZIPInputStream gzip = new GZIPInputStream(new java.io.ByteArrayInputStream(body))) {
                body = gzip.readAllBytes();
            }
        }
        request.body = body;
        return request;
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') line.write(c);
        }
        if (c == -1 && line.size() == 0) return null;
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static void write(OutputStream out, Response response) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(response.status).append(' ').append(reason(response.status)).append("\r\n");
        for (Map.Entry<String, String> h : response.headers.entrySet()) {
            head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        head.append("Content-Length: ").append(response.body.length).append("\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(response.body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 201: return "Created";
            case 204: return "No Content";
            case 304: return "Not Modified";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 402: return "Payment Required";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            default: return status < 400 ? "OK" : "Error";
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Splits a path into its non-empty segments. */
    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }
}
