package cn.com.ixvabex.xinghuilefitness.http;

import android.app.Activity;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for calls that answer an HttpResult envelope. An answer that arrived with an
 * HTTP 2xx status and a parsed body goes to onSuccess, whatever its code (the callers test code
 * themselves). Everything else (no connection, timeout, HTTP error status, a body that does not
 * parse) goes to onFailure with a message fit to show. finish() runs after either one.
 * A call that was cancelled (LModel.pullCall cancels the one it replaces, close() cancels all)
 * reports nothing but finish().
 */
public abstract class BCallBack<T> implements Callback<HttpResult<T>> {

    /**
     * The screen that made the call.
     */
    protected Activity activity;

    public BCallBack(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<HttpResult<T>> call, Response<HttpResult<T>> response) {
        try {
            HttpResult<T> result = response.body();
            if (response.isSuccessful() && result != null) {
                onSuccess(response.headers(), result, result.getCode(), result.getDatas());
            } else if (!call.isCanceled()) {
                String message = response.isSuccessful()
                        ? "服务器没有返回数据"
                        : "服务器错误(" + response.code() + ")";
                onFailure(call, new IOException(message), response.code(), message);
            }
        } finally {
            finish();
        }
    }

    @Override
    public void onFailure(Call<HttpResult<T>> call, Throwable t) {
        try {
            if (!call.isCanceled()) {
                onFailure(call, t, -1, message(t));
            }
        } finally {
            finish();
        }
    }

    private static String message(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        if (t instanceof IOException) {
            return "网络错误：" + t.getMessage();
        }
        // Anything else comes from the converter: the body was not the expected JSON.
        return "数据解析错误";
    }

    public abstract void onSuccess(Headers headers, HttpResult<T> result, int code, T data);

    public abstract void onFailure(Call<HttpResult<T>> call, Throwable t, int code, String message);

    public abstract void finish();
}
