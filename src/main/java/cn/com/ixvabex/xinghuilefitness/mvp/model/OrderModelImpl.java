/*
 * Fetches the group list and a single order's detail from the web API for an activity, each behind
 * a showLoading call. Each request is handed to pullCall and enqueued with a BCallBack, and its
 * full response is logged as JSON through fastjson before the code is checked. Code 1 sends the
 * payload to operateSuccess. Other codes and transport failures send a message to operateFailure,
 * and finish calls dismiss.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.Order;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class OrderModelImpl extends OrderContract.Model {
    public OrderModelImpl(Activity mActivity) {
        super(mActivity);
    }

    /**
     * The data requested is the group list from getGroupList, delivered to the listener as
     * ShopInfo.GroupsBean items.
     */
    @Override
    public void getShopInfo() {
        showLoading();
        final Call<HttpResult<List<ShopInfo.GroupsBean>>> call = RfClient.getWebApiService().getGroupList();
        pullCall("getGroupList", call);
        call.enqueue(new BCallBack<List<ShopInfo.GroupsBean>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<ShopInfo.GroupsBean>> response, int code, List<ShopInfo.GroupsBean> list) {
                // Logs the whole HttpResult before branching, so responses with a failing code are
                // logged too.
                KLog.d(JSONObject.toJSON(response));
                if (1 == code) {
                    lPresenterListener.operateSuccess(list);
                } else {
                    lPresenterListener.operateFailure(response.getMsg());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<List<ShopInfo.GroupsBean>>> call, Throwable t, int initiative, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    /**
     * The id goes to getOrder as a plain argument rather than in a map. The Order returned reaches
     * the same operateSuccess callback that receives the group list.
     */
    @Override
    public void getDetail(int id) {
        showLoading();
        final Call<HttpResult<Order>> call = RfClient.getWebApiService().getOrder(id);
        pullCall("getOrder", call);
        call.enqueue(new BCallBack<Order>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<Order> response, int code, Order order) {
                KLog.d(JSONObject.toJSON(response));
                if (1 == code) {
                    lPresenterListener.operateSuccess(order);
                } else {
                    lPresenterListener.operateFailure(response.getMsg());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<Order>> call, Throwable t, int initiative, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }
}
