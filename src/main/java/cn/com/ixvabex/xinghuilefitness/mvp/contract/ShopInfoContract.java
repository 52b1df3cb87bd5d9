/*
 * Activity-level contract for ShopInfo and its GroupsBean entries. It covers uploading files,
 * updating, deleting and adding one GroupsBean, saving the whole ShopInfo, and loading it. Only
 * the upload result has a listener path: the Model takes a PresenterListener through
 * setPresenterListener, the Presenter implements it, and the View has an uploadSuccess callback.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.contract;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.base.LModel;
import cn.com.ixvabex.xinghuilefitness.base.LPresenter;
import cn.com.ixvabex.xinghuilefitness.base.LView;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;

import java.io.File;
import java.util.List;

public class ShopInfoContract {
    public interface View extends LView{
        void uploadSuccess(String url) ;
    }
    public interface PresenterListener {
        /**
         * Named uploadSuccessful, while the View's counterpart is uploadSuccess.
         */
        void uploadSuccessful(String url);
    }
    public static abstract class Model extends LModel {
        public abstract void upload(List<File> files) ;
        /**
         * update, del and add each take a full GroupsBean instead of an id, so the bean passed in
         * carries whatever identifies it.
         */
        public abstract void update(ShopInfo.GroupsBean groupsBean);
        public abstract void del(ShopInfo.GroupsBean groupsBean);
        public abstract void add(ShopInfo.GroupsBean groupsBean);
        /**
         * save takes the whole ShopInfo, whereas the three methods above act on one group at a
         * time.
         */
        public abstract void save(ShopInfo shopInfo);
        public abstract void getShopInfo() ;
        public abstract void setPresenterListener(PresenterListener listener);
        public Model(Activity activity) {
            super(activity);
        }
    }
    public static abstract class Presenter extends LPresenter<Model, View> implements PresenterListener {
        public Presenter(Model model, Activity context) {
            super(model, context);
        }
        public abstract void upload(List<File> files);
        public abstract void update(ShopInfo.GroupsBean groupsBean);
        public abstract void del(ShopInfo.GroupsBean groupsBean);
        public abstract void add(ShopInfo.GroupsBean groupsBean);
        public abstract void save(ShopInfo shopInfo);
        public abstract void getShopInfo() ;
    }
}
