/*
 * Activity presenter for WebInfo: query, save, upload and signature requests go to m, and upload
 * URLs and signatures come back through callbacks relayed to v. The class itself declares
 * WebContract.PresenterListener, and the constructor passes this to m so the model can call it.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.WebInfo;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WebContract;

import java.io.File;
import java.util.List;

public class WebPresenterImpl extends WebContract.Presenter implements WebContract.PresenterListener {

    public WebPresenterImpl(WebContract.Model model, Activity view) {
        super(model, view);
        m.setPresenterListener(this);
    }

    @Override
    public void query() {
        m.query();
    }

    @Override
    public void save(WebInfo shopInfo) {
        m.save(shopInfo);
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
    public void getSign() {
        m.getSign();
    }

    @Override
    public void successSignature(String signature) {
        v.successSignature(signature);
    }
}
