/*
 * Declares a minimal model-view-presenter contract with a query and a login operation. Its View
 * declares no members of its own, so a screen implementing it needs only LView's methods. The
 * presenter is bound to this View type rather than to LView directly.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

public class DemoContract {

    public interface View extends LView {

    }

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void query(String params, String keyword);

        public abstract void login(String name, String password);
    }

    public static abstract class Presenter extends LPresenter<Model, View> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query(String params, String keyword);

        public abstract void login(String name, String password);
    }

}
