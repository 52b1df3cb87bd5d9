/*
 * Sends member-card requests for one Activity and turns each reply into calls on the presenter
 * callbacks. Every Retrofit request is built from RfClient's web API service, passed to pullCall
 * with a tag, and enqueued with a BCallBack whose onSuccess treats errno 1 as success and any
 * other value as a server error carrying result.getMsg(). save and upload first push image files
 * through UploadUtil's OkHttp upload, and go on only when the upload reply has code "1" and at
 * least one file. Most methods call showLoading before the request and dismiss in finish or on
 * each upload exit; query shows no indicator. Two listeners are used: the inherited
 * lPresenterListener for general outcomes, and the listener field for upload URLs and signatures.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.entity.MemberCard;
import cn.com.ixvabex.xinghuilefitness.entity.UploadInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MemberContract;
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

public class MemberModelImpl extends MemberContract.Model {

    /**
     * Set by setPresenterListener; upload and getSign call it directly, so it must be set before
     * either reply arrives or that call throws NullPointerException.
     */
    MemberContract.PresenterListener listener;

    public MemberModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void setPresenterListener(MemberContract.PresenterListener listener) {
        this.listener = listener;
    }

    @Override
    public void query(int currentPage, String title, Integer status) {

        Call<HttpResult<List<MemberCard>>> call = RfClient.getWebApiService().getMemberCardList(currentPage, null, title, status);
        pullCall("getProductList", call);

        call.enqueue(new BCallBack<List<MemberCard>>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<List<MemberCard>> result, int errno, List<MemberCard> data) {
                // errno 1 is the success code throughout this class; any other value forwards the
                // server's message instead of the data.
                if (1 == errno) {
                    lPresenterListener.successfulList(data);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<MemberCard>>> call, Throwable t, int errno, String msg) {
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
        
        Call<HttpResult<MemberCard>> call = RfClient.getWebApiService().getMemberCard(id);
        pullCall("getMemberCard", call);

        call.enqueue(new BCallBack<MemberCard>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<MemberCard> result, int errno, MemberCard data) {
                if (1 == errno) {
                    lPresenterListener.successfulList(data);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<MemberCard>> call, Throwable t, int errno, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                // Closes the indicator opened by showLoading at the start of getBean.
                MemberModelImpl.this.dismiss();
            }

        });
    }

    @Override
    public void save(MemberCard bean, List<File> files) {

        showLoading();

        if (null != files && files.size() > 0) {

            // OkHttp runs this Callback on its own worker thread, so the listener calls inside it
            // come from that thread rather than the main one.
            UploadUtil.uploadFiles("http://cloud.example/file/u/gymapp/card", files, new Callback() {

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    lPresenterListener.operateFailure("上传图片出错");
                    // The upload path has no finish hook, so each exit that does not reach
                    // addEntity must dismiss the indicator itself.
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    if (200 == response.code()) {
                        // string() reads the whole body and closes it, so this branch needs no
                        // explicit close.
                        String body = response.body().string();
                        UploadInfo uploadInfo = JSONObject.parseObject(body, UploadInfo.class);
                        KLog.d("body:" + body);
                        KLog.d("uploadInfo:" + uploadInfo.toString());

                        List<String> images = bean.getImages();
                        if (null == images) {
                            images = new ArrayList<>();
                        }
                        // Clearing drops earlier entries: if the bean held [a, b] and the upload
                        // returned URLs [c, d], images ends as [c], because only the first URL is
                        // taken below.
                        images.clear();

                        // The upload counts as successful only when code is the string "1" and the
                        // files list is non-empty; otherwise the upload's own message is reported.
                        if ("1".equals(uploadInfo.getCode()) && uploadInfo.getFiles().size() > 0) {

                            String img1 = uploadInfo.getFiles().get(0).getUrl();
                            images.add(img1);
                            bean.setImages(images);

                            //上传成功后提交数据到服务器
                            addEntity(bean);

                        } else {
                            lPresenterListener.operateFailure(uploadInfo.getMsg());
                            dismiss();
                        }

                    } else {
                        // The body of a non-200 reply is never read, so it is closed here to
                        // release the connection.
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                        dismiss();
                    }

                }
            });

        } else {
            //无图情况处理,直接提交到服务器
            addEntity(bean);
        }
    }

    /***
     * 将数据提交到服务器，无 id 时新增，否则更新
     */
    private void addEntity(MemberCard bean) {
        // TextUtils.isEmpty is true for both null and "", so a card with id null or "" is sent as
        // "add", while id "12" is sent as "update".
        String operate = TextUtils.isEmpty(bean.getId()) ? "add" : "update";

        Call<HttpResult<String>> call = RfClient.getWebApiService().saveMemberCard(operate, bean);
        pullCall("saveMemberCard", call);

        // This finish also closes the indicator opened in save, since save's successful upload
        // path leaves it open for this request.
        call.enqueue(new BCallBack<String>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int errno, String data) {
                if (1 == errno) {
                    lPresenterListener.operateSuccess(result.getMsg());
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }

            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int errno, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                MemberModelImpl.this.dismiss();
            }

        });

    }

    @Override
    public void online(int cardId, int status) {

        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("id", cardId);

        showLoading();

        Call<HttpResult<String>> call = RfClient.getWebApiService().delMemberCard(queryMap);
        pullCall("delMemberCard", call);

        call.enqueue(new BCallBack<String>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int errno, String data) {
                if (1 == errno) {
                    lPresenterListener.operateSuccess(result.getMsg());
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int errno, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                MemberModelImpl.this.dismiss();
            }

        });
    }

    @Override
    public void top(String cardId) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("id", cardId);

        showLoading();

        Call<HttpResult<String>> call = RfClient.getWebApiService().topMemberCard(queryMap);
        pullCall("topMemberCard", call);

        call.enqueue(new BCallBack<String>(getActivity()) {

            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int errno, String data) {
                if (1 == errno) {
                    lPresenterListener.operateSuccess(result.getMsg());
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int errno, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                MemberModelImpl.this.dismiss();
            }

        });
    }

    @Override
    public void upload(List<File> files) {
        showLoading();

        if (null != files && files.size() > 0) {
            UploadUtil.uploadFiles("http://cloud.example/file/u/gymapp/card", files, new Callback() {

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

                            String img = uploadInfo.getFiles().get(0).getUrl();

                            listener.uploadSuccessful(img);

                        } else {
                            // Unlike save, this branch does not dismiss by itself; the single
                            // dismiss after the if-else covers every branch of onResponse.
                            lPresenterListener.operateFailure(uploadInfo.getMsg());
                        }

                    } else {
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                    }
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
            public void onSuccess(Headers headers, HttpResult<JSONObject> result, int errno, JSONObject data) {
                KLog.d(JSONObject.toJSON(result));

                if (1 == errno) {
                    // fastjson's getString returns null for a missing key, so successSignature may
                    // receive null.
                    listener.successSignature(data.getString("signature"));
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<JSONObject>> call, Throwable t, int errno, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                MemberModelImpl.this.dismiss();
            }

        });
    }
}
