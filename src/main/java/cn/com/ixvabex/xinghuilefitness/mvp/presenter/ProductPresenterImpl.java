/*
 * Activity presenter for products: search, single-product load, save with files, online and top
 * changes, upload and signature requests go to m, while uploadSuccessful and successSignature
 * carry results back to v. The constructor registers this object with the model so those two
 * callbacks can reach it.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import java.io.File;
import java.util.List;

public class ProductPresenterImpl extends ProductContract.Presenter {


    public ProductPresenterImpl(ProductContract.Model model, Activity view) {
        super(model, view);
        model.setPresenterListener(this);
    }

    @Override
    public void query(int page, String keyword, Integer stateFlag) {
        m.query(page, keyword, stateFlag);
    }

    @Override
    public void getProduct(int id) {
        m.getProduct(id);
    }

    @Override
    public void save(Product q, List<File> files) {
        m.save(q, files);

    }

    @Override
    public void online(int id, int type) {
        m.online(id, type);
    }

    @Override
    public void top(String id) {
        m.top(id);
    }


    @Override
    public void upload(List<File> files) {
        m.upload(files);
    }

    @Override
    public void uploadSuccessful(String serverUrl) {
        // Writes a debug log entry before the URL is relayed to the view's uploadSuccess.
        KLog.d("uploadSuccessful");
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
