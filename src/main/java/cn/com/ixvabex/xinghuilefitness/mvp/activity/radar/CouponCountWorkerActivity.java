/*
 * For one coupon, shows a paged list of rows with each row's percentage share, and opens
 * CouponCountCustomActivity for a tapped row. initView reads type and the coupon entity from the
 * Intent, shows the coupon's title and image, and sets up the list. initEvent wires refresh,
 * load-more and row clicks. refresh and loadMore set page and send getMap's query to the
 * presenter. successfulList or failure then settle the indicators, fill the list and correct page.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CouponCountWorkerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.CouponCount;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountContract;
import cn.com.ixvabex.xinghuilefitness.utils.GlideUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponCountWorkerActivity extends BaseActivity<CouponCountContract.Presenter> {


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    /**
     * 0, 1 or 2 picks the title; the same value is sent in the query and passed on to the detail
     * screen.
     */
    private int type;
    /**
     * The coupon this screen is about; its id is sent as couponId, both here and to the detail
     * screen.
     */
    private CouponCount entity;
    /**
     * One-based page of the last request, stepped back when a load-more fails.
     */
    private int page = 1;
    CouponCountWorkerAdapter adapter;
    /**
     * Shared with the adapter, so it is only cleared and refilled in place.
     */
    List<CouponCount> list = new ArrayList<>();

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type");
            entity = extras.getParcelable("data");
            if (entity != null) {
                tv_name.setText(entity.getTitle());
                // An empty or null image string leaves the image view as laid out.
                if (!TextUtils.isEmpty(entity.getImg()))
                    GlideUtil.loadImage(this, image, entity.getImg());
            }

        }
        setTitle(getTitleStr());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);
        adapter = new CouponCountWorkerAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    private String getTitleStr() {
        switch (type) {
            case 0:
                return "优惠券领取统计";
            case 1:
                return "优惠券使用统计";
            case 2:
                return "优惠券过期统计";
            default:
                return "";
        }
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        // Must run after initView, which creates adapter.
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    CouponCountWorkerAdapter.ItemOnClickListener itemOnClickListener = new CouponCountWorkerAdapter.ItemOnClickListener() {
        @Override
        public void onClick(CouponCount entity) {

            Bundle bundle = new Bundle();
            bundle.putParcelable("data", entity);
            // The outer entity is the coupon, and the tapped row goes as data. The detail screen
            // sends the row's id as workerId and this coupon's id as couponId.
            bundle.putString("couponId", CouponCountWorkerActivity.this.entity.getId());
            bundle.putInt("type", type);
            // CouponCountCustomActivity reads data, couponId and type back from these extras.
            startActivity(CouponCountCustomActivity.class, bundle);
        }
    };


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
        // Incremented before the request, and failure takes it back.
        page++;
        presenter.query(getMap());
    }

    private Map<String, Object> getMap() {

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        map.put("day", -1);
        // entity must have come through the extras before the first query, since it is read here
        // unchecked.
        map.put("couponId", entity.getId());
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
            // Under 10 rows marks the end. For example, 4 rows on page 1 turn load-more off, while
            // 10 rows leave it on.
            if (tempList == null || tempList.size() == 0 || tempList.size() < 10)
                refreshLayout.setNoMoreData(true);
            refreshLayout.finishRefresh();
        } else if (tempList == null || tempList.size() == 0 || tempList.size() < 10) {
            // A later page of 0 to 9 rows ends loading and turns load-more off.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Rates are worked out only for this page's rows before they are appended; rows already
        // listed keep the rates they were given earlier.
        if (tempList != null && tempList.size() > 0) {
            if (tempList.size() > 0) {
                // each entry's share of this page's total, as a percentage
                float total = 0;
                for (CouponCount couponCount : tempList) {
                    // getTotal is a string, parsed here as a float.
                    total += Float.valueOf(couponCount.getTotal());
                }
                // An all-zero page would divide 0 by 0 and give NaN; dividing by 1 instead makes
                // every rate 0.0.
                if (total == 0)
                    total = 1;
                for (CouponCount couponCount : tempList) {
                    // One decimal place. For example, totals 3 and 1 sum to 4, giving rates 75.0
                    // and 25.0.
                    couponCount.setRate(String.format("%.1f", Float.valueOf(couponCount.getTotal()) / total * 100));
                }
            }
            list.addAll(tempList);
        }

        // Runs even for an empty page, so a list cleared by a refresh is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // A failed refresh only stops the spinner. A failed load-more also moves page back, for
        // example from 2 to 1, so the next pull asks for page 2 again.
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
        return R.layout.activity_coupon_count_worker;
    }

    @Override
    public void initComponent(@NonNull PresenterComponent appComponent) {
        // Injection supplies presenter through CouponCountWorkerActivity_MembersInjector, and
        // refresh and loadMore depend on it.
        appComponent.inject(this);
    }
}
