/*
 * Fetches the poster type list from the web API and hands it to the presenter listener inherited
 * from the contract model. queryType builds a Retrofit call for getPosterTypeList with the
 * argument 1, registers it through pullCall under a string tag, then enqueues it. No loading
 * dialog is shown, so finish is left empty.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PosterListContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * <p>
 * 功能描述：海报列表异步处理
 */
public class PosterListModelImpl extends PosterListContract.Model {

    public PosterListModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void queryType() {
        Call<HttpResult<List<String>>> call = RfClient.getWebApiService().getPosterTypeList(1);
        pullCall("getPosterTypeList", call);
        call.enqueue(new BCallBack<List<String>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<String>> httpResult, int code, List<String> content) {
                // A code of 1 counts as success and the list goes to successfulList; any other
                // code, such as 0, sends the server's message to failure instead.
                if (1 == code) {
                    lPresenterListener.successfulList(content);
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<String>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }
}
