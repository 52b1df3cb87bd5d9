/*
 * Activity presenter for tag groups: a paged keyword query plus save and delete, both of which
 * take the whole TagGroup object rather than an id, each forwarded unchanged to m.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.TagGroup;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TagGroupContract;

public class TagGroupPresenterImpl extends TagGroupContract.Presenter {


    public TagGroupPresenterImpl(TagGroupContract.Model model, Activity view) {
        super(model, view);
    }

    @Override
    public void query(int page, String keyword) {
        m.query(page, keyword);
    }

    @Override
    public void save(TagGroup tagGroup) {
        m.save(tagGroup);
    }

    @Override
    public void del(TagGroup tagGroup) {
        m.del(tagGroup);
    }
}
