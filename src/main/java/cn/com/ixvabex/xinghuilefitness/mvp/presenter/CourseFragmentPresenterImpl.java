/*
 * A Fragment-hosted presenter that forwards to m. It pages through classes, camps, teach and tice
 * items, and tops classes or teach items. Page numbers and String ids go through unchanged, and
 * camps and tice have no top method here.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseFragmentContract;

public class CourseFragmentPresenterImpl extends CourseFragmentContract.Presenter {
    public CourseFragmentPresenterImpl(CourseFragmentContract.Model model, Fragment fragment) {
        super(model, fragment);
    }

    @Override
    public void queryClass(int page) {
        m.queryClass(page);
    }

    @Override
    public void topClass(String id) {
        m.topClass(id);
    }

    @Override
    public void queryCamp(int page) {
        m.queryCamp(page);
    }

    @Override
    public void queryTeach(int page) {
        m.queryTeach(page);
    }

    @Override
    public void topTeach(String id) {
        m.topTeach(id);
    }

    @Override
    public void queryTice(int page) {
        m.queryTice(page);
    }
}
