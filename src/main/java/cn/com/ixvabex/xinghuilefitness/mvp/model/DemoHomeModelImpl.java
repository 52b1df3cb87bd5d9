/*
 * Fetches a list of Demo items for a home fragment and logs each step. The call comes from a
 * DemoService created on RfClient's instance and is registered with pullCall. Its list goes to
 * successfulList, or a failure message goes to failure. The loading indicator shown before the
 * request is dismissed in finish.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.api.DemoService;
import cn.com.ixvabex.xinghuilefitness.entity.Demo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.DemoHomeContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * @des 首页model获取网络数据
 */

public class DemoHomeModelImpl extends DemoHomeContract.Model {
    public DemoHomeModelImpl(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void query() {

        KLog.i("model：请求网络");
        showLoading();

        // This service is created from RfClient.getInstance() directly, not obtained through
        // getWebApiService().
        Call<HttpResult<List<Demo>>> call = RfClient.getInstance().create(DemoService.class).getWorkList();
        pullCall("getWorkList", call);
        call.enqueue(new BCallBack<List<Demo>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<Demo>> result, int code, List<Demo> list) {
                KLog.d("onSuccess:" + JSONObject.toJSON(result));
                // The list is forwarded without checking the result code, so any response that
                // BCallBack passes to onSuccess reaches successfulList.
                lPresenterListener.successfulList(list);
            }
            @Override
            public void onFailure(Call<HttpResult<List<Demo>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                KLog.d("finish");
                // dismiss pairs with the showLoading call made before the request was enqueued.
                dismiss();
            }
        });
    }
}
