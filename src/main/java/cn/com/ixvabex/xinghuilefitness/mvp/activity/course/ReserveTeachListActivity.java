/*
 * Shows a paged list of teaching reservations filtered by a date range, with a horizontal row of
 * date-range tabs above it. A tab click or the custom-range dialog sets startDate and endDate and
 * calls refresh, which resets page to 1. A pull-up calls loadMore, which advances page, and both
 * call presenter.queryTeach(page, startDate, endDate). Replies arrive in successfulList or
 * failure, which read page to tell a refresh reply from a load-more reply, so page, list and the
 * date pair are state shared by every path. Tapping a reservation opens its detail screen with the
 * entity under the "data" extra.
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ReserveTeachAdapter;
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

public class ReserveTeachListActivity extends BaseActivity<ReserveContract.Presenter>  {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.recycler_title)
    RecyclerView recycler_title;


    /**
     * Page number last requested: 1 means the reply replaces the list, anything higher appends to
     * it.
     */
    private int page = 1;
    /**
     * Backing list handed to adapter; it is cleared and refilled in place, so the adapter keeps
     * seeing the same object.
     */
    private List<ReserveClass> list = new ArrayList<>();
    private ReserveTeachAdapter adapter;
    /**
     * Tab labels read from SpCache when the activity object is created; positions 0 to 4 of this
     * list select the date ranges in itemOnClickListener.
     */
    private List<ItemString> list2 = SpCache.getReserveTitles();
    StringTextAdapter adapter2;
    TimeSelectDialog timeSelectDialog;
    /**
     * Dates as strings in DateUtil.formatShort; both are null until a tab click or the dialog
     * assigns them.
     */
    private String startDate,endDate;
    /**
     * Single calendar reused by every tab click.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activtity_reserve_apply;
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.course_teach_reserve));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        //添加分隔线
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(itemDecoration);
        // adapter feeds the vertical reservation list and adapter2 the horizontal tab row;
        // initEvent attaches listeners to both, so it relies on initView having built them.
        adapter = new ReserveTeachAdapter(this,list);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_title.setLayoutManager(layoutManager);
        adapter2 = new StringTextAdapter(this,list2);
        recycler_title.setAdapter(adapter2);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        adapter2.setItemOnClickListener(itemOnClickListener);
        adapter.setItemOnClickListener(itemOnClickListener2);
    }

    /**
     * Builds the custom-range dialog on first use of tab 4, seeding it with the current startDate
     * and endDate. Confirming stores the chosen dates and refreshes; cancelling leaves the range
     * unchanged.
     */
    private void initTimeDialog() {
        timeSelectDialog = new TimeSelectDialog(this);
        timeSelectDialog.setStartDate(startDate)
                .setEndDate(endDate)
                .setTitle(getString(R.string.search_more))
                .setPostOnClickListener(new TimeSelectDialog.OnClickListener() {
                    @Override
                    public void onPost(View view, String startDate, String endDate) {
                        ReserveTeachListActivity.this.startDate = startDate;
                        ReserveTeachListActivity.this.endDate = endDate;
                        refresh();
                    }
                })
                .setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
    }

    @Override
    public void initParams() {
        // Position 1 is the today range in itemOnClickListener.
        adapter2.setSelectPosition(1);
    }

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent
                    .ACTION_UP) {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };


    @OnClick({
            R.id.image_right
    })
    public void onClick(View view) {
        // A false from fastClick() ends the handler without opening anything.
        if (!fastClick()) return;
        if (view.getId() == R.id.image_right) {
            startActivity(PlaCardAddActivity.class);
        }
    }

    /************************** Listener and functions **************************/

    ReserveTeachAdapter.ItemOnClickListener itemOnClickListener2 = new ReserveTeachAdapter.ItemOnClickListener() {
        @Override
        public void onClick(ReserveClass entity) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data",entity);
            startActivity(ReserveTeachDetailActivity.class,bundle);
        }

        @Override
        public void top(ReserveClass entity) {

        }
    };

    StringTextAdapter.ItemOnClickListener itemOnClickListener = new StringTextAdapter.ItemOnClickListener() {
        @Override
        public void onClick(ItemString entity, int pos) {

            // Reset to the current moment so each branch offsets from today rather than from the
            // previous click's result.
            calendar.setTime(new Date());

            // Positions 0, 1 and 2 give a one-day range for yesterday, today and tomorrow, with
            // startDate equal to endDate.
            switch (pos) {
                case 0:
                    calendar.add(Calendar.DAY_OF_MONTH,-1);
                    Date date0 = calendar.getTime();
                    startDate = DateUtil.date2String(date0,DateUtil.formatShort);
                    endDate = DateUtil.date2String(date0,DateUtil.formatShort);
                    break;
                case 1:
                    Date date = calendar.getTime();
                    startDate = DateUtil.date2String(date, DateUtil.formatShort);
                    endDate = DateUtil.date2String(date,DateUtil.formatShort);
                    break;
                case 2:
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    Date date1 = calendar.getTime();
                    startDate = DateUtil.date2String(date1,DateUtil.formatShort);
                    endDate = DateUtil.date2String(date1,DateUtil.formatShort);
                    break;
                case 3:
                    // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so week is 0 on Sunday and 1
                    // to 6 from Monday to Saturday. The offset lands on the next Monday: on Sunday
                    // it adds 1, on Wednesday (week 3) it adds 7-3+1=5, and on Monday (week 1) it
                    // adds 7, skipping today. Adding 6 more then gives the following Sunday, so
                    // the range runs from next Monday through that Sunday.
                    int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    if(week==0){
                        calendar.add(Calendar.DAY_OF_MONTH,1);
                    } else {
                        calendar.add(Calendar.DAY_OF_MONTH, 7 - week + 1);
                    }
                    Date date2 = calendar.getTime();
                    startDate = DateUtil.date2String(date2, DateUtil.formatShort);
                    calendar.add(Calendar.DAY_OF_MONTH,6);
                    Date date3 = calendar.getTime();
                    endDate = DateUtil.date2String(date3, DateUtil.formatShort);
                    break;
                case 4:
                    // Position 4 only opens the dialog; the query comes from the dialog's onPost,
                    // which is why refresh is skipped for this position below.
                    if(timeSelectDialog==null){
                        initTimeDialog();
                    }
                    timeSelectDialog.show();
                    break;
            }
            if(pos != 4)refresh();
        }
    };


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

    private void loadMore() {
        // Advances page before the request; failure rolls it back.
        page ++;
       presenter.queryTeach(page,startDate,endDate);
    }

    private void refresh() {
        // Starts over at page 1 with the current date range; successfulList will clear the list
        // before adding the reply.
        page = 1;
        presenter.queryTeach(page,startDate,endDate);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        List<ReserveClass> list = (List<ReserveClass>) data;
        if (page == 1) {
            this.list.clear();
            // Fewer than 10 items, or none, is taken as the last page. For example, a refresh
            // returning 7 rows marks no more data and ends the refresh, while a load-more
            // returning 10 ends normally and allows another pull.
            if(list==null||list.size()==0||list.size()<10)refreshLayout.setNoMoreData(true);
            refreshLayout.finishRefresh();
        } else {
            if(list==null||list.size()==0||list.size()<10){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }
        }
        // A null reply on page 1 still leaves the list cleared and empty.
        if (list!=null) this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // A failed load-more decrements page to undo loadMore's increment. For example, page 2
        // becomes 3 for the request and returns to 2, so the next pull asks for page 3 again; a
        // failed refresh keeps page at 1.
        if(page == 1)refreshLayout.finishRefresh(false);//传入false表示刷新失败
        else { refreshLayout.finishLoadMore(false); page--; }//传入false表示加载失败
    }

}
