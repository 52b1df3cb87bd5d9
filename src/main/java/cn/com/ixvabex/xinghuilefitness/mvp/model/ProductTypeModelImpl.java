/*
 * Handles product category tags: paged lookup by keyword, create-or-update, and delete, each
 * through a Retrofit call registered with pullCall and then enqueued. Results reach the inherited
 * lPresenterListener, with query using successfulList or failure and the two writes using
 * operateSuccess or operateFailure. Server code 1 marks success; otherwise the server's msg is
 * forwarded. Writes open the loading dialog and close it in finish, while query shows none.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductTypeContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * <p>
 * 功能描述：产品分类列表异步处理
 */
public class ProductTypeModelImpl extends ProductTypeContract.Model {
    public ProductTypeModelImpl(Activity activity) {
        super(activity);
    }

    /**
     * Page loads run without a dialog, so finish stays empty; the keyword is passed to the API
     * unchanged.
     */
    @Override
    public void query(int pageIndex, String keyword) {
        Call<HttpResult<List<TagDetail>>> call = RfClient.getWebApiService().getProductTypeList(pageIndex, keyword);
        pullCall("getProductTypeList", call);
        call.enqueue(new BCallBack<List<TagDetail>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<TagDetail>> httpResult, int code, List<TagDetail> content) {
                if (1 == code) {
                    lPresenterListener.successfulList(content);
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<TagDetail>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    /** 保存产品分类标签 */
    @Override
    public void save(TagDetail tag) {
        showLoading();
        // The tag's id picks the action: empty or null means "add" a new category, any other value
        // "update"s the existing one, and the whole TagDetail is sent either way.
        String action = TextUtils.isEmpty(tag.getId()) ? "add" : "update";
        Call<HttpResult<String>> call = RfClient.getWebApiService().addProductType(action, tag);
        pullCall("addProductType", call);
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

    /** 删除标签 */
    @Override
    public void del(int id) {
        // The numeric id is the only entry in the request map.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().delProductType(map);
        pullCall("delProductType", call);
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
}
