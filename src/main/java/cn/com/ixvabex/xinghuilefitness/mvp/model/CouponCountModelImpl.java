/*
 * Fetches three count lists from the web API (coupon counts, FightGroup counts and KanJia counts),
 * each from a caller-supplied parameter map. Each method builds a Retrofit call through RfClient,
 * hands it to the inherited pullCall under its own key, and enqueues it with a BCallBack bound to
 * the Activity. Results go to the inherited lPresenterListener. A code of 1 delivers the list
 * through successfulList, and any other code or a failed request goes to failure with a message.
 * No loading indicator is shown, so every finish hook is empty.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.CouponCount;
import cn.com.ixvabex.xinghuilefitness.entity.FightGroup;
import cn.com.ixvabex.xinghuilefitness.entity.KanJiaCount;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class CouponCountModelImpl extends CouponCountContract.Model {


    /**
     * The Activity is passed up to the base Model, which supplies it back through getActivity for
     * each callback.
     */
    public CouponCountModelImpl(Activity activity) {

        super(activity);


    }

    @Override
    public void query(Map<String, Object> params) {
        // params is forwarded unchanged, so the caller decides which filter keys the couponCount
        // endpoint receives.
        Call<HttpResult<List<CouponCount>>> call = RfClient.getWebApiService().couponCount(params);

        // Hands the call to pullCall under the key "couponCount" before enqueueing, so it is
        // registered before any response can arrive.
        pullCall("couponCount", call);

        call.enqueue(new BCallBack<List<CouponCount>>(getActivity()){



            @Override
            public void onSuccess(Headers headers, HttpResult<List<CouponCount>> response, int code, List<CouponCount> data) {

                // Only code 1 is success. For example, code 0 sends the server's message to
                // failure and the returned list is dropped.
                if(1 == code){
                    lPresenterListener.successfulList(data);
                }else{
                    lPresenterListener.failure(response.getMsg());
                }


            }

            @Override
            public void onFailure(Call<HttpResult<List<CouponCount>>> call, Throwable t, int code, String msg) {
                // Requests that produce no usable response land here, and only msg reaches the
                // presenter, not the Throwable or the code.
                lPresenterListener.failure(msg);
            }

            // Left empty because query never calls showLoading, so there is no indicator to
            // dismiss.
            @Override
            public void finish() {

            }
        });

    }

    @Override
    public void queryFightGroup(Map<String, Object> params) {
        Call<HttpResult<List<FightGroup>>> call = RfClient.getWebApiService().fightGroupCount(params);

        pullCall("fightGroupCount", call);

        // Same flow as query, but the list elements are FightGroup entries from the
        // fightGroupCount endpoint.
        call.enqueue(new BCallBack<List<FightGroup>>(getActivity()){



            @Override
            public void onSuccess(Headers headers, HttpResult<List<FightGroup>> response, int code, List<FightGroup> data) {

                if(1 == code){
                    lPresenterListener.successfulList(data);
                }else{
                    lPresenterListener.failure(response.getMsg());
                }


            }

            @Override
            public void onFailure(Call<HttpResult<List<FightGroup>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void queryKanJia(Map<String, Object> params) {
        Call<HttpResult<List<KanJiaCount>>> call = RfClient.getWebApiService().kanJiaCount(params);

        pullCall("kanJiaCount", call);

        // Same flow again for KanJiaCount entries, with the same rule that code 1 means success.
        call.enqueue(new BCallBack<List<KanJiaCount>>(getActivity()){



            @Override
            public void onSuccess(Headers headers, HttpResult<List<KanJiaCount>> response, int code, List<KanJiaCount> data) {

                if(1 == code){
                    lPresenterListener.successfulList(data);
                }else{
                    lPresenterListener.failure(response.getMsg());
                }


            }

            @Override
            public void onFailure(Call<HttpResult<List<KanJiaCount>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {

            }
        });
    }
}
