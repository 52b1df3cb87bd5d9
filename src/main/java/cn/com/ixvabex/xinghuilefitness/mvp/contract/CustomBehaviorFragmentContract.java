/*
 * Declares the Fragment-hosted model and presenter for records tied to a customId. It has three
 * paged keyword queries (query, queryTag, queryOrder), and all three take the same page, keyword
 * and customId parameters. The presenter mirrors the model's methods and is built from the same
 * Fragment.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

public class CustomBehaviorFragmentContract {

    public static abstract class Model extends LModel {
        public Model(Fragment fragment) {
            super(fragment);
        }

        /**
         * customId is a primitive int, so every call has to supply a value; none of the three
         * queries can omit it with null.
         */
        public abstract void query(int page,String keyword,int customId);
        public abstract void queryTag(int page,String keyword,int customId);
        public abstract void queryOrder(int page,String keyword,int customId);
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Fragment fragment) {
            super(model, fragment);
        }

        public abstract void query(int page,String keyword,int customId);
        public abstract void queryTag(int page,String keyword,int customId);
        public abstract void queryOrder(int page,String keyword,int customId);

    }
}
