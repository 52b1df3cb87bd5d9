/*
 * Loads a filtered list of orders and runs two order actions, cancel and deliver, against the web
 * API service from RfClient. Each method builds a Retrofit call, hands it to pullCall under a tag
 * and enqueues it with a BCallBack bound to the host's activity. A result code of 1 counts as
 * success. Any other code, or a transport failure, sends a message string to the inherited
 * lPresenterListener. The two actions call showLoading before the request and dismiss in finish,
 * while the list query does neither.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.entity.Order;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderFragmentContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class OrderFragmentModelImpl extends OrderFragmentContract.Model {
    public OrderFragmentModelImpl(Fragment mActivity) {
        super(mActivity);
    }

    /**
     * Passes the caller's filter map through unchanged. List results go to successfulList and
     * errors go to failure, not to the operate callbacks used by the actions below.
     */
    @Override
    public void query(Map<String, Object> params) {
        final Call<HttpResult<List<Order>>> call = RfClient.getWebApiService().getOrderList(params);
        pullCall("getOrderList", call);
        call.enqueue(new BCallBack<List<Order>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<Order>> response, int code, List<Order> list) {
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(response.getMsg());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<List<Order>>> call, Throwable t, int initiative, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * Cancels one order by id, sent as the only map entry under the key id. Success is reported as
     * operateSuccess(1) and deliver reports 2, so one listener can tell which action finished.
     */
    @Override
    public void cancel(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        final Call<HttpResult<String>> call = RfClient.getWebApiService().cancelOrder(map);
        pullCall("cancelOrder", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> response, int code, String s) {
                if (1 == code) {
                    lPresenterListener.operateSuccess(1);
                } else {
                    lPresenterListener.operateFailure(response.getMsg());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<String>> call, Throwable t, int initiative, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                // Pairs with the showLoading call made before the request was built.
                dismiss();
            }
        });
    }

    /**
     * Unlike cancel, the request map comes from the caller as is. Success is reported as
     * operateSuccess(2).
     */
    @Override
    public void deliver(Map<String, Object> param) {
        showLoading();
        final Call<HttpResult<String>> call = RfClient.getWebApiService().deliverOrder(param);
        pullCall("deliverOrder", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> response, int code, String s) {
                if (1 == code) {
                    lPresenterListener.operateSuccess(2);
                } else {
                    lPresenterListener.operateFailure(response.getMsg());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<String>> call, Throwable t, int initiative, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }
}
