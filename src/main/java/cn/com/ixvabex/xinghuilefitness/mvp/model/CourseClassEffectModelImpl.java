/*
 * Lists, saves and deletes course tag entries (TagDetail) through the web API, and reports to the
 * inherited lPresenterListener. query returns a list through successfulList or failure without a
 * loading indicator. save and del both show loading, report through operateSuccess or
 * operateFailure, and dismiss in finish. save chooses between "add" and "update" from whether the
 * entry's id text is empty, and sends both to one endpoint. In every callback, code 1 from the
 * server is the only success.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassEffectContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class CourseClassEffectModelImpl extends CourseClassEffectContract.Model {

    public CourseClassEffectModelImpl(Activity activity) {

        super(activity);
    }


    @Override
    public void query(int type, String key) {

        // type and key are passed straight to the endpoint as its two filter arguments.
        Call<HttpResult<List<TagDetail>>> call = RfClient.getWebApiService().getCourseEffectList(type, key);

        // The call is registered under the key "getProductTypeList". That key is shared by nothing
        // else in this class, so it stays distinct from the save and delete keys.
        pullCall("getProductTypeList", call);

        call.enqueue(new BCallBack<List<TagDetail>>(getActivity()){



            @Override
            public void onSuccess(Headers headers, HttpResult<List<TagDetail>> response, int code, List<TagDetail> data) {

                // Only code 1 delivers the list, and other codes forward the server's message to
                // failure.
                if(1 == code){
                    lPresenterListener.successfulList(data);
                }else{
                    lPresenterListener.failure(response.getMsg());
                }


            }

            @Override
            public void onFailure(Call<HttpResult<List<TagDetail>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            // Empty because query shows no loading indicator.
            @Override
            public void finish() {

            }
        });

    }

    @Override
    public void save(TagDetail o) {

        showLoading();
        String op ;

        // TextUtils.isEmpty treats both null and "" as empty. A new entry with no id therefore
        // sends "add", and an entry with id "5" sends "update".
        if(TextUtils.isEmpty(o.getId())){
            op = "add";
        }else{
            op = "update";
        }

        Call<HttpResult<String>> call = RfClient.getWebApiService().addCourseClassType(op, o);

        pullCall("addProductType", call);

        call.enqueue(new BCallBack<String>(getActivity()){



            @Override
            public void onSuccess(Headers headers, HttpResult<String> response, int code, String data) {

                if(1 == code){
                    // Success passes the server's message rather than data on to the presenter.
                    lPresenterListener.operateSuccess(response.getMsg());
                }else{
                    lPresenterListener.operateFailure(response.getMsg());
                }


            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int code, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                // Closes the loading shown at the start of save, once the request is done.
                dismiss();
            }
        });


    }

    @Override
    public void del(int id) {

        Map<String, Object> params = new HashMap<>();
        // The id is sent as an int under the key "id", which is why del takes an int while
        // TagDetail ids are strings.
        params.put("id", id);
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().delCourseClassType(params);

        pullCall("delProductType", call);

        call.enqueue(new BCallBack<String>(getActivity()){



            @Override
            public void onSuccess(Headers headers, HttpResult<String> response, int code, String data) {

                if(1 == code){
                    lPresenterListener.operateSuccess(response.getMsg());
                }else{
                    lPresenterListener.operateFailure(response.getMsg());
                }


            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int code, String msg) {
                lPresenterListener.operateFailure(msg);
            }

            @Override
            public void finish() {
                // Closes the loading shown at the start of del.
                dismiss();
            }
        });

    }

}
