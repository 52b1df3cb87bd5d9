/*
 * Supports a DaKa screen in an Activity with three requests: loading the shop groups, querying a
 * page of DaKaCount records, and adding a DaKa entry. Every method shows a loading indicator
 * before enqueueing a call from RfClient's web API service, registers the call with pullCall, and
 * calls dismiss in finish. getShopInfo reports the group list through operateSuccess, query
 * reports its list through successfulList or failure, and add reports the server message through
 * operateSuccess or operateFailure. In each of these, a server code of 1 is the only success
 * value.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.DaKaCount;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.DaKaContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class DaKaModelImpl extends DaKaContract.Model {

    public DaKaModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void getShopInfo() {
        showLoading();
        Call<HttpResult<List<ShopInfo.GroupsBean>>> call = RfClient.getWebApiService().getGroupList();
        pullCall("getGroupList", call);
        call.enqueue(new BCallBack<List<ShopInfo.GroupsBean>>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<List<ShopInfo.GroupsBean>> result, int code, List<ShopInfo.GroupsBean> o) {
                // The full response is logged as JSON before the code check, so failed responses
                // appear in the log too.
                KLog.d(JSONObject.toJSON(result));
                if (1 == code) {
                    // The group list itself, not a message, is what operateSuccess receives here.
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
                dismiss();
            }
        });
    }

    @Override
    public void query(int currentPage, String searchKey, Integer shopId, Integer workerId, String month) {
        // Parameters are collected in a map so that optional filters can be left out. For example,
        // shopId null and workerId 7 give the keys page, pagesize, search, workerId and date, with
        // no groupId key.
        Map<String, Object> param = new HashMap<>();
        param.put("page", currentPage);
        // The page size is fixed at 1000 instead of coming from the caller.
        param.put("pagesize", 1000);
        // search is always put in, even when searchKey is null, because HashMap accepts null
        // values.
        param.put("search", searchKey);
        if (shopId != null) {
            param.put("groupId", shopId);
        }
        if (workerId != null) {
            param.put("workerId", workerId);
        }
        // date is likewise always present, even when month is null.
        param.put("date", month);
        showLoading();
        Call<HttpResult<List<DaKaCount>>> call = RfClient.getWebApiService().daKaList(param);
        // This call is registered with pullCall under the key "getWorkerList".
        pullCall("getWorkerList", call);
        call.enqueue(new BCallBack<List<DaKaCount>>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<List<DaKaCount>> result, int code, List<DaKaCount> o) {
                if (1 == code) {
                    // Only code 1 delivers the DaKaCount list; other codes send the server's
                    // message to failure.
                    lPresenterListener.successfulList(o);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<DaKaCount>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void add(Map<String, Object> param) {
        // The caller builds the whole request map; add only shows the indicator and sends the map
        // unchanged.
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().addDaKa(param);
        pullCall("addDaKa", call);
        call.enqueue(new BCallBack<String>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int code, String info) {
                if (1 == code) {
                    // On success the presenter gets the server's message text.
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


}
