/*
 * Defines the contract for course screens that handle four kinds of record: CourseClass, Teach,
 * Tice and CourseCamp. It covers paged lists for three of them, fetching one record by a type
 * selector plus string id, saving each kind with its files, reserving, cancelling, pinning and
 * getting a signature. Upload and signature results flow from the model to a PresenterListener,
 * which the presenter implements, and View declares the matching callbacks. The presenter has to
 * be attached to the model through setPresenterListener for those results to reach it. The
 * presenter's operations match the model's, so it can delegate each call.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.CourseCamp;
import cn.com.ixvabex.xinghuilefitness.entity.CourseClass;
import cn.com.ixvabex.xinghuilefitness.entity.Teach;
import cn.com.ixvabex.xinghuilefitness.entity.Tice;

import java.io.File;
import java.util.List;

public class CourseClassContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void getCourseTeach(int page);
        public abstract void getCourseTice(int page);
        public abstract void getCourseCamp(int page);

        /**
         * One fetch serves several record kinds: the int type picks which one. The signature does
         * not limit its values, and the id is a String here, unlike the int ids in other
         * contracts.
         */
        public abstract void getBean(int type, String id);

        public abstract void upload(List<File> list);

        /**
         * Each save variant takes its bean together with its own file list, apart from the
         * standalone upload method.
         */
        public abstract void save(CourseClass bean, List<File> list);
        public abstract void saveTeach(Teach bean, List<File> list);
        public abstract void saveTice(Tice bean, List<File> list);
        public abstract void saveCamp(CourseCamp bean, List<File> list);
        public abstract void reserveClass(String id);
        public abstract void cancelClass(String id);

        public abstract void top(String id);

        public abstract void getSign();

        public abstract void setPresenterListener(PresenterListener presenterListener);
    }

    public static abstract class Presenter extends LPresenter<Model, View> implements PresenterListener {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void getCourseTeach(int page);
        public abstract void getCourseTice(int page);
        public abstract void getCourseCamp(int page);

        public abstract void getBean(int type, String id);

        public abstract void upload(List<File> list);

        public abstract void save(CourseClass bean, List<File> list);
        public abstract void saveTeach(Teach bean, List<File> list);
        public abstract void saveTice(Tice bean, List<File> list);
        public abstract void saveCamp(CourseCamp bean, List<File> list);

        public abstract void reserveClass(String id);
        public abstract void cancelClass(String id);

        public abstract void top(String id);

        public abstract void getSign();
    }

    public interface View extends LView {
        void uploadSuccess(String url);

        void successSignature(String sign);
    }

    public interface PresenterListener {
        void uploadSuccessful(String url);

        void successSignature(String sign);
    }
}
