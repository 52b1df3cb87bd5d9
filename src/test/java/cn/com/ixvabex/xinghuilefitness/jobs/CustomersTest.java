/*
 * Robolectric UI tests that log in and drive the app's customer list, customer detail, tag
 * settings, customer move, behaviour feed, radar charts and offline order screens against fixed
 * test data. Tests move between screens by clicking views or tapping texts, then use next(...) to
 * get the activity that was started. Lists, charts and dialogs fill in after requests return, so
 * checks go through waitFor rather than asserting at once. For screens opened for a result, the
 * order is always waitForStarted for the Intent, start to build the picker from it, act in the
 * picker, then answerTo to deliver its result.
 */
package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.BaseEmptyAdapter;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.MineActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CustomMoveSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CustomSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.OrderAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.RadarActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TagDetailListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TagGroupListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.BehaviorListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.BehaviorNoticeSetActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomActivityChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomBehaviorActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomBehaviorListActivity2;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomDetailListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomInteractiveChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomInterestChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomMoveActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomTagChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomTagTotalListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OrderDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OrderDetailListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.TagSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerNewAddListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerSummaryListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerYejiChartActivity;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Customer and radar jobs. */
public class CustomersTest extends AppTest {

    /** The texts shown on a view, in order. */
    static List<String> texts(View v, List<String> out) {
        // Walks the tree depth first in child order, so texts come out in layout order. isShown is
        // false when the view or any ancestor is not visible, so hidden subtrees add nothing even
        // though they are still walked. EditTexts, buttons and check boxes are TextViews too, so
        // their texts are included.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        // For a RecyclerView this only reaches rows that are attached as children; rows not laid
        // out contribute no text.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static List<String> texts(View v) {
        return texts(v, new ArrayList<>());
    }

    /** Whether a text on the view contains the given one. */
    static boolean shows(View v, String text) {
        // Joining with a newline makes a match span two texts only if the search text itself holds
        // a newline: for texts "a" and "bc", "ab" is not found. The check is a substring one, so
        // "客户数：3 个" matches inside a longer row text.
        return String.join("\n", texts(v)).contains(text);
    }

    static CustomBehaviorListActivity2 myCustomers() {
        // Each caller starts from a fresh login; rl_custom on the home screen opens the customer
        // list.
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.rl_custom));
        return next(home, CustomBehaviorListActivity2.class);
    }

    /** The number of rows a list holds (its empty view aside). */
    static int size(RecyclerView rows) {
        // Counts the adapter's backing list rather than the attached children, so rows not yet
        // laid out are counted and the empty-state view is not. The casts fail if the list is not
        // a SwipeMenuRecyclerView or its adapter is not a BaseEmptyAdapter.
        return ((BaseEmptyAdapter<?, ?>) ((SwipeMenuRecyclerView) rows).getOriginAdapter()).list.size();
    }

    @Test
    public void browsesMyCustomersByGroupAndTag() {
        CustomBehaviorListActivity2 list = myCustomers();
        RecyclerView rows = list.findViewById(R.id.recycler);
        waitFor(() -> size(rows) == 3);
        // a remark is shown in place of the name
        assertEquals(List.of("刘洋", "王芳", "想办年卡"), names(rows));

        // A row count can match before the loading dialog is dismissed, so the test also waits for
        // that dialog before opening the group spinner.
        waitLoaded();
        click(list.findViewById(R.id.iosSpinner1));
        tap(list, "教练组");
        // In the test data the 教练组 group holds none of these customers; switching back to 销售一组
        // brings all three back.
        waitFor(() -> size(rows) == 0);
        click(list.findViewById(R.id.iosSpinner1));
        tap(list, "销售一组");
        waitFor(() -> size(rows) == 3);

        // The tv_right2 menu holds 筛选; filtering by the tag 减脂 leaves only the customer shown by
        // remark.
        click(list.findViewById(R.id.tv_right2));
        tap(list, "筛选");
        tap(list, "减脂");
        tap(list, "确定");
        waitFor(() -> size(rows) == 1);
        assertEquals(List.of("想办年卡"), names(rows));

        click(list.findViewById(R.id.tv_title)); // the title's 我的团队 opens the team list
        tap(list, "我的团队");
        next(list, WorkerSummaryListActivity.class);
    }

    /**
     * Unlike size, this reads the attached rows in screen order, so it only sees rows that are
     * laid out. A row without tv_name fails with a NullPointerException.
     */
    static List<String> names(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        return out;
    }

    @Test
    public void showsCustomerDetailAndChangesItsTagAndRemark() {
        CustomBehaviorListActivity2 list = myCustomers();
        RecyclerView rows = list.findViewById(R.id.recycler);
        waitFor(() -> size(rows) == 3);
        tap(list, "王芳");
        CustomBehaviorActivity detail = next(list, CustomBehaviorActivity.class);
        View page = detail.findViewById(R.id.viewpager);
        // the behaviour trail, the tags and the orders
        waitFor(() -> shows(page, "查看了商品：蛋白粉") && shows(page, "健身目标") && shows(page, "2800.00元"));

        // The tag group's label is tapped as the detail page writes it, trailing spaces included.
        tap(detail, "健身目标:  ");
        // Robolectric records the started Intent instead of launching it, so the picker is built
        // from that same Intent to keep its extras.
        Intent toTags = waitForStarted(detail);
        TagSelectListActivity tags = start(TagSelectListActivity.class, toTags);
        waitFor(() -> texts(tags.findViewById(R.id.recycler)).contains("增肌"));
        tap(tags, "增肌");
        // Only after the picker's result is delivered does the detail page refresh and show 增肌.
        answerTo(detail, toTags, tags);
        waitFor(() -> texts(page).contains("增肌"));

        // The remark editor is an input dialog; the saved text comes back with the "备注：" prefix
        // once the toast confirms the save.
        click(detail.findViewById(R.id.tv_edit_remark));
        answer("周末来上课");
        waitFor(() -> "备注已保存".equals(lastToast()));
        assertEquals("备注：周末来上课", ((TextView) detail.findViewById(R.id.tv_remark)).getText().toString());
    }

    /** Waits until the loading dialog that a request put up has gone. */
    static void waitLoaded() {
        // getLatestDialog is the most recently shown dialog, so a dialog must have been shown
        // before this is called. If another dialog opened after the loading one, that later dialog
        // is the one checked.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The row of a list that shows the given text. */
    static View row(RecyclerView rows, String text) {
        // Matches a whole text with List.contains, not a substring as shows does, and returns the
        // first attached row that matches.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        // Failing here makes a missing row an assertion failure rather than a NullPointerException
        // further on.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void followsTheBehaviourFeedAndTurnsOffANotice() {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.iv_behavior));
        BehaviorListActivity feed = next(home, BehaviorListActivity.class);
        RecyclerView rows = feed.findViewById(R.id.recycler);
        // The feed's first load is expected to hold ten rows in this data.
        waitFor(() -> size(rows) == 10);
        assertTrue(shows(rows, "查看了官网"));

        click(feed.findViewById(R.id.tv_right));
        BehaviorNoticeSetActivity settings = next(feed, BehaviorNoticeSetActivity.class);
        RecyclerView types = settings.findViewById(R.id.recycler);
        waitFor(() -> size(types) == 7);
        // Unticking one notice type sends a request; waitLoaded waits for it so that the reopened
        // settings screen reads the saved state.
        click(row(types, "客户点赞").findViewById(R.id.cb_checked));
        waitLoaded();

        // A fresh settings screen loads the types again; only 客户点赞 changed, so 客户查看名片 is expected
        // to stay ticked.
        click(feed.findViewById(R.id.tv_right));
        BehaviorNoticeSetActivity again = next(feed, BehaviorNoticeSetActivity.class);
        RecyclerView types2 = again.findViewById(R.id.recycler);
        waitFor(() -> size(types2) == 7);
        assertFalse(((CheckBox) row(types2, "客户点赞").findViewById(R.id.cb_checked)).isChecked());
        assertTrue(((CheckBox) row(types2, "客户查看名片").findViewById(R.id.cb_checked)).isChecked());
    }

    @Test
    public void summarisesTheTeamAndOpensAStaffMembersCustomers() {
        CustomBehaviorListActivity2 mine = myCustomers();
        // The 分组 entry of the same tv_right2 menu opens the team summary, which lists two staff
        // members.
        click(mine.findViewById(R.id.tv_right2));
        tap(mine, "分组");
        WorkerSummaryListActivity team = next(mine, WorkerSummaryListActivity.class);
        RecyclerView rows = team.findViewById(R.id.recycler);
        waitFor(() -> size(rows) == 2);
        assertTrue(shows(row(rows, "李教练"), "客户数：3 个"));
        waitLoaded();
        // Filtering to 销售一组 leaves only 王店长; 全部 restores both rows.
        click(team.findViewById(R.id.iosSpinner1));
        tap(team, "销售一组");
        waitFor(() -> size(rows) == 1);
        assertEquals("王店长", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        click(team.findViewById(R.id.iosSpinner1));
        tap(team, "全部");
        waitFor(() -> size(rows) == 2);
        // Tapping a staff row opens the customer list for that staff member, holding his three
        // customers.
        tap(team, "李教练");
        CustomBehaviorListActivity2 his = next(team, CustomBehaviorListActivity2.class);
        RecyclerView customers = his.findViewById(R.id.recycler);
        waitFor(() -> size(customers) == 3);
        assertEquals(List.of("赵敏", "杨磊", "陈静"), names(customers));
    }

    /** Swipes a row open to show its menu. */
    static View swipeOpen(RecyclerView rows, int position) {
        ((SwipeMenuRecyclerView) rows).smoothOpenRightMenu(position);
        // Advancing the main looper's clock by a second lets the smooth open animation run to its
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric does not draw, so computeScroll is called by hand to make the row apply its
        // scroller's final position and show the menu.
        rows.getChildAt(position).computeScroll();
        // position indexes attached children, so it equals the adapter position only while the
        // list is not scrolled.
        return rows.getChildAt(position);
    }

    /** Types into the dialog on top (an InputDialog) and confirms. */
    static void answer(String text) {
        // dialogWith finds the shown dialog holding et_message; the text is set directly and the
        // confirm button pressed, so an empty string exercises the empty-name check.
        Dialog dialog = dialogWith(R.id.et_message);
        ((EditText) dialog.findViewById(R.id.et_message)).setText(text);
        click(dialog.findViewById(R.id.btn_confirm));
    }

    @Test
    public void setsUpTagGroupsAndTags() {
        TagGroupListActivity groups = tagGroups();
        RecyclerView rows = groups.findViewById(R.id.recycler);
        click(groups.findViewById(R.id.image_right));
        // Adding a group takes the list from two groups to three.
        answer("会员等级");
        waitFor(() -> size(rows) == 3);
        assertTrue(shows(rows, "会员等级"));

        tap(groups, "健身目标");
        TagDetailListActivity tags = next(groups, TagDetailListActivity.class);
        RecyclerView tagRows = tags.findViewById(R.id.recycler);
        // 健身目标 starts with three tags; adding 马甲线 makes four.
        waitFor(() -> size(tagRows) == 3);
        click(tags.findViewById(R.id.image_right));
        answer("马甲线");
        waitFor(() -> size(tagRows) == 4);
        // Tapping an existing tag opens a rename dialog, so 减脂 becomes 燃脂.
        tap(tags, "减脂");
        answer("燃脂");
        waitFor(() -> shows(tagRows, "燃脂"));
        // tap's result is asserted so that a menu which did not open fails here. Row 1 holds 增肌,
        // which is why deleting it takes four tags back to three and 增肌 disappears while 马甲线
        // stays.
        assertTrue(tap(swipeOpen(tagRows, 1), "删除"));
        // Deleting asks for confirmation in a dialog before the request is sent.
        click(inDialog(R.id.btn_confirm));
        waitFor(() -> size(tagRows) == 3);
        assertFalse(shows(tagRows, "增肌"));
        assertTrue(shows(tagRows, "马甲线"));
    }

    static TagGroupListActivity tagGroups() {
        CustomBehaviorListActivity2 mine = myCustomers();
        click(mine.findViewById(R.id.tv_right2));
        tap(mine, "标签设置");
        TagGroupListActivity groups = next(mine, TagGroupListActivity.class);
        // Waits for the two starting groups so every caller begins from the same count.
        waitFor(() -> size(groups.findViewById(R.id.recycler)) == 2);
        return groups;
    }

    @Test
    public void tagSettingsRefuseEmptyNamesAndRenamingFixedGroups() {
        TagGroupListActivity groups = tagGroups();
        RecyclerView rows = groups.findViewById(R.id.recycler);
        click(groups.findViewById(R.id.image_right));
        // The empty name is refused before any request, so the toast is checked without waiting.
        answer("");
        assertEquals("分组名称不能为空！", lastToast());
        // 客户来源 is fixed: it cannot be renamed
        assertTrue(tap(swipeOpen(rows, 0), "修改"));
        assertEquals("该选项不能修改", lastToast());
    }

    /** Hands the answer of a screen opened for a result back to the screen that asked. */
    static void answerTo(Activity caller, Intent request, Activity picker) {
        // Waits until the picker has called finish, then passes its result code and data to the
        // caller; receiveResult matches the request Intent so the caller's onActivityResult gets
        // the right request code.
        waitFor(picker::isFinishing);
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Picks a staff member on the move screen's "from" or "to" side. */
    static void pickWorker(CustomMoveActivity move, int side, String name) {
        // side is R.id.rl_from or R.id.rl_to; each opens the staff picker for result.
        click(move.findViewById(side));
        Intent request = waitForStarted(move);
        WorkerListActivity workers = start(WorkerListActivity.class, request);
        waitFor(() -> shows(workers.findViewById(R.id.recycler), name));
        tap(workers, name);
        answerTo(move, request, workers);
    }

    static CustomMoveActivity customMove(CustomBehaviorListActivity2 mine) {
        click(mine.findViewById(R.id.tv_right2));
        tap(mine, "客户迁移");
        return next(mine, CustomMoveActivity.class);
    }

    @Test
    public void movesChosenCustomersToAnotherStaffMember() {
        // The home screen is kept here, unlike myCustomers, so the customer list can be reopened
        // from it after the move.
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.rl_custom));
        CustomMoveActivity move = customMove(next(home, CustomBehaviorListActivity2.class));
        pickWorker(move, R.id.rl_from, "王店长");
        pickWorker(move, R.id.rl_to, "李教练");
        assertEquals("李教练", ((TextView) move.findViewById(R.id.tv_to)).getText().toString());
        click(move.findViewById(R.id.tv_custom_num));
        Intent request = waitForStarted(move);
        CustomMoveSelectListActivity select = start(CustomMoveSelectListActivity.class, request);
        // The selection list shows 王店长's three customers; picking 王芳 and confirming returns a
        // count of one.
        waitFor(() -> size(select.findViewById(R.id.recycler)) == 3);
        tap(select, "王芳");
        click(select.findViewById(R.id.btn_ok));
        answerTo(move, request, select);
        assertEquals("迁出客户数：1 个", ((TextView) move.findViewById(R.id.tv_custom_num)).getText().toString());
        click(move.findViewById(R.id.btn_ok));
        // A successful move finishes the screen and names the count and the receiving staff member
        // in the toast.
        waitFor(move::isFinishing);
        assertEquals("已迁移1位客户给李教练", lastToast());

        click(home.findViewById(R.id.rl_custom));
        RecyclerView rows = next(home, CustomBehaviorListActivity2.class).findViewById(R.id.recycler);
        // With 王芳 moved away, only two customers stay on this staff member's list.
        waitFor(() -> size(rows) == 2);
        assertEquals(List.of("刘洋", "想办年卡"), names(rows));
    }

    @Test
    public void customMoveChecksItsChoicesAndCanMoveAll() {
        CustomMoveActivity move = customMove(myCustomers());
        // Checks run in order: no "from" staff, then the customer picker refused without "from",
        // then no "to", then identical staff, then no customers chosen.
        click(move.findViewById(R.id.btn_ok));
        assertEquals("请选择迁出人员", lastToast());
        click(move.findViewById(R.id.tv_custom_num));
        assertEquals("请选择迁出人员！", lastToast());
        pickWorker(move, R.id.rl_from, "王店长");
        click(move.findViewById(R.id.btn_ok));
        assertEquals("请选择迁入人员", lastToast());
        pickWorker(move, R.id.rl_to, "王店长");
        click(move.findViewById(R.id.btn_ok));
        assertEquals("迁出人员不能与迁入人员相同！", lastToast());
        pickWorker(move, R.id.rl_to, "李教练");
        click(move.findViewById(R.id.btn_ok));
        assertEquals("请选择需要迁入的客户！", lastToast());

        click(move.findViewById(R.id.tv_custom_num));
        Intent request = waitForStarted(move);
        CustomMoveSelectListActivity select = start(CustomMoveSelectListActivity.class, request);
        // rb_all chooses every customer of the "from" staff member, so the label reads 全部 and
        // three customers are moved.
        click(select.findViewById(R.id.rb_all));
        answerTo(move, request, select);
        assertEquals("迁出客户数：全部", ((TextView) move.findViewById(R.id.tv_custom_num)).getText().toString());
        click(move.findViewById(R.id.btn_ok));
        waitFor(move::isFinishing);
        assertEquals("已迁移3位客户给李教练", lastToast());
    }

    static RadarActivity radar() {
        MainMeiTuActivity home = login();
        // The radar screen is reached through the mine screen, not from home directly.
        click(home.findViewById(R.id.iv_mine));
        MineActivity mine = next(home, MineActivity.class);
        click(mine.findViewById(R.id.tv_radar));
        return next(mine, RadarActivity.class);
    }

    @Test
    public void ranksStaffByNewCustomersAndListsThem() {
        RadarActivity radar = radar();
        click(radar.findViewById(R.id.tv_worker_add));
        WorkerNewAddListActivity ranking = next(radar, WorkerNewAddListActivity.class);
        RecyclerView rows = ranking.findViewById(R.id.recycler);
        // the last 30 days: 2 of 王店长's customers and 3 of 李教练's
        waitFor(() -> size(rows) == 2);
        // The total 5 is 王店长's 2 plus 李教练's 3 new customers.
        assertEquals("合计：5 个", ((TextView) ranking.findViewById(R.id.tv_total)).getText().toString());
        assertTrue(shows(row(rows, "李教练"), "新增客户数：3 个"));
        tap(ranking, "王店长");
        // Tapping a staff row lists that staff member's new customers; ll_total lists all five.
        CustomDetailListActivity detail = next(ranking, CustomDetailListActivity.class);
        RecyclerView customers = detail.findViewById(R.id.recycler);
        waitFor(() -> size(customers) == 2);
        assertTrue(shows(customers, "王芳"));

        click(ranking.findViewById(R.id.ll_total));
        CustomDetailListActivity all = next(ranking, CustomDetailListActivity.class);
        waitFor(() -> size(all.findViewById(R.id.recycler)) == 5);
    }

    /** The values a chart draws, from its first data set. */
    static List<Float> values(Chart<?> chart) {
        // chart.getData() is null until the chart is filled, which is why each wait checks it
        // before calling this.
        List<Float> out = new ArrayList<>();
        // Only DataSet subclasses pass the cast; the Y value of each entry is kept in entry order.
        for (Entry e : ((DataSet<?>) chart.getData().getDataSets().get(0)).getValues()) out.add(e.getY());
        return out;
    }

    @Test
    public void chartsCustomersAndListsThoseBehindAFigure() {
        RadarActivity radar = radar();
        // the last 30 days: 4 card views, 2 product views, 1 coupon view, 2 web visits
        click(radar.findViewById(R.id.tv_custom_interest));
        CustomInterestChartActivity interest = next(radar, CustomInterestChartActivity.class);
        PieChart pie = interest.findViewById(R.id.pieChart);
        waitFor(() -> pie.getData() != null && !values(pie).isEmpty());
        // The slices follow the order of the comment above: cards, products, coupons, web visits.
        assertEquals(List.of(4f, 2f, 1f, 2f), values(pie));
        tap(interest, "名片");
        RecyclerView viewers = next(interest, CustomDetailListActivity.class).findViewById(R.id.recycler);
        // The four card views come from three customers, so the list holds three rows.
        waitFor(() -> size(viewers) == 3);
        assertTrue(shows(viewers, "赵敏") && shows(viewers, "陈静") && shows(viewers, "张伟"));

        click(radar.findViewById(R.id.tv_custom_hudong));
        // The interaction chart has seven bars and the activity chart seven points.
        Chart<?> bars = next(radar, CustomInteractiveChartActivity.class).findViewById(R.id.barChart);
        waitFor(() -> bars.getData() != null && !values(bars).isEmpty());
        assertEquals(List.of(1f, 2f, 1f, 2f, 2f, 1f, 4f), values(bars));
        click(radar.findViewById(R.id.tv_custom_activity));
        Chart<?> line = next(radar, CustomActivityChartActivity.class).findViewById(R.id.lineChart);
        waitFor(() -> line.getData() != null && !values(line).isEmpty());
        assertEquals(7, values(line).size());

        click(radar.findViewById(R.id.tv_custom_tag));
        // Two tag groups are listed; 健身目标's pie has one customer per tag.
        CustomTagTotalListActivity tagGroups = next(radar, CustomTagTotalListActivity.class);
        waitFor(() -> size(tagGroups.findViewById(R.id.recycler)) == 2);
        tap(tagGroups, "健身目标");
        CustomTagChartActivity tags = next(tagGroups, CustomTagChartActivity.class);
        Chart<?> tagPie = tags.findViewById(R.id.pieChart);
        waitFor(() -> tagPie.getData() != null && !values(tagPie).isEmpty());
        assertEquals(List.of(1f, 1f, 1f), values(tagPie));
        for (int again = 0; again < 2; again++) { // a second tap on the row lists the same tag
            tap(tags, "减脂");
            RecyclerView tagged = next(tags, CustomDetailListActivity.class).findViewById(R.id.recycler);
            waitFor(() -> size(tagged) == 1);
            assertTrue(shows(tagged, "张伟"));
        }
        tap(tags, "增肌"); // under 全部, another staff member's customer is listed too
        RecyclerView others = next(tags, CustomDetailListActivity.class).findViewById(R.id.recycler);
        waitFor(() -> size(others) == 1);
        assertTrue(shows(others, "杨磊"));
    }

    static float sum(List<Float> values) {
        // Summing in float is why the assertions below allow a 0.01 difference.
        float sum = 0;
        for (float v : values) sum += v;
        return sum;
    }

    @Test
    public void chartsStaffPerformance() {
        RadarActivity radar = radar();
        click(radar.findViewById(R.id.tv_yeji));
        WorkerYejiChartActivity yeji = next(radar, WorkerYejiChartActivity.class);
        Chart<?> line = yeji.findViewById(R.id.lineChart);
        // offline orders: 1999.00 three days ago and 2800.00 today (王店长), 299.00 forty days ago (李教练)
        waitFor(() -> line.getData() != null && !values(line).isEmpty());
        assertEquals(7, values(line).size());
        // Over seven days only 王店长's orders count: 1999.00 + 2800.00 = 4799; the 299.00 order
        // forty days ago falls outside.
        assertEquals(4799f, sum(values(line)), 0.01f);
        click(yeji.findViewById(R.id.iosSpinner));
        tap(yeji, "近3个月");
        waitFor(() -> values(line).size() == 3);
        // Three months give three points and take in the older order: 4799 + 299 = 5098.
        assertEquals(5098f, sum(values(line)), 0.01f);
        waitLoaded();
        click(yeji.findViewById(R.id.iosSpinner1));
        tap(yeji, "教练组");
        // Under 教练组 only 李教练's single order remains; the other points are zero, so the exact float
        // comparison holds.
        waitFor(() -> sum(values(line)) == 299f);
    }

    @Test
    public void listsAStaffMembersOfflineOrdersAndShowsOne() {
        RadarActivity radar = radar();
        click(radar.findViewById(R.id.tv_custom_order));
        WorkerNewAddListActivity ranking = next(radar, WorkerNewAddListActivity.class);
        RecyclerView rows = ranking.findViewById(R.id.recycler);
        waitFor(() -> size(rows) == 2);
        // The order view reuses the ranking screen, totalling 1999.00 + 2800.00 = 4799.00 over two
        // orders.
        assertEquals("合计：4799.00 元, 2 单", ((TextView) ranking.findViewById(R.id.tv_total)).getText().toString());
        tap(ranking, "王店长");
        OrderDetailListActivity orders = next(ranking, OrderDetailListActivity.class);
        RecyclerView orderRows = orders.findViewById(R.id.recycler);
        waitFor(() -> size(orderRows) == 2);
        tap(orders, "王芳");
        OrderDetailActivity order = next(orders, OrderDetailActivity.class);
        // The order detail shows the customer's phone, the amount with two decimals and the
        // description.
        assertEquals("13900000002", ((TextView) order.findViewById(R.id.tv_tel)).getText().toString());
        assertEquals("2800.00", ((TextView) order.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("私教课10节", ((TextView) order.findViewById(R.id.tv_dec)).getText().toString());
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    static OrderAddActivity orderEntry(CustomBehaviorListActivity2 list, String customer) {
        // Customer names load after a request, so at least one row must be there before tapping by
        // name.
        waitFor(() -> size(list.findViewById(R.id.recycler)) > 0);
        tap(list, customer);
        CustomBehaviorActivity detail = next(list, CustomBehaviorActivity.class);
        click(detail.findViewById(R.id.tv_add_order));
        return next(detail, OrderAddActivity.class);
    }

    @Test
    public void entersAnOfflineOrderForAChosenCustomer() {
        CustomBehaviorListActivity2 list = myCustomers();
        OrderAddActivity entry = orderEntry(list, "刘洋");
        click(entry.findViewById(R.id.tv_select));
        Intent request = waitForStarted(entry);
        CustomSelectListActivity select = start(CustomSelectListActivity.class, request);
        // The customer picker lists six customers, more than the three on this staff member's
        // list.
        waitFor(() -> size(select.findViewById(R.id.recycler)) == 6);
        tap(select, "刘洋");
        answerTo(entry, request, select);
        // Choosing a customer fills the phone field from that customer.
        assertEquals("13900000003", ((TextView) entry.findViewById(R.id.et_tel)).getText().toString());
        type(entry, R.id.et_qty, "2");
        type(entry, R.id.et_amount, "598");
        type(entry, R.id.et_des, "蛋白粉两桶");
        click(entry.findViewById(R.id.btn_ok));
        // The entry screen finishes only when the order was saved.
        waitFor(entry::isFinishing);

        tap(list, "刘洋");
        View orders = next(list, CustomBehaviorActivity.class).findViewById(R.id.viewpager);
        // The reopened detail shows the new order's amount on its orders page.
        waitFor(() -> shows(orders, "成交金额   598.00元"));
    }

    @Test
    public void orderEntryRequiresItsFieldsAndShowsTheServersAnswer() {
        OrderAddActivity entry = orderEntry(myCustomers(), "王芳");
        // The name check fails first even though the entry was opened from 王芳's detail, so the
        // name comes from the form itself.
        click(entry.findViewById(R.id.btn_ok));
        assertEquals("客户名称不能为空！", lastToast());
        type(entry, R.id.et_name, "路人甲");
        click(entry.findViewById(R.id.btn_ok));
        assertEquals("手机号码不能为空！", lastToast());
        type(entry, R.id.et_tel, "13700000000");
        click(entry.findViewById(R.id.btn_ok));
        assertEquals("成交金额不能为空！", lastToast());
        // An amount of 0 passes the local empty check and is only refused by the server's answer,
        // hence the wait.
        type(entry, R.id.et_amount, "0");
        click(entry.findViewById(R.id.btn_ok));
        assertEquals("商品描述不能为空！", lastToast());
        type(entry, R.id.et_des, "体验课");
        click(entry.findViewById(R.id.btn_ok));
        waitFor(() -> "请输入正确的金额".equals(lastToast()));
        // After a refused order the entry screen stays open for correction.
        assertFalse(entry.isFinishing());
    }
}
