/*
 * Fetches reservation data for a page index, a date string and a keyword: three lists of
 * ReserveClass and two lists of Custom, each from its own web API endpoint. Every query builds the
 * Retrofit call, registers it with pullCall under the endpoint's name, enqueues it, and on code 1
 * passes the list to the inherited lPresenterListener.successfulList, otherwise sending the server
 * or transport message to failure. The class holds no fields of its own, so the queries can be
 * called in any order, and their results arrive in whatever order the responses complete.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.entity.ReserveClass;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ReserveContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * <p>
 * 功能描述：预约数据异步处理
 */
public class ReserveModelImpl extends ReserveContract.Model {
    public ReserveModelImpl(Activity activity) {
        super(activity);
    }

    /**
     * Loads reservable classes; a code of 1 with no entries still goes to successfulList, not
     * failure.
     */
    @Override
    public void queryClass(int index, String date, String keyword) {
        Call<HttpResult<List<ReserveClass>>> call = RfClient.getWebApiService().getReserveClassList(index, date, keyword);
        pullCall("getReserveClassList", call);
        call.enqueue(new BCallBack<List<ReserveClass>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<ReserveClass>> result, int code, List<ReserveClass> content) {
                if (1 == code) {
                    lPresenterListener.successfulList(content);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<ReserveClass>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * Same request shape as queryClass against the teach endpoint; both deliver ReserveClass lists
     * to the same successfulList, so the presenter has to track which query it issued to tell the
     * results apart.
     */
    @Override
    public void queryTeach(int index, String date, String keyword) {
        Call<HttpResult<List<ReserveClass>>> call = RfClient.getWebApiService().getReserveTeachList(index, date, keyword);
        pullCall("getReserveTeachList", call);
        call.enqueue(new BCallBack<List<ReserveClass>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<ReserveClass>> result, int code, List<ReserveClass> content) {
                if (1 == code) {
                    lPresenterListener.successfulList(content);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<ReserveClass>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * Third ReserveClass query with the same parameters; like the other two, it opens no dialog
     * and leaves finish empty.
     */
    @Override
    public void queryTice(int index, String date, String keyword) {
        Call<HttpResult<List<ReserveClass>>> call = RfClient.getWebApiService().getReserveTiceList(index, date, keyword);
        pullCall("getReserveTiceList", call);
        call.enqueue(new BCallBack<List<ReserveClass>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<ReserveClass>> result, int code, List<ReserveClass> content) {
                if (1 == code) {
                    lPresenterListener.successfulList(content);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<ReserveClass>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * Returns Custom entries instead of ReserveClass, and unlike the class queries its finish
     * calls dismiss to close the loading dialog.
     */
    @Override
    public void queryTeachCustomList(int index, String date, String keyword) {
        Call<HttpResult<List<Custom>>> call = RfClient.getWebApiService().getReserveTeachCustomerList(index, date, keyword);
        pullCall("getReserveTeachCustomerList", call);
        call.enqueue(new BCallBack<List<Custom>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<Custom>> result, int code, List<Custom> content) {
                if (1 == code) {
                    lPresenterListener.successfulList(content);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Custom>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    /**
     * Mirrors queryTeachCustomList on the Tice customer endpoint, and also closes the loading
     * dialog in finish.
     */
    @Override
    public void queryTiceCustomList(int index, String date, String keyword) {
        Call<HttpResult<List<Custom>>> call = RfClient.getWebApiService().getReserveTiceCustomerList(index, date, keyword);
        pullCall("getReserveTiceCustomerList", call);
        call.enqueue(new BCallBack<List<Custom>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<Custom>> result, int code, List<Custom> content) {
                if (1 == code) {
                    lPresenterListener.successfulList(content);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Custom>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }
}
