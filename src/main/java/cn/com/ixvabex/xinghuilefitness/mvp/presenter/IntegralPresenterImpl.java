/*
 * Forwards integral work to m: item and order queries, reads and saves of integral settings, item
 * loads, saves and checks, and file upload and signature requests. The constructor registers this
 * presenter with the model via setPresenterListener, so the model holds it as its listener.
 * uploadSuccessful and successSignature then forward their results to v.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.Integral;
import cn.com.ixvabex.xinghuilefitness.entity.IntegralSet;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.IntegralContract;

import java.io.File;
import java.util.List;

public class IntegralPresenterImpl extends IntegralContract.Presenter {
    public IntegralPresenterImpl(IntegralContract.Model model, Activity activity) {
        super(model, activity);
        model.setPresenterListener(this);
    }

    @Override
    public void query(int type, String text) {
        m.query(type, text);
    }

    @Override
    public void queryIntegralOrderList(int type, String text) {
        m.queryIntegralOrderList(type, text);
    }

    @Override
    public void queryIntegralSetList() {
        m.queryIntegralSetList();
    }

    @Override
    public void saveIntegralSet(List<IntegralSet> list) {
        // The whole settings list goes to m in one call rather than one item at a time.
        m.saveIntegralSet(list);
    }

    @Override
    public void getBean(String id) {
        // The id here is a String, while several other presenters use int ids for getBean.
        m.getBean(id);
    }

    @Override
    public void save(Integral bean, List<File> files) {
        m.save(bean, files);
    }

    @Override
    public void check(String id) {
        m.check(id);
    }

    @Override
    public void upload(List<File> files) {
        m.upload(files);
    }

    @Override
    public void getSign() {
        m.getSign();
    }

    @Override
    public void uploadSuccessful(String url) {
        v.uploadSuccess(url);
    }

    @Override
    public void successSignature(String signature) {
        v.successSignature(signature);
    }
}
