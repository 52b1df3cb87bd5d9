/*
 * Backs the shop-info screen: it loads and saves the shop's details, adds, renames and deletes
 * shop groups, and uploads shop images. Every request is built on RfClient's web API service,
 * registered with pullCall under its endpoint name, then enqueued. A body code of 1 routes the
 * result to successfulList or operateSuccess, and any other code or a transport failure routes it
 * to the failure callbacks. Most calls open with showLoading and close with dismiss in finish.
 * Image upload reports its URL through a second listener set by setPresenterListener, which is
 * separate from the inherited lPresenterListener.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.UploadInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ShopInfoContract;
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

public class ShopInfoModelImpl extends ShopInfoContract.Model{
    /**
     * Used only to report an uploaded image URL. It stays null until setPresenterListener runs, so
     * that call has to come before an upload can succeed.
     */
    ShopInfoContract.PresenterListener listener;
    public ShopInfoModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void setPresenterListener(ShopInfoContract.PresenterListener listener) {
        this.listener = listener;
    }

    @Override
    public void getShopInfo() {
        // Paired with the dismiss in this call's finish callback.
        showLoading();
        Call<HttpResult<ShopInfo>> shopInfo = RfClient.getWebApiService().getShopInfo();
        pullCall("getShopInfo",shopInfo);
        shopInfo.enqueue(new BCallBack<ShopInfo>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<ShopInfo> body, int code, ShopInfo msg) {
                // The whole result is logged as JSON before the code is checked, so replies with a
                // failure code are logged too.
                KLog.d(JSONObject.toJSON(body));
                if (1 == code) {
                    lPresenterListener.successfulList(msg);
                } else {
                    lPresenterListener.failure(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<ShopInfo>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void save(ShopInfo shopInfo) {
        // Exactly six fields are sent, each read from shopInfo as it stands, so a field the caller
        // left unset is still sent under its key. banner holds whatever the caller put in
        // shopInfo; upload only reports a URL and does not store it here.
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("shop_name", shopInfo.getShop_name());
        postBody.put("tel", shopInfo.getTel());
        postBody.put("address", shopInfo.getAddress());
        postBody.put("banner", shopInfo.getBanner());
        postBody.put("fee_type", shopInfo.getFee_type());
        postBody.put("des", shopInfo.getDes());
        Call<HttpResult<String>> saveShopInfo = RfClient.getWebApiService().saveShopInfo(postBody);
        pullCall("saveShopInfo",saveShopInfo);
        // No showLoading comes before this request, yet finish still calls dismiss.
        saveShopInfo.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> body, int code, String msg) {
                if (1 == code) {
                    lPresenterListener.operateSuccess( body.getMsg());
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

    @Override
    public void add(ShopInfo.GroupsBean add) {
        // A new group sends only its name, while update sends id and name and del sends only id.
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("name", add.getName());
        showLoading();
        Call<HttpResult<String>> addShopGroup = RfClient.getWebApiService().addShopGroup(postBody);
        pullCall("addShopGroup",addShopGroup);
        addShopGroup.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> body, int code, String msg) {
                if (1 == code) {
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

    @Override
    public void update(ShopInfo.GroupsBean update) {
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("id",update.getId());
        postBody.put("name", update.getName());
        showLoading();
        Call<HttpResult<String>> updateShopGroup = RfClient.getWebApiService().updateShopGroup(postBody);
        pullCall("updateShopGroup",updateShopGroup);
        updateShopGroup.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> body, int code, String msg) {
                if (1 == code) {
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

    @Override
    public void del(ShopInfo.GroupsBean shopInfo) {
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("id", shopInfo.getId());
        showLoading();
        Call<HttpResult<String>> delShopGroup = RfClient.getWebApiService().delShopGroup(postBody);
        pullCall("delShopGroup",delShopGroup);
        delShopGroup.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> body, int code, String msg) {
                if (1 == code) {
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

    @Override
    public void upload(List<File> files) {
        // A null or empty list does nothing, and showLoading is skipped as well, so no dismiss is
        // owed.
        if (files != null && files.size() > 0) {
            showLoading();
            UploadUtil.uploadFiles("http://cloud.uploads.example/file/u/demofit/shop", files, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    if (200 == response.code()) {
                        // An OkHttp body can be consumed only once, and its text is needed both
                        // for parsing and for the log line below, so it is read once into a
                        // string.
                        String body = response.body().string();
                        UploadInfo uploadInfo = JSONObject.parseObject(body, UploadInfo.class);
                        KLog.d("body:" + body);
                        KLog.d("uploadInfo:" + uploadInfo.toString());
                        // Success needs the upload host's code to be the string "1" and at least
                        // one file in the reply. Only the first file's URL is reported.
                        if ("1".equals(uploadInfo.getCode()) && uploadInfo.getFiles().size() > 0) {
                            UploadInfo.FilesBean filesBean = uploadInfo.getFiles().get(0);
                            // The URL goes to listener rather than lPresenterListener, and nothing
                            // is saved here; the caller decides where to use it, for example as
                            // the banner in a later save.
                            listener.uploadSuccessful(filesBean.getUrl());
                        } else {
                            lPresenterListener.operateFailure(uploadInfo.getMsg());
                        }
                    } else {
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                    }
                    // This dismiss runs on every response branch, and onFailure calls dismiss
                    // itself, so both outcomes of the upload close the loading state.
                    dismiss();
                }
            });
        }
    }
}
