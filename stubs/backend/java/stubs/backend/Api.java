// Replacement backend: stands in for the app's real server. This file is the route table of
// every WebApiService path (app/...) and the handlers that read and change the in-memory store.
// Envelope {code, msg, datas}; code 1 = success; lists are JSON arrays, 10 a page from page 1.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Serves each request from an in-memory Store. Among routes with the same method and segment count
 * whose literal segments match, dispatch keeps the one with the most literals, or the earliest
 * registered on a tie, so app/worker/top beats app/worker/{action}; each {name} segment goes into
 * Req.p. The token is looked up in Store.sessions, and a staff row with isDel 1 counts as logged
 * out. A non-open route with no user fails, with HTTP 401 only for app/user. Bodies are read as
 * JSON, else as form fields; handlers change rows in place, while views return copies with derived
 * counts.
 */
final class Api {
    private Api() {
    }

    // ------------------------------------------------------------------ request, routes

    static final class Req {
        final Store s;
        final String method, path, token;
        final Map<String, String> q;
        final Map<String, String> p = new HashMap<>();
        final JsonObject body;
        JsonObject user;

        Req(Store s, String method, String path, Map<String, String> q, JsonObject body, String token) {
            this.s = s;
            this.method = method;
            this.path = path;
            this.q = q;
            this.body = body;
            this.token = token;
        }

        String q(String k) {
            String v = q.get(k);
            return v == null ? "" : v.trim();
        }

        Integer qi(String k) {
            String v = q(k);
            if (v.isEmpty()) return null;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        String b(String k) {
            return J.s(body, k).trim();
        }

        long bl(String k) {
            return J.l(body, k);
        }

        long pl(String k) {
            return J.toLong(p.get(k));
        }

        long uid() {
            return J.l(user, "id");
        }
    }

    interface H {
        Object run(Req r);
    }

    static final class Route {
        final String method;
        final String[] seg;
        final boolean open;
        final H h;
        final int literals;

        Route(String method, String path, boolean open, H h) {
            this.method = method;
            this.seg = path.split("/");
            this.open = open;
            this.h = h;
            this.literals = (int) Arrays.stream(seg).filter(x -> !x.startsWith("{")).count();
        }
    }

    static final List<Route> ROUTES = new ArrayList<>();

    private static void get(String path, H h) {
        ROUTES.add(new Route("GET", path, false, h));
    }

    private static void post(String path, H h) {
        ROUTES.add(new Route("POST", path, false, h));
    }

    private static void open(String method, String path, H h) {
        ROUTES.add(new Route(method, path, true, h));
    }

    /** Picks the matching route with the most literal segments, checks the token, runs it. */
    static Object dispatch(Store s, String method, String path, Map<String, String> q, byte[] body, String ctype,
                           String token) {
        String[] segs = path.split("/");
        Route best = null;
        for (Route rt : ROUTES) {
            if (!rt.method.equals(method) || rt.seg.length != segs.length) continue;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++)
                ok = rt.seg[i].startsWith("{") || rt.seg[i].equals(segs[i]);
            if (ok && (best == null || rt.literals > best.literals)) best = rt;
        }
        if (best == null) return Backend.Res.json(404, fail("接口不存在：" + method + " " + path));
        Req r = new Req(s, method, path, q, parseBody(body, ctype), token);
        for (int i = 0; i < segs.length; i++)
            if (best.seg[i].startsWith("{")) r.p.put(best.seg[i].substring(1, best.seg[i].length() - 1), segs[i]);
        Long uid = token.isEmpty() ? null : s.sessions.get(token);
        r.user = uid == null ? null : s.worker(uid);
        if (r.user != null && J.l(r.user, "isDel") == 1) r.user = null;
        if (!best.open && r.user == null) {
            if (path.equals("app/user")) return Backend.Res.json(401, fail("请重新登录"));
            return fail("请重新登录");
        }
        return best.h.run(r);
    }

    static JsonObject parseBody(byte[] body, String ctype) {
        if (body == null || body.length == 0) return new JsonObject();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
            if (e.isJsonArray()) return J.obj("datas", e);
        } catch (RuntimeException ignored) {
            // not JSON: try a form body below
        }
        JsonObject o = new JsonObject();
        if (text.contains("="))
            for (String p : text.split("&")) {
                String[] kv = p.split("=", 2);
                o.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        return o;
    }

    // ------------------------------------------------------------------ envelope and generic pieces

    static JsonObject env(int code, String msg, Object datas) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("datas", J.el(datas));
        return o;
    }

    static JsonObject ok(Object datas) {
        return env(1, "操作成功", datas);
    }

    static JsonObject ok(String msg, Object datas) {
        return env(1, msg, datas);
    }

    static JsonObject done(String msg) {
        return env(1, msg, msg);
    }

    static JsonObject fail(String msg) {
        return env(0, msg, null);
    }

    static int pageSize(Req r) {
        Integer n = r.qi("pagesize");
        if (n == null) n = r.qi("pageSize");
        return n == null || n <= 0 ? 10 : n;
    }

    static JsonObject page(Req r, List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        int size = pageSize(r);
        Integer pg = r.qi("page");
        int from = (pg == null || pg < 1 ? 0 : pg - 1) * size;
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) a.add(view.apply(rows.get(i)));
        return ok(a);
    }

    static JsonObject all(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(view.apply(o));
        return ok(a);
    }

    static JsonObject copy(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("top_seq");
        return c;
    }

    /** Substring match of search on any of the keys ("" matches everything). */
    static boolean like(JsonObject o, String search, String... keys) {
        if (search == null || search.isEmpty()) return true;
        String s = search.toLowerCase(Locale.ROOT);
        for (String k : keys) if (J.s(o, k).toLowerCase(Locale.ROOT).contains(s)) return true;
        return false;
    }

    private static final Set<String> ALWAYS = Set.of("id", "create_time", "top_time", "top_seq");
    /** Keys whose values must be numbers (an empty string would break an int field in the app). */
    private static final Set<String> INTS = Set.of("online", "isDel", "checked", "worker_id", "comment_id", "type", "typeId");

    static void merge(JsonObject target, JsonObject body, Set<String> skip) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (ALWAYS.contains(k) || skip.contains(k) || v.isJsonNull()) continue;
            if (INTS.contains(k) && v.isJsonPrimitive()) {
                String t = v.getAsString().trim();
                if (t.isEmpty()) {
                    target.remove(k);
                    continue;
                }
                if (J.isNumber(t)) v = new JsonPrimitive(J.toLong(t));
            } else if ((k.endsWith("_id") || k.endsWith("Id")) && v.isJsonPrimitive() && v.getAsString().trim().matches("\\d+")) {
                v = new JsonPrimitive(J.toLong(v.getAsString().trim()));
            }
            target.add(k, v.deepCopy());
        }
    }

    /** POST .../{add|update}: the path's action decides; update finds the row by body id. */
    static JsonObject save(Req r, Table t, Set<String> skip, Consumer<JsonObject> fill, Function<JsonObject, String> check) {
        String action = r.p.getOrDefault("action", "");
        boolean add = action.equals("add");
        if (!add && !action.equals("update")) return fail("未知操作：" + action);
        JsonObject target;
        if (add) {
            target = new JsonObject();
        } else {
            JsonObject row = t.get(r.bl("id"));
            if (row == null) return fail("记录不存在");
            target = row.deepCopy();
        }
        merge(target, r.body, skip);
        if (fill != null) fill.accept(target);
        String err = check == null ? null : check.apply(target);
        if (err != null) return fail(err);
        if (add) t.add(target);
        else t.put(target);
        return done(add ? "添加成功" : "修改成功");
    }

    static JsonObject delete(Req r, Table t) {
        return t.remove(r.bl("id")) ? done("删除成功") : fail("记录不存在");
    }

    static JsonObject top(Req r, Table t) {
        JsonObject row = t.get(r.bl("id"));
        if (row == null) return fail("记录不存在");
        t.top(row);
        return done("置顶成功");
    }

    static JsonObject one(Table t, long id, Function<JsonObject, JsonObject> view) {
        JsonObject row = t.get(id);
        return row == null ? fail("记录不存在") : ok(view.apply(row));
    }

    static Function<JsonObject, String> required(String key, String msg) {
        return o -> J.has(o, key) ? null : msg;
    }

    static void dflt(JsonObject o, String k, Object v) {
        if (!J.has(o, k)) o.add(k, J.el(v));
    }

    static Set<String> skip(String... k) {
        return new HashSet<>(Arrays.asList(k));
    }

    // ------------------------------------------------------------------ views

    static final String[][] ROLES = {
            {"1", "店铺设置", "修改店铺资料、团队分组"}, {"2", "名片设置", "管理员工名片"},
            {"3", "商品设置", "管理商品、课程与会员卡"}, {"4", "官网设置", "编辑官网内容"},
            {"5", "优惠活动设置", "管理优惠券、拼团、砍价"}, {"6", "优惠活动核销", "核销优惠券与活动订单"},
            {"7", "客户标签设置", "管理客户标签"}, {"8", "雷达", "查看客户雷达与统计"},
            {"9", "迁移客户", "在员工之间迁移客户"}};

    static Set<Long> funs(JsonObject w) {
        Set<Long> s = new LinkedHashSet<>();
        for (JsonElement e : J.array(w, "funs")) s.add(e.getAsLong());
        return s;
    }

    static String groupName(Store s, JsonObject w) {
        JsonObject g = s.groups.get(J.l(w, "groupId"));
        return g == null ? "" : J.s(g, "name");
    }

    static JsonObject userInfo(Store s, JsonObject w) {
        JsonArray funs = new JsonArray();
        for (long id : funs(w)) funs.add(J.obj("id", id));
        String shopName = J.s(s.shop, "shop_name"), fee = J.s(s.shop, "fee_type");
        return J.obj("id", J.l(w, "id"), "name", J.s(w, "name"), "headimgurl", J.s(w, "headimgurl"),
                "shopName", shopName, "shop_name", shopName, "shopId", J.l(s.shop, "id"),
                "position", J.s(w, "position"), "mobile", J.s(w, "mobile"),
                "img", J.s(w, "img"), "des", J.s(w, "des"), "wechat", J.s(w, "wechat"),
                "feeType", fee, "fee_type", fee, "isAdmin", J.s(w, "isAdmin"), "isLeader", J.s(w, "isLeader"),
                "groupId", J.l(w, "groupId"), "groupName", groupName(s, w), "username", J.s(w, "im_username"),
                "funs", funs);
    }

    private static final String[] HIDDEN = {"password", "im_password", "im_username", "openid", "unionid", "funs", "top_seq"};

    static JsonObject workerView(Store s, JsonObject w) {
        JsonObject o = w.deepCopy();
        for (String k : HIDDEN) o.remove(k);
        long id = J.l(w, "id");
        o.addProperty("shop_name", J.s(s.shop, "shop_name"));
        o.addProperty("groupName", groupName(s, w));
        o.addProperty("isDel", J.l(w, "isDel"));
        o.addProperty("total_article", s.articles.count(a -> J.l(a, "workerId") == id));
        o.addProperty("total_customer", s.customers.count(c -> J.l(c, "workerId") == id));
        o.addProperty("total_view", s.behaviors.count(b -> J.l(b, "workerId") == id && J.s(b, "kind").equals("card")));
        o.addProperty("qty", s.behaviors.count(b -> J.l(b, "workerId") == id && J.s(b, "kind").equals("like")));
        if (!o.has("tags")) o.add("tags", new JsonArray());
        if (!o.has("detail")) o.add("detail", new JsonArray());
        return o;
    }

    static JsonObject shopView(Store s) {
        JsonObject o = copy(s.shop);
        o.addProperty("balance", J.money(Stats.balance(s)));
        JsonArray g = new JsonArray();
        for (JsonObject x : s.groups.all()) g.add(J.obj("id", J.l(x, "id"), "name", J.s(x, "name")));
        o.add("groups", g);
        return o;
    }

    static JsonObject customerView(Store s, JsonObject c) {
        JsonObject w = s.worker(J.l(c, "workerId"));
        return J.obj("id", J.l(c, "id"), "name", J.s(c, "name"), "headimgurl", J.s(c, "headimgurl"),
                "mobile", J.s(c, "mobile"), "username", J.s(c, "username"), "remark", J.s(c, "remark"),
                "des", J.s(c, "des"), "date", J.s(c, "create_time"), "create_time", J.s(c, "create_time"),
                "workerId", J.l(c, "workerId"), "worker_name", w == null ? "" : J.s(w, "name"));
    }

    static JsonObject behaviorView(Store s, JsonObject b) {
        JsonObject c = s.customers.get(J.l(b, "customerId"));
        return J.obj("id", J.l(b, "id"), "customerId", J.l(b, "customerId"),
                "name", J.s(c, "name"), "headimgurl", J.s(c, "headimgurl"), "mobile", J.s(c, "mobile"),
                "username", J.s(c, "username"), "date", J.s(b, "create_time"), "create_time", J.s(b, "create_time"),
                "des", J.s(b, "des"), "kind", J.s(b, "kind"));
    }

    static JsonObject productView(Store s, JsonObject p) {
        JsonObject o = copy(p);
        o.addProperty("online", J.l(p, "online"));
        JsonObject t = s.partTypes.get(J.l(p, "part_type_id"));
        if (t != null) o.addProperty("part_type_name", J.s(t, "name"));
        String type = J.s(p, "type");
        String from = type.equals("1") ? "pin_start" : type.equals("2") ? "kan_start" : null;
        boolean running = false;
        if (from != null) {
            java.time.LocalDate a = J.date(J.s(p, from)), b = J.date(J.s(p, type.equals("1") ? "pin_end" : "kan_end"));
            java.time.LocalDate today = java.time.LocalDate.now();
            running = (a == null || !today.isBefore(a)) && (b == null || !today.isAfter(b));
        }
        o.addProperty("status", running ? "2" : "1");
        if (!o.has("detail")) o.add("detail", new JsonArray());
        return o;
    }

    static JsonObject momentView(Store s, JsonObject m) {
        JsonObject o = copy(m);
        JsonObject w = s.worker(J.l(m, "worker_id"));
        o.addProperty("worker_id", J.l(m, "worker_id"));
        o.addProperty("type", J.l(m, "type"));
        o.addProperty("worker_name", J.s(w, "name"));
        o.addProperty("headimgurl", J.s(w, "headimgurl"));
        JsonArray cs = new JsonArray();
        long id = J.l(m, "id");
        for (JsonObject c : s.momentComments.where(c -> J.l(c, "momentId") == id))
            cs.add(J.obj("comment_id", J.l(c, "id"), "type", J.l(c, "type"), "name", J.s(c, "name"),
                    "content", J.s(c, "content"), "create_time", J.s(c, "create_time")));
        o.add("comments", cs);
        if (!o.has("auths")) o.add("auths", new JsonArray());
        return o;
    }

    static JsonObject noticeView(Store s, JsonObject n) {
        JsonObject o = copy(n);
        long id = J.l(n, "id");
        o.addProperty("comment", s.noticeComments.count(c -> J.l(c, "noticeId") == id));
        if (!o.has("detail")) o.add("detail", new JsonArray());
        if (!o.has("images")) o.add("images", new JsonArray());
        return o;
    }

    static JsonObject articleView(Store s, JsonObject a, boolean full) {
        JsonObject o = copy(a);
        long id = J.l(a, "id");
        JsonObject t = s.articleTypes.get(J.l(a, "typeId"));
        o.addProperty("typeId", J.l(a, "typeId"));
        o.addProperty("article_type_id", J.l(a, "typeId"));
        o.addProperty("article_type_name", t == null ? "" : J.s(t, "name"));
        o.addProperty("comment_qty", s.articleComments.count(c -> J.l(c, "articleId") == id && J.l(c, "type") == 2));
        o.addProperty("like_qty", s.articleComments.count(c -> J.l(c, "articleId") == id && J.l(c, "type") == 1));
        o.addProperty("share_qty", s.articleShares.count(c -> J.l(c, "articleId") == id));
        if (!o.has("content")) o.add("content", new JsonArray());
        JsonArray parts = new JsonArray();
        for (JsonElement e : J.array(a, "parts")) {
            JsonObject p = s.parts.get(e.isJsonObject() ? J.l(e.getAsJsonObject(), "id") : J.toLong(e.getAsString()));
            if (p != null) parts.add(productView(s, p));
        }
        o.add("parts", parts);
        if (full) {
            JsonArray cs = new JsonArray();
            for (JsonObject c : s.articleComments.where(c -> J.l(c, "articleId") == id))
                cs.add(J.obj("id", J.l(c, "id"), "type", J.l(c, "type"), "name", J.s(c, "name"),
                        "content", J.s(c, "content"), "create_time", J.s(c, "create_time"),
                        "headimgurl", J.s(c, "headimgurl")));
            o.add("comments", cs);
        }
        return o;
    }

    static String nameOf(Table t, long id) {
        JsonObject o = t.get(id);
        return o == null ? "" : J.s(o, "name");
    }

    /** Fills teacher_name, headimgurl and teacher_des from teacher_id when that staff member exists. */
    static void teacher(Store s, JsonObject o) {
        JsonObject w = s.worker(J.l(o, "teacher_id"));
        if (w == null) return;
        o.addProperty("teacher_name", J.s(w, "name"));
        dflt(o, "headimgurl", J.s(w, "headimgurl"));
        dflt(o, "teacher_des", J.s(w, "des"));
    }

    static void lists(JsonObject o, String... keys) {
        for (String k : keys) if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
    }

    static String loginToken(Store s, JsonObject w) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(token, J.l(w, "id"));
        return token;
    }

    static JsonObject loginInfo(Store s, JsonObject w) {
        return J.obj("token", loginToken(s, w), "appkey", Seed.IM_APPKEY,
                "username", J.s(w, "im_username"), "password", J.s(w, "im_password"));
    }

    static JsonObject order(Store s, JsonObject o) {
        JsonObject v = copy(o);
        int st = (int) J.l(o, "status");
        v.addProperty("status", st);
        v.addProperty("status_name", Stats.ORDER_STATUS.getOrDefault(st, "未知"));
        int qty = 0;
        for (JsonElement e : J.array(o, "parts")) qty += (int) J.l(e.getAsJsonObject(), "qty");
        v.addProperty("qty", qty);
        v.add("amount", J.el(J.dec(J.d(o, "amount"))));
        v.add("pay_amount", J.el(J.dec(J.d(o, "pay_amount"))));
        v.add("redp_amount", J.el(J.dec(J.d(o, "redp_amount"))));
        v.addProperty("showCancel", st == 1 ? 1 : 0);
        v.addProperty("showDelivery", st == 2 ? 1 : 0);
        JsonObject c = s.customers.get(J.l(o, "customerId"));
        v.addProperty("name", J.s(c, "name"));
        v.addProperty("headimgurl", J.s(c, "headimgurl"));
        return v;
    }

    // ------------------------------------------------------------------ the route table

    static {
        // ---- login / user
        open("POST", "app/login", r -> {
            String mobile = r.b("mobile"), pw = r.b("password").toLowerCase(Locale.ROOT);
            if (mobile.isEmpty()) return fail("请输入用户名");
            if (pw.isEmpty()) return fail("请输入密码");
            JsonObject w = r.s.workers.first(x -> J.s(x, "mobile").equals(mobile));
            if (w == null || !J.s(w, "password").equalsIgnoreCase(pw)) return fail("用户名或密码错误");
            if (J.l(w, "isDel") == 1) return fail("该账号已停用");
            String openid = r.b("openid");
            if (!openid.isEmpty()) {
                for (JsonObject x : r.s.workers.rows)
                    if (J.s(x, "openid").equals(openid)) {
                        x.remove("openid");
                        x.remove("unionid");
                    }
                w.addProperty("openid", openid);
                w.addProperty("unionid", r.b("unionid").isEmpty() ? "union-" + openid : r.b("unionid"));
                return ok("微信绑定成功", loginInfo(r.s, w));
            }
            return ok("登录成功", loginInfo(r.s, w));
        });
        open("POST", "app/loginwx", r -> {
            String code = r.b("code");
            if (!code.startsWith("wx-code-") || code.length() <= 8) return fail("微信授权失败");
            String openid = code.substring(8);
            JsonObject w = r.s.workers.first(x -> J.s(x, "openid").equals(openid) && J.l(x, "isDel") != 1);
            if (w == null) return env(2, "您尚未绑定账号，请登录后完成绑定", J.obj("openid", openid, "unionid", "union-" + openid));
            return ok("登录成功", loginInfo(r.s, w));
        });
        open("GET", "app/logout", r -> {
            r.s.sessions.remove(r.token);
            return ok("退出成功", new JsonObject());
        });
        post("app/logoutwx", r -> {
            if (!J.has(r.user, "openid")) return fail("尚未绑定微信");
            r.user.remove("openid");
            r.user.remove("unionid");
            return ok("微信解绑成功", new JsonObject());
        });
        get("app/user", r -> ok(userInfo(r.s, r.user)));
        post("app/password", r -> {
            String pw = r.b("password").toLowerCase(Locale.ROOT);
            if (pw.isEmpty()) return fail("请输入新密码");
            r.user.addProperty("password", pw);
            return done("密码修改成功");
        });

        // ---- shop, money, groups, web page, permissions
        get("app/shop/get", r -> ok(shopView(r.s)));
        post("app/shop/save", r -> {
            for (String k : new String[]{"shop_name", "tel", "address", "banner", "fee_type", "des"})
                if (r.body.has(k) && !r.body.get(k).isJsonNull()) {
                    String v = r.b(k);
                    if (k.equals("shop_name") && v.isEmpty()) return fail("店铺名称不能为空");
                    if (k.equals("fee_type") && !Set.of("¥", "C$", "$").contains(v)) return fail("不支持的币种");
                    r.s.shop.addProperty(k, v);
                }
            return done("保存成功");
        });
        get("app/shop/money/list", r -> {
            Integer type = r.qi("type");
            return page(r, r.s.money.where(m -> type == null || J.l(m, "type") == type), Api::copy);
        });
        post("app/shop/money/withdraw", r -> {
            double amount = 0;
            for (String k : new String[]{"amount", "money", "price", "cash"})
                if (J.has(r.body, k)) {
                    amount = J.d(r.body, k);
                    break;
                }
            if (amount <= 0) return fail("请输入提现金额");
            double balance = Stats.balance(r.s);
            if (amount > balance + 1e-9) return fail("可提现余额不足");
            double fee = amount * J.toDouble(J.s(r.s.shop, "rate")) / 100;
            r.s.money.add(J.obj("type", 2, "amount", J.money(amount), "fee", J.money(fee),
                    "real_amount", J.money(amount - fee), "status", 1, "status_name", "已提交",
                    "remark", r.b("remark").isEmpty() ? "提现" : r.b("remark"), "des", "提现申请",
                    "account", r.b("account"), "workerId", r.uid(), "name", J.s(r.user, "name")));
            return done("提现申请已提交");
        });
        get("app/group/list", r -> all(r.s.groups.all(), g -> J.obj("id", J.l(g, "id"), "name", J.s(g, "name"))));
        post("app/group/add", r -> {
            String name = r.b("name");
            if (name.isEmpty()) return fail("团队名称不能为空");
            if (r.s.groups.first(g -> J.s(g, "name").equals(name)) != null) return fail("团队名称已存在");
            r.s.groups.add(J.obj("name", name));
            return done("添加成功");
        });
        post("app/group/update", r -> {
            JsonObject g = r.s.groups.get(r.bl("id"));
            if (g == null) return fail("团队不存在");
            if (r.b("name").isEmpty()) return fail("团队名称不能为空");
            g.addProperty("name", r.b("name"));
            return done("修改成功");
        });
        post("app/group/delete", r -> {
            long id = r.bl("id");
            if (!r.s.groups.remove(id)) return fail("团队不存在");
            for (JsonObject w : r.s.workers.rows) if (J.l(w, "groupId") == id) w.remove("groupId");
            return done("删除成功");
        });
        get("app/web/get", r -> ok(copy(r.s.web)));
        post("app/web/save", r -> {
            r.s.web.add("detail", J.array(r.body, "detail").deepCopy());
            return done("保存成功");
        });
        get("app/fun/{workerId}", r -> {
            JsonObject w = r.s.worker(r.pl("workerId"));
            if (w == null) return fail("员工不存在");
            Set<Long> f = funs(w);
            List<JsonObject> rows = new ArrayList<>();
            for (String[] role : ROLES) {
                long id = Long.parseLong(role[0]);
                JsonObject o = J.obj("id", id, "name", role[1], "des", role[2],
                        "checked", f.contains(id) || f.contains(0L) ? 1 : 0, "workerId", J.l(w, "id"));
                if (like(o, r.q("search"), "name", "des")) rows.add(o);
            }
            return page(r, rows, o -> o);
        });
        post("app/fun/save", r -> {
            long wid = J.has(r.body, "workerId") ? r.bl("workerId") : r.bl("worker_id");
            JsonObject w = r.s.worker(wid);
            if (w == null) return fail("员工不存在");
            long fun = J.has(r.body, "funId") ? r.bl("funId") : r.bl("id");
            if (fun < 1 || fun > 9) return fail("权限不存在");
            Set<Long> f = funs(w);
            boolean on = J.has(r.body, "checked") ? r.bl("checked") == 1 : !f.contains(fun);
            if (on) f.add(fun);
            else f.remove(fun);
            w.add("funs", J.arr(new ArrayList<>(f)));
            return done(on ? "已开启该权限" : "已关闭该权限");
        });

        // ---- staff / business cards
        get("app/worker/list", r -> {
            Integer group = r.qi("groupId");
            return page(r, r.s.workers.where(w -> like(w, r.q("search"), "name", "mobile", "position")
                    && (group == null || group <= 0 || J.l(w, "groupId") == group)), w -> workerView(r.s, w));
        });
        get("app/worker/count", Stats::workerCount);
        get("app/worker/{workerId}", r -> one(r.s.workers, r.pl("workerId"), w -> workerView(r.s, w)));
        post("app/worker/{action}", r -> {
            String pw = r.b("password").toLowerCase(Locale.ROOT);
            JsonObject res = save(r, r.s.workers, skip("password", "im_password", "im_username", "openid", "unionid",
                    "funs", "isAdmin", "shop_name", "groupName", "total_article", "total_customer", "total_view", "qty"),
                    w -> {
                        dflt(w, "isDel", 0);
                        dflt(w, "isLeader", "0");
                        dflt(w, "isShow", "1");
                        dflt(w, "isAdmin", "0");
                        lists(w, "tags", "detail");
                        if (!w.has("funs")) w.add("funs", new JsonArray());
                        if (!pw.isEmpty()) w.addProperty("password", pw);
                        else dflt(w, "password", J.md5(J.s(w, "mobile")));
                        dflt(w, "im_username", "staff_" + J.s(w, "mobile"));
                        dflt(w, "im_password", Seed.imPassword(J.s(w, "mobile")));
                    },
                    w -> {
                        if (!J.has(w, "name")) return "请输入姓名";
                        if (!J.has(w, "mobile")) return "请输入手机号";
                        long id = J.l(w, "id");
                        if (r.s.workers.first(x -> J.l(x, "id") != id && J.s(x, "mobile").equals(J.s(w, "mobile"))) != null)
                            return "该手机号已被使用";
                        return null;
                    });
            return res;
        });
        post("app/worker/delete", r -> {
            JsonObject w = r.s.worker(r.bl("id"));
            if (w == null) return fail("员工不存在");
            long v = J.has(r.body, "isDel") ? r.bl("isDel") : 1 - J.l(w, "isDel");
            if (v == 1 && J.l(w, "id") == r.uid()) return fail("不能停用自己的账号");
            w.addProperty("isDel", v == 1 ? 1 : 0);
            if (v == 1) r.s.sessions.values().removeIf(id -> id == J.l(w, "id"));
            return done(v == 1 ? "已停用" : "已启用");
        });
        post("app/worker/top", r -> top(r, r.s.workers));
        post("app/worker/des", r -> {
            r.user.addProperty("des", r.b("des"));
            return done("修改成功");
        });
        post("app/worker/img", r -> {
            if (r.b("img").isEmpty()) return fail("请选择图片");
            r.user.addProperty("img", r.b("img"));
            return done("修改成功");
        });

        // ---- tag groups, tags
        get("app/tag/group/list", r -> page(r, r.s.tagGroups.where(g -> like(g, r.q("search"), "name")), g -> {
            JsonObject o = copy(g);
            o.addProperty("isDel", J.l(g, "isDel"));
            return o;
        }));
        post("app/tag/group/delete", r -> {
            JsonObject g = r.s.tagGroups.get(r.bl("id"));
            if (g == null) return fail("标签分组不存在");
            long v = J.has(r.body, "isDel") ? r.bl("isDel") : 1 - J.l(g, "isDel");
            g.addProperty("isDel", v == 1 ? 1 : 0);
            return done(v == 1 ? "已停用" : "已启用");
        });
        post("app/tag/group/{action}", r -> {
            JsonObject old = r.s.tagGroups.get(r.bl("id"));
            if ("update".equals(r.p.get("action")) && old != null && J.s(old, "isModify").equals("0")
                    && !J.s(old, "name").equals(r.b("name")) && !r.b("name").isEmpty())
                return fail("该分组不可修改");
            return save(r, r.s.tagGroups, skip("isModify"), g -> {
                dflt(g, "isDel", 0);
                dflt(g, "isModify", "1");
            }, g -> {
                if (!J.has(g, "name")) return "分组名称不能为空";
                long id = J.l(g, "id");
                return r.s.tagGroups.first(x -> J.l(x, "id") != id && J.s(x, "name").equals(J.s(g, "name"))) != null
                        ? "分组名称已存在" : null;
            });
        });
        get("app/tag/list/{groupId}", r -> all(r.s.tags.where(t -> J.l(t, "groupId") == r.pl("groupId")), Api::copy));
        post("app/tag/delete", r -> {
            long id = r.bl("id");
            if (!r.s.tags.remove(id)) return fail("标签不存在");
            for (JsonObject c : r.s.customers.rows) {
                JsonObject m = c.getAsJsonObject("tagMap");
                if (m != null) m.entrySet().removeIf(e -> e.getValue().getAsLong() == id);
            }
            return done("删除成功");
        });
        post("app/tag/{action}", r -> save(r, r.s.tags, skip("selected"), null, t -> {
            if (!J.has(t, "name")) return "标签名称不能为空";
            if (r.s.tagGroups.get(J.l(t, "groupId")) == null) return "标签分组不存在";
            return null;
        }));

        // ---- customers
        get("app/customer/log/{customerId}", r -> {
            long cid = r.pl("customerId");
            return page(r, r.s.behaviors.where(b -> (cid == 0 || J.l(b, "customerId") == cid)
                    && (r.q("search").isEmpty() || like(b, r.q("search"), "des")
                    || like(r.s.customers.get(J.l(b, "customerId")), r.q("search"), "name", "mobile"))), b -> behaviorView(r.s, b));
        });
        get("app/customer/tag/{customerId}", r -> {
            JsonObject c = r.s.customers.get(r.pl("customerId"));
            if (c == null) return fail("客户不存在");
            JsonObject m = c.has("tagMap") ? c.getAsJsonObject("tagMap") : new JsonObject();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : r.s.tagGroups.where(g -> J.l(g, "isDel") != 1 && like(g, r.q("search"), "name"))) {
                JsonObject t = r.s.tags.get(J.l(m, J.s(g, "id")));
                rows.add(J.obj("id", J.l(g, "id"), "name", J.s(g, "name"), "tagName", J.s(t, "name"),
                        "tagId", t == null ? 0 : J.l(t, "id")));
            }
            return page(r, rows, o -> o);
        });
        get("app/customer/tags", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : r.s.tagGroups.where(g -> J.l(g, "isDel") != 1)) {
                JsonArray tags = new JsonArray();
                for (JsonObject t : r.s.tags.where(t -> J.l(t, "groupId") == J.l(g, "id")))
                    tags.add(J.obj("id", J.l(t, "id"), "tagId", J.l(t, "id"), "name", J.s(t, "name"),
                            "tagName", J.s(t, "name"), "groupId", J.l(g, "id")));
                a.add(J.obj("id", J.l(g, "id"), "name", J.s(g, "name"), "tags", tags));
            }
            return ok(a);
        });
        post("app/customer/tag/save", r -> {
            JsonObject c = r.s.customers.get(r.bl("customerId"));
            if (c == null) return fail("客户不存在");
            long gid = r.bl("groupId"), tid = r.bl("id");
            if (r.s.tagGroups.get(gid) == null) return fail("标签分组不存在");
            if (!c.has("tagMap")) c.add("tagMap", new JsonObject());
            if (tid == 0) {
                c.getAsJsonObject("tagMap").remove(String.valueOf(gid));
                return done("已清除标签");
            }
            JsonObject t = r.s.tags.get(tid);
            if (t == null || J.l(t, "groupId") != gid) return fail("标签不存在");
            c.getAsJsonObject("tagMap").addProperty(String.valueOf(gid), tid);
            return done("设置成功");
        });
        get("app/customer/list", Stats::customerList);
        post("app/customer/remark", r -> {
            JsonObject c = r.s.customers.get(J.has(r.body, "customerId") ? r.bl("customerId") : r.bl("id"));
            if (c == null) return fail("客户不存在");
            c.addProperty("remark", r.b("remark"));
            return done("备注已保存");
        });
        post("app/customer/move", r -> {
            long from = r.bl("from"), to = r.bl("to");
            JsonObject target = r.s.worker(to);
            if (target == null) return fail("请选择接收客户的员工");
            if (from == to) return fail("不能迁移给同一位员工");
            Set<Long> ids = new HashSet<>();
            for (JsonElement e : J.array(r.body, "id")) ids.add(J.toLong(e.getAsString()));
            boolean all = r.bl("all") == 1;
            if (!all && ids.isEmpty()) return fail("请选择要迁移的客户");
            int n = 0;
            for (JsonObject c : r.s.customers.rows)
                if (J.l(c, "workerId") == from && (all || ids.contains(J.l(c, "id")))) {
                    c.addProperty("workerId", to);
                    n++;
                }
            return done("已迁移" + n + "位客户给" + J.s(target, "name"));
        });
        post("app/customer/notice", r -> {
            JsonObject c = r.s.customers.first(x -> J.s(x, "username").equals(r.b("username")));
            r.s.customerNotices.add(J.obj("username", r.b("username"), "msg", r.b("msg"),
                    "customerId", c == null ? 0 : J.l(c, "id"), "workerId", r.uid()));
            return done("已通知");
        });

        // ---- image libraries
        get("app/img", r -> {
            Integer type = r.qi("type");
            String cate = r.q("cate");
            JsonArray a = new JsonArray();
            for (JsonObject i : r.s.images.where(i -> (type == null || J.l(i, "type") == type)
                    && (cate.isEmpty() || J.s(i, "cate").equals(cate)))) a.add(J.s(i, "url"));
            return ok(a);
        });
        get("app/img/cate", r -> {
            Integer type = r.qi("type");
            Set<String> cates = new LinkedHashSet<>();
            for (JsonObject i : r.s.images.all())
                if ((type == null || J.l(i, "type") == type) && J.has(i, "cate")) cates.add(J.s(i, "cate"));
            return ok(J.arr(new ArrayList<>(cates)));
        });

        // ---- member cards
        get("app/fit/card/list", r -> {
            Integer type = r.qi("type");
            return page(r, r.s.cards.where(c -> like(c, r.q("search"), "name", "des")
                    && (type == null || type <= 0 || J.l(c, "type") == type)), Api::copy);
        });
        get("app/fit/card/{id}", r -> one(r.s.cards, r.pl("id"), Api::copy));
        post("app/fit/card/top", r -> top(r, r.s.cards));
        post("app/fit/card/delete", r -> delete(r, r.s.cards));
        post("app/fit/card/{action}", r -> save(r, r.s.cards, skip(), c -> {
            dflt(c, "online", 1);
            lists(c, "images", "detail");
            if (!J.has(c, "img") && J.array(c, "images").size() > 0) c.add("img", J.array(c, "images").get(0));
        }, required("name", "请输入会员卡名称")));

        // ---- timetable
        get("app/fit/shedule", r -> {
            java.time.LocalDate monday = Stats.monday(r.qi("week") == null ? 0 : r.qi("week"));
            return all(r.s.shedules.where(p -> Stats.inWeek(J.s(p, "start_time"), monday)), p -> Stats.paibanView(r.s, p));
        });
        post("app/fit/shedule/delete", r -> {
            if (J.has(r.body, "id")) return delete(r, r.s.shedules);
            java.time.LocalDate monday = Stats.monday((int) r.bl("week"));
            String st = Stats.hhmm(r.b("start_time")), et = Stats.hhmm(r.b("end_time"));
            Predicate<JsonObject> hit = p -> Stats.inWeek(J.s(p, "start_time"), monday)
                    && Stats.hhmm(J.s(p, "start_time")).equals(st) && Stats.hhmm(J.s(p, "end_time")).equals(et);
            Set<Long> gone = r.s.shedules.where(hit).stream().map(p -> J.l(p, "id")).collect(Collectors.toSet());
            r.s.shedules.rows.removeIf(hit);
            r.s.courseBookings.rows.removeIf(b -> gone.contains(J.l(b, "shedule_id")));
            return done(gone.isEmpty() ? "没有需要删除的排班" : "删除成功");
        });
        post("app/fit/shedule/{action}", r -> save(r, r.s.shedules, skip("edit"), p -> Stats.fillPaiban(r.s, p, r.body), p -> {
            if (!J.has(p, "start_time") || !J.has(p, "end_time")) return "请选择时间";
            if (!J.s(p, "end_time").isEmpty() && J.s(p, "end_time").compareTo(J.s(p, "start_time")) <= 0)
                return "结束时间必须晚于开始时间";
            return null;
        }));

        // ---- group classes, types and effects, reservations
        get("app/fit/course/list", r -> page(r, r.s.courses.all(), c -> Stats.courseView(r.s, c)));
        get("app/fit/course/type", r -> page(r, r.s.courseTypes.where(t -> !J.s(t, "kind").equals("effect")
                && like(t, r.q("search"), "name")), t -> J.obj("id", J.l(t, "id"), "name", J.s(t, "name"))));
        get("app/fit/course/effect", r -> page(r, r.s.courseTypes.where(t -> J.s(t, "kind").equals("effect")
                && like(t, r.q("search"), "name")), t -> J.obj("id", J.l(t, "id"), "name", J.s(t, "name"))));
        get("app/fit/course/{id}", Stats::courseDetail);
        post("app/fit/course/type/delete", r -> delete(r, r.s.courseTypes));
        post("app/fit/course/type/{action}", r -> save(r, r.s.courseTypes, skip("selected", "kind"),
                t -> dflt(t, "kind", J.s(r.body, "kind").isEmpty() ? "type" : J.s(r.body, "kind")),
                required("name", "名称不能为空")));
        post("app/fit/course/delete", r -> {
            JsonObject res = delete(r, r.s.courses);
            long id = r.bl("id");
            if (J.l(res, "code") == 1) r.s.shedules.rows.removeIf(p -> J.l(p, "item_id") == id);
            return res;
        });
        post("app/fit/course/top", r -> top(r, r.s.courses));
        post("app/fit/course/{action}", r -> save(r, r.s.courses, skip("shedule", "shedule_all", "top_time"),
                c -> Stats.fillCourse(r.s, c), required("name", "请输入课程名称")));
        get("app/fit/course/order/list", r -> Stats.reserveList(r, "course"));
        post("app/fit/course/order/add", Stats::bookClass);
        post("app/fit/course/order/cancel", Stats::cancelClass);
        get("app/fit/train/order/list", r -> Stats.reserveList(r, "train"));
        get("app/fit/test/order/list", r -> Stats.reserveList(r, "test"));
        get("app/fit/train/order/customer", r -> Stats.reserveCustomers(r, r.s.trainBookings));
        get("app/fit/test/order/customer", r -> Stats.reserveCustomers(r, r.s.testBookings));

        // ---- camps, body tests, private lessons
        get("app/fit/camp/list", r -> page(r, r.s.camps.all(), Api::copy));
        get("app/fit/camp/{id}", r -> one(r.s.camps, r.pl("id"), Api::copy));
        post("app/fit/camp/{action}", r -> save(r, r.s.camps, skip(), c -> {
            teacher(r.s, c);
            lists(c, "images", "detail", "time");
        }, required("name", "请输入训练营名称")));
        get("app/fit/test/list", r -> page(r, r.s.tices.all(), Api::copy));
        get("app/fit/test/{id}", r -> one(r.s.tices, r.pl("id"), Api::copy));
        post("app/fit/test/{action}", r -> save(r, r.s.tices, skip(), c -> {
            lists(c, "images", "detail");
            if (J.array(c, "images").size() > 0) c.add("img", J.array(c, "images").get(0));
        }, required("name", "请输入体测名称")));
        get("app/fit/train/list", r -> page(r, r.s.teaches.all(), Api::copy));
        get("app/fit/train/{id}", r -> one(r.s.teaches, r.pl("id"), Api::copy));
        post("app/fit/train/top", r -> top(r, r.s.teaches));
        post("app/fit/train/{action}", r -> save(r, r.s.teaches, skip(), c -> {
            teacher(r.s, c);
            lists(c, "images", "detail");
            if (J.array(c, "images").size() > 0) c.add("img", J.array(c, "images").get(0));
        }, required("name", "请输入私教名称")));

        // ---- products
        get("app/part/list", r -> {
            Integer type = r.qi("type");
            return page(r, r.s.parts.where(p -> like(p, r.q("search"), "title", "no")
                    && (type == null || type <= 0 || J.l(p, "type") == type)), p -> productView(r.s, p));
        });
        get("app/part/type/list", r -> page(r, r.s.partTypes.where(t -> like(t, r.q("search"), "name")),
                t -> J.obj("id", J.l(t, "id"), "name", J.s(t, "name"))));
        post("app/part/type/delete", r -> delete(r, r.s.partTypes));
        post("app/part/type/{action}", r -> save(r, r.s.partTypes, skip("selected"), null, required("name", "名称不能为空")));
        get("app/part/{id}", r -> one(r.s.parts, r.pl("id"), p -> productView(r.s, p)));
        post("app/part/online", r -> {
            JsonObject p = r.s.parts.get(r.bl("id"));
            if (p == null) return fail("商品不存在");
            long v = J.has(r.body, "online") ? r.bl("online") : 1 - J.l(p, "online");
            p.addProperty("online", v == 1 ? 1 : 0);
            return done(v == 1 ? "已上架" : "已下架");
        });
        post("app/part/top", r -> top(r, r.s.parts));
        post("app/part/{action}", r -> save(r, r.s.parts, skip("status", "part_type_name"), p -> {
            dflt(p, "online", 1);
            dflt(p, "type", 0);
            lists(p, "detail");
            if (!J.has(p, "no")) p.addProperty("no", "P" + System.currentTimeMillis() % 100000000L);
        }, p -> {
            if (!J.has(p, "title")) return "请输入商品名称";
            String t = J.s(p, "type");
            if (t.equals("1") && J.l(p, "pin_qty") < 2 && J.has(p, "pin_qty")) return "成团人数至少2人";
            if (t.equals("2") && J.has(p, "kan_min") && J.d(p, "kan_min") > J.d(p, "price") && J.has(p, "price"))
                return "砍价底价不能高于售价";
            return null;
        }));

        // ---- orders
        get("app/part/order/list", r -> {
            Integer status = r.qi("status"), worker = r.qi("workerId"), group = r.qi("groupId");
            Set<Long> staff = Stats.staffIds(r.s, group, worker);
            return page(r, r.s.orders.where(o -> (status == null || status == 0 || J.l(o, "status") == status)
                    && (staff == null || staff.contains(J.l(o, "workerId")))), o -> order(r.s, o));
        });
        get("app/part/order/{id}", r -> one(r.s.orders, r.pl("id"), o -> order(r.s, o)));
        post("app/part/order/cancel", r -> {
            JsonObject o = r.s.orders.get(r.bl("id"));
            if (o == null) return fail("订单不存在");
            if (J.l(o, "status") != 1) return fail("该订单不能取消");
            o.addProperty("status", 9);
            o.addProperty("cancel_time", J.now());
            return done("订单已取消");
        });
        post("app/part/order/deliver", r -> {
            JsonObject o = r.s.orders.get(r.bl("id"));
            if (o == null) return fail("订单不存在");
            if (J.l(o, "status") != 2) return fail("该订单不是待发货状态");
            if (r.b("express").isEmpty() || r.b("tracking_number").isEmpty()) return fail("请填写快递公司和快递单号");
            o.addProperty("status", 4);
            o.addProperty("express", r.b("express"));
            o.addProperty("tracking_number", r.b("tracking_number"));
            o.addProperty("delivery_time", J.now());
            return done("发货成功");
        });
        get("app/order/list", r -> {
            Integer worker = r.qi("workerId"), customer = r.qi("customerId"), day = r.qi("day");
            java.time.LocalDateTime[] win = Stats.window(day);
            return page(r, r.s.offlineOrders.where(o -> like(o, r.q("search"), "name", "mobile", "des")
                    && (worker == null || worker <= 0 || J.l(o, "workerId") == worker)
                    && (customer == null || customer <= 0 || J.l(o, "customerId") == customer)
                    && Stats.in(J.s(o, "create_time"), win)), o -> {
                JsonObject v = copy(o);
                v.addProperty("amount", J.money(J.d(o, "amount")));
                v.addProperty("worker_name", J.s(r.s.worker(J.l(o, "workerId")), "name"));
                return v;
            });
        });
        post("app/order/add", r -> {
            JsonObject c = r.bl("customerId") > 0 ? r.s.customers.get(r.bl("customerId")) : null;
            if (r.bl("customerId") > 0 && c == null) return fail("客户不存在");
            String name = r.b("name").isEmpty() ? J.s(c, "name") : r.b("name");
            if (name.isEmpty()) return fail("请输入客户姓名");
            if (!J.isNumber(r.b("amount")) || J.toDouble(r.b("amount")) <= 0) return fail("请输入正确的金额");
            String qty = r.b("qty").isEmpty() ? "1" : r.b("qty");
            if (!J.isNumber(qty)) return fail("请输入正确的数量");
            String date = r.b("date").isEmpty() ? J.today() : r.b("date");
            if (J.date(date) == null) return fail("日期格式不正确");
            r.s.offlineOrders.add(J.obj("customerId", c == null ? 0 : J.l(c, "id"), "name", name,
                    "mobile", r.b("mobile").isEmpty() ? J.s(c, "mobile") : r.b("mobile"), "date", date,
                    "qty", qty, "amount", J.money(J.toDouble(r.b("amount"))), "des", r.b("des"),
                    "remark", r.b("remark"), "workerId", c != null ? J.l(c, "workerId") : r.uid()));
            return done("下单成功");
        });

        // ---- coupons, group buying, bargaining, write-offs
        get("app/coupon/list", r -> all(r.s.coupons.all(), Api::copy));
        post("app/coupon/top", r -> top(r, r.s.coupons));
        get("app/coupon/count", Stats::couponCount);
        post("app/coupon/{action}", r -> save(r, r.s.coupons, skip(), null, c -> {
            if (!J.has(c, "title")) return "请输入优惠券名称";
            if (J.has(c, "start_date") && J.has(c, "end_date") && J.s(c, "end_date").compareTo(J.s(c, "start_date")) < 0)
                return "结束日期不能早于开始日期";
            return null;
        }));
        post("app/check", Stats::checkCoupon);
        get("app/pin/count", Stats::pinCount);
        post("app/pin/check", Stats::checkPin);
        get("app/kan/count", Stats::kanCount);
        post("app/kan/check", Stats::checkKan);

        // ---- red packets
        get("app/redp/count", Stats::redpCount);
        get("app/redp/list", r -> page(r, r.s.redps.where(p -> like(p, r.q("search"), "name", "remark")), p -> Stats.redpRow(r.s, p)));
        get("app/redp/detail/{id}", Stats::redpDetail);
        post("app/redp/add", r -> {
            double amount = J.d(r.body, "amount");
            long qty = J.has(r.body, "qty") ? r.bl("qty") : r.bl("num");
            if (amount <= 0) return fail("请输入红包金额");
            if (qty <= 0) return fail("请输入红包个数");
            if (amount / qty < 0.01) return fail("单个红包金额不能低于0.01元");
            long type = r.bl("type") == 1 ? 1 : 2;
            String end = r.b("end_date").isEmpty() ? J.fmt(java.time.LocalDate.now().plusDays(7)) : r.b("end_date");
            r.s.redps.add(J.obj("name", r.b("name").isEmpty() ? J.s(r.user, "name") + "的红包" : r.b("name"),
                    "type", type, "amount", J.money(amount), "qty", qty, "remark", r.b("remark").isEmpty() ? "恭喜发财，大吉大利" : r.b("remark"),
                    "end_date", end, "workerId", r.uid()));
            return done("红包已发出");
        });

        // ---- clock-in
        get("app/clock/list", r -> {
            Integer group = r.qi("groupId"), worker = r.qi("workerId");
            Set<Long> staff = Stats.staffIds(r.s, group, worker);
            String date = Stats.padDate(r.q("date"));
            List<JsonObject> rows = r.s.clocks.where(c -> (staff == null || staff.contains(J.l(c, "workerId")))
                    && J.s(c, "create_time").startsWith(date) && like(c, r.q("search"), "worker_name", "name", "address"));
            rows.sort((a, b) -> J.s(b, "create_time").compareTo(J.s(a, "create_time")));
            return page(r, rows, c -> {
                JsonObject v = copy(c);
                v.addProperty("clock_id", J.l(c, "id"));
                v.addProperty("id", J.l(c, "workerId"));
                v.addProperty("worker_name", J.s(r.s.worker(J.l(c, "workerId")), "name"));
                return v;
            });
        });
        post("app/clock/add", r -> {
            if (r.b("name").isEmpty() && r.b("address").isEmpty()) return fail("定位数据获取失败");
            JsonObject c = r.s.clocks.add(J.obj("workerId", r.uid(), "worker_name", J.s(r.user, "name"),
                    "name", r.b("name").isEmpty() ? r.b("address") : r.b("name"), "address", r.b("address"),
                    "remark", r.b("remark"), "x", J.d(r.body, "x"), "y", J.d(r.body, "y")));
            return done("打卡成功 " + J.s(c, "create_time"));
        });

        // ---- moments
        get("app/moment/list", r -> {
            Integer worker = r.qi("workerId");
            return page(r, r.s.moments.where(m -> (worker == null || worker <= 0 || J.l(m, "worker_id") == worker)
                    && like(m, r.q("search"), "des")), m -> momentView(r.s, m));
        });
        post("app/moment/comment/delete", r -> delete(r, r.s.momentComments));
        post("app/moment/delete", r -> {
            JsonObject m = r.s.moments.get(r.bl("id"));
            if (m == null) return fail("动态不存在");
            if (J.l(m, "worker_id") != r.uid() && !"1".equals(J.s(r.user, "isAdmin"))) return fail("只能删除自己的动态");
            r.s.moments.remove(J.l(m, "id"));
            r.s.momentComments.rows.removeIf(c -> J.l(c, "momentId") == J.l(m, "id"));
            return done("删除成功");
        });
        post("app/moment/{action}", r -> save(r, r.s.moments, skip("worker_id", "worker_name", "headimgurl", "comments"),
                m -> {
                    dflt(m, "worker_id", r.uid());
                    dflt(m, "type", 1);
                    lists(m, "auths");
                }, m -> {
                    if (J.l(m, "type") == 2 && !J.has(m, "video")) return "请上传视频";
                    boolean any = J.has(m, "des") || J.has(m, "video");
                    for (int i = 1; i <= 9; i++) any |= J.has(m, "img" + i);
                    return any ? null : "请输入动态内容";
                }));

        // ---- bulletins
        get("app/notice/list", r -> page(r, r.s.notices.where(n -> like(n, r.q("search"), "detail")), n -> noticeView(r.s, n)));
        get("app/notice/comment/{id}", r -> all(r.s.noticeComments.where(c -> J.l(c, "noticeId") == r.pl("id")), Api::copy));
        get("app/notice/{id}", r -> one(r.s.notices, r.pl("id"), n -> noticeView(r.s, n)));
        post("app/notice/delete", r -> {
            JsonObject res = delete(r, r.s.notices);
            r.s.noticeComments.rows.removeIf(c -> J.l(c, "noticeId") == r.bl("id"));
            return res;
        });
        post("app/notice/{action}", r -> save(r, r.s.notices, skip("comment"), n -> {
            lists(n, "detail", "images");
            dflt(n, "workerId", r.uid());
        }, n -> J.array(n, "detail").size() > 0 || J.array(n, "images").size() > 0 ? null : "请输入公告内容"));

        // ---- articles
        get("app/article/type/list", r -> all(r.s.articleTypes.all(), t -> J.obj("id", J.l(t, "id"), "name", J.s(t, "name"))));
        post("app/article/type/delete", r -> delete(r, r.s.articleTypes));
        post("app/article/type/{action}", r -> save(r, r.s.articleTypes, skip("selected"), null, t -> {
            if (!J.has(t, "name")) return "分类名称不能为空";
            long id = J.l(t, "id");
            return r.s.articleTypes.first(x -> J.l(x, "id") != id && J.s(x, "name").equals(J.s(t, "name"))) != null
                    ? "分类名称已存在" : null;
        }));
        get("app/article/list", r -> {
            Integer type = r.qi("typeId");
            return page(r, r.s.articles.where(a -> type == null || type <= 0 || J.l(a, "typeId") == type),
                    a -> articleView(r.s, a, false));
        });
        get("app/article/share/{id}", r -> all(r.s.articleShares.where(x -> J.l(x, "articleId") == r.pl("id")), Api::copy));
        post("app/article/delete", r -> {
            JsonObject res = delete(r, r.s.articles);
            long id = r.bl("id");
            r.s.articleComments.rows.removeIf(c -> J.l(c, "articleId") == id);
            r.s.articleShares.rows.removeIf(c -> J.l(c, "articleId") == id);
            return res;
        });
        get("app/article/{id}", r -> one(r.s.articles, r.pl("id"), a -> articleView(r.s, a, true)));
        post("app/article/{action}", r -> {
            if (J.has(r.body, "article_type_id") && !J.has(r.body, "typeId")) r.body.add("typeId", r.body.get("article_type_id"));
            JsonArray ids = new JsonArray();
            for (JsonElement e : J.array(r.body, "parts"))
                ids.add(e.isJsonObject() ? J.l(e.getAsJsonObject(), "id") : J.toLong(e.getAsString()));
            r.body.add("parts", ids);
            return save(r, r.s.articles, skip("article_type_id", "article_type_name", "comments", "comment_qty",
                    "like_qty", "share_qty", "workerId"), a -> {
                dflt(a, "workerId", r.uid());
                lists(a, "content", "parts");
            }, a -> {
                if (!J.has(a, "title")) return "请输入标题";
                if (r.s.articleTypes.get(J.l(a, "typeId")) == null) return "请选择文章分类";
                return null;
            });
        });

        // ---- videos, video service signature
        get("app/video/list", r -> page(r, r.s.videos.where(v -> J.l(v, "workerId") == r.uid()), Api::copy));
        post("app/video/add", r -> {
            if (r.b("video").isEmpty()) return fail("请先上传视频");
            r.s.videos.add(J.obj("video", r.b("video"), "vid", r.b("vid"), "cover", r.b("cover"), "workerId", r.uid()));
            return done("添加成功");
        });
        post("app/video/delete", r -> delete(r, r.s.videos));
        get("app/vod/sign", r -> {
            String sign = "vod-" + r.uid() + "-" + UUID.randomUUID().toString().replace("-", "");
            r.s.vodSigns.add(sign);
            return ok(J.obj("signature", sign));
        });

        // ---- sales talk library
        get("app/huashu/list", r -> page(r, r.s.talks.where(t -> like(t, r.q("search"), "content", "keyword1", "keyword2", "keyword3")), Api::copy));
        post("app/huashu/{action}", r -> save(r, r.s.talks, skip(), null, required("content", "请输入话术内容")));

        // ---- points mall
        get("app/integral/product/list", r -> page(r, r.s.integrals.where(i -> like(i, r.q("search"), "title")), i -> {
            JsonObject v = copy(i);
            if (J.array(i, "images").size() > 0) v.add("img", J.array(i, "images").get(0));
            return v;
        }));
        get("app/integral/product/order/list", r -> page(r, r.s.integralOrders.where(o -> like(o, r.q("search"), "title", "name", "order_no")), o -> {
            JsonObject v = copy(o);
            v.addProperty("status_name", J.l(o, "status") == 1 ? "已兑换" : "待确认");
            return v;
        }));
        post("app/integral/product/order/delivery", r -> {
            JsonObject o = r.s.integralOrders.get(r.bl("id"));
            if (o == null) return fail("兑换记录不存在");
            if (J.l(o, "status") == 1) return fail("该兑换已确认过");
            o.addProperty("status", 1);
            o.addProperty("delivery_time", J.now());
            return done("兑换确认成功");
        });
        get("app/integral/product/{id}", r -> one(r.s.integrals, r.pl("id"), Api::copy));
        post("app/integral/product/{action}", r -> save(r, r.s.integrals, skip("img"), i -> lists(i, "images", "detail"), i -> {
            if (!J.has(i, "title")) return "请输入礼品名称";
            if (!J.has(i, "price") || J.d(i, "price") <= 0) return "请输入所需积分";
            return null;
        }));
        get("app/integral/setting", r -> all(r.s.integralSettings.all(), Api::copy));
        post("app/integral/setting/save", r -> {
            if (!r.body.has("datas") || !r.body.get("datas").isJsonArray()) return fail("没有要保存的设置");
            List<JsonObject> keep = new ArrayList<>();
            for (JsonElement e : J.array(r.body, "datas")) {
                if (!e.isJsonObject()) continue;
                JsonObject old = r.s.integralSettings.get(J.l(e.getAsJsonObject(), "id"));
                JsonObject row = old != null ? old.deepCopy() : new JsonObject();
                merge(row, e.getAsJsonObject(), skip());
                if (old != null) row.add("id", old.get("id"));
                keep.add(row);
            }
            r.s.integralSettings.rows.clear();
            for (JsonObject row : keep) {
                if (row.has("id")) r.s.integralSettings.rows.add(row);
                else r.s.integralSettings.add(row);
            }
            return done("保存成功");
        });

        // ---- behaviour push settings
        get("app/push/list", r -> all(r.s.pushTypes.all(), Api::copy));
        post("app/push/save", r -> {
            Set<String> off = new HashSet<>();
            for (JsonElement e : J.array(r.body, "datas")) off.add(e.getAsString());
            for (JsonObject p : r.s.pushTypes.rows) p.addProperty("checked", off.contains(J.s(p, "type")) ? "0" : "1");
            return done("保存成功");
        });
    }
}
