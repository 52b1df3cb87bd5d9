/*
 * Base for a list of FightGroup entries that reloads on pull-down and pages on pull-up. A subclass
 * picks the kind through getType. That value indexes titles for getTitle, is given to the adapter,
 * and goes into every query. Refresh and load-more send presenter.queryPinTuan a map of page and
 * type. successfulList and failure end the indicator and update the list shared with the adapter.
 * Unlike the customer fragments, initParams always requests, since no arguments are read.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.FightCountAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.FightGroup;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.FightGroupOrdersActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountFragmentContract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FightGroupCountBaseFragment extends BaseFragment<CouponCountFragmentContract.Presenter> {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    FightCountAdapter adapter;
    /**
     * The two constants equal the indices into titles; getType must return one of them, or
     * getTitle throws ArrayIndexOutOfBoundsException.
     */
    public static final int TYPE_OF_PIN_ING=0;
    public static final int TYPE_OF_PIN_END=1;
    /**
     * One title per type, read by getTitle at index getType().
     */
    public static String titles[] = {
            "正在拼团",
            "拼团成功"
    };

    /**
     * 返回 TYPE_OF_PIN_ING 或 TYPE_OF_PIN_END，也是 titles 的下标
     * @return
     */
    public abstract  int getType();

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_recyclerview_divider_3dp));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // list is declared further down, but field initializers run at construction, so it already
        // holds an empty ArrayList when initView runs.
        adapter = new FightCountAdapter(getContext(), list);
        // The type is set before the adapter is attached, so the first bind already knows which
        // kind it shows.
        adapter.setType(getType());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }


    FightCountAdapter.ItemOnClickListener itemOnClickListener = new FightCountAdapter.ItemOnClickListener() {

        @Override
        public void onClick(FightGroup item) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", item);
            bundle.putInt("type",getType());
        }

        // Opens FightGroupOrdersActivity with the entry under "data" and this fragment's type
        // under "type".
        @Override
        public void onMore(FightGroup item) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", item);
            bundle.putInt("type",getType());
            startActivity(FightGroupOrdersActivity.class, bundle);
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
     * The page is raised before asking, so getMap sends the new number and the reply handlers
     * branch on it.
     */
    private void loadMore() {
        page++;
        presenter.queryPinTuan(getMap());
    }

    /**
     * A new map is built for each request, so it always carries the current page. For example, a
     * second pull-up on type 1 sends page=3 and type=1.
     */
    private Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", getType());
        return map;
    }

    /**
     * 1-based page of the last request; 1 means the next reply replaces the list.
     */
    private int page = 1;
    List<FightGroup> list = new ArrayList<>();

    private void refresh() {
        page = 1;
        presenter.queryPinTuan(getMap());
    }

    /**
     * The query depends only on page and type, so it is sent on every start.
     */
    @Override
    protected void initParams() {
        refresh();
    }

    @Override
    public void successfulList(Object res) {
        super.successfulList(res);
        // Unchecked cast: the presenter must pass a List of FightGroup or null. With 10 rows per
        // full page, a first page of 6 turns load-more off; a later page of 10 keeps it on.
        List<FightGroup> data = (List<FightGroup>) res;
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
        // Null data has already ended the indicator and adds nothing.
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // The indicator of the request in flight is ended and marked failed; a failed load-more
        // also steps the page counter back so the same page is requested again.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activtity_refresh_recycler_no_title;
    }

    @Override
    protected void initComponent(PresenterComponent injector) {
        injector.inject(this);
    }

    @Override
    public String getTitle() {
        // Picks the tab title by type, so type 1 shows the second entry of titles.
        return titles[getType()];
    }

}
