/*
 * Serves the tag-group screen: it pages through tag groups filtered by name, saves a group as new
 * or existing, and sends a delete request for a group. Requests go through RfClient's web API
 * service, are registered with pullCall by endpoint name, and are then enqueued. A body code of 1
 * is success, and anything else sends the server message to the failure callbacks. save and del
 * wrap their request between showLoading and the dismiss in finish, while query shows no
 * indicator.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.entity.TagGroup;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TagGroupContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class TagGroupModelImpl extends TagGroupContract.Model {
    public TagGroupModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void query(int page, String name) {
        // page and name are passed as given, with no defaulting here, so a null name reaches the
        // service call unchanged.
        Call<HttpResult<List<TagGroup>>> tagGroupList = RfClient.getWebApiService().getTagGroupList(page, name);
        pullCall("getTagGroupList", tagGroupList);
        tagGroupList.enqueue(new BCallBack<List<TagGroup>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<TagGroup>> body, int code, List<TagGroup> msg) {
                if (1 == code) {
                    lPresenterListener.successfulList(msg);
                } else {
                    lPresenterListener.failure(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<TagGroup>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void save(TagGroup tagGroup) {
        showLoading();
        String com;
        // An id of 0 marks a group that is not yet stored: id 0 sends com "add" and id 5 sends
        // "update". Both go to the addTagGroup endpoint with the whole group as the body.
        if (tagGroup.getId() == 0) {
            com = "add";
        } else {
            com = "update";
        }
        Call<HttpResult<String>> addTagGroup = RfClient.getWebApiService().addTagGroup(com, tagGroup);
        pullCall("addTagGroup", addTagGroup);
        addTagGroup.enqueue(new BCallBack<String>(getActivity()) {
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
    public void del(TagGroup tagGroup) {
        Map<String, Object> postBody = new HashMap<>();
        // Both the id and the group's own isDel value are sent. The caller sets isDel on tagGroup
        // before calling, and this method does not change it.
        postBody.put("id", tagGroup.getId());
        postBody.put("isDel", tagGroup.getIsDel());
        showLoading();
        Call<HttpResult<String>> delTagGroup = RfClient.getWebApiService().delTagGroup(postBody);
        pullCall("delTagGroup", delTagGroup);
        delTagGroup.enqueue(new BCallBack<String>(getActivity()) {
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
