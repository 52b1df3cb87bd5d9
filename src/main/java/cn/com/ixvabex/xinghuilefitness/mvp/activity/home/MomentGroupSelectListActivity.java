/*
 * Shows the shop's groups as a checkable list headed by a locally built "公开" row, and returns the
 * choice to the caller as an "isAll" flag plus a GroupsBean list. The caller's earlier choice
 * arrives in the same two extras and seeds groups. initParams asks presenter.getShopInfo() for
 * rows; successfulList rebuilds list, re-checks rows and prepends the 公开 row. Row taps keep 公开 and
 * the other rows mutually exclusive, and going back folds the checked rows into groups before both
 * are returned.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.MomentGroupSelectAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MomentGroupSelectListActivity extends BaseActivity<MomentContract.Presenter> {

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    /**
     * 1 means the next successfulList or failure belongs to a refresh, and a higher value means a
     * load-more. getShopInfo() is called without it, so it only steers how results are merged.
     */
    private int page = 1;
    private MomentGroupSelectAdapter adapter;
    /**
     * The selection being built for the result. It is seeded from the "list" extra and synced with
     * the checked rows when leaving.
     */
    List<ShopInfo.GroupsBean> groups = new ArrayList<>();
    /**
     * Backing list shared with the adapter. After a successful load, its row 0 is the 公开 row.
     */
    private List<ShopInfo.GroupsBean> list = new ArrayList<>();

    /**
     * True when 公开 is chosen. It sets the 公开 row's check and the "isAll" extra of the result.
     */
    private boolean isAll;

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    @Override
    public void initView() {
        setTitle("谁可以看");
        ll_search.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras isAll stays false; with extras but no "isAll" key it defaults to
            // true.
            isAll = extras.getBoolean("isAll", true);
            ArrayList<ShopInfo.GroupsBean> arrayList = extras.getParcelableArrayList("list");
            KLog.d("isAll："+isAll+"  "+arrayList);
            if (arrayList != null) {
                groups.addAll(arrayList);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new MomentGroupSelectAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);

        adapter.setItemOnClickListener(itemOnClickListener);

    }


    /**
     * Reads the tapped row's isSelect(), so it relies on the adapter having toggled the row before
     * calling back. Example with rows [公开✓, A, B]: tapping A checks it, sets isAll false and
     * unchecks 公开; tapping A again leaves nothing checked, so setDefaultSelect re-checks 公开 and
     * sets isAll true.
     */
    MomentGroupSelectAdapter.ItemOnClickListener  itemOnClickListener = new MomentGroupSelectAdapter.ItemOnClickListener() {
        @Override
        public void onClick(ShopInfo.GroupsBean model) {
            if ("公开".equals(model.getName())){
                 isAll = model.isSelect();
                if (isAll){
                    for (ShopInfo.GroupsBean bean : list) {
                        if (!"公开".equals(bean.getName())){
                            bean.setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    setDefaultSelect();
                }
            }else {
                // Any group tap ends public mode; setDefaultSelect may restore it if the tap left
                // nothing checked.
                isAll = false;
                if (model.isSelect()){
                    list.get(0).setSelect(false);
                    adapter.notifyDataSetChanged();
                }else {
                    setDefaultSelect();
                }
            }
        }
    };

    /**
     * Keeps at least one row checked: if none is, 公开 is checked and isAll is set. It needs list to
     * be non-empty, which holds once successfulList has run.
     */
    private void setDefaultSelect() {
        boolean isNoCheck = true;
        for (ShopInfo.GroupsBean bean : list) {
            if (bean.isSelect()){
                isNoCheck = false;
                break;
            }
        }
        if (isNoCheck){
            list.get(0).setSelect(true);
            isAll = true;
            adapter.notifyDataSetChanged();
        }

    }

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            refresh();

        }
    };

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadMore();
        }
    };

    //搜索按钮和右上角图标
    @OnClick({R.id.btn_search, R.id.image_right})
    public void onClick(View view) {
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_search:
                refresh();
                break;
            case R.id.image_right:
                startActivity(ProductAddActivity.class);
                break;
        }
    }

    /**
     * Treats Enter on key release as a search and consumes that event; other keys return false and
     * pass through.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };

    /**
     * Advances page before requesting, so successfulList appends instead of replacing.
     */
    private void loadMore() {
        page = page + 1;
        presenter.getShopInfo();
    }

    private void refresh() {
        page = 1;
        presenter.getShopInfo();
    }
    /**
     * 是否新增客情
     */
    private boolean isNewCustom(ShopInfo.GroupsBean custom) {
        // Null is never new. With an empty groups, any bean is new; otherwise newness is absence
        // from groups, which depends on GroupsBean's equals.
        if (custom == null) {
            return false;
        } else if (groups != null && groups.size() != 0) {
            KLog.d("isNewCustom:"+!groups.contains(custom));
            return !groups.contains(custom);
        } else {
            return true;
        }
    }

    /**
     * 选择客情
     */
    private void selectCustom() {
        // With isAll true, groups is returned as it stood, whatever the row checks are.
        if (!isAll){
            if (list != null && list.size() > 0) {
                for (ShopInfo.GroupsBean model : list) {
                    // Checked rows not yet in groups are added and unchecked rows already in it
                    // are removed. Rows whose state already matches groups are left alone, so
                    // nothing is added twice.
                    if (model.isSelect() && isNewCustom(model)) {
                        groups.add(model);
                    } else if (!model.isSelect() && !isNewCustom(model)) {
                        groups.remove(model);
                    }
                }
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAll", isAll);
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) groups);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void initParams() {
        refresh();
    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        List<ShopInfo.GroupsBean> arraylist = (List<ShopInfo.GroupsBean>) data;
        List<Integer> checked = null;
        // On a refresh, the ids of checked non-公开 rows are saved before list is cleared, so the
        // on-screen picks survive. On the first load list is empty, checked stays null and groups
        // decides instead.
        if (page == 1) {
            if (!list.isEmpty()) {
                checked = new ArrayList<>();
                for (ShopInfo.GroupsBean bean : list) {
                    if (bean.isSelect() && !"公开".equals(bean.getName())) {
                        checked.add(bean.getId());
                    }
                }
            }
            list.clear();
            // Fewer than 10 rows means there is no further page: 7 rows stops load-more, while 10
            // leaves it open.
            if (arraylist == null || arraylist.size() == 0 || arraylist.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (arraylist == null || arraylist.size() == 0 || arraylist.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (arraylist != null) {
            for (ShopInfo.GroupsBean bean : arraylist) {
                // Rows already in groups arrive checked, which restores the caller's selection.
                // On a refresh of loaded rows, the rows checked on screen arrive checked instead.
                if (checked != null ? checked.contains(bean.getId()) : !isNewCustom(bean)){
                    bean.setSelect(true);
                }
            }
            list.addAll(arraylist);
        }



        // This row comes from no server data, and its check mirrors isAll.
        ShopInfo.GroupsBean  model = new ShopInfo.GroupsBean();
        model.setName("公开");
        model.setSelect(isAll);
        list.add(0,model);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String error) {
        super.failure(error);
        // page tells which spinner to stop; false marks it as failed.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void operateSuccess(Object data) {
        super.operateSuccess(data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    private String getSearchText() {
        return "";
    }

    /**
     * Back does not call super; it finishes with RESULT_OK, so leaving by back always delivers a
     * result.
     */
    @Override
    public void onBackPressed() {
        selectCustom();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAll", isAll);
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) groups);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK,intent);
        finish();
    }
}
