/*
 * Declares the abstract model and presenter for signing in. It covers login with name, password,
 * ran and type strings, loginWx with a single code, and getUser. The presenter mirrors all three
 * and is bound to plain LView, so no login-specific view callbacks are declared.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

public class LoginContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void login(String name, String password, String ran, String type);

        public abstract void loginWx(String code);

        public abstract void getUser();
    }

    public static abstract class Presenter extends LPresenter<Model, LView> {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void login(String name, String password, String ran, String type);

        public abstract void loginWx(String code);

        public abstract void getUser();
    }

}
