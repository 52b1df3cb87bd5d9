/*
 * Manages worker cards: paged listing with search and status filter, loading one card, saving as
 * add or update, deleting, pinning to top, uploading a head image, and fetching shop info and a
 * video upload signature. Each operation sends an asynchronous request and reports either to the
 * inherited lPresenterListener or to the WorkerCardContract listener held in the listener field,
 * which carries upload URLs, shop info and signatures and must be set through setPresenterListener
 * first. save chains two requests: an optional file upload whose first returned URL becomes the
 * card's head image, then the add or update call. Most operations pair showLoading with dismiss;
 * query does not.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.UploadInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerCardContract;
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

public class WorkerCardModelImpl extends WorkerCardContract.Model {
    /**
     * Receives the callbacks the inherited listener does not carry: the uploaded image URL, shop
     * info and the signature. It is null until setPresenterListener runs.
     */
    WorkerCardContract.PresenterListener listener;


    public WorkerCardModelImpl(Activity view) {
        super(view);
    }

    @Override
    public void setPresenterListener(WorkerCardContract.PresenterListener listener) {
        this.listener = listener;
    }

    /**
     * Passes page, search and status unchanged to getWorkerCardList; status is a boxed Integer and
     * may be null. No loading indicator is opened, so finish is empty.
     */
    @Override
    public void query(int page, String search, Integer status) {
        final Call<HttpResult<List<WorkerCard>>> call = RfClient.getWebApiService().getWorkerCardList(page, search, status);
        pullCall("getWorkerCardList", call);
        call.enqueue(new BCallBack<List<WorkerCard>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<WorkerCard>> result, int code, List<WorkerCard> list) {
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<WorkerCard>>> call, Throwable t, int errorCode, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * Opens one loading indicator that spans both steps: when files are given they are uploaded
     * first and the save waits for the upload reply, and with a null or empty list the card is
     * saved at once. Each upload failure path calls dismiss itself, while the upload success path
     * leaves the indicator open for addEntity's finish to close.
     */
    @Override
    public void save(WorkerCard workerCard, List<File> list) {
        showLoading();
        if (list != null && list.size() > 0) {
            UploadUtil.uploadFiles("http://files.example/file/u/shop/worker", list, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    if (200 == response.code()) {
                        String body = response.body().string();

                        UploadInfo info = JSONObject.parseObject(body, UploadInfo.class);
                        KLog.d("body:" + body);
                        // Requires the string code "1" and at least one returned file; only the
                        // first file's URL is stored, so uploading two images sets the head image
                        // to the first one.
                        if ("1".equals(info.getCode()) && info.getFiles().size() > 0) {
                            // The URL is written into the caller's WorkerCard object before
                            // saving, so that same instance carries the new head image afterwards.
                            workerCard.setHeadimgurl(info.getFiles().get(0).getUrl());
                            addEntity(workerCard);
                        } else {
                            lPresenterListener.operateFailure(info.getMsg());
                            dismiss();
                        }
                    } else {
                        // Closed here because the body is not read on a non-200 reply; on the 200
                        // path string() reads and closes it.
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                        dismiss();
                    }
                }
            });
        } else {
            addEntity(workerCard);
        }
    }

    /**
     * Opens no loading indicator of its own but calls dismiss in finish, so it relies on save
     * having called showLoading beforehand.
     */
    private void addEntity(WorkerCard workerCard) {
        String action = "add";
        // A card without an id is a new card ("add"). Any id means "update".
        if (workerCard.getId() != null) {
            action = "update";
        }
        // Both the action and the whole card are sent; when save uploaded an image, the card
        // already holds its URL in headimgurl.
        final Call<HttpResult<String>> callAdd = RfClient.getWebApiService().addWorkerCard(action, workerCard);
        pullCall("addWorkerCard", callAdd);
        callAdd.enqueue(new BCallBack<String>(getActivity()) {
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
     * Builds a map with id and, under the key isDel, the status argument as given, then posts it
     * to delWorkerCard; both outcomes go to the operate callbacks with the server's or transport
     * message.
     */
    @Override
    public void del(int id, int status) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("isDel", status);
        showLoading();
        final Call<HttpResult<String>> call = RfClient.getWebApiService().delWorkerCard(param);
        pullCall("delWorkerCard", call);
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
     * Posts only the card id to topWorkerCard; the reply message goes to operateSuccess on code 1
     * and to operateFailure otherwise.
     */
    @Override
    public void top(int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        showLoading();
        final Call<HttpResult<String>> call = RfClient.getWebApiService().topWorkerCard(param);
        pullCall("topWorkerCard", call);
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
     * Loads one card by id and passes it through successfulList, the same callback query uses for
     * a list, here with a single WorkerCard.
     */
    @Override
    public void get(int id) {
        showLoading();
        final Call<HttpResult<WorkerCard>> call = RfClient.getWebApiService().getWorkerCard(id);
        pullCall("getWorkerCard", call);
        call.enqueue(new BCallBack<WorkerCard>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<WorkerCard> result, int code, WorkerCard workerCard) {
                if (1 == code) {
                    lPresenterListener.successfulList(workerCard);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<WorkerCard>> call, Throwable t, int errorCode, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    /**
     * Unlike save, a successful upload is not stored on any card; the first returned URL goes to
     * listener.uploadSuccessful for the caller to use. showLoading runs before the list check, so
     * every branch must end in dismiss.
     */
    @Override
    public void upload(List<File> list) {
        showLoading();
        if (list != null && list.size() > 0) {
            UploadUtil.uploadFiles("http://files.example/file/u/shop/worker", list, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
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
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                    }
                    // Reached after either branch, closing the indicator once the upload reply is
                    // handled.
                    dismiss();
                }
            });
        } else {
            // Closes the indicator opened above when there is nothing to upload.
            dismiss();
        }
    }

    /**
     * Shop info goes to listener.initShopInfo, while errors use operateFailure rather than failure
     * as query and get do.
     */
    @Override
    public void getShopInfo() {
        showLoading();
        final Call<HttpResult<ShopInfo>> call = RfClient.getWebApiService().getShopInfo();
        pullCall("getShopInfo", call);
        call.enqueue(new BCallBack<ShopInfo>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<ShopInfo> result, int code, ShopInfo s) {
                KLog.d(JSONObject.toJSON(result));
                if (1 == code) {
                    listener.initShopInfo(s);
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<ShopInfo>> call, Throwable t, int errorCode, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    /**
     * Requests a video upload signature and passes the "signature" field of the reply to
     * listener.successSignature; errors go to failure.
     */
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
