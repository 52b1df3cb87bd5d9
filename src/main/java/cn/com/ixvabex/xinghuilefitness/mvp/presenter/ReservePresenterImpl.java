/*
 * Activity presenter for reservation lists: five query methods, for class, teach and Tice entries
 * plus custom lists of teach and Tice, each take the same page number, date and time strings and
 * forward them in the same order to the matching method on m.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.ReserveContract;

public class ReservePresenterImpl extends ReserveContract.Presenter {


    public ReservePresenterImpl(ReserveContract.Model model, Activity view) {
        super(model, view);
    }



    @Override
    public void queryClass(int pageNum, String searchDate, String searchTime) {
        m.queryClass(pageNum,searchDate,searchTime);
    }

    @Override
    public void queryTeach(int pageNum, String searchDate, String searchTime) {
        m.queryTeach(pageNum,searchDate,searchTime);
    }

    @Override
    public void queryTice(int pageNum, String searchDate, String searchTime) {
        m.queryTice(pageNum,searchDate,searchTime);
    }

    @Override
    public void queryTeachCustomList(int pageNum, String searchDate, String searchTime) {

        m.queryTeachCustomList(pageNum,searchDate,searchTime);
    }

    @Override
    public void queryTiceCustomList(int pageNum, String searchDate, String searchTime) {
        m.queryTiceCustomList(pageNum,searchDate,searchTime);
    }
}
