/*
 * Shows a paged list of ReserveClass items for a date range picked from a horizontal strip of
 * title chips, and opens a detail screen when a row is tapped. A chip click or the range dialog
 * sets startDate and endDate, then refresh() or loadMore() passes page and the range to
 * presenter.queryTice. The result comes back through successfulList or failure, which update the
 * shared list and close the refresh layout's spinner. The page, startDate, endDate, list and
 * calendar fields are shared by every listener. initParams and initEvent use adapter2 and adapter,
 * so they rely on initView having built them first.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ReserveTiceAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.StringTextAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.TimeSelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.ItemString;
import cn.com.ixvabex.xinghuilefitness.entity.ReserveClass;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ReserveContract;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReserveTiceListActivity extends BaseActivity<ReserveContract.Presenter> {

    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.image_right)
    ImageView image_right;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_title)
    RecyclerView recycler_title;
    private ReserveTiceAdapter adapter;
    /**
     * One-based page sent with each query. It is reset to 1 on refresh, raised on load more, and
     * lowered again when a load more fails.
     */
    private int page = 1;
    /**
     * Backing list that adapter holds and renders. It is changed in place, never replaced, so the
     * adapter keeps seeing the same instance.
     */
    private List<ReserveClass> list = new ArrayList<>();
    /**
     * Chip titles read from SpCache. The click handler below treats their positions as 0
     * yesterday, 1 today, 2 tomorrow, 3 next week and 4 a custom range.
     */
    private List<ItemString> list2 = SpCache.getReserveTitles();
    StringTextAdapter adapter2;
    TimeSelectDialog timeSelectDialog;

    /**
     * The inclusive query range as formatShort strings. Both stay null until a chip or the dialog
     * sets them.
     */
    private String startDate, endDate;
    /**
     * Shared calendar that the chip handler resets to now on each click before shifting it.
     */
    Calendar calendar = Calendar.getInstance();

    ReserveTiceAdapter.ItemOnClickListener itemOnClickListener2 = new ReserveTiceAdapter.ItemOnClickListener() {
        @Override
        public void onClick(ReserveClass rc) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", rc);
            // Passes the tapped item as a Parcelable under the key "data".
            startActivity(ReserveTiceDetailActivity.class, bundle);
        }

        @Override
        public void top(ReserveClass rc) {
        }
    };

    StringTextAdapter.ItemOnClickListener itemOnClickListener = (itemString, position) -> {

        // 今天
        calendar.setTime(new Date());
        // 0-昨天 1-今天 2-明天 3-下周 4-指定范围
        switch (position) {
            case 0: // 昨天
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                Date date10 = calendar.getTime();
                startDate = endDate = DateUtil.date2String(date10, DateUtil.formatShort);
                break;
            case 1: // 今天
                Date date = calendar.getTime();
                startDate = endDate = DateUtil.date2String(date, DateUtil.formatShort);
                break;
            case 2: // 明天
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                Date date2 = calendar.getTime();
                startDate = endDate = DateUtil.date2String(date2, DateUtil.formatShort);
                break;
            case 3: // 下周
                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so week runs 0 to 6. On a
                // Wednesday, week is 3 and the shift is 7-3+1=5 days, which lands on Monday; the
                // range then ends six days later, on Sunday.
                int week = calendar.get(Calendar.DAY_OF_WEEK) - 1; // 计算今天是本周的第几天, 0是周日
                if (week == 0) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1); // 周日的下一天即下周一
                } else {
                    calendar.add(Calendar.DAY_OF_MONTH, 7 - week + 1); // 对应下周一
                }
                Date date3 = calendar.getTime();
                startDate = DateUtil.date2String(date3, DateUtil.formatShort);
                calendar.add(Calendar.DAY_OF_MONTH, 6); // 对应下周日
                Date date4 = calendar.getTime();
                endDate = DateUtil.date2String(date4, DateUtil.formatShort);
                break;
            // No range is set here. The dialog's post callback sets the range and calls refresh,
            // which is why the check below skips refresh for this position.
            case 4:
                if (timeSelectDialog == null) {
                    initTimeDialog();
                }
                timeSelectDialog.show();
                break;
        }
        if (position != 4) {
            refresh();
        }
    };

    View.OnKeyListener onKeyListener = (v, keyCode, event) -> {
        // Reacts only to Enter being released, so one key press triggers one refresh rather than
        // one for the press and one for the release.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
            KLog.d("onKey");
            refresh();
            return true;
        }
        return false;
    };

    @Override
    public int getLayoutId() {
        return R.layout.activtity_reserve_apply;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.tice_apply));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration userColorItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        userColorItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(userColorItemDecoration);
        adapter = new ReserveTiceAdapter(this, list);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_title.setLayoutManager(layoutManager);
        adapter2 = new StringTextAdapter(this, list2);
        recycler_title.setAdapter(adapter2);
    }

    @Override
    public void initParams() {
        // Marks the second chip, today, as selected.
        adapter2.setSelectPosition(1);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        adapter2.setItemOnClickListener(itemOnClickListener);
        adapter.setItemOnClickListener(itemOnClickListener2);
    }

    /**
     * The dialog is built once and then reused, so the start and end passed here are the range in
     * effect the first time it opens.
     */
    private void initTimeDialog() {
        timeSelectDialog = new TimeSelectDialog(this);
        timeSelectDialog.setStartDate(startDate).setEndDate(endDate)
                .setTitle(getString(R.string.search_more))
                .setPostOnClickListener(new TimeSelectDialog.OnClickListener() {
                    @Override
                    public void onPost(View v, String date1, String date2) {
                        startDate = date1;
                        endDate = date2;
                        refresh();
                    }
                })
                .setCancelOnClickListener(v -> {

                });
    }


    private OnRefreshListener onRefreshListener = refreshLayout -> refresh();

    private OnLoadMoreListener onLoadMoreListener = refreshLayout -> loadMore();

    /**
     * Asks for the next page with the current range. If the request fails, failure() undoes the
     * increment.
     */
    private void loadMore() {
        page++;
        presenter.queryTice(page, startDate, endDate);
    }

    /**
     * Starts over from page 1, and successfulList clears the old rows once that page arrives.
     */
    private void refresh() {
        page = 1;
        presenter.queryTice(page, startDate, endDate);
    }

    @OnClick({R.id.image_right})
    public void onClick(View view) {
        // Returns early when fastClick() reports false, so repeated taps do not open the add
        // screen twice.
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_right:
                startActivity(PlaCardAddActivity.class);
                break;
        }
    }

    @Override
    public void successfulList(Object t) {
        super.successfulList(t);
        List<ReserveClass> data = (List<ReserveClass>) t;
        // Ten items is taken as a full page. A first page with fewer than 10 items turns off
        // further loading, and the same test on later pages ends loading with the no-more-data
        // state.
        if (page == 1) {
            list.clear();
            if (data == null || data.size() == 0 || data.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (data == null || data.size() == 0 || data.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // A null result only finishes the spinner, and the adapter is still notified.
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String message) {
        super.failure(message);
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            // Rolls page back so the next load more asks for the same page again. For example, a
            // failed page 3 returns page to 2, and the next pull requests 3 again.
            page--;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
