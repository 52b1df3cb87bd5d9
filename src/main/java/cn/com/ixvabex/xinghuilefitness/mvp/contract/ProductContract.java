/*
 * Activity-level contract for Product items. It covers uploading files, saving a Product with
 * files, querying by id, keyword and flag, top by String id, fetching a signature, loading one
 * product, and online with two ids. Upload and signature results come back through
 * PresenterListener, which the Presenter implements and the Model receives through
 * setPresenterListener. The View has matching uploadSuccess and successSignature callbacks, and
 * the listener's upload method is named uploadSuccessful.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.Product;

import java.io.File;
import java.util.List;

public class ProductContract {
    public interface View extends LView {
        void uploadSuccess(String url);

        void successSignature(String key);
    }

    public interface PresenterListener {
        void uploadSuccessful(String url);

        void successSignature(String key);
    }

    public static abstract class Model extends LModel {
        public abstract void upload(List<File> files);

        public abstract void save(Product product, List<File> files);

        /**
         * flag is a boxed Integer and may be null, while id is primitive.
         */
        public abstract void query(int id, String keyWord, Integer flag);

        /**
         * top takes a String id, while getProduct and online take ints.
         */
        public abstract void top(String id);

        public abstract void getSign();

        public abstract void getProduct(int id);

        /**
         * Both id and beanId are primitive ints, so both must always be supplied.
         */
        public abstract void online(int id, int beanId);

        public abstract void setPresenterListener(PresenterListener listener);

        public Model(Activity activity) {
            super(activity);
        }
    }

    /**
     * Implementing PresenterListener lets the presenter be registered on its own model.
     */
    public static abstract class Presenter extends LPresenter<Model, View> implements PresenterListener {
        public Presenter(Model model, Activity context) {
            super(model, context);
        }

        public abstract void upload(List<File> files);

        public abstract void save(Product product, List<File> files);

        public abstract void query(int id, String keyWord, Integer flag);

        public abstract void top(String id);

        public abstract void getSign();

        public abstract void getProduct(int id);

        public abstract void online(int id, int beanId);
    }
}
