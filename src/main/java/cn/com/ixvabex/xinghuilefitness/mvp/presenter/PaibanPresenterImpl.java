/*
 * Activity presenter for Paiban records with two directions of flow: query, class and teach
 * lookups, save and delete go from the view to m, while the success and failure callbacks carry
 * results from the model back to v. Registering this object as the model's presenter listener in
 * the constructor is what lets those callbacks reach it.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.presenter;

import android.app.Activity;

import cn.com.ixvabex.xinghuilefitness.entity.Paiban;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PaibanContract;

import java.util.Map;

public class PaibanPresenterImpl extends PaibanContract.Presenter {


    public PaibanPresenterImpl(PaibanContract.Model model, Activity view) {
        super(model, view);
        model.setPresenterListener(this);
    }

    @Override
    public void query(int id) {
        m.query(id);
    }

    @Override
    public void queryClass(int id) {
        m.queryClass(id);
    }

    @Override
    public void queryTeach(int id) {
        m.queryTeach(id);
    }

    @Override
    public void save(Paiban paiban) {
        m.save(paiban);
    }

    @Override
    public void del(Map<String, Object> map) {
        m.del(map);
    }


    @Override
    public void successClass(Object result) {
        v.successClass(result);
    }

    @Override
    public void failureClass(String error) {
        v.failureClass(error);
    }

    @Override
    public void successTeach(Object result) {
        v.successTeach(result);
    }

    @Override
    public void failureTeach(String error) {
        v.failureTeach(error);

    }

    @Override
    public void successDelPaiban(Object result) {
        v.successDelPaiban(result);
    }

    @Override
    public void failureDelPaiban(String error) {
        v.failureDelPaiban(error);
    }


}
