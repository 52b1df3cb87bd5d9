/*
 * Fetches a list of TiXian records for a fragment-based screen by passing the caller's parameter
 * map unchanged to the getTiXianList web call. The reply goes to the inherited lPresenterListener.
 * A server code of 1 delivers the list through successfulList, while any other code or a transport
 * failure goes to failure with a message.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.entity.TiXian;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TiXianFragmentContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class TiXianFragmentModelImpl extends TiXianFragmentContract.Model {
    public TiXianFragmentModelImpl(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void query(Map<String, Object> param) {
        final Call<HttpResult<List<TiXian>>> call = RfClient.getWebApiService().getTiXianList(param);
        pullCall("getTiXianList", call);
        call.enqueue(new BCallBack<List<TiXian>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<TiXian>> result, int code, List<TiXian> list) {
                // Only code 1 counts as success; a code of 0, for example, sends result's msg to
                // failure and the list is dropped.
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<TiXian>>> call, Throwable t, int errorCode, String msg) {
                lPresenterListener.failure(msg);
            }

            // query opens no loading indicator, so there is nothing to close here.
            @Override
            public void finish() {

            }
        });
    }
}
