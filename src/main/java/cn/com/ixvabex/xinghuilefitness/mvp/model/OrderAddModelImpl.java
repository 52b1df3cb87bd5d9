/*
 * Submits an order: the caller-built parameter map goes to addOrder under a loading indicator, and
 * the outcome reaches lPresenterListener through operateSuccess or operateFailure.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderAddContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class OrderAddModelImpl extends OrderAddContract.Model {
    public OrderAddModelImpl(Activity bindingActivity) {
        super(bindingActivity);
    }

    @Override
    public void add(Map<String, Object> params) {
        showLoading();
        // params is passed as given; which keys it must hold is left to the caller and the API,
        // and nothing is checked here.
        Call<HttpResult<String>> call = RfClient.getWebApiService().addOrder(params);
        pullCall("addOrder", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int id, String response) {
                if (1 == id) {
                    // A status id of 1 forwards the server's message text as the success value;
                    // any other id forwards it as the failure.
                    lPresenterListener.operateSuccess(result.getMsg());
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int id, String message) {
                lPresenterListener.operateFailure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }
}
