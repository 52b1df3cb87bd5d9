/*
 * Fragment presenter with one request, getImg, which passes its String id unchanged to m; the
 * constructor only hands model and view to the superclass.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.PosterFragmentContract;

public class PosterFragmentPresenterImpl extends PosterFragmentContract.Presenter {

    public PosterFragmentPresenterImpl(PosterFragmentContract.Model model, Fragment view) {
        super(model, view);
    }

    @Override
    public void getImg(String id) {
        m.getImg(id);
    }
}
