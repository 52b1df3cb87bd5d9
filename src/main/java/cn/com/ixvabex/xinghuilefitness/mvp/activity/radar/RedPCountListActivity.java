/*
 * Shows a month's RedPList statistics: a paged list plus three amount totals and an avatar taken
 * from the first record of page one. The chosen month is kept as a yyyyMM string in date. Every
 * load goes through refresh or loadMore, which set page and then call presenter.queryCount(page,
 * date). Replies come back through successfulList or failure, which read the same page value to
 * decide whether to replace or append list and how to close the refresh or load-more indicator.
 * Page one is requested again on each onResume and after each month picked in pvTime.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.RedPDetailListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.RedPList;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.HongBaoContract;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.utils.GlideUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RedPCountListActivity extends BaseActivity<HongBaoContract.Presenter> {

    /**
     * Built once in initView over the same list instance, so changes to list only appear after
     * notifyDataSetChanged.
     */
    private RedPDetailListAdapter adapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_amount1)
    TextView tv_amount1;
    @BindView(R.id.tv_amount2)
    TextView tv_amount2;

    /**
     * 1-based page number shared by refresh, loadMore, successfulList and failure. It must be set
     * before the query is issued, because the reply handlers use it to tell a first page from an
     * appended one.
     */
    private int page = 1;
    private List<RedPList> list = new ArrayList<>();

    /**
     * Month sent with each query, in the pattern held by format. initView sets it to the current
     * month and the picker callback replaces it.
     */
    private String date;
    private String format = "yyyyMM";

    /**
     * Built by initPvTime and shown when tv_date is tapped.
     */
    TimePickerView pvTime;


    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        // Built first so that pvTime exists before any tap on tv_date can call show on it.
        initPvTime();
        setTitle("红包统计");
        Bundle bundle = getIntent().getExtras();
        //初始化界面控件

        date = DateUtil.date2String(new Date(), format);

        // The label uses a display pattern while date keeps the query pattern. Month 3 becomes
        // "03" in date (MM) but "3" in the label (M).
        tv_date.setText(DateUtil.date2String(new Date(), "yyyy年M月"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new RedPDetailListAdapter(this, list);
        recyclerView.setAdapter(adapter);

    }

    private void initPvTime(){
        /**
         * @desc    Pickerview 时间选择
         */
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December. The picker range
        // therefore runs from the start of 2013 to the end of 2120.
        startDate.set(2013,0,1);
        endDate.set(2120,11,31);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Qualified with the outer class because the callback parameter named date shadows
                // the field. The field is updated before refresh runs, so the query uses the
                // picked month.
                RedPCountListActivity.this.date = DateUtil.date2String(date, RedPCountListActivity.this.format);
                String monthStr = DateUtil.date2String(date, "yyyy年M月");
                // The label and the reload change only when formatting produced some text.
                if (!TextUtils.isEmpty(monthStr)) {
                    tv_date.setText(monthStr);
                    refresh();
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLabel("年","月","日","时","分","秒")//默认设置为年月日时分秒
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setContentTextSize(15)//滚轮文字大小
                .build();
    }

    @Override
    public void initEvent() {
        // Pull-down calls refresh and pull-up calls loadMore. Both go through the same queryCount
        // request.
        refreshLayout.setOnRefreshListener(onRefreshListener);/* 刷新*/
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);/* 加载 */
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    /**
     * Opens RedPAnnalDetailListActivity and passes the tapped record's id under the key "id".
     */
    RedPDetailListAdapter.ItemOnClickListener itemOnClickListener = new RedPDetailListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(RedPList data) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", data.getId());
            startActivity(RedPAnnalDetailListActivity.class, bundle);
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
        // page is raised before the call so that successfulList sees a value above 1 and appends.
        // failure lowers it again if the request fails.
        page++;
        presenter.queryCount(page, date);
    }

    private void refresh() {
        // Resetting page to 1 makes successfulList clear list and redraw the header totals.
        page = 1;
        presenter.queryCount(page, date);
    }

    @OnClick({R.id.tv_date})
    public void onClick(View v) {
        // fastClick from the base class gates taps; when it returns false the tap is dropped.
        if (!fastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_date://日期
                pvTime.show();
                break;
        }
    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        // Unchecked cast; a null data gives a null mlist, which the checks below handle.
        List<RedPList> mlist = (List<RedPList>) data;

        if (page == 1) {/* 第一页刷新 */
            list.clear();/* 清除原有集合数据 */
            // Null is tested first so size() is never called on it. Any count below 10 marks the
            // last page: a first page of 7 rows sets no-more-data, while exactly 10 leaves
            // load-more open.
            if (mlist == null || mlist.size() == 0 || mlist.size()<10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            // Same threshold for appended pages. A short or empty page ends load-more for good; a
            // full page of 10 or more keeps it available.
            if (mlist == null || mlist.size() == 0 || mlist.size()<10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }

        }

        // A null reply adds nothing, but the adapter is still notified. A null first page
        // therefore still empties the shown list.
        if (mlist != null) {
            list.addAll(mlist);
        }
        adapter.notifyDataSetChanged();//刷新适配器

        // Header values come from list.get(0) and are refreshed only on page one, so appended
        // pages never change them.
        if(page==1){//更新头像相关信息
            if(list.size()>0){
                RedPList rp = list.get(0);
                // Each total passes through Double.valueOf and is printed with %.0f, which rounds
                // to a whole number; 12.6 shows as 13.
                tv_amount.setText(String.format("%.0f", Double.valueOf(rp.getTotal_amount())));
                tv_amount1.setText(String.format("%.0f", Double.valueOf(rp.getTotal_amount1())));
                tv_amount2.setText(String.format("%.0f", Double.valueOf(rp.getTotal_amount2())));
                // The avatar loads only for a non-empty URL; otherwise image keeps whatever it
                // showed before.
                if(!TextUtils.isEmpty(rp.getHeadimgurl())) {
                    GlideUtil.loadImage(this, image, rp.getHeadimgurl());
                }
            }else{
                // An empty first page resets all three totals to "0".
                tv_amount.setText(String.format("%.0f", 0.0));
                tv_amount1.setText(String.format("%.0f", 0.0));
                tv_amount2.setText(String.format("%.0f", 0.0));
            }
        }
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        if (page == 1) {//第一页
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            // Undoes the increment made in loadMore, so the next pull-up asks for the same page
            // again.
            page--;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads page one for the month in date, which drops any pages appended
        // before.
        refresh();
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        // Injection supplies the presenter that refresh and loadMore call.
        presenterComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_redp_count_list;
    }

}
