/*
 * Sets up shared HTTP and utility singletons, then runs an app update check that keeps the screen
 * awake until the check finishes. init must run first with the Application, because checkUpdate
 * reads the version code through AppUtils and sends its request through OkHttpUtils. checkUpdate
 * sends a GET carrying the installed version code through UpdateAppHttpUtil, parses the server
 * JSON into an UpdateAppBean, and lets UpdateAppManager show the dialog. The static wake lock is
 * shared between calls: each check releases a lock still held from before, takes a new one, and
 * onAfter releases it.
 */
package com.ixvabex.update;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.ixvabex.update.modle.HttpResult;
import com.ixvabex.update.modle.NewVersionBean;
import com.ixvabex.update.modle.RequestParams;
import com.ixvabex.update.util.CProgressDialogUtils;
import com.vector.update_app.R;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdateUtils {

    /**
     * Static, so that a later checkUpdate can release a lock left by an earlier call that has not
     * finished.
     */
    private static PowerManager powerManager;
    private static PowerManager.WakeLock wakeLock;

    public static void init(Application application) {
        Utils.init(application);
        // The 15000 ms timeout applies to every OkHttpUtils request, including APK downloads.
        OkHttpUtils
                .getInstance()
                .init(application)
                .debug(false, "okHttp")
                .timeout(15000);
    }

    public static void checkUpdate(Application application, Activity activity, String url, String apjName, Class otherClass) {
        // Releasing before the field is overwritten keeps a held lock from being orphaned with no
        // reference left to free it.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
                "My Lock");
        // With reference counting off, a single release frees the lock no matter how many times it
        // was acquired.
        wakeLock.setReferenceCounted(false);
        // Acquired with no timeout, so the screen stays dimly on until onAfter or the next
        // checkUpdate releases it.
        wakeLock.acquire();
        RequestParams.build();
        StringBuffer sb = new StringBuffer();
        sb.append(url);
        //请求参数列表
        Map<String, String> params = new HashMap<String, String>();
        // The installed version code is sent as a string, for example 12 becomes "12".
        params.put("code", AppUtils.getAppVersionCode() + "");
        // Because setPost(false) is set, the manager goes through UpdateAppHttpUtil.asyncGet, so
        // the params travel in the query string.
        new UpdateAppManager
                .Builder()
                .setActivity(activity)
                .setHttpManager(new UpdateAppHttpUtil())
                .setPost(false)//使用GET 请求
                .setIgnoreDefParams(true)
                .setUpdateUrl(sb.toString())
                .setCanceledOnTouchOutside(true)//是否点击对话框之外是否可消失
                .setParams(params)//设置多余的请求参数
                .setTopPic(R.mipmap.lib_update_app_top_bg)//设置顶部背景图片
                .setThemeColor(0xFFFF892E)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {

                        //用户点击忽略版本
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {

                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return
                     */

                    @Override
                    protected UpdateAppBean parseJson(String json) {

                        LogUtils.e(json);

                        NewVersionBean appBean = null;
                        // Created before the try, so an empty bean is returned when parsing fails
                        // or the server code is not 1.
                        UpdateAppBean updateAppBean = new UpdateAppBean();

                        try {

                            HttpResult httpResult = JSON.parseObject(json, HttpResult.class);
                            // Only code 1 counts as success; the datas object is turned back into
                            // a string and parsed a second time as NewVersionBean.
                            if (httpResult.getCode() == 1) {
                                appBean = JSON.parseObject(httpResult.getDatas().toString(), NewVersionBean.class);
                            }


                            if (appBean != null) {

                                // The flag is "Yes" only when the installed code is strictly
                                // lower: installed 12 against server 13 gives "Yes", while 13
                                // against 13 gives "No".
                                updateAppBean.setNewVersion(appBean.getVersion())
                                        .setApkFileUrl(appBean.getUrl())
                                        .setUpdate(AppUtils.getAppVersionCode() < appBean.getCode() ? "Yes" : "No")
                                        .setUpdateLog(appBean.getDes())
                                        .setConstraint(true);
                            }

                        } catch (Exception e) {
                            // Any parse exception is only printed, and the bean is returned as it
                            // stands.
                            e.printStackTrace();
                        }

                        return updateAppBean;
                    }

                    /**
                     * 有新版本
                     *
                     * @param updateApp
                     * @param updateAppManager
                     */
                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Displays the update dialog with the top image, theme color and
                        // touch-outside behavior set on the builder.
                        updateAppManager.showDialogFragment();
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {

                        // equals on the class matches only that exact class, so a subclass of
                        // otherClass gets no dialog, and a null otherClass shows nothing.
                        if (otherClass != null && activity.getClass().equals(otherClass)) {
                            CProgressDialogUtils.showProgressDialog(activity);
                        }

                    }

                    @Override
                    public void onAfter() {

                        // The dialog is cancelled even if onBefore never showed it, and the wake
                        // lock taken in checkUpdate is freed here at the end of the check.
                        CProgressDialogUtils.cancelProgressDialog(activity);
                        if (wakeLock != null && wakeLock.isHeld()) {
                            wakeLock.release();
                        }
                    }


                    /**
                     * 没有新版本
                     */
                    @Override
                    public void noNewApp(String error) {

                        // The same exact-class test as onBefore decides whether the toast appears.
                        if (otherClass != null && activity.getClass().equals(otherClass)) {
                            Toast.makeText(activity, "没有新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }
}
