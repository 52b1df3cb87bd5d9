/*
 * Forwards course class type queries by page and keyword, TagDetail saves and deletes by id to m.
 * It has the same shape as the course class effect presenter; only the contract types differ.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassTypeContract;

public class CourseClassTypePresenterImpl extends CourseClassTypeContract.Presenter {
    public CourseClassTypePresenterImpl(CourseClassTypeContract.Model model, Activity activity) {
        super(model, activity);
    }

    @Override
    public void query(int page, String keyword) {
        m.query(page, keyword);
    }

    @Override
    public void save(TagDetail bean) {
        m.save(bean);
    }

    @Override
    public void del(int id) {
        m.del(id);
    }
}
