package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.LoginActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.MineActivity;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.wxapi.WXEntryActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.wechat.WeChatApp;

/** Account jobs: log in (A1), WeChat login (A2), my account (A3), password (A4), log out (A5). */
public class AccountTest extends AppTest {

    @Test
    public void logsInWithMobileAndPasswordAndStoresTheSession() {
        login();
        assertFalse(SpCache.getToken().isEmpty());
        assertEquals("staff_" + ADMIN, SpCache.getIMUserName());
        assertEquals(ADMIN, SpCache.getUserInfo().getMobile());
    }

    @Test
    public void weChatLoginBindsAnUnboundAccountAndThenLogsIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.btn_weixin));
        // the SDK finds no WeChat on this machine; the stand-in answers as WeChat would
        assertEquals("授权失败：未安装微信", lastToast());
        bindWeChat(login, "o-wang");

        SpCache.getInstance().clear();
        LoginActivity again = start(LoginActivity.class, new Intent());
        WeChatApp.authorize(again, "o-wang");
        next(again, WXEntryActivity.class);
        next(again, MainMeiTuActivity.class);
        assertEquals(ADMIN, SpCache.getUserInfo().getMobile());
    }

    @Test
    public void myAccountShowsTheShopBalance() {
        MineActivity mine = openMine(login());
        TextView amount = mine.findViewById(R.id.tv_amount);
        waitFor(() -> "¥1,000".equals(amount.getText().toString()));
    }

    @Test
    public void changedPasswordLogsOutAndIsTheNewLogin() {
        MineActivity mine = openMine(login());
        click(mine.findViewById(R.id.tv_reset));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_message)).setText("654321");
        click(dialog.findViewById(R.id.btn_confirm));
        next(mine, LoginActivity.class);
        login(ADMIN, "654321");
    }

    @Test
    public void unbindsWeChatAndLogsOut() {
        MineActivity mine = openMine(bindWeChat(start(LoginActivity.class, new Intent()), "o-wang"));
        click(mine.findViewById(R.id.tv_logout_wx));
        confirm();
        waitFor(() -> "解绑微信成功".equals(lastToast()));

        click(mine.findViewById(R.id.tv_logout));
        confirm();
        LoginActivity login = next(mine, LoginActivity.class);
        assertEquals("", SpCache.getToken());
        assertEquals(ADMIN, ((EditText) login.findViewById(R.id.et_user)).getText().toString());
        assertNull(JMessageClient.getMyInfo());
        assertNull(JPushInterface.getAlias());
        // unbound: WeChat leads to binding mode again
        WeChatApp.authorize(login, "o-wang");
        next(login, WXEntryActivity.class);
        waitFor(() -> "提交绑定".equals(((Button) login.findViewById(R.id.btn_login)).getText().toString()));
    }

    /** WeChat answers for an unbound openid: binding mode, where the password login binds it. */
    private static MainMeiTuActivity bindWeChat(LoginActivity login, String openid) {
        WeChatApp.authorize(login, openid);
        next(login, WXEntryActivity.class);
        Button submit = login.findViewById(R.id.btn_login);
        waitFor(() -> "提交绑定".equals(submit.getText().toString()));
        ((EditText) login.findViewById(R.id.et_user)).setText(ADMIN);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PASSWORD);
        click(submit);
        return next(login, MainMeiTuActivity.class);
    }

    private static MineActivity openMine(MainMeiTuActivity home) {
        click(home.findViewById(R.id.iv_mine));
        return next(home, MineActivity.class);
    }

    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    }
}
