/*
 * Loads worker-card images and uploads a new worker-card photo, then records the uploaded image's
 * URL for the user. getImg fetches a list of image URLs for a given size and hands it to the
 * presenter's list callback. upload posts the files to the upload host and takes the first URL the
 * host returns. It passes that URL to addImg, which submits it to the web API and, when the server
 * accepts it, writes it into the cached user info. Each Retrofit call is passed to pullCall under
 * its endpoint name before it is enqueued, and results reach the presenter only through
 * lPresenterListener.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.UploadInfo;
import cn.com.ixvabex.xinghuilefitness.entity.UserInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.SendWorkCardContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.utils.UploadUtil;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

import retrofit2.Call;

public class SendWorkCardModelImpl extends SendWorkCardContract.Model {
    public SendWorkCardModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void getImg(Integer size) {
        // No loading indicator is shown for this request, and its finish callback is empty, so
        // there is no showLoading/dismiss pair here.
        Call<HttpResult<List<String>>> ongoing = RfClient.getWebApiService().getImg(size);
        pullCall("getImg", ongoing);
        ongoing.enqueue(new BCallBack<List<String>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<String>> body, int code, List<String> msg) {
                // A body code of 1 marks success; any other code sends the server's message to
                // failure instead of delivering the list.
                if (1 == code) {
                    lPresenterListener.successfulList(msg);
                } else {
                    lPresenterListener.failure(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<String>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void upload(List<File> files) {
        // A null or empty list returns at once, with no request and no callback to the presenter.
        if (files != null && files.size() > 0) {
            UploadUtil.uploadFiles("http://cloud.uploads.example/file/u/demofit/workerCard", files, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    if (200 == response.code()) {
                        // Reading the body with string() consumes it, so the JSON is parsed
                        // straight from that one read.
                        UploadInfo uploadInfo = JSONObject.parseObject(response.body().string(), UploadInfo.class);
                        // The upload reply's code is compared as the string "1", unlike the int
                        // code of the web API. Only the first entry of the reply's files list is
                        // used: if two files go up and two URLs come back, only the first URL
                        // reaches addImg.
                        if ("1".equals(uploadInfo.getCode()) && uploadInfo.getFiles().size() > 0) {
                            UploadInfo.FilesBean filesBean = uploadInfo.getFiles().get(0);
                            addImg(filesBean.getUrl());
                        } else {
                            lPresenterListener.operateFailure(uploadInfo.getMsg());
                        }
                    } else {
                        // The body is never read on this branch, so it is closed here explicitly.
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                    }
                }
            });
        }
    }

    /**
     * Registers url as the worker-card image through addWorkImg; on the upload's success path, the
     * dismiss in this call's finish is the one that ends the loading state.
     */
    private void addImg(String url) {
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("img", url);
        Call<HttpResult<String>> addWorkImg = RfClient.getWebApiService().addWorkImg(postBody);
        pullCall("addWorkImg", addWorkImg);
        addWorkImg.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> body, int code, String msg) {
                if (1 == code) {
                    // The cached user changes only after the server accepts the image, so the
                    // local image URL and the server stay in step.
                    UserInfo userInfo = SpCache.getUserInfo();
                    userInfo.setImg(url);
                    SpCache.UpdateUserInfo(userInfo);
                    lPresenterListener.operateSuccess(body.getMsg());
                } else {
                    lPresenterListener.operateFailure(body.getMsg());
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
