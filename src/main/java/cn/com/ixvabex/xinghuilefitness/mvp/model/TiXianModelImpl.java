/*
 * Submits a withdrawal request built from the caller's parameter map and reports the server's
 * message to the inherited presenter listener. showLoading opens before the request and dismiss
 * runs in finish. Code 1 sends the message to operateSuccess, and other codes or transport
 * failures send it to operateFailure.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TiXianContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class TiXianModelImpl extends TiXianContract.Model {
    public TiXianModelImpl(Activity view) {
        super(view);
    }

    @Override
    public void tixian(Map<String, Object> param) {
        showLoading();
        final Call<HttpResult<String>> call = RfClient.getWebApiService().withdraw(param);
        pullCall("withdraw", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int code, String s) {
                // Both branches forward result's msg, so the server's text reaches the listener
                // whether the withdrawal is accepted or rejected.
                if (1 == code) {
                    lPresenterListener.operateSuccess(result.getMsg());
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int errorCode, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }
}
