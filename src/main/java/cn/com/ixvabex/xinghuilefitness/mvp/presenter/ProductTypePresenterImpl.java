/*
 * Activity presenter for product types, which are handled as TagDetail entities: paged keyword
 * query, save and delete by id each go unchanged to m, with no listener registered in the
 * constructor.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductTypeContract;

public class ProductTypePresenterImpl extends ProductTypeContract.Presenter {


    public ProductTypePresenterImpl(ProductTypeContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void query(int page, String keyword) {
        m.query(page, keyword);
    }

    @Override
    public void save(TagDetail tagDetail) {
        m.save(tagDetail);
    }

    @Override
    public void del(int id) {
        m.del(id);
    }
}
