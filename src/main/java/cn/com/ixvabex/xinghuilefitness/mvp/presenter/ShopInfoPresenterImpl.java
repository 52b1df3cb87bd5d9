/*
 * Activity presenter for shop information: loading and saving the ShopInfo, adding, updating and
 * deleting GroupsBean entries, and uploading files all go to m. The constructor registers this
 * object with the model, and uploadSuccessful relays the returned URL to the view's uploadSuccess.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ShopInfoContract;

import java.io.File;
import java.util.List;

public class ShopInfoPresenterImpl extends ShopInfoContract.Presenter {

    public ShopInfoPresenterImpl(ShopInfoContract.Model model, Activity view) {
        super(model, view);
        model.setPresenterListener(this);
    }

    @Override
    public void getShopInfo() {
        m.getShopInfo();
    }

    @Override
    public void save(ShopInfo shopInfo) {
        m.save(shopInfo);
    }

    @Override
    public void add(ShopInfo.GroupsBean groupsBean) {
        m.add(groupsBean);
    }

    @Override
    public void update(ShopInfo.GroupsBean groupsBean) {
        m.update(groupsBean);
    }

    @Override
    public void del(ShopInfo.GroupsBean groupsBean) {
        m.del(groupsBean);
    }

    @Override
    public void upload(List<File> files) {
        m.upload(files);
    }

    @Override
    public void uploadSuccessful(String serverUrl) {
        v.uploadSuccess(serverUrl);
    }
}
