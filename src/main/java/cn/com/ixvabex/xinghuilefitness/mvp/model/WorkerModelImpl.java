/*
 * Queries worker lists with many optional filters and loads the shop's group list, passing each
 * reply to the inherited presenter listener. Both list queries treat server code 1 as success and
 * hand the list to successfulList, with any other code or a transport failure sent to failure,
 * while the group request reports through operateSuccess and operateFailure instead. query runs
 * without a loading indicator, whereas getShopInfo and queryTagDetailTotal pair showLoading with
 * dismiss in finish.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class WorkerModelImpl extends WorkerContract.Model {
    public WorkerModelImpl(Activity view) {
        super(view);
    }


    /**
     * Forwards all eight filters unchanged to getWorkerList; the boxed Integer filters may be
     * null, and toTimeStr is sent as the caller's string without parsing.
     */
    @Override
    public void query(int page, String search, Integer groupId, Integer level, Integer ageMin, Integer ageMax, String toTimeStr, Integer tag) {
        final Call<HttpResult<List<WorkerCount>>> call = RfClient.getWebApiService().getWorkerList(page, search, groupId, level, ageMin, ageMax, toTimeStr, tag);
        pullCall("getWorkerList", call);
        call.enqueue(new BCallBack<List<WorkerCount>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<WorkerCount>> result, int code, List<WorkerCount> list) {
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<WorkerCount>>> call, Throwable t, int errorCode, String msg) {
                lPresenterListener.failure(msg);
            }

            // Empty because query opened no loading indicator.
            @Override
            public void finish() {

            }
        });
    }

    /**
     * Requests the group list through getGroupList and yields a List of ShopInfo.GroupsBean rather
     * than a whole ShopInfo.
     */
    @Override
    public void getShopInfo() {
        showLoading();
        final Call<HttpResult<List<ShopInfo.GroupsBean>>> call = RfClient.getWebApiService().getGroupList();
        pullCall("getGroupList", call);
        call.enqueue(new BCallBack<List<ShopInfo.GroupsBean>>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<List<ShopInfo.GroupsBean>> result, int code, List<ShopInfo.GroupsBean> s) {
                KLog.d(JSONObject.toJSON(result));
                if (1 == code) {
                    // The group list travels through operateSuccess rather than successfulList, so
                    // the receiver gets it on the same callback used for completed operations.
                    lPresenterListener.operateSuccess(s);
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<ShopInfo.GroupsBean>>> call, Throwable t, int errorCode, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    /**
     * Takes the same filters as query except toTimeStr and sends them to getCustomTagTotalDetail;
     * unlike query it shows a loading indicator, closed in finish.
     */
    @Override
    public void queryTagDetailTotal(int page, String search, Integer groupId, Integer level, Integer ageMin, Integer ageMax, Integer tag) {
        showLoading();
        final Call<HttpResult<List<WorkerCount>>> call = RfClient.getWebApiService().getCustomTagTotalDetail(page, search, groupId, level, ageMin, ageMax, tag);
        pullCall("getCustomTagTotalDetail", call);
        call.enqueue(new BCallBack<List<WorkerCount>>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<List<WorkerCount>> result, int code, List<WorkerCount> list) {
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<WorkerCount>>> call, Throwable t, int errorCode, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }
}
