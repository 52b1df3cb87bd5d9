/*
 * Model for the article and video editing screen. It saves articles with their linked products,
 * loads one article and its share list, uploads image files to a file service, fetches a video
 * upload signature and saves video records. Retrofit calls are tagged with pullCall and enqueued,
 * and most outcomes go to the inherited lPresenterListener. The uploaded image URL and the
 * signature go instead to the separate listener field set through setPresenterListener. Result
 * code 1, or "1" for uploads, marks success.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.Article;
import cn.com.ixvabex.xinghuilefitness.entity.ArticleShare;
import cn.com.ixvabex.xinghuilefitness.entity.MyVideo;
import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.entity.UploadInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleVideoContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.utils.UploadUtil;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

import retrofit2.Call;

public class ArticleVideoModelImpl
        extends ArticleVideoContract.Model {

    /**
     * Second listener, distinct from lPresenterListener; upload and getSign deliver their results
     * here, so it must be set before either response arrives.
     */
    ArticleVideoContract.PresenterListener listener;

    public ArticleVideoModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void query(int page, String keyword, Integer shopUserId) {

    }

    @Override
    public void del(int id) {

    }

    @Override
    public void setPresenterListener(ArticleVideoContract.PresenterListener listener) {
        this.listener=listener;
    }

    @Override
    public void getShopInfo() {

    }

    @Override
    public void saveArticle(Article article) {
        // An id of 0 selects "add"; any other id selects "update".
        String operate = article.getId()==0?"add":"update";
        Map<String,Object> map = new HashMap<>();
        // The id key is included only for positive ids, so id 15 puts id=15 while id 0 leaves the
        // key out.
        if(article.getId()>0){
            map.put("id",article.getId());
        }
        map.put("typeId",article.getTypeId());
        map.put("title",article.getTitle());
        map.put("content",article.getContent());
        // Only product ids are sent, not the Product objects: parts with ids 3 and 7 become [3,
        // 7], each converted with Integer.valueOf. A null or empty parts list still puts an empty
        // list under "parts".
        List<Product> parts = article.getParts();
        List<Integer> ids = new ArrayList<>();
        if(parts!=null&&parts.size()>0){
            for (Product part:parts) {
                ids.add(Integer.valueOf(part.getId()));
            }
        }
        map.put("parts",ids);

        // The operate string and the assembled map are the whole request; the Article object
        // itself is not sent.
        Call<HttpResult<String>> call = RfClient.getWebApiService().saveArticle(operate, map);
        pullCall("saveArticle", call);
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
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void getBean(int id) {
            // Loads one article by id; the single Article is delivered through successfulList even
            // though it is not a list.
            showLoading();
            Call<HttpResult<Article>> call = RfClient.getWebApiService()
                    .getArticle(id);
            pullCall("getArticle", call);
            call.enqueue(new BCallBack<Article>(getActivity()) {
                @Override
                public void onSuccess(Headers headers, HttpResult<Article> httpResult, int code,
                                      Article body) {
                    if (1 == code) {
                        lPresenterListener.successfulList(body);
                    } else {
                        lPresenterListener.failure(httpResult.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<Article>> call, Throwable t,
                                      int resultCode, String msg) {
                    lPresenterListener.failure(msg);
                }

                @Override
                public void finish() {
                    dismiss();
                }
            });
    }

    @Override
    public void getArticleShareList(int workerCardId) {
        showLoading();
        // Fetches share records for the given worker card id, with loading shown until finish
        // dismisses it.
        Call<HttpResult<List<ArticleShare>>> call = RfClient.getWebApiService().getArticleShareList(
                workerCardId);
        pullCall("getArticleShareList", call);
        call.enqueue(new BCallBack<List<ArticleShare>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<ArticleShare>> httpResult,
                                  int code, List<ArticleShare> body) {
                if (1 == code) {
                    lPresenterListener.successfulList(body);
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<ArticleShare>>> call, Throwable t,
                                  int resultCode, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void delPinLun(int id) {

    }

    @Override
    public void upload(List<File> list) {
        // A null or empty file list does nothing: no loading is shown and no listener is called.
        if(list!=null&&list.size()>0) {
            showLoading();
            // The request uses an OkHttp Callback through UploadUtil rather than BCallBack, so
            // this handler calls dismiss itself in both onFailure and onResponse.
            UploadUtil.uploadFiles("http://cloud.example/file/u/fitness/article", list, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // Only HTTP 200 is parsed; any other status closes the response and reports a
                    // fixed error message.
                    if (200 == response.code()) {
                        // string() reads the whole body and closes it, which is why only the
                        // non-200 branch closes the response explicitly.
                        String body = response.body().string();
                        UploadInfo uploadInfo = JSONObject.parseObject(body, UploadInfo.class);
                        KLog.d("body:" + body);
                        KLog.d("uploadInfo:" + uploadInfo.toString());
                        // Success needs both the service code "1" and at least one returned file,
                        // and only the first file's URL is passed on, so a three-file upload
                        // yields one URL. Code "1" with an empty file list falls to operateFailure
                        // with the service's message.
                        if ("1".equals(uploadInfo.getCode()) && uploadInfo.getFiles().size() > 0) {
                            listener.uploadSuccessful(uploadInfo.getFiles().get(0).getUrl());
                        } else {
                            lPresenterListener.operateFailure(uploadInfo.getMsg());
                        }
                    } else {
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                    }
                    dismiss();
                }
            });


        }
    }

    @Override
    public void saveVideo(MyVideo myVideo) {
        // Sends the MyVideo object as is; no loading indicator is shown before this call, though
        // finish still calls dismiss.
        Call<HttpResult<String>> call = RfClient.getWebApiService().addMyVideo(myVideo);
        pullCall("addMyVideo", call);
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
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void getSign() {
        showLoading();
        Call<HttpResult<JSONObject>> call = RfClient.getWebApiService().getVideoUploadSign();
        pullCall("getVideoUploadSign", call);
        call.enqueue(new BCallBack<JSONObject>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<JSONObject> httpResult, int code,
                                  JSONObject body) {
                // The whole HttpResult is converted to JSON and logged before branching on the
                // code.
                KLog.d(JSONObject.toJSON(httpResult));
                if (1 == code) {
                    // Only the "signature" field of the JSON body is extracted and handed to
                    // listener; other fields are ignored.
                    listener.successSignature(body.getString("signature"));
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<JSONObject>> call, Throwable t, int resultCode,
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
