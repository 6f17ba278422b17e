// Stand-in for the mall server: the in-memory store of collections of JSON records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class Store {

    public final JsonObject settings;
    private final Map<String, List<JsonObject>> cols = new ConcurrentHashMap<>();

    public Store(JsonObject seed) {
        settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    l.add(relativeTimes(x.getAsJsonObject()));
                }
                cols.put(e.getKey(), l);
            }
        }
    }

    /** A seed value "@now" or "@now-90" / "@now+30" (minutes) becomes epoch milliseconds at load time. */
    private static JsonObject relativeTimes(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsString().startsWith("@now")) {
                String off = v.getAsString().substring(4);
                e.setValue(new com.google.gson.JsonPrimitive(System.currentTimeMillis() + (off.isEmpty() ? 0 : Long.parseLong(off.replace("+", "")) * 60000)));
            } else if (v.isJsonObject()) {
                relativeTimes(v.getAsJsonObject());
            } else if (v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) {
                    if (x.isJsonObject()) {
                        relativeTimes(x.getAsJsonObject());
                    }
                }
            }
        }
        return o;
    }

    public synchronized List<JsonObject> all(String col) {
        return cols.computeIfAbsent(col, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> find(String col, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(col)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    public synchronized JsonObject first(String col, Predicate<JsonObject> p) {
        for (JsonObject o : all(col)) {
            if (p.test(o)) {
                return o;
            }
        }
        return null;
    }

    public JsonObject byId(String col, String id) {
        return first(col, o -> id != null && id.equals(s(o, "id")));
    }

    /** Adds a record, giving it an id when it has none. */
    public synchronized JsonObject add(String col, JsonObject o) {
        if (!o.has("id")) {
            o.addProperty("id", UUID.randomUUID().toString());
        }
        all(col).add(o);
        return o;
    }

    public synchronized int remove(String col, Predicate<JsonObject> p) {
        List<JsonObject> l = all(col);
        int n = l.size();
        l.removeIf(p);
        return n - l.size();
    }

    /** One page (1-based index) of a list. */
    public static List<JsonObject> page(List<JsonObject> l, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + pageSize)));
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException x) {
            return 0;
        }
    }

    public static int n(JsonObject o, String k) {
        return (int) d(o, k);
    }

    public static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    public static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
