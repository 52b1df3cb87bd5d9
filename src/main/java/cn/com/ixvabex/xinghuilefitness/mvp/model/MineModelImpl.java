/*
 * Runs the account actions of an Activity screen: logout, logoutWx, password reset, shop info and
 * withdrawal. Each builds a Retrofit call from RfClient's web API service, tags it with pullCall,
 * shows a loading indicator and closes it in the BCallBack's finish. All results go to the
 * inherited lPresenterListener; because the actions share operateSuccess, each passes its own
 * integer code so the presenter can tell which action succeeded.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.LoginInfo;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MineContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.MD5;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class MineModelImpl extends MineContract.Model {

    public MineModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void logout() {
        showLoading();

        Call<HttpResult<LoginInfo>> call = RfClient.getWebApiService().logout();
        pullCall("logout", call);

        call.enqueue(new BCallBack<LoginInfo>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<LoginInfo> result, int errno, LoginInfo data) {
                if (1 == errno) {
                    // 105 marks a logout success; on the same callback logoutWx uses 106, resetPwd
                    // 102 and tixian 107.
                    lPresenterListener.operateSuccess(105);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<LoginInfo>> call, Throwable t, int errno, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                MineModelImpl.this.dismiss();
            }

        });
    }

    @Override
    public void logoutWx() {
        showLoading();

        Call<HttpResult<LoginInfo>> call = RfClient.getWebApiService().logoutwx();
        pullCall("logoutwx", call);

        call.enqueue(new BCallBack<LoginInfo>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<LoginInfo> result, int errno, LoginInfo data) {
                if (1 == errno) {
                    lPresenterListener.operateSuccess(106);

                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<LoginInfo>> call, Throwable t, int errno, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                MineModelImpl.this.dismiss();
            }

        });
    }

    @Override
    public void resetPwd(String newPwd) {
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("password", MD5.MD5Encode(newPwd));

        showLoading();

        Call<HttpResult<String>> call = RfClient.getWebApiService().resetPwd(headMap);
        pullCall("resetPwd", call);

        call.enqueue(new BCallBack<String>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int errno, String data) {
                if (1 == errno) {
                    lPresenterListener.operateSuccess(102);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int errno, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                MineModelImpl.this.dismiss();
            }

        });
    }

    @Override
    public void getShopInfo() {

        showLoading();

        Call<HttpResult<ShopInfo>> call = RfClient.getWebApiService().getShopInfo();
        pullCall("getShopInfo", call);

        call.enqueue(new BCallBack<ShopInfo>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<ShopInfo> result, int errno, ShopInfo data) {
                KLog.d(JSONObject.toJSON(result));

                if (1 == errno) {
                    lPresenterListener.successfulList(data);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }

            }

            @Override
            public void onFailure(Call<HttpResult<ShopInfo>> call, Throwable t, int errno, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                MineModelImpl.this.dismiss();
            }

        });
    }

    @Override
    public void tixian(Map<String, Object> headMap) {
        showLoading();

        Call<HttpResult<String>> call = RfClient.getWebApiService().withdraw(headMap);
        pullCall("withdraw", call);

        call.enqueue(new BCallBack<String>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int errno, String data) {
                if (1 == errno) {
                    lPresenterListener.operateSuccess(107);
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int errno, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                MineModelImpl.this.dismiss();
            }

        });
    }
}
