// Replacement backend: stands in for the app's real server. It keeps every record in memory;
// this file holds the JSON, date, money and MD5 helpers.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;

/** JSON, date and money helpers. */
final class J {
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private J() {
    }

    static boolean has(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return false;
        JsonElement e = o.get(k);
        return !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    /** The value as text ("" when missing or null). */
    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        return toLong(s(o, k));
    }

    static long toLong(String v) {
        if (v == null) return 0;
        v = v.trim();
        if (v.isEmpty()) return 0;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    static double d(JsonObject o, String k) {
        return toDouble(s(o, k));
    }

    static double toDouble(String v) {
        if (v == null) return 0;
        v = v.replaceAll("[^0-9.\\-]", "");
        if (v.isEmpty()) return 0;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean isNumber(String v) {
        return v != null && v.trim().matches("-?\\d+(\\.\\d+)?");
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** obj("k1", v1, "k2", v2, ...) */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> c) {
        return (JsonArray) el(c);
    }

    static JsonArray strings(String... v) {
        JsonArray a = new JsonArray();
        for (String s : v) a.add(s);
        return a;
    }

    static JsonArray array(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static boolean same(JsonObject o, String k, long id) {
        return id != 0 && l(o, k) == id;
    }

    // ---- money ----
    static BigDecimal dec(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    /** "12.50" */
    static String money(double v) {
        return dec(v).toPlainString();
    }

    // ---- dates ----
    static String now() {
        return LocalDateTime.now().withNano(0).format(DT);
    }

    static String today() {
        return LocalDate.now().format(D);
    }

    static String fmt(LocalDateTime t) {
        return t.withNano(0).format(DT);
    }

    static String fmt(LocalDate t) {
        return t.format(D);
    }

    /** Parses "yyyy-MM-dd[ HH:mm[:ss]]" (also with unpadded parts); null when unreadable. */
    static LocalDateTime dt(String v) {
        if (v == null) return null;
        v = v.trim().replace('T', ' ').replace('/', '-');
        if (v.isEmpty()) return null;
        try {
            String[] dh = v.split(" +");
            String[] d = dh[0].split("-");
            int y = Integer.parseInt(d[0]);
            int m = d.length > 1 ? Integer.parseInt(d[1]) : 1;
            int day = d.length > 2 ? Integer.parseInt(d[2]) : 1;
            int hh = 0, mm = 0, ss = 0;
            if (dh.length > 1) {
                String[] t = dh[1].split(":");
                hh = Integer.parseInt(t[0]);
                mm = t.length > 1 ? Integer.parseInt(t[1]) : 0;
                ss = t.length > 2 ? (int) Double.parseDouble(t[2]) : 0;
            }
            return LocalDateTime.of(y, m, day, hh, mm, ss);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static LocalDate date(String v) {
        LocalDateTime t = dt(v);
        return t == null ? null : t.toLocalDate();
    }

    static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : h) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
