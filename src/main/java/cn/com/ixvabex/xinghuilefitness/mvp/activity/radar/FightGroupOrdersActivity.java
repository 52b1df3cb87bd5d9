/*
 * Shows one group-buy campaign's header and summary and a paged list of its group orders, and
 * opens FightGroupCustomActivity to list members. initView reads type and a parcelable FightGroup,
 * fills the header and summary line, sets the title from type and builds the adapter over the
 * shared list. Paging uses refresh, loadMore, getMap, successfulList and failure, keyed on page.
 * Tapping the description row opens the campaign's full member list with all=true. Tapping an
 * order row opens the members of that order by its id.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.FightCountGroupAdapter;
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
 * 拼团订单
 */
public class FightGroupOrdersActivity extends BaseActivity<CouponCountContract.Presenter> {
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

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    FightCountGroupAdapter adapter;
    /**
     * One-based page last requested; it is raised by loadMore and rolled back by failure.
     */
    private int page = 1;
    /**
     * Chooses the title, the summary text and the adapter's mode, and is sent in every query.
     */
    private int type;
    private FightGroup entity;

    /**
     * Shared with the adapter and changed in place; it must not be reassigned.
     */
    List<FightGroup> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_fight_group_count_group;
    }

    @Override
    public void initComponent(PresenterComponent mPresenterComponent) {
        mPresenterComponent.inject(this);
    }

    @Override
    public void initView() {
        // Without extras, type stays 0 and entity null, and getMap would then dereference a null
        // entity.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            entity = bundle.getParcelable("data");
            if (entity != null) {
                initEntity(entity);
            }
        }

        // The title is set after the extras are read, because getTitleStr switches on type; set
        // earlier, it would always see 0.
        setTitle(getTitleStr());

        // OR-ing the flag keeps the paint's existing flags while adding strike-through to the
        // original price.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(divider);

        adapter = new FightCountGroupAdapter(this, list);// 添加数据源并绑定布局。
        adapter.setType(type);
        recyclerView.setAdapter(adapter);
    }

    private void initEntity(FightGroup entity) {
        tv_name.setText(entity.getTitle());
        tv_remark.setText(entity.getRemark());
        tv_pin_price.setText(String.format("团购价 %s%s", SpCache.getFeeType(), entity.getPin_price()));
        tv_old_price.setText(String.format("原价 %s%s", SpCache.getFeeType(), entity.getOrig_price()));
        String start = entity.getPin_start();
        String end = entity.getPin_end();
        // Trims a timestamp to its first 10 characters, so "YYYY-MM-DD hh:mm:ss" becomes
        // "YYYY-MM-DD"; null or short values pass through.
        if (!TextUtils.isEmpty(start) && start.length() > 10) {
            start = start.substring(0, 10);
        }
        if (!TextUtils.isEmpty(end) && end.length() > 10) {
            end = end.substring(0, 10);
        }
        tv_date.setText(String.format("活动：%s - %s", start, end));

        if (!TextUtils.isEmpty(entity.getImg())) {
            GlideUtil.loadImage(FightGroupOrdersActivity.this, image, entity.getImg());
        }
        // Type 0 shows a fixed label. Any other type shows counts with the numbers in red through
        // Html.fromHtml. For example, total 5, total_checked 12 and total_expired 3 read
        // "共5个拼团,共购买12单,已过期3单".
        if (type == 0) {
            tv_dec.setText("所有拼团");
        } else {
            tv_dec.setText(Html.fromHtml(String.format("共<font color= '#F3323B'>%s</font>个拼团," +
                            "共购买<font color= '#F3323B'>%s</font>单," +
                            "已过期<font color= '#F3323B'>%s</font>单",
                    entity.getTotal(), entity.getTotal_checked(), entity.getTotal_expired())));
        }
    }

    /**
     * Type 0 and type 1 have titles; type 2 and any other value give an empty title.
     */
    private String getTitleStr() {
        switch (type) {
            case 0:
                return "更多拼团";
            case 1:
                return "成功拼团";
            case 2:
                return "";
            default:
                return "";
        }
    }

    @OnClick({R.id.rl_dec})
    public void onClick(View v) {
        // Returns without acting when fastClick() reports false.
        if (!fastClick()) return;
        switch (v.getId()) {
            case R.id.rl_dec:
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", entity);
                bundle.putInt("type", type);
                // all=true with no orderId makes the member screen query with all=1 instead of an
                // order id.
                bundle.putBoolean("all", true);
                startActivity(FightGroupCustomActivity.class, bundle);
                break;
        }
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        // The adapter is dereferenced here, so initView must have created it first.
        adapter.setItemOnClickListener(new FightCountGroupAdapter.ItemOnClickListener() {
            @Override
            public void onClick(FightGroup entity) {
                Bundle bundle = new Bundle();
                // The listener's parameter shadows the field. The campaign passed on is this
                // activity's entity, while orderId comes from the tapped order row.
                bundle.putParcelable("data", FightGroupOrdersActivity.this.entity);
                bundle.putInt("type", type);
                bundle.putString("orderId", entity.getId());
                startActivity(FightGroupCustomActivity.class, bundle);
            }

            @Override
            public void onMore(FightGroup entity) {

            }
        });
    }

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            refresh();
        }
    };

    private void loadMore() {
        page++;
        presenter.queryFightGroup(getMap());
    }

    /**
     * Unlike the member screen, the query carries no orderId or all. For example, page 1 and type
     * 1 give {page=1, type=1, partId=<campaign id>}.
     */
    private Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        map.put("partId", entity.getId());
        return map;
    }

    private void refresh() {
        page = 1;
        presenter.queryFightGroup(getMap());
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        List<FightGroup> newData = (List<FightGroup>) o;
        // A page with fewer than 10 rows marks the end of the data; page 1 first clears the old
        // rows, so a refresh replaces them.
        if (page == 1) {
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
        // A null or empty page adds nothing, but the adapter is still notified.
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
            // Undoes the increment from loadMore, so the next load-more requests the same page
            // again.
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
