// Replacement backend: stands in for the app's real server. This file holds the answers that
// are counted from the stored records (radar statistics, coupon / group-buy / bargain / red
// packet counts, the shop balance, reservations) and the write-off and booking actions.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stubs.backend.Api.copy;
import static stubs.backend.Api.done;
import static stubs.backend.Api.fail;
import static stubs.backend.Api.ok;
import static stubs.backend.Api.page;

final class Stats {
    private Stats() {
    }

    static final Map<Integer, String> ORDER_STATUS = Map.of(1, "待付款", 2, "待发货", 4, "待收货", 5, "已完成", 9, "已取消");
    /** Behaviour kinds by CustomQueryType ordinal (2..6). */
    static final Map<Integer, String> KIND = Map.of(2, "tel", 3, "like", 4, "product", 5, "forward", 6, "web");
    /** Behaviour kinds of the interest chart's categories (CUSTOM_INTEREST rows total1..total4). */
    static final Map<String, String> INTEREST = Map.of("total1", "card", "total2", "product", "total3", "coupon", "total4", "web");
    static final Map<String, String> KIND_LABEL = new LinkedHashMap<>();

    static {
        KIND_LABEL.put("card", "查看名片");
        KIND_LABEL.put("tel", "保存电话");
        KIND_LABEL.put("like", "点赞");
        KIND_LABEL.put("product", "查看商品");
        KIND_LABEL.put("forward", "转发名片");
        KIND_LABEL.put("web", "查看官网");
        KIND_LABEL.put("coupon", "查看优惠活动");
    }

    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    // ------------------------------------------------------------------ shared helpers

    /** Income (money type 1) minus withdrawals (type 2). */
    static double balance(Store s) {
        double b = 0;
        for (JsonObject m : s.money.rows) b += (J.l(m, "type") == 1 ? 1 : -1) * J.d(m, "amount");
        return b;
    }

    /** The time window of a "day" filter: 0 today, 1 yesterday, n last n days; null/negative = none. */
    static LocalDateTime[] window(Integer day) {
        if (day == null || day < 0) return null;
        LocalDateTime today = LocalDate.now().atStartOfDay();
        if (day == 0) return new LocalDateTime[]{today, today.plusDays(1)};
        if (day == 1) return new LocalDateTime[]{today.minusDays(1), today};
        return new LocalDateTime[]{today.minusDays(day - 1), today.plusDays(1)};
    }

    static boolean in(String time, LocalDateTime[] win) {
        if (win == null) return true;
        LocalDateTime t = J.dt(time);
        return t != null && !t.isBefore(win[0]) && t.isBefore(win[1]);
    }

    /** Staff ids restricted by group and/or worker; null means no restriction. */
    static Set<Long> staffIds(Store s, Integer group, Integer worker) {
        if ((group == null || group <= 0) && (worker == null || worker <= 0)) return null;
        Set<Long> ids = new HashSet<>();
        for (JsonObject w : s.workers.rows)
            if ((group == null || group <= 0 || J.l(w, "groupId") == group) && (worker == null || worker <= 0 || J.l(w, "id") == worker))
                ids.add(J.l(w, "id"));
        return ids;
    }

    static LocalDate monday(int week) {
        return LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(week);
    }

    static boolean inWeek(String time, LocalDate monday) {
        LocalDate d = J.date(time);
        return d != null && !d.isBefore(monday) && d.isBefore(monday.plusDays(7));
    }

    /** "HH:mm" of "HH:mm[:ss]" or of a datetime. */
    static String hhmm(String v) {
        v = v == null ? "" : v.trim();
        if (v.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) {
            String[] p = v.split(":");
            return String.format("%02d:%s", Integer.parseInt(p[0]), p[1]);
        }
        LocalDateTime t = J.dt(v);
        return t == null ? "" : String.format("%02d:%02d", t.getHour(), t.getMinute());
    }

    /** "2019-3" → "2019-03", "2019-3-5" → "2019-03-05". */
    static String padDate(String v) {
        if (v == null || v.isEmpty()) return "";
        String[] p = v.trim().split("-");
        StringBuilder b = new StringBuilder(p[0]);
        for (int i = 1; i < p.length; i++) b.append('-').append(p[i].length() == 1 ? "0" + p[i] : p[i]);
        return b.toString();
    }

    static String dateOf(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    // ------------------------------------------------------------------ timetable and classes

    static String normTime(String v, String date) {
        v = v == null ? "" : v.trim();
        if (v.isEmpty()) return "";
        if (v.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) return date + " " + hhmm(v) + ":00";
        LocalDateTime t = J.dt(v);
        return t == null ? v : J.fmt(t);
    }

    static void fillPaiban(Store s, JsonObject p, JsonObject body) {
        String date = J.has(body, "date") ? J.s(body, "date") : J.today();
        LocalDate d = J.date(date);
        date = d == null ? J.today() : J.fmt(d);
        p.addProperty("start_time", normTime(J.s(p, "start_time"), date));
        String startDate = dateOf(J.s(p, "start_time"));
        p.addProperty("end_time", normTime(J.s(p, "end_time"), startDate.isEmpty() ? date : startDate));
        p.remove("date");
        Api.dflt(p, "type", "1");
        JsonObject c = s.courses.get(J.l(p, "item_id"));
        if (c != null) p.addProperty("item_name", J.s(c, "name"));
        JsonObject w = s.worker(J.l(p, "teacher_id"));
        if (w != null) p.addProperty("teacher_name", J.s(w, "name"));
    }

    static JsonObject paibanView(Store s, JsonObject p) {
        JsonObject o = copy(p);
        o.addProperty("item_name", J.has(p, "item_id") ? Api.nameOf(s.courses, J.l(p, "item_id")) : J.s(p, "item_name"));
        if (J.has(p, "teacher_id")) o.addProperty("teacher_name", Api.nameOf(s.workers, J.l(p, "teacher_id")));
        o.addProperty("qty", booked(s, J.l(p, "id")));
        return o;
    }

    static int booked(Store s, long sheduleId) {
        return s.courseBookings.count(b -> J.l(b, "shedule_id") == sheduleId);
    }

    static void fillCourse(Store s, JsonObject c) {
        Api.dflt(c, "qty", "20");
        Api.lists(c, "images", "detail", "effect_id");
        JsonObject t = s.courseTypes.get(J.l(c, "type_id"));
        if (t != null) c.addProperty("type_name", J.s(t, "name"));
        List<String> names = new ArrayList<>();
        for (JsonElement e : J.array(c, "effect_id")) {
            long id = e.isJsonObject() ? J.l(e.getAsJsonObject(), "id") : J.toLong(e.getAsString());
            JsonObject x = s.courseTypes.get(id);
            if (x != null) names.add(J.s(x, "name"));
            else if (e.isJsonObject() && J.has(e.getAsJsonObject(), "name")) names.add(J.s(e.getAsJsonObject(), "name"));
        }
        c.addProperty("effect_name", String.join("、", names));
        if (J.array(c, "images").size() > 0) c.add("img", J.array(c, "images").get(0));
    }

    static JsonObject courseView(Store s, JsonObject c) {
        JsonObject o = copy(c);
        fillCourse(s, o);
        return o;
    }

    static JsonObject sheduleBean(Store s, JsonObject p, JsonObject course) {
        LocalDateTime st = J.dt(J.s(p, "start_time")), et = J.dt(J.s(p, "end_time"));
        int n = booked(s, J.l(p, "id"));
        long cap = J.l(course, "qty");
        String status = et != null && et.isBefore(LocalDateTime.now()) ? "已结束" : n >= cap ? "课程满" : "可预约";
        String time = st == null ? "" : WEEKDAYS[st.getDayOfWeek().getValue() - 1] + " " + hhmm(J.s(p, "start_time"))
                + "~" + hhmm(J.s(p, "end_time"));
        return J.obj("id", J.l(p, "id"), "time", time, "status_name", status, "qty", n,
                "date", dateOf(J.s(p, "start_time")), "teacher_name", Api.nameOf(s.workers, J.l(p, "teacher_id")));
    }

    /** GET app/fit/course/{id}?date: the class with shedule_all (that week) and shedule (that date or the next one). */
    static Object courseDetail(Api.Req r) {
        JsonObject c = r.s.courses.get(r.pl("id"));
        if (c == null) return fail("课程不存在");
        JsonObject o = courseView(r.s, c);
        LocalDate d = J.date(r.q("date"));
        List<JsonObject> entries = r.s.shedules.where(p -> J.l(p, "item_id") == J.l(c, "id"));
        entries.sort(Comparator.comparing(p -> J.s(p, "start_time")));
        LocalDate monday = (d == null ? LocalDate.now() : d).with(DayOfWeek.MONDAY);
        JsonArray all = new JsonArray();
        JsonObject chosen = null;
        for (JsonObject p : entries) {
            if (inWeek(J.s(p, "start_time"), monday)) all.add(sheduleBean(r.s, p, c));
            LocalDate pd = J.date(J.s(p, "start_time"));
            if (d != null && chosen == null && pd != null && !pd.isBefore(d)) chosen = p;
        }
        o.add("shedule_all", all);
        if (chosen != null) {
            o.add("shedule", sheduleBean(r.s, chosen, c));
            JsonObject w = r.s.worker(J.l(chosen, "teacher_id"));
            if (w != null) {
                o.addProperty("teacher_name", J.s(w, "name"));
                o.addProperty("headimgurl", J.s(w, "headimgurl"));
                o.addProperty("teacher_des", J.s(w, "des"));
            }
        }
        return ok(o);
    }

    static Object bookClass(Api.Req r) {
        JsonObject p = r.s.shedules.get(r.bl("id"));
        if (p == null) return fail("课程安排不存在");
        JsonObject c = r.s.courses.get(J.l(p, "item_id"));
        if (c == null) return fail("课程不存在");
        LocalDateTime et = J.dt(J.s(p, "end_time"));
        if (et != null && et.isBefore(LocalDateTime.now())) return fail("课程已结束");
        if (booked(r.s, J.l(p, "id")) >= J.l(c, "qty")) return fail("课程已满");
        r.s.courseBookings.add(J.obj("shedule_id", J.l(p, "id"), "course_id", J.l(c, "id"),
                "customerId", r.bl("customerId"), "workerId", r.uid(), "date", dateOf(J.s(p, "start_time"))));
        return done("报名成功");
    }

    static Object cancelClass(Api.Req r) {
        long id = r.bl("id");
        if (r.s.shedules.get(id) == null) return fail("课程安排不存在");
        List<JsonObject> b = r.s.courseBookings.where(x -> J.l(x, "shedule_id") == id);
        if (b.isEmpty()) return fail("暂无可取消的预约");
        r.s.courseBookings.remove(J.l(b.get(0), "id"));
        return done("取消成功");
    }

    /** Reservation lists: classes scheduled in the range, or teach/test bookings per item and date. */
    static Object reserveList(Api.Req r, String kind) {
        LocalDate from = J.date(r.q("start_date")), to = J.date(r.q("end_date"));
        if (from == null) from = LocalDate.now();
        if (to == null) to = from;
        LocalDate a = from, z = to;
        Predicate<String> inRange = t -> {
            LocalDate d = J.date(t);
            return d != null && !d.isBefore(a) && !d.isAfter(z);
        };
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        if (kind.equals("course")) {
            List<JsonObject> entries = r.s.shedules.where(p -> inRange.test(J.s(p, "start_time")));
            entries.sort(Comparator.comparing(p -> J.s(p, "start_time")));
            for (JsonObject p : entries) {
                JsonObject c = r.s.courses.get(J.l(p, "item_id"));
                if (c == null) continue;
                JsonObject row = rows.get(J.s(c, "id"));
                if (row == null) {
                    JsonObject w = r.s.worker(J.l(p, "teacher_id"));
                    JsonArray imgs = J.array(c, "images");
                    row = J.obj("id", J.l(c, "id"), "name", J.s(c, "name"), "des", J.s(c, "des"),
                            "headimgurl", w == null ? J.s(c, "headimgurl") : J.s(w, "headimgurl"),
                            "img", imgs.size() > 0 ? imgs.get(0).getAsString() : J.s(c, "img"),
                            "date", dateOf(J.s(p, "start_time")), "time", hhmm(J.s(p, "start_time")) + "~" + hhmm(J.s(p, "end_time")),
                            "teacher_name", w == null ? J.s(c, "teacher_name") : J.s(w, "name"), "qty", J.l(c, "qty"), "total", 0);
                    rows.put(J.s(c, "id"), row);
                }
                row.addProperty("total", J.l(row, "total") + booked(r.s, J.l(p, "id")));
            }
        } else {
            Table bookings = kind.equals("train") ? r.s.trainBookings : r.s.testBookings;
            Table items = kind.equals("train") ? r.s.teaches : r.s.tices;
            List<JsonObject> list = bookings.where(b -> inRange.test(J.s(b, "date")));
            list.sort(Comparator.comparing(b -> J.s(b, "date")));
            for (JsonObject b : list) {
                JsonObject it = items.get(J.l(b, "item_id"));
                if (it == null) continue;
                String key = J.s(it, "id") + "@" + J.s(b, "date");
                JsonObject row = rows.get(key);
                if (row == null) {
                    JsonArray imgs = J.array(it, "images");
                    String img = J.has(it, "img") ? J.s(it, "img") : imgs.size() > 0 ? imgs.get(0).getAsString() : "";
                    row = J.obj("id", J.l(it, "id"), "name", J.s(it, "name"), "des", J.s(it, "des"),
                            "headimgurl", J.has(it, "headimgurl") ? J.s(it, "headimgurl") : img, "img", img,
                            "date", J.s(b, "date"), "total", 0);
                    rows.put(key, row);
                }
                row.addProperty("total", J.l(row, "total") + 1);
            }
        }
        return page(r, new ArrayList<>(rows.values()), x -> x);
    }

    static Object reserveCustomers(Api.Req r, Table bookings) {
        long id = J.toLong(r.q("id"));
        String date = r.q("date");
        return page(r, bookings.where(b -> J.l(b, "item_id") == id && (date.isEmpty() || J.s(b, "date").equals(dateOf(date)))), b -> {
            JsonObject c = r.s.customers.get(J.l(b, "customerId"));
            JsonObject v = c == null ? J.obj("id", 0, "name", "") : Api.customerView(r.s, c);
            v.addProperty("date", J.s(b, "date"));
            v.addProperty("create_time", J.s(b, "create_time"));
            v.addProperty("des", J.s(b, "remark"));
            return v;
        });
    }

    // ------------------------------------------------------------------ customers and the radar

    /** Customers of the staff chosen by groupId/workerId, filtered by search and tags. */
    private static List<JsonObject> customers(Api.Req r) {
        Set<Long> staff = staffIds(r.s, r.qi("groupId"), r.qi("workerId"));
        Map<Long, Set<Long>> byGroup = new HashMap<>();
        for (String t : r.q("tagId").split(",")) {
            JsonObject tag = r.s.tags.get(J.toLong(t));
            if (tag != null) byGroup.computeIfAbsent(J.l(tag, "groupId"), k -> new HashSet<>()).add(J.l(tag, "id"));
        }
        long tagGroup = J.toLong(r.q("tagGroupId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.s.customers.all()) {
            if (staff != null && !staff.contains(J.l(c, "workerId"))) continue;
            if (!Api.like(c, r.q("search"), "name", "mobile", "remark", "username")) continue;
            JsonObject m = c.has("tagMap") ? c.getAsJsonObject("tagMap") : new JsonObject();
            boolean tags = true;
            for (Map.Entry<Long, Set<Long>> e : byGroup.entrySet())
                tags &= e.getValue().contains(J.l(m, String.valueOf(e.getKey())));
            if (byGroup.isEmpty() && tagGroup > 0) tags = J.l(m, String.valueOf(tagGroup)) > 0;
            if (tags) out.add(c);
        }
        return out;
    }

    static Object customerList(Api.Req r) {
        Integer type = r.qi("type");
        int t = type == null ? 8 : type;
        List<JsonObject> base = customers(r);
        if (t == 0 || t == 8 || t == 14 || t == 10) return page(r, base, c -> Api.customerView(r.s, c));
        LocalDateTime[] win = window(r.qi("day"));
        Set<Long> ids = new HashSet<>();
        for (JsonObject c : base) ids.add(J.l(c, "id"));
        List<JsonObject> rows = new ArrayList<>();
        if (t == 1) {
            for (JsonObject c : base) if (in(J.s(c, "create_time"), win)) rows.add(Api.customerView(r.s, c));
            return page(r, rows, x -> x);
        }
        Map<Long, JsonObject> latest = new LinkedHashMap<>();
        if (t == 7) {
            for (JsonObject o : r.s.offlineOrders.all())
                if (ids.contains(J.l(o, "customerId")) && in(J.s(o, "create_time"), win) && !latest.containsKey(J.l(o, "customerId")))
                    latest.put(J.l(o, "customerId"), J.obj("date", J.s(o, "create_time"), "des", "消费 " + J.money(J.d(o, "amount")) + " 元"));
        } else {
            String kind = t == 11 ? INTEREST.get(r.q("tagId")) : KIND.get(t);
            for (JsonObject b : r.s.behaviors.all())
                if (ids.contains(J.l(b, "customerId")) && in(J.s(b, "create_time"), win)
                        && (kind == null || J.s(b, "kind").equals(kind))
                        && (t != 4 || r.q("search").isEmpty() || J.s(b, "product").equals(r.q("search")))
                        && !latest.containsKey(J.l(b, "customerId")))
                    latest.put(J.l(b, "customerId"), J.obj("date", J.s(b, "create_time"), "des", J.s(b, "des")));
        }
        for (Map.Entry<Long, JsonObject> e : latest.entrySet()) {
            JsonObject v = Api.customerView(r.s, r.s.customers.get(e.getKey()));
            v.addProperty("date", J.s(e.getValue(), "date"));
            v.addProperty("des", J.s(e.getValue(), "des"));
            rows.add(v);
        }
        rows.sort((a, b) -> J.s(b, "date").compareTo(J.s(a, "date")));
        return page(r, rows, x -> x);
    }

    /** Date buckets of a chart: the last `month` months, else the last `day` (default 7) days. */
    private static List<LocalDate[]> buckets(Integer day, Integer month) {
        List<LocalDate[]> out = new ArrayList<>();
        if (month != null && month > 0) {
            LocalDate first = LocalDate.now().withDayOfMonth(1);
            for (int i = month - 1; i >= 0; i--) out.add(new LocalDate[]{first.minusMonths(i), first.minusMonths(i).plusMonths(1)});
        } else {
            int n = day == null || day <= 1 ? 7 : day;
            for (int i = n - 1; i >= 0; i--) out.add(new LocalDate[]{LocalDate.now().minusDays(i), LocalDate.now().minusDays(i - 1)});
        }
        return out;
    }

    private static boolean inBucket(String time, LocalDate[] b) {
        LocalDate d = J.date(time);
        return d != null && !d.isBefore(b[0]) && d.isBefore(b[1]);
    }

    /** GET app/worker/count: the radar statistics by CustomQueryType ordinal. */
    static Object workerCount(Api.Req r) {
        Store s = r.s;
        Integer type = r.qi("type"), day = r.qi("day"), month = r.qi("month");
        int t = type == null ? 0 : type;
        Set<Long> staff = staffIds(s, r.qi("groupId"), r.qi("workerId"));
        Predicate<Long> staffOk = id -> staff == null || staff.contains(id);
        LocalDateTime[] win = window(day);
        boolean first = r.qi("page") == null || r.qi("page") <= 1;
        if (t == 9 || t == 13) {
            JsonArray a = new JsonArray();
            if (!first) return ok(a);
            for (LocalDate[] b : buckets(day, month)) {
                if (t == 9) {
                    double amount = 0;
                    int n = 0;
                    for (JsonObject o : s.offlineOrders.rows)
                        if (staffOk.test(J.l(o, "workerId")) && inBucket(J.s(o, "create_time"), b)) {
                            amount += J.d(o, "amount");
                            n++;
                        }
                    a.add(J.obj("date", J.fmt(b[0]), "amount", J.money(amount), "total", n));
                } else {
                    Set<Long> active = new HashSet<>();
                    for (JsonObject x : s.behaviors.rows)
                        if (staffOk.test(J.l(x, "workerId")) && inBucket(J.s(x, "create_time"), b)) active.add(J.l(x, "customerId"));
                    a.add(J.obj("date", J.fmt(b[0]), "total", active.size()));
                }
            }
            return ok(a);
        }
        if (t == 11 || t == 12) {
            Map<String, Integer> n = new LinkedHashMap<>();
            for (String k : KIND_LABEL.keySet()) n.put(k, 0);
            for (JsonObject x : s.behaviors.rows)
                if (staffOk.test(J.l(x, "workerId")) && in(J.s(x, "create_time"), win)) n.merge(J.s(x, "kind"), 1, Integer::sum);
            JsonArray a = new JsonArray();
            if (!first) return ok(a);
            if (t == 11) {
                int t1 = n.get("card"), t2 = n.get("product"), t3 = n.get("coupon"), t4 = n.get("web");
                a.add(J.obj("total1", t1, "total2", t2, "total3", t3, "total4", t4, "total", t1 + t2 + t3 + t4));
            } else {
                for (Map.Entry<String, String> e : KIND_LABEL.entrySet())
                    a.add(J.obj("type", e.getValue(), "kind", e.getKey(), "total", n.getOrDefault(e.getKey(), 0)));
            }
            return ok(a);
        }
        if (t == 14) {
            long tagGroup = J.toLong(r.q("tagGroupId"));
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> custs = new ArrayList<>();
            for (JsonObject c : s.customers.rows) if (staffOk.test(J.l(c, "workerId"))) custs.add(c);
            if (tagGroup <= 0) {
                for (JsonObject g : s.tagGroups.where(g -> J.l(g, "isDel") != 1 && Api.like(g, r.q("search"), "name"))) {
                    String key = J.s(g, "id");
                    int n = 0;
                    for (JsonObject c : custs) if (c.has("tagMap") && J.l(c.getAsJsonObject("tagMap"), key) > 0) n++;
                    rows.add(J.obj("id", J.l(g, "id"), "name", J.s(g, "name"), "total", n, "tagGroupId", J.l(g, "id")));
                }
            } else {
                String key = String.valueOf(tagGroup);
                for (JsonObject tag : s.tags.where(x -> J.l(x, "groupId") == tagGroup)) {
                    int n = 0;
                    for (JsonObject c : custs) if (c.has("tagMap") && J.l(c.getAsJsonObject("tagMap"), key) == J.l(tag, "id")) n++;
                    rows.add(J.obj("id", J.l(tag, "id"), "name", J.s(tag, "name"), "total", n,
                            "tagId", J.l(tag, "id"), "tagGroupId", tagGroup));
                }
            }
            return page(r, rows, x -> x);
        }
        if (t == 10) {
            JsonArray a = new JsonArray();
            if (!first) return ok(a);
            LocalDateTime[] today = window(0);
            int custs = 0, fresh = 0, events = 0, orders = 0;
            double amount = 0;
            for (JsonObject c : s.customers.rows)
                if (staffOk.test(J.l(c, "workerId"))) {
                    custs++;
                    if (in(J.s(c, "create_time"), today)) fresh++;
                }
            for (JsonObject x : s.behaviors.rows) if (staffOk.test(J.l(x, "workerId")) && in(J.s(x, "create_time"), today)) events++;
            for (JsonObject o : s.offlineOrders.rows)
                if (staffOk.test(J.l(o, "workerId")) && in(J.s(o, "create_time"), today)) {
                    orders++;
                    amount += J.d(o, "amount");
                }
            a.add(J.obj("total", custs, "total1", fresh, "total2", events, "total3", orders, "amount", J.money(amount)));
            return ok(a);
        }
        // one row per staff member
        List<JsonObject> rows = new ArrayList<>();
        long totalAll = 0;
        double amountAll = 0;
        for (JsonObject w : s.workers.all()) {
            long id = J.l(w, "id");
            if (!staffOk.test(id)) continue;
            if ((t == 0 || t == 8) && !Api.like(w, r.q("search"), "name", "mobile")) continue;
            long total = 0;
            double amount = 0;
            if (t == 0 || t == 8) {
                total = s.customers.count(c -> J.l(c, "workerId") == id);
            } else if (t == 1) {
                total = s.customers.count(c -> J.l(c, "workerId") == id && in(J.s(c, "create_time"), win));
            } else if (t == 7) {
                for (JsonObject o : s.offlineOrders.rows)
                    if (J.l(o, "workerId") == id && in(J.s(o, "create_time"), win)) {
                        total++;
                        amount += J.d(o, "amount");
                    }
            } else if (KIND.containsKey(t)) {
                String kind = KIND.get(t);
                String product = t == 4 ? r.q("search") : "";
                total = s.behaviors.count(b -> J.l(b, "workerId") == id && J.s(b, "kind").equals(kind)
                        && in(J.s(b, "create_time"), win) && (product.isEmpty() || J.s(b, "product").equals(product)));
            } else {
                continue;
            }
            totalAll += total;
            amountAll += amount;
            rows.add(J.obj("id", id, "name", J.s(w, "name"), "headimgurl", J.s(w, "headimgurl"),
                    "position", J.s(w, "position"), "total", total, "amount", J.money(amount)));
        }
        rows.sort((a, b) -> Long.compare(J.l(b, "total"), J.l(a, "total")));
        for (JsonObject row : rows) {
            row.addProperty("total_all", totalAll);
            row.addProperty("amount_all", J.money(amountAll));
        }
        return page(r, rows, x -> x);
    }

    // ------------------------------------------------------------------ coupons

    /** 0 received (unused), 1 used, 2 expired. */
    static int receiptStatus(Store s, JsonObject rc) {
        if (J.l(rc, "status") == 1) return 1;
        if (J.l(rc, "status") == 2) return 2;
        JsonObject c = s.coupons.get(J.l(rc, "couponId"));
        LocalDate end = c == null ? null : J.date(J.s(c, "end_date"));
        return end != null && end.isBefore(LocalDate.now()) ? 2 : 0;
    }

    static Object couponCount(Api.Req r) {
        Store s = r.s;
        int type = r.qi("type") == null ? 0 : r.qi("type");
        LocalDateTime[] win = window(r.qi("day"));
        long couponId = J.toLong(r.q("couponId")), workerId = J.toLong(r.q("workerId"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject rc : s.couponReceipts.all()) {
            String date = type == 1 ? J.s(rc, "use_time") : J.s(rc, "create_time");
            if (receiptStatus(s, rc) == type && in(date, win)) hits.add(rc);
        }
        if (couponId > 0 && workerId > 0) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rc : hits)
                if (J.l(rc, "couponId") == couponId && J.l(rc, "workerId") == workerId) {
                    JsonObject c = s.customers.get(J.l(rc, "customerId"));
                    JsonObject cp = s.coupons.get(couponId);
                    String date = type == 1 ? J.s(rc, "use_time") : type == 2 ? J.s(cp, "end_date") : J.s(rc, "create_time");
                    rows.add(J.obj("id", J.l(rc, "id"), "name", J.s(c, "name"), "title", J.s(cp, "title"),
                            "img", J.s(c, "headimgurl"), "date", date, "no", J.s(rc, "no")));
                }
            return page(r, rows, x -> x);
        }
        if (couponId > 0) {
            Map<Long, Integer> n = new LinkedHashMap<>();
            for (JsonObject rc : hits) if (J.l(rc, "couponId") == couponId) n.merge(J.l(rc, "workerId"), 1, Integer::sum);
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Long, Integer> e : n.entrySet()) {
                JsonObject w = s.worker(e.getKey());
                rows.add(J.obj("id", e.getKey(), "name", J.s(w, "name"), "img", J.s(w, "headimgurl"),
                        "title", J.s(s.coupons.get(couponId), "title"), "total", e.getValue()));
            }
            rows.sort((a, b) -> Long.compare(J.l(b, "total"), J.l(a, "total")));
            return page(r, rows, x -> x);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s.coupons.all()) {
            long id = J.l(c, "id");
            int n = 0;
            for (JsonObject rc : hits) if (J.l(rc, "couponId") == id) n++;
            rows.add(J.obj("id", id, "title", J.s(c, "title"), "img", J.s(c, "img"), "total", n));
        }
        return page(r, rows, x -> x);
    }

    static Object checkCoupon(Api.Req r) {
        String no = r.b("no");
        if (no.isEmpty()) return fail("请输入核销码");
        JsonObject rc = r.s.couponReceipts.first(x -> J.s(x, "no").equalsIgnoreCase(no));
        if (rc == null) return fail("核销码无效");
        int st = receiptStatus(r.s, rc);
        if (st == 1) return fail("该优惠券已使用");
        if (st == 2) return fail("该优惠券已过期");
        rc.addProperty("status", 1);
        rc.addProperty("use_time", J.now());
        rc.addProperty("checkWorkerId", r.uid());
        return done("核销成功：" + J.s(r.s.coupons.get(J.l(rc, "couponId")), "title"));
    }

    // ------------------------------------------------------------------ group buying

    static LocalDateTime pinEnd(JsonObject leader, JsonObject part) {
        LocalDateTime t = J.dt(J.s(leader, "create_time"));
        long days = J.l(part, "pin_day") > 0 ? J.l(part, "pin_day") : 1;
        return (t == null ? LocalDateTime.now() : t).plusDays(days);
    }

    static List<JsonObject> members(Store s, JsonObject leader) {
        List<JsonObject> m = s.pinOrders.where(x -> J.l(x, "groupId") == J.l(leader, "id"));
        m.sort(Comparator.comparingLong(x -> J.l(x, "id")));
        return m;
    }

    /** 0 in progress, 1 succeeded, 2 failed. */
    static int groupState(Store s, JsonObject leader, JsonObject part) {
        if (members(s, leader).size() >= Math.max(2, J.l(part, "pin_qty"))) return 1;
        return LocalDateTime.now().isBefore(pinEnd(leader, part)) ? 0 : 2;
    }

    static String pinStatus(Store s, JsonObject x, JsonObject part) {
        String st = J.s(x, "check_status");
        if (st.equals("1") || st.equals("3")) return st;
        JsonObject leader = s.pinOrders.get(J.l(x, "groupId"));
        return leader != null && groupState(s, leader, part) == 2 ? "3" : "0";
    }

    static JsonObject groupRow(Store s, JsonObject leader, JsonObject part) {
        JsonObject c = s.customers.get(J.l(leader, "customerId"));
        List<JsonObject> m = members(s, leader);
        long need = Math.max(2, J.l(part, "pin_qty"));
        int checked = 0, expired = 0;
        for (JsonObject x : m) {
            String st = pinStatus(s, x, part);
            if (st.equals("1")) checked++;
            if (st.equals("3")) expired++;
        }
        return J.obj("id", J.l(leader, "id"), "name", J.s(c, "name"), "headimgurl", J.s(c, "headimgurl"),
                "create_time", J.s(leader, "create_time"), "pin_time", J.s(leader, "create_time"),
                "pin_end", J.fmt(pinEnd(leader, part)), "pin_qty", need, "qty", m.size(),
                "total_checked", checked, "total_expired", expired);
    }

    static Object pinCount(Api.Req r) {
        Store s = r.s;
        int type = r.qi("type") == null ? 0 : r.qi("type");
        long partId = J.toLong(r.q("partId")), orderId = J.toLong(r.q("orderId"));
        boolean all = "1".equals(r.q("all"));
        if (partId > 0 || orderId > 0) {
            JsonObject part = s.parts.get(partId);
            if (part == null && orderId > 0) {
                JsonObject leader = s.pinOrders.get(orderId);
                part = leader == null ? null : s.parts.get(J.l(leader, "partId"));
            }
            if (part == null) return fail("商品不存在");
            JsonObject p = part;
            List<JsonObject> leaders = s.pinOrders.where(x -> J.l(x, "partId") == J.l(p, "id") && J.l(x, "id") == J.l(x, "groupId")
                    && groupState(s, x, p) == type);
            if (orderId > 0 || all) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject leader : leaders) {
                    if (orderId > 0 && J.l(leader, "id") != orderId) continue;
                    JsonObject g = groupRow(s, leader, p);
                    for (JsonObject x : members(s, leader)) {
                        JsonObject c = s.customers.get(J.l(x, "customerId"));
                        rows.add(J.obj("id", J.l(x, "id"), "name", J.s(c, "name"), "headimgurl", J.s(c, "headimgurl"),
                                "create_time", J.s(x, "create_time"), "is_leader", J.l(x, "id") == J.l(leader, "id") ? "1" : "0",
                                "check_status", pinStatus(s, x, p), "check_time", J.s(x, "check_time"), "pin_no", J.s(x, "pin_no"),
                                "pin_time", J.s(leader, "create_time"), "pin_qty", J.l(g, "pin_qty"), "qty", J.l(g, "qty"),
                                "pin_end", J.s(g, "pin_end")));
                    }
                }
                if (orderId > 0 && leaders.stream().noneMatch(l -> J.l(l, "id") == orderId)) {
                    JsonObject leader = s.pinOrders.get(orderId);
                    if (leader == null) return fail("拼团不存在");
                }
                return page(r, rows, x -> x);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject leader : leaders) rows.add(groupRow(s, leader, p));
            return page(r, rows, x -> x);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : s.parts.where(x -> J.s(x, "type").equals("1"))) {
            int success = 0, checked = 0, expired = 0;
            JsonArray open = new JsonArray();
            for (JsonObject leader : s.pinOrders.where(x -> J.l(x, "partId") == J.l(p, "id") && J.l(x, "id") == J.l(x, "groupId"))) {
                int st = groupState(s, leader, p);
                if (st == 1) success++;
                if (st == 0) open.add(groupRow(s, leader, p));
                for (JsonObject x : members(s, leader)) {
                    String cs = pinStatus(s, x, p);
                    if (cs.equals("1")) checked++;
                    if (cs.equals("3")) expired++;
                }
            }
            boolean running = Api.productView(s, p).get("status").getAsString().equals("2");
            if (type == 0 ? !(running || open.size() > 0) : success == 0) continue;
            JsonObject row = Api.productView(s, p);
            row.addProperty("total", success);
            row.addProperty("total_checked", checked);
            row.addProperty("total_expired", expired);
            row.add("orders", open);
            rows.add(row);
        }
        return page(r, rows, x -> x);
    }

    static Object checkPin(Api.Req r) {
        String no = r.b("no");
        if (no.isEmpty()) return fail("请输入核销码");
        JsonObject x = r.s.pinOrders.first(o -> J.s(o, "pin_no").equalsIgnoreCase(no));
        if (x == null) return fail("核销码无效");
        JsonObject part = r.s.parts.get(J.l(x, "partId"));
        JsonObject leader = r.s.pinOrders.get(J.l(x, "groupId"));
        if (part == null || leader == null) return fail("拼团不存在");
        int st = groupState(r.s, leader, part);
        if (st == 0) return fail("该拼团尚未成团");
        if (pinStatus(r.s, x, part).equals("1")) return fail("该订单已核销");
        if (st == 2 || pinStatus(r.s, x, part).equals("3")) return fail("该拼团已失效");
        x.addProperty("check_status", "1");
        x.addProperty("check_time", J.now());
        return done("核销成功：" + J.s(part, "title"));
    }

    // ------------------------------------------------------------------ bargaining

    static String kanStatus(JsonObject x) {
        String st = J.s(x, "check_status");
        if (st.equals("1") || st.equals("3")) return st;
        LocalDateTime end = J.dt(J.s(x, "kan_end"));
        return end != null && end.isBefore(LocalDateTime.now()) ? "3" : "0";
    }

    static JsonObject kanRow(Store s, JsonObject x, JsonObject part) {
        JsonObject c = s.customers.get(J.l(x, "customerId"));
        return J.obj("id", J.l(x, "id"), "name", J.s(c, "name"), "headimgurl", J.s(c, "headimgurl"),
                "create_time", J.s(x, "create_time"), "kan_time", J.s(x, "create_time"), "kan_end", J.s(x, "kan_end"),
                "kan_price", J.money(J.d(x, "kan_price")), "kan_amount", J.money(J.d(part, "price") - J.d(x, "kan_price")),
                "check_status", kanStatus(x), "check_time", J.s(x, "check_time"), "no", J.s(x, "no"), "is_leader", "1");
    }

    static Object kanCount(Api.Req r) {
        Store s = r.s;
        String type = r.qi("type") != null && r.qi("type") == 1 ? "1" : "0";
        long partId = J.toLong(r.q("partId"));
        if (partId > 0) {
            JsonObject p = s.parts.get(partId);
            if (p == null) return fail("商品不存在");
            return page(r, s.kanOrders.where(x -> J.l(x, "partId") == partId && kanStatus(x).equals(type)), x -> kanRow(s, x, p));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : s.parts.where(x -> J.s(x, "type").equals("2"))) {
            int total = 0, checked = 0, expired = 0;
            JsonArray open = new JsonArray();
            for (JsonObject x : s.kanOrders.where(o -> J.l(o, "partId") == J.l(p, "id"))) {
                String st = kanStatus(x);
                if (st.equals(type)) total++;
                if (st.equals("1")) checked++;
                if (st.equals("3")) expired++;
                if (st.equals("0")) open.add(kanRow(s, x, p));
            }
            boolean running = Api.productView(s, p).get("status").getAsString().equals("2");
            if (type.equals("0") ? !(running || open.size() > 0) : total == 0) continue;
            JsonObject row = Api.productView(s, p);
            row.addProperty("total", total);
            row.addProperty("total_checked", checked);
            row.addProperty("total_expired", expired);
            row.add("orders", open);
            rows.add(row);
        }
        return page(r, rows, x -> x);
    }

    static Object checkKan(Api.Req r) {
        String no = r.b("no");
        if (no.isEmpty()) return fail("请输入核销码");
        JsonObject x = r.s.kanOrders.first(o -> J.s(o, "no").equalsIgnoreCase(no));
        if (x == null) return fail("核销码无效");
        String st = kanStatus(x);
        if (st.equals("1")) return fail("该订单已核销");
        if (st.equals("3")) return fail("该砍价已过期");
        x.addProperty("check_status", "1");
        x.addProperty("check_time", J.now());
        return done("核销成功：" + J.s(r.s.parts.get(J.l(x, "partId")), "title") + " 成交价 " + J.money(J.d(x, "kan_price")) + " 元");
    }

    // ------------------------------------------------------------------ red packets

    /** 1 claimed, 2 used, 3 expired. */
    static int claimStatus(JsonObject claim, JsonObject redp) {
        if (J.l(claim, "status") == 2) return 2;
        if (J.l(claim, "status") == 3) return 3;
        LocalDate end = J.date(J.s(redp, "end_date"));
        return end != null && end.isBefore(LocalDate.now()) ? 3 : 1;
    }

    static JsonObject redpRow(Store s, JsonObject p) {
        JsonObject o = copy(p);
        long id = J.l(p, "id");
        double a1 = 0, a2 = 0;
        int n1 = 0;
        for (JsonObject c : s.redpClaims.rows)
            if (J.l(c, "redpId") == id) {
                a1 += J.d(c, "amount");
                n1++;
                if (claimStatus(c, p) == 2) a2 += J.d(c, "amount");
            }
        JsonObject w = s.worker(J.l(p, "workerId"));
        o.addProperty("type", J.l(p, "type"));
        o.addProperty("amount", J.money(J.d(p, "amount")));
        o.addProperty("amount1", J.money(a1));
        o.addProperty("amount2", J.money(a2));
        o.addProperty("total1", n1);
        o.addProperty("worker_name", J.s(w, "name"));
        o.addProperty("headimgurl", J.s(w, "headimgurl"));
        return o;
    }

    static Object redpCount(Api.Req r) {
        String m = r.q("search").replace("-", "");
        if (!m.matches("\\d{6}")) m = LocalDate.now().getYear() + String.format("%02d", LocalDate.now().getMonthValue());
        String prefix = m.substring(0, 4) + "-" + m.substring(4);
        List<JsonObject> rows = new ArrayList<>();
        double t = 0, t1 = 0, t2 = 0;
        for (JsonObject p : r.s.redps.all())
            if (J.s(p, "create_time").startsWith(prefix)) {
                JsonObject row = redpRow(r.s, p);
                t += J.d(row, "amount");
                t1 += J.d(row, "amount1");
                t2 += J.d(row, "amount2");
                rows.add(row);
            }
        for (JsonObject row : rows) {
            row.addProperty("total_amount", J.money(t));
            row.addProperty("total_amount1", J.money(t1));
            row.addProperty("total_amount2", J.money(t2));
        }
        if (!rows.isEmpty()) rows.get(0).addProperty("headimgurl", J.s(r.user, "headimgurl"));
        return page(r, rows, x -> x);
    }

    static Object redpDetail(Api.Req r) {
        JsonObject p = r.s.redps.get(r.pl("id"));
        if (p == null) return fail("红包不存在");
        double[] amt = new double[4];
        int[] n = new int[4];
        JsonArray details = new JsonArray();
        for (JsonObject c : r.s.redpClaims.where(x -> J.l(x, "redpId") == J.l(p, "id"))) {
            int st = claimStatus(c, p);
            amt[1] += J.d(c, "amount");
            n[1]++;
            if (st >= 2) {
                amt[st] += J.d(c, "amount");
                n[st]++;
            }
            JsonObject cu = r.s.customers.get(J.l(c, "customerId"));
            details.add(J.obj("id", J.l(c, "id"), "name", J.s(cu, "name"), "headimgurl", J.s(cu, "headimgurl"),
                    "amount", J.money(J.d(c, "amount")), "create_time", J.s(c, "create_time"), "status", st,
                    "status_name", st == 2 ? "已使用" : st == 3 ? "已过期" : "已领取"));
        }
        JsonObject w = r.s.worker(J.l(p, "workerId"));
        return ok(J.obj("id", J.l(p, "id"), "name", J.s(w, "name"), "headimgurl", J.s(w, "headimgurl"),
                "title", J.s(p, "name"), "type", J.l(p, "type"), "remark", J.s(p, "remark"), "end_date", J.s(p, "end_date"),
                "qty", J.l(p, "qty"), "amount", J.dec(J.d(p, "amount")), "amount1", J.dec(amt[1]), "amount2", J.dec(amt[2]),
                "amount3", J.dec(amt[3]), "total1", n[1], "total2", n[2], "total3", n[3], "details", details,
                "create_time", J.s(p, "create_time")));
    }
}
