/*
 * Sends worker-role list queries and save requests through the web API service and reports each
 * outcome to lPresenterListener. Each method builds a Retrofit call, hands it to pullCall under
 * the API method's name, and then enqueues it with a BCallBack bound to the activity. A response
 * counts as success only when status equals 1. Any other status, or a transport failure, goes to
 * the failure side with the server message. Only save shows a loading view around its request.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.WorkerRole;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerRoleContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class WorkerRoleModelImpl extends WorkerRoleContract.Model {
    public WorkerRoleModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void query(Integer state, int page, String typeId) {
        Call<HttpResult<List<WorkerRole>>> call = RfClient.getWebApiService().getWorkerRoleList(state, page, typeId);
        pullCall("getWorkerRoleList", call);
        call.enqueue(new BCallBack<List<WorkerRole>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<WorkerRole>> response, int status, List<WorkerRole> data) {
                // Only status 1 delivers the list to successfulList. A response with status 0 and
                // a message sends that message to failure, and no data is delivered.
                if (1 == status) {
                    lPresenterListener.successfulList(data);
                } else {
                    lPresenterListener.failure(response.getMsg());
                }
            }

            // Empty because query never calls showLoading, so unlike save there is no loading view
            // to dismiss.
            @Override
            public void finish() {
            }

            @Override
            public void onFailure(Call<HttpResult<List<WorkerRole>>> call, Throwable t, int status, String message) {
                lPresenterListener.failure(message);
            }
        });
    }

    @Override
    public void save(Map params) {
        // Pairs with the dismiss call in finish below.
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().saveFun(params);
        pullCall("saveFun", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> response, int status, String data) {
                if (1 == status) {
                    // Saves report through operateSuccess and operateFailure rather than
                    // successfulList and failure. They carry the server message instead of data.
                    lPresenterListener.operateSuccess(response.getMsg());
                } else {
                    lPresenterListener.operateFailure(response.getMsg());
                }
            }

            @Override
            public void finish() {
                WorkerRoleModelImpl.this.dismiss();
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int status, String message) {
                lPresenterListener.operateFailure(message);
            }
        });
    }
}
