/*
 * Serves the talk library: it loads talk entries matching a search term and saves one entry as new
 * or existing. Both requests are built on RfClient's web API service, registered with pullCall
 * under their endpoint names, shown with showLoading and closed with dismiss in finish. A body
 * code of 1 passes the list or the message to the success callbacks; anything else goes to the
 * failure callbacks.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.TalkContent;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TalkLibraryContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class TalkLibraryModelImpl extends TalkLibraryContract.Model{
    public TalkLibraryModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void query(int page, String status, String search) {
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("page", page);
        // The page size is fixed at 1000 here, so callers choose only page and search.
        postBody.put("pagesize", 1000);
        postBody.put("search", search);
        Call<HttpResult<List<TalkContent>>> talkList = RfClient.getWebApiService().talkList(postBody);
        pullCall("talkList", talkList);
        // showLoading comes after the call is built and registered but before it is enqueued, so
        // the indicator is up before any callback can dismiss it.
        showLoading();
        talkList.enqueue(new BCallBack<List<TalkContent>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<TalkContent>> body, int code, List<TalkContent> msg) {
                if (1 == code) {
                    lPresenterListener.successfulList(msg);
                } else {
                    lPresenterListener.failure(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<TalkContent>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @Override
    public void save(TalkContent talkContent) {
        String com;
        // Any id above 0 means an existing entry: id 3 sends com "update", while 0 or a negative
        // id sends "add". Both go through saveTalk with the whole entry as the body.
        if (talkContent.getId() > 0) {
            com = "update";
        } else {
            com = "add";
        }
        Call<HttpResult<String>> saveTalk = RfClient.getWebApiService().saveTalk(com, talkContent);
        pullCall("saveTalk", saveTalk);
        showLoading();
        saveTalk.enqueue(new BCallBack<String>(getActivity()) {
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
