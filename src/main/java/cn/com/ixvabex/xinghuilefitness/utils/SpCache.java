/*
 * Keeps app-wide settings and lookup lists in one place. A single SPUtils instance bound to the
 * "xinghuile" preferences file holds the token, IM login values, user info as JSON, theme and
 * per-module colors, recent talks and two small flags. User info is never held in memory: each
 * permission or fee query reads and parses the stored JSON again, so UpdateUserInfo takes effect
 * on the next call. Recent talks are held in the static talkContents list, loaded lazily on first
 * read and written back on every add. The list builders read strings from BaseApplication.context,
 * which must be set before they are called.
 */
package cn.com.ixvabex.xinghuilefitness.utils;

import android.graphics.Color;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseApplication;
import cn.com.ixvabex.xinghuilefitness.entity.ItemString;
import cn.com.ixvabex.xinghuilefitness.entity.TalkContent;
import cn.com.ixvabex.xinghuilefitness.entity.UserInfo;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.MenuType;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.ModelType;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.Role;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SpCache {

    /**
     * Keys for the open flag and the cancelled-top count; every other key is written inline as a
     * string literal in the methods below.
     */
    private static final String ISOPEN = "isopen";
    private static final String CONVERSATION_TOP_CANCEL = "conversation_top_cancel";

    /**
     * Name of the preferences file spUtils is bound to; with a different name, values saved under
     * the old file would no longer be read.
     */
    public static final String sh_name = "xinghuile";
    /**
     * Filled with seven parsed colors by the static block when the class loads; the list is shared
     * and mutable, so anything added to it is seen by every caller.
     */
    public static ArrayList<Integer> colors = new ArrayList<>();

    /**
     * In-memory copy of the recent talk list; empty means either not loaded yet or no talks saved.
     */
    public static List<TalkContent> talkContents = new ArrayList<>();

    /**
     * Parallel to feeTypeSymbol by index: the label at position i belongs to the symbol at
     * position i, so both arrays must keep the same length and order.
     */
    public static String[] feeType = {"人民币 ¥ ", "加  元 C$ ", "美   元 $ "};
    public static String[] feeTypeSymbol = {"¥", "C$", "$"};

    /**
     * Minute choices in steps of 10: "0", "10" up to "50", six strings, since 60 is excluded.
     */
    public static List<String> getPaiBanMinList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i += 10) {
            list.add("" + i);
        }
        return list;
    }
    /**
     * Hour choices "8" through "23", sixteen strings; the bound is exclusive, so "24" never
     * appears.
     */
    public static List<String> getPaiBanHourList() {
        List<String> list = new ArrayList<>();
        for (int i = 8; i < 24; i++) {
            list.add("" + i);
        }
        return list;
    }
    /**
     * Builds five new ItemString titles in fixed order on each call, reading each label from
     * resources.
     */
    public static List<ItemString> getReserveTitles() {
        List<ItemString> titles = new ArrayList<>();
        titles.add(new ItemString(BaseApplication.context.getString(R.string.yesterday)));
        titles.add(new ItemString(BaseApplication.context.getString(R.string.now_day)));
        titles.add(new ItemString(BaseApplication.context.getString(R.string.tomorrow)));
        titles.add(new ItemString(BaseApplication.context.getString(R.string.next_week)));
        titles.add(new ItemString(BaseApplication.context.getString(R.string.more)));
        return titles;
    }

    /**
     * Falls back to the first symbol when no user info is stored or its fee type is empty;
     * otherwise returns the stored value as is, even if it is not in feeTypeSymbol.
     */
    public static String getFeeType() {
        return getUserInfo() == null || TextUtils.isEmpty(getUserInfo().getFeeType()) ? feeTypeSymbol[0] : getUserInfo().getFeeType();
    }

    /**
     * Linear search over the symbols; a null or unknown symbol matches nothing and falls back to
     * feeType[0]. Example: "C$" matches index 1 and returns feeType[1].
     */
    public static String getFeeTypeStr(String symbol) {
        for (int i = 0; i < feeTypeSymbol.length; i++) {
            if (feeTypeSymbol[i].equals(symbol))
                return feeType[i];
        }
        return feeType[0];
    }

    static {
        // Runs once at class load; static initializers run in textual order, so this runs before
        // the spUtils field further down is set, and initColor must not use spUtils.
        initColor();
    }

    /**
     * Returns 24 mipmap ids; the numbering in the names skips values, so a list position does not
     * match the name's digits (position 4 is theme5).
     */
    public static List<Integer> getThemeBgList() {
        List<Integer> rids = new ArrayList<>();
        rids.add(R.mipmap.theme0);
        rids.add(R.mipmap.theme1);
        rids.add(R.mipmap.theme2);
        rids.add(R.mipmap.theme3);
        rids.add(R.mipmap.theme5);
        rids.add(R.mipmap.theme6);
        rids.add(R.mipmap.theme7);
        rids.add(R.mipmap.theme8);
        rids.add(R.mipmap.theme10);
        rids.add(R.mipmap.theme11);
        rids.add(R.mipmap.theme13);
        rids.add(R.mipmap.theme14);
        rids.add(R.mipmap.theme16);
        rids.add(R.mipmap.theme17);
        rids.add(R.mipmap.theme19);
        rids.add(R.mipmap.theme20);
        rids.add(R.mipmap.theme21);
        rids.add(R.mipmap.theme22);
        rids.add(R.mipmap.theme23);
        rids.add(R.mipmap.theme25);
        rids.add(R.mipmap.theme26);
        rids.add(R.mipmap.theme27);
        rids.add(R.mipmap.theme28);
        rids.add(R.mipmap.theme29);
        return rids;
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, which here would
     * fail class initialization and make every SpCache member unusable.
     */
    private static void initColor() {
        colors.add(Color.parseColor("#F3323B"));
        colors.add(Color.parseColor("#F57C00"));
        colors.add(Color.parseColor("#1A7FE5"));
        colors.add(Color.parseColor("#43c117"));
        colors.add(Color.parseColor("#ecc723"));
        colors.add(Color.parseColor("#2c33e2"));
        colors.add(Color.parseColor("#1ee1e0"));
    }

    /**
     * Builds four new label strings from resources on each call, in the fixed order shown.
     */
    public static List<String> getDataVar1() {
        List<String> lists = new ArrayList<>();
        lists.add(BaseApplication.context.getString(R.string.now_day));
        lists.add(BaseApplication.context.getString(R.string.yesterday));
        lists.add(BaseApplication.context.getString(R.string.near_day_7));
        lists.add(BaseApplication.context.getString(R.string.near_day_30));
        return lists;
    }

    /**
     * Although declared after the static block, it is set during class loading, before any static
     * method here can run.
     */
    public static SPUtils spUtils = SPUtils.getInstance(SpCache.sh_name);

    /**
     * Resets the theme id to 0 and clears every module color key that getModelColor reads.
     */
    public static void setThemeDefaultStyle() {
        // Empty strings count as missing for TextUtils.isEmpty, so after this every getModelColor
        // case returns its built-in default.
        spUtils.put("theme_id", 0);
        spUtils.put("worker_card_color", "");
        spUtils.put("product_color", "");
        spUtils.put("sale_color", "");
        spUtils.put("custom_color", "");
        spUtils.put("course_color", "");
        spUtils.put("paiban_color", "");
        spUtils.put("reserve_color", "");
        spUtils.put("bulletin_color", "");
        spUtils.put("jifen_color", "");
        spUtils.put("wish_color", "");
        spUtils.put("member_card_color", "");
        spUtils.put("wenjuan_color", "");
    }

    /**
     * 获取模块对应的色值
     */
    public static String getModelColor(ModelType type) {
        // Stays null only for ModelType values without a case below; those then get the shared
        // default assigned after the switch.
        String color = null;
        switch (type) {
            case WORKER_CARD:
                // Each case reads its own key and substitutes a built-in default when the stored
                // value is absent or empty; keys must match those cleared in setThemeDefaultStyle.
                color = spUtils.getString("worker_card_color");
                if (TextUtils.isEmpty(color)) {
                    color = "#99605F62";
                }
                break;
            case PRODUCT:
                color = spUtils.getString("product_color");
                if (TextUtils.isEmpty(color)) {
                    color = "#9900A000";
                }
                break;
            case SALE:
                color = spUtils.getString("sale_color");
                if (TextUtils.isEmpty(color)) {
                    color = "#99605F62";
                }
                break;
            case CUSTOM:
                color = spUtils.getString("custom_color");
                if (TextUtils.isEmpty(color)) {
                    color = "#990079D8";
                }
                break;
            case COURSE:
                color = spUtils.getString("course_color");
                if (TextUtils.isEmpty(color)) {
                    color = "#99605F62";
                }
                break;
            case PAIBAN:
                color = spUtils.getString("paiban_color");
                if (TextUtils.isEmpty(color)) {
                    color = "#9900A000";
                }
                break;
            case RESERVE:
                color = spUtils.getString("reserve_color");
                if (TextUtils.isEmpty(color)) {
                    color = "#99FF0000";
                }
                break;
            case BULLETIN:
                color = spUtils.getString("bulletin_color");
                if (TextUtils.isEmpty(color)) {
                    color = "#9900A000";
                }
                break;
            case JIFEN:
                color = spUtils.getString("jifen_color");
                if (TextUtils.isEmpty(color)) {
                    color = "#990079D8";
                }
                break;
            case WISH:
                color = spUtils.getString("wish_color");
                if (TextUtils.isEmpty(color)) {
                    color = "#99FF0000";
                }
                break;
            case MEMBER_CARD:
                color = spUtils.getString("member_card_color");
                if (TextUtils.isEmpty(color)) {
                    color = "#99FF0000";
                }
                break;
            // Last case, so no break is needed.
            case WENJUAN:
                color = spUtils.getString("wenjuan_color");
                if (TextUtils.isEmpty(color)) {
                    color = "#990079D8";
                }
        }
        if (color == null)
            color = "#99605F62";
        return color;
    }

    /**
     * Exposes the shared instance so other code can read or write keys not wrapped here, in the
     * same preferences file.
     */
    public static SPUtils getInstance() {
        return spUtils;
    }

    public static String getToken() {
        return spUtils.getString("token");
    }

    /**
     * IM name, password and app key come from three separate keys, each read on its own; none is
     * checked here for being empty.
     */
    public static String getIMUserName() {
        return spUtils.getString("username_im");
    }

    public static String getIMPassWord() {
        return spUtils.getString("password_im");
    }

    public static String getIMAppkey() {
        return spUtils.getString("appkey_im");
    }

    /**
     * 每个菜单类型对应的标题
     */
    public static List<ItemString> getMenuList(MenuType type) {
        // Returns a fresh list on each call; MenuType values without a case below get an empty
        // list.
        List<ItemString> listString = new ArrayList<>();
        switch (type) {
            case BASE_SET: {
                listString.add(new ItemString(BaseApplication.context.getString(R.string.worker_card_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.coupon_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.product_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.web_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.custom_tag_count)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.speech_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.integral_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.shop_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.role_set)));
                break;
            }
            case SHOP_ICON:
                listString.add(new ItemString(BaseApplication.context.getString(R.string.shop_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.worker_card_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.web_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.all_set)));
                break;
            case SHOP_SEND:
                listString.add(new ItemString(BaseApplication.context.getString(R.string.worker_card)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.send_dynamic)));
                break;
            case SHOP_RADAR:
                listString.add(new ItemString(BaseApplication.context.getString(R.string.forward_worker_card_track)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.save_phone_track)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.dianzan_track)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.all_radar)));
                break;
            case COURSE: {
                listString.add(new ItemString(BaseApplication.context.getString(R.string.course_class)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.course_train_camp)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.course_private_teach)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.course_tice)));
                break;
            }
            case PRODUCT_ICON: {
                listString.add(new ItemString(BaseApplication.context.getString(R.string.product_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.product_type_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.all_set)));
                break;
            }
            case PRODUCT_SEND: {
                listString.add(new ItemString(BaseApplication.context.getString(R.string.product_type_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.all_set)));
                break;
            }
            case PRODUCT_RADAR: {
                listString.add(new ItemString(BaseApplication.context.getString(R.string.product_track)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.order_count)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.yeji_count)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.all_radar)));
                break;
            }
            case SALE_ICON: {
                listString.add(new ItemString(BaseApplication.context.getString(R.string.coupon_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.pintuan_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.kanjia_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.scan_destroy)));
                break;
            }
            case SALE_SEND: {
                listString.add(new ItemString(BaseApplication.context.getString(R.string.send_redp)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.send_coupon)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.send_pintuan)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.send_kanjia)));
                break;
            }
            case SALE_RADAR: {
                listString.add(new ItemString(BaseApplication.context.getString(R.string.redp_count)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.coupon_count)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.pintuan_count)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.kanjia_count)));
                break;
            }
            case CUSTOM_ICON: {
                listString.add(new ItemString(BaseApplication.context.getString(R.string.filter)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.group2)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.tag_set)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.custom_move)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.all_set)));
                break;
            }
            case CUSTOM_RADAR: {
                listString.add(new ItemString(BaseApplication.context.getString(R.string.new_custom_count)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.custom_interest_count)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.custom_activity_count)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.custom_interactive_count)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.custom_tag_count)));
                listString.add(new ItemString(BaseApplication.context.getString(R.string.all_radar)));
                break;
            }
        }
        return listString;
    }

    public static List<TalkContent> getRecentTalkList() {
        // Reads preferences only while the cached list is empty; once it holds entries, later
        // calls return it without rereading.
        if (talkContents.size() == 0) {
            String string = spUtils.getString("recentTalkList");
            // Nothing stored: returns the shared empty list itself, so anything a caller adds to
            // it also changes the cache.
            if (TextUtils.isEmpty(string))
                return talkContents;
            // Replaces the list object, so a reference a caller took earlier no longer sees later
            // changes.
            talkContents = JSONObject.parseArray(string, TalkContent.class);
        }
        return talkContents;
    }

    /**
     * Call getRecentTalkList first: this method does not load saved talks, so if the cache is
     * still empty the saved list is overwritten with only the new entry.
     */
    public static void add2RecentTalk(TalkContent talkContent) {
        // Putting the new entry first and then copying into a LinkedHashSet keeps the first copy
        // of each equal item, so a talk added again moves to the front and its older copy is
        // dropped. Equality follows TalkContent's equals and hashCode. Example: [B, A] plus A
        // gives [A, B, A], then the set keeps [A, B].
        talkContents.add(0, talkContent);
        Set<TalkContent> talkContentSet = new LinkedHashSet<>();
        talkContentSet.addAll(talkContents);
        talkContents.clear();
        talkContents.addAll(talkContentSet);
        // The whole list is serialized and saved on every add, so the cache and preferences match
        // after each call.
        spUtils.put("recentTalkList", JSONObject.toJSONString(talkContents));
    }

    /**
     * Parses the JSON again on every call, so each call returns a new object; changes to it are
     * kept only after passing it to UpdateUserInfo.
     */
    public static UserInfo getUserInfo() {
        String string = spUtils.getString("userInfo");
        if (TextUtils.isEmpty(string))
            return null;
        return JSONObject.parseObject(string, UserInfo.class);
    }

    /**
     * Overwrites the whole stored object; the next getUserInfo call sees the new values.
     */
    public static void UpdateUserInfo(UserInfo userInfo) {
        spUtils.put("userInfo", JSONObject.toJSONString(userInfo));
    }

    /**
     * True only when the flag is exactly "1"; no user info, a null flag or any other value gives
     * false.
     */
    public static boolean isAdmin() {
        return getUserInfo() == null? false: "1".equals(getUserInfo().getIsAdmin());
    }

    public static boolean isLeader() {
        return getUserInfo() == null? false: "1".equals(getUserInfo().getIsLeader());
    }

    /**
     * 检查权限
     *
     * @param role 需要检查的权限
     * @return 有权限,true,没有权限，false
     */
    public static boolean checkRole(Role role) {
        // A null role, no stored user, or a null or empty function list each give false.
        if (role == null)
            return false;
        getUserInfo();
        if (getUserInfo() == null)
            return false;
        List<UserInfo.FunsBean> roles = getUserInfo().getFuns();
        if (roles != null && roles.size() > 0)
            for (UserInfo.FunsBean funsBean : roles) {
                // A user holding the ADMIN function passes every check. Example: funs with ids {3,
                // ADMIN} passes checkRole for any role, while funs {3} passes only for a role
                // whose id is 3.
                if (funsBean.getId() == role.getId() || funsBean.getId() == Role.ADMIN.getId())
                    return true;
            }
        return false;
    }

    /**
     * 记录已经取消置顶的个数
     */
    public static void setCancelTopSize(int size) {
        // Stored as an int under a fixed key; getCancelTopSize returns 0 when no value has been
        // stored.
        spUtils.put(CONVERSATION_TOP_CANCEL, size);
    }

    public static int getCancelTopSize() {
        return spUtils.getInt(CONVERSATION_TOP_CANCEL, 0);
    }

    public static void setIsOpen(boolean isOpen) {
        spUtils.put(ISOPEN, isOpen);
    }

    public static boolean getIsOpen() {
        // SPUtils.getBoolean without a default returns false when the key has never been stored.
        return spUtils.getBoolean(ISOPEN);
    }
}
