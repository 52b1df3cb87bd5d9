/*
 * Loads one page of order detail records filtered by customer name, staff and item, and hands the
 * list to lPresenterListener.successfulList or an error message to failure.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.OrderDetail;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderDetailContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 订单明细
 */

public class OrderDetailModelImpl extends OrderDetailContract.Model {

    public OrderDetailModelImpl(Activity bindingActivity) {
        super(bindingActivity);
    }

    @Override
    public void query(int page, String customName, Integer staffId, Integer itemId) {
        // staffId and itemId are nullable Integers passed through as given; this method always
        // sends null as the fifth argument of getOrderDetailList.
        Call<HttpResult<List<OrderDetail>>> orderDetailList = RfClient.getWebApiService().getOrderDetailList(page, customName, staffId, itemId, null);
        pullCall("getCustomList",orderDetailList);
        orderDetailList.enqueue(new BCallBack<List<OrderDetail>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<OrderDetail>> result, int id, List<OrderDetail> response) {
                // Only id 1 counts as success; any other id sends result.getMsg() to failure.
                if (1 == id) {
                    lPresenterListener.successfulList(response);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<OrderDetail>>> call, Throwable t, int id, String message) {
                lPresenterListener.failure(message);
            }

            // Left empty because no loading indicator is shown for this fetch.
            @Override
            public void finish() {

            }
        });
    }
}
