/*
 * Declares the Fragment-hosted model and presenter for course lists. It covers four paged queries
 * (teach, tice, camp, class) and two pin actions by string id. Both sides are built from a
 * support-library Fragment, and the presenter repeats every model method so it can forward calls
 * one to one.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

public class CourseFragmentContract {

    public static abstract class Model extends LModel {
        public Model(Fragment fragment) {
            super(fragment);
        }

        public abstract void queryTeach(int page);
        public abstract void queryTice(int page);
        public abstract void queryCamp(int page);
        public abstract void queryClass(int page);

        /**
         * Only teach and class records have a pin action; tice and camp can be listed but not
         * pinned through this contract.
         */
        public abstract void topTeach(String id);
        public abstract void topClass(String id);
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Fragment fragment) {
            super(model, fragment);
        }

        public abstract void queryTeach(int page);
        public abstract void queryTice(int page);
        public abstract void queryCamp(int page);
        public abstract void queryClass(int page);

        public abstract void topTeach(String id);
        public abstract void topClass(String id);
    }

}
