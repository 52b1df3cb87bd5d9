/*
 * Defines the contract for Integral records and their settings. It covers paged listing, fetching
 * one record by string id, saving with files, checking a code, reading and saving a list of
 * IntegralSet entries, and listing orders by state and name. Upload and signature results go from
 * the model to the PresenterListener, which the presenter implements, and View declares the
 * matching callbacks. setPresenterListener has to link the presenter to the model for those
 * results to reach it. The presenter declares its methods in a different order from the model,
 * which does not matter in Java because the names and parameters line up.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.Integral;
import cn.com.ixvabex.xinghuilefitness.entity.IntegralSet;

import java.io.File;
import java.util.List;

public class IntegralContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        public abstract void query(int page, String keyword);

        public abstract void upload(List<File> list);

        public abstract void save(Integral bean, List<File> list);

        public abstract void check(String code);

        public abstract void getBean(String id);

        public abstract void getSign();

        public abstract void queryIntegralSetList();

        /**
         * The whole settings list goes in one call rather than one entry at a time.
         */
        public abstract void saveIntegralSet(List<IntegralSet> list);

        public abstract void queryIntegralOrderList(int orderState, String customName);

        public abstract void setPresenterListener(PresenterListener presenterListener);
    }

    public static abstract class Presenter extends LPresenter<Model, View> implements PresenterListener {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query(int page, String keyword);

        public abstract void saveIntegralSet(List<IntegralSet> list);

        public abstract void queryIntegralSetList();

        public abstract void upload(List<File> list);

        public abstract void save(Integral bean, List<File> list);

        public abstract void check(String code);

        public abstract void getBean(String id);

        public abstract void getSign();

        public abstract void queryIntegralOrderList(int orderState, String customName);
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
