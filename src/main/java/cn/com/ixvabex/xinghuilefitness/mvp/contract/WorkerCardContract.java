/*
 * Declares the staff card contract. Each of the presenter's eight operations matches a model
 * method with the same name and arguments. setPresenterListener exists only on the model. Because
 * the presenter implements PresenterListener, uploaded URLs, the signature and the shop info come
 * back to it from the model. The View has the same three callbacks, with the upload one named
 * uploadSuccess.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;

import java.io.File;
import java.util.List;

/**
 * Staff business cards: list, save (with pictures), delete/disable, pin, one card, picture upload,
 * the shop info the editor shows and the video upload signature. Uploaded URLs, signatures and
 * the shop info reach the presenter through the PresenterListener.
 */
public class WorkerCardContract {

    public static abstract class Model extends LModel {
        public Model(Activity activity) {
            super(activity);
        }

        /**
         * type is a boxed Integer, so unlike page it can be passed as null.
         */
        public abstract void query(int page, String keyword, Integer type);

        /**
         * save takes the card and its picture files in one call, while upload sends files alone.
         */
        public abstract void save(WorkerCard bean, List<File> files);

        public abstract void del(int id, int type);

        public abstract void top(int id);

        public abstract void get(int id);

        public abstract void upload(List<File> files);

        public abstract void getShopInfo();

        public abstract void getSign();

        public abstract void setPresenterListener(PresenterListener presenterListener);
    }

    public static abstract class Presenter extends LPresenter<Model, View> implements PresenterListener {
        public Presenter(Model model, Activity activity) {
            super(model, activity);
        }

        public abstract void query(int page, String keyword, Integer type);

        public abstract void save(WorkerCard bean, List<File> files);

        public abstract void del(int id, int type);

        public abstract void top(int id);

        public abstract void get(int id);

        public abstract void upload(List<File> files);

        public abstract void getShopInfo();

        public abstract void getSign();
    }

    /**
     * These three callbacks match PresenterListener's, except that uploadSuccessful is called
     * uploadSuccess here.
     */
    public interface View extends LView {
        void uploadSuccess(String url);

        void successSignature(String sign);

        void initShopInfo(ShopInfo shopInfo);
    }

    public interface PresenterListener {
        void uploadSuccessful(String url);

        void successSignature(String sign);

        void initShopInfo(ShopInfo shopInfo);
    }
}
