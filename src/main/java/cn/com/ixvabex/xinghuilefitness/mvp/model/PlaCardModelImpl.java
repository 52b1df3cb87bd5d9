/*
 * Manages PlaCard records through the web API. It lists them by sort and keyword, fetches one,
 * saves with an optional image upload, deletes, lists comments, uploads an image on its own and
 * fetches a video upload signature. Retrofit requests go through pullCall and BCallBack, where
 * code 1 is success. Image uploads go instead through UploadUtil with a plain OkHttp Callback, and
 * fastjson parses the response body into UploadInfo. Most results reach the inherited
 * lPresenterListener, while the uploaded image URL and the signature go to the typed listener
 * field. Each method that calls showLoading pairs it with dismiss, either in a finish hook or by
 * hand on the upload callback branches.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.entity.Comment;
import cn.com.ixvabex.xinghuilefitness.entity.PlaCard;
import cn.com.ixvabex.xinghuilefitness.entity.UploadInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PlaCardContract;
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

public class PlaCardModelImpl extends PlaCardContract.Model {
    public PlaCardModelImpl(Activity mActivity) {
        super(mActivity);
    }

    /**
     * Typed listener for upload and signature results. It is null until setPresenterListener runs,
     * and the callbacks that use it dereference it directly.
     */
    PlaCardContract.PresenterListener listener;

    @Override
    public void setPresenterListener(PlaCardContract.PresenterListener presenterListener) {
        this.listener = presenterListener;
    }

    /**
     * Sends sort and keyword unchanged, shows no loading state, and its finish does nothing. Here
     * the third onSuccess parameter is named initiative, but it is compared with 1 just as the
     * result code is elsewhere.
     */
    @Override
    public void query(int sort, String keyword) {
        Call<HttpResult<List<PlaCard>>> call = RfClient.getWebApiService().getPlaCardList(sort, keyword);
        pullCall("getWorkerCardList", call);
        call.enqueue(new BCallBack<List<PlaCard>>(getActivity()) {
            @Override
            public void onSuccess(okhttp3.Headers headers, HttpResult<List<PlaCard>> response, int initiative, List<PlaCard> data) {
                if (1 == initiative) {
                    lPresenterListener.successfulList(data);
                } else {
                    lPresenterListener.failure(response.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<PlaCard>>> call, Throwable t, int initiative, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void getBean(int id) {
        showLoading();
        Call<HttpResult<PlaCard>> call = RfClient.getWebApiService().getPlaCard(id);
        pullCall("getPlaCard", call);
        call.enqueue(new BCallBack<PlaCard>(getActivity()) {
            @Override
            public void onSuccess(okhttp3.Headers headers, HttpResult<PlaCard> response, int initiative, PlaCard data) {
                if (1 == initiative) {
                    // A single PlaCard is delivered through successfulList, the same callback the
                    // list query uses.
                    lPresenterListener.successfulList(data);
                } else {
                    lPresenterListener.failure(response.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<PlaCard>> call, Throwable t, int initiative, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    /**
     * When files are given, saving takes three steps: upload them, rewrite the entity's image list
     * with the returned URLs, then call addEntity. With a null or empty list it goes straight to
     * addEntity.
     */
    @Override
    public void save(final PlaCard entity, List<File> fileList) {
        showLoading();
        if (null != fileList && fileList.size() > 0) {
            UploadUtil.uploadFiles("http://upload.example/file/u/demofit/course/class", fileList, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // A transport failure ends the save here, so dismiss is called by hand,
                    // because a plain OkHttp Callback has no finish hook.
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    if (200 == response.code()) {
                        // An OkHttp response body can be read only once, so it is kept in a string
                        // for both parsing and logging.
                        String body = response.body().string();
                        UploadInfo uploadInfo = JSONObject.parseObject(body, UploadInfo.class);
                        KLog.d("body:" + body);
                        KLog.d("uploadInfo:\n" + uploadInfo.toString());
                        List<String> images = new ArrayList<>();
                        List<String> tempImgs = entity.getImages();
                        KLog.d("images:\n" + tempImgs);
                        List<UploadInfo.FilesBean> files = uploadInfo.getFiles();
                        // Success needs both the code string "1" and at least one returned file.
                        if ("1".equals(uploadInfo.getCode()) && files.size() > 0) {
                            // With no existing images, every uploaded URL is taken in the order
                            // returned.
                            if (null == tempImgs || tempImgs.size() == 0) {
                                for (UploadInfo.FilesBean file : files) {
                                    images.add(file.getUrl());
                                }
                            } else {
                                // 已是网络地址的图片保留，本地图片按顺序替换为上传后的地址
                                for (String img : tempImgs) {
                                    KLog.d("img:" + img);
                                    // Example: existing images [R, a, b], where R starts with http
                                    // and a and b are local paths, with returned URLs [u1, u2],
                                    // become [R, u1, u2]. If only u1 came back, b would be left
                                    // out of the new list.
                                    if (img.startsWith("http")) {
                                        images.add(img);
                                    } else {
                                        if (null != files && files.size() > 0) {
                                            images.add(files.get(0).getUrl());
                                            // Removing the consumed URL makes the next local entry
                                            // take the next returned URL.
                                            files.remove(0);
                                        }
                                    }
                                }
                            }
                            entity.setImages(images);
                            // The save request runs only after the URLs are in place, and its
                            // finish hook then calls dismiss.
                            addEntity(entity);
                        } else {
                            lPresenterListener.operateFailure(uploadInfo.getMsg());
                            dismiss();
                        }
                    } else {
                        // A non-200 response is closed without reading its body.
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                        dismiss();
                    }
                }
            });
        } else {
            addEntity(entity);
        }
    }

    private void addEntity(PlaCard entity) {
        // Same add-or-update choice as in the other save paths: an empty or null id means add.
        String action = TextUtils.isEmpty(entity.getId()) ? "add" : "update";
        final Call<HttpResult<String>> call = RfClient.getWebApiService().savePlaCard(action, entity);
        pullCall("savePlaCard", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(okhttp3.Headers headers, HttpResult<String> response, int initiative, String s) {
                if (1 == initiative) {
                    lPresenterListener.operateSuccess(response.getMsg());
                } else {
                    lPresenterListener.operateFailure(response.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int initiative, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void del(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().delPlacard(params);
        pullCall("delPlacard", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(okhttp3.Headers headers, HttpResult<String> response, int initiative, String s) {
                if (1 == initiative) {
                    // Deletion reports the fixed value 100 to operateSuccess rather than the
                    // server message.
                    lPresenterListener.operateSuccess(100);
                } else {
                    lPresenterListener.operateFailure(response.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int initiative, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void top(String id) {

    }

    /**
     * 留言列表
     */
    @Override
    public void liuyan(String id) {
        showLoading();
        // Comment list errors go to operateFailure, whereas the PlaCard list query sends its
        // errors to failure.
        Call<HttpResult<List<Comment>>> call = RfClient.getWebApiService().getPlacardLiuyanList(id);
        pullCall("delPlacard", call);
        call.enqueue(new BCallBack<List<Comment>>(getActivity()) {
            @Override
            public void onSuccess(okhttp3.Headers headers, HttpResult<List<Comment>> response, int initiative, List<Comment> data) {
                if (1 == initiative) {
                    lPresenterListener.successfulList(data);
                } else {
                    lPresenterListener.operateFailure(response.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Comment>>> call, Throwable t, int initiative, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    /**
     * 上传图片
     *
     * @param fileList
     */
    @Override
    public void upload(List<File> fileList) {
        // Uploads the files but reports only the first returned URL, through
        // listener.uploadSuccessful.
        showLoading();
        if (null != fileList && fileList.size() > 0) {
            UploadUtil.uploadFiles("http://upload.example/file/u/demofit/notice", fileList, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    if (200 == response.code()) {
                        String body = response.body().string();
                        UploadInfo uploadInfo = JSONObject.parseObject(body, UploadInfo.class);
                        KLog.d("body:" + body);
                        KLog.d("uploadInfo:" + uploadInfo.toString());
                        if ("1".equals(uploadInfo.getCode()) && uploadInfo.getFiles().size() > 0) {
                            listener.uploadSuccessful(uploadInfo.getFiles().get(0).getUrl());
                        } else {
                            lPresenterListener.operateFailure(uploadInfo.getMsg());
                        }
                    } else {
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                    }
                    // Runs after both branches of a received response, so a single dismiss covers
                    // success, a bad code and a non-200 status.
                    dismiss();
                }
            });
        } else {
            // With no files no request is made, so dismiss is called at once and no listener is
            // told.
            dismiss();
        }
    }

    /**
     * 获取上传视频签名
     */
    @Override
    public void getSign() {
        showLoading();
        Call<HttpResult<JSONObject>> call = RfClient.getWebApiService().getVideoUploadSign();
        pullCall("getVideoUploadSign", call);
        call.enqueue(new BCallBack<JSONObject>(getActivity()) {
            @Override
            public void onSuccess(okhttp3.Headers headers, HttpResult<JSONObject> response, int initiative, JSONObject data) {
                KLog.d(JSONObject.toJSON(response));
                if (1 == initiative) {
                    // Only the signature field of the returned JSON object is passed on. Errors go
                    // to failure on lPresenterListener.
                    listener.successSignature(data.getString("signature"));
                } else {
                    lPresenterListener.failure(response.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<JSONObject>> call, Throwable t, int initiative, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }
}
