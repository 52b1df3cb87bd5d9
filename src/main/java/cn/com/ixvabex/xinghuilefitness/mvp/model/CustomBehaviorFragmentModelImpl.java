/*
 * Queries three paged lists about one customer for a fragment: Behavior records filtered by an
 * action, order details filtered by remarks, and tags filtered by a group name. Each method builds
 * a call from RfClient's web API service, registers it with pullCall and enqueues a BCallBack.
 * That callback passes the list to successfulList when the server code is 1, and passes the server
 * or transport message to failure otherwise. No method shows a loading indicator, so every finish
 * callback is empty.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.entity.Behavior;
import cn.com.ixvabex.xinghuilefitness.entity.CustomTag;
import cn.com.ixvabex.xinghuilefitness.entity.OrderDetail;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomBehaviorFragmentContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * @des 客户查询具体信息
 */

public class CustomBehaviorFragmentModelImpl extends CustomBehaviorFragmentContract.Model {
    public CustomBehaviorFragmentModelImpl(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void query(int currentPage, String action, int cuid) {
        // The service takes the customer id first, then the page and the action, while this method
        // receives them as page, action, cuid; the arguments must be reordered to match whenever
        // either signature changes.
        Call<HttpResult<List<Behavior>>> call = RfClient.getWebApiService().getCustomBehaviorList(cuid, currentPage, action);
        pullCall("getCustomBehaviorList", call);
        call.enqueue(new BCallBack<List<Behavior>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<Behavior>> result, int code, List<Behavior> list) {
                // Only code 1 delivers the Behavior list; any other code sends the server's
                // message to failure.
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Behavior>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }


        });

    }

    @Override
    public void queryOrder(int currentPage, String remarks, int orderId) {
        // currentPage and remarks pass through unchanged, the next two service arguments are fixed
        // at null and -1, and orderId is passed last.
        Call<HttpResult<List<OrderDetail>>> call = RfClient.getWebApiService().getOrderDetailList(currentPage,remarks,null,-1,orderId);
        pullCall("getCustomList", call);
        call.enqueue(new BCallBack<List<OrderDetail>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<OrderDetail>> result, int code, List<OrderDetail> list) {
                // Only code 1 delivers the order details; any other code sends the server's
                // message to failure.
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<OrderDetail>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void queryTag(int currentPage, String groupName, int cuid) {
        // As in query, cuid is passed first and groupName last, so the service's argument order
        // differs from this method's parameter order.
        Call<HttpResult<List<CustomTag>>> call = RfClient.getWebApiService().getCustomTagList(cuid, currentPage, groupName);
        pullCall("getCustomTagList", call);
        call.enqueue(new BCallBack<List<CustomTag>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<CustomTag>> result, int code, List<CustomTag> list) {
                // Only code 1 delivers the CustomTag list; any other code sends the server's
                // message to failure.
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<CustomTag>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });

    }


}
