// Replacement backend: stands in for the app's real server (API, file uploads and downloads,
// the QR image, the update check and the video service). It is a small HTTP(S) server over
// com.sun.net.httpserver that keeps its records in memory (see Store, Seed, Api, Stats).
//
// Start: Backend.start() (idempotent, once per JVM), or main(). Settings (system properties):
//   backend.http.port       HTTP port on the address api.example resolves to (default 80)
//   backend.https.port      HTTPS port on the same address (default 443), only when backend.keystore is set
//   backend.keystore        JKS keystore file for HTTPS (alias "backend", CN/SAN cloud.upload.example)
//   backend.keystore.password   its password (default "changeit")
// Host names reach it through -Djdk.net.hosts.file=stubs/backend/hosts; every host is served
// the same way and the path decides:
//   /app/...                                  the app's API (Api), e.g. http://api.example/app/login
//   /app/qrcode?type&workerId&id              a PNG block pattern drawn from the query
//   /app/version?code=N                       the update check (POST sets the latest version)
//   /goodluck/rest/app/rest/worker/web/allList  DemoService
//   POST /file/u/**                           multipart upload → {"code":"1","msg":"ok","files":[{"url"}]}
//   POST /vod/upload                          the video service (parts signature, video, cover)
//   GET  /f/<name>                            stored files; their URLs are http://files.example/f/<name>
//                                             (with ":<port>" added when backend.http.port is not 80)
//   POST /backend/reset                       restores the seed (what Backend.reset() does)
//   GET  /backend/customer/notices            the chat notices sent on to customers (app/customer/notice)
package stubs.backend;

import cn.jpush.im.android.api.IMServer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Marks a started server for the whole JVM, also across class loaders (Robolectric): value = HTTP port. */
    private static final String STARTED = "stubs.backend.started";

    static volatile Store store;
    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService pool;
    static int httpPort = 80;

    private Backend() {
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (System.getProperty(STARTED) != null) return;
        httpPort = Integer.getInteger("backend.http.port", 80);
        int httpsPort = Integer.getInteger("backend.https.port", 443);
        String keystore = System.getProperty("backend.keystore");
        store = Seed.create();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        try {
            http = HttpServer.create(new InetSocketAddress(address(), httpPort), 64);
            http.createContext("/", Backend::handle);
            http.setExecutor(pool);
            startDaemon(http);
            if (keystore != null && !keystore.isEmpty()) {
                char[] pw = System.getProperty("backend.keystore.password", "changeit").toCharArray();
                KeyStore ks = KeyStore.getInstance("JKS");
                try (InputStream in = new FileInputStream(keystore)) {
                    ks.load(in, pw);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pw);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                https = HttpsServer.create(new InetSocketAddress(address(), httpsPort), 64);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                https.createContext("/", Backend::handle);
                https.setExecutor(pool);
                startDaemon(https);
            }
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("backend could not start: " + e, e);
        }
        System.setProperty(STARTED, String.valueOf(httpPort));
    }

    /** The dispatcher thread inherits daemon status from its starter, so the server never keeps a JVM alive. */
    private static void startDaemon(HttpServer server) throws InterruptedException {
        Thread t = new Thread(server::start, "backend-start");
        t.setDaemon(true);
        t.start();
        t.join();
    }

    /** Restores the seed (sessions, uploads and all records). */
    public static void reset() {
        IMServer.reset(); // the seed registers its IM users again
        if (http != null) {
            synchronized (Store.LOCK) {
                store = Seed.create();
            }
            return;
        }
        String port = System.getProperty(STARTED);
        if (port == null) return;
        Seed.im(); // this class loader's IM server
        // started by a copy of this class in another class loader: ask that server
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL("http://api.example:" + port + "/backend/reset").openConnection();
            c.setRequestMethod("POST");
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException("backend reset failed: " + e, e);
        }
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        https = null;
        pool = null;
        System.clearProperty(STARTED);
    }

    /** Where the app's host names lead (jdk.net.hosts.file); the server listens there. */
    static java.net.InetAddress address() {
        try {
            return java.net.InetAddress.getByName("api.example");
        } catch (java.net.UnknownHostException e) {
            return java.net.InetAddress.getLoopbackAddress();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend listening on " + address() + ":" + httpPort
                + (https != null ? " and https " + https.getAddress().getPort() : ""));
        Thread.currentThread().join();
    }

    /** Base of the URLs under which stored files are served. */
    static String fileBase() {
        return "http://files.example" + (httpPort == 80 ? "" : ":" + httpPort);
    }

    // ------------------------------------------------------------------ dispatch

    /** An answer that is not the JSON envelope. */
    static final class Res {
        final int status;
        final String type;
        final byte[] body;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Res json(int status, JsonElement e) {
            return new Res(status, "application/json;charset=UTF-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (Store.LOCK) {
                res = route(method, path, query, body, ctype, ex);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            res = Res.json(500, Api.fail("服务器错误：" + t));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(res.status, -1);
        } else {
            ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    private static Res route(String method, String path, Map<String, String> query, byte[] body, String ctype,
                             HttpExchange ex) throws Exception {
        Store s = store;
        if (path.startsWith("/f/") && ("GET".equals(method) || "HEAD".equals(method))) {
            // Files here live only in the in-memory store. A reset, or a new start after stop,
            // replaces that store, so earlier /f/ URLs then give 404, unlike files kept by a real
            // file server.
            Store.FileEntry f = s.files.get(path.substring(3));
            return f == null ? new Res(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8))
                    : new Res(200, f.type, f.data);
        }
        if (path.startsWith("/file/u/") && "POST".equals(method)) return upload(s, body, ctype);
        if (path.equals("/backend/reset") && "POST".equals(method)) {
            store = Seed.create();
            return Res.json(200, Api.done("已恢复初始数据"));
        }
        if (path.equals("/backend/customer/notices") && "GET".equals(method))
            return Res.json(200, Api.all(s.customerNotices.all(), Api::copy));
        if (path.equals("/vod/upload") && "POST".equals(method)) return vodUpload(s, body, ctype);
        if (path.equals("/app/qrcode")) return new Res(200, "image/png", qrcode(rawQuery(ex)));
        if (path.equals("/app/version")) return Res.json(200, version(s, method, query, body));
        if (path.equals("/goodluck/rest/app/rest/worker/web/allList")) {
            JsonArray a = new JsonArray();
            for (JsonObject w : s.workers.all())
                a.add(J.obj("id", J.l(w, "id"), "name", J.s(w, "name"), "headimgurl", J.s(w, "headimgurl"),
                        "position", J.s(w, "position"), "mobile", J.s(w, "mobile")));
            return Res.json(200, Api.ok(a));
        }
        if (path.startsWith("/app/")) {
            Object r = Api.dispatch(s, method, path.substring(1), query, body, ctype, token(ex, query));
            return r instanceof Res ? (Res) r : Res.json(200, (JsonElement) r);
        }
        if (path.equals("/")) return new Res(200, "text/plain;charset=UTF-8", "replacement backend".getBytes(StandardCharsets.UTF_8));
        return Res.json(404, Api.fail("接口不存在：" + path));
    }

    /** The session token: header token, Authorization (Bearer or bare), query token or cookie token. */
    private static String token(HttpExchange ex, Map<String, String> query) {
        String t = ex.getRequestHeaders().getFirst("token");
        if (t == null || t.isEmpty()) {
            String a = ex.getRequestHeaders().getFirst("Authorization");
            if (a != null) t = a.startsWith("Bearer ") ? a.substring(7) : a;
        }
        if (t == null || t.isEmpty()) t = query.get("token");
        if (t == null || t.isEmpty()) {
            String c = ex.getRequestHeaders().getFirst("Cookie");
            if (c != null)
                for (String p : c.split(";")) {
                    String[] kv = p.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("token")) t = kv[1];
                }
        }
        return t == null ? "" : t.trim();
    }

    private static String rawQuery(HttpExchange ex) {
        String q = ex.getRequestURI().getRawQuery();
        return q == null ? "" : q;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String p : raw.split("&")) {
            if (p.isEmpty()) continue;
            String[] kv = p.split("=", 2);
            m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    // ------------------------------------------------------------------ update check

    /** GET: {code:1, datas:{version, code, url, des}}. POST {version, code, url, des}: replaces it. */
    private static JsonObject version(Store s, String method, Map<String, String> query, byte[] body) {
        if ("POST".equals(method)) {
            JsonObject b = Api.parseBody(body, null);
            for (String k : new String[]{"version", "url", "des"})
                if (J.has(b, k)) s.version.addProperty(k, J.s(b, k));
            if (J.has(b, "code")) s.version.addProperty("code", J.l(b, "code"));
            return Api.ok("已更新", s.version.deepCopy());
        }
        long installed = J.toLong(query.get("code"));
        String msg = installed < J.l(s.version, "code") ? "有新版本" : "已是最新版本";
        return Api.ok(msg, s.version.deepCopy());
    }

    // ------------------------------------------------------------------ uploads

    static final class Part {
        String name;
        String filename;
        String type;
        byte[] data;

        boolean isFile() {
            return filename != null || name == null
                    || (type != null && !type.startsWith("text/plain") && !type.startsWith("application/json"));
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** Every file part is stored, whatever its name; a non-multipart body counts as one file. */
    private static Res upload(Store s, byte[] body, String ctype) {
        List<Part> parts = new ArrayList<>();
        if (ctype != null && ctype.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            for (Part p : multipart(body, ctype)) if (p.isFile() && p.data.length > 0) parts.add(p);
        } else if (body.length > 0) {
            Part p = new Part();
            p.type = ctype;
            p.data = body;
            parts.add(p);
        }
        if (parts.isEmpty())
            return Res.json(200, J.obj("code", "0", "msg", "没有收到文件", "files", new JsonArray()));
        JsonArray files = new JsonArray();
        for (Part p : parts) {
            String ext = ext(p.filename, p.type, "jpg");
            files.add(J.obj("url", s.putFile(p.data, ext, mime(ext))));
        }
        return Res.json(200, J.obj("code", "1", "msg", "ok", "files", files));
    }

    /** The video service: checks the signature from app/vod/sign, stores video and cover. */
    private static Res vodUpload(Store s, byte[] body, String ctype) {
        List<Part> parts = ctype != null && ctype.toLowerCase(Locale.ROOT).startsWith("multipart/")
                ? multipart(body, ctype) : new ArrayList<>();
        String sign = null;
        Part video = null, cover = null;
        for (Part p : parts) {
            if ("signature".equals(p.name)) sign = p.text().trim();
            else if ("video".equals(p.name)) video = p;
            else if ("cover".equals(p.name)) cover = p;
        }
        if (sign == null || !s.vodSigns.contains(sign))
            return Res.json(200, J.obj("retCode", -1, "descMsg", "签名无效"));
        if (video == null || video.data.length == 0)
            return Res.json(200, J.obj("retCode", -2, "descMsg", "没有视频文件"));
        String vext = ext(video.filename, video.type, "mp4");
        String videoUrl = s.putFile(video.data, vext, mime(vext));
        String videoId = videoUrl.substring(videoUrl.lastIndexOf('/') + 1, videoUrl.lastIndexOf('.'));
        String coverUrl;
        if (cover != null && cover.data.length > 0) {
            String cext = ext(cover.filename, cover.type, "jpg");
            coverUrl = s.putFile(cover.data, cext, mime(cext));
        } else {
            coverUrl = s.putFile(pattern("cover-" + videoId, 160, 90, 10), "png", "image/png");
        }
        return Res.json(200, J.obj("retCode", 0, "descMsg", "ok", "videoId", videoId,
                "videoURL", videoUrl, "coverURL", coverUrl));
    }

    static List<Part> multipart(byte[] body, String ctype) {
        List<Part> out = new ArrayList<>();
        String boundary = null;
        for (String p : ctype.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return out;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] sep = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        if (pos < 0) return out;
        pos += delim.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            if (body[pos] == '\r') pos += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headEnd < 0) break;
            String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int end = indexOf(body, sep, dataStart);
            if (end < 0) break;
            Part part = new Part();
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = param(line, "name");
                    part.filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.type = line.substring(13).trim();
                }
            }
            part.data = java.util.Arrays.copyOfRange(body, dataStart, end);
            out.add(part);
            pos = end + sep.length;
        }
        return out;
    }

    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String ext(String filename, String type, String dflt) {
        if (filename != null) {
            int dot = filename.lastIndexOf('.');
            if (dot >= 0 && dot < filename.length() - 1) {
                String e = filename.substring(dot + 1).toLowerCase(Locale.ROOT);
                if (e.matches("[a-z0-9]{1,5}")) return e;
            }
        }
        if (type != null) {
            String t = type.toLowerCase(Locale.ROOT);
            if (t.contains("png")) return "png";
            if (t.contains("jpeg") || t.contains("jpg")) return "jpg";
            if (t.contains("gif")) return "gif";
            if (t.contains("webp")) return "webp";
            if (t.contains("mp4")) return "mp4";
            if (t.contains("android.package")) return "apk";
        }
        return dflt;
    }

    static String mime(String ext) {
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "mov": return "video/quicktime";
            case "apk": return "application/vnd.android.package-archive";
            case "txt": return "text/plain;charset=UTF-8";
            default: return "application/octet-stream";
        }
    }

    // ------------------------------------------------------------------ pictures

    /** A deterministic block pattern from the query string, with three corner marks. */
    static byte[] qrcode(String query) {
        int n = 29, quiet = 4, scale = 8, size = (n + 2 * quiet) * scale;
        boolean[] bits = bits(query, n * n);
        int[] px = new int[size * size];
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++) {
                int mx = x / scale - quiet, my = y / scale - quiet;
                boolean dark = false;
                if (mx >= 0 && my >= 0 && mx < n && my < n) {
                    int f = finder(mx, my, n);
                    dark = f >= 0 ? f == 1 : bits[my * n + mx];
                }
                px[y * size + x] = dark ? 0x000000 : 0xFFFFFF;
            }
        return png(size, size, px);
    }

    /** 1 dark / 0 light inside a finder mark (or its separator), -1 elsewhere. */
    private static int finder(int x, int y, int n) {
        int[][] corners = {{0, 0}, {n - 7, 0}, {0, n - 7}};
        for (int[] c : corners) {
            int dx = x - c[0], dy = y - c[1];
            if (dx >= -1 && dy >= -1 && dx <= 7 && dy <= 7) {
                if (dx < 0 || dy < 0 || dx > 6 || dy > 6) return 0;
                int ring = Math.min(Math.min(dx, dy), Math.min(6 - dx, 6 - dy));
                return ring == 1 ? 0 : 1;
            }
        }
        return -1;
    }

    private static boolean[] bits(String seed, int count) {
        boolean[] out = new boolean[count];
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] h = md.digest(seed.getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < count; i++) {
                if (i > 0 && i % (h.length * 8) == 0) h = md.digest(h);
                int b = i % (h.length * 8);
                out[i] = ((h[b / 8] >> (b % 8)) & 1) == 1;
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** A w×h picture of coloured blocks derived from the seed text (seeded images, video covers). */
    static byte[] pattern(String seed, int w, int h, int cells) {
        boolean[] b = bits(seed, cells * cells + 24);
        int base = 0;
        for (int i = 0; i < 24; i++) base = (base << 1) | (b[cells * cells + i] ? 1 : 0);
        int light = base | 0x808080, dark = (base & 0x7F7F7F) >> 1;
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int cx = x * cells / w, cy = y * cells / h;
                px[y * w + x] = b[cy * cells + cx] ? dark : light;
            }
        return png(w, h, px);
    }

    /** Minimal PNG writer (8-bit RGB, no filter). */
    static byte[] png(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + w * 3];
                for (int y = 0; y < h; y++) {
                    row[0] = 0;
                    for (int x = 0; x < w; x++) {
                        int p = rgb[y * w + x];
                        row[1 + x * 3] = (byte) (p >> 16);
                        row[2 + x * 3] = (byte) (p >> 8);
                        row[3 + x * 3] = (byte) p;
                    }
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            int32(ihdr, w);
            int32(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int32(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream o, int v) {
        o.write(v >>> 24);
        o.write(v >>> 16);
        o.write(v >>> 8);
        o.write(v);
    }
}
