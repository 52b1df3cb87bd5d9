/*
 * Declares the abstract model and presenter for course-effect entries held as TagDetail beans. It
 * covers a paged keyword query, delete by int id, and save. The presenter mirrors the model's
 * three methods and receives the model at construction.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;

public class CourseClassEffectContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void query(int page, String keyword);

        public abstract void del(int id);
        public abstract void save(TagDetail bean);
    }

    /**
     * Bound to plain LView, so there are no extra view callbacks for this screen.
     */
    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query(int page, String keyword);

        public abstract void del(int id);
        public abstract void save(TagDetail bean);
    }

}
