/*
 * Activity presenter for TagDetail entries: lookup and delete by id, save of a full entity and
 * selectTag with a parameter map each go unchanged to m, and no listener is registered.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TagDetailContract;

import java.util.Map;

public class TagDetailPresenterImpl extends TagDetailContract.Presenter {


    public TagDetailPresenterImpl(TagDetailContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void query(int id) {
        m.query(id);
    }

    @Override
    public void save(TagDetail tagDetail) {
        m.save(tagDetail);
    }

    @Override
    public void del(int id) {
        m.del(id);
    }

    @Override
    public void selectTag(Map<String, Object> map) {
        m.selectTag(map);
    }
}
