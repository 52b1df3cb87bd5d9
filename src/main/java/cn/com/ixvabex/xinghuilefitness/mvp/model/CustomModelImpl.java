/*
 * Backs a customer list screen in an Activity with three requests: a filtered page of customers, a
 * customer move described by a caller-built map, and the list of shop groups. Each request is
 * built from RfClient's web API service, registered with pullCall and enqueued with a BCallBack
 * that reports to lPresenterListener. A server code of 1 is the only success value. The list query
 * reports through successfulList or failure and shows no indicator, while the move and the group
 * lookup show a loading indicator and dismiss it in finish.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class CustomModelImpl extends CustomContract.Model {
    public CustomModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void query(int currentPage, String searchKey, Integer searchId, Integer searchId2, Integer sort, String startDate, String endDate, Integer searchId3) {
        // All eight filters go to getCustomList in the order received; the Integer and String
        // filters are passed as given, so callers choose which filters to leave null.
        Call<HttpResult<List<Custom>>> call = RfClient.getWebApiService().getCustomList(currentPage, searchKey, searchId, searchId2, sort, startDate, endDate, searchId3);
        pullCall("getCustomList", call);
        call.enqueue(new BCallBack<List<Custom>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<Custom>> result, int code, List<Custom> customs) {
                if (1 == code) {
                    lPresenterListener.successfulList(customs);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Custom>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }
    @Override
    public void customMove(Map<String, Object> move) {
        // The move map is sent exactly as the caller built it; this method adds no keys and checks
        // none of its contents.
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().moveCustom(move);
        pullCall("moveCustom", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int code, String o) {
                // On success the presenter gets only the server's message text.
                if (1 == code) {
                    lPresenterListener.operateSuccess(result.getMsg());
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int code, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void getShopInfo() {
        showLoading();
        Call<HttpResult<List<ShopInfo.GroupsBean>>> call = RfClient.getWebApiService().getGroupList();
        pullCall("getGroupList", call);
        call.enqueue(new BCallBack<List<ShopInfo.GroupsBean>>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<List<ShopInfo.GroupsBean>> result, int code, List<ShopInfo.GroupsBean> o) {
                // The whole HttpResult is turned into JSON for the debug log before the code is
                // checked, so non-success responses are logged as well.
                KLog.d(JSONObject.toJSON(result));
                if (1 == code) {
                    // Unlike customMove, success here hands the group list itself to
                    // operateSuccess, so the presenter's handler gets a list from this call and a
                    // message string from customMove.
                    lPresenterListener.operateSuccess(o);
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<ShopInfo.GroupsBean>>> call, Throwable t, int code, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                // dismiss pairs with the showLoading call at the start of getShopInfo.
                dismiss();
            }
        });
    }
}
