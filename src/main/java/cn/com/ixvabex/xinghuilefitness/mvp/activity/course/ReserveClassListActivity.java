/*
 * Lists bookable classes page by page for a date range chosen from a horizontal strip of titles or
 * from a custom date dialog. Tapping a title sets startDate and endDate and calls refresh, which
 * resets page to 1 and asks the presenter's queryClass. Pull-to-load-more calls loadMore, which
 * requests the next page. The presenter answers through successfulList or failure, and both read
 * the shared page field to decide whether to replace or append rows and how to end the refresh
 * layout's animation. initEvent and initParams rely on the adapters created in initView.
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
import cn.com.ixvabex.xinghuilefitness.adapter.ReserveClassAdapter;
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

public class ReserveClassListActivity extends BaseActivity<ReserveContract.Presenter> {


    @BindView(R.id.image_right)
    ImageView image_right;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.recycler_title)
    RecyclerView recycler_title;
    TimeSelectDialog timeSelectDialog;
    private ReserveClassAdapter adapter;
    StringTextAdapter adapter2;
    /**
     * Page index of the most recent request, starting at 1; successfulList and failure read it to
     * tell a refresh reply from a load-more reply.
     */
    private int page = 1;
    /**
     * Rows backing ReserveClassAdapter; the same list object is cleared and refilled, so a
     * notifyDataSetChanged call is enough to redraw.
     */
    private List<ReserveClass> list = new ArrayList<>();
    /**
     * Titles for the top strip; itemOnClickListener acts on the tapped index, not the item: 0 is
     * yesterday, 1 today, 2 tomorrow, 3 next Monday to Sunday, and 4 opens the custom date dialog.
     */
    private List<ItemString> list2 = SpCache.getReserveTitles();

    @Override
    public int getLayoutId() {
        return R.layout.activtity_reserve_apply;
    }

    @Override
    public void initComponent(PresenterComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.course_class_reserve));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //添加分割线。
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new ReserveClassAdapter(this, list);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_title.setLayoutManager(manager);
        adapter2 = new StringTextAdapter(this, list2);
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
     * Built on the first tap of position 4 and seeded with the range current at that moment.
     * onPost copies the chosen dates back into the fields and refreshes, while cancel leaves the
     * old range in place.
     */
    private void initTimeDialog() {
        timeSelectDialog = new TimeSelectDialog(this);
        timeSelectDialog.setStartDate(startDate).
                setEndDate(endDate).
                setTitle(getString(R.string.search_more)).
                setPostOnClickListener(new TimeSelectDialog.OnClickListener() {

                    @Override
                    public void onPost(View view, String startDate, String endDate) {
                        ReserveClassListActivity.this.startDate = startDate;
                        ReserveClassListActivity.this.endDate = endDate;
                        ReserveClassListActivity.this.refresh();
                    }
                }).
                setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
    }

    /**
     * Advances page before asking, so the request and the later successfulList both see the new
     * page; failure steps it back.
     */
    private void loadMore() {
        page++;
        presenter.queryClass(page, startDate, endDate);
    }

    private void refresh() {
        page = 1;
        presenter.queryClass(page, startDate, endDate);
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
    /**
     * Opens the detail screen with the tapped class under "data" and only startDate under "date",
     * so for a week range the end date is not passed on.
     */
    ReserveClassAdapter.ItemOnClickListener itemOnClickListener2 = new ReserveClassAdapter.ItemOnClickListener() {
        @Override
        public void onClick(ReserveClass product) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", product);
            bundle.putString("date", startDate);
            startActivity(ReserveClassDetailActivity.class, bundle);

        }

        @Override
        public void top(ReserveClass product) {
        }
    };
    private String startDate;
    private String endDate;
    /**
     * Shared calendar, reset to the current time on each title tap before any day offset is added,
     * so offsets never pile up across taps.
     */
    Calendar calendar = Calendar.getInstance();
    StringTextAdapter.ItemOnClickListener itemOnClickListener = new StringTextAdapter.ItemOnClickListener() {
        @Override
        public void onClick(ItemString string, int position) {
            calendar.setTime(new Date());
            switch (position) {
                case 0:
                    // One day back, used as both ends of a single-day range.
                    calendar.add(Calendar.DATE, -1);
                    Date date = calendar.getTime();
                    startDate = endDate = DateUtil.date2String(date, DateUtil.formatShort);

                    break;
                case 1:
                    date = calendar.getTime();
                    startDate = endDate = DateUtil.date2String(date, DateUtil.formatShort);
                    break;
                case 2:
                    calendar.add(Calendar.DATE, 1);
                    date = calendar.getTime();
                    startDate = endDate = DateUtil.date2String(date, DateUtil.formatShort);

                    break;
                case 3:
                    int week = calendar.get(Calendar.DAY_OF_WEEK) - 1; //周日是1，周一是2...周六是7
                    // Moves to the next Monday: on Sunday (week 0) that is one day ahead,
                    // otherwise 8 - week days, e.g. Wednesday gives week 3 and a jump of 5 days.
                    if (week == 0) { //周日
                        calendar.add(Calendar.DATE, 1);
                    } else {
                        calendar.add(Calendar.DATE, (7 - week + 1));
                    }

                    Date date1 = calendar.getTime();
                    startDate = DateUtil.date2String(date1, DateUtil.formatShort);

                    // Six days after that Monday is the closing Sunday, so a start on day n ends
                    // on day n + 6.
                    calendar.add(Calendar.DATE, 6);
                    date1 = calendar.getTime();

                    endDate = DateUtil.date2String(date1, DateUtil.formatShort);

                    break;

                case 4:
                    if (timeSelectDialog == null) {
                        initTimeDialog();
                    }
                    timeSelectDialog.show();
                    break;
                default:
                    break;
            }
            // Position 4 only opens the dialog; its onPost callback refreshes once dates are
            // chosen, so refreshing here would query the old range.
            if (position != 4)
                refresh();
        }
    };

    @Override
    public void initParams() {
        // Marks the second title as selected and loads its range.
        adapter2.setSelectPosition(1);
        // The item is passed as null because onClick reads only the position.
        itemOnClickListener.onClick(null, 1);
    }

    @OnClick({R.id.image_right})
    public void onClick(View view) {
        // Drops the tap when fastClick reports false, before any navigation.
        if (!fastClick()) {
            return;
        }
        if (view.getId() == R.id.image_right) {
            startActivity(PlaCardAddActivity.class);

        }
    }

    /**
     * Refreshes on the release of Enter and consumes that event; other keys are passed on by
     * returning false.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };

    /**
     * Uses 10 as the page size. A first page shorter than 10 marks no more data. A later page of
     * 10 rows finishes normally, while one of, e.g., 7 rows ends loading with no more data. A null
     * result only ends the animation.
     */
    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        List<ReserveClass> temp = (List<ReserveClass>) o;
        if (page == 1) {
            // A refresh replaces the rows, so earlier pages are dropped before the new ones are
            // added.
            list.clear();
            if (temp == null || temp.size() == 0 || temp.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (temp != null && temp.size() != 0 && temp.size() >= 10)
                refreshLayout.finishLoadMore();
            else
                refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (temp != null)
            list.addAll(temp);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // Stops whichever animation the request started, marking it failed. A failed later page
        // is stepped back so the next load-more asks for it again.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            page--;
            refreshLayout.finishLoadMore(false);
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
