/*
 * Lists, saves and redeems coupons through the web API and reports results to the inherited
 * lPresenterListener. Listing uses successfulList and failure, while every write or check uses
 * operateSuccess and operateFailure. Saving has two stages: add optionally uploads image files
 * first, copies the first returned URL into the coupon, and only then calls addCoupon, which picks
 * add or update from the coupon id. The check, checkFightGroup, checkKanJia and topCoupon methods
 * share one pattern: wrap a single value in a map, show loading, enqueue, and dismiss in finish.
 * Every write path calls showLoading and then dismiss, either directly on an upload error or
 * through the BCallBack finish hook.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.Coupon;
import cn.com.ixvabex.xinghuilefitness.entity.UploadInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponContract;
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

public class CouponModelImpl extends CouponContract.Model {



    public CouponModelImpl(Activity activity) {

        super(activity);
    }




    @Override
    public void query() {

        // Takes no parameters, so the endpoint returns the full coupon list without any filter
        // from this side.
        Call<HttpResult<List<Coupon>>> call = RfClient.getWebApiService().getCouponList();

        pullCall("getCouponList", call);

        call.enqueue(new BCallBack<List<Coupon>>(getActivity()){



            @Override
            public void onSuccess(Headers headers, HttpResult<List<Coupon>> response, int code, List<Coupon> data) {

                // Only code 1 passes the list on, and any other code reports the server's message
                // instead.
                if(1 == code){
                    lPresenterListener.successfulList(data);
                }else{
                    lPresenterListener.failure(response.getMsg());
                }


            }

            @Override
            public void onFailure(Call<HttpResult<List<Coupon>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            // Empty because query shows no loading indicator, unlike the write methods below.
            @Override
            public void finish() {

            }
        });

    }

    @Override
    public void add(Coupon o, List<File> list) {
        // Loading is shown once for the whole two-stage save. From here on, each branch must end
        // in dismiss, either directly or through addCoupon's finish.
        showLoading();

        if(list != null && list.size() > 0) {
            //上传图片
            UploadUtil.uploadFiles("http://upload.example/file/u/demo/coupon", list, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // The upload request failed outright, so addCoupon is never reached and the
                    // dismiss below is the only one for this save.
                    lPresenterListener.operateFailure("上传图片出错");

                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {

                    // Only HTTP 200 is parsed. Any other status takes the else branch, which
                    // closes the unread body and reports a fixed error.
                    if (200 == response.code()) {
                        // string() reads the whole body and closes it, so this branch needs no
                        // separate close.
                        String body = response.body().string();

                        UploadInfo uploadInfo = JSONObject.parseObject(body, UploadInfo.class);

                        KLog.d("body:" + body);
                        KLog.d("uploadInfo:" + uploadInfo.toString());

                        // Success needs both code "1" and at least one file entry. The size check
                        // keeps get(0) below from failing on an empty files list.
                        if ("1".equals(uploadInfo.getCode()) && uploadInfo.getFiles().size() > 0) {

                            // Only the first uploaded file's URL is stored, even when several
                            // files were sent. For example, with three files only files[0].url
                            // becomes the coupon image.
                            o.setImg(uploadInfo.getFiles().get(0).getUrl());

                            // The save request starts only after the image URL is set, so the
                            // server receives the coupon with its new img value.
                            addCoupon(o);
                        } else {

                            // The upload call itself returned but the server rejected it, so its
                            // msg is shown and the loading is closed here because addCoupon will
                            // not run.
                            lPresenterListener.operateFailure(uploadInfo.getMsg());

                            dismiss();
                        }


                    }else{
                        response.body().close();
                        lPresenterListener.operateFailure("上传图片出错!");

                        dismiss();
                    }

                }
            });
        }else{
            // With no files, the save goes straight to addCoupon, whose finish hook dismisses the
            // loading shown above.
            addCoupon(o);
        }
    }


    /**
     * Called only from add, after showLoading and after any image upload, and it relies on its own
     * finish hook to close that loading.
     */
    private void addCoupon(Coupon o){
        String op ;

        // A positive id means the coupon already exists. For example, id 7 sends "update" while id
        // 0 sends "add", and the same endpoint handles both.
        if(o.getId() > 0){
            op = "update";
        }else{
            op = "add";
        }
        Call<HttpResult<String>> call = RfClient.getWebApiService().addCoupon(op, o);

        pullCall("addCoupon", call);

        call.enqueue(new BCallBack<String>(getActivity()){



            @Override
            public void onSuccess(Headers headers, HttpResult<String> response, int code, String data) {

                if(1 == code){
                    // Unlike the check methods, success forwards the response data, not
                    // response.getMsg().
                    lPresenterListener.operateSuccess(data);
                }else{
                    lPresenterListener.operateFailure(response.getMsg());
                }


            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int code, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                // This is the dismiss that closes the loading shown by add on every path that
                // reaches the save request.
                dismiss();
            }
        });
    }


    @Override
    public void check(String no) {

        // The coupon number is sent under the key "no". The same one-entry map is built by
        // checkFightGroup and checkKanJia.
        Map<String,Object> params = new HashMap<>();
        params.put("no", no);
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().check(params);

        pullCall("check", call);

        call.enqueue(new BCallBack<String>(getActivity()){

            @Override
            public void onSuccess(Headers headers, HttpResult<String> response, int code, String data) {

                if(code == 1){
                    // Success reports the server's message rather than data, so the presenter
                    // receives text to display.
                    lPresenterListener.operateSuccess(response.getMsg());
                }else{
                    lPresenterListener.operateFailure(response.getMsg());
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
    public void checkFightGroup(String no) {

        Map<String,Object> params = new HashMap<>();
        params.put("no", no);
        // Same flow as check, but aimed at the checkFightGroup endpoint.
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().checkFightGroup(params);

        pullCall("checkFightGroup", call);

        call.enqueue(new BCallBack<String>(getActivity()){

            @Override
            public void onSuccess(Headers headers, HttpResult<String> response, int code, String data) {

                if(code == 1){
                    lPresenterListener.operateSuccess(response.getMsg());
                }else{
                    lPresenterListener.operateFailure(response.getMsg());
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
    public void checkKanJia(String no) {
        Map<String,Object> params = new HashMap<>();
        params.put("no", no);
        // Same flow as check, aimed at the checkKanJia endpoint.
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().checkKanJia(params);

        pullCall("checkKanJia", call);

        call.enqueue(new BCallBack<String>(getActivity()){

            @Override
            public void onSuccess(Headers headers, HttpResult<String> response, int code, String data) {

                if(code == 1){
                    lPresenterListener.operateSuccess(response.getMsg());
                }else{
                    lPresenterListener.operateFailure(response.getMsg());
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
    public void topCoupon(String id) {
        // Here the id is sent as a String under "id", unlike the int id used by the course-type
        // delete.
        Map<String,Object> params = new HashMap<>();
        params.put("id", id);
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().topCoupon(params);

        pullCall("topCoupon", call);

        call.enqueue(new BCallBack<String>(getActivity()){

            @Override
            public void onSuccess(Headers headers, HttpResult<String> response, int code, String data) {

                if(code == 1){
                    lPresenterListener.operateSuccess(response.getMsg());
                }else{
                    lPresenterListener.operateFailure(response.getMsg());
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
