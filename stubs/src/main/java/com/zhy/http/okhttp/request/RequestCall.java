// Stand-in for OkHttpUtils' RequestCall (com.zhy:okhttputils fork): runs the request on okhttp's
// dispatcher and hands every callback step to the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.log(request.method() + " " + request.url());
        utils.getDelivery().post(() -> callback.onBefore(request, id));
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, null, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // No check for a cancelled call is made here, whereas okhttputils reports a
                // cancelled call to onError before it reads the response.
                try {
                    if (!response.isSuccessful()) {
                        fail(call, response, new IOException("request failed, response's code is : " + response.code()), callback);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    utils.getDelivery().post(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    fail(call, response, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void fail(final Call call, final Response response, final Exception e, final Callback<?> callback) {
        OkHttpUtils.getInstance().log("error " + request.url() + ": " + e);
        OkHttpUtils.getInstance().getDelivery().post(() -> {
            callback.onError(call, response, e, id);
            callback.onAfter(id);
        });
    }
}
