package cn.com.ixvabex.xinghuilefitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.mvp.activity.LoginActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Base of the job tests: the replacement backend runs (reset to its seed before each test) and each
 * job starts at the launcher, LoginActivity, logged in as the seeded admin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    public static final String ADMIN = "13800000000";
    public static final String PASSWORD = "123456";

    @BeforeClass
    public static void startBackend() {
        stubs.backend.Backend.start();
    }

    @Before
    public void resetBackend() {
        stubs.backend.Backend.reset();
    }

    /**
     * Shared storage as on a device: the public folders (Pictures, Movies) inside external storage,
     * where the app's FileProvider finds them; FileProvider forgets the folders of earlier tests.
     */
    @Before
    public void deviceStorage() throws ReflectiveOperationException {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** No test ends while an answer of the app is on its way, so nothing of it runs in the next test. */
    @After
    public void letAnswersArrive() {
        settle();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until no answer of the app is on its way: no HTTP call or image load runs on
     * OkHttp's or Glide's threads and nothing is due on the main looper, at two checks in a row.
     */
    public static void settle() {
        int[] quiet = {0};
        waitFor(() -> (working() || !shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] = 0 : ++quiet[0]) == 2);
    }

    /** Whether one of OkHttp's or Glide's pool threads runs a task (a call, a fetch or a decode). */
    private static boolean working() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName(), stack = Arrays.toString(t.getStackTrace());
            if ((name.startsWith("OkHttp") && !name.equals("OkHttp ConnectionPool") || name.startsWith("glide-"))
                    && stack.contains("runWorker") && !stack.contains("getTask")) return true;
        }
        return false;
    }

    /** Clicks as a person does: past BaseActivity's 500 ms double-click guard, then lets it run to its end. */
    public static void click(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        settle();
    }

    /**
     * Taps a text shown on a screen (a list row, a menu entry, a popup's button) once it shows:
     * looks through the screen's windows from the top one (its popups and dialogs) down and clicks
     * the row or view that holds it.
     */
    public static void tap(Activity activity, String text) {
        try {
            waitFor(() -> {
                List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
                for (int i = windows.size() - 1; i >= 0; i--) {
                    View window = windows.get(i);
                    Context c = window.getContext();
                    while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
                    if ((c == activity || window == activity.getWindow().getDecorView()) && tap(window, text)) return true;
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("not on screen: " + text);
        }
    }

    /** Taps a text shown inside the given view, such as one row of a list; false if none is there. */
    public static boolean tap(View root, String text) {
        for (View v = findText(root, text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return true;
            }
            if (v.hasOnClickListeners()) {
                click(v);
                return true;
            }
        }
        return false;
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The latest open dialog that holds the view, once one shows (a reload's loading dialog may come after it). */
    public static Dialog dialogWith(int id) {
        return dialogWith(root -> root.findViewById(id) != null);
    }

    /** The latest open dialog that shows exactly the text, once one shows. */
    public static Dialog dialogWith(String text) {
        return dialogWith(root -> findText(root, text) != null);
    }

    private static Dialog dialogWith(Predicate<View> holds) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog.isShowing() && holds.test(dialog.getWindow().getDecorView())) found[0] = dialog;
            return found[0] != null;
        });
        return found[0];
    }

    /** The view of the latest open dialog that holds it. */
    public static <T extends View> T inDialog(int id) {
        return dialogWith(id).findViewById(id);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen that {@code from} started last, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = waitForStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    public static Intent waitForStarted(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** GET of the backend's API as the logged-in user; the answer's text. */
    public static String api(String path) {
        return api(path, null);
    }

    /** As above; a POST of the JSON body when there is one. */
    public static String api(String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(RfClient.BASE_URL + path).openConnection();
            c.setRequestProperty("token", SpCache.getToken());
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The "datas" of the backend's answer to a GET of path, which succeeds (code 1). */
    public static JsonElement datas(String path) {
        JsonObject o = new JsonParser().parse(api(path)).getAsJsonObject();
        assertEquals(1, o.get("code").getAsInt());
        return o.get("datas");
    }

    /** Types the credentials on the login screen and logs in; returns the home screen. */
    public static MainMeiTuActivity login(String mobile, String password) {
        boolean saved = !SpCache.getToken().isEmpty();
        LoginActivity login = start(LoginActivity.class, new Intent());
        if (!saved) { // a saved session logs in at once, with nothing typed
            ((EditText) login.findViewById(R.id.et_user)).setText(mobile);
            ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
            click(login.findViewById(R.id.btn_login));
        }
        MainMeiTuActivity home = next(login, MainMeiTuActivity.class);
        assertNotNull(home);
        return home;
    }

    public static MainMeiTuActivity login() {
        return login(ADMIN, PASSWORD);
    }
}
