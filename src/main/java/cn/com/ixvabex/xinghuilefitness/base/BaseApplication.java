package cn.com.ixvabex.xinghuilefitness.base;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.blankj.utilcode.util.Utils;
import com.ixvabex.update.UpdateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's Application. It sets up the libraries every screen relies on, keeps the activity
 * stack (AppManager) and holds the chat-notice maps.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Application context, for resources and preferences outside a screen.
     */
    public static Context context;

    /**
     * Chat partners (IM user name) waiting for an answer, with the time (ms) the staff's message to
     * them was sent; noticeTextMap holds that message's text. A reply from the partner removes the
     * entry (removeNoticeMap, called from the home screens' MessageEvent handlers); entries older
     * than a minute are posted to the server by the home screen's notice loop, which synchronizes
     * on noticeMap.
     */
    public static Map<String, Long> noticeMap = new HashMap<>();
    public static Map<String, String> noticeTextMap = new HashMap<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Drops the pending notice for username, e.g. once that user has written back.
     */
    public static void removeNoticeMap(String username) {
        synchronized (noticeMap) {
            noticeMap.remove(username);
            noticeTextMap.remove(username);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(AppManager.getAppManager());
        // blankj utils (SPUtils behind SpCache, ToastUtils) and the update checker's HTTP client
        Utils.init(this);
        UpdateUtils.init(this);
        // push and IM; the IM login itself happens on the home screen (BaseActivity.loginIM)
        JPushInterface.init(this);
        JMessageClient.init(this);
    }
}
