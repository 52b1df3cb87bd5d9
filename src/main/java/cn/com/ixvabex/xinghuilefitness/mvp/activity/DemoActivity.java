/*
 * Shows how a screen, its injected presenter and the results work together. initComponent has the
 * component inject the presenter, the login button passes the two inputs to presenter.login, and
 * the presenter answers through successfulList. That callback replaces the list's contents with
 * each Demo as JSON text and refreshes the ListView.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Demo;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.DemoContract;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Demo of the MVP wiring: the button asks the injected presenter to log in, which loads the
 * worker list of DemoService, and every returned entry is listed as its JSON text.
 */
public class DemoActivity extends BaseActivity<DemoContract.Presenter> implements DemoContract.View {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * The adapter wraps this very list, so the list is changed in place and then announced with
     * notifyDataSetChanged rather than replaced.
     */
    private List<String> list = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitle("Demo");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list);
        listView.setAdapter(adapter);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.btn_login})
    public void onClick(View view) {
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.btn_login:
                // Passes the text unchecked; empty inputs are sent as empty strings.
                presenter.login(et_name.getText().toString(), et_password.getText().toString());
                break;
        }
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        // The cast is unchecked: each element is checked as a Demo only when the loop reads it.
        List<Demo> data = (List<Demo>) o;
        // Cleared first, so each answer replaces the previous rows instead of appending to them; a
        // null answer leaves the list empty.
        list.clear();
        if (data != null) {
            for (Demo demo : data) {
                list.add(JSONObject.toJSONString(demo));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
