/*
 * Reads and writes point records, point orders and point settings through the shared web API
 * service, and uploads images through UploadUtil before saving. Most methods follow one pattern:
 * build a Retrofit call, pass it to pullCall with a name and enqueue it. Code 1 maps to success,
 * and other codes or transport errors go to lPresenterListener. Two results, an uploaded image URL
 * and a video upload signature, go instead to the listener field set by setPresenterListener, so
 * that must be called before upload or getSign. save chains an optional image upload into
 * addEntity, which picks add or update and makes the final request.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.entity.Integral;
import cn.com.ixvabex.xinghuilefitness.entity.IntegralOrder;
import cn.com.ixvabex.xinghuilefitness.entity.IntegralSet;
import cn.com.ixvabex.xinghuilefitness.entity.UploadInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.IntegralContract;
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

public class IntegralModelImpl extends IntegralContract.Model {
    /**
     * A second callback target, separate from the inherited lPresenterListener. Only
     * uploadSuccessful and successSignature go through it, and it stays null until
     * setPresenterListener runs.
     */
    IntegralContract.PresenterListener listener;

    public IntegralModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void setPresenterListener(IntegralContract.PresenterListener listener) {
        this.listener = listener;
    }

    @Override
    public void query(int page, String search) {
        Call<HttpResult<List<Integral>>> call = RfClient.getWebApiService().getIntegralList(page, search);
        pullCall("getIntegralList", call);
        call.enqueue(new BCallBack<List<Integral>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<Integral>> result, int code, List<Integral> info) {
                if (1 == code) {
                    lPresenterListener.successfulList(info);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Integral>>> call, Throwable t, int code, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void queryIntegralOrderList(int page, String search) {
        Call<HttpResult<List<IntegralOrder>>> call = RfClient.getWebApiService().getIntegralOrderList(page, search);
        pullCall("getIntegralOrderList", call);
        call.enqueue(new BCallBack<List<IntegralOrder>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<IntegralOrder>> result, int code, List<IntegralOrder> info) {
                if (1 == code) {
                    lPresenterListener.successfulList(info);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<IntegralOrder>>> call, Throwable t, int code, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void queryIntegralSetList() {
        Call<HttpResult<List<IntegralSet>>> call = RfClient.getWebApiService().getIntegralSetList();
        pullCall("getIntegralSetList", call);
        call.enqueue(new BCallBack<List<IntegralSet>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<IntegralSet>> result, int code, List<IntegralSet> info) {
                if (1 == code) {
                    lPresenterListener.successfulList(info);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<IntegralSet>>> call, Throwable t, int code, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void saveIntegralSet(List<IntegralSet> datas) {
        Map<String, Object> map = new HashMap<>();
        map.put("datas", datas);
        Call<HttpResult<String>> call = RfClient.getWebApiService().saveIntegralSet(map);
        pullCall("saveIntegralSet", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int code, String data) {
                if (1 == code) {
                    lPresenterListener.operateSuccess(result.getMsg());
                } else {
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
    public void getBean(String id) {
        showLoading();
        Call<HttpResult<Integral>> call = RfClient.getWebApiService().getIntegral(id);
        pullCall("getIntegral", call);
        call.enqueue(new BCallBack<Integral>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<Integral> result, int code, Integral info) {
                if (1 == code) {
                    lPresenterListener.successfulList(info);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Integral>> call, Throwable t, int code, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void save(Integral entity, List<File> files) {
        showLoading();
        if (files != null && files.size() > 0) {
            UploadUtil.uploadFiles("http://files.example/file/u/demoapp/course/class", files, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // The flow ends here because addEntity is never reached, so loading has to be
                    // dismissed in this branch as well.
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    if (200 == response.code()) {
                        // Reading the body as a string consumes and closes it; the non-200 branch,
                        // which never reads the body, closes the response explicitly instead.
                        String body = response.body().string();
                        UploadInfo uploadInfo = JSONObject.parseObject(body, UploadInfo.class);

                        KLog.d("body:" + body);
                        KLog.d("uploadInfo:\n" + uploadInfo.toString());

                        List<String> images = new ArrayList<>();
                        List<String> img = entity.getImages();
                        KLog.d("images:\n" + img);
                        List<UploadInfo.FilesBean> uploadedFiles = uploadInfo.getFiles();
                        // The upload server's code is a string; "1" together with at least one
                        // returned file means the upload worked.
                        if ("1".equals(uploadInfo.getCode()) && uploadedFiles.size() > 0) {
                            if (img != null && img.size() != 0) {
                                // Remote URLs are kept; local paths are replaced by the uploaded URLs in order
                                for (String path : img) {
                                    KLog.d("img:" + path);
                                    // Example: images [A, b, c], where A starts with http and b
                                    // and c are local paths, with uploaded URLs [u1, u2], become
                                    // [A, u1, u2]. Each local path takes the next uploaded URL, so
                                    // local paths must be in the same order as the uploaded files.
                                    if (path.startsWith("http")) {
                                        images.add(path);
                                    } else {
                                        // When local paths outnumber uploaded URLs, the extra
                                        // local paths are dropped, because no URL is left to
                                        // replace them.
                                        if (uploadedFiles != null && uploadedFiles.size() > 0) {
                                            images.add(uploadedFiles.get(0).getUrl());
                                            // Removing the used entry makes index 0 the next
                                            // unused URL for the following local path.
                                            uploadedFiles.remove(0);
                                        }
                                    }
                                }
                            } else {
                                // With no existing image list, every uploaded URL becomes an
                                // image, in the order the server returned them.
                                for (UploadInfo.FilesBean file : uploadedFiles) {
                                    images.add(file.getUrl());
                                }
                            }
                            // The merged list replaces the entity's images before saving, so no
                            // local path is sent in the save request.
                            entity.setImages(images);
                            addEntity(entity);
                        } else {
                            lPresenterListener.operateFailure(uploadInfo.getMsg());
                            dismiss();
                        }
                    } else {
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

    private void addEntity(Integral entity) {
        // The action depends on the id: a null or empty id gives add, and an id such as 17 gives
        // update.
        String action = "add";
        if (!TextUtils.isEmpty(entity.getId())) {
            action = "update";
        }
        // The final save call; its finish dismisses the loading indicator shown by save.
        Call<HttpResult<String>> call = RfClient.getWebApiService().saveIntegral(action, entity);
        pullCall("saveIntegral", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int code, String data) {
                if (1 == code) {
                    lPresenterListener.operateSuccess(result.getMsg());
                } else {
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
    public void check(String id) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        Call<HttpResult<String>> call = RfClient.getWebApiService().confirmIntegral(map);
        pullCall("confirmIntegral", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int code, String data) {
                if (1 == code) {
                    lPresenterListener.operateSuccess(data);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int code, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void upload(List<File> files) {
        showLoading();
        if (files != null && files.size() > 0) {
            UploadUtil.uploadFiles("http://files.example/file/u/demoapp/integral", files, new Callback() {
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
                    // Loading is dismissed after every response outcome, since this flow makes no
                    // further request.
                    dismiss();
                }
            });
        } else {
            dismiss();
        }
    }

    @Override
    public void getSign() {
        showLoading();
        Call<HttpResult<JSONObject>> call = RfClient.getWebApiService().getVideoUploadSign();
        pullCall("getVideoUploadSign", call);
        call.enqueue(new BCallBack<JSONObject>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<JSONObject> result, int code, JSONObject data) {
                KLog.d("getSign code:" + code);
                if (1 == code) {
                    listener.successSignature(data.getString("signature"));
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<JSONObject>> call, Throwable t, int code, String message) {
                lPresenterListener.failure(message);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }
}
