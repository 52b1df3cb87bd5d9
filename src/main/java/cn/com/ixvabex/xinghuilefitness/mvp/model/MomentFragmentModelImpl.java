/*
 * Talks to the web API for a moments screen hosted in a Fragment. It loads paged lists of videos,
 * articles and moments, gets a video upload signature and saves a video record. It also deletes
 * moments, articles, article videos and moment comments. Every method follows one pattern: build a
 * Retrofit Call from RfClient.getWebApiService(), hand it to pullCall under a key, then enqueue it
 * with a BCallBack built from getActivity(). List fetches report through successfulList or failure
 * and show no loading indicator; sign, save and delete calls dismiss the indicator in finish().
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.entity.Article;
import cn.com.ixvabex.xinghuilefitness.entity.Moment;
import cn.com.ixvabex.xinghuilefitness.entity.MyVideo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentFragmentContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 动态页面M层实现类
 */

public class MomentFragmentModelImpl extends MomentFragmentContract.Model {


    /**
     * Only forwards the hosting Fragment to the base Model; this class keeps no state of its own.
     */
    public MomentFragmentModelImpl(Fragment bindingFragment) {
        super(bindingFragment);
    }

    @Override
    public void getVideo(int page) {
        // page is passed to getMyVideo unchanged; this class does no paging of its own.
        Call<HttpResult<List<MyVideo>>> myVideo = RfClient.getWebApiService().getMyVideo(page);
        // The call goes to pullCall under the key "getMyVideo" before it is enqueued; every other
        // method here keeps the same order with its own key.
        pullCall("getMyVideo", myVideo);
        myVideo.enqueue(new BCallBack<List<MyVideo>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<MyVideo>> result, int id, List<MyVideo> response) {
                // BCallBack delivers the server status as id; only 1 counts as success, so for
                // example id 0 sends result.getMsg() to failure instead of the list.
                if (1 == id) {
                    lPresenterListener.successfulList(response);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<MyVideo>>> call, Throwable t, int id, String message) {
                // Request or parsing errors land here, and the message BCallBack prepared goes to
                // the same failure(String) used for a non-1 status.
                lPresenterListener.failure(message);
            }

            // Left empty because this list fetch never calls showLoading.
            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void getArticle(int page, Integer topic) {
        // topic is a nullable Integer and is passed to getArticleList exactly as given, null
        // included.
        Call<HttpResult<List<Article>>> articleList = RfClient.getWebApiService().getArticleList(page, topic);
        pullCall("getArticleList", articleList);
        articleList.enqueue(new BCallBack<List<Article>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<Article>> result, int id, List<Article> response) {
                if (1 == id) {
                    lPresenterListener.successfulList(response);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Article>>> call, Throwable t, int id, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * 获取签名
     */
    @Override
    public void getSign() {
        // The loading indicator goes up before the call is built; finish() below takes it down.
        showLoading();
        Call<HttpResult<JSONObject>> videoUploadSign = RfClient.getWebApiService().getVideoUploadSign();
        pullCall("getVideoUploadSign",videoUploadSign);
        videoUploadSign.enqueue(new BCallBack<JSONObject>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<JSONObject> result, int id, JSONObject response) {
                // The whole HttpResult is logged as JSON before the status check, so rejected
                // responses are logged too.
                KLog.d(JSONObject.toJSON(result));
                if (1 == id) {
                    // Only the "signature" string reaches operateSuccess and the rest of the
                    // returned object is dropped; with fastjson a missing key yields null here.
                    lPresenterListener.operateSuccess(response.getString("signature"));
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<JSONObject>> call, Throwable t, int id, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    /**
     * 保存视频到服务器
     * @param video
     */
    @Override
    public void saveVideo(MyVideo video) {
        // The MyVideo object is handed whole to addMyVideo.
        Call<HttpResult<String>> call = RfClient.getWebApiService().addMyVideo(video);
        pullCall("addMyVideo",call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int id, String response) {
                if (1 == id) {
                    // On success the presenter receives the server's message text, not the
                    // response data.
                    lPresenterListener.operateSuccess(result.getMsg());
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int id, String message) {
                lPresenterListener.operateFailure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void query(int page, String keyword, Integer types) {
        // keyword and the nullable types filter pass through unchanged to getMomentList; no
        // loading indicator is shown for this list.
        Call<HttpResult<List<Moment>>> momentList = RfClient.getWebApiService().getMomentList(page, keyword, types);
        pullCall("getMomentList",momentList);
        momentList.enqueue(new BCallBack<List<Moment>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<Moment>> result, int id, List<Moment> response) {
                if (1 == id) {
                    lPresenterListener.successfulList(response);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Moment>>> call, Throwable t, int id, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void del(int id) {
        // The id is wrapped in a one-entry map, so del(42) sends {"id": 42} to delMoment.
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        Call<HttpResult<String>> call = RfClient.getWebApiService().delMoment(params);
        pullCall("delMoment", call);
        // showLoading runs after the call is built and registered but before enqueue, so the
        // indicator is up before any callback can run.
        showLoading();
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int id, String response) {
                if (1 == id) {
                    // Success reports the fixed integer 11 rather than a message; delPinLun
                    // reports 12 through the same method.
                    lPresenterListener.operateSuccess(11);
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int id, String message) {
                lPresenterListener.operateFailure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void delArticle(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        Call<HttpResult<String>> call = RfClient.getWebApiService().delArticle(params);
        pullCall("delArticle", call);
        showLoading();
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int id, String response) {
                if (1 == id) {
                    // Unlike del, success forwards the response data string returned by the
                    // server.
                    lPresenterListener.operateSuccess(response);
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int id, String message) {
                lPresenterListener.operateFailure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void delArticleVideo(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        Call<HttpResult<String>> call = RfClient.getWebApiService().delArticleVideo(params);
        pullCall("delArticleVideo", call);
        showLoading();
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int id, String response) {
                if (1 == id) {
                    // Same shape as delArticle but against delArticleVideo; success also forwards
                    // the response string.
                    lPresenterListener.operateSuccess(response);
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int id, String message) {
                lPresenterListener.operateFailure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void delPinLun(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        // Deletes a moment comment using the same {"id": id} map as del.
        Call<HttpResult<String>> call = RfClient.getWebApiService().delMomentComment(params);
        pullCall("delMomentComment", call);
        showLoading();
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int id, String response) {
                if (1 == id) {
                    // Reports the fixed code 12, distinct from the 11 that del uses.
                    lPresenterListener.operateSuccess(12);
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int id, String message) {
                lPresenterListener.operateFailure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }
}
