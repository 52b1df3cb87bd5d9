// Stand-in for update-app's UpdateAppManager (com.qianwen:update-app 3.5): asks the update URL
// through the app's HttpManager, and offers a found update in a plain AlertDialog whose update
// button downloads the apk (with progress) and hands it to the package installer.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final boolean post;
    private final boolean ignoreDefParams;
    private final String updateUrl;
    private final boolean canceledOnTouchOutside;
    private final Map<String, String> params;
    private final int topPic;
    private final int themeColor;
    private final IUpdateDialogFragmentListener dialogListener;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder b) {
        activity = b.activity;
        httpManager = b.httpManager;
        post = b.post;
        ignoreDefParams = b.ignoreDefParams;
        updateUrl = b.updateUrl;
        canceledOnTouchOutside = b.canceledOnTouchOutside;
        params = b.params;
        topPic = b.topPic;
        themeColor = b.themeColor;
        dialogListener = b.dialogListener;
    }

    /** onBefore, the request, then onAfter and either hasNewApp or noNewApp. */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        Map<String, String> query = new HashMap<>();
        if (!ignoreDefParams) {
            try {
                query.put("version", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (params != null) {
            query.putAll(params);
        }
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean = callback.parseJson(result);
                if (bean != null && bean.isUpdate()) {
                    bean.setTargetPath(downloadDir());
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, query, answer);
        } else {
            httpManager.asyncGet(updateUrl, query, answer);
        }
    }

    /** The update dialog: top picture, title with the new version, the notes, a progress bar. */
    public void showDialogFragment() {
        if (activity.isFinishing()) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad / 2, pad, 0);
        if (topPic != 0) {
            ImageView top = new ImageView(activity);
            top.setAdjustViewBounds(true);
            top.setImageResource(topPic);
            content.addView(top);
        }
        TextView notes = new TextView(activity);
        notes.setText(updateApp.getUpdateLog());
        content.addView(notes);
        final ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        if (themeColor != 0) {
            progressBar.setProgressTintList(ColorStateList.valueOf(themeColor));
        }
        content.addView(progressBar);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + updateApp.getNewVersion() + "版本？")
                .setView(content)
                .setPositiveButton("升级", null);
        if (!updateApp.isConstraint()) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogListener != null) {
                        dialogListener.onUpdateNotifyDialogCancel(updateApp);
                    }
                }
            });
        }
        final AlertDialog dialog = builder.create();
        // A forced update (constraint) cannot be dismissed.
        dialog.setCancelable(!updateApp.isConstraint());
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside && !updateApp.isConstraint());
        dialog.show();
        final Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (themeColor != 0) {
            update.setTextColor(themeColor);
        }
        // Set after show() so that the dialog stays open while the download runs.
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update.setEnabled(false);
                download(dialog, progressBar, update);
            }
        });
    }

    private void download(final AlertDialog dialog, final ProgressBar progressBar, final Button update) {
        String url = updateApp.getApkFileUrl();
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (name.indexOf('?') >= 0) {
            name = name.substring(0, name.indexOf('?'));
        }
        if (name.isEmpty()) {
            name = "update.apk";
        }
        // Unlike the library, which downloads in its own service with a notification, the stub
        // downloads through HttpManager directly. Progress shows only in this dialog's bar, and
        // the update button is enabled again only on error.
        httpManager.download(url, updateApp.getTargetPath(), name, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(float progress, long total) {
                progressBar.setProgress(Math.round(progress * 100));
            }

            @Override
            public void onError(String error) {
                progressBar.setVisibility(View.GONE);
                update.setEnabled(true);
                Toast.makeText(activity, "下载失败：" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File file) {
                dialog.dismiss();
                installApp(file);
            }
        });
    }

    private void installApp(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private String downloadDir() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(activity.getCacheDir(), "download");
        }
        return dir.getAbsolutePath();
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private boolean post;
        private boolean ignoreDefParams;
        private String updateUrl;
        private boolean canceledOnTouchOutside;
        private Map<String, String> params;
        private int topPic;
        private int themeColor;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setIgnoreDefParams(boolean ignoreDefParams) {
            this.ignoreDefParams = ignoreDefParams;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
