/*
 * Serves the tag-detail screen: it lists the details of one tag group, saves a detail as either a
 * new or an existing entry, deletes one by id, and submits a tag selection. Each request goes
 * through RfClient's web API service, is registered with pullCall by its endpoint name, and is
 * then enqueued. A body code of 1 means success, and any other code passes the server message to
 * the failure callbacks. The write requests show a loading indicator and dismiss it in finish,
 * while the list query shows none.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TagDetailContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class TagDetailModelImpl extends TagDetailContract.Model{
    public TagDetailModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void query(int groupId) {
        // groupId goes straight into the request, and the list that comes back is handed over as
        // is, with no sorting or filtering here.
        Call<HttpResult<List<TagDetail>>> tagDetailList = RfClient.getWebApiService().getTagDetailList(groupId);
        pullCall("getTagDetailList",tagDetailList);
        tagDetailList.enqueue(new BCallBack<List<TagDetail>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<TagDetail>> body, int code, List<TagDetail> msg) {
                if (1 == code) {
                    lPresenterListener.successfulList(msg);
                } else {
                    lPresenterListener.failure(body.getMsg());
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

    @Override
    public void save(TagDetail tagDetail) {
        showLoading();
        String com;
        // TextUtils.isEmpty treats both null and "" as empty. A detail with no id is therefore
        // added, while one with any id text, for example "12", is updated.
        if (TextUtils.isEmpty(tagDetail.getId())) {
            com = "add";
        } else {
            com = "update";
        }
        // Add and update share one endpoint: only the com value tells them apart, and the whole
        // TagDetail object is sent as the body.
        Call<HttpResult<String>> addTagDetail = RfClient.getWebApiService().addTagDetail(com, tagDetail);
        pullCall("addTagDetail",addTagDetail);
        addTagDetail.enqueue(new BCallBack<String>(getActivity()) {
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
    public void del(int id) {
        Map<String, Object> postBody = new HashMap<>();
        // del takes a plain int id, while save reads a String id from the detail.
        postBody.put("id", id);
        showLoading();
        Call<HttpResult<String>> delTagDetail = RfClient.getWebApiService().delTagDetail(postBody);
        pullCall("delTagDetail",delTagDetail);
        delTagDetail.enqueue(new BCallBack<String>(getActivity()) {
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
    public void selectTag(Map<String, Object> map) {
        showLoading();
        // The caller's map is sent unchanged, so its keys must match what the selectTag endpoint
        // reads; this method adds nothing to it.
        Call<HttpResult<String>> selectTag = RfClient.getWebApiService().selectTag(map);
        pullCall("selectTag",selectTag);
        selectTag.enqueue(new BCallBack<String>(getActivity()) {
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
}
