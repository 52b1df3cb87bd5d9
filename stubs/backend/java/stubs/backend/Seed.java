// Replacement backend: stands in for the app's real server. This file builds the seed that the
// in-memory store starts from (and returns to on Backend.reset()). Times are relative to now.
//
// The seed:
//   Shop 幸会健身 (fee_type "¥", rate "0.6" = withdrawal fee in percent), balance "1000.00"
//     = income records 600.00 + 400.00 (app/shop/money/list type 1), no withdrawals yet.
//   Team groups: 1 销售一组, 2 教练组.
//   Staff (login = mobile + MD5 of the password; IM name / IM password):
//     1 王店长  13800000000 / 123456  admin (isAdmin "1", isLeader "1", funs 0..9)
//                                      IM staff_13800000000 / im-13800000000
//     2 李教练  13800000001 / 123456  staff (funs 2 名片设置, 7 客户标签设置, 8 雷达)
//                                      IM staff_13800000001 / im-13800000001
//   Tag groups: 1 客户来源 (fixed, isModify "0": 朋友介绍, 路过到店, 网络推广),
//               2 健身目标 (减脂, 增肌, 塑形).
//   Customers 1..6 (张伟, 王芳, 刘洋 of staff 1; 陈静, 杨磊, 赵敏 of staff 2), IM names cust_1..cust_6
//     (registered on the IM server, which Backend.reset empties first, with the customer's name as
//     nickname),
//     some tagged; behaviour logs over the last days (card views, saved numbers, likes, product
//     views, forwards, web views, coupon views); offline orders 3.
//   Member cards 2; group class 动感单车 and 杠铃操 with this and next week's timetable (teacher 2),
//     one booking; course types 有氧/力量 and effects 减脂/塑形; camp 1, private lesson 1, body test 1,
//     with one private-lesson and one body-test booking today.
//   Products: 蛋白粉 (normal), 私教体验课 (group buy, 3 people; one open group, one full group with
//     codes PT1001..PT1003), 年卡 (bargain; codes KJ1001, KJ1002); product types 2.
//   Online orders: unpaid, paid (to ship), shipped.
//   Coupons: 新人体验券 (running; receipt codes CP1001 unused, CP1002 used), 旧版月卡券 (ended
//     yesterday; CP1003 expired).
//   Red packet 1 (this month, 2 claims); clock-ins 2; moment 1 (a like, a comment); bulletin 1
//     (1 comment); article types 2, article 1 (comments, a share); video 1; talk library 2;
//   points gift 1 and 1 redemption to confirm; points settings 3; push types 7;
//   poster / card background images (type 1, categories 励志 and 节日); the web page.
//   Latest app version: version "1.0", code 1 (the app's own: no update); POST /app/version sets a newer one.
package stubs.backend;

import cn.jpush.im.android.api.IMServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.DayOfWeek;
import java.util.List;

final class Seed {
    static final String IM_APPKEY = "backend-im-appkey";

    private Seed() {
    }

    static String imPassword(String mobile) {
        return "im-" + mobile;
    }

    private static String ago(int days, int hours) {
        return J.fmt(LocalDateTime.now().minusDays(days).minusHours(hours));
    }

    private static String day(int offset) {
        return J.fmt(LocalDate.now().plusDays(offset));
    }

    private static String img(Store s, String name, int w, int h) {
        return s.putNamedFile(name + ".png", Backend.pattern(name, w, h, 8), "image/png");
    }

    private static JsonObject detail(int type, String content) {
        return J.obj("type", type, "content", content);
    }

    private static final String[] CUSTOMERS = {"张伟", "王芳", "刘洋", "陈静", "杨磊", "赵敏"};

    /** Each customer's own app has registered them on the IM server, with their name. */
    static void im() {
        for (int i = 0; i < CUSTOMERS.length; i++) IMServer.register("cust_" + (i + 1), "im-cust_" + (i + 1), CUSTOMERS[i]);
    }

    static Store create() {
        im();
        Store s = new Store();
        String banner = img(s, "seed-banner", 320, 180);
        String[] avatars = new String[9];
        for (int i = 1; i < avatars.length; i++) avatars[i] = img(s, "seed-avatar-" + i, 96, 96);
        s.putNamedFile("app.apk", "replacement backend: app update package 1.0.1\n".getBytes(StandardCharsets.UTF_8),
                "application/vnd.android.package-archive");

        s.shop = J.obj("id", 1, "shop_name", "幸会健身", "tel", "0571-88886666", "address", "杭州市西湖区文三路100号",
                "des", "专业团课、私教与体测，陪你一起练。", "fee_type", "¥", "banner", banner, "rate", "0.6");
        s.money.add(J.obj("type", 1, "amount", "600.00", "status", 1, "status_name", "已到账", "remark", "会员卡收入",
                "des", "年卡销售", "create_time", ago(20, 0)));
        s.money.add(J.obj("type", 1, "amount", "400.00", "status", 1, "status_name", "已到账", "remark", "商品收入",
                "des", "蛋白粉销售", "create_time", ago(5, 0)));
        s.groups.add(J.obj("name", "销售一组"));
        s.groups.add(J.obj("name", "教练组"));

        s.workers.add(J.obj("name", "王店长", "position", "店长", "mobile", "13800000000", "wechat", "wang_gym",
                "des", "十年健身行业经验", "headimgurl", avatars[1], "img", banner, "groupId", 1, "isLeader", "1",
                "isAdmin", "1", "isDel", 0, "isShow", "1", "showImg", banner, "password", J.md5("123456"),
                "im_username", "staff_13800000000", "im_password", imPassword("13800000000"),
                "funs", J.arr(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9)), "tags", J.arr(List.of(J.obj("name", "专业"))),
                "detail", new JsonArray(), "create_time", ago(60, 0)));
        s.workers.add(J.obj("name", "李教练", "position", "私人教练", "mobile", "13800000001", "wechat", "li_coach",
                "des", "国家职业健身教练", "headimgurl", avatars[2], "img", "", "groupId", 2, "isLeader", "0",
                "isAdmin", "0", "isDel", 0, "isShow", "1", "showImg", "", "password", J.md5("123456"),
                "im_username", "staff_13800000001", "im_password", imPassword("13800000001"),
                "funs", J.arr(List.of(2, 7, 8)), "tags", new JsonArray(), "detail", new JsonArray(), "create_time", ago(50, 0)));

        s.tagGroups.add(J.obj("name", "客户来源", "isDel", 0, "isModify", "0"));
        s.tagGroups.add(J.obj("name", "健身目标", "isDel", 0, "isModify", "1"));
        for (String t : new String[]{"朋友介绍", "路过到店", "网络推广"}) s.tags.add(J.obj("name", t, "groupId", 1));
        for (String t : new String[]{"减脂", "增肌", "塑形"}) s.tags.add(J.obj("name", t, "groupId", 2));

        String[] names = CUSTOMERS;
        int[] created = {30, 12, 0, 25, 6, 1};
        for (int i = 0; i < names.length; i++) {
            JsonObject tagMap = new JsonObject();
            if (i % 3 != 2) tagMap.addProperty("1", 1 + i % 3);
            if (i % 2 == 0) tagMap.addProperty("2", 4 + i % 3);
            s.customers.add(J.obj("name", names[i], "headimgurl", avatars[3 + i % 6], "mobile", "1390000000" + (i + 1),
                    "username", "cust_" + (i + 1), "workerId", i < 3 ? 1 : 2, "remark", i == 0 ? "想办年卡" : "",
                    "des", "", "tagMap", tagMap, "create_time", ago(created[i], 2)));
        }
        Object[][] events = {
                {1, "card", 0, 1, "查看了你的名片", ""}, {1, "tel", 0, 2, "保存了你的电话", ""},
                {2, "like", 1, 3, "给你的名片点了赞", ""}, {2, "product", 0, 4, "查看了商品：蛋白粉", "蛋白粉"},
                {3, "web", 0, 1, "查看了官网", ""}, {3, "coupon", 2, 5, "查看了优惠券：新人体验券", ""},
                {4, "card", 1, 2, "查看了你的名片", ""}, {4, "forward", 3, 1, "转发了你的名片", ""},
                {5, "product", 5, 2, "查看了商品：私教体验课", "私教体验课"}, {5, "like", 0, 3, "给你的名片点了赞", ""},
                {6, "card", 0, 5, "查看了你的名片", ""}, {6, "web", 8, 1, "查看了官网", ""},
                {1, "card", 20, 1, "查看了你的名片", ""}, {2, "card", 45, 1, "查看了你的名片", ""}};
        for (Object[] e : events) {
            JsonObject c = s.customers.get((Integer) e[0]);
            s.behaviors.add(J.obj("customerId", e[0], "workerId", J.l(c, "workerId"), "kind", e[1],
                    "des", e[4], "product", e[5], "create_time", ago((Integer) e[2], (Integer) e[3])));
        }
        s.offlineOrders.add(J.obj("customerId", 1, "name", "张伟", "mobile", "13900000001", "date", day(-3), "qty", "1",
                "amount", "1999.00", "des", "年卡", "remark", "", "workerId", 1, "create_time", ago(3, 1)));
        s.offlineOrders.add(J.obj("customerId", 2, "name", "王芳", "mobile", "13900000002", "date", day(0), "qty", "10",
                "amount", "2800.00", "des", "私教课10节", "remark", "分两次付款", "workerId", 1, "create_time", ago(0, 1)));
        s.offlineOrders.add(J.obj("customerId", 4, "name", "陈静", "mobile", "13900000004", "date", day(-40), "qty", "1",
                "amount", "299.00", "des", "体测套餐", "remark", "", "workerId", 2, "create_time", ago(40, 0)));

        for (int i = 1; i <= 4; i++)
            s.images.add(J.obj("type", 1, "cate", i <= 2 ? "励志" : "节日", "url", img(s, "seed-poster-" + i, 180, 320)));

        String cardImg = img(s, "seed-card", 320, 180);
        s.cards.add(J.obj("name", "月卡", "des", "30天不限次数", "img", cardImg, "images", J.strings(cardImg),
                "price", "299.00", "orig_price", "399.00", "online", 1, "detail", J.arr(List.of(detail(2, "含团课"))), "create_time", ago(10, 0)));
        s.cards.add(J.obj("name", "年卡", "des", "365天不限次数", "img", cardImg, "images", J.strings(cardImg),
                "price", "1999.00", "orig_price", "2999.00", "online", 1, "detail", new JsonArray(), "create_time", ago(9, 0)));

        s.courseTypes.add(J.obj("name", "有氧", "kind", "type"));
        s.courseTypes.add(J.obj("name", "力量", "kind", "type"));
        s.courseTypes.add(J.obj("name", "减脂", "kind", "effect"));
        s.courseTypes.add(J.obj("name", "塑形", "kind", "effect"));
        String classImg = img(s, "seed-class", 320, 180);
        s.courses.add(J.obj("name", "动感单车", "qty", "20", "type_id", 1, "type_name", "有氧", "des", "45分钟高强度燃脂",
                "images", J.strings(classImg), "img", classImg, "detail", J.arr(List.of(detail(2, "适合所有人"))),
                "effect_id", J.arr(List.of(J.obj("id", 3, "name", "减脂"))), "effect_name", "减脂", "create_time", ago(8, 0)));
        s.courses.add(J.obj("name", "杠铃操", "qty", "2", "type_id", 2, "type_name", "力量", "des", "全身力量训练",
                "images", J.strings(classImg), "img", classImg, "detail", new JsonArray(),
                "effect_id", J.arr(List.of(J.obj("id", 4, "name", "塑形"))), "effect_name", "塑形", "create_time", ago(7, 0)));
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (int week = 0; week < 2; week++)
            for (int d : new int[]{0, 2, 4}) {
                String date = J.fmt(monday.plusWeeks(week).plusDays(d));
                s.shedules.add(J.obj("start_time", date + " 19:00:00", "end_time", date + " 20:00:00", "type", "1",
                        "item_id", 1, "item_name", "动感单车", "teacher_id", 2, "teacher_name", "李教练"));
            }
        String today = J.today();
        s.shedules.add(J.obj("start_time", today + " 23:00:00", "end_time", today + " 23:50:00", "type", "1",
                "item_id", 2, "item_name", "杠铃操", "teacher_id", 2, "teacher_name", "李教练"));
        s.courseBookings.add(J.obj("shedule_id", 7, "course_id", 2, "customerId", 1, "workerId", 1, "date", today));

        s.camps.add(J.obj("name", "21天减脂营", "price", "999.00", "qty", "15", "teacher_id", 2, "teacher_name", "李教练",
                "teacher_des", "国家职业健身教练", "headimgurl", avatars[2], "images", J.strings(classImg), "detail", new JsonArray(),
                "time", J.arr(List.of(J.obj("start_date", day(7), "end_date", day(28), "des", "第一期")))));
        s.teaches.add(J.obj("name", "一对一私教", "price", "300.00", "trial_price", "99.00", "time", "60", "des", "量身定制训练计划",
                "teacher_id", 2, "teacher_name", "李教练", "teacher_des", "国家职业健身教练", "headimgurl", avatars[2],
                "images", J.strings(classImg), "img", classImg, "detail", new JsonArray()));
        s.tices.add(J.obj("name", "体成分测试", "price", "49.00", "des", "InBody 体成分分析", "img", classImg,
                "images", J.strings(classImg), "detail", new JsonArray()));
        s.trainBookings.add(J.obj("item_id", 1, "customerId", 2, "date", today, "remark", "晚上7点"));
        s.testBookings.add(J.obj("item_id", 1, "customerId", 4, "date", today, "remark", ""));

        s.partTypes.add(J.obj("name", "营养补剂"));
        s.partTypes.add(J.obj("name", "课程"));
        String partImg = img(s, "seed-part", 200, 200);
        s.parts.add(J.obj("no", "P1001", "title", "蛋白粉", "orig_price", "399.00", "price", "299.00", "img", partImg,
                "remark", "乳清蛋白 2磅", "des", "", "online", 1, "type", "0", "part_type_id", 1, "detail", new JsonArray(),
                "create_time", ago(15, 0)));
        s.parts.add(J.obj("no", "P1002", "title", "私教体验课", "orig_price", "300.00", "price", "199.00", "img", partImg,
                "remark", "三人成团", "des", "", "online", 1, "type", "1", "pin_qty", "3", "pin_price", "99.00",
                "pin_start", day(-3), "pin_end", day(10), "pin_day", "2", "part_type_id", 2, "detail", new JsonArray(),
                "create_time", ago(14, 0)));
        s.parts.add(J.obj("no", "P1003", "title", "年卡", "orig_price", "2999.00", "price", "1999.00", "img", partImg,
                "remark", "砍到底价只需999", "des", "", "online", 1, "type", "2", "kan_min", "999.00", "kan_max", "100.00",
                "kan_start", day(-2), "kan_end", day(12), "kan_day", "3", "kan_qty", "10", "part_type_id", 2,
                "detail", new JsonArray(), "create_time", ago(13, 0)));

        JsonObject l1 = s.pinOrders.add(J.obj("partId", 2, "customerId", 1, "check_status", "0", "pin_no", "PT0001", "create_time", ago(0, 5)));
        l1.addProperty("groupId", J.l(l1, "id"));
        s.pinOrders.add(J.obj("partId", 2, "groupId", J.l(l1, "id"), "customerId", 2, "check_status", "0", "pin_no", "PT0002", "create_time", ago(0, 4)));
        JsonObject l2 = s.pinOrders.add(J.obj("partId", 2, "customerId", 4, "check_status", "0", "pin_no", "PT1001", "create_time", ago(1, 6)));
        l2.addProperty("groupId", J.l(l2, "id"));
        s.pinOrders.add(J.obj("partId", 2, "groupId", J.l(l2, "id"), "customerId", 5, "check_status", "1", "pin_no", "PT1002",
                "create_time", ago(1, 5), "check_time", ago(0, 3)));
        s.pinOrders.add(J.obj("partId", 2, "groupId", J.l(l2, "id"), "customerId", 6, "check_status", "0", "pin_no", "PT1003", "create_time", ago(1, 4)));
        s.kanOrders.add(J.obj("partId", 3, "customerId", 3, "kan_price", "1500.00", "kan_end", J.fmt(LocalDateTime.now().plusDays(2)),
                "check_status", "0", "no", "KJ1001", "create_time", ago(1, 0)));
        s.kanOrders.add(J.obj("partId", 3, "customerId", 6, "kan_price", "999.00", "kan_end", J.fmt(LocalDateTime.now().plusDays(1)),
                "check_status", "0", "no", "KJ1002", "create_time", ago(2, 0)));

        Object[][] orders = {{1, 1, "未付款"}, {2, 2, "请尽快发货"}, {4, 5, ""}};
        for (int i = 0; i < orders.length; i++) {
            long cust = ((Integer) orders[i][1]);
            JsonObject c = s.customers.get(cust);
            s.orders.add(J.obj("order_no", "NO" + (20240001 + i), "status", orders[i][0], "customerId", cust,
                    "workerId", J.l(c, "workerId"), "amount", "299.00", "pay_amount", orders[i][0].equals(1) ? "0.00" : "289.00",
                    "redp_amount", "10.00", "consignee", J.s(c, "name"), "consignee_mobile", J.s(c, "mobile"),
                    "consignee_address", "杭州市西湖区文一路" + (10 + i) + "号", "remark", orders[i][2],
                    "parts", J.arr(List.of(J.obj("id", 1, "title", "蛋白粉", "img", partImg, "price", "299.00", "orig_price", "399.00", "qty", 1))),
                    "express", i == 2 ? "顺丰速运" : "", "tracking_number", i == 2 ? "SF1234567890" : "", "create_time", ago(3 - i, 0)));
        }

        String couponImg = img(s, "seed-coupon", 320, 160);
        s.coupons.add(J.obj("title", "新人体验券", "img", couponImg, "remark", "免费体验一次团课", "start_date", day(-10),
                "end_date", day(30), "amount", "50.00", "create_time", ago(10, 0)));
        s.coupons.add(J.obj("title", "旧版月卡券", "img", couponImg, "remark", "月卡立减100", "start_date", day(-40),
                "end_date", day(-1), "amount", "100.00", "create_time", ago(40, 0)));
        s.couponReceipts.add(J.obj("couponId", 1, "customerId", 1, "workerId", 1, "no", "CP1001", "status", 0, "create_time", ago(2, 0)));
        s.couponReceipts.add(J.obj("couponId", 1, "customerId", 4, "workerId", 2, "no", "CP1002", "status", 1, "create_time", ago(4, 0), "use_time", ago(1, 0)));
        s.couponReceipts.add(J.obj("couponId", 2, "customerId", 2, "workerId", 1, "no", "CP1003", "status", 0, "create_time", ago(20, 0)));

        s.redps.add(J.obj("name", "开业红包", "type", 1, "amount", "100.00", "qty", 10, "remark", "恭喜发财，大吉大利",
                "end_date", day(7), "workerId", 1, "create_time", J.fmt(LocalDateTime.now().withDayOfMonth(1).withHour(9).withMinute(0).withSecond(0))));
        s.redpClaims.add(J.obj("redpId", 1, "customerId", 1, "amount", "12.50", "status", 1));
        s.redpClaims.add(J.obj("redpId", 1, "customerId", 2, "amount", "8.80", "status", 2));

        s.clocks.add(J.obj("workerId", 1, "worker_name", "王店长", "name", "幸会健身(文三路店)", "address", "杭州市西湖区文三路100号",
                "remark", "到店", "x", 30.2741, "y", 120.1551, "create_time", ago(0, 3)));
        s.clocks.add(J.obj("workerId", 2, "worker_name", "李教练", "name", "西湖文化广场", "address", "杭州市下城区中山北路",
                "remark", "外出拜访客户", "x", 30.2804, "y", 120.1632, "create_time", ago(0, 2)));

        JsonObject m = s.moments.add(J.obj("type", 1, "des", "今晚的动感单车课爆满！", "img1", classImg, "worker_id", 1,
                "auths", new JsonArray(), "create_time", ago(1, 2)));
        s.momentComments.add(J.obj("momentId", J.l(m, "id"), "type", 1, "name", "王芳", "content", ""));
        s.momentComments.add(J.obj("momentId", J.l(m, "id"), "type", 2, "name", "张伟", "content", "下次约我！"));

        s.notices.add(J.obj("detail", J.arr(List.of(detail(3, "春节营业时间"), detail(2, "除夕至初三闭馆，初四起正常营业。"))),
                "images", new JsonArray(), "workerId", 1, "create_time", ago(2, 0)));
        s.noticeComments.add(J.obj("noticeId", 1, "name", "杨磊", "headimgurl", avatars[7], "content", "收到，新年快乐！", "create_time", ago(1, 0)));

        s.articleTypes.add(J.obj("name", "健身知识"));
        s.articleTypes.add(J.obj("name", "门店动态"));
        s.articles.add(J.obj("title", "新手如何开始力量训练", "typeId", 1, "workerId", 1,
                "content", J.arr(List.of(detail(1, classImg), detail(2, "从自重训练开始，循序渐进。"))),
                "parts", J.arr(List.of(1)), "create_time", ago(3, 0)));
        s.articleComments.add(J.obj("articleId", 1, "type", 2, "name", "刘洋", "headimgurl", avatars[5], "content", "很有用，谢谢！", "create_time", ago(2, 0)));
        s.articleComments.add(J.obj("articleId", 1, "type", 1, "name", "陈静", "headimgurl", avatars[6], "content", "", "create_time", ago(2, 0)));
        s.articleShares.add(J.obj("articleId", 1, "name", "赵敏", "headimgurl", avatars[8], "create_time", ago(1, 0)));

        String video = s.putNamedFile("seed-video.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'}, "video/mp4");
        s.videos.add(J.obj("video", video, "vid", "seed-video", "cover", classImg, "workerId", 1));

        s.talks.add(J.obj("content", "您好，欢迎来到幸会健身，请问有什么可以帮您？", "keyword1", "问候", "keyword2", "欢迎", "keyword3", ""));
        s.talks.add(J.obj("content", "我们的年卡现在有优惠活动，欢迎到店体验。", "keyword1", "年卡", "keyword2", "优惠", "keyword3", "活动"));

        String giftImg = img(s, "seed-gift", 200, 200);
        s.integrals.add(J.obj("title", "运动水杯", "price", "500", "images", J.strings(giftImg), "detail", new JsonArray(), "qty", 20));
        s.integralOrders.add(J.obj("order_no", "JF0001", "product_id", 1, "title", "运动水杯", "img", giftImg, "price", "500",
                "qty", 1, "customerId", 3, "name", "刘洋", "headimgurl", avatars[5], "status", 0, "create_time", ago(1, 0)));
        s.integralSettings.add(J.obj("name", "每日签到", "type", 1, "integral", "10", "des", "每天签到一次"));
        s.integralSettings.add(J.obj("name", "消费1元", "type", 2, "integral", "1", "des", "每消费1元获得"));
        s.integralSettings.add(J.obj("name", "分享文章", "type", 3, "integral", "5", "des", "每日上限3次"));

        String[][] push = {{"1", "客户查看名片"}, {"2", "客户保存电话"}, {"3", "客户点赞"}, {"4", "客户查看商品"},
                {"5", "客户转发名片"}, {"6", "客户查看官网"}, {"7", "客户领取优惠券"}};
        for (String[] p : push) s.pushTypes.add(J.obj("type", p[0], "name", p[1], "checked", "1"));

        s.web = J.obj("id", 1, "detail", J.arr(List.of(detail(3, "关于我们"), detail(2, "幸会健身成立于2015年，提供团课、私教与体测服务。"),
                detail(1, banner))));
        s.version = J.obj("version", "1.0", "code", 1, "url", Backend.fileBase() + "/f/app.apk", "des", "1. 修复已知问题\n2. 优化体验");
        return s;
    }
}
