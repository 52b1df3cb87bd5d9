package cn.com.ixvabex.xinghuilefitness.utils;

import android.app.Activity;

/**
 * The app's update check: asks the backend's version service (GET ?code=<versionCode>) through
 * com.ixvabex.update, which offers a forced download when a newer version is served.
 */
public class UpdateUtils {

    public static final String UPDATE_URL = "http://api.example/app/version";

    /**
     * Checks quietly: no screen is given as the manual-check screen, so neither a progress dialog
     * nor a "no new version" message is shown.
     */
    public static void checkUpdate(Activity activity) {
        com.ixvabex.update.UpdateUtils.checkUpdate(activity.getApplication(), activity, UPDATE_URL,
                activity.getPackageName() + ".apk", null);
    }
}
