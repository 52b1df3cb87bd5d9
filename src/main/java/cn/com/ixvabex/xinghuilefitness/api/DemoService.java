/*
 * Declares a Retrofit endpoint that returns a Call yielding Demo records wrapped in HttpResult.
 */
package cn.com.ixvabex.xinghuilefitness.api;

import cn.com.ixvabex.xinghuilefitness.entity.Demo;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DemoService {
    /**
     * The leading slash makes Retrofit resolve paths from the host root, ignoring any path in the
     * base URL.
     */
    String baseUrl = "/goodluck/rest/app/rest/";

    @GET(baseUrl + "worker/web/allList")
    Call<HttpResult<List<Demo>>> getWorkList();
}
