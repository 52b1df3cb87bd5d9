/*
 * Issues shop-info and logout requests on behalf of a Fragment, building each Retrofit call from
 * RfClient's web API service, tagging it with pullCall and enqueuing it with a BCallBack bound to
 * the fragment's activity. Each method opens a loading indicator first and closes it in finish.
 * Shop info and every error go to the inherited lPresenterListener, while the two logout successes
 * are reported through the listener field, which setPresenterListener must fill before a logout
 * reply arrives.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.entity.LoginInfo;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MineFragmentContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Headers;

import retrofit2.Call;

public class MineFragmentModelImpl extends MineFragmentContract.Model {

    /**
     * Holds the presenter that receives logoutSuc and logoutWxSuc; it stays null until
     * setPresenterListener runs.
     */
    MineFragmentContract.PresenterListener listener;

    public MineFragmentModelImpl(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void setPresenterListener(MineFragmentContract.PresenterListener listener) {
        this.listener = listener;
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
                MineFragmentModelImpl.this.dismiss();
            }

        });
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
                    listener.logoutSuc();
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
                MineFragmentModelImpl.this.dismiss();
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
                    listener.logoutWxSuc();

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
                MineFragmentModelImpl.this.dismiss();
            }

        });
    }


}
