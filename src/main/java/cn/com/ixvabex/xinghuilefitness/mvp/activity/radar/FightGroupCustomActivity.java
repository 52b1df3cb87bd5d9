/*
 * Shows the header of one group-buy campaign and a paged list of its group members fetched through
 * the presenter. initView reads the intent extras (type, orderId, all and a parcelable
 * FightGroup), fills the header and builds the adapter over the shared list. initParams starts the
 * first load through refresh. refresh and loadMore send the same query from getMap and differ only
 * in page. successfulList and failure then settle the refresh layout and the list depending on
 * whether page is 1. getMap dereferences entity, so the data extra is needed before any query.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.FightCountCustomAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.FightGroup;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountContract;
import cn.com.ixvabex.xinghuilefitness.utils.GlideUtil;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团团员
 */
public class FightGroupCustomActivity extends BaseActivity<CouponCountContract.Presenter> {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_pin_price)
    TextView tv_pin_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_dec)
    TextView tv_dec;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.rl_dec)
    RelativeLayout rl_dec;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    FightCountCustomAdapter adapter;
    /**
     * One-based number of the page last requested. loadMore raises it before the request, and
     * failure lowers it again so a failed page is retried.
     */
    private int page = 1;
    /**
     * Passed to the adapter and sent as the query's type parameter. It is 0 when the extra is
     * absent.
     */
    private int type;
    private FightGroup entity;
    /**
     * Sent only when all is false; otherwise the query carries all=1 instead.
     */
    private String orderId;
    private boolean all;

    /**
     * Backing list shared with the adapter and changed in place, so the adapter sees new rows
     * after notifyDataSetChanged; reassigning it would detach the adapter.
     */
    List<FightGroup> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // The same layout as FightGroupOrdersActivity, which is why the description row is hidden
        // below.
        return R.layout.activity_fight_group_count_group;
    }

    @Override
    public void initComponent(PresenterComponent mPresenterComponent) {
        mPresenterComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitle("拼团团员");
        // The description row belongs to the shared layout and has no use on this screen.
        rl_dec.setVisibility(View.GONE);
        // With no extras, type stays 0, all false and orderId and entity null, and the header
        // stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            orderId = bundle.getString("orderId");
            all = bundle.getBoolean("all");
            entity = bundle.getParcelable("data");
            if (entity != null) {
                initEntity(entity);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(divider);

        adapter = new FightCountCustomAdapter(this, list);// 添加数据源并绑定布局。
        // The type is set before the adapter is attached, so the first bind already uses it.
        adapter.setType(type);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The currency prefix from SpCache.getFeeType() is placed directly before each price, with no
     * separator.
     */
    private void initEntity(FightGroup entity) {
        tv_name.setText(entity.getTitle());
        tv_remark.setText(entity.getRemark());
        tv_pin_price.setText(String.format("团购价 %s%s", SpCache.getFeeType(), entity.getPin_price()));
        tv_old_price.setText(String.format("原价 %s%s", SpCache.getFeeType(), entity.getOrig_price()));
        String start = entity.getPin_start();
        String end = entity.getPin_end();
        // Keeps only the first 10 characters, so a 19-character value shaped like "YYYY-MM-DD
        // hh:mm:ss" becomes "YYYY-MM-DD". Shorter values are left alone, and a null value prints
        // as "null" through String.format.
        if (!TextUtils.isEmpty(start) && start.length() > 10) {
            start = start.substring(0, 10);
        }
        if (!TextUtils.isEmpty(end) && end.length() > 10) {
            end = end.substring(0, 10);
        }
        tv_date.setText(String.format("活动：%s - %s", start, end));

        // The image is loaded only for a non-empty URL; otherwise the view keeps what the layout
        // gives it.
        if (!TextUtils.isEmpty(entity.getImg())) {
            GlideUtil.loadImage(FightGroupCustomActivity.this, image, entity.getImg());
        }
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
    }

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            refresh();
        }
    };

    private void loadMore() {
        // The increment must come before getMap, which reads page; on page 2 this requests page 3.
        page++;
        presenter.queryFightGroup(getMap());
    }

    /**
     * Builds the query. For example, page 2, type 1 and all false give {page=2, type=1,
     * partId=<campaign id>, orderId=<orderId>}. With all true, orderId is replaced by all=1.
     */
    private Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        map.put("partId", entity.getId());
        if (all) {
            map.put("all", 1);
        } else {
            map.put("orderId", orderId);
        }
        return map;
    }

    private void refresh() {
        // Resetting to 1 makes successfulList clear the list rather than append.
        page = 1;
        presenter.queryFightGroup(getMap());
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        List<FightGroup> newData = (List<FightGroup>) o;
        // A page with fewer than 10 rows is taken as the last one. For example, a first page of 7
        // rows sets no-more-data, while a later page of 10 allows further loading.
        if (page == 1) {
            // The list is cleared only for page 1, and before the append below, so a refresh
            // replaces the rows rather than adding to them.
            list.clear();
            if (newData == null || newData.size() == 0 || newData.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (newData == null || newData.size() == 0 || newData.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // A null or empty page leaves the list as it is, but the adapter is still notified.
        if (newData != null && newData.size() > 0) {
            list.addAll(newData);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String s) {
        super.failure(s);
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            // Rolls back the increment made by loadMore, so if page 3 fails, the next load-more
            // asks for page 3 again.
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            loadMore();
        }
    };

    @Override
    public void initParams() {
        // The first load of page 1.
        refresh();
    }

}
