/*
 * Lets the user pick customers from a searchable, paged customer list, or tick "all", and returns
 * the choice to the calling activity. Any earlier selection arrives in the "list" extra and is
 * kept in `customs`. `list` holds the rows currently loaded and is shared with CustomAdapter. Each
 * loaded page marks a row as selected if it is already in `customs` or if "all" is on.
 * selectCustom merges the rows' checked states into `customs` and finishes with RESULT_OK. Queries
 * restart at page 1 on resume, pull-down, the search button or the Enter key; load-more advances
 * the page.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CustomAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomMoveSelectListActivity extends BaseActivity<CustomContract.Presenter> {

    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rb_all)
    CheckBox rb_all;

    /**
     * Filled from extras. `from` filters every query; `to` is only read by moveCustom. Both stay
     * null when no extras are passed.
     */
    private Integer from = null;
    private Integer to = null;
    /**
     * 1-based page number. It is raised before each load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    private boolean isAll;
    private CustomAdapter adapter;
    /**
     * Selection carried in from and returned to the caller. It persists across reloads, while
     * `list` is rebuilt from the server.
     */
    private List<Custom> customs = new ArrayList<>();
    private List<Custom> list = new ArrayList<>();

    @OnClick({2131296333, 2131296518, 2131296845, 2131296331})
    public void onClick(View v) {
        if (!fastClick())
            return;
        // Handles btn_ok, btn_search and image_right by view id. Other ids fall through with no
        // action.
        switch (v.getId()) {
            case R.id.btn_ok:
                selectCustom();
                break;

            case R.id.btn_search:
                refresh();
                break;

            case R.id.image_right:
                startActivity(ProductAddActivity.class);
                break;
        }
    }

    @Override
    public void initView() {
        setTitle("客户列表");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so extras without "from" give 0 rather than
            // null.
            from = bundle.getInt("from");
            to = bundle.getInt("to");
            isAll = bundle.getBoolean("isAll",false);
            KLog.d("isAll:" + isAll);
            // Runs before initEvent attaches the checkbox listener, so restoring the state here
            // does not immediately return a result.
            rb_all.setChecked(isAll);
            ArrayList<Custom> lists = bundle.getParcelableArrayList("list");
            if (lists != null)
                customs.addAll(lists);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new CustomAdapter(this, list);
        adapter.setShowRb(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
        rb_all.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Ticking "all" returns the result at once. Unticking only clears the flag.
            isAll = isChecked;
            if (isAll)
                selectCustom();
        }
    };

    CustomAdapter.ItemOnClickListener itemOnClickListener = new CustomAdapter.ItemOnClickListener() {
        @Override
        public void onClick(Custom item) {
            // Tapping a row turns "all" off. setChecked(false) fires the checkbox listener with
            // false, which only sets isAll to false again.
            isAll = false;
            rb_all.setChecked(false);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts only on ACTION_UP, so one Enter press triggers a single refresh. Returning true
            // consumes the key.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            refresh();
        }
    };

    private void loadMore() {
        page++;
        // Arguments are page, search text, list type and `from`; the remaining four filters are
        // passed as null.
        presenter.query(page, getSearchText(), CustomQueryType.CUSTOM_LIST, from, null, null, null, null);
    }

    private String getSearchText() {
        return et_search.getText().toString();
    }

    private void refresh() {
        // Resetting to 1 makes successfulList clear the old rows before adding the new page.
        page = 1;
        presenter.query(page, getSearchText(), CustomQueryType.CUSTOM_LIST, from, null, null, null, null);
    }

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadMore();
        }
    };

    /**
     * 判断是否为新的
     */
    private boolean isNewCustom(Custom custom) {
        // A null customer is never new. With no prior selection every customer is new. Otherwise
        // membership uses Custom's equals through contains.
        if (custom == null)
            return false;
        if (customs == null || customs.size() == 0)
            return true;
        return !customs.contains(custom);
    }

    private void selectCustom() {
        // When "all" is on, loaded row states are not merged and `customs` is returned unchanged.
        // Example: customs {A}, with A unchecked and B checked in the list, becomes {B}.
        if (!isAll&&list != null && list.size() > 0) {
            for (Custom data : list) {
                if (data.isSelect() && isNewCustom(data)) {
                    customs.add(data);
                } else if(!data.isSelect()&&!isNewCustom(data)){
                    customs.remove(data);
                }
            }
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAll", isAll);
        // The cast holds because `customs` is created as an ArrayList in this class.
        bundle.putParcelableArrayList("list", (ArrayList<Custom>) customs);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void moveCustom() {
        List<Integer> ids = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("from", from);
        params.put("to", to);
        // "all" sends the flag 1 instead of ids. Otherwise at least one checked row is required,
        // or a message is shown and nothing is sent.
        if (isAll) {
            params.put("all", 1);
        } else {
            if (list != null && list.size() > 0) {
                for (Custom data : list) {
                    if (data.isSelect())
                        ids.add(data.getId());
                }
            }

            KLog.d(ids.size());
            if (ids.size() < 1) {
                showShortMsg("请选择需要迁入的客户！");
                return;
            }
            params.put("id", ids);
        }
        presenter.customMove(params);
    }

    private void selectAll() {
        KLog.d(rb_all.isChecked() + "   isAll:" + isAll);
        if (list != null && list.size() > 0) {
            for (Custom data : list) {
                // Sets every loaded row's checked state to isAll, then redraws the list.
                data.setSelect(isAll);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        List<Custom> list1 = (List<Custom>) data;
        if (page == 1) {
            list.clear();
            // Fewer than 10 rows is taken to mean the last page. For example, 7 rows on page 1
            // turn off load-more.
            if (list1 == null || list1.size() == 0 || list1.size() < 10)
                refreshLayout.setNoMoreData(true);
            refreshLayout.finishRefresh();

        } else {
            // On later pages the same 10-row rule decides whether load-more ends with or without
            // more data.
            if (list1 == null || list1.size() == 0 || list1.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        if (list1 != null){
            for (Custom d:list1) {
                // Rows are marked selected before they are added, so earlier picks and "all" stay
                // checked after a reload.
                if (isAll||!isNewCustom(d))
                d.setSelect(true);
            }
            list.addAll(list1);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void failure(String err) {
        super.failure(err);
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            // Stepping back means the next load-more asks for the failed page again.
            page--;
        }
    }

    @Override
    public void operateSuccess(Object data) {
        super.operateSuccess(data);
        // The operation result is shown as a message string before the screen closes.
        showShortMsg((String) data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 1. Check marks are then rebuilt from `customs` and isAll
        // only.
        refresh();
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_custom_move_select;
    }
}
