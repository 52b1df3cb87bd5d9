// Replacement backend: stands in for the app's real server. It keeps every record in memory;
// this file is the generic table of JSON objects that every record list uses.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** One in-memory table of JSON objects keyed by a numeric "id". */
final class Table {
    final String name;
    /** List order: pinned rows first (latest pin first), then by id, newest first if set. */
    final boolean newestFirst;
    final List<JsonObject> rows = new ArrayList<>();
    long next = 1;
    private static long topSeq = 0;

    Table(String name, boolean newestFirst) {
        this.name = name;
        this.newestFirst = newestFirst;
    }

    JsonObject get(long id) {
        for (JsonObject r : rows) if (J.l(r, "id") == id) return r;
        return null;
    }

    /** Inserts a copy of o under a fresh id; sets create_time when absent. */
    JsonObject add(JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("id", next++);
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (!e.getKey().equals("id")) r.add(e.getKey(), e.getValue().deepCopy());
        if (!J.has(r, "create_time")) r.addProperty("create_time", J.now());
        rows.add(r);
        return r;
    }

    /** Replaces the row with the same id by o. */
    void put(JsonObject o) {
        long id = J.l(o, "id");
        for (int i = 0; i < rows.size(); i++) if (J.l(rows.get(i), "id") == id) { rows.set(i, o); return; }
        rows.add(o);
    }

    boolean remove(long id) {
        return rows.removeIf(r -> J.l(r, "id") == id);
    }

    void top(JsonObject r) {
        r.addProperty("top_time", J.now());
        r.addProperty("top_seq", ++topSeq);
    }

    /** All rows in list order. */
    List<JsonObject> all() {
        Comparator<JsonObject> byTop = Comparator.comparingLong(r -> -J.l(r, "top_seq"));
        Comparator<JsonObject> byId = Comparator.comparingLong(r -> newestFirst ? -J.l(r, "id") : J.l(r, "id"));
        List<JsonObject> l = new ArrayList<>(rows);
        l.sort(byTop.thenComparing(byId));
        return l;
    }

    List<JsonObject> where(Predicate<JsonObject> p) {
        return all().stream().filter(p).collect(Collectors.toList());
    }

    JsonObject first(Predicate<JsonObject> p) {
        for (JsonObject r : rows) if (p.test(r)) return r;
        return null;
    }

    int count(Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject r : rows) if (p.test(r)) n++;
        return n;
    }
}
