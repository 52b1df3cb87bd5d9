/*
 * Model for managing article types: it lists them, saves one as an add or update, and deletes one
 * by id. Each request goes through pullCall with a tag and is enqueued on the web API service, and
 * replies reach lPresenterListener. Saving and deleting show a loading indicator that finish
 * dismisses, while the list query shows none. Result code 1 is success, and for save and delete
 * the server's message, not the body, is reported either way.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.entity.ArticleType;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleTypeContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class ArticleTypeModelImpl
        extends ArticleTypeContract.Model {


    public ArticleTypeModelImpl(Activity activity) {
        super(activity);
    }
    /**
     * Requests the same getArticleTypeList endpoint as the list screen's type query; lists go to
     * successfulList and errors to failure.
     */
    @Override
    public void query() {
        Call<HttpResult<List<ArticleType>>> call = RfClient.getWebApiService().getArticleTypeList();
        pullCall("getArticleTypeList", call);
        call.enqueue(new BCallBack<List<ArticleType>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<ArticleType>> httpResult, int code,
                                  List<ArticleType> body) {
                if (1 == code) {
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

            // Empty because query never calls showLoading.
            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void save(ArticleType articleType) {
        showLoading();
        // A null or empty id marks the type as new, so an ArticleType with no id sends "add" and
        // one with id "12" sends "update".
        String operate = TextUtils.isEmpty(articleType.getId())?"add":"update";
        // The whole ArticleType object is sent along with the operate string; both operations use
        // the same addArticleType call.
        Call<HttpResult<String>> call = RfClient.getWebApiService().addArticleType(operate,
                articleType);
        pullCall("addArticleType", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> httpResult, int code,
                                  String body) {
                if (1 == code) {
                    // The success path reports httpResult's message rather than body, so the view
                    // shows the server's text.
                    lPresenterListener.operateSuccess(httpResult.getMsg());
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
    public void del(int id) {
        // The id is wrapped in a map under key "id", so del(7) sends {id=7}.
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().delArticleType(params);
        pullCall("delArticleType", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> httpResult, int code,
                                  String body) {
                if (1 == code) {
                    lPresenterListener.operateSuccess(httpResult.getMsg());
                } else {
                    lPresenterListener.operateFailure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int resultCode,
                                  String msg) {
                // Network-level failures go to operateFailure, the same callback as a rejected
                // delete, so the view cannot tell them apart by method alone.
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }
}
