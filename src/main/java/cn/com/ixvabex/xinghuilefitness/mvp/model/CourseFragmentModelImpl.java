/*
 * Loads the paged lists behind the course fragment and pins single entries to the top. Four list
 * queries (classes, camps, Teach entries and Tice entries) each take a page number and enqueue a
 * call from RfClient's web API service. They report through successfulList or failure. The two top
 * actions send the entry id in a one-entry map, show a loading indicator first and dismiss it in
 * finish, reporting through operateSuccess or operateFailure. Every call is registered with
 * pullCall under a string key before it is enqueued, and in every callback a server code of 1 is
 * the only success value.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.entity.CourseCamp;
import cn.com.ixvabex.xinghuilefitness.entity.CourseClass;
import cn.com.ixvabex.xinghuilefitness.entity.Teach;
import cn.com.ixvabex.xinghuilefitness.entity.Tice;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseFragmentContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * @des 课程Fragment实现
 */

public class CourseFragmentModelImpl extends CourseFragmentContract.Model {
    public CourseFragmentModelImpl(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void queryClass(int currentPage) {
        // Only the page number is sent, with no search filter and no loading indicator, so the
        // listener call is the only signal that the request has finished.
        Call<HttpResult<List<CourseClass>>> call = RfClient.getWebApiService().getCourseClassList(currentPage);
        pullCall("getCourseClassList", call);
        call.enqueue(new BCallBack<List<CourseClass>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<CourseClass>> result, int code, List<CourseClass> list) {
                // A response with any code other than 1 still completes the request, but the
                // server's message becomes the failure text instead of the list.
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<CourseClass>>> call, Throwable t, int code, String msg) {
                // Transport or parsing errors arrive here with the message given to the callback,
                // and that message is forwarded unchanged.
                lPresenterListener.failure(msg);
            }

            // This is left empty because queryClass never calls showLoading.
            @Override
            public void finish() {
            }
        });

    }

    @Override
    public void topClass(String id) {
        // The id stays a String and is the only parameter sent to pin this class.
        Map<String, Object> param = new HashMap<>();

        param.put("id", id);

        // showLoading runs before the call is enqueued, so the indicator is visible before any
        // response can arrive; finish removes it.
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().topCourseClass(param);
        pullCall("topCourseClass", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int code, String o) {
                if (1 == code) {
                    // The presenter receives only the server's message, not a refreshed list.
                    lPresenterListener.operateSuccess(result.getMsg());
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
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
    public void queryCamp(int currentPage) {
        // This follows the same page-only, no-indicator pattern as queryClass, but uses the camp
        // list endpoint and the CourseCamp element type.
        Call<HttpResult<List<CourseCamp>>> call = RfClient.getWebApiService().getCourseCampList(currentPage);
        pullCall("getCourseCampList", call);
        call.enqueue(new BCallBack<List<CourseCamp>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<CourseCamp>> result, int code, List<CourseCamp> list) {
                // Only code 1 delivers the camp list; other codes pass the server's message to
                // failure.
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<CourseCamp>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
            }
        });

    }

    @Override
    public void queryTeach(int currentPage) {
        // Teach entries are paged the same way as classes and camps, with only the page number
        // sent.
        Call<HttpResult<List<Teach>>> call = RfClient.getWebApiService().getCourseTeachList(currentPage);
        pullCall("getCourseTeachList", call);
        call.enqueue(new BCallBack<List<Teach>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<Teach>> result, int code, List<Teach> list) {
                // Only code 1 delivers the Teach list; other codes pass the server's message to
                // failure.
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Teach>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
            }
        });

    }

    @Override
    public void topTeach(String id) {
        // This mirrors topClass, with the same one-entry "id" map, but the request goes to the
        // topCourseTeach endpoint.
        Map<String, Object> param = new HashMap<>();

        param.put("id", id);

        // The indicator shown here is removed in finish once the request ends.
        showLoading();
        Call<HttpResult<String>> call = RfClient.getWebApiService().topCourseTeach(param);
        pullCall("topCourseTeach", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int code, String o) {
                if (1 == code) {
                    // The presenter receives only the server's message, not an updated Teach list.
                    lPresenterListener.operateSuccess(result.getMsg());
                } else {
                    lPresenterListener.operateFailure(result.getMsg());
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
    public void queryTice(int currentPage) {
        // Tice entries are paged the same way as the other lists, with only the page number sent
        // and no indicator shown.
        Call<HttpResult<List<Tice>>> call = RfClient.getWebApiService().getCourseTiceList(currentPage);
        pullCall("getCourseTiceList", call);
        call.enqueue(new BCallBack<List<Tice>>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<Tice>> result, int code, List<Tice> list) {
                // Only code 1 delivers the Tice list; other codes pass the server's message to
                // failure.
                if (1 == code) {
                    lPresenterListener.successfulList(list);
                } else {
                    lPresenterListener.failure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Tice>>> call, Throwable t, int code, String msg) {
                lPresenterListener.failure(msg);
            }

            @Override
            public void finish() {
            }
        });
    }
}
