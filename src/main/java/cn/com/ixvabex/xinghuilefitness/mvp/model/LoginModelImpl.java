/*
 * Handles sign-in with a mobile and password, or with a code through loginWx. A successful login
 * stores the token and the IM key, username and password in SpCache, then chains getUser. getUser
 * fetches the profile, caches it as a JSON string under userInfo and reports it through
 * operateSuccess. Failures at either step go to lPresenterListener.failure with the server or
 * transport message. Each call is passed to pullCall and enqueued on the shared Retrofit client.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.api.WebApiService;
import cn.com.ixvabex.xinghuilefitness.entity.LoginInfo;
import cn.com.ixvabex.xinghuilefitness.entity.UserInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.LoginContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class LoginModelImpl extends LoginContract.Model {


    public LoginModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void login(final String user, String password, String openid, String unionid) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", user);
        map.put("password", password);
        map.put("openid", openid);
        map.put("unionid", unionid);
        Call<HttpResult<LoginInfo>> call = RfClient.getInstance().create(WebApiService.class).login(map);
        pullCall("getWorkList", call);
        call.enqueue(new BCallBack<LoginInfo>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<LoginInfo> result, int code, LoginInfo info) {
                KLog.d("onSuccess:" + code);
                if (1 == code) {
                    // Session values are written first and getUser is called last. Only this path
                    // also stores the entered mobile under username.
                    SpCache.getInstance().put("token", info.getToken());
                    SpCache.getInstance().put("appkey_im", info.getAppkey());
                    SpCache.getInstance().put("username_im", info.getUsername());
                    SpCache.getInstance().put("password_im", info.getPassword());
                    SpCache.getInstance().put("username", user);
                    getUser();
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<LoginInfo>> call, Throwable t, int code, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void loginWx(String code) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        Call<HttpResult<LoginInfo>> call = RfClient.getInstance().create(WebApiService.class).loginWx(map);
        pullCall("loginWx", call);
        call.enqueue(new BCallBack<LoginInfo>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<LoginInfo> result, int state, LoginInfo info) {
                KLog.d("onSuccess:" + state);
                // State 1 stores the same session values as login, except username, then loads the
                // user.
                if (1 == state) {
                    SpCache.getInstance().put("token", info.getToken());
                    SpCache.getInstance().put("appkey_im", info.getAppkey());
                    SpCache.getInstance().put("username_im", info.getUsername());
                    SpCache.getInstance().put("password_im", info.getPassword());
                    getUser();
                } else if (2 == state) {
                    // State 2 passes the whole HttpResult, message included, through
                    // successfulList instead of logging in; any other state is a failure.
                    lPresenterListener.successfulList(result);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<LoginInfo>> call, Throwable t, int code, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void getUser() {
        Call<HttpResult<UserInfo>> call = RfClient.getWebApiService().getUser();
        pullCall("getUser", call);
        call.enqueue(new BCallBack<UserInfo>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<UserInfo> result, int code, UserInfo info) {
                // A null profile is handled like a failure code, so nothing is written to the
                // cache. For example, code 1 with null info still reports result's message.
                if (1 != code || info == null) {
                    lPresenterListener.failure(result.getMsg());
                    return;
                }
                // The profile is stored as a JSON string under userInfo before the presenter is
                // told of success.
                SpCache.getInstance().put("userInfo", JSONObject.toJSONString(info));
                lPresenterListener.operateSuccess(info);
            }

            @Override
            public void onFailure(Call<HttpResult<UserInfo>> call, Throwable t, int code, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }
}
