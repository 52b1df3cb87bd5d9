package cn.com.ixvabex.xinghuilefitness.utils;

import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.api.WebApiService;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * The one Retrofit client of the app. Every request carries the login token (SpCache "token") as
 * the HTTP header "token"; bodies and answers are JSON through fastjson.
 */
public class RfClient {

    public static final String BASE_URL = "http://api.example/";

    /**
     * Image of a mini-program code; callers append "?type=..&workerId=..&id=..".
     */
    public static final String QRCODE_URL = BASE_URL + "app/qrcode";

    private static Retrofit retrofit;
    private static WebApiService webApiService;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new TokenInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .build();
        }
        return retrofit;
    }

    public static synchronized WebApiService getWebApiService() {
        if (webApiService == null) {
            webApiService = getInstance().create(WebApiService.class);
        }
        return webApiService;
    }

    /**
     * Reads the token at the time of each request, so a login or logout takes effect at once.
     */
    static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String token = SpCache.getToken();
            Request request = chain.request();
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }
    }
}
