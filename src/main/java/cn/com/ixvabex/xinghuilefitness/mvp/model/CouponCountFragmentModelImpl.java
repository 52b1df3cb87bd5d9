/*
 * Model for a fragment that loads three count lists, CouponCount, FightGroup and KanJiaCount, each
 * requested with a caller-supplied parameter map. It is built from a Fragment rather than an
 * Activity, and each BCallBack takes the getActivity value inherited from the base Model. All
 * three queries follow one pattern: tag the call with pullCall, enqueue it, then send the list to
 * successfulList on code 1 or the server message to failure otherwise. None of them shows a
 * loading indicator, so every finish method is empty.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.entity.CouponCount;
import cn.com.ixvabex.xinghuilefitness.entity.FightGroup;
import cn.com.ixvabex.xinghuilefitness.entity.KanJiaCount;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountFragmentContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class CouponCountFragmentModelImpl
        extends CouponCountFragmentContract.Model {


    public CouponCountFragmentModelImpl(Fragment fragment) {
        // The Fragment goes to the base Model constructor, and the getActivity calls below are
        // inherited from it.
        super(fragment);
    }

    @Override
    public void query(Map<String, Object> paramsMap) {
        // paramsMap is passed straight through as the same object; this model adds no keys of its
        // own.
        Call<HttpResult<List<CouponCount>>> call = RfClient.getWebApiService().couponCount(paramsMap);
        pullCall("couponCount", call);
        call.enqueue(new BCallBack<List<CouponCount>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<CouponCount>> httpResult,
                                  int code, List<CouponCount> body) {
                if (1 == code) {
                    lPresenterListener.successfulList(body);
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<CouponCount>>> call, Throwable t,
                                  int resultCode, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void queryPinTuan(Map<String, Object> paramsMap) {
        // Same map-in, list-out pattern as query, but against fightGroupCount.
        Call<HttpResult<List<FightGroup>>> call = RfClient.getWebApiService().fightGroupCount(paramsMap);
        pullCall("fightGroupCount", call);
        call.enqueue(new BCallBack<List<FightGroup>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<FightGroup>> httpResult,
                                  int code, List<FightGroup> body) {
                if (1 == code) {
                    lPresenterListener.successfulList(body);
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<FightGroup>>> call, Throwable t,
                                  int resultCode, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void queryKanJia(Map<String, Object> paramsMap) {
        Call<HttpResult<List<KanJiaCount>>> call = RfClient.getWebApiService().kanJiaCount(paramsMap);
        pullCall("kanJiaCount", call);
        call.enqueue(new BCallBack<List<KanJiaCount>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<KanJiaCount>> httpResult,
                                  int code, List<KanJiaCount> countList) {
                // The body parameter is named countList here but carries the list body just as in
                // the other two queries.
                if (1 == code) {
                    lPresenterListener.successfulList(countList);
                } else {
                    lPresenterListener.failure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<KanJiaCount>>> call, Throwable t,
                                  int resultCode, String msg) {
                lPresenterListener.failure(msg);
            }

            // Left empty like the others because queryKanJia never calls showLoading.
            @Override
            public void finish() {
            }
        });
    }
}
