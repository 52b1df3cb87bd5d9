/*
 * Shows one red packet's details: header text, amounts and counts, plus a list of detail rows, all
 * filled from a single RedPDetail result. Each onResume and each pull-to-refresh sets page back to
 * 1 and asks the presenter for the record by the id taken from the launching intent's extras.
 * successfulList then either replaces or appends the rows and ends the refresh or load-more
 * indicator, choosing between them by page. failure makes the same choice. The last result is kept
 * in data so the share button can forward its remark and amount.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.RedPDetailAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.RedPDetail;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendRedPActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.HongBaoContract;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.utils.GlideUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RedPAnnalDetailListActivity extends BaseActivity<HongBaoContract.Presenter> {
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_amount1)
    TextView tv_amount1;
    @BindView(R.id.tv_amount2)
    TextView tv_amount2;
    @BindView(R.id.tv_amount3)
    TextView tv_amount3;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_total1)
    TextView tv_total1;
    @BindView(R.id.tv_total2)
    TextView tv_total2;
    @BindView(R.id.tv_total3)
    TextView tv_total3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//在布局中加入SmartRefreshLayout控件
    @BindView(R.id.image)
    CircleImageView image;
    /**
     * A value of 1 tells successfulList and failure that the reply belongs to a refresh, so rows
     * are replaced rather than appended.
     */
    private int page = 1;
    /**
     * The adapter is built on this same instance, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<RedPDetail.DetailsBean> list = new ArrayList<>();
    private RedPDetailAdapter adapter;
    private int id;
    /**
     * Stays null until the first successful load.
     */
    RedPDetail data;

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the record is fetched again when the user comes back
        // from SendRedPActivity.
        refresh();
    }

    // 刷新
    private void refresh() {
        page = 1;
        presenter.getRedP(id);
    }

    @Override
    public void initView() {
        setTitle("红包详情");
        tv_right.setText("分享");
        // The share button is made visible only here; successfulList may hide it later and nothing
        // in this class shows it again.
        tv_right.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        // format is already set here even though it is declared further down, because field
        // initializers run when the activity is constructed, before initView.
        date = DateUtil.date2String(new Date(), format);
        // The month picker that tv_date shows: a picked month is kept in date.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date picked, View v) {
                date = DateUtil.date2String(picked, format);
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing id is requested as 0.
            id = extras.getInt("id");
        }
        KLog.d("id:" + id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable((ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider)));
        recyclerView.addItemDecoration(decoration);

        // The adapter shares list, so successfulList only needs notifyDataSetChanged after editing
        // it.
        adapter = new RedPDetailAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            refresh();
        }
    };

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            loadMore();
        }
    };

    // 加载更多
    private void loadMore() {
        // Moving past page 1 makes successfulList take the append branch and failure call
        // finishLoadMore.
        page++;
        presenter.getRedP(id);
    }

    @OnClick({R.id.tv_date, R.id.tv_right})
    public void onClick(View view) {
        // Clicks are dropped whenever fastClick() returns false, before either branch runs.
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.tv_right:
                // Before the first successful load there is nothing to share, so the click does
                // nothing.
                if (data == null) break;
                Bundle bundle = new Bundle();
                bundle.putString("remark", data.getRemark());
                // The amount is sent with two decimals; for example 12.5 becomes "12.50".
                bundle.putString("amount", String.format("%.2f", data.getAmount()));
                startActivity(SendRedPActivity.class, bundle);
                break;
            case R.id.tv_date:
                pvTime.show();
                break;
        }
    }

    private String date;
    private String format = "yyyyMM";
    TimePickerView pvTime;

    @Override
    public void initParams() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_redp_annal_detail_list;
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        data = (RedPDetail) o;
        List<RedPDetail.DetailsBean> details = data.getDetails();
        // A page with fewer than 10 rows counts as the last one. For example, 7 rows on a refresh
        // set the no-more-data state before finishRefresh. On a later page, 10 rows call
        // finishLoadMore and 3 rows call finishLoadMoreWithNoMoreData.
        if (page == 1) {
            list.clear();
            if (details == null || details.size() == 0 || details.size() < 10) {
                //设置 Footer 为 没有更多数据 状态
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (details == null || details.size() == 0 || details.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // Null details add nothing; after a refresh the list then stays empty because it was
        // already cleared.
        if (details != null) {
            list.addAll(details);
        }
        adapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(data.getHeadimgurl()))
            GlideUtil.loadImage(this,image,data.getHeadimgurl());
        // A type of 1 reads as a random packet, and every other value reads as a fixed one.
        tv_name.setText(data.getName() + "发出的" + (data.getType() == 1 ? "随机红包" : "固定红包"));
        // An empty remark is replaced by a default shop-packet greeting.
        tv_remark.setText(String.format("%s", TextUtils.isEmpty(data.getRemark()) ? "店铺红包，欢迎使用" : data.getRemark()));
        tv_date.setText(String.format("截止 %s", data.getEnd_date()));
        // Each amount is prefixed with SpCache.getFeeType() and shown with two decimals.
        tv_amount.setText(String.format("红包%s%.2f", SpCache.getFeeType(), data.getAmount()));
        tv_amount1.setText(String.format("%s%.2f", SpCache.getFeeType(), data.getAmount1()));
        tv_amount2.setText(String.format("%s%.2f", SpCache.getFeeType(), data.getAmount2()));
        tv_amount3.setText(String.format("%s%.2f", SpCache.getFeeType(), data.getAmount3()));
        tv_total1.setText(String.format("%s人领取", data.getTotal1()));
        tv_total2.setText(String.format("%s人使用", data.getTotal2()));
        tv_total3.setText(String.format("%s人过期", data.getTotal3()));
        //已过期不能分享
        if (DateUtil.isOutDate(data.getEnd_date()))
            tv_right.setVisibility(View.GONE);
    }

    @Override
    public void failure(String s) {
        super.failure(s);
        // The false argument marks the refresh or load-more as failed. page is used again to
        // choose which indicator to close.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }
}
