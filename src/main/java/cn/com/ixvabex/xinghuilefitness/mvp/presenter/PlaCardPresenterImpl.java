/*
 * Activity presenter for PlaCard items: list, single-item, save, top, delete, liuyan, upload and
 * signature requests go to m, and two callbacks return upload URLs and signatures to v. The
 * constructor registers this object with the model so those callbacks can reach it.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.PlaCard;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PlaCardContract;

import java.io.File;
import java.util.List;

public class PlaCardPresenterImpl extends PlaCardContract.Presenter {


    public PlaCardPresenterImpl(PlaCardContract.Model model, Activity view) {
        super(model, view);
        model.setPresenterListener(this);
    }

    @Override
    public void query(int page, String keyword) {
        m.query(page, keyword);
    }

    @Override
    public void getBean(int id) {
        m.getBean(id);
    }

    @Override
    public void save(PlaCard playhouseBean, List<File> files) {

        m.save(playhouseBean, files);
    }

    /**
     * top, del and liuyan each take a String named playhouseBean, passed on as-is with no parsing.
     */
    @Override
    public void top(String playhouseBean) {
        m.top(playhouseBean);
    }

    @Override
    public void del(String playhouseBean) {
        m.del(playhouseBean);
    }

    @Override
    public void liuyan(String playhouseBean) {
        m.liuyan(playhouseBean);
    }

    @Override
    public void upload(List<File> files) {
        m.upload(files);
    }

    @Override
    public void uploadSuccessful(String url) {
        v.uploadSuccess(url);
    }

    @Override
    public void getSign() {
        m.getSign();
    }

    @Override
    public void successSignature(String signature) {
        v.successSignature(signature);
    }

}
