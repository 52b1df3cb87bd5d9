/*
 * Shows a line chart of one customer statistic, chosen by the "type" extra, over a selected
 * period, filtered by store group and optionally by worker. The filter fields groupId, workerId,
 * day and month are shared by the three spinners' listeners, and each listener ends by calling
 * refresh, which sends them to the presenter. Group names arrive in operateSuccess after
 * initParams asks for shop info. Chart points arrive in successfulList and are drawn by initChart.
 * In the spinner lists, position 0 is "all" and is matched by a placeholder at index 0 of the
 * backing lists, so a spinner position indexes its list directly.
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
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 自定义活跃度
 */
public class CustomActivityChartActivity extends BaseActivity<WorkerContract.Presenter> {


    @BindView(R.id.ll_spinner)
    LinearLayout ll_spinner;
    @BindView(R.id.iosSpinner1)
    IosSpinner iosSpinner1;
    @BindView(R.id.lineChart)
    LineChart LineChart;
    /**
     * Chart points rebuilt on every result; x runs 1..n so it lines up with the label formatter's
     * value - 1 lookup into datas.
     */
    private List<Entry> list = new ArrayList<>();

    XAxis xAxis;

    @BindView(R.id.iosSpinner)
    IosSpinner iosSpinner;

    private List<String> items = new ArrayList<>();
    List<ShopInfo.GroupsBean> groups = new ArrayList<>();
    /**
     * Null means no group filter, and likewise workerId null means no worker filter; both are
     * passed as is to presenter.query.
     */
    Integer groupId = null;
    Integer workerId = null;
    /**
     * Exactly one of day and month is non-null after any period choice: 7 days by default,
     * otherwise 3, 6 or 12 months. The x-axis formatter also reads day to choose its label length.
     */
    Integer day = 7;
    Integer month = null;

    YAxis axisLeft;
    YAxis axisRight;

    private List<String> items2 = new ArrayList<>();
    @BindView(R.id.iosSpinner2)
    IosSpinner iosSpinner2;

    private List<String> items3 = new ArrayList<>();
    /**
     * Kept in step with items3, so spinner position p maps to workerCards.get(p), and index 0
     * holds the empty "all" placeholder.
     */
    private List<WorkerCard> workerCards = new ArrayList<>();

    CustomQueryType type = CustomQueryType.CUSTOM_ACTIVITY;
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activtity_yeji_chart;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.custom_activity_count));
        ll_spinner.setVisibility(View.VISIBLE);
        iosSpinner.setVisibility(View.VISIBLE);

        // The type extra is optional; without it the default CUSTOM_ACTIVITY query is used.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            CustomQueryType tempType = (CustomQueryType) extras.getSerializable("type");
            if (tempType != null) {
                type = tempType;
            }

        }
        KLog.d("type:" + type);

        initItems();
        iosSpinner1.init(this, items);
        iosSpinner.init(this, items2);

        // Only admins and leaders get the worker spinner and a worker list; for others workerId
        // stays null, so queries are never narrowed to one worker.
        if (SpCache.isAdmin() || SpCache.isLeader()) {
        iosSpinner2.setVisibility(View.VISIBLE);
        getWorkerList();
        }
    }

    private void getWorkerList() {
        // Asks for page `page` of worker cards in the current group; failures are ignored, so the
        // worker spinner keeps its previous entries.
        RfClient.getWebApiService().getWorkerCardList(page, "", groupId).enqueue(new BCallBack<List<WorkerCard>>(this) {
            @Override
            public void finish() {
            }

            @Override
            public void onFailure(Call<HttpResult<List<WorkerCard>>> call, Throwable t, int code, String message) {

            }

            @Override
            public void onSuccess(Headers headers, HttpResult<List<WorkerCard>> body, int total, List<WorkerCard> data) {
                if (data != null) {
                    initWorkerItems(data);
                }
            }
        });
    }

    private void initWorkerItems(List<WorkerCard> data) {
        iosSpinner2.setCurrentSelectedItemPosition(1);

        // Both lists are cleared together so that worker positions stay aligned with their display
        // names after a group change.
        items3.clear();
        workerCards.clear();
        items3.add(getString(R.string.all));
        // placeholder for the "all" entry at position 0
        workerCards.add(new WorkerCard());
        if (data != null && data.size() > 0) {
            workerCards.addAll(data);
            for (WorkerCard datum : data) {
                items3.add(datum.getName());
            }
        }

        iosSpinner2.init(this, items3);

    }

    List<WorkerCount> datas = new ArrayList<>();

    /**
     * Stores the list for the axis formatter, then either hides the chart when it is empty or
     * rebuilds every point and axis setting.
     */
    private void initChart(List<WorkerCount> datas) {
        this.datas = datas;

        int size = this.datas.size();
        if (size <= 0) {
            LineChart.setEnabled(false);
            LineChart.invalidate();
            LineChart.setVisibility(View.GONE);
            return;
        } else {
            LineChart.setVisibility(View.VISIBLE);
        }

        list.clear();
        for (int i = 0; i < size; i++) {
            // The ++i and --i cancel out within one step: for i = 0 the entry is x = 1, with the
            // total of datas.get(0), so x is always index + 1.
            list.add(new Entry((float) ++i, Float.valueOf(this.datas.get(--i).getTotal())));
        }

        // Resets any earlier zoom first, so the zoom below sets an absolute scale instead of
        // multiplying the previous one.
        LineChart.fitScreen();
        if (list.size() > 12) {

            // Scales x so about 12 points fit on screen, for example 30 points give 30 / 12 = 2.5
            // times the zoom, with the rest reached by dragging.
            float s = (float) list.size() / 12.0f;
//x轴方向的缩放

            LineChart.zoom(s, 1f, 0f, 0f);

        }

        LineDataSet lineData = new LineDataSet(list, "活跃度");

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(255, 137, 46));
        lineData.setColors(colors);
        lineData.setValueTextSize(10.0f);

        lineData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Point values are shown rounded to whole numbers.
                return String.format("%.0f", value);
            }
        });


        LineData data = new LineData(lineData);
        LineChart.setData(data);
        LineChart.invalidate();
        LineChart.setEnabled(true);
        Description description = new Description();
        description.setEnabled(false);
        LineChart.setDescription(description);
        LineChart.setDragEnabled(true);//是否可以拖动图表
        LineChart.setScaleEnabled(true);//是否可以缩放图表
        LineChart.setHighlightPerDragEnabled(true);
        LineChart.setPinchZoom(true);
        LineChart.animateXY(500, 500, Easing.EasingOption.EaseInSine, Easing.EasingOption.EaseInSine);


        xAxis = LineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setLabelCount(12);

        xAxis.setDrawLabels(true);//绘制标签  指x轴上的对应数值 默认true
        xAxis.setDrawAxisLine(true);//绘制x轴
        // Granularity 1 keeps labels on whole x values, which the formatter maps to data rows.
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values outside 1..size, such as the axis minimum 0, get an empty label.
                if (CustomActivityChartActivity.this.datas == null || value < 1 || value > CustomActivityChartActivity.this.datas.size()) {
                    return "";
                } else {
                    String date = CustomActivityChartActivity.this.datas.get((int) value - 1).getDate();
                    // In day mode the label keeps the 5 characters from index 5; in month mode
                    // only the 2 characters from index 5. A date string shorter than the slice
                    // would throw.
                    if (day != null) {
                        date = date.substring(5, 10);
                    } else {
                        date = date.substring(5, 7);
                    }
                    return date;
                }
            }
        });


//        y 轴
        axisLeft = LineChart.getAxisLeft();
        axisLeft.setAxisMinimum(0);
        axisRight = LineChart.getAxisRight();
        axisRight.setEnabled(false);

    }

    private void initItems() {
        // The "all" entry at position 0 is matched by an empty GroupsBean at groups index 0, so a
        // chosen position indexes groups directly.
        items.add("全部");
        groups.add(new ShopInfo.GroupsBean());

        items2.add("7天");
        items2.add("近3月");
        items2.add("近半年");
        items2.add("近一年");

    }

    private String getTitleText() {
        String title = "客户新增";
        switch (type) {
            case CUSTOM_ADD:
                title = "客户新增";
                break;
            case SAVE_TEL:
                title = "电话保存";
                break;
            case DIAN_ZAN:
                title = "点赞靠谱";
                break;
            case LOOK_PRODUCT:
                title = "查看商品";
                break;
            case FORWARD_CARD:
                title = "转发名片";
                break;
            case LOOK_WEB:
                title = "查看官网";
                break;
            case FULFIL_TOTAL:
                title = "订单成交统计";
                break;
            case YEJI:
                title = "业绩走势";
                break;
            default:
                break;
        }
        return title;
    }

    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener2 = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions follow the order of items2 built in initItems.
            switch (position) {
                case 0:
                    day = 7;
                    month = null;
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

    @Override
    public void initEvent() {


        iosSpinner1.setOnSpinnerItemClickListener(onSpinnerItemClickListener);
        iosSpinner.setOnSpinnerItemClickListener(onSpinnerItemClickListener2);
        // Position 0 is "all", which clears the worker filter; other positions read the id from
        // the aligned workerCards list.
        iosSpinner2.setOnSpinnerItemClickListener(new IosSpinner.OnSpinnerItemClickListener() {
            @Override
            public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    workerId = null;
                } else {
                    workerId = workerCards.get(position).getId();
                }
                refresh();
            }
        });
    }

    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener = new IosSpinner.OnSpinnerItemClickListener() {
            @Override
            public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Changing group drops the worker filter, because the worker list is reloaded for
                // the new group before querying.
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

    private void loadMore() {
        page++;
        presenter.query(page, "", type, groupId, day, month, null, workerId);
    }
    /**
     * Each filter change restarts at page 1 before querying again.
     */
    private void refresh() {
        page = 1;
        presenter.query(page, "", type, groupId, day, month, null, workerId);
    }

    @OnClick({R.id.image_right, R.id.iosSpinner1, R.id.iosSpinner, R.id.iosSpinner2})
    public void onClick(View view) {
        // Clicks are ignored when fastClick reports false.
        if (!fastClick())
            return;
        switch (view.getId()) {
            case R.id.iosSpinner1:
                iosSpinner1.showWindow();
                break;
            case R.id.iosSpinner:
                iosSpinner.showWindow();
                break;
            case R.id.image_right:
                refresh();
                break;
            case R.id.iosSpinner2:
                iosSpinner2.showWindow();
                break;
        }
    }

    @Override
    public void initParams() {
        // Group names come back through operateSuccess.
        presenter.getShopInfo();
    }

    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        // Appends the groups after the "all" placeholder and rebuilds the group spinner, so
        // spinner positions and groups indexes stay matched.
        List<ShopInfo.GroupsBean> data = (List<ShopInfo.GroupsBean>) obj;
        if (data != null && data.size() > 0) {
            groups.addAll(data);
            add2Items(data);
        }
        iosSpinner1.init(this, items);
    }

    private void add2Items(List<ShopInfo.GroupsBean> data) {
        for (ShopInfo.GroupsBean datum : data) {
            items.add(datum.getName());
        }
    }

    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        KLog.d("successfulList");
        // A null result leaves the current chart unchanged.
        List<WorkerCount> datas = (List<WorkerCount>) obj;
        if (datas == null)
            return;
        initChart(datas);
    }

    @Override
    public void failure(String message) {
        super.failure(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs a fresh query each time the screen resumes, using the current filters.
        refresh();
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }
}
