/*
 * Activity-level contract for moments. It covers uploading files, saving a Moment with attached
 * files, querying by id, keyword and flag, fetching a signature, deleting moments and PinLun
 * entries by id, loading one bean, and loading shop info. Upload and signature results come back
 * through PresenterListener, which the Presenter implements and the Model accepts through
 * setPresenterListener. The View has matching callbacks, but the listener names its upload method
 * uploadSuccessful while the View uses uploadSuccess.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.Moment;

import java.io.File;
import java.util.List;

public class MomentContract {
    public interface View extends LView{
        void uploadSuccess(String url);
        void successSignature(String key);
    }
    public interface PresenterListener {
        /**
         * Receives the uploaded file's url. Its name differs from View.uploadSuccess, so any code
         * that passes one on to the other must map the two names.
         */
        void uploadSuccessful(String url);
        void successSignature(String key);
    }
    public static abstract class Model extends LModel {
        public abstract void upload(List<File> files) ;
        /**
         * The Moment and its files arrive in one call, so the model receives both together.
         */
        public abstract void save(Moment moment, List<File> files);
        /**
         * flag is a boxed Integer and may be null, while id is a primitive int that always carries
         * a number.
         */
        public abstract void query(int id, String keyWord, Integer flag);
        public abstract void getSign();
        public abstract void del(int id);
        public abstract void getBean(int id);
        public abstract void delPinLun(int id);
        public abstract void getShopInfo();
        public abstract void setPresenterListener(PresenterListener listener);
        public Model(Activity activity) {
            super(activity);
        }
    }
    /**
     * Implementing PresenterListener lets the presenter be handed to its own model's
     * setPresenterListener.
     */
    public static abstract class Presenter extends LPresenter<Model, View> implements PresenterListener {
        public Presenter(Model model, Activity context) {
            super(model, context);
        }
        public abstract void upload(List<File> files);
        public abstract void save(Moment moment, List<File> files);
        public abstract void query(int id, String keyWord, Integer flag);
        public abstract void getSign();
        public abstract void del(int id);
        public abstract void getBean(int id);
        public abstract void delPinLun(int id);
        public abstract void getShopInfo();
    }
}
