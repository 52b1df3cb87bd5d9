/*
 * Fetches the list of poster image strings for a given id from the web API and passes it to the
 * inherited lPresenterListener. The request is handed to pullCall and enqueued with a BCallBack.
 * Code 1 sends the list to successfulList, and any other code or a transport failure sends a
 * message to failure.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PosterFragmentContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class PosterFragmentModelImpl extends PosterFragmentContract.Model {
    public PosterFragmentModelImpl(Fragment mActivity) {
        super(mActivity);
    }

    @Override
    public void getImg(String id) {
        // The first argument to getPosterImgList is the constant 1. No loading state is shown, and
        // finish does nothing.
        final Call<HttpResult<List<String>>> call = RfClient.getWebApiService().getPosterImgList(1,id);
        pullCall("getPosterImgList", call);
        call.enqueue(new BCallBack<List<String>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<String>> response, int code, List<String> list) {
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(response.getMsg());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<List<String>>> call, Throwable t, int initiative, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }
}
