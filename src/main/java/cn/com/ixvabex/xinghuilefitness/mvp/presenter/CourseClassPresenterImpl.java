/*
 * Relays course class, camp, teach and tice requests from the view to m, and passes upload and
 * signature results from the model back to v. Each save method sends its bean and file list
 * together. The get methods look an item up by id, and getBean also takes a start string. The
 * constructor registers this presenter with the model through setPresenterListener, so the model
 * holds this object as the target of uploadSuccessful and successSignature.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.CourseCamp;
import cn.com.ixvabex.xinghuilefitness.entity.CourseClass;
import cn.com.ixvabex.xinghuilefitness.entity.Teach;
import cn.com.ixvabex.xinghuilefitness.entity.Tice;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassContract;

import java.io.File;
import java.util.List;

public class CourseClassPresenterImpl extends CourseClassContract.Presenter {

    public CourseClassPresenterImpl(CourseClassContract.Model model, Activity activity) {
        super(model, activity);
        model.setPresenterListener(this);
    }

    @Override
    public void getBean(int id, String start) {
        m.getBean(id, start);
    }

    @Override
    public void save(CourseClass bean, List<File> files) {
        m.save(bean, files);
    }

    @Override
    public void top(String id) {

    }

    @Override
    public void getCourseCamp(int id) {
        m.getCourseCamp(id);
    }

    @Override
    public void saveCamp(CourseCamp bean, List<File> files) {
        m.saveCamp(bean, files);
    }

    @Override
    public void getCourseTeach(int id) {
        m.getCourseTeach(id);
    }

    @Override
    public void saveTeach(Teach bean, List<File> files) {
        m.saveTeach(bean, files);
    }

    @Override
    public void getCourseTice(int id) {
        m.getCourseTice(id);
    }

    @Override
    public void saveTice(Tice bean, List<File> files) {
        m.saveTice(bean, files);
    }

    /**
     * reserveClass and cancelClass take a String id, unlike the int ids used by the get methods.
     */
    @Override
    public void reserveClass(String id) {
        m.reserveClass(id);
    }

    @Override
    public void cancelClass(String id) {
        m.cancelClass(id);
    }

    @Override
    public void upload(List<File> files) {
        m.upload(files);
    }

    @Override
    public void getSign() {
        m.getSign();
    }

    @Override
    public void uploadSuccessful(String url) {
        // The name changes here: the model calls uploadSuccessful, and the view receives
        // uploadSuccess with the same URL.
        v.uploadSuccess(url);
    }

    @Override
    public void successSignature(String signature) {
        v.successSignature(signature);
    }
}
