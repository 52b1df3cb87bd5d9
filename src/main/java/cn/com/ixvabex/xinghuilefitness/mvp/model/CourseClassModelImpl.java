/*
 * Loads and saves four kinds of course records (CourseClass, CourseCamp, Teach, Tice) through
 * RfClient's web API, uploads images, fetches a video upload signature, and reserves or cancels a
 * class. Each call runs showLoading, builds a Retrofit call, passes it to pullCall with a tag
 * string, and enqueues it with a BCallBack whose finish calls dismiss. Each save first uploads any
 * new image files with UploadUtil, then rewrites the entity's image list with the returned URLs
 * and chains into a private add method that sends "add" or "update". Results go back through
 * lPresenterListener. The separate listener field is used only by upload and getSign.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.entity.CourseCamp;
import cn.com.ixvabex.xinghuilefitness.entity.CourseClass;
import cn.com.ixvabex.xinghuilefitness.entity.Teach;
import cn.com.ixvabex.xinghuilefitness.entity.Tice;
import cn.com.ixvabex.xinghuilefitness.entity.UploadInfo;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.utils.UploadUtil;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

import retrofit2.Call;

/**
 * For every BCallBack here, a statusCode of 1 counts as success and any other value as a
 * server-side failure carrying resultBase.getMsg().
 */
public class CourseClassModelImpl extends CourseClassContract.Model {

    /**
     * Set only through setPresenterListener and read only for uploadSuccessful and getSign's
     * successSignature, so it must be set before upload or getSign run or their success paths
     * dereference null.
     */
    CourseClassContract.PresenterListener listener;

    public CourseClassModelImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void setPresenterListener(CourseClassContract.PresenterListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches one CourseClass by numeric id and uuid and hands it to successfulList; fetch
     * failures use failure rather than operateFailure, which keeps them apart from save errors.
     */
    @Override
    public void getBean(int id, String uuid) {
        showLoading();
        Call<HttpResult<CourseClass>> call = RfClient.getWebApiService().getCourseClass(id, uuid);
        pullCall("getCourseClass", call);
        call.enqueue(new BCallBack<CourseClass>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<CourseClass> resultBase, int statusCode, CourseClass chSets) {
                // Only status 1 forwards the payload; any other status passes the server's message
                // to failure, so chSets is never used on that branch.
                if (1 == statusCode) {
                    lPresenterListener.successfulList(chSets);
                }else{
                    lPresenterListener.failure(resultBase.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<CourseClass>> call, Throwable t, int statusCode, String errorMsg) {
                lPresenterListener.failure(errorMsg);
            }

            // Pairs with the showLoading at the top of getBean; the same finish-calls-dismiss
            // pattern closes every Retrofit request in this class.
            @Override
            public void finish() {
                CourseClassModelImpl.this.dismiss();
            }
        });
    }

    /**
     * Saves a CourseClass, uploading files first when there are any; the showLoading here is
     * closed either by the upload error branches or by addEntity's finish, never twice on the same
     * path.
     */
    @Override
    public void save(final CourseClass entity, List<File> files) {
        showLoading();

        // A null or empty files list skips the upload entirely and saves the entity with its image
        // list untouched.
        if (files != null && files.size() > 0) {
            UploadUtil.uploadFiles("https://cloud.upload.example/file/u/fitness/course/class", files, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // Upload transport errors stop the save here: the entity is not sent, and
                    // dismiss must be called by hand because no BCallBack finish will run on this
                    // path.
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // Only HTTP 200 is parsed; any other code is treated as an upload failure
                    // without reading the body.
                    if (200 == response.code()) {
                        String body = response.body().string();
                        // The body is read once into a string because the response stream can be
                        // consumed only once; it is then reused for logging and fastjson parsing.
                        UploadInfo uploadInfo = JSONObject.parseObject(body, UploadInfo.class);
                        KLog.d("body:" + body);
                        KLog.d("uploadInfo:\n" + uploadInfo.toString());
                        List<String> endFiles = new ArrayList<>();
                        List images = entity.getImages();
                        KLog.d("images:\n" + images);
                        List<UploadInfo.FilesBean> uploadFiles = uploadInfo.getFiles();
                        // The upload code is compared as a string, so "1" is success, and at least
                        // one returned file is required before the entity is saved.
                        if("1".equals(uploadInfo.getCode())&&uploadFiles.size()>0){
                            // When the entity has no existing images, every uploaded URL is kept
                            // in the order the server returned them.
                            if(images==null||images.size()==0)
                                for(UploadInfo.FilesBean bean:uploadFiles){
                                    endFiles.add(bean.getUrl());
                                }
                            else
                                for(String img:(List<String>) images){
                                    KLog.d("img:"+img);
                                    if(img.startsWith("http")){
                                        endFiles.add(img);
                                        continue;
                                    }
                                    // Removing index 0 consumes uploads front to back; if uploads
                                    // run out, the remaining local entries are dropped, and
                                    // uploads beyond the number of local entries are ignored, so
                                    // [/x, /y] with [u1] gives [u1].
                                    if(uploadFiles!=null&&uploadFiles.size()>0) {
                                        endFiles.add(uploadFiles.get(0).getUrl());
                                        uploadFiles.remove(0);
                                    }
                                }
                            // The entity's list is replaced in place before saving, and no dismiss
                            // is called here because addEntity's finish closes the loading.
                            entity.setImages(endFiles);
                            addEntity(entity);
                        }else{
                            lPresenterListener.operateFailure(uploadInfo.getMsg());
                            dismiss();
                        }
                    }else {
                        // The unread response is closed before the failure is reported, since its
                        // body is not consumed on this path.
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                        dismiss();
                    }
                }
            });
        }else{
            // Without files the save goes straight to the server, still under the showLoading
            // already opened above.
            addEntity(entity);
        }
    }
    /**
     * Sends the CourseClass to addCourseClass and reports the server message through
     * operateSuccess or operateFailure.
     */
    private void addEntity(CourseClass entity){
        // TextUtils.isEmpty treats null and "" alike, so an entity with no id is sent as "add" and
        // one with id "12" as "update".
        String operate = TextUtils.isEmpty(entity.getId())?"add":"update";
        Call<HttpResult<String>> call = RfClient.getWebApiService().addCourseClass(operate, entity);
        pullCall("addCourseClass", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> resultBase, int statusCode, String chSets) {
                if (1 == statusCode) {
                    lPresenterListener.operateSuccess(resultBase.getMsg());
                }else{
                    lPresenterListener.operateFailure(resultBase.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int statusCode, String errorMsg) {
                lPresenterListener.operateFailure(errorMsg);
            }

            @Override
            public void finish() {
                CourseClassModelImpl.this.dismiss();
            }
        });
    }

    /**
     * Same fetch flow as getBean, for a CourseCamp by id alone; the camp is delivered through the
     * same successfulList callback.
     */
    @Override
    public void getCourseCamp(int id) {
        showLoading();
        Call<HttpResult<CourseCamp>> call = RfClient.getWebApiService().getCourseCamp(id);
        pullCall("getCourseCamp", call);
        call.enqueue(new BCallBack<CourseCamp>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<CourseCamp> resultBase, int statusCode, CourseCamp chSets) {
                if (1 == statusCode) {
                    lPresenterListener.successfulList(chSets);
                }else{
                    lPresenterListener.failure(resultBase.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<CourseCamp>> call, Throwable t, int statusCode, String errorMsg) {
                lPresenterListener.failure(errorMsg);
            }

            @Override
            public void finish() {
                CourseClassModelImpl.this.dismiss();
            }
        });
    }

    /**
     * Mirrors save for CourseCamp: same upload, merge and failure handling, but posts to the camp
     * upload path and finishes with addCamp.
     */
    @Override
    public void saveCamp(final CourseCamp entity, List<File> files) {
        showLoading();
        if (files != null && files.size() > 0) {
            UploadUtil.uploadFiles("https://cloud.upload.example/file/u/fitness/course/camp", files, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    if (200 == response.code()) {
                        String body = response.body().string();
                        UploadInfo uploadInfo = JSONObject.parseObject(body, UploadInfo.class);
                        KLog.d("body:" + body);
                        KLog.d("uploadInfo:\n" + uploadInfo.toString());
                        List<String> endFiles = new ArrayList<>();
                        List images = entity.getImages();
                        KLog.d("images:\n" + images);
                        List<UploadInfo.FilesBean> uploadFiles = uploadInfo.getFiles();
                        // Same rule as in save: code "1" plus a non-empty file list, otherwise the
                        // upload message is reported and the loading dismissed.
                        if("1".equals(uploadInfo.getCode())&&uploadFiles.size()>0){
                            if(images==null||images.size()==0)
                                for(UploadInfo.FilesBean bean:uploadFiles){
                                    endFiles.add(bean.getUrl());
                                }
                            else
                                for(String img:(List<String>) images){
                                    KLog.d("img:"+img);
                                    if(img.startsWith("http")){
                                        endFiles.add(img);
                                        continue;
                                    }
                                    if(uploadFiles!=null&&uploadFiles.size()>0) {
                                        endFiles.add(uploadFiles.get(0).getUrl());
                                        uploadFiles.remove(0);
                                    }
                                }
                            entity.setImages(endFiles);
                            addCamp(entity);
                        }else{
                            lPresenterListener.operateFailure(uploadInfo.getMsg());
                            dismiss();
                        }
                    }else {
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                        dismiss();
                    }
                }
            });
        }else{
            addCamp(entity);
        }
    }
    /**
     * Saves a CourseCamp through saveCourseCamp, choosing "add" or "update" from whether getId is
     * empty.
     */
    private void addCamp(CourseCamp entity){
        String operate = TextUtils.isEmpty(entity.getId())?"add":"update";
        Call<HttpResult<String>> call = RfClient.getWebApiService().saveCourseCamp(operate, entity);
        pullCall("saveCourseCamp", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> resultBase, int statusCode, String chSets) {
                if (1 == statusCode) {
                    lPresenterListener.operateSuccess(resultBase.getMsg());
                }else{
                    lPresenterListener.operateFailure(resultBase.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int statusCode, String errorMsg) {
                lPresenterListener.operateFailure(errorMsg);
            }

            @Override
            public void finish() {
                CourseClassModelImpl.this.dismiss();
            }
        });
    }

    /**
     * Loads a Teach record by id, with the same status-1 rule and failure handling as the other
     * fetches.
     */
    @Override
    public void getCourseTeach(int id) {
        showLoading();
        Call<HttpResult<Teach>> call = RfClient.getWebApiService().getCourseTeach(id);
        pullCall("getCourseTeach", call);
        call.enqueue(new BCallBack<Teach>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<Teach> resultBase, int statusCode, Teach chSets) {
                if (1 == statusCode) {
                    lPresenterListener.successfulList(chSets);
                }else{
                    lPresenterListener.failure(resultBase.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Teach>> call, Throwable t, int statusCode, String errorMsg) {
                lPresenterListener.failure(errorMsg);
            }

            @Override
            public void finish() {
                CourseClassModelImpl.this.dismiss();
            }
        });
    }

    /**
     * Mirrors save for Teach records; note that its non-200 branch reports failure without closing
     * the response first.
     */
    @Override
    public void saveTeach(final Teach entity, List<File> files) {
        showLoading();
        if (files != null && files.size() > 0) {
            UploadUtil.uploadFiles("https://cloud.upload.example/file/u/fitness/course/teach", files, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    if (200 == response.code()) {
                        String body = response.body().string();
                        UploadInfo uploadInfo = JSONObject.parseObject(body, UploadInfo.class);
                        KLog.d("body:" + body);
                        KLog.d("uploadInfo:\n" + uploadInfo.toString());
                        List<String> endFiles = new ArrayList<>();
                        List images = entity.getImages();
                        KLog.d("images:\n" + images);
                        List<UploadInfo.FilesBean> uploadFiles = uploadInfo.getFiles();
                        // On success, the merged list replaces the Teach images and addTeach takes
                        // over, including the final dismiss.
                        if("1".equals(uploadInfo.getCode())&&uploadFiles.size()>0){
                            if(images==null||images.size()==0)
                                for(UploadInfo.FilesBean bean:uploadFiles){
                                    endFiles.add(bean.getUrl());
                                }
                            else
                                for(String img:(List<String>) images){
                                    KLog.d("img:"+img);
                                    if(img.startsWith("http")){
                                        endFiles.add(img);
                                        continue;
                                    }
                                    if(uploadFiles!=null&&uploadFiles.size()>0) {
                                        endFiles.add(uploadFiles.get(0).getUrl());
                                        uploadFiles.remove(0);
                                    }
                                }
                            entity.setImages(endFiles);
                            addTeach(entity);
                        }else{
                            lPresenterListener.operateFailure(uploadInfo.getMsg());
                            dismiss();
                        }
                    }else {
                        lPresenterListener.operateFailure("上传图片出错!");
                        dismiss();
                    }
                }
            });
        }else{
            addTeach(entity);
        }
    }
    /**
     * Saves a Teach record through saveCourseTeach; the id decides between "add" and "update" as
     * in addEntity.
     */
    private void addTeach(Teach entity){
        String operate = TextUtils.isEmpty(entity.getId())?"add":"update";
        Call<HttpResult<String>> call = RfClient.getWebApiService().saveCourseTeach(operate, entity);
        pullCall("saveCourseTeach", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> resultBase, int statusCode, String chSets) {
                if (1 == statusCode) {
                    lPresenterListener.operateSuccess(resultBase.getMsg());
                }else{
                    lPresenterListener.operateFailure(resultBase.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int statusCode, String errorMsg) {
                lPresenterListener.operateFailure(errorMsg);
            }

            @Override
            public void finish() {
                CourseClassModelImpl.this.dismiss();
            }
        });
    }

    /**
     * Loads a Tice record by id and delivers it through successfulList.
     */
    @Override
    public void getCourseTice(int id) {
        showLoading();
        Call<HttpResult<Tice>> call = RfClient.getWebApiService().getCourseTice(id);
        pullCall("getCourseTice", call);
        call.enqueue(new BCallBack<Tice>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<Tice> resultBase, int statusCode, Tice chSets) {
                if (1 == statusCode) {
                    lPresenterListener.successfulList(chSets);
                }else{
                    lPresenterListener.failure(resultBase.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Tice>> call, Throwable t, int statusCode, String errorMsg) {
                lPresenterListener.failure(errorMsg);
            }

            @Override
            public void finish() {
                CourseClassModelImpl.this.dismiss();
            }
        });
    }

    /**
     * Mirrors save for Tice; here the image list is typed as List<String>, so no cast is needed in
     * the loop, and the body is not logged.
     */
    @Override
    public void saveTice(final Tice entity, List<File> files) {
        showLoading();
        if (files != null && files.size() > 0) {
            UploadUtil.uploadFiles("https://cloud.upload.example/file/u/fitness/course/tice", files, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    if (200 == response.code()) {
                        String body = response.body().string();
                        UploadInfo uploadInfo = JSONObject.parseObject(body, UploadInfo.class);
                        List<String> endFiles = new ArrayList<>();
                        List<String> images = entity.getImages();
                        List<UploadInfo.FilesBean> uploadFiles = uploadInfo.getFiles();
                        // Uploaded URLs fill the image list only when the code is "1" and files
                        // came back; otherwise the Tice is not saved.
                        if("1".equals(uploadInfo.getCode())&&uploadFiles.size()>0){
                            if(images==null||images.size()==0)
                                for(UploadInfo.FilesBean bean:uploadFiles){
                                    endFiles.add(bean.getUrl());
                                }
                            else
                                for(String img:images){
                                    KLog.d("img:"+img);
                                    if(img.startsWith("http")){
                                        endFiles.add(img);
                                        continue;
                                    }
                                    if(uploadFiles!=null&&uploadFiles.size()>0) {
                                        endFiles.add(uploadFiles.get(0).getUrl());
                                        uploadFiles.remove(0);
                                    }
                                }
                            entity.setImages(endFiles);
                            addTice(entity);
                        }else {
                            lPresenterListener.operateFailure(uploadInfo.getMsg());
                            dismiss();
                        }
                    }else {
                        lPresenterListener.operateFailure("上传图片出错!");
                        dismiss();
                    }
                }
            });
        }else{
            addTice(entity);
        }
    }
    /**
     * Saves a Tice record through saveCourseTice, sending "add" when the id is empty and "update"
     * otherwise.
     */
    private void addTice(Tice entity){
        String operate = TextUtils.isEmpty(entity.getId())?"add":"update";
        Call<HttpResult<String>> call = RfClient.getWebApiService().saveCourseTice(operate, entity);
        pullCall("saveCourseTice", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> resultBase, int statusCode, String chSets) {
                if (1 == statusCode) {
                    lPresenterListener.operateSuccess(resultBase.getMsg());
                }else{
                    lPresenterListener.operateFailure(resultBase.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int statusCode, String errorMsg) {
                lPresenterListener.operateFailure(errorMsg);
            }

            @Override
            public void finish() {
                CourseClassModelImpl.this.dismiss();
            }
        });
    }

    /**
     * Uploads files on their own without saving any entity and reports just the first returned URL
     * through the listener field.
     */
    @Override
    public void upload(List<File> files) {
        showLoading();

        // With no files, the loading opened above is dismissed at once and no listener callback
        // fires.
        if (files != null && files.size() > 0) {
            UploadUtil.uploadFiles("https://cloud.upload.example/file/u/fitness/course", files, new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    lPresenterListener.operateFailure("上传图片出错");
                    dismiss();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    if (200 == response.code()) {
                        String body = response.body().string();
                        UploadInfo uploadInfo = JSONObject.parseObject(body, UploadInfo.class);
                        KLog.d("body:" + body);
                        KLog.d("uploadInfo:" + uploadInfo.toString());
                        // Only the first URL reaches uploadSuccessful even when several files were
                        // uploaded, so callers should pass one file at a time.
                        if ("1".equals(uploadInfo.getCode()) && uploadInfo.getFiles().size() > 0)
                            listener.uploadSuccessful(uploadInfo.getFiles().get(0).getUrl());
                        else{
                            lPresenterListener.operateFailure(uploadInfo.getMsg());
                        }
                    }else {
                        response.close();
                        lPresenterListener.operateFailure("上传图片出错!");
                    }
                    // Unlike the save flows, every onResponse branch ends here with a single
                    // dismiss, because no follow-up request takes over the loading.
                    dismiss();
                }
            });
        } else {
            dismiss();
        }
    }

    /**
     * Requests a video upload signature and passes only the JSON "signature" string to
     * listener.successSignature.
     */
    @Override
    public void getSign() {
        showLoading();
        Call<HttpResult<JSONObject>> call = RfClient.getWebApiService().getVideoUploadSign();
        pullCall("getVideoUploadSign", call);
        call.enqueue(new BCallBack<JSONObject>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<JSONObject> resultBase, int statusCode, JSONObject chSets) {
                if (1 == statusCode) {
                    // getString yields null if the payload has no "signature" key, and that null
                    // is passed straight to the listener.
                    listener.successSignature(chSets.getString("signature"));
                }else{
                    lPresenterListener.failure(resultBase.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<JSONObject>> call, Throwable t, int statusCode, String errorMsg) {
                lPresenterListener.failure(errorMsg);
            }

            @Override
            public void finish() {
                CourseClassModelImpl.this.dismiss();
            }
        });
    }

    /**
     * Reserves a class by sending a map whose only key is "id"; success carries the int 101 rather
     * than the server message.
     */
    @Override
    public void reserveClass(String id) {
        showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        Call<HttpResult<String>> call = RfClient.getWebApiService().reserveClass(map);
        pullCall("getCourseClass", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> resultBase, int statusCode, String chSets) {
                if (1 == statusCode) {
                    // Reports success with the int 101; cancelClass uses 100 on the same callback,
                    // so the receiver can tell the two apart.
                    lPresenterListener.operateSuccess(101);
                }else{
                    // Reservation errors go to failure, not operateFailure, unlike the save paths.
                    lPresenterListener.failure(resultBase.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int statusCode, String errorMsg) {
                lPresenterListener.failure(errorMsg);
            }

            @Override
            public void finish() {
                CourseClassModelImpl.this.dismiss();
            }
        });
    }

    /**
     * Cancels a class with the same single "id" map body and callback pattern as reserveClass.
     */
    @Override
    public void cancelClass(String id) {
        showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        Call<HttpResult<String>> call = RfClient.getWebApiService().cancelClass(map);
        pullCall("getCourseClass", call);
        call.enqueue(new BCallBack<String>(getActivity()) {
            @Override
            public void onSuccess(Headers headers, HttpResult<String> resultBase, int statusCode, String chSets) {
                if (1 == statusCode) {
                    // Reports success with 100, the value that separates a cancel from
                    // reserveClass's 101.
                    lPresenterListener.operateSuccess(100);
                }else{
                    lPresenterListener.failure(resultBase.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int statusCode, String errorMsg) {
                lPresenterListener.failure(errorMsg);
            }

            @Override
            public void finish() {
                CourseClassModelImpl.this.dismiss();
            }
        });
    }

    /**
     * The body is empty: no request is made, no loading is shown and no listener is called.
     */
    @Override
    public void top(String id) {

    }
}
