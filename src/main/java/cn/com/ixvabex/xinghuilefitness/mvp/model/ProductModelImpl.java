/*
 * Drives product list, detail, save, online-state, pin-to-top, image upload and video signature
 * requests for the product presenter. Each request builds a Retrofit call, registers it through
 * pullCall with a tag, enqueues it, and routes the outcome to the inherited lPresenterListener:
 * lookups to successfulList or failure, writes to operateSuccess or operateFailure. The uploaded
 * image URL and the video signature go instead to the separate listener field, which
 * setPresenterListener must fill before upload or getSign completes. save chains an image upload
 * into addEntity, so the product is sent with the uploaded URL.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.entity.UploadInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;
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

/**
 * <p>
 * 功能描述：产品列表异步处理
 */
public class ProductModelImpl extends ProductContract.Model {
    /**
     * Second listener, kept apart from the inherited lPresenterListener, that receives the upload
     * URL and the video signature; it stays null until setPresenterListener is called.
     */
    ProductContract.PresenterListener listener;

    public ProductModelImpl(Activity activity) {
        super(activity);
    }

    /**
     * Stores the product-specific listener; upload and getSign dereference it in their success
     * paths, so it has to be set before either is called.
     */
    @Override
    public void setPresenterListener(ProductContract.PresenterListener listener) {
        this.listener = listener;
    }

    /**
     * Loads one page of products filtered by title and class id, passing null for the second API
     * parameter; no loading dialog is opened and finish does nothing, so page loads stay silent.
     */
    @Override
    public void query(int pageIndex, String title, Integer classId) {
        Call<HttpResult<List<Product>>> call = RfClient.getWebApiService().getProductList(pageIndex, null, title, classId);
        pullCall("getProductList", call);
        call.enqueue(new BCallBack<List<Product>>(getActivity()) {


            @Override
            public void onSuccess(Headers headers, HttpResult<List<Product>> httpResult, int code, List<Product> content) {
                // Server code 1 marks success; any other code forwards the server's msg, while
                // transport errors reach failure through onFailure.
                if (1 == code) {
                    lPresenterListener.successfulList(content);
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Product>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * Fetches a single product by id behind a loading dialog that finish closes again.
     */
    @Override
    public void getProduct(int id) {
        showLoading();
        Call<HttpResult<Product>> call = RfClient.getWebApiService().getProduct(id);
        pullCall("getProductList", call);
        call.enqueue(new BCallBack<Product>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<Product> httpResult, int code, Product content) {
                if (1 == code) {
                    // A single Product goes through the same successfulList callback the list
                    // query uses, so the receiver has to handle both a list and one entity.
                    lPresenterListener.successfulList(content);
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Product>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    /**
     * 保存产品数据
     *
     * @param product 产品实体类
     * @param files   图片文件集合
     */
    @Override
    public void save(Product product, List<File> files) {
        // The dialog opened here is closed directly on each upload failure path, and otherwise by
        // addEntity's finish once the save call completes.
        showLoading();
        // With no files the upload is skipped and the product is saved with whatever img value it
        // already carries.
        if (files != null && files.size() > 0) {
            String url = "http://cloud.example/file/u/demo/product";
            // uploadFiles takes a plain OkHttp Callback rather than a BCallBack, so the HTTP
            // status and the JSON body are checked by hand here.
            UploadUtil.uploadFiles(url, files, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // Only HTTP 200 is parsed; any other status closes the response and reports a
                    // fixed upload-error message.
                    if (200 == response.code()) {
                        // string() consumes the body, so it is read once into a local and reused
                        // for both parsing and logging.
                        String body = response.body().string();
                        UploadInfo uploadInfo = JSONObject.parseObject(body, UploadInfo.class);
                        KLog.d("body:" + body);
                        KLog.d("uploadInfo:" + uploadInfo.toString());
                        // The upload counts only when the JSON code is the string "1" and at least
                        // one file came back; if several were uploaded, only the first URL is
                        // used.
                        if ("1".equals(uploadInfo.getCode()) && uploadInfo.getFiles().size() > 0) {

                            // The uploaded URL overwrites the product's img before saving, so the
                            // stored record points at the new picture.
                            product.setImg(uploadInfo.getFiles().get(0).getUrl());
                            addEntity(product);
                        } else {
                            // Another code or an empty file list reports the server's msg and
                            // closes the dialog here, since addEntity will not run to close it.
                            lPresenterListener.operateFailure(uploadInfo.getMsg());
                            dismiss();
                        }
                    } else {
                        // The unread body is closed here; the 200 branch needs no close because
                        // string() reads the body to its end and closes it.
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                        dismiss();
                    }
                }
            });
        } else {
            addEntity(product);
        }
    }

    /** 保存产品信息 */
    private void addEntity(Product product) {
        // An empty or null id means a new product sent with action "add"; any other id, such as
        // "15", makes the request an "update" of that record.
        String action = TextUtils.isEmpty(product.getId()) ? "add" : "update";
        Call<HttpResult<String>> call = RfClient.getWebApiService().addProduct(action, product);
        pullCall("addProduct", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> httpResult, int code, String content) {
                if (1 == code) {
                    lPresenterListener.operateSuccess(httpResult.getMsg());
                } else {
                    lPresenterListener.operateFailure(httpResult.getMsg());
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

    /**
     * 上线
     */
    @Override
    public void online(int id, int online) {
        // Sends the product id and the online flag as map entries; the flag is passed through
        // unchanged, so the caller picks its value.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("online", online);
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().onlineProduct(map);
        pullCall("onlineProduct", call);
        call.enqueue(new BCallBack<String>(this.getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> httpResult, int code, String content) {
                if (1 == code) {
                    lPresenterListener.operateSuccess(httpResult.getMsg());
                } else {
                    lPresenterListener.operateFailure(httpResult.getMsg());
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

    /**
     * 置顶
     */
    @Override
    public void top(String id) {
        // Unlike online, the id here is a String and is the only map entry sent.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().topProduct(map);
        pullCall("topProduct", call);
        call.enqueue(new BCallBack<String>(this.getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> httpResult, int code, String content) {
                if (1 == code) {
                    lPresenterListener.operateSuccess(httpResult.getMsg());
                } else {
                    lPresenterListener.operateFailure(httpResult.getMsg());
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

    /** 上传图片 */
    @Override
    public void upload(List<File> files) {
        // Uploads images without saving a product and hands the first returned URL to
        // listener.uploadSuccessful rather than to lPresenterListener.
        showLoading();
        if (files != null && files.size() > 0) {
            String url = "http://cloud.example/file/u/demo/product";
            UploadUtil.uploadFiles(url, files, new Callback() {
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
                    // Unlike save, dismiss runs once after every HTTP outcome here, because no
                    // follow-up request takes over the dialog.
                    dismiss();
                }
            });

        } else {
            // With no files nothing is requested, so the dialog just opened is closed at once and
            // neither listener hears anything.
            dismiss();
        }
    }

    /** 获取视频签名 */
    @Override
    public void getSign() {
        // Requests a video upload signature; the JSON content must hold a "signature" field, which
        // goes to listener.successSignature, while failures use failure rather than
        // operateFailure.
        showLoading();
        Call<HttpResult<JSONObject>> call = RfClient.getWebApiService().getVideoUploadSign();
        pullCall("getVideoUploadSign", call);
        call.enqueue(new BCallBack<JSONObject>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<JSONObject> httpResult, int code, JSONObject content) {
                if (1 == code) {
                    listener.successSignature(content.getString("signature"));
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<JSONObject>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

}
