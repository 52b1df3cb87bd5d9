/*
 * Draws a line chart of one staff statistic over time, filtered by a group, an optional worker and
 * a time range picked from three spinners. initView reads the statistic type from the intent,
 * fills the spinner options and, for admins or leaders only, loads the worker list. initParams
 * asks the presenter for shop info, and the groups come back through operateSuccess. onResume and
 * every spinner pick call refresh, which sends groupId, day, month and workerId to the presenter;
 * the result comes back through successfulList and is drawn by initChart. The listeners keep day
 * and month so that only one of them is non-null.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.WorkerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 员工  业绩数量折线图
 */

public class WorkerYejiChartActivity extends BaseActivity<WorkerContract.Presenter> {

    /**
     * Group picker: position 0 is "all" and matches the placeholder bean at index 0 of groups, so
     * a spinner position indexes groups directly.
     */
    @BindView(R.id.iosSpinner1)
    IosSpinner iosSpinner1;

    /**
     * Inside this class the name LineChart refers to this field, not to the chart type.
     */
    @BindView(R.id.lineChart)
    LineChart LineChart;

    /**
     * Time-range picker; its labels in items2 are in the same order as the cases in
     * onSpinnerItemClickListener2.
     */
    @BindView(R.id.iosSpinner)
    IosSpinner iosSpinner;

    /**
     * Worker picker; it is made visible only for admins or leaders in initView.
     */
    @BindView(R.id.iosSpinner2)
    IosSpinner iosSpinner2;

    @BindView(R.id.ll_spinner)
    LinearLayout ll_spinner;


    /**
     * Chart points, cleared and rebuilt from datas on each initChart call.
     */
    private List<Entry> list = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activtity_yeji_chart;
    }


    XAxis xAxis;
    YAxis axisLeft;
    YAxis axisRight;

    private List<String> items = new ArrayList<>();
    /**
     * Kept parallel to items: index 0 is an empty placeholder for "all", and fetched groups are
     * appended after it.
     */
    List<ShopInfo.GroupsBean> groups = new ArrayList<>();
    /**
     * null means no group filter; it is passed both to the worker-list request and to the chart
     * query.
     */
    Integer groupId = null;
    Integer workerId = null;
    /**
     * Besides the query, the x-axis formatter uses day != null to choose day-level or month-level
     * labels.
     */
    Integer day = 7; //默认
    Integer month = null; //默认和day 只能有一个有值

    private List<String> items2 = new ArrayList<>();
    /**
     * Worker labels, kept parallel to workerCards with "all" at index 0.
     */
    private List<String> items3 = new ArrayList<>();

    /**
     * Index 0 holds an empty WorkerCard so that spinner positions line up with items3.
     */
    private List<WorkerCard> workerCards = new ArrayList<>();


    /**
     * Replaced by a non-null "type" extra from the intent; it picks the title and goes into every
     * query.
     */
    CustomQueryType type = CustomQueryType.YEJI; //默认查看业绩数量


    /**
     * Set to 1 by refresh and advanced by loadMore; getWorkerList also sends its current value.
     */
    private int page = 1;

    /**
     * Last list handed to initChart; the x-axis formatter reads it when labels are drawn.
     */
    List<WorkerCount> datas = new ArrayList<>();


    @Override
    public void initView() {

        setTitle(getString(R.string.new_custom_count));

        ll_spinner.setVisibility(View.VISIBLE);

        iosSpinner.setVisibility(View.VISIBLE);


        // With no extras, or no "type" extra, the default YEJI stays.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            CustomQueryType t = (CustomQueryType) bundle.getSerializable("type");
            if (null != t) {
                this.type = t;
            }
        }

        KLog.d("type:" + type);


        // Replaces the generic title set above with one chosen from the resolved type.
        setTitle(getTitleText());

        // Must run before the spinner init calls so that they receive non-empty option lists.
        initItems();

        iosSpinner1.init(this, items);
        iosSpinner.init(this, items2);


        if (SpCache.isAdmin() || SpCache.isLeader()) {
            iosSpinner2.setVisibility(View.VISIBLE);

            // Other roles never load workers, so their workerId stays null.
            getWorkerList();

        }

    }


    /**
     * Requests worker cards for the current page and groupId. A non-null result rebuilds the
     * worker options. A failure does nothing, so the previous options stay in place.
     */
    private void getWorkerList() {
        RfClient.getWebApiService().getWorkerCardList(page, "", groupId).enqueue(new BCallBack<List<WorkerCard>>(this) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<WorkerCard>> httpResult, int code, List<WorkerCard> workerCards1) {
                if (null != workerCards1) {
                    initWorkerItems(workerCards1);
                }

            }


            @Override
            public void finish() {

            }

            @Override
            public void onFailure(Call<HttpResult<List<WorkerCard>>> call, Throwable t, int errorCode, String msg) {

            }
        });
    }


    private void initWorkerItems(List<WorkerCard> workerCardss) {
        iosSpinner2.setCurrentSelectedItemPosition(1);

        // Both lists are cleared and refilled together. For example, two cards A and B give items3
        // [all, A, B] and workerCards [empty, A, B], so picking position 2 selects B.
        items3.clear();
        workerCards.clear();

        items3.add(getString(R.string.all));
        workerCards.add(new WorkerCard()); //添加一个初始值
        if (null != workerCardss && workerCardss.size() > 0) {

            workerCards.addAll(workerCardss);
            for (WorkerCard wc : workerCardss) {
                items3.add(wc.getName());
            }
        }

        iosSpinner2.init(this, items3);


    }


    /**
     * Keeps the data for the x-axis formatter. An empty list disables and hides the chart and
     * returns before any points are built.
     */
    private void initChart(List<WorkerCount> datasx) {


        this.datas = datasx;
        if (datas.size() <= 0) {

            LineChart.setEnabled(false);
            LineChart.invalidate();

            LineChart.setVisibility(View.GONE);
            return;
        }
        LineChart.setVisibility(View.VISIBLE);

        list.clear();


        // x starts at 1, so element i sits at x = i + 1; the formatter subtracts 1 to get back to
        // the element.
        for (int i = 0; i < datas.size(); i++) {
            list.add(new Entry(i + 1, Float.valueOf(datas.get(i).getAmount())));
        }


        //超过12个点时按比例放大
        LineChart.fitScreen();
        // fitScreen first clears any earlier zoom, so zooms don't pile up across refreshes. Above
        // 12 points the x axis is scaled by size / 12; for example 30 points gives 2.5, which
        // leaves about 12 points in view at once.
        if (list.size() > 12) {
            float scale = list.size() / 12.0F;
            LineChart.zoom(scale, 1, 0, 0);

        }


        LineDataSet set1 = new LineDataSet(list, getString(R.string.yeji));


        List<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(255, 137, 46));


        set1.setColors(colors);
        set1.setValueTextSize(10f);


        LineData data = new LineData(set1);

        LineChart.setData(data);
        LineChart.invalidate(); //刷新 不刷新数据不显示


        LineChart.setEnabled(true);
        //LineChart样式
        Description des = new Description();
        des.setEnabled(false);
        LineChart.setDescription(des);

        LineChart.setDragEnabled(true);
        LineChart.setScaleEnabled(true);
        LineChart.setHighlightPerDragEnabled(true);

        LineChart.setPinchZoom(true);

        LineChart.animateXY(500, 500, Easing.EasingOption.EaseInSine, Easing.EasingOption.EaseInSine);


        xAxis = LineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Starting at 0 leaves room before the first point, which sits at x = 1.
        xAxis.setAxisMinimum(0);

        xAxis.setAxisLineWidth(0.5f);
        xAxis.setLabelCount(12);

        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        // Granularity 1 keeps labels on whole x values, which the formatter can map to list
        // elements.
        xAxis.setGranularity(1);


        //用来格式化X轴的值
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values from 1 to datas.size() map to datas[value - 1]. Characters 5 to 9 of the
                // date are kept for a day range, and only characters 5 to 6 for a month range; for
                // a yyyy-MM-dd string that gives month-day or just the month. Other values get an
                // empty label.
                if (null != datas && value >= 1 && value <= datas.size()) {
                    String date = datas.get((int) (value - 1)).getDate();
                    if (day != null) {
                        return date.substring(5, 10);

                    } else {
                        return date.substring(5, 7);

                    }
                } else {
                    return "";
                }
            }
        });

        axisLeft = LineChart.getAxisLeft();
        // Counts are drawn from 0 up, and the right axis is hidden so that only one scale shows.
        axisLeft.setAxisMinimum(0);

        axisRight = LineChart.getAxisRight();
        axisRight.setEnabled(false);


    }

    /**
     * 初始化下拉选项
     */
    private void initItems() {
        // The "all" label and the empty GroupsBean are added together to keep items and groups
        // aligned.
        items.add(getString(R.string.all));
        groups.add(new ShopInfo.GroupsBean());

        // The order here must match the position cases in onSpinnerItemClickListener2.
        items2.add(getString(R.string.near_day_7));
        items2.add(getString(R.string.near_month_3));
        items2.add(getString(R.string.near_half_of_year));
        items2.add(getString(R.string.one_of_year));
    }


    /**
     * Maps the query type to its title string; any case not listed keeps the new-customer-count
     * title.
     */
    private String getTitleText() {
        String type1 = getString(R.string.new_custom_count);
        switch (type) {
            case CUSTOM_ADD:
                type1 = getString(R.string.new_custom_count);
                break;
            case SAVE_TEL:
                type1 = getString(R.string.save_phone_track);
                break;
            case DIAN_ZAN:
                type1 = getString(R.string.dianzan_track);
                break;
            case LOOK_PRODUCT:
                type1 = getString(R.string.product_track);
                break;

            case FORWARD_CARD:
                type1 = getString(R.string.forward_worker_card_track);
                break;
            case LOOK_WEB:
                type1 = getString(R.string.look_web_track);
                break;
            case FULFIL_TOTAL:
                type1 = getString(R.string.order_success);
                break;
            case YEJI:
                type1 = getString(R.string.yeji_count);
                break;

            default:
                break;
        }

        return type1;
    }

    @Override
    public void initEvent() {
        iosSpinner1.setOnSpinnerItemClickListener(onSpinnerItemClickListener);
        iosSpinner.setOnSpinnerItemClickListener(onSpinnerItemClickListener2);
        iosSpinner2.setOnSpinnerItemClickListener(new IosSpinner.OnSpinnerItemClickListener() {
            @Override
            public void OnSpinnerItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Position 0 clears the worker filter; any other position takes the id of the
                // WorkerCard at the same index, which relies on the placeholder at index 0.
                if (position == 0) {
                    workerId = null;
                } else {

                    WorkerCard wc = workerCards.get(position);
                    workerId = wc.getId();
                }


                refresh();

            }
        });

    }

    /**
     * Advances the page and repeats the query with the same filters.
     */
    private void loadMore() {
        page++;
        presenter.query(page, "", type, groupId, day, month, null, workerId);
    }

    /**
     * Goes back to page 1 and queries with the current type, groupId, day or month, and workerId.
     */
    private void refresh() {

        page = 1;

        presenter.query(page, "", type, groupId, day, month, null, workerId);
    }

    @Override
    public void initParams() {
        // The groups arrive asynchronously in operateSuccess.
        presenter.getShopInfo();

    }


    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener2 = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View itemView, int position, long id) {

            // 0 means the last 7 days; 1, 2 and 3 mean 3, 6 and 12 months. Each case clears the
            // other field. Any other position leaves both as they were but still refreshes.
            switch (position) {
                case 0:
                    day = 7; //默认
                    month = null; //默认和day 只能有一个有值
                    break;
                case 1:
                    day = null;
                    month = 3;
                    break;
                case 2:
                    day = null;
                    month = 6;
                    break;
                case 3:
                    day = null;
                    month = 12;
                    break;
            }
            refresh();
        }
    };

    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener = new IosSpinner.OnSpinnerItemClickListener() {

        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View itemView, int position, long id) {

            // A group change drops any worker pick; position 0 clears the group, and any other
            // position reads the id from groups at the same index.
            workerId = null;

            if (position == 0) {
                groupId = null;
            } else {

                groupId = groups.get(position).getId();

            }

            // The worker list loads asynchronously, so the chart query below is sent before the
            // new worker options arrive.
            getWorkerList();
            refresh();
        }
    };

    @OnClick({R.id.image_right, R.id.iosSpinner1, R.id.iosSpinner, R.id.iosSpinner2})

    public void onClick(View view) {
        // When fastClick() returns false the click is ignored.
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {


            case R.id.iosSpinner1:
                iosSpinner1.showWindow();

                break;
            case R.id.iosSpinner:
                iosSpinner.showWindow();

                break;

            case R.id.iosSpinner2:
                iosSpinner2.showWindow();

                break;

            case R.id.image_right:
                refresh();

                break;


        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void operateSuccess(Object data) {
        // Fetched groups are appended after the placeholder. Each call appends again, and the
        // spinner is re-initialised even when nothing was added.
        super.operateSuccess(data);
        List<ShopInfo.GroupsBean> data1 = (List<ShopInfo.GroupsBean>) data;
        if (data1 != null && data1.size() > 0) {
            groups.addAll(data1);
            add2Items(data1);
        }
        iosSpinner1.init(this, items);

    }

    private void add2Items(List<ShopInfo.GroupsBean> data) {

        for (ShopInfo.GroupsBean bean : data) {
            items.add(bean.getName());

        }
    }

    /**
     * Opens a detail list for the tapped row, passing the row, a title, the type and the day
     * range. FULFIL_TOTAL goes to the order list; every other type goes to the customer list.
     */
    WorkerAdapter.ItemOnClickListener itemOnClickListener = new WorkerAdapter.ItemOnClickListener() {
        @Override
        public void onClick(WorkerCount data) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", data);
            bundle.putString("title", getString(R.string.new_custom_detail));
            bundle.putSerializable("type", type);
            bundle.putInt("day", day);
            if (type == CustomQueryType.FULFIL_TOTAL) {
                startActivity(OrderDetailListActivity.class, bundle);

            } else {
                startActivity(CustomDetailListActivity.class, bundle);

            }

        }
    };


    @SuppressWarnings("unchecked")
    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        KLog.d("successfulList");
        // A null list leaves the current chart as it is; an empty list is passed on, and initChart
        // hides the chart.
        List<WorkerCount> data1 = (List<WorkerCount>) data;
        if (data1 != null) {
            initChart(data1);
        }

    }

    @Override
    public void failure(String message) {
        super.failure(message);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-queries every time the screen resumes, which includes the first time it is shown.
        refresh();
    }

    @Override
    public void initComponent(PresenterComponent injector) {
        // Fills the presenter through the Dagger component.
        injector.inject(this);
    }


}
