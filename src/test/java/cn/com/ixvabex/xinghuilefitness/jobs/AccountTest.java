package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.LoginActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.wxapi.WXEntryActivity;

import org.junit.Test;

import stubs.wechat.WeChatApp;

/** Account jobs: log in (A1), WeChat login (A2). */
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
        WeChatApp.authorize(login, "o-wang");
        next(login, WXEntryActivity.class);
        Button submit = login.findViewById(R.id.btn_login);
        waitFor(() -> "提交绑定".equals(submit.getText().toString()));
        ((EditText) login.findViewById(R.id.et_user)).setText(ADMIN);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PASSWORD);
        click(submit);
        next(login, MainMeiTuActivity.class);

        SpCache.getInstance().clear();
        LoginActivity again = start(LoginActivity.class, new Intent());
        WeChatApp.authorize(again, "o-wang");
        next(again, WXEntryActivity.class);
        next(again, MainMeiTuActivity.class);
        assertEquals(ADMIN, SpCache.getUserInfo().getMobile());
    }
}
