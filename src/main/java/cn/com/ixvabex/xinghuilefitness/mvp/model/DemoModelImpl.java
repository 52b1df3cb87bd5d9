/*
 * Fetches a work list for the demo screen. login shows loading, builds a DemoService call from the
 * shared Retrofit client and passes it to pullCall, then enqueues it. The result or the failure
 * message goes to lPresenterListener, and the callback's finish dismisses the loading indicator.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.api.DemoService;
import cn.com.ixvabex.xinghuilefitness.entity.Demo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.DemoContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class DemoModelImpl extends DemoContract.Model {


    public DemoModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void login(String user, String password) {
        KLog.i("model：请求网络");
        showLoading();
        Call<HttpResult<List<Demo>>> call =  RfClient.getInstance().create(DemoService.class).getWorkList();
        pullCall("getWorkList",call);
        call.enqueue(new BCallBack<List<Demo>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers,HttpResult<List<Demo>> result, int code, List<Demo> info) {
                KLog.d("onSuccess:"+ JSONObject.toJSON(result));
                lPresenterListener.successfulList(info);
            }

            @Override
            public void onFailure(Call<HttpResult<List<Demo>>> call, Throwable t, int code, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {
                KLog.d("finish");
                dismiss();
            }
        });
    }

    @Override
    public void query(String user, String password) {

    }
}
