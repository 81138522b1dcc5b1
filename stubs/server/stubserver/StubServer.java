// Stand-in for the app's backend server (the Ixlevex REST API): JDK HTTP server on 127.0.0.1, routes and request plumbing.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** A handler answers with a JsonElement (sent as 200), a Reply, or throws Http. */
    interface Handler { Object handle(Req r) throws Exception; }

    record Route(String method, Pattern path, Handler handler) {}

    /** A non-JSON or non-200 answer. */
    record Reply(int status, String contentType, byte[] body, Map<String, String> headers) {
        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8), Map.of());
        }
    }

    /** An error answer: body {"error", "code", "errorKind", "description"} (ErrorDto and ApiError read it). */
    static final class Http extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status; final String code;
        Http(int status, String code, String message) { super(message); this.status = status; this.code = code; }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();
    final Store store;
    /** The help desk the app's support SDK reaches (help center articles, tickets). */
    public final HelpDesk helpDesk;
    /** The push service's user API (device registration, user deletion). */
    public final Messaging messaging;
    /** The sign-in providers' side: provider tokens for made-up identities (Providers). */
    public final Providers providers;
    /** The oven's cloud: its broker and the oven's state (Oven). */
    public final Oven oven;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store();
        Accounts.register(this);
        Content.register(this);
        Lists.register(this);
        Firmware.register(this);
        Grocery.register(this);
        messaging = Messaging.register(this);
        Voice.register(this);
        helpDesk = HelpDesk.register(this);
        providers = new Providers(store);
        providers.register(this);
        oven = Oven.register(this, ApplianceCloud.register(this));
        http.createContext("/", this::dispatch);
        http.setExecutor(executor);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.store.baseUrl = server.baseUrl();
        server.http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    /** e.g. "http://127.0.0.1:18080/"; the app's endpoint setting takes it without the last "/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Tracking payloads received so far (POST /mapi/v17/track and /event), oldest first. */
    public List<JsonObject> trackedEvents() { synchronized (store) { return new ArrayList<>(store.tracked); } }

    /** E-mails the server "sent" (sign-in links), oldest first: {"to", "link", "token"}. */
    public List<JsonObject> sentEmails() { synchronized (store) { return new ArrayList<>(store.outbox); } }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server listening on " + server.baseUrl());
    }

    void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Route found = null; Matcher m = null; boolean pathKnown = false;
            for (Route route : routes) {
                Matcher candidate = route.path.matcher(path);
                if (!candidate.matches()) continue;
                pathKnown = true;
                if (route.method.equals(ex.getRequestMethod())) { found = route; m = candidate; break; }
            }
            if (found == null) throw new Http(pathKnown ? 405 : 404, "E_NO_SUCH_ENDPOINT", "no such endpoint: " + ex.getRequestMethod() + " " + path);
            Req req = new Req(ex, m, store);
            Object result;
            synchronized (store) { result = found.handler.handle(req); }
            reply = result instanceof Reply r ? r : Reply.json(200, (JsonElement) result);
        } catch (Http e) {
            JsonObject body = new JsonObject();
            body.addProperty("error", e.getMessage());
            body.addProperty("code", e.code);
            body.addProperty("errorKind", e.code);
            body.addProperty("description", e.getMessage());
            reply = Reply.json(e.status, body);
        } catch (Exception e) {
            reply = Reply.json(e instanceof IllegalArgumentException || e instanceof com.google.gson.JsonParseException ? 400 : 500,
                    Store.obj("error", String.valueOf(e), "code", "E_BAD_REQUEST"));
        }
        byte[] body = reply.body;
        if (reply.contentType.startsWith("application/json")) {
            // "@/" at the start of a JSON string stands for this server's base URL (see data.json).
            body = new String(body, StandardCharsets.UTF_8).replace("\"@/", "\"" + store.baseUrl).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean empty = body.length == 0;
        ex.sendResponseHeaders(reply.status, empty ? -1 : body.length);
        if (!empty) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        ex.close();
    }

    /** One request: path groups (decoded), query and form fields, JSON body, bearer user. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        private final Matcher m;
        private final Store store;
        final Map<String, List<String>> query;
        final Map<String, List<String>> form;
        final byte[] raw;

        Req(HttpExchange ex, Matcher m, Store store) throws IOException {
            this.ex = ex; this.m = m; this.store = store; this.method = ex.getRequestMethod();
            this.raw = ex.getRequestBody().readNBytes(8 * 1024 * 1024);
            this.query = parseForm(ex.getRequestURI().getRawQuery(), true);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            this.form = type.startsWith("application/x-www-form-urlencoded") ? parseForm(new String(raw, StandardCharsets.UTF_8), false) : Map.of();
        }

        /** Path group n, percent-decoded until no escapes are left (callers encode some ids twice). */
        String path(int n) { return dec(m.group(n)); }

        /** First value of a form field, else of a query parameter; null when absent. */
        String param(String name) {
            List<String> v = form.containsKey(name) ? form.get(name) : query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String param(String name, String fallback) { String v = param(name); return v == null || v.isEmpty() ? fallback : v; }

        int intParam(String name, int fallback) {
            String v = param(name);
            try { return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return fallback; }
        }

        boolean flag(String name) { String v = param(name); return "true".equalsIgnoreCase(v) || "1".equals(v) || "yes".equalsIgnoreCase(v); }

        /** All values of a (possibly repeated) form field or query parameter; comma lists are split. */
        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            for (Map<String, List<String>> src : List.of(form, query))
                for (String v : src.getOrDefault(name, List.of()))
                    for (String part : v.split(",")) if (!part.isBlank()) out.add(part.trim());
            return out;
        }

        JsonElement json() {
            if (raw.length == 0) throw new Http(400, "E_BAD_REQUEST", "a JSON body is required");
            return JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        String bearer() {
            String h = header("Authorization");
            return h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
        }

        /** The signed-in user, or null when the request carries no valid token. */
        Store.User userOrNull() { return store.userForToken(bearer()); }

        /** The signed-in user; 401 otherwise (the app then asks to sign in again). */
        Store.User user() {
            Store.User u = userOrNull();
            if (u == null) throw new Http(401, "E_NOT_AUTHENTICATED", "a valid access token is required");
            return u;
        }

        /** The signed-in user, who must be the one named in the path. */
        Store.User owner(String userName) {
            Store.User u = user();
            if (!u.userName.equalsIgnoreCase(userName)) throw new Http(403, "E_FORBIDDEN", "not your account: " + userName);
            return u;
        }

        /** Parses a=1&b=2; lenient decoding (for query strings) also undoes a second encoding. */
        static Map<String, List<String>> parseForm(String s, boolean lenient) {
            Map<String, List<String>> out = new LinkedHashMap<>();
            if (s == null || s.isEmpty()) return out;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                v = lenient ? dec(v) : URLDecoder.decode(v, StandardCharsets.UTF_8);
                out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            return out;
        }

        static String dec(String s) {
            if (s == null) return null;
            String cur = URLDecoder.decode(s, StandardCharsets.UTF_8);
            for (int i = 0; i < 3 && cur.matches(".*%[0-9A-Fa-f]{2}.*"); i++) cur = URLDecoder.decode(cur, StandardCharsets.UTF_8);
            return cur;
        }
    }
}
