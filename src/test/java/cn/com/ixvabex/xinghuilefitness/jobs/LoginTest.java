/*
 * Drives the login screen under Robolectric: a shared helper types a mobile and password and
 * clicks login. One test checks how an empty or wrong password is refused, and the other checks
 * that an existing session skips the form.
 */
package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.LoginActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import org.junit.Test;

/** The login screen's rules: what it refuses, and the saved session. */
public class LoginTest extends AppTest {

    /**
     * Each call starts its own login screen, so the second attempt in a test acts on a fresh
     * activity rather than the one that showed the earlier toast.
     */
    private static LoginActivity typeAndLogin(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_user)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    @Test
    public void refusesAnEmptyPasswordAndAWrongOneWithTheServersMessage() {
        LoginActivity login = typeAndLogin(ADMIN, "");
        assertEquals("请输入密码", lastToast());

        login = typeAndLogin(ADMIN, "wrong");
        LoginActivity shown = login;
        // The wrong password needs the server's answer, so the test polls for its toast, then
        // checks that no screen was started, the info block stays visible and no token was stored.
        waitFor(() -> "用户名或密码错误".equals(lastToast()));
        assertNull(shadowOf(shown).getNextStartedActivity());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_info).getVisibility());
        assertTrue(SpCache.getToken().isEmpty());
    }

    @Test
    public void aSavedTokenLogsInAtOnce() {
        // login() leaves a session saved, so the login screen started next is expected to forward
        // with nothing typed.
        login();
        LoginActivity again = start(LoginActivity.class, new Intent());
        assertEquals(MainMeiTuActivity.class.getName(), waitForStarted(again).getComponent().getClassName());
    }
}
