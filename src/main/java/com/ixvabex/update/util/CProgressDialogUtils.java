/*
 * Keeps at most one progress dialog per activity in a WeakHashMap, so the map does not keep a
 * finished activity reachable. showProgressDialog creates or reuses the activity's dialog and
 * shows it only if it is hidden.
 */
package com.ixvabex.update.util;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One "checking for updates" progress dialog per activity.
 */
public class CProgressDialogUtils {

    private static final Map<Activity, ProgressDialog> dialogs = new WeakHashMap<>();

    public static void showProgressDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog dialog = dialogs.get(activity);
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("正在检查新版本...");
            dialog.setCanceledOnTouchOutside(false);
            dialogs.put(activity, dialog);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void cancelProgressDialog(Activity activity) {
        // The entry is removed before dismissing, so the next show builds a new dialog; a cancel
        // with no earlier show gets null and does nothing.
        ProgressDialog dialog = dialogs.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
