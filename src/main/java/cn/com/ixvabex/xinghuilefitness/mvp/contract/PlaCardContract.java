/*
 * Activity-level contract for PlaCard items. It covers saving a card with files, querying by id
 * and keyword, top, del and liuyan by String id, getBean by int id, uploading files, and fetching
 * a signature. Upload and signature results return through PresenterListener, which the Presenter
 * implements and the Model receives through setPresenterListener. The View offers uploadSuccess
 * and successSignature as its counterparts.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.PlaCard;

import java.io.File;
import java.util.List;

public class PlaCardContract {
    public interface View extends LView {
        void uploadSuccess(String url);

        void successSignature(String key);
    }

    public interface PresenterListener {
        /**
         * Named uploadSuccessful, not uploadSuccess as in View, so implementers must match the two
         * names by hand.
         */
        void uploadSuccessful(String url);

        void successSignature(String key);
    }

    public static abstract class Model extends LModel {
        public abstract void save(PlaCard card, List<File> files);

        /**
         * Takes only id and keyWord, with no flag argument.
         */
        public abstract void query(int id, String keyWord);

        /**
         * top, del and liuyan take String ids, while getBean takes an int, so callers hold or
         * convert ids depending on the method.
         */
        public abstract void top(String id);

        public abstract void getSign();

        public abstract void upload(List<File> files);

        public abstract void del(String id);

        public abstract void liuyan(String id);

        public abstract void getBean(int id);

        public abstract void setPresenterListener(PresenterListener listener);

        public Model(Activity activity) {
            super(activity);
        }
    }

    /**
     * Implementing PresenterListener lets the presenter serve as the listener handed to its own
     * model.
     */
    public static abstract class Presenter extends LPresenter<Model, View> implements PresenterListener {
        public Presenter(Model model, Activity context) {
            super(model, context);
        }

        public abstract void save(PlaCard card, List<File> files);

        public abstract void query(int id, String keyWord);

        public abstract void top(String id);

        public abstract void getSign();

        public abstract void upload(List<File> files);

        public abstract void del(String id);

        public abstract void liuyan(String id);

        public abstract void getBean(int id);
    }
}
