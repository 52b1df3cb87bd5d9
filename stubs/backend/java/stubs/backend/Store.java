// Replacement backend: stands in for the app's real server. It keeps every record in memory;
// this file is the store that holds all tables, sessions and stored files.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Everything the backend knows. All access happens under {@link #LOCK}. */
final class Store {
    static final Object LOCK = new Object();

    final Table groups = new Table("groups", false);
    final Table workers = new Table("workers", false);
    final Table tagGroups = new Table("tagGroups", false);
    final Table tags = new Table("tags", false);
    final Table customers = new Table("customers", true);
    final Table behaviors = new Table("behaviors", true);
    final Table customerNotices = new Table("customerNotices", true);
    final Table money = new Table("money", true);
    final Table images = new Table("images", false);
    final Table cards = new Table("cards", true);
    final Table shedules = new Table("shedules", false);
    final Table courses = new Table("courses", true);
    final Table courseTypes = new Table("courseTypes", false);
    final Table courseBookings = new Table("courseBookings", true);
    final Table camps = new Table("camps", true);
    final Table teaches = new Table("teaches", true);
    final Table tices = new Table("tices", true);
    final Table trainBookings = new Table("trainBookings", true);
    final Table testBookings = new Table("testBookings", true);
    final Table parts = new Table("parts", true);
    final Table partTypes = new Table("partTypes", false);
    final Table orders = new Table("orders", true);
    final Table offlineOrders = new Table("offlineOrders", true);
    final Table coupons = new Table("coupons", true);
    final Table couponReceipts = new Table("couponReceipts", true);
    final Table pinOrders = new Table("pinOrders", true);
    final Table kanOrders = new Table("kanOrders", true);
    final Table redps = new Table("redps", true);
    final Table redpClaims = new Table("redpClaims", true);
    final Table clocks = new Table("clocks", true);
    final Table moments = new Table("moments", true);
    final Table momentComments = new Table("momentComments", false);
    final Table notices = new Table("notices", true);
    final Table noticeComments = new Table("noticeComments", true);
    final Table articleTypes = new Table("articleTypes", false);
    final Table articles = new Table("articles", true);
    final Table articleComments = new Table("articleComments", true);
    final Table articleShares = new Table("articleShares", true);
    final Table videos = new Table("videos", true);
    final Table talks = new Table("talks", true);
    final Table integrals = new Table("integrals", true);
    final Table integralOrders = new Table("integralOrders", true);
    final Table integralSettings = new Table("integralSettings", false);
    final Table pushTypes = new Table("pushTypes", false);

    JsonObject shop = new JsonObject();
    JsonObject web = new JsonObject();
    JsonObject version = new JsonObject();

    /** token → staff id */
    final Map<String, Long> sessions = new HashMap<>();
    /** signatures handed out by app/vod/sign */
    final Set<String> vodSigns = new HashSet<>();
    /** "name.ext" → file */
    final Map<String, FileEntry> files = new LinkedHashMap<>();
    long fileSeq = 1;

    /** Stores bytes and answers the public URL under which /f/ serves them. */
    String putFile(byte[] data, String ext, String type) {
        String name = (fileSeq++) + "." + ext;
        files.put(name, new FileEntry(data, type));
        return Backend.fileBase() + "/f/" + name;
    }

    String putNamedFile(String name, byte[] data, String type) {
        files.put(name, new FileEntry(data, type));
        return Backend.fileBase() + "/f/" + name;
    }

    JsonObject worker(long id) {
        return workers.get(id);
    }

    /** A stored file (uploads, seeded pictures, the APK). */
    static final class FileEntry {
        final byte[] data;
        final String type;

        FileEntry(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }
}
