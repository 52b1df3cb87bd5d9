/*
 * Sends course category requests for an Activity screen: listing a page of categories, saving one,
 * and deleting one by id. Each method builds a Retrofit call from RfClient's web API service and
 * passes it to pullCall under a string key. It then enqueues the call with a BCallBack that routes
 * the outcome to lPresenterListener. A server code of 1 counts as success; any other code, or a
 * transport failure, reports a message instead. Listing reports through successfulList or failure,
 * while save and delete report through operateSuccess or operateFailure and bracket the request
 * with showLoading and dismiss.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassTypeContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * @des 课程分类实现
 */

public class CourseClassTypeModelImpl extends CourseClassTypeContract.Model {
    public CourseClassTypeModelImpl(Activity activity) {
        super(activity);
    }
    @Override
    public void query(int page, String searchKey) {
        // The page number and search text go to the service unchanged, and the result arrives
        // asynchronously, so query returns before any listener call is made.
        Call<HttpResult<List<TagDetail>>> call = RfClient.getWebApiService().getCourseTypeList(page, searchKey);
        pullCall("getProductTypeList", call);
        call.enqueue(new BCallBack<List<TagDetail>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<TagDetail>> result, int code, List<TagDetail> list) {
                // Code 1 is the only success value; any other code sends the server's message to
                // failure instead of the list.
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<TagDetail>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            // No loading indicator is shown for this request, so finish has nothing to dismiss.
            @Override
            public void finish() {

            }


        });

    }
    @Override
    public void save(TagDetail tagDetail) {
        showLoading();
        // A null or empty id marks a new category: an id of null or "" selects "add", while an id
        // of "12" selects "update". The same TagDetail body is sent in either case.
        String operate = TextUtils.isEmpty(tagDetail.getId()) ? "add" : "update";
        Call<HttpResult<String>> call = RfClient.getWebApiService().addCourseClassType(operate, tagDetail);
        pullCall("addProductType", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int code, String o) {
                if (1 == code) {
                    // On success the presenter gets the server's message text, not the saved
                    // entity.
                    lPresenterListener.operateSuccess(result.getMsg());
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }
            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int code, String msg) {
                lPresenterListener.operateFailure(msg);
            }
            // dismiss here pairs with the showLoading call at the start of save.
            @Override
            public void finish() {
                dismiss();
            }
        });
    }
    @Override
    public void del(int tageId) {
        // The id is the only entry of the parameter map and is sent under the key "id".
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("id", tageId);
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().delCourseClassType(parmas);
        pullCall("delProductType", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int code, String o) {
                if (1 == code) {
                    lPresenterListener.operateSuccess(result.getMsg());
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
                }
            }
            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int code, String msg) {
                lPresenterListener.operateFailure(msg);
            }
            // dismiss here pairs with the showLoading call made before the delete request.
            @Override
            public void finish() {
                dismiss();
            }
        });
    }

}
