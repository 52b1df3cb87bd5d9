/*
 * Activity presenter for WorkerCard entries: search, save with files, delete, top, single load,
 * upload, shop-info and signature requests go to m, and three callbacks carry upload URLs,
 * signatures and ShopInfo back to v. The constructor registers this object on m, which must
 * already be set once super returns.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerCardContract;

import java.io.File;
import java.util.List;

public class WorkerCardPresenterImpl extends WorkerCardContract.Presenter {

    public WorkerCardPresenterImpl(WorkerCardContract.Model model, Activity view) {
        super(model, view);
        m.setPresenterListener(this);
    }

    @Override
    public void query(int page, String keyword, Integer type) {
        m.query(page, keyword, type);
    }

    @Override
    public void save(WorkerCard coachBean, List<File> files) {
        m.save(coachBean, files);
    }

    @Override
    public void del(int id, int type) {
        m.del(id, type);
    }

    @Override
    public void top(int id) {
        m.top(id);
    }

    @Override
    public void get(int id) {
        m.get(id);
    }

    @Override
    public void upload(List<File> files) {
        m.upload(files);
    }

    @Override
    public void uploadSuccessful(String serverUrl) {
        v.uploadSuccess(serverUrl);
    }

    @Override
    public void getShopInfo() {
        m.getShopInfo();
    }

    @Override
    public void getSign() {
        m.getSign();
    }

    @Override
    public void successSignature(String signature) {
        v.successSignature(signature);
    }

    @Override
    public void initShopInfo(ShopInfo shopInfo) {
        v.initShopInfo(shopInfo);
    }

}
