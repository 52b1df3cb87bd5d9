/*
 * Drives the app's chat, push and clock-in screens end to end under Robolectric, acting as the
 * logged-in staff member ME. IMServer and JPushInterface inject messages and pushes, the test
 * reaches each screen by clicking and following the started activity with next, and it checks
 * results both on screen and through AppTest's api calls to the backend. Main-looper idling stands
 * in for time passing, so timed work such as the unanswered-reply round runs only when a test
 * idles the looper. The amap.error system property steers the location fix and is reset after each
 * test. The private helpers at the end read badges, text, calendar marks and chat history, and
 * send taps and messages.
 */
package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.BaseEmptyAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseApplication;
import cn.com.ixvabex.xinghuilefitness.constant.MyAction;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CustomSearchListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.DaKaActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TalkLibrarySetActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.DianPuMenuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.MineActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.ChatActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.DaKaCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.UserChatListActivity;
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;
import cn.com.ixvabex.xinghuilefitness.widget.XhsEmoticonsKeyBoard;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.IMServer;
import cn.jpush.im.android.api.content.TextContent;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import q.rorbin.badgeview.QBadgeView;

/**
 * Chat and notification jobs: chat with customers, canned replies, behaviour badge;
 * field work: clock-in, attendance statistics.
 */
public class ChatTest extends AppTest {
    /**
     * IM username and push alias of the logged-in staff member, built from AppTest's ADMIN; the
     * push test asserts it equals JPushInterface.getAlias() after login, and every IMServer
     * message here is addressed to it.
     */
    private static final String ME = "staff_" + ADMIN;

    /**
     * Runs after every test so the location error set by the failed-fix test cannot make later
     * tests' fixes fail too.
     */
    @After
    public void clearLocation() {
        System.clearProperty("amap.error");
    }

    @Test
    public void customerMessageRaisesTheBadgeAndIsAnsweredInTheChat() {
        MainMeiTuActivity home = login();
        // The test waits for the IM session before the first message, so the unread count below is
        // taken from a live session.
        waitFor(home::imIsLogin);
        IMServer.sendText("cust_1", ME, "年卡多少钱？");
        // One message from one customer: the badge next to the chat icon must read exactly 1.
        assertEquals(1, badge(home, R.id.iv_chat).getBadgeNumber());

        click(home.findViewById(R.id.iv_chat));
        UserChatListActivity chats = next(home, UserChatListActivity.class);
        ListView list = chats.findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("张伟", text(list.getChildAt(0), R.id.tv_name)); // the name the customer registered
        assertEquals("年卡多少钱？", text(list.getChildAt(0), R.id.tv_content));
        assertEquals("1", text(list.getChildAt(0), R.id.tv_unread));
        // performItemClick stands in for a tap on the first row; position 0 and id 0 match the
        // single conversation.
        list.performItemClick(list.getChildAt(0), 0, 0);
        ChatActivity chat = next(chats, ChatActivity.class);
        assertEquals("张伟", text(chat, R.id.tv_title));
        ListView messages = chat.findViewById(R.id.lv_chat);
        waitFor(() -> messages.getChildCount() == 1);
        assertEquals("年卡多少钱？", text(messages.getChildAt(0), R.id.tv_left_msg));

        // send fills the emoticon keyboard's input and taps its send button; the reply must then
        // appear as the second, right-hand bubble and as the latest message in the customer's own
        // conversation.
        send(chat, "年卡现价1999元");
        waitFor(() -> messages.getChildCount() == 2);
        assertEquals("年卡现价1999元", text(messages.getChildAt(1), R.id.tv_right_msg));
        assertEquals("年卡现价1999元", lastText("cust_1"));
        // Sending a reply puts the customer into noticeMap, which tracks replies still awaiting an
        // answer; the customer's answer below removes the entry again.
        assertTrue(BaseApplication.noticeMap.containsKey("cust_1"));

        // the customer answers: shown in the chat, no notice waits; a new customer tops the list
        IMServer.sendText("cust_1", ME, "好的，明天到店");
        waitFor(() -> messages.getChildCount() == 3);
        assertFalse(BaseApplication.noticeMap.containsKey("cust_1"));
        IMServer.sendText("cust_2", ME, "私教怎么约？");
        // The wait checks both the row count and the name in row 0, because the order changes as
        // the second conversation arrives and 王芳 must come first.
        waitFor(() -> list.getChildCount() == 2 && "王芳".equals(text(list.getChildAt(0), R.id.tv_name)));
    }

    @Test
    public void searchedCustomerGetsAMessageAndTheUnansweredOneIsNoticed() {
        MainMeiTuActivity home = login();
        waitFor(home::imIsLogin);
        click(home.findViewById(R.id.iv_chat));
        UserChatListActivity chats = next(home, UserChatListActivity.class);
        click(chats.findViewById(R.id.et_search));
        CustomSearchListActivity search = next(chats, CustomSearchListActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("王芳");
        // Half a second of main-looper time after typing lets the search triggered by the text
        // change run before the results are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView found = search.findViewById(R.id.recycler);
        // Requires tv_name in the single result row, so the row has been bound and not merely
        // created.
        waitFor(() -> found.getChildCount() == 1 && found.getChildAt(0).findViewById(R.id.tv_name) != null);
        click(found.getChildAt(0));
        ChatActivity chat = next(search, ChatActivity.class);
        assertEquals("王芳", text(chat, R.id.tv_title));
        send(chat, "王女士您好，课程已为您预约");
        // The message is the latest entry in cust_2's own conversation, so it went to the customer
        // picked from the search.
        assertEquals("王女士您好，课程已为您预约", lastText("cust_2"));

        // unanswered for over a minute: the home screen's next round sends the notice on
        synchronized (BaseApplication.noticeMap) {
            BaseApplication.noticeMap.put("cust_2", System.currentTimeMillis() - 61000);
        }
        // Ten seconds of looper time give the home screen's periodic task a chance to run; the
        // wait then polls the backend notice list for an entry pairing cust_2 with the last
        // message sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> api("backend/customer/notices")
                .contains("\"username\":\"cust_2\",\"msg\":\"王女士您好，课程已为您预约\""));
    }

    @Test
    public void droppedImSessionBlocksChatUntilReconnected() {
        MainMeiTuActivity home = login();
        waitFor(home::imIsLogin);
        // Ends the staff member's IM session from the server side; idling lets the app handle the
        // logout before the chat icon is tapped.
        IMServer.forceLogout(ME);
        shadowOf(Looper.getMainLooper()).idle();
        click(home.findViewById(R.id.iv_chat));
        // Without a session the chat list does not open; the im_disconnect toast shows instead,
        // and a dialog with a confirm button offers to log back in.
        assertEquals(home.getString(R.string.im_disconnect), lastToast());

        Dialog dialog = dialogWith(R.id.btn_confirm);
        // Confirming logs back in; once imIsLogin is true again, the same tap reaches the chat
        // list.
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(home::imIsLogin);
        click(home.findViewById(R.id.iv_chat));
        next(home, UserChatListActivity.class);
    }

    @Test
    public void cannedRepliesAreAddedAndEditedFromTheSettingsMenu() {
        MineActivity mine = openMine(login());
        click(mine.findViewById(R.id.tv_set));
        DianPuMenuActivity menu = next(mine, DianPuMenuActivity.class);
        RecyclerView items = menu.findViewById(R.id.recycler);
        // The settings menu's sixth entry, index 5, opens the canned-reply screen, so at least six
        // rows must be laid out first.
        waitFor(() -> items.getChildCount() > 5);
        click(items.getChildAt(5));
        TalkLibrarySetActivity talks = next(menu, TalkLibrarySetActivity.class);
        RecyclerView rows = talks.findViewById(R.id.ry_2);
        // Two canned replies exist before the test adds one.
        waitFor(() -> rows.getChildCount() == 2);

        click(talks.findViewById(R.id.image_right));
        Dialog dialog = dialogWith(R.id.btn_confirm);
        // Confirming with empty fields only shows the prompt toast and leaves the dialog open, so
        // nothing is saved.
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> "请输入话术内容".equals(lastToast()));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_message)).setText("私教课可以先体验一节。");
        ((EditText) dialog.findViewById(R.id.et_key1)).setText("私教");
        click(dialog.findViewById(R.id.btn_confirm));
        // A filled-in reply is saved, closes the dialog and appears as row 0 with its keyword; the
        // list grows from 2 rows to 3.
        waitFor(() -> rows.getChildCount() == 3);
        assertFalse(dialog.isShowing());
        assertEquals("私教课可以先体验一节。", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("私教", text(rows.getChildAt(0), R.id.tv_key1));

        // Tapping a row opens the same dialog for editing; confirming replaces the text in place,
        // so the count stays at 3.
        click(rows.getChildAt(0));
        dialog = dialogWith(R.id.et_message);
        ((EditText) dialog.findViewById(R.id.et_message)).setText("私教课首节免费体验。");
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> "私教课首节免费体验。".equals(text(rows.getChildAt(0), R.id.tv_name)));
        assertEquals(3, rows.getChildCount());
    }

    @Test
    public void pushesToMyAliasRaiseAndClearTheBehaviourBadge() {
        MainMeiTuActivity home = login();
        assertEquals(ME, JPushInterface.getAlias());
        QBadgeView badge = badge(home, R.id.iv_behavior);
        // deliver reports whether the push reached this device: both pushes to ME count, while one
        // to a different alias is refused and leaves the badge alone.
        assertTrue(JPushInterface.deliver(home, ME, MyAction.ACTION_JPUSH_ADD));
        assertTrue(JPushInterface.deliver(home, ME, MyAction.ACTION_JPUSH_ADD));
        assertFalse(JPushInterface.deliver(home, "staff_13800000001", MyAction.ACTION_JPUSH_ADD));
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, two adds give a badge of 2; the delete push then resets it to 0 instead of
        // subtracting one.
        assertEquals(2, badge.getBadgeNumber());
        JPushInterface.deliver(home, ME, MyAction.ACTION_JPUSH_DEL);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, badge.getBadgeNumber());
        JPushInterface.deliver(home, ME, MyAction.ACTION_JPUSH_ADD); // counts again from 0
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, badge.getBadgeNumber());
    }

    @Test
    public void clocksInAtAPickedPlaceNearby() {
        DaKaActivity daka = openDaKa();
        TextView name = daka.findViewById(R.id.tv_name);
        // The first fix names its nearest place in the header with a trailing " >", and a picked
        // place keeps that format.
        waitFor(() -> "市民中心 >".equals(name.getText().toString()));
        click(name);
        RecyclerView places = daka.findViewById(R.id.recycler);
        // Tapping the name lists five nearby places; the place in row 1 is picked and its name
        // replaces the header's.
        waitFor(() -> places.getChildCount() == 5);
        assertEquals("附近地点 2", text(places.getChildAt(1), R.id.tv_name));
        click(places.getChildAt(1));
        assertEquals("附近地点 2 >", name.getText().toString());
        ((EditText) daka.findViewById(R.id.et_remark)).setText("拜访客户");
        click(daka.findViewById(R.id.tv_daka));

        // the success dialog (after the loading one) names the place
        Dialog done = dialogWith(R.id.tv_name);
        // The dialog text has the 地点： prefix and a trailing space, so the check compares the full
        // string.
        assertEquals("地点：附近地点 2 ", text(done.getWindow().getDecorView(), R.id.tv_name));
        click(done.findViewById(R.id.btn_confirm));
        assertTrue(daka.isFinishing());
        // The backend's clock list for worker 1 must hold the chosen place and the remark; a page
        // size of 1000 keeps every record on one page.
        String clocks = api("app/clock/list?pagesize=1000&workerId=1");
        assertTrue(clocks, clocks.contains("\"name\":\"附近地点 2\"") && clocks.contains("\"remark\":\"拜访客户\""));
        // the picked place's coordinates (666 m from the fix at 22.5431, 114.0579), not the fix's
        assertTrue(clocks, clocks.contains("\"x\":22.53822") && clocks.contains("\"y\":114.0617"));
    }

    @Test
    public void failedFixShowsTheMessageAndNothingIsSent() {
        // Makes the location fix fail for this test only; clearLocation removes the property
        // afterwards.
        System.setProperty("amap.error", "12");
        DaKaActivity daka = openDaKa();
        // The failed fix is reported by a toast as soon as the screen opens; clocking in
        // afterwards is refused with a second toast and nothing is sent.
        waitFor(() -> "定位失败".equals(lastToast()));
        click(daka.findViewById(R.id.tv_daka));
        assertEquals("定位数据获取失败", lastToast());
    }

    @Test
    public void attendanceStatisticsListTheMonthsClockInsPerStaffMemberAndFilterByGroup() {
        DaKaActivity daka = openDaKa();
        waitFor(() -> "市民中心 >".equals(text(daka, R.id.tv_name)));
        // One clock-in at the default place gives the statistics a record for this month; the wait
        // ends when the resulting dialog shows.
        click(daka.findViewById(R.id.tv_daka));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The group added through the backend has no members and no clock-ins; it becomes the
        // spinner's entry at index 3.
        api("app/group/add", "{\"name\":\"前台组\"}");
        MineActivity mine = openMine(login());
        click(mine.findViewById(R.id.tv_daka));
        DaKaActivity again = next(mine, DaKaActivity.class);
        click(again.findViewById(R.id.tv_right));
        DaKaCountActivity count = next(again, DaKaCountActivity.class);
        assertEquals(View.VISIBLE, count.findViewById(R.id.ll_spinner).getVisibility());
        RecyclerView rows = count.findViewById(R.id.recycler);
        // Row 0 is the staff member who clocked in, and its nested list shows the place used.
        waitFor(() -> rows.getChildCount() > 0 && "王店长".equals(nameOf(rows.getChildAt(0))));
        RecyclerView details = rows.getChildAt(0).findViewById(R.id.recycler);
        assertEquals("市民中心", text(details.getChildAt(0), R.id.tv_name));

        click(count.findViewById(R.id.iosSpinner));
        ListView groups = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("教练组", groups.getAdapter().getItem(2));
        // Choosing index 2, 教练组, must change who heads the list.
        groups.performItemClick(null, 2, 2);
        waitFor(() -> rows.getChildCount() > 0 && !"王店长".equals(nameOf(rows.getChildAt(0))));
        // the staff choice is reloaded with the group's members only
        IosSpinner staff = count.findViewById(R.id.iosSpinner2);
        // A one-element array lets the lambda hand the popup's list out, since a lambda cannot
        // assign a local variable.
        ListView[] choices = new ListView[1];
        // The staff choices reload after the group changes, so each try opens and dismisses the
        // popup and checks whether the list has come down to two entries.
        waitFor(() -> {
            staff.showWindow();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            popup.dismiss();
            choices[0] = (ListView) popup.getContentView();
            return choices[0].getAdapter().getCount() == 2;
        });
        assertEquals("李教练", choices[0].getAdapter().getItem(1));

        // a group whose staff have not clocked in leaves no day of the month marked
        assertTrue(marks(count) > 0);
        click(count.findViewById(R.id.iosSpinner));
        ListView frontDesk = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("前台组", frontDesk.getAdapter().getItem(3));
        frontDesk.performItemClick(null, 3, 3);
        // With no members in the group, the adapter's backing list is empty.
        waitFor(() -> ((BaseEmptyAdapter<?, ?>) rows.getAdapter()).list.isEmpty());
        assertEquals(0, marks(count));

        // another month picked, its 10th tapped twice: the month view lists that month (no clock-ins)
        int other = LocalDate.now().getMonthValue() % 12 + 1;
        click(count.findViewById(R.id.tv_month_day));
        View calendar = count.findViewById(R.id.calendarView);
        float density = count.getResources().getDisplayMetrics().density, top = 30 * density;
        // The month picker is read as 3 columns by 4 rows below a 30 dp header; month m sits in
        // column (m-1)%3 and row (m-1)/3, and the tap hits the cell's centre, e.g. m = 5 gives
        // column 1, row 1.
        touch(calendar, calendar.getWidth() / 3f * ((other - 1) % 3 + 0.5f), top + (calendar.getHeight() - top) / 4 * ((other - 1) / 3 + 0.5f));
        // Index of the 10th in a Sunday-first day grid: the weekday value of the 1st modulo 7
        // gives its column (Sunday 0, Monday 1, …), and 9 more cells reach the 10th; if the 1st is
        // a Wednesday (3), cell = 12, which is column 5, row 1.
        int cell = LocalDate.now().withDayOfMonth(1).withMonth(other).getDayOfWeek().getValue() % 7 + 9;
        for (int i = 0; i < 2; i++) {
            // Day cells are seven to a row and 52 dp tall below the same 30 dp header.
            touch(calendar, calendar.getWidth() / 7f * (cell % 7 + 0.5f), top + 52 * density * (cell / 7 + 0.5f));
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // The header then shows the chosen month, and the list stays empty because nothing was
        // clocked in that month.
        assertEquals(other + "月", text(count, R.id.tv_month_day));
        assertTrue(((BaseEmptyAdapter<?, ?>) rows.getAdapter()).list.isEmpty());
    }

    /** The clock-in marks ("签") that the calendar draws. */
    private static int marks(DaKaCountActivity count) {
        View calendar = count.findViewById(R.id.calendarView);
        // The calendar is drawn onto an offscreen bitmap of its own size so that ShadowCanvas
        // records every text draw; each recorded "签" counts as one mark.
        Canvas canvas = new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888));
        calendar.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        int marks = 0;
        for (int i = 0; i < drawn.getTextHistoryCount(); i++)
            if ("签".equals(drawn.getDrawnTextEvent(i).text)) marks++;
        return marks;
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a single tap; no move events are sent.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the next tap is no double tap
    }

    private static DaKaActivity openDaKa() {
        // Location, phone-state and storage permissions are granted before the clock-in screen
        // opens, so no permission request interrupts the tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MineActivity mine = openMine(login());
        click(mine.findViewById(R.id.tv_daka));
        return next(mine, DaKaActivity.class);
    }

    private static MineActivity openMine(MainMeiTuActivity home) {
        click(home.findViewById(R.id.iv_mine));
        return next(home, MineActivity.class);
    }

    private static void send(ChatActivity chat, String message) {
        XhsEmoticonsKeyBoard bar = chat.findViewById(R.id.ek_bar);
        bar.getEtChat().setText(message);
        click(bar.getBtnSend());
    }

    /** The latest message in the customer's own chat with me. */
    private static String lastText(String customer) {
        // Reads the customer's side of the conversation; the latest message must be text content,
        // or the cast fails.
        return ((TextContent) IMServer.conversation(customer, ME, false).getLatestMessage().getContent()).getText();
    }

    private static QBadgeView badge(Activity activity, int target) {
        // The badge must be the second child, index 1, of the target view's parent; the cast fails
        // if the layout puts anything else there.
        return (QBadgeView) ((ViewGroup) activity.findViewById(target).getParent()).getChildAt(1);
    }

    private static String nameOf(View row) {
        TextView name = row.findViewById(R.id.tv_name);
        // Returns null for a row without tv_name, so the waits that call it keep polling instead
        // of throwing.
        return name == null ? null : name.getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
