/*
 * Talks to the web API to create, update, list and delete moments from an Activity, and to fetch
 * shop group lists and a video upload signature. save is the involved path: with no files it posts
 * the Moment directly. Otherwise it uploads the files with UploadUtil, copies each returned URL
 * into the Moment (one video or up to nine image slots), then posts it through addEntity. Other
 * calls follow the pattern of pullCall, then enqueue with BCallBack, where id 1 means success.
 * Results go to lPresenterListener, except a successful signature, which goes to the separate
 * listener field.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.Moment;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.UploadInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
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

public class MomentModelImpl extends MomentContract.Model {
    /**
     * Kept apart from lPresenterListener and read only on getSign's success path, so
     * setPresenterListener must be called before a signature arrives.
     */
    MomentContract.PresenterListener listener;

    public MomentModelImpl(Activity bindingActivity) {
        super(bindingActivity);
    }

    @Override
    public void setPresenterListener(MomentContract.PresenterListener presenterListener) {
        this.listener = presenterListener;
    }

    @Override
    public void query(int page, String keyword, Integer types) {
        // Loads one page of moments filtered by keyword and types, with no loading indicator.
        Call<HttpResult<List<Moment>>> momentList = RfClient.getWebApiService().getMomentList(page, keyword, types);
        pullCall("getMomentList", momentList);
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
    public void save(Moment entity, List<File> files) {
        // The indicator is shown once for the whole save, and every exit must end in dismiss():
        // directly on an upload error, or through addEntity's finish().
        showLoading();
        // A null or empty list skips the upload, so for example a text-only moment goes straight
        // to addEntity.
        if (files == null || files.size() == 0) {
            addEntity(entity);

        } else {
            // The upload uses a plain OkHttp Callback, so these methods run on OkHttp's worker
            // thread and bypass BCallBack.
            UploadUtil.uploadFiles("http://upload.example/file/u/fitness/moment", files, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // A network failure during upload reports a fixed message and dismisses;
                    // addEntity is never reached.
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body;
                    UploadInfo info;
                    // Only HTTP 200 is read; any other code closes the response and reports a
                    // fixed upload error.
                    if (200 == response.code()) {
                        body = response.body().string();
                        // The body is parsed with fastjson into UploadInfo, whose code is then
                        // compared as the string "1", not a number.
                        info = JSONObject.parseObject(body, UploadInfo.class);
                        KLog.d("body:" + body);
                        KLog.d("uploadInfo:" + info.toString());
                        // Needs both code "1" and at least one returned file; a "1" with an empty
                        // file list falls to the failure branch with info.getMsg().
                        if ("1".equals(info.getCode()) && info.getFiles().size() > 0) {
                            List<UploadInfo.FilesBean> filesBeans = info.getFiles();
                            // Files are mapped by their position in the server's list, so the
                            // order the server returns decides which slot each URL fills.
                            for (int i = 0; i < filesBeans.size(); i++) {
                                UploadInfo.FilesBean filesBean = filesBeans.get(i);
                                setMoment(i, filesBean, entity);
                            }
                            // No dismiss() here, because addEntity's finish() takes down the
                            // indicator shown at the start of save.
                            addEntity(entity);
                        } else {
                            lPresenterListener.operateFailure(info.getMsg());
                            dismiss();
                        }
                    } else {
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Copies one uploaded URL into the Moment, with i being the file's index in the upload result.
     */
    private void setMoment(int i, UploadInfo.FilesBean filesBean, Moment moment) {
        //视频
        if (moment.getType() == 2) {
            moment.setVideo(filesBean.getUrl());
            return;
        }
        //图片
        switch (i) {
            case 0:
                moment.setImg1(filesBean.getUrl());
                break;
            case 1:
                moment.setImg2(filesBean.getUrl());
                break;
            case 2:
                moment.setImg3(filesBean.getUrl());
                break;
            case 3:
                moment.setImg4(filesBean.getUrl());
                break;
            case 4:
                moment.setImg5(filesBean.getUrl());
                break;
            case 5:
                moment.setImg6(filesBean.getUrl());
                break;
            case 6:
                moment.setImg7(filesBean.getUrl());
                break;
            case 7:
                moment.setImg8(filesBean.getUrl());
                break;
            case 8:
                moment.setImg9(filesBean.getUrl());
                break;
        }
    }

    private void addEntity(Moment entity) {
        // An id of 0 marks a new Moment: id 0 sends action "add", while any other id, such as 57,
        // sends "update" to the same addMoment endpoint.
        String action = entity.getId() == 0 ? "add" : "update";
        Call<HttpResult<String>> call = RfClient.getWebApiService().addMoment(action, entity);
        pullCall("addMoment", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int id, String response) {
                if (1 == id) {
                    // Success forwards the server's message text to the presenter.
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
    public void upload(List<File> files) {

    }

    @Override
    public void getBean(int id) {

    }

    @Override
    public void del(int id) {
        // The id goes out as the one-entry map {"id": id}; success reports the fixed code 11
        // rather than a message.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        Call<HttpResult<String>> call = RfClient.getWebApiService().delMoment(params);
        pullCall("delMoment", call);
        showLoading();
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int id, String response) {
                if (1 == id) {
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
    public void delPinLun(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Comment deletion uses the same map shape; success reports the fixed code 12.
        Call<HttpResult<String>> call = RfClient.getWebApiService().delMomentComment(params);
        pullCall("delMomentComment", call);
        showLoading();
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int id, String response) {
                if (1 == id) {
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

    @Override
    public void getShopInfo() {
        // Unlike query, this list fetch shows the indicator, and finish() dismisses it.
        showLoading();
        Call<HttpResult<List<ShopInfo.GroupsBean>>> groupList = RfClient.getWebApiService().getGroupList();
        pullCall("getGroupList", groupList);
        groupList.enqueue(new BCallBack<List<ShopInfo.GroupsBean>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<ShopInfo.GroupsBean>> result, int id, List<ShopInfo.GroupsBean> response) {
                // The full result is logged before the status check.
                KLog.d(JSONObject.toJSON(result));
                if (1 == id) {
                    lPresenterListener.successfulList(response);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<ShopInfo.GroupsBean>>> call, Throwable t, int id, String message) {
                lPresenterListener.failure(message);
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
        Call<HttpResult<JSONObject>> videoUploadSign = RfClient.getWebApiService().getVideoUploadSign();
        pullCall("getVideoUploadSign", videoUploadSign);
        videoUploadSign.enqueue(new BCallBack<JSONObject>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<JSONObject> result, int id, JSONObject response) {
                KLog.d(JSONObject.toJSON(result));
                if (1 == id) {
                    // The signature goes to listener, not lPresenterListener, while both error
                    // paths still go to lPresenterListener.
                    listener.successSignature(response.getString("signature"));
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
}
