/*
 * Activity presenter for a TalkContent library: a paged query filtered by keyword and a String
 * type, and a save of one TalkContent, both passed unchanged to m.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.TalkContent;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TalkLibraryContract;

public class TalkLibraryPresenterImpl extends TalkLibraryContract.Presenter {


    public TalkLibraryPresenterImpl(TalkLibraryContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void query(int page, String keyword, String type) {
        m.query(page, keyword, type);
    }

    @Override
    public void save(TalkContent tagDetail) {
        m.save(tagDetail);
    }
}
