/*
 * Shows interaction counts for one query type as a horizontal bar chart, which the user can filter
 * by group, time period and, for admins and leaders, by worker. initView reads the type, sets up
 * the spinners and draws an empty chart. initParams asks the presenter for shop groups, which come
 * back through operateSuccess. onResume and every filter change call refresh, which sends
 * workerId, groupId, day, month and page to presenter.query. The result comes back through
 * successfulList and is turned into bars by initChart and setData. Each spinner's label list has
 * an "all" placeholder at index 0, so a spinner position can index straight into its backing list.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class CustomInteractiveChartActivity extends BaseActivity<WorkerContract.Presenter> {


    @BindView(R.id.iosSpinner1)
    IosSpinner iosSpinner1;
    @BindView(R.id.barChart)
    HorizontalBarChart barChart;
    BarData data;
    private List<BarEntry> list = new ArrayList<>();
    List<WorkerCount> datas = new ArrayList<>();
    ArrayList<Integer> colors = new ArrayList<>();
    private List<String> items = new ArrayList<>();
    List<ShopInfo.GroupsBean> groups = new ArrayList<>();
    @BindView(R.id.iosSpinner)
    IosSpinner iosSpinner;
    @BindView(R.id.iosSpinner2)
    IosSpinner iosSpinner2;

    /**
     * Filters read by every query; null means no filter on that field. The default of 30 days is
     * the same value that position 3 of the period spinner gives.
     */
    Integer workerId = null;
    Integer groupId = null;
    Integer day = 30;
    Integer month = null;

    @BindView(R.id.ll_spinner)
    LinearLayout ll_spinner;

    /**
     * Period labels for iosSpinner; onSpinnerItemClickListener2 maps each position to a day count.
     */
    private List<String> items2 = SpCache.getDataVar1();
    private List<String> items3 = new ArrayList<>();
    private List<WorkerCard> workerCards = new ArrayList<>();

    /**
     * Used when the intent has no "type" extra or that extra is null.
     */
    CustomQueryType type = CustomQueryType.CUSTOM_INTEREST;

    private int page = 1;//页码


    @Override
    public void initView() {
        setTitle(getString(R.string.custom_interactive_count));
        ll_spinner.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            CustomQueryType type = (CustomQueryType) bundle.getSerializable("type");
            if (null != type) {
                this.type = type;
            }
        }
        KLog.d("type:" + type);

        initItems();
        iosSpinner1.init(this, items);
        iosSpinner.setCurrentSelectedItemPosition(items2.size());

        iosSpinner.init(this, items2);
        // Only admins and leaders get the worker spinner and a worker list, so for other users
        // workerId stays null unless the group listener changes it.
        if (SpCache.isAdmin() || SpCache.isLeader()) {
            iosSpinner2.setVisibility(View.VISIBLE);
            getWorkerList();
        }

        initColor();
        initBarChart();
    }

    /**
     * Fetches worker cards for the current groupId, using the same page counter as the chart
     * query. Failures are ignored, so the worker spinner keeps its previous items.
     */
    private void getWorkerList() {
        RfClient.getWebApiService().getWorkerCardList(page, "", groupId).enqueue(new BCallBack<List<WorkerCard>>(this) {

            @Override
            public void finish() {

            }

            @Override
            public void onSuccess(Headers headers, HttpResult<List<WorkerCard>> result, int tag, List<WorkerCard> response) {
                if (null != response) {
                    initWorkerItems(response);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<WorkerCard>>> call, Throwable t, int tag, String message) {

            }
        });
    }

    /**
     * Rebuilds items3 and workerCards side by side, with an empty WorkerCard under "all" at index
     * 0. With two workers the labels are [all, A, B], so position 2 maps to workerCards.get(2),
     * which is B.
     */
    private void initWorkerItems(List<WorkerCard> list) {



        iosSpinner2.setCurrentSelectedItemPosition(1);
        items3.clear();
        workerCards.clear();
        items3.add(getString(R.string.all));
        workerCards.add(new WorkerCard());

        if (null != list && list.size() > 0) {
            workerCards.addAll(list);
            for (WorkerCard workerCard : list) {
                items3.add(workerCard.getName());
            }
        }

        iosSpinner2.init(this, items3);
    }

    private void initColor() {
        colors.add(Color.parseColor("#F3323B"));
        colors.add(Color.parseColor("#F57C00"));
        colors.add(Color.parseColor("#1A7FE5"));
        colors.add(Color.parseColor("#43c117"));
    }

    private void initBarChart() {
        barChart.setClickable(false);//柱子不可点击
        barChart.setDoubleTapToZoomEnabled(false);//双击缩放
        barChart.setTouchEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);//去掉右下角的分类

        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);//双指缩放

        barChart.setNoDataText("没有图表数据，请添加");
        barChart.setDrawGridBackground(false);

        //右轴不显示
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        //左轴不显示
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setEnabled(false);




        barChart.setDrawBarShadow(false);
        barChart.setBackgroundColor(Color.WHITE);

        barChart.setPinchZoom(false);

        // On a horizontal bar chart the x axis carries the categories. A granularity of 10 matches
        // the spacing of 10 that initChart gives each entry.
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tfLight);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(10f);//设置最小间隔，防止当放大时，出现重复标签。
        xAxis.setAxisMinimum(0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Turns an axis value back into a list index, so value 20 with granularity 10
                // gives index 2 and the label datas.get(2).getType(). Values out of range get an
                // empty label.
                int position = (int) (value / axis.getGranularity());
                if (datas != null && position >= 0 && position <= datas.size() - 1) {
                    return datas.get(position).getType();
                }
                return "";
            }
        });



        YAxis leftAxis1 = barChart.getAxisLeft();
        leftAxis1.setTypeface(tfLight);
        leftAxis1.setDrawAxisLine(true);
        leftAxis1.setDrawGridLines(true);
        leftAxis1.setAxisMinimum(0f);
        barChart.animateXY(2000, 2000);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
        l.setEnabled(true);

        // Creates the single data set now, so every later setData call takes the update branch.
        setData(new ArrayList<BarEntry>());

    }

    private void initChart(List<WorkerCount> list) {

        KLog.d("initChart:");


        // With more than 8 entries, the value limit is raised to size*10 so bar values are still
        // drawn, and one label is forced per bar. The chart is also stretched to fill its parent.
        if (list.size() > 8) {
            barChart.setMaxVisibleValueCount(list.size() * 10);//设置显示值的个数
            barChart.getXAxis().setLabelCount(list.size());//设置显示坐标轴标签的个数
            ViewGroup.LayoutParams layoutParams = barChart.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.FILL_PARENT;
            barChart.setLayoutParams(layoutParams);
        }

        ArrayList<BarEntry> barEntries = new ArrayList<>();
        int i = 0;

        for (WorkerCount workerCount : list) {

            // An empty total counts as 0. Float.valueOf throws NumberFormatException on text that
            // is not a number.
            Float value = Float.valueOf(TextUtils.isEmpty(workerCount.getTotal()) ? "0" : workerCount.getTotal());
            // Bars sit at x = 0, 10, 20 and so on; the axis formatter divides by 10 to find each
            // label.
            barEntries.add(new BarEntry(i * 10, value, workerCount.getType()));
            i++;
        }

        setData(barEntries);


    }

    /**
     * Once a data set exists, its values are swapped in place and the data and chart are notified;
     * otherwise a green set with bar width 5 is built. invalidate redraws in both cases.
     */
    private void setData(ArrayList<BarEntry> barEntries) {

        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {

            BarDataSet firstBarDataset = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            firstBarDataset.setValues(barEntries);

            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {

            BarDataSet set1 = new BarDataSet(barEntries, "互动次数");
            set1.setColors(new int[]{Color.GREEN});
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setDrawValues(true);
            data.setValueTextSize(10f);
            data.setValueTypeface(tfLight);
            data.setBarWidth(5f);
            barChart.setData(data);
        }
        barChart.invalidate();


    }

    /**
     * The "all" label and an empty GroupsBean sit at index 0 of their lists, keeping items and
     * groups aligned by spinner position.
     */
    private void initItems() {
        items.add("全部");
        groups.add(new ShopInfo.GroupsBean());
    }

    /**
     * Returns a label for the current type. Any type not listed keeps the default first label.
     */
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
        }
        return title;
    }


    @Override
    public void initEvent() {

        iosSpinner1.setOnSpinnerItemClickListener(onSpinnerItemClickListener);
        iosSpinner.setOnSpinnerItemClickListener(onSpinnerItemClickListener2);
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

    /**
     * Asks for the next page with the same filters; refresh instead resets the page to 1.
     */
    private void loadMore() {
        page++;
        presenter.query(page, "", type, groupId, day, month, null, workerId);
    }

    private void refresh() {
        page = 1;
        presenter.query(page, "", type, groupId, day, month, null, workerId);
    }

    @OnClick({R.id.image_right, R.id.iosSpinner1, R.id.iosSpinner, R.id.iosSpinner2})
    public void onClick(View view) {
        // Ignores the click when fastClick returns false.
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.image_right://查询
                refresh();
                break;
            case R.id.iosSpinner://类型
                iosSpinner.showWindow();
                break;
            case R.id.iosSpinner1://部门
                iosSpinner1.showWindow();
                break;
            case R.id.iosSpinner2://员工
                iosSpinner2.showWindow();
                break;
        }
    }


    @Override
    public void initParams() {
        // The groups arrive later in operateSuccess.
        presenter.getShopInfo();
    }

    @Override
    public void operateSuccess(Object type) {
        super.operateSuccess(type);
        // Treats the result as the group list. Appending to groups and items together keeps their
        // positions aligned, and a second call appends the groups again.
        List<ShopInfo.GroupsBean> list = (List<ShopInfo.GroupsBean>) type;
        if (null != list && list.size() > 0) {
            groups.addAll(list);
            add2Items(list);
        }
        iosSpinner1.init(this, items);
    }

    private void add2Items(List<ShopInfo.GroupsBean> list) {

        for (ShopInfo.GroupsBean bean : list) {
            items.add(bean.getName());
        }

    }


    @Override
    public void successfulList(Object type) {
        super.successfulList(type);
        KLog.d("successfulList");

        // The list is reversed in place before it is copied into datas and drawn, so axis labels
        // and bars follow the same order.
        List<WorkerCount> list = (List<WorkerCount>) type;
        if (null != list) {
            Collections.reverse(list);
            datas.clear();
            datas.addAll(list);

            initChart(list);
        }

    }

    @Override
    public void failure(String msg) {
        super.failure(msg);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen queries again from page 1 with the current filters.
        refresh();
    }






    @Override
    public void initComponent(PresenterComponent build) {
        build.inject(this);
    }

    /**
     * Maps positions 0 to 3 to labels; any other position gives an empty string.
     */
    private String getStr(int position) {
        String str = "";
        switch (position) {
            case 0:
                str = "名片";
                break;
            case 1:
                str = "商品";
                break;
            case 2:
                str = "优惠活动";
                break;
            case 3:
                str = "公司";
                break;
        }
        return str;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_custom_interective_chart;
    }

    /**
     * A change of group clears workerId, since the chosen worker belonged to the old group. It
     * then reloads the worker list for the new group and queries again.
     */
    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {

            workerId = null;//选择部门，清空员工
            if (position == 0) {
                groupId = null;
            } else {
                groupId = groups.get(position).getId();
            }
            getWorkerList();
            refresh();
        }
    };

    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener2 = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Positions 0 to 3 give 0, 1, 7 and 30 days; any other position leaves day unchanged.
            switch (position) {
                case 0:
                    day = 0;
                    break;
                case 1:
                    day = 1;
                    break;
                case 2:
                    day = 7;
                    break;
                case 3:
                    day = 30;
                    break;
            }
            refresh();
        }
    };



}
