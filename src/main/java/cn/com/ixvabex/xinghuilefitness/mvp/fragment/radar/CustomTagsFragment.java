/*
 * Shows one customer's tags as a list that reloads on pull-down and pages on pull-up, and lets the
 * user pick a tag in TagSelectListActivity. The customer comes from the "data" argument, and
 * initParams sends the first request only when it is present. Refresh and load-more call
 * presenter.queryTag with the page and the customer id. successfulList and failure end the
 * indicator and update the list shared with the adapter. A tag tap starts TagSelectListActivity
 * for a result, and an OK result for TO_SELECT_TAG reloads from page 1.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CustomTagAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.entity.CustomTag;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.TagSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomBehaviorFragmentContract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CustomTagsFragment extends BaseFragment<CustomBehaviorFragmentContract.Presenter> {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    CustomTagAdapter adapter;
    Custom entity;
    /**
     * The adapter holds this same instance, so it is changed in place and redrawn through
     * notifyDataSetChanged.
     */
    List<CustomTag> list = new ArrayList<>();
    /**
     * 1-based page last requested; loadMore raises it first, refresh resets it, and failure of a
     * later page lowers it.
     */
    private int page = 1;
    int customerId = 0;
    /**
     * Request code: onActivityResult reloads only when it is paired with RESULT_OK, so a cancelled
     * selection leaves the list as it is.
     */
    public static final int TO_SELECT_TAG=100;

    @Override
    protected void initView() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            entity = bundle.getParcelable("data");
            if (entity != null) {
                customerId = entity.getId();
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new CustomTagAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    /**
     * Sends both the tapped tag under "data" and the customer id under "customerId" to the
     * selection screen, asking for a result with TO_SELECT_TAG.
     */
    CustomTagAdapter.ItemOnClickListener itemOnClickListener = new CustomTagAdapter.ItemOnClickListener() {

        @Override
        public void onClick(CustomTag item) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", item);
            bundle.putInt("customerId", customerId);
            startActivityForResult(TagSelectListActivity.class, bundle, TO_SELECT_TAG);
        }
    };

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
            refresh();
        }
    };
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
            loadMore();
        }
    };

    /**
     * The page is raised before asking, so the reply handlers branch on the page just requested;
     * after page 2, the next pull-up asks for page 3.
     */
    private void loadMore() {
        page++;
        presenter.queryTag(page, getSearchText(), customerId);
    }

    private String getSearchText() {
        return "";
    }

    /**
     * Page 1 makes successfulList drop the old rows; this also runs after a tag has been changed.
     */
    private void refresh() {
        page = 1;
        presenter.queryTag(page, getSearchText(), customerId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_tag;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                refresh();
                break;
            case R.id.image_right:
                startActivity(ProductAddActivity.class);
                break;
        }
    }

    @Override
    protected void initParams() {
        // Without a customer there is nothing to query, so no request is sent and the list stays
        // empty.
        if (entity == null) {
            return;
        }
        refresh();
    }

    @Override
    public void successfulList(Object res) {
        super.successfulList(res);
        // Unchecked cast: the presenter must pass a List of CustomTag or null.
        List<CustomTag> data = (List<CustomTag>) res;
        // Ten rows count as a full page. For example, a first page of 4 turns load-more off at
        // once; a later page of 10 keeps it on, and an empty later page ends it.
        if (page == 1) {
            list.clear();
            if (data == null || data.size() == 0 || data.size() < 10) {//第1次刷新，数据为空或者小于每页数
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (data == null || data.size() == 0 || data.size() < 10) {//分页数据为空或者小于每页数
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // Null data only ends the indicator; no rows are added.
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // A failed first page ends the refresh marked failed. A failed later page is stepped back,
        // so if page 3 fails the counter returns to 2, and the next pull-up asks for 3 again.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: other request codes may reach this fragment through the super
        // call path, and a non-OK result means nothing was changed.
        if (resultCode == Activity.RESULT_OK && requestCode ==TO_SELECT_TAG) {
            refresh();
        }
    }

    @Override
    protected void initComponent(PresenterComponent injector) {
        injector.inject(this);
    }

    @Override
    public String getTitle() {
        return "客户标签";
    }

    /**
     * The bundle should carry the customer under "data", as initView expects.
     */
    public static CustomTagsFragment getInstance(Bundle bundle) {
        CustomTagsFragment fragment = new CustomTagsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
