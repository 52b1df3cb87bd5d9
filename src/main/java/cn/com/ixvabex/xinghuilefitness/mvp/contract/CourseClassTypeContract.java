/*
 * Declares the abstract model and presenter for course types, also stored as TagDetail beans. They
 * have the same query, del and save shape as the course-effect contract. Each presenter method has
 * a model method with the same name and parameters to delegate to.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;

public class CourseClassTypeContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void query(int page, String keyword);

        public abstract void del(int id);
        public abstract void save(TagDetail bean);
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query(int page, String keyword);

        public abstract void del(int id);
        public abstract void save(TagDetail bean);
    }

}
