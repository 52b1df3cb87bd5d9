/*
 * Turns the presenter's red-packet requests into Retrofit calls on the shared web API service and
 * reports back through lPresenterListener. Each method builds a call, passes it to pullCall with a
 * name and enqueues it. On success, code 1 counts as success and any other code as a server
 * failure carrying result's message; transport failures carry the callback's message. Create and
 * detail requests show a loading indicator and dismiss it in finish. The two list queries show
 * none, so their finish is empty. Create results go to operateSuccess or operateFailure, and reads
 * go to successfulList or failure.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.RedPDetail;
import cn.com.ixvabex.xinghuilefitness.entity.RedPList;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.HongBaoContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class HongBaoModelImpl extends HongBaoContract.Model {


    public HongBaoModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void add(Map<String, Object> map) {
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().addRedP(map);
        pullCall("addRedP", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int code,String data) {
                // Code 1 means the server accepted the request; for example, code 0 sends result's
                // message to operateFailure instead.
                if (1 == code) {
                    lPresenterListener.operateSuccess(result.getMsg());
                }else{
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int code, String message) {
                lPresenterListener.operateFailure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void query(int page,String search) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("search", search);
        Call<HttpResult<List<RedPList>>> call = RfClient.getWebApiService().getRedPList(page, search);
        pullCall("getRedPList", call);
        call.enqueue(new BCallBack<List<RedPList>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<RedPList>> result, int code, List<RedPList> info) {
                if (1 == code) {
                    lPresenterListener.successfulList(info);
                }else{
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<RedPList>>> call, Throwable t, int code, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {

            }
        });

    }

    @Override
    public void queryCount(int page,String search) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("search", search);
        Call<HttpResult<List<RedPList>>> call = RfClient.getWebApiService().getRedPCountList(page, search);
        pullCall("getRedPCountList", call);
        call.enqueue(new BCallBack<List<RedPList>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<RedPList>> result, int code, List<RedPList> info) {
                if (1 == code) {
                    lPresenterListener.successfulList(info);
                }else{
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<RedPList>>> call, Throwable t, int code, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void getRedP(int id) {
        showLoading();
        Call<HttpResult<RedPDetail>> call = RfClient.getWebApiService().getRedP(id);
        pullCall("getRedPList", call);
        call.enqueue(new BCallBack<RedPDetail>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<RedPDetail> result, int code, RedPDetail info) {
                if (1 == code) {
                    lPresenterListener.successfulList(info);
                }else{
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<RedPDetail>> call, Throwable t, int code, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });

    }

    @Override
    public void getShopInfo() {


    }
}
