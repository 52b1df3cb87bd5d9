/*
 * Lets the user pick a theme background from a two-column grid and returns the choice to the
 * caller. The list comes from SpCache when the instance is created. initView builds ThemeBgAdapter
 * on that list, and initEvent registers the item listener on the adapter. initView must therefore
 * run before initEvent, or adapter is still null.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ThemeBgAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import java.util.List;

/**
 * 主题列表
 */
public class ThemeBgListActivity extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Read once, at field initialization, before any lifecycle method runs.
     */
    private List<Integer> list = SpCache.getThemeBgList();
    private ThemeBgAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_list;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle(getString(R.string.replace_theme));
        GridLayoutManager manager = new GridLayoutManager(this, 2); // 列表
        recyclerView.setLayoutManager(manager);
        adapter = new ThemeBgAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        adapter.setItemOnClickListener(new ThemeBgAdapter.ItemOnClickListener() {
            @Override
            public void onClick(Integer data) {
                Bundle bundle = new Bundle();
                bundle.putInt("data", data);
                finishWithResult(bundle, Activity.RESULT_OK);
            }
        });
    }
}
