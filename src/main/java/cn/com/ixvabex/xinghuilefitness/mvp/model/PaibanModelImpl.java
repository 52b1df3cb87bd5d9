/*
 * Reads and writes Paiban entries for a day through the web API. It fetches the day's Paiban list,
 * its CourseClass list and its WorkerCard list, and it also saves and deletes entries. Results go
 * to two listeners: the inherited lPresenterListener for the Paiban list and for save, and the
 * typed listener field for classes, WorkerCards and delete. Every request is handed to pullCall
 * and enqueued with a BCallBack, and code 1 means success. Other codes or transport failures pass
 * a message on. Only save and del have a finish hook that calls dismiss, and no method here calls
 * showLoading.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.entity.CourseClass;
import cn.com.ixvabex.xinghuilefitness.entity.Paiban;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PaibanContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class PaibanModelImpl extends PaibanContract.Model {
    public PaibanModelImpl(Activity mActivity) {
        super(mActivity);
    }

    /**
     * Typed listener for the callbacks lPresenterListener lacks. It is null until
     * setPresenterListener runs, so the queryClass, queryTeach and del callbacks dereference null
     * if they complete before then.
     */
    PaibanContract.PresenterListener listener;

    @Override
    public void setPresenterListener(PaibanContract.PresenterListener presenterListener) {
        this.listener = presenterListener;
    }

    @Override
    public void query(int day) {
        // The day is passed straight to getPaibanList. The list goes to successfulList and errors
        // go to failure.
        final Call<HttpResult<List<Paiban>>> call = RfClient.getWebApiService().getPaibanList(day);
        pullCall("getPaibanList", call);
        call.enqueue(new BCallBack<List<Paiban>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<Paiban>> response, int code, List<Paiban> list) {
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(response.getMsg());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<List<Paiban>>> call, Throwable t, int initiative, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * Class results and errors use successClass and failureClass on the listener field, not
     * lPresenterListener.
     */
    @Override
    public void queryClass(int day) {
        final Call<HttpResult<List<CourseClass>>> call = RfClient.getWebApiService().getCourseClassList(day);
        pullCall("getCourseClassList", call);
        call.enqueue(new BCallBack<List<CourseClass>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<CourseClass>> response, int code, List<CourseClass> list) {
                if (1 == code) {
                    listener.successClass(list);
                } else {
                    listener.failureClass(response.getMsg());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<List<CourseClass>>> call, Throwable t, int initiative, String msg) {
                listener.failureClass(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void queryTeach(int day) {
        // Besides the day, this sends an empty string and null as the other two arguments of
        // getWorkerCardList.
        final Call<HttpResult<List<WorkerCard>>> call = RfClient.getWebApiService().getWorkerCardList(day, "", null);
        pullCall("getWorkerCardList", call);
        call.enqueue(new BCallBack<List<WorkerCard>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<WorkerCard>> response, int code, List<WorkerCard> list) {
                if (1 == code) {
                    listener.successTeach(list);
                } else {
                    listener.failureTeach(response.getMsg());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<List<WorkerCard>>> call, Throwable t, int initiative, String msg) {
                listener.failureTeach(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void save(Paiban bean) {
        // An empty or null id marks a new entry. For example, an id of null gives the action add,
        // and an id of "12" gives update. The whole bean is passed along with the action.
        String action = TextUtils.isEmpty(bean.getId()) ? "add" : "update";
        final Call<HttpResult<String>> call = RfClient.getWebApiService().savePaiban(action,bean);
        pullCall("savePaiban", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> response, int code, String s) {
                if (1 == code) {
                    // On success the server's message, not a fixed number, is passed to
                    // operateSuccess.
                    lPresenterListener.operateSuccess(response.getMsg());
                } else {
                    lPresenterListener.operateFailure(response.getMsg());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<String>> call, Throwable t, int initiative, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    /**
     * The caller builds the parameter map. The outcome goes to successDelPaiban or
     * failureDelPaiban on the listener field, carrying the server's message or the failure text.
     */
    @Override
    public void del(Map<String, Object> params) {
        final Call<HttpResult<String>> call = RfClient.getWebApiService().delPaiban(params);
        pullCall("delPaiban", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> response, int code, String s) {
                if (1 == code) {
                    listener.successDelPaiban(response.getMsg());
                } else {
                    listener.failureDelPaiban(response.getMsg());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<String>> call, Throwable t, int initiative, String msg) {
                listener.failureDelPaiban(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }
}
