/*
 * Lists coupon records for one chosen row, paged with pull-to-refresh and load-more. initView
 * reads type, couponId and the row entity from the launching Intent, sets a title by type and
 * attaches the adapter to the list. initParams starts the first load. refresh and loadMore adjust
 * page and send the query built by getMap to the presenter, and the answer comes back through
 * successfulList or failure. Both of those use page to tell a first load from a later one.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CouponCountCustomAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.CouponCount;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountContract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponCountCustomActivity extends BaseActivity<CouponCountContract.Presenter> {

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    /**
     * 0, 1 or 2 picks the title, and any other value gives an empty title; the same value goes to
     * the adapter and into the query.
     */
    private int type;
    /**
     * Optional: when it is null, the query leaves out the couponId key. CouponCountWorkerActivity
     * fills it with its own entity's id.
     */
    private String couponId;
    /**
     * The row the user picked; its id is sent as workerId.
     */
    private CouponCount entity;

    /**
     * One-based page of the last request. failure rolls it back so that a retry asks for the same
     * page.
     */
    private int page = 1;
    CouponCountCustomAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    List<CouponCount> list = new ArrayList<>();

    @Override
    public void initView() {
        // The shared layout has a search bar that this screen doesn't use.
        ll_search.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        // With no extras, type stays 0 and entity stays null.
        if (extras != null) {
            type = extras.getInt("type");
            couponId = extras.getString("couponId");
            entity = extras.getParcelable("data");
        }
        setTitle(getTitleStr());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);
        adapter = new CouponCountCustomAdapter(this, list);
        // Set before setAdapter so that the first bind already uses the type.
        adapter.setType(type);
        recyclerView.setAdapter(adapter);
    }

    private String getTitleStr() {
        switch (type) {
            case 0:
                return "优惠券领取明细";
            case 1:
                return "优惠券使用明细";
            case 2:
                return "优惠券过期明细";
            default:
                return "";
        }
    }
    
    

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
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

    private void loadMore() {
        // Incremented before the request, and failure undoes it.
        page++;
        presenter.query(getMap());
    }

    private Map<String, Object> getMap() {

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        map.put("day", -1);
        if (couponId != null)
            map.put("couponId", couponId);
        // Reads entity, so entity must arrive through the extras before the first query.
        map.put("workerId", entity.getId());
        return map;
    }
    private void refresh() {
        page = 1;
        presenter.query(getMap());
    }

    @Override
    public void successfulList(Object result) {
        super.successfulList(result);
        List<CouponCount> tempList = (List<CouponCount>) result;
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            list.clear();
            // Fewer than 10 rows is read as the last page. For example, 7 rows on page 1 turn
            // load-more off at once, while 10 rows leave it on.
            if(tempList== null ||tempList.size()== 0 || tempList.size()< 10)
                refreshLayout.setNoMoreData(true);
            refreshLayout.finishRefresh();
        } else if(tempList== null ||tempList.size()== 0 || tempList.size()< 10){
            // On a later page, 0 to 9 rows end loading and turn load-more off.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            refreshLayout.finishLoadMore();
        }
        // A null or empty page adds nothing, but the adapter is still notified so that a cleared
        // list redraws.
        if (tempList != null && tempList.size() > 0)
            list.addAll(tempList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // A failed first load only stops the refresh spinner. A failed load-more also steps page
        // back, for example from 3 to 2, so the next pull asks for page 3 again.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void initParams() {
        // Loads page 1 when the screen starts.
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    @Override
    public void initComponent(@NonNull PresenterComponent appComponent) {
        // Injection supplies presenter through CouponCountCustomActivity_MembersInjector, and
        // refresh and loadMore depend on it.
        appComponent.inject(this);
    }
}
