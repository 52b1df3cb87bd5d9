// Stand-in for update-app's UpdateCallback (com.qianwen:update-app 3.5): the steps of
// UpdateAppManager.checkNewApp, which the app overrides.
package com.vector.update_app;

import org.json.JSONObject;

public class UpdateCallback {

    /** Default protocol of the library: {update, new_version, apk_file_url, update_log, constraint}. */
    protected UpdateAppBean parseJson(String json) {
        UpdateAppBean bean = new UpdateAppBean();
        try {
            JSONObject o = new JSONObject(json);
            bean.setUpdate(o.optString("update"))
                    .setNewVersion(o.optString("new_version"))
                    .setApkFileUrl(o.optString("apk_file_url"))
                    .setUpdateLog(o.optString("update_log"))
                    .setConstraint(o.optBoolean("constraint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    protected void noNewApp(String error) {
    }
}
