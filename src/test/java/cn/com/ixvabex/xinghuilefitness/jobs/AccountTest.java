/*
 * Drives the account screens the way a user would, through AppTest's helpers on Robolectric,
 * against the backend that AppTest resets to its seed before each test. Most tests start with
 * login() as the admin, and the helpers at the end chain screens through next(): bindWeChat binds
 * an openid and lands on home, openMine opens the account screen, and openTiXian opens the
 * withdrawal screen once an expected balance shows. Changes do not carry from one test to the
 * next, so a test may rely on the seeded ¥1,000 balance and on the admin having no WeChat bound.
 */
package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.LoginActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TiXianActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ColorSelector2Activity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.MineActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ThemeBgListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ThemeSetActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.TiXianLogActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.TiXianOutFragment;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.utils.UpdateUtils;
import cn.com.ixvabex.xinghuilefitness.wxapi.WXEntryActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

import stubs.wechat.WeChatApp;

/**
 * Account jobs: log in, WeChat login, my account, password, log out,
 * withdraw, theme, update check.
 */
public class AccountTest extends AppTest {

    @Test
    public void logsInWithMobileAndPasswordAndStoresTheSession() {
        login();
        assertFalse(SpCache.getToken().isEmpty());
        // The IM user name is the mobile with a "staff_" prefix, so 13800000000 gives
        // staff_13800000000.
        assertEquals("staff_" + ADMIN, SpCache.getIMUserName());
        assertEquals(ADMIN, SpCache.getUserInfo().getMobile());
    }

    @Test
    public void weChatLoginBindsAnUnboundAccountAndThenLogsIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.btn_weixin));
        // the SDK finds no WeChat on this machine; the stand-in answers as WeChat would
        assertEquals("授权失败：未安装微信", lastToast());
        // After this call the openid o-wang is bound to the admin, and the second half of the test
        // relies on that.
        bindWeChat(login, "o-wang");

        // a later start without a session: WeChat alone logs in to the bound account
        SpCache.getInstance().clear();
        // Clearing SpCache removes the saved token, so this start shows the login form rather than
        // logging in at once.
        LoginActivity again = start(LoginActivity.class, new Intent());
        WeChatApp.authorize(again, "o-wang");
        next(again, WXEntryActivity.class);
        // Both intents come from the same login screen in order: WXEntryActivity first, then the
        // home screen.
        next(again, MainMeiTuActivity.class);
        assertEquals(ADMIN, SpCache.getUserInfo().getMobile());
    }

    @Test
    public void weChatCancelIsShownAndLeavesThePasswordLogin() {
        // This start has no saved session, because each test starts from a reset backend.
        LoginActivity login = start(LoginActivity.class, new Intent());
        WeChatApp.cancel(login);
        // next() checks that even a cancelled authorization starts WXEntryActivity; the toast is
        // read only after that.
        next(login, WXEntryActivity.class);
        assertEquals("取消授权", lastToast());
        // The WeChat button stays visible after the cancel, so the password login is still
        // offered.
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_weixin).getVisibility());
    }

    @Test
    public void myAccountShowsTheShopBalance() {
        MineActivity mine = openMine(login());
        TextView amount = mine.findViewById(R.id.tv_amount);
        // The balance arrives over HTTP, so waitFor polls for it; the seeded balance shows with a
        // grouping comma as ¥1,000.
        waitFor(() -> "¥1,000".equals(amount.getText().toString()));
    }

    @Test
    public void changedPasswordLogsOutAndIsTheNewLogin() {
        MineActivity mine = openMine(login());
        click(mine.findViewById(R.id.tv_reset));
        // dialogWith waits for the dialog that holds et_message, even when a later dialog was
        // opened above it.
        Dialog dialog = dialogWith(R.id.et_message);
        ((EditText) dialog.findViewById(R.id.et_message)).setText("654321");
        click(dialog.findViewById(R.id.btn_confirm));
        // A confirmed change ends the session and returns to LoginActivity.
        next(mine, LoginActivity.class);
        // login() types the credentials only when no token is saved. The backend is reset before
        // each test, so 654321 is valid only within this test.
        login(ADMIN, "654321");
    }

    @Test
    public void unbindsWeChatAndLogsOut() {
        // bindWeChat returns the home screen with o-wang bound, so the unbind below has a binding
        // to remove.
        MineActivity mine = openMine(bindWeChat(start(LoginActivity.class, new Intent()), "o-wang"));
        click(mine.findViewById(R.id.tv_logout_wx));
        confirm();
        // The result toast follows an HTTP answer, so it is awaited and not asserted at once.
        waitFor(() -> "解绑微信成功".equals(lastToast()));

        click(mine.findViewById(R.id.tv_logout));
        confirm();
        LoginActivity login = next(mine, LoginActivity.class);
        // After logout the token is empty but the mobile stays in the login field, and the IM and
        // push sessions are gone.
        assertEquals("", SpCache.getToken());
        assertEquals(ADMIN, ((EditText) login.findViewById(R.id.et_user)).getText().toString());
        assertNull(JMessageClient.getMyInfo());
        assertNull(JPushInterface.getAlias());
        // unbound: WeChat leads to binding mode again
        WeChatApp.authorize(login, "o-wang");
        next(login, WXEntryActivity.class);
        // The same openid is now unknown to the backend, so the submit button switches to 提交绑定
        // (binding mode) again.
        waitFor(() -> "提交绑定".equals(((Button) login.findViewById(R.id.btn_login)).getText().toString()));
    }

    @Test
    public void unbindingAnAccountWithoutWeChatShowsTheRefusal() {
        // The admin has no WeChat bound here, because the backend was reset to its seed before
        // this test.
        MineActivity mine = openMine(login());
        click(mine.findViewById(R.id.tv_logout_wx));
        confirm();
        waitFor(() -> "尚未绑定微信".equals(lastToast()));
    }

    @Test
    public void withdrawsFromTheBalanceAndListsItInTheHistory() {
        MainMeiTuActivity home = login();
        // openTiXian first waits for ¥1,000, so the withdrawal starts from a known balance.
        TiXianActivity tixian = openTiXian(openMine(home), "¥1,000");
        ((EditText) tixian.findViewById(R.id.et_amount)).setText("100");
        // The fee is 0.6% of the typed amount: 100 × 0.006 = 0.60. It shows as soon as the amount
        // is set, with no click needed.
        assertEquals("手续费：¥0.60（费率0.6%）", text(tixian, R.id.tv_fee));
        click(tixian.findViewById(R.id.tv_commit));
        // An accepted withdrawal finishes the screen, and the toast is read after that.
        waitFor(tixian::isFinishing);
        assertEquals("提现申请已提交", lastToast());

        // Opening MineActivity again loads the balance again: 1,000 − 100 = 900, shown as ¥900.
        tixian = openTiXian(openMine(home), "¥900");
        click(tixian.findViewById(R.id.tv_right));
        TiXianLogActivity log = next(tixian, TiXianLogActivity.class);
        // The history screen shows the same balance, 900, with two decimals.
        assertEquals("900.00", text(log, R.id.tv_amount));
        RecyclerView out = null;
        // The withdrawal list sits in the TiXianOutFragment among the screen's fragments; its
        // recycler is taken from that fragment's view.
        for (Fragment f : log.getSupportFragmentManager().getFragments())
            if (f instanceof TiXianOutFragment) out = f.getView().findViewById(R.id.recycler);
        // This is an effectively final copy of out, which the lambda below needs.
        RecyclerView rows = out;
        // The row must hold tv_amount, so the check waits for a bound item row and not for just
        // any child.
        waitFor(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.tv_amount) != null);
        // The 100 withdrawn is listed as negative, with two decimals.
        assertEquals("-¥100.00", text(rows.getChildAt(0), R.id.tv_amount));
    }

    @Test
    public void withdrawRefusesNoAmountAndMoreThanTheBalance() {
        TiXianActivity tixian = openTiXian(openMine(login()), "¥1,000");
        click(tixian.findViewById(R.id.tv_commit));
        // An empty amount is refused without any request, so the toast is asserted at once.
        assertEquals("请输入提现金额", lastToast());
        ((EditText) tixian.findViewById(R.id.et_amount)).setText("1000.01");
        click(tixian.findViewById(R.id.tv_commit));
        // 1000.01 is one cent over the ¥1,000 balance; this refusal takes a moment, so it is
        // awaited.
        waitFor(() -> "可提现余额不足".equals(lastToast()));
        // A refused withdrawal keeps the screen open.
        assertFalse(tixian.isFinishing());
    }

    @Test
    public void chosenThemeAndTileColourShowOnTheHomeScreen() {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.iv_pifu));
        ThemeSetActivity set = next(home, ThemeSetActivity.class);
        click(set.findViewById(R.id.rl_theme));
        // waitForStarted returns the intent ThemeSetActivity sent, and the picker is started from
        // it by hand.
        Intent pick = waitForStarted(set);
        ThemeBgListActivity themes = start(ThemeBgListActivity.class, pick);
        // The second row, index 1, is the theme checked below against
        // SpCache.getThemeBgList().get(1).
        click(((RecyclerView) themes.findViewById(R.id.recycler)).getChildAt(1));
        // The picker's result code and intent are handed back to the settings screen as its
        // activity result.
        shadowOf(set).receiveResult(pick, shadowOf(themes).getResultCode(), shadowOf(themes).getResultIntent());

        click(set.findViewById(R.id.rl_course));
        pick = waitForStarted(set);
        ColorSelector2Activity colours = start(ColorSelector2Activity.class, pick);
        View wheel = colours.findViewById(R.id.color_picker); // red on the wheel, then half opacity
        long now = SystemClock.uptimeMillis();
        // The ACTION_UP lands at x = 2 × width and y = height / 2, on the horizontal line through
        // the wheel's centre.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, wheel.getWidth() * 2, wheel.getHeight() / 2f, 0));
        ((SeekBar) colours.findViewById(R.id.seekBar_alpha)).setProgress(0x80);
        click(colours.findViewById(R.id.btn_ok));
        // As with the theme, the colour picker's result is handed back by hand.
        shadowOf(set).receiveResult(pick, shadowOf(colours).getResultCode(), shadowOf(colours).getResultIntent());

        // back on the home screen
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        // The checks below rely on this pause and resume of home to show the new choices.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // The theme background must be built from the same resource id that SpCache lists at index
        // 1.
        assertEquals((int) SpCache.getThemeBgList().get(1),
                shadowOf(home.findViewById(R.id.rl_theme).getBackground()).getCreatedFromResId());
        GradientDrawable tile = (GradientDrawable) home.findViewById(R.id.rl_course).getBackground();
        // In 0x80FF0000 the alpha 0x80 comes from the seek bar and FF is red; green and blue are
        // 0.
        assertEquals(0x80FF0000, tile.getColor().getDefaultColor());

        click(set.findViewById(R.id.tv_right)); // 恢复默认样式 clears every tile's colour
        // The settings screen's tile goes back to its default colour at once.
        assertEquals(0x99605F62, ((GradientDrawable) set.findViewById(R.id.rl_course).getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void offersTheUpdateWhenTheBackendServesANewerVersionAndInstallsIt() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(UpdateUtils.UPDATE_URL).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write("{\"version\":\"1.0.1\",\"code\":2}".getBytes(StandardCharsets.UTF_8));
        // Posting version 1.0.1 with code 2 sets what the backend offers, and this must happen
        // before login starts the update check.
        assertEquals(200, c.getResponseCode());

        MainMeiTuActivity home = login();
        // The update dialog follows login only once the check's answer has arrived, so it is
        // awaited.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到1.0.1版本？", shadowOf(dialog).getTitle().toString());
        // The latest wake lock must already be released while the dialog waits for an answer.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld()); // the screen may sleep again
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button leads to an install intent that home starts once the APK is
        // downloaded.
        Intent install = waitForStarted(home);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file at the intent's data path is not empty, so the download wrote data.
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    /** WeChat answers for an unbound openid: binding mode, where the password login binds it. */
    private static MainMeiTuActivity bindWeChat(LoginActivity login, String openid) {
        // After authorize the login screen must start WXEntryActivity, which next() checks.
        WeChatApp.authorize(login, openid);
        next(login, WXEntryActivity.class);
        Button submit = login.findViewById(R.id.btn_login);
        // Binding mode shows as the submit button's text changing to 提交绑定.
        waitFor(() -> "提交绑定".equals(submit.getText().toString()));
        dialogWith("您尚未绑定幸会了账号！"); // the bind prompt shows
        ((EditText) login.findViewById(R.id.et_user)).setText(ADMIN);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PASSWORD);
        // Submitting the password login in binding mode binds the openid and then opens home.
        click(submit);
        return next(login, MainMeiTuActivity.class);
    }

    private static MineActivity openMine(MainMeiTuActivity home) {
        // The avatar icon on home opens MineActivity.
        click(home.findViewById(R.id.iv_mine));
        return next(home, MineActivity.class);
    }

    private static TiXianActivity openTiXian(MineActivity mine, String balance) {
        TextView amount = mine.findViewById(R.id.tv_amount);
        // The balance loads over HTTP; waiting for the given text makes each call check the amount
        // it expects.
        waitFor(() -> balance.equals(amount.getText().toString()));
        click(mine.findViewById(R.id.tv_tixian));
        return next(mine, TiXianActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // Confirms the latest dialog that holds btn_confirm and lets its requests finish.
        click(inDialog(R.id.btn_confirm));
    }
}
