/*
 * Fragment-bound counterpart of the account contract, with logout, logoutWx and getShopInfo but no
 * resetPwd or tixian. Results travel through PresenterListener. The Model accepts a listener
 * through setPresenterListener, and the Presenter implements that interface, so it can be
 * registered on its own model. The View declares the same two success callbacks.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;

public class MineFragmentContract {
    public interface View extends LView{
        void logoutWxSuc();
        void logoutSuc();
    }
    /**
     * Holds the same two method names as View, which lets one object satisfy both.
     */
    public interface PresenterListener {
        void logoutWxSuc();
        void logoutSuc();
    }
    public static abstract class Model extends LModel {
        public abstract void logoutWx();
        public abstract void logout() ;
        public abstract void getShopInfo();
        /**
         * The parameter type is the interface Presenter implements, so a presenter instance is a
         * valid argument here.
         */
        public abstract void setPresenterListener(PresenterListener listener);
        public Model(Fragment context) {
            super(context);
        }
    }
    public static abstract class Presenter extends LPresenter<Model, View> implements PresenterListener {
        public Presenter(Model model, Fragment context) {
            super(model, context);
        }
        public abstract void logoutWx();
        public abstract void logout();
        public abstract void getShopInfo();
    }
}
