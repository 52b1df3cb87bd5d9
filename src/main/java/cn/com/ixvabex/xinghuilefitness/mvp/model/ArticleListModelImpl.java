/*
 * Model for the article-list screen. It fetches article types, loads a worker card by shop user
 * id, and updates that card's description, each through an asynchronous call on the web API
 * service. Each call is handed to pullCall under a tag and then enqueued. Results go to
 * lPresenterListener: a result code of 1 counts as success, and any other code forwards the
 * server's message through failure.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.ArticleType;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleListContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class ArticleListModelImpl
        extends ArticleListContract.Model {

    public ArticleListModelImpl(Activity activity) {
        super(activity);
    }
    /**
     * Loads the type list without calling showLoading, which is why finish below is left empty
     * instead of calling dismiss.
     */
    @Override
    public void queryType() {
        Call<HttpResult<List<ArticleType>>> call = RfClient.getWebApiService().getArticleTypeList();
        pullCall("getArticleTypeList", call);
        call.enqueue(new BCallBack<List<ArticleType>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<ArticleType>> httpResult, int code,
                                  List<ArticleType> body) {
                if (1 == code) {
                    // The list is forwarded to successfulList exactly as the callback received it.
                    lPresenterListener.successfulList(body);
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<ArticleType>>> call, Throwable t,
                                  int resultCode, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }


    @Override
    public void getWorkerCard(int shopUserId) {
        // Shows the loading indicator first; the matching dismiss is in finish, so the two stay
        // paired for this request.
        showLoading();
        Call<HttpResult<WorkerCard>> call = RfClient.getWebApiService().getWorkerCard(shopUserId);
        pullCall("getWorkerCard", call);
        call.enqueue(new BCallBack<WorkerCard>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<WorkerCard> httpResult, int code,
                                  WorkerCard body) {
                if (1 == code) {
                    // The fetched WorkerCard object itself goes to operateSuccess, not the server
                    // message.
                    lPresenterListener.operateSuccess(body);
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<WorkerCard>> call, Throwable t, int resultCode,
                                  String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void updateDes(String des) {
        showLoading();
        // Sends the new description as a one-entry map keyed "des" with no card id, so des "Coach"
        // yields {des=Coach}.
        Map<String, Object> map = new HashMap<>();
        map.put("des",des);
        Call<HttpResult<String>> call = RfClient.getWebApiService().updateWorkerCardDes(map);
        pullCall("getWorkerCard", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> httpResult, int code,
                                  String body) {
                if (1 == code) {
                    // On code 1 the response body string goes to operateSuccess; a failing code
                    // routes to failure rather than operateFailure.
                    lPresenterListener.operateSuccess(body);
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int resultCode,
                                  String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }
}
