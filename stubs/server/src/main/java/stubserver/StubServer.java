// Stands in for the company's REST server and for the validation host (`…/mrepvalidation/api/`): a small
// HTTP server on 127.0.0.1 that answers the app's paths from what it holds (stubs/server/data.json, the
// tokens it issues, what the app posted). Each area adds its paths in its own *Routes class, listed in ROUTES.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Paths are matched on what follows {@code /mrep/apis/<client>/}, less a leading {@code api/}: the
 * service at {@code …/apis/demo/api/reports/tutorials} is route {@code reports/tutorials}, the token
 * endpoint {@code …/apis/demo/token} is route {@code token}. The client segment names the company
 * ({@link Call#company()}); the validation host is client {@code mrepvalidation}.
 */
public class StubServer {

    /** Each area's routes: a class with {@code static void register(StubServer)}; add yours here. */
    static final List<Consumer<StubServer>> ROUTES = List.of(StartRoutes::register, CallsRoutes::register, ScreensBRoutes::register, FragmentsRoutes::register, SyncRoutes::register, ReportsRoutes::register, ScreensARoutes::register, ExpensesRoutes::register);

    public static final String VALIDATION_CLIENT = "mrepvalidation";

    /** A route's answer: HTTP status and a body turned into JSON by Gson (a String is sent as is). */
    public record Reply(int status, Object body) {
        public static Reply ok(Object body) { return new Reply(200, body); }
    }

    /** Thrown by a handler to answer with this status and body. */
    public static class Refusal extends RuntimeException {
        final Reply reply;
        public Refusal(int status, Object body) { super(String.valueOf(body)); reply = new Reply(status, body); }
    }

    public interface Handler { Reply handle(Call call) throws Exception; }

    /** One request as the app sent it. */
    public class Call {
        public final String method, route, client, body;
        public final Map<String, String> query;
        final HttpExchange exchange;

        Call(HttpExchange ex, String route, String client, String body) {
            this.exchange = ex; this.method = ex.getRequestMethod(); this.route = route; this.client = client;
            this.body = body; this.query = parseForm(ex.getRequestURI().getRawQuery());
        }

        public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        public String query(String name) { return query.get(name); }

        /** The posted fields: a JSON object body, or an application/x-www-form-urlencoded one. */
        public JsonObject fields() {
            String b = body.trim();
            if (b.startsWith("{")) return JsonParser.parseString(b).getAsJsonObject();
            JsonObject o = new JsonObject();
            parseForm(b).forEach(o::addProperty);
            return o;
        }

        public <T> T bodyAs(Class<T> type) { return GSON.fromJson(body, type); }

        /** The company this client segment names; null on the validation host or an unknown client. */
        public JsonObject company() { return data.companyByClient(client); }

        /** The user the bearer token was issued to; answers 401 when there is none. */
        public JsonObject user() {
            String auth = header("Authorization");
            String token = auth == null ? null : auth.substring(auth.indexOf(' ') + 1).trim();
            JsonObject user = token == null ? null : tokens.get(token);
            if (user == null) throw new Refusal(401, message("User session is invalid", "Unknown or missing token"));
            return user;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final StubData data;
    final Properties keys;
    final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Routes fetched by a plain URL connection, without the User / Password headers (files). */
    final java.util.Set<String> open = ConcurrentHashMap.newKeySet();
    final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** Every request received, as "METHOD route", oldest first. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;

    public StubServer(StubData data, Properties keys) {
        this.data = data;
        this.keys = keys;
        for (Consumer<StubServer> r : ROUTES) r.accept(this);
    }

    /** Seeds from stubs/server/data.json and the keys from stubs/keys.properties (paths from the working directory). */
    public static StubServer fromFiles(Path dataFile, Path keysFile) throws IOException {
        Properties keys = new Properties();
        try (InputStream in = new FileInputStream(keysFile.toFile())) { keys.load(in); }
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return new StubServer(new StubData(JsonParser.parseReader(r).getAsJsonObject()), keys);
        }
    }

    public static StubServer fromDefaultFiles() throws IOException {
        return fromFiles(Paths.get("stubs/server/data.json"), Paths.get("stubs/keys.properties"));
    }

    public void get(String route, Handler h) { routes.put("GET " + route, h); }

    public void post(String route, Handler h) { routes.put("POST " + route, h); }

    /** Starts on 127.0.0.1; port 0 picks a free one. Returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        http.start();
        return port();
    }

    public void stop() { if (http != null) http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    /** Base of the validation host, as the app's validation URL setting takes it. */
    public String validationUrl() { return "http://127.0.0.1:" + port() + "/mrep/apis/" + VALIDATION_CLIENT + "/api/"; }

    /** The service URL the validation host hands out for a company. */
    public String serviceUrl(JsonObject company) {
        return "http://127.0.0.1:" + port() + "/mrep/apis/" + company.get("Client").getAsString() + "/api/";
    }

    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String route = "?";
        try {
            String path = ex.getRequestURI().getPath();
            String[] parts = path.split("/", 5); // "", mrep, apis, client, rest
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (parts.length < 5 || !parts[1].equals("mrep") || !parts[2].equals("apis")) {
                reply = new Reply(404, message("Not found", path));
            } else {
                String client = parts[3];
                route = parts[4].startsWith("api/") ? parts[4].substring(4) : parts[4];
                log.add(ex.getRequestMethod() + " " + route);
                Handler h = routes.get(ex.getRequestMethod() + " " + route);
                if (!open.contains(route) && !keysMatch(ex)) {
                    reply = new Reply(401, message("Unauthorized", "API credentials do not match"));
                } else if (h == null) {
                    reply = new Reply(404, message("Not found", ex.getRequestMethod() + " " + route));
                } else {
                    reply = h.handle(new Call(ex, route, client, body));
                }
            }
        } catch (Refusal r) {
            reply = r.reply;
        } catch (Exception e) {
            reply = new Reply(500, message("Error", String.valueOf(e)));
        }
        byte[] out = (reply.body instanceof String s ? s : GSON.toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** The User / Password headers every request carries must be the ones in keys.properties. */
    private boolean keysMatch(HttpExchange ex) {
        String user = ex.getRequestHeaders().getFirst("User");
        String password = ex.getRequestHeaders().getFirst("Password");
        return keys.getProperty("mrep.keys.userName", "").equals(user)
                && (keys.getProperty("mrep.keys.apiPassword", "").equals(password));
    }

    /** The status block most replies carry: {"Message", "ErrorDetail", "TakenTime"}. */
    public static Map<String, Object> message(String message, String errorDetail) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Message", message);
        m.put("ErrorDetail", errorDetail);
        m.put("TakenTime", "0");
        return m;
    }

    /** {"Response": {…}, "Data": data} with Message "OK". */
    public static Map<String, Object> okData(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Response", message("OK", null));
        m.put("Data", data);
        return m;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Runs until killed: {@code [port] [data.json] [keys.properties]}; port defaults to 8090. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer s = args.length > 2 ? fromFiles(Paths.get(args[1]), Paths.get(args[2])) : fromDefaultFiles();
        s.start(port);
        System.out.println("stub server: validation " + s.validationUrl());
        Thread.currentThread().join();
    }
}
