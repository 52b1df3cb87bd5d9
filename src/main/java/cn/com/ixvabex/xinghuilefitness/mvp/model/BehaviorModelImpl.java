/*
 * Model behind the customer behaviour and push list screens. It pages through a shop user's
 * behaviour records, loads push list entries, and saves push settings or remarks from caller-built
 * maps. Each request is tagged with pullCall and enqueued on the web API service, with results
 * reaching lPresenterListener, and code 1 counts as success. The two queries show no loading
 * indicator and have empty finish methods, while the two saves show loading and dismiss it in
 * finish.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.Behavior;
import cn.com.ixvabex.xinghuilefitness.entity.PushList;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.BehaviorContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class BehaviorModelImpl
        extends BehaviorContract.Model {


    public BehaviorModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void query(int page, String keyword, int shopUserId) {
        // Arguments reach getCustomBehaviorList in the order shopUserId, page, keyword, not the
        // order this method declares them; keyword is forwarded as given.
        Call<HttpResult<List<Behavior>>> call = RfClient.getWebApiService()
                .getCustomBehaviorList(shopUserId,page,keyword);
        pullCall("getCustomBehaviorList", call);
        call.enqueue(new BCallBack<List<Behavior>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<Behavior>> httpResult, int code,
                                  List<Behavior> body) {
                if (1 == code) {
                    // The page of records is forwarded as received; page numbering is left
                    // entirely to the caller.
                    lPresenterListener.successfulList(body);
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Behavior>>> call, Throwable t,
                                  int resultCode, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }
    @Override
    public void queryPushList() {
        // No parameters are sent; the request carries nothing from this model.
        Call<HttpResult<List<PushList>>> call = RfClient.getWebApiService()
                .pushList();
        pullCall("pushList", call);
        call.enqueue(new BCallBack<List<PushList>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<PushList>> httpResult, int code,
                                  List<PushList> body) {
                if (1 == code) {
                    lPresenterListener.successfulList(body);
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<PushList>>> call, Throwable t,
                                  int resultCode, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }


    @Override
    public void save(Map<String, Object> map) {
        showLoading();
        // The map is forwarded unchanged to savePushList, so the caller chooses every key.
        Call<HttpResult<String>> call = RfClient.getWebApiService().savePushList(map);
        pullCall("savePushList", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> httpResult, int code,
                                  String body) {
                if (1 == code) {
                    // Unlike the article-type saves, success passes the response body to
                    // operateSuccess rather than the server message.
                    lPresenterListener.operateSuccess(body);
                } else {
                    lPresenterListener.operateFailure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int resultCode,
                                  String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void saveRemark(Map<String, Object> map) {
        showLoading();
        // Same flow as save but against saveRemark; the caller's map is again sent as is.
        Call<HttpResult<String>> call = RfClient.getWebApiService().saveRemark(map);
        pullCall("saveRemark", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> httpResult, int code,
                                  String body) {
                if (1 == code) {
                    lPresenterListener.operateSuccess(body);
                } else {
                    lPresenterListener.operateFailure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int resultCode,
                                  String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }
}
