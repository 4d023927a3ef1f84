/*
 * Stands in for the app's backend server: its in-memory store. Records are Gson JsonObjects in
 * named collections, each with an int "id"; the seed comes from seed.json beside this file.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** Collections of records, id sequences, sessions and the seed's vocabulary. */
class Store {

    final Map<String, List<JsonObject>> cols = new HashMap<>();
    final Map<String, Integer> seqs = new HashMap<>();
    /** token → user id */
    final Map<String, Integer> tokens = new HashMap<>();
    /** mobile → (event → code) */
    final Map<String, Map<String, String>> captchas = new HashMap<>();
    final Set<String> qiniuTokens = new HashSet<>();
    JsonObject seed;

    static Store load() throws IOException {
        Store st = new Store();
        st.seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        for (String col : new String[]{"companies", "users", "members", "invites", "projects", "categories",
                "products", "quotations", "databases", "news", "banners"}) {
            JsonArray a = st.seed.has(col) ? st.seed.getAsJsonArray(col) : new JsonArray();
            for (JsonElement e : a) {
                st.insert(col, e.getAsJsonObject().deepCopy());
            }
        }
        return st;
    }

    /** seed.json: the system property architect.seed, the class path, or stubs/server/ upwards. */
    private static String readSeed() throws IOException {
        String prop = System.getProperty("architect.seed");
        if (prop != null) {
            return new String(Files.readAllBytes(Paths.get(prop)), StandardCharsets.UTF_8);
        }
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            starts.add(Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | RuntimeException ignored) {
            // the working folder is enough
        }
        for (Path p : starts) {
            for (; p != null; p = p.getParent()) {
                Path f = p.resolve("stubs/server/seed.json");
                if (Files.isRegularFile(f)) {
                    return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                }
            }
        }
        throw new IOException("seed.json not found (set -Darchitect.seed=<path>)");
    }

    /** Writes the seed's "files" (relative name → text, or "base64:" and the bytes of a picture) under the server's file folder. */
    void writeSeedFiles(Path dir) throws IOException {
        if (!seed.has("files")) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet()) {
            Path p = dir.resolve(e.getKey());
            Files.createDirectories(p.getParent());
            String text = e.getValue().getAsString();
            Files.write(p, text.startsWith("base64:") ? java.util.Base64.getDecoder().decode(text.substring(7))
                    : text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The value the app's strings give a key (statuses, identities, module keys); the key itself by default. */
    String k(String key) {
        JsonObject keys = seed.getAsJsonObject("keys");
        return keys != null && keys.has(key) ? keys.get(key).getAsString() : key;
    }

    List<JsonObject> all(String col) {
        return cols.computeIfAbsent(col, c -> new ArrayList<>());
    }

    JsonObject insert(String col, JsonObject o) {
        int id = o.has("id") ? o.get("id").getAsInt() : seqs.getOrDefault(col, 0) + 1;
        seqs.put(col, Math.max(id, seqs.getOrDefault(col, 0)));
        o.addProperty("id", id);
        all(col).add(o);
        return o;
    }

    JsonObject find(String col, int id) {
        for (JsonObject o : all(col)) {
            if (i(o, "id") == id) {
                return o;
            }
        }
        return null;
    }

    /** The record of the collection with this id in the company, or a refusal. */
    JsonObject get(String col, int id, int company, String what) {
        JsonObject o = find(col, id);
        if (o == null || (o.has("company_id") && i(o, "company_id") != company)) {
            throw BackendServer.refuse(what + " not found");
        }
        return o;
    }

    List<JsonObject> where(String col, String field, Object value) {
        return filter(col, o -> String.valueOf(value).equals(s(o, field)));
    }

    List<JsonObject> filter(String col, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(col)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    void remove(String col, JsonObject o) {
        all(col).remove(o);
    }

    // ------------------------------------------------------------------ small helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A JsonObject from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) {
            Object v = kv[n + 1];
            String key = (String) kv[n];
            if (v == null) {
                o.add(key, null);
            } else if (v instanceof JsonElement) {
                o.add(key, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(key, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(key, (Boolean) v);
            } else {
                o.addProperty(key, v.toString());
            }
        }
        return o;
    }

    static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** One page of the items, by page (1-based) and per_page. */
    static List<JsonObject> slice(List<JsonObject> items, int page, int perPage) {
        int from = Math.min(items.size(), (page - 1) * perPage);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + perPage)));
    }

    /** {data:[page of items]} */
    static JsonObject paged(List<JsonObject> items, BackendServer.Req r) {
        return obj("data", list(slice(items, r.page(), r.perPage())));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean contains(String text, String q) {
        return q == null || q.isEmpty() || text.toLowerCase().contains(q.toLowerCase());
    }
}
