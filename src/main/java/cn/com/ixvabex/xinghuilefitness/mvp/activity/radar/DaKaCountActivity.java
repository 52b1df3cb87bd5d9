/*
 * Shows time-stamped records for one month or one day, both as marks on a calendar and as a list
 * grouped by record id, with optional group and worker filters. initView sets up the header,
 * today's day and the spinners, and initParams asks the presenter for shop info, whose group list
 * comes back through operateSuccess. A calendar tap or a pick in either spinner goes through
 * refresh, which builds a date string from isMonth, calen and mYear and calls presenter.query.
 * successfulList then regroups the records for the adapter and marks each record's day on the
 * calendar. The worker spinner is reloaded from the web service whenever the group changes.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.DaKaCountAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.DaKaCount;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.DaKaContract;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class DaKaCountActivity extends BaseActivity<DaKaContract.Presenter> {
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_year)
    TextView mTextYear;
    @BindView(R.id.tv_lunar)
    TextView mTextLunar;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.rl_tool)
    RelativeLayout mRelativeTool;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.ll_spinner)
    LinearLayout ll_spinner;
    @BindView(R.id.iosSpinner)
    IosSpinner iosSpinner1;
    @BindView(R.id.iosSpinner2)
    IosSpinner iosSpinner2;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Rows for the adapter: one entry per record id, each holding that id's records in its details
     * list; rebuilt on every query result.
     */
    private List<DaKaCount> list = new ArrayList<>();

    /**
     * Group spinner labels; index 0 is the all entry, so spinner position i matches groups.get(i).
     */
    private List<String> items = new ArrayList<>();
    /**
     * Kept parallel to items: a blank placeholder at index 0, then the groups appended by
     * operateSuccess.
     */
    List<ShopInfo.GroupsBean> groups = new ArrayList<>();
    /**
     * Worker spinner labels, kept parallel to workerCards: index 0 is the all label and is paired
     * with an empty WorkerCard.
     */
    private List<String> items3 = new ArrayList<>();
    private List<WorkerCard> workerCards = new ArrayList<>();

    /**
     * Calendar marks keyed by each mark's toString() value, so a later mark with the same key
     * replaces the earlier one.
     */
    Map<String, Calendar> map = new HashMap<>();
    int color = 0xff40db25;
    DaKaCountAdapter adapter;

    /**
     * Reset to 1 by refresh and sent with both the worker and the record requests.
     */
    private int page = 1;
    /**
     * Null means no filter; both values are passed as they are to query, and groupId also goes to
     * getWorkerCardList.
     */
    Integer groupId = null;
    Integer workerId = null;
    /**
     * Chooses the date format in refresh: true sends a year and month, false a full day.
     */
    private boolean isMonth = true;
    private boolean isFirst = true;
    /**
     * Year used for month-mode queries and for the year selector; it follows the last selected
     * day.
     */
    private int mYear;

    @Override
    public void initView() {
        setTitle("打卡统计");
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        // Seeding calen with today makes a first tap on today count as a repeat tap, so that tap
        // switches to month mode instead of day mode.
        calen = new Calendar();
        calen.setYear(mYear);
        calen.setMonth(mCalendarView.getCurMonth());
        calen.setDay(mCalendarView.getCurDay());

        // Must run before the spinner is built so that position 0 holds the all entry;
        // operateSuccess later appends the groups and builds the spinner again.
        initItems();
        iosSpinner1.init(this, items);
        // groupId is still null at this point, so the first worker list is requested without a
        // group.
        getWorkerList();

        // The filter row is made visible only for admins or leaders; otherwise it keeps its
        // visibility from the layout.
        if (SpCache.isAdmin() || SpCache.isLeader()) {
            ll_spinner.setVisibility(View.VISIBLE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DaKaCountAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests page one of the worker cards for groupId and rebuilds the worker spinner. Null data
     * leaves only the all label, and a failure leaves the spinner unchanged.
     */
    private void getWorkerList() {
        RfClient.getWebApiService()
                .getWorkerCardList(page, "", groupId)
                .enqueue(new BCallBack<List<WorkerCard>>(this) {
                    @Override
                    public void onSuccess(Headers headers, HttpResult<List<WorkerCard>> result, int totalCount, List<WorkerCard> data) {
                        if (data != null) {
                            initWorkerItems(data);
                        } else {
                            KLog.d("data is  null!");
                            items3.clear();
                            items3.add(getString(R.string.all));
                            iosSpinner2.init(getActivity(), items3);
                        }
                    }

                    @Override
                    public void finish() {

                    }

                    @Override
                    public void onFailure(Call<HttpResult<List<WorkerCard>>> call, Throwable t, int code, String msg) {

                    }
                });
    }

    /**
     * Rebuilds the labels so that label i and workerCards.get(i) stay paired; the blank card at
     * index 0 matches the all label, which the click handler turns into workerId = null.
     */
    private void initWorkerItems(List<WorkerCard> datas) {

        iosSpinner2.setCurrentSelectedItemPosition(1);
        items3.clear();
        workerCards.clear();
        items3.add(getString(R.string.all));
        workerCards.add(new WorkerCard());
        if (datas != null && datas.size() > 0) {
            workerCards.addAll(datas);
            for (WorkerCard c : datas)
                items3.add(c.getName());
        }
        iosSpinner2.init(this, items3);
    }

    /**
     * Adds the all label together with a blank group, so the group indexes added later line up
     * with spinner positions.
     */
    private void initItems() {
        items.add("全部");
        groups.add(new ShopInfo.GroupsBean());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    /**
     * Each spinner pick sets isClear, so the next result first removes the old calendar marks.
     */
    @Override
    public void initEvent() {
        mCalendarView.setOnCalendarSelectListener(onCalendarSelectListener);
        mCalendarView.setOnYearChangeListener(onYearChangeListener);
        mCalendarView.setOnMonthChangeListener(onMonthChangeListener);
        mCalendarView.setOnCalendarLongClickListener(onCalendarLongClickListener, false);
        iosSpinner1.setOnSpinnerItemClickListener(onSpinnerItemClickListener);
        // Position 0 clears the worker filter; any other position reads the card at the same
        // index, e.g. position 2 takes workerCards.get(2), the second loaded worker.
        iosSpinner2.setOnSpinnerItemClickListener(new IosSpinner.OnSpinnerItemClickListener() {
            @Override
            public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
                isClear = true;
                if (position == 0) {
                    workerId = null;
                } else {
                    workerId = workerCards.get(position).getId();
                }
                refresh();
            }
        });
    }

    /**
     * A group pick drops the worker filter and reloads the worker list for the new group, then
     * queries; the two requests run independently. For example, position 1 maps to groups.get(1),
     * the first group added by operateSuccess.
     */
    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
            isClear = true;
            workerId = null;
            if (position == 0) {
                groupId = null;
            } else {
                groupId = groups.get(position).getId();
            }
            getWorkerList();
            refresh();
        }
    };

    /**
     * Applies the mark map, which is still empty here, then requests shop info; operateSuccess
     * treats the returned data as the group list.
     */
    @Override
    public void initParams() {
        KLog.d(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth());
        mCalendarView.setSchemeDate(map);
        presenter.getShopInfo();
    }

    /**
     * Appends the groups after the placeholder and rebuilds the group spinner; null or empty data
     * leaves only the all label.
     */
    @Override
    public void operateSuccess(Object data) {
        super.operateSuccess(data);
        List<ShopInfo.GroupsBean> types = (List<ShopInfo.GroupsBean>) data;
        if (types != null && types.size() > 0) {
            groups.addAll(types);
            add2Items(types);
        }
        iosSpinner1.init(this, items);
    }

    private void add2Items(List<ShopInfo.GroupsBean> datas) {
        for (ShopInfo.GroupsBean b : datas) {
            items.add(b.getName());
        }
    }

    /**
     * A null or empty result empties the list. add2Seachm then clears the calendar marks once a
     * spinner has been used, and leaves them otherwise.
     */
    @Override
    public void successfulList(Object data) {
        super.successfulList(data);

        List<DaKaCount> result = (List<DaKaCount>) data;
        list.clear();
        if (result != null && result.size() > 0) {
            add2List(result);
        }
        // Runs even for a null result, so the calendar is redrawn on every result.
        add2Seachm(result);
        adapter.notifyDataSetChanged();
    }

    private void add2List(List<DaKaCount> datas) {
        list.clear();
        for (DaKaCount bean : datas) {
            addItem(bean);
        }
    }

    /**
     * Adds the raw record to the details of the row for its id, so records that share an id end up
     * under one row in the order they arrived.
     */
    private void addItem(DaKaCount bean) {
        isNewData(bean).getDetails().add(bean);
    }

    // Returns the group entry for the record's id, creating it when absent.
    private DaKaCount isNewData(DaKaCount bean) {
        if (list == null) {
            list = new ArrayList<>();
        }
        for (DaKaCount rb : list) {
            // Linear search, so grouping costs up to the number of records times the number of
            // rows.
            if (rb.getId() == bean.getId()) {
                return rb;
            }
        }

        // The new row copies only the id and the worker name, and its details list starts empty.
        DaKaCount newBean = new DaKaCount();
        newBean.setId(bean.getId());
        newBean.setWorker_name(bean.getWorker_name());
        newBean.setDetails(new ArrayList<DaKaCount>());
        list.add(newBean);
        return newBean;
    }

    /**
     * Parses each record's create_time and marks that day in the configured colour. Date.getYear()
     * counts from 1900 and getMonth() from 0, hence the +1900 and +1; for example, a getMonth() of
     * 2 becomes month 3.
     */
    private void add2Seachm(List<DaKaCount> datas) {
        // Until a spinner has been used, marks from earlier queries stay, so browsing several days
        // adds to them.
        if (isClear)
            map.clear();
        if (datas != null && datas.size() > 0) {
            for (DaKaCount d : datas) {
                Date date = DateUtil.str2Date(d.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
                map.put(getSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), color, "签").toString(),
                        getSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), color, "签"));
            }
        }
        // Setting the map again is what redraws the marks.
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Becomes true on the first spinner pick; add2Seachm then clears the marks on every later
     * result.
     */
    private boolean isClear;

    /**
     * Only switches back to month mode; no query is sent until the next selection or spinner pick.
     */
    CalendarView.OnMonthChangeListener onMonthChangeListener = new CalendarView.OnMonthChangeListener() {
        @Override
        public void onMonthChange(int year, int month) {
            isMonth = true;
            KLog.d("onMonthChange:" + year + " " + month);

        }
    };

    @OnClick({R.id.iosSpinner, R.id.iosSpinner2, R.id.fl_current, R.id.tv_month_day})
    public void onClick(View view) {
        // A false result from fastClick() drops the click.
        if (!fastClick())
            return;
        switch (view.getId()) {
            case R.id.iosSpinner:
                iosSpinner1.showWindow();
                break;
            case R.id.iosSpinner2:
                iosSpinner2.showWindow();
                break;
            case R.id.fl_current:
                mCalendarView.scrollToCurrent();
                break;
            case R.id.tv_month_day:
                // With the layout collapsed, only the year selector opens; when it is expanded,
                // the header also hides the lunar and year labels and shows the year instead.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarView.showYearSelectLayout(mYear);
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
                break;
        }
    }

    /**
     * Both callbacks only log.
     */
    CalendarView.OnCalendarLongClickListener onCalendarLongClickListener = new CalendarView.OnCalendarLongClickListener() {

        @Override
        public void onCalendarLongClickOutOfRange(Calendar calendar) {
            KLog.d("onCalendarLongClickOutOfRange:");
        }

        @Override
        public void onCalendarLongClick(Calendar calendar) {
            KLog.d("onCalendarLongClick:");
        }
    };

    /**
     * Shows the year in the header while years change; mYear is left as it is here.
     */
    CalendarView.OnYearChangeListener onYearChangeListener = new CalendarView.OnYearChangeListener() {
        @Override
        public void onYearChange(int year) {
            KLog.d("onYearChange:" + year);
            mTextMonthDay.setText(String.valueOf(year));
        }
    };

    /**
     * The selected day, or null after the same day is tapped twice; refresh uses it to build the
     * query date.
     */
    Calendar calen;
    CalendarView.OnCalendarSelectListener onCalendarSelectListener = new CalendarView.OnCalendarSelectListener() {
        @Override
        public void onCalendarOutOfRange(Calendar calendar) {
            KLog.d("onCalendarOutOfRange:");
        }

        @Override
        public void onCalendarSelect(Calendar calendar, boolean isClick) {
            KLog.d("onCalendarSelect:" + isClick + "  " + mCalendarView.getSelectCalendarRange() + "  " +
                    mCalendarView.getSelectedCalendar());
            // A selection means day mode by default; only the repeat branch below brings back
            // month mode.
            isMonth = false;
            // Selecting the same day again switches back to the month view
            if (calen != null && calen.getYear() == calendar.getYear() && calen.getMonth() == calendar.getMonth()
                    && calen.getDay() == calendar.getDay()) {
                calen = null;
                mTextYear.setVisibility(View.VISIBLE);
                mTextMonthDay.setText(calendar.getMonth() + "月");
                mTextYear.setText(String.valueOf(calendar.getYear()));
                mYear = calendar.getYear();
                isMonth = true;
            } else {
                // A new day becomes calen, and the header shows its month, day, year and lunar
                // text.
                isFirst = false;
                calen = calendar;
                mTextLunar.setVisibility(View.VISIBLE);
                mTextYear.setVisibility(View.VISIBLE);
                mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
                mTextYear.setText(String.valueOf(calendar.getYear()));
                mTextLunar.setText(calendar.getLunar());
                mYear = calendar.getYear();
            }
            // Both branches query, so every tap reloads the list.
            refresh();
        }
    };


    /**
     * Always restarts at page 1; the result arrives in successfulList.
     */
    private void refresh() {
        page = 1;
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Month mode with a selected day sends the month unpadded, e.g. month 3 gives "-3". Day
        // mode pads month and day below 10, e.g. 3 and 7 give "-03-07". Without a selected day,
        // month mode sends the month shown (that of the day tapped again) and day mode the clock's day.
        String date = isMonth ?
                calen == null ?
                        mYear + "-" + mCalendarView.getSelectedCalendar().getMonth() :
                        calen.getYear() + "-" + calen.getMonth()
                :
                calen == null ?
                        DateUtil.date2String(c.getTime(), "yyyy-MM-dd") :
                        calen.getYear() + "-" + (calen.getMonth() > 9 ? calen.getMonth() : "0" + calen.getMonth()) + "-" + (calen.getDay() > 9 ? calen.getDay() : "0" + calen.getDay());
        // Sends the same nullable group and worker filters that the spinners set.
        presenter.query(page, "", groupId, workerId, date);
    }

    /**
     * Builds a Calendar used only as a mark: just year, month, day, colour and text are set.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }


    /**
     * presenter is used by initParams and refresh, so injection must happen before either of them
     * runs.
     */
    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }
}
