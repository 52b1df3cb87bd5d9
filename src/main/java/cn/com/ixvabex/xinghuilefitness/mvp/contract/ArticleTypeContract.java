/*
 * Declares the abstract model and presenter for managing ArticleType records: query lists them,
 * save stores a bean, and del removes one by int id. The presenter takes the model in its
 * constructor and exposes the same three void methods, so each presenter call can delegate to its
 * model counterpart.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.ArticleType;

public class ArticleTypeContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void query();

        public abstract void save(ArticleType bean);

        public abstract void del(int id);
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query();

        public abstract void save(ArticleType bean);

        public abstract void del(int id);
    }

}
