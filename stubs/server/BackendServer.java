/*
 * Stands in for the app's backend server (which can't be had): a small local HTTP server on the
 * JDK's com.sun.net.httpserver and Gson. It answers the paths of app/api/ApiService under /api/,
 * with the {status, message, data} envelope, an in-memory store seeded from seed.json, files under
 * /files/ and the Qiniu upload stand-in at /qiniu/upload.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend. start(port) runs one in-process (port 0 = a free port); main runs one on
 * 127.0.0.1:8080 or the port given as the first argument.
 */
public class BackendServer {

    static final Logger LOG = Logger.getLogger("server");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** The roles the routes name. */
    static final Set<String> ADMIN = roles("userType_admin");
    static final Set<String> MANAGER = roles("userType_admin", "userType_collaborator");
    static final Set<String> STORE = roles("userType_admin", "userType_storekeeper");
    static final Set<String> PLANNER = roles("userType_admin", "userType_collaborator", "userType_storekeeper");

    /** Last SMS code per mobile, across all servers of this JVM, for tests. */
    private static final Map<String, String> LAST_CODES = new LinkedHashMap<>();

    volatile Store store;
    final Path fileDir;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();

    interface Handler {
        Object run(Req r) throws Exception;
    }

    static class Route {
        final String verb;
        final String[] segs;
        final Set<String> roles;
        final boolean open;
        final Handler handler;

        Route(String verb, String path, Set<String> roles, boolean open, Handler handler) {
            this.verb = verb;
            this.segs = path.split("/");
            this.roles = roles;
            this.open = open;
            this.handler = handler;
        }

        List<String> match(String verb, String[] path) {
            if (!this.verb.equals(verb) || path.length != segs.length) {
                return null;
            }
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].equals("{id}")) {
                    ids.add(path[i]);
                } else if (!segs[i].equals(path[i])) {
                    return null;
                }
            }
            return ids;
        }
    }

    /** A refused request (HTTP 200, status false) or an HTTP error, both with the envelope. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail refuse(String message) {
        return new Fail(200, message);
    }

    private BackendServer(int port) throws IOException {
        store = Store.load();
        fileDir = Files.createTempDirectory("backend-files");
        store.writeSeedFiles(fileDir);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        AccountApi.register(this);
        WorkApi.register(this);
        StockApi.register(this);
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free one) and returns it running. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            LOG.info("backend stand-in listening on " + s.root() + "api/");
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's address, ending in "/". BASE_URL is this plus "api/". */
    public String root() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Back to the seed, as a freshly started server holds it. */
    public void reset() {
        try {
            Store fresh = Store.load();
            fresh.writeSeedFiles(fileDir);
            store = fresh;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to the mobile, or null. */
    public static String lastCaptcha(String mobile) {
        synchronized (LAST_CODES) {
            return LAST_CODES.get(mobile);
        }
    }

    static void sms(String mobile, String event, String code) {
        synchronized (LAST_CODES) {
            LAST_CODES.put(mobile, code);
        }
        LOG.info("SMS to " + mobile + " (" + event + "): code " + code);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in: BASE_URL " + s.root() + "api/  (Ctrl-C stops it)");
    }

    void route(String verb, String path, Set<String> roles, Handler h) {
        routes.add(new Route(verb, path, roles, false, h));
    }

    /** A route that needs no token. */
    void open(String verb, String path, Handler h) {
        routes.add(new Route(verb, path, null, true, h));
    }

    private static Set<String> roles(String... keys) {
        return new HashSet<>(Arrays.asList(keys));
    }

    // ------------------------------------------------------------------ dispatch

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String verb = ex.getRequestMethod();
            if (path.startsWith("/files/") && verb.equals("GET")) {
                sendFile(ex, URLDecoder.decode(path.substring(7), "UTF-8"));
            } else if (path.equals("/qiniu/upload") || path.equals("/api/qiniu/upload")) {
                qiniuUpload(ex);
            } else if (path.startsWith("/api/")) {
                api(ex, verb, path.substring(5));
            } else {
                send(ex, 404, envelope(false, "Not found", null));
            }
        } catch (RuntimeException e) {
            LOG.warning("error: " + e);
            send(ex, 500, envelope(false, "Server error: " + e.getMessage(), null));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String verb, String path) throws IOException {
        String[] segs = path.split("/");
        for (int i = 0; i < segs.length; i++) {
            segs[i] = URLDecoder.decode(segs[i], "UTF-8");
        }
        Route found = null;
        List<String> ids = null;
        for (Route r : routes) {
            List<String> m = r.match(verb, segs);
            if (m != null && (ids == null || m.size() < ids.size())) {
                found = r;
                ids = m;
            }
        }
        if (found == null) {
            send(ex, 404, envelope(false, "No such endpoint: " + verb + " " + path, null));
            return;
        }
        Req req = new Req(this, ex, ids);
        JsonObject out;
        int code = 200;
        synchronized (store) {
            try {
                req.parse();
                if (!found.open) {
                    req.authenticate(found.roles);
                }
                Object data = found.handler.run(req);
                out = envelope(true, req.message, data instanceof JsonElement ? (JsonElement) data : new JsonObject());
            } catch (Fail f) {
                code = f.code;
                out = envelope(false, f.getMessage(), null);
            } catch (Exception e) {
                LOG.warning(verb + " " + path + ": " + e);
                code = 500;
                out = envelope(false, "Server error: " + e, null);
            }
        }
        LOG.fine(verb + " " + path + " -> " + code);
        send(ex, code, out);
    }

    static JsonObject envelope(boolean status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    private static void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ------------------------------------------------------------------ files

    /** Keeps bytes under the file folder at the relative name and returns that name. */
    String saveFile(String name, byte[] bytes) throws IOException {
        Path p = fileDir.resolve(name).normalize();
        if (!p.startsWith(fileDir)) {
            throw refuse("Bad file name");
        }
        Files.createDirectories(p.getParent());
        Files.write(p, bytes);
        return name;
    }

    /** A new name under uploads/ keeping the extension of the original file name. */
    static String uploadName(String original) {
        String ext = "";
        if (original != null && original.lastIndexOf('.') >= 0) {
            ext = original.substring(original.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
        }
        return "uploads/" + UUID.randomUUID().toString().replace("-", "") + ext;
    }

    /** The URL under which a stored file is served; full URLs pass unchanged. */
    String fileUrl(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http")) {
            return name;
        }
        return root() + "files/" + name;
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        Path p = fileDir.resolve(name).normalize();
        if (!p.startsWith(fileDir) || !Files.isRegularFile(p)) {
            send(ex, 404, envelope(false, "No such file", null));
            return;
        }
        String type = Files.probeContentType(p);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, Files.size(p));
        try (OutputStream os = ex.getResponseBody()) {
            Files.copy(p, os);
        }
    }

    /** Qiniu's form upload (key, token, file): stores the file under key, answers {key, hash}. */
    private void qiniuUpload(HttpExchange ex) throws IOException {
        Req req = new Req(this, ex, new ArrayList<>());
        JsonObject out = new JsonObject();
        synchronized (store) {
            req.parse();
            Part file = req.parts.get("file");
            String token = req.str("token");
            // Only membership of the token in the store's seeded set is checked, and a failure
            // answers 401 with the {status, message, data} envelope; Qiniu itself verifies the
            // upload token's signature and policy, and reports errors as a JSON object with an
            // error field.
            if (file == null || token.isEmpty() || !store.qiniuTokens.contains(token)) {
                send(ex, 401, envelope(false, file == null ? "No file" : "Bad upload token", null));
                return;
            }
            String key = req.str("key");
            // With no key given, the stub names the file uploads/ plus a random name and the
            // original extension, whereas Qiniu, with no key and no save-key rule in the token's
            // policy, uses the file's hash as its key.
            if (key.isEmpty()) {
                key = uploadName(file.filename);
            }
            saveFile(key, file.bytes);
            out.addProperty("key", key);
            // The hash here is the hex of Java's Arrays.hashCode over the bytes, not Qiniu's etag,
            // which is built from SHA-1 digests of the file's blocks, so it will not match a hash
            // computed the way Qiniu does.
            out.addProperty("hash", Integer.toHexString(Arrays.hashCode(file.bytes)));
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ------------------------------------------------------------------ requests

    static class Part {
        String filename;
        byte[] bytes;
    }

    /** One request: path ids, query and form values, JSON body, multipart parts, the caller. */
    static class Req {
        final BackendServer srv;
        final Store db;
        final HttpExchange ex;
        final List<String> ids;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        JsonObject user;
        int company;
        String identity;
        /** The message of a successful answer; a handler sets one where the app shows it. */
        String message = "ok";

        Req(BackendServer srv, HttpExchange ex, List<String> ids) {
            this.srv = srv;
            this.db = srv.store;
            this.ex = ex;
            this.ids = ids;
        }

        void parse() throws IOException {
            decodeForm(ex.getRequestURI().getRawQuery());
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (raw.length == 0) {
                return;
            }
            if (type.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
                if (m.find()) {
                    multipart(raw, m.group(1));
                }
            } else if (type.contains("json") || (raw[0] == '{' && !type.contains("urlencoded"))) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    body = e.getAsJsonObject();
                }
            } else {
                decodeForm(new String(raw, StandardCharsets.UTF_8));
            }
        }

        private void decodeForm(String s) throws IOException {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(k, v);
            }
        }

        private void multipart(byte[] raw, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                    break;
                }
                int next = indexOf(raw, delim, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd > 0 && headEnd < next) {
                    String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                    byte[] content = Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, next - 2));
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                    String n = name.find() ? name.group(1) : "";
                    if (file.find()) {
                        Part p = new Part();
                        p.filename = file.group(1);
                        p.bytes = content;
                        parts.put(parts.containsKey(n) ? n + parts.size() : n, p);
                    } else {
                        params.put(n, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        /** Token from Authorization (prefix up to the last space dropped), company from Company. */
        void authenticate(Set<String> roles) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? "" : auth.substring(auth.lastIndexOf(' ') + 1).trim();
            Integer uid = db.tokens.get(token);
            user = uid == null ? null : db.find("users", uid);
            if (user == null) {
                throw new Fail(401, "Please log in again");
            }
            String c = ex.getRequestHeaders().getFirst("Company");
            JsonObject member = null;
            for (JsonObject m : db.where("members", "user_id", Store.i(user, "id"))) {
                if (c == null || c.trim().isEmpty() || c.trim().equals(Store.s(m, "company_id"))) {
                    member = m;
                    break;
                }
            }
            if (member == null && c != null && !c.trim().isEmpty()) {
                throw new Fail(403, "You are not a member of this company");
            }
            company = member == null ? 0 : Store.i(member, "company_id");
            identity = member == null ? "" : Store.s(member, "identity");
            if (roles != null && (member == null || !roles.contains(identity))) {
                throw new Fail(403, "Your role may not do this");
            }
        }

        int uid() {
            return Store.i(user, "id");
        }

        int id() {
            try {
                return Integer.parseInt(ids.get(0).trim());
            } catch (NumberFormatException e) {
                throw refuse("Not found");
            }
        }

        /** A value from the query, form or JSON body; "" when absent. */
        String str(String k) {
            if (params.containsKey(k)) {
                return params.get(k).trim();
            }
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int num(String k) {
            try {
                return (int) Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String need(String k, String label) {
            String v = str(k);
            if (v.isEmpty()) {
                throw refuse("Please fill in " + label);
            }
            return v;
        }

        int page() {
            return Math.max(1, num("page"));
        }

        int perPage() {
            int n = num("per_page");
            return n <= 0 ? 10 : n;
        }
    }
}
