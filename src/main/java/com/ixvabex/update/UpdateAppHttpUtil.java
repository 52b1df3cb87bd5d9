/*
 * Adapts the update library's HttpManager interface onto OkHttpUtils. Each method builds an
 * OkHttpUtils request, runs it asynchronously and passes the results to the update callback it was
 * given. A GET sends the params as query parameters, a POST serializes the same map into a JSON
 * body with fastjson, and a download saves a file under the given directory and name while
 * relaying progress. In all three, an error goes through validateError, with both the exception
 * and the response, before reaching the caller's onError.
 */
package com.ixvabex.update;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateAppHttpUtil implements HttpManager {

    private static final long serialVersionUID = -3833566773341484567L;

    /**
     * 异步GET请求
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param callBack 回调函数
     */
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // The map entries are added to the URL as query parameters, so a map of code=12 sends
        // ?code=12.
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // The exception and the failed response are combined by validateError into
                        // the single value that the update callback's onError accepts.
                        callBack.onError(validateError(e, response));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onResponse(response);
                    }
                });
    }

    /**
     * 异步POST请求
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param callBack 回调函数
     */
    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // Unlike asyncGet, the map is sent as a JSON object body, for example {"code":"12"}, and
        // the content type is set explicitly so the server reads it as UTF-8 JSON.
        OkHttpUtils.postString()
                .url(url)
                .content(JSON.toJSONString(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callBack.onError(validateError(e, response));

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onResponse(response);
                    }
                });
    }

    /**
     * 下载
     *
     * @param url             下载地址
     * @param path            保存路径
     * @param fileName        保存文件名
     * @param fileCallback 回调函数
     */
    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback fileCallback) {
        // A plain GET with no params; FileCallBack writes the body to fileName inside path.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(path, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // The superclass handling runs first, then progress and total are passed
                        // through unchanged to the update callback.
                        super.inProgress(progress, total, id);
                        fileCallback.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        fileCallback.onError(validateError(e, response));
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Here response is the saved file on disk, not the body text.
                        fileCallback.onResponse(response);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Fires before the request is sent, so the caller can prepare its UI, such
                        // as a progress view, ahead of any progress events.
                        super.onBefore(request, id);
                        fileCallback.onBefore();

                    }

                });

    }
}
