/*
 * Loads and saves a WebInfo record, uploads images and fetches a video upload signature, each
 * through an asynchronous request whose result goes to one of two listeners. Plain outcomes go to
 * the inherited lPresenterListener, while upload URLs and signatures go to the WebContract
 * listener stored by setPresenterListener, which must be set before upload or getSign replies
 * arrive. save, getSign and a non-empty upload open a loading indicator with showLoading and close
 * it with dismiss once the reply is handled. A server code of 1 means success throughout.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.UploadInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WebInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WebContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.utils.UploadUtil;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

import retrofit2.Call;

public class WebModelImpl extends WebContract.Model {
    /**
     * Kept apart from the inherited lPresenterListener; it receives the uploaded image URL and the
     * signature, and stays null until setPresenterListener is called.
     */
    WebContract.PresenterListener listener;

    public WebModelImpl(Activity view) {
        super(view);
    }

    @Override
    public void setPresenterListener(WebContract.PresenterListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches without a loading indicator, which is why finish is empty; on code 1 the single
     * WebInfo goes to successfulList.
     */
    @Override
    public void query() {
        final Call<HttpResult<WebInfo>> call = RfClient.getWebApiService().getWeb();
        pullCall("getWeb", call);
        call.enqueue(new BCallBack<WebInfo>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<WebInfo> result, int code, WebInfo s) {
                if (1 == code) {
                    lPresenterListener.successfulList(s);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<WebInfo>> call, Throwable t, int errorCode, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void save(WebInfo info) {
        showLoading();
        final Call<HttpResult<String>> call = RfClient.getWebApiService().saveWeb(info);
        pullCall("saveWeb", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int code, String s) {
                if (1 == code) {
                    lPresenterListener.operateSuccess(result.getMsg());
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int errorCode, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    /**
     * Does nothing for a null or empty list. Otherwise every file goes up in one request and only
     * the URL of the first returned file is reported, so a reply listing three files still yields
     * just the first one's URL.
     */
    @Override
    public void upload(List<File> list) {
        if (list != null && list.size() > 0) {
            showLoading();
            UploadUtil.uploadFiles("http://files.example/file/u/shop/product", list, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // Success needs HTTP 200, an UploadInfo code equal to the string "1", and at
                    // least one returned file; failing any of these reports an error through
                    // operateFailure instead.
                    if (200 == response.code()) {
                        String body = response.body().string();

                        UploadInfo info = JSONObject.parseObject(body, UploadInfo.class);
                        KLog.d("body:" + body);
                        if ("1".equals(info.getCode()) && info.getFiles().size() > 0) {
                            listener.uploadSuccessful(info.getFiles().get(0).getUrl());
                        } else {
                            lPresenterListener.operateFailure(info.getMsg());
                        }
                    } else {
                        // The body is not read on this path, so the response is closed here; on
                        // the 200 path string() reads the body and closes it.
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                    }
                    // Runs after both branches, closing the indicator opened before the upload.
                    dismiss();
                }
            });
        }

    }

    @Override
    public void getSign() {
        showLoading();
        final Call<HttpResult<JSONObject>> call = RfClient.getWebApiService().getVideoUploadSign();
        pullCall("getVideoUploadSign", call);
        call.enqueue(new BCallBack<JSONObject>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<JSONObject> result, int code, JSONObject s) {
                KLog.d(JSONObject.toJSON(result));
                if (1 == code) {
                    // The signature is read from the "signature" key of the returned JSON object
                    // and handed to the WebContract listener, not the inherited one.
                    listener.successSignature(s.getString("signature"));
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<JSONObject>> call, Throwable t, int errorCode, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });

    }
}
