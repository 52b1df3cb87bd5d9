/*
 * Shows a pie chart and a four-row breakdown of customer counts for one query type, filtered by
 * staff group, time span and worker. initView reads the query type from the intent, fills the
 * spinners and builds the list, and initParams asks the presenter for the groups, which arrive in
 * operateSuccess. onResume and every spinner pick call refresh, which queries with the current
 * groupId, day, month and workerId. The first WorkerCount of each result in successfulList feeds
 * both initDatas for the rows and initChart for the slices, and tapping a row opens
 * CustomDetailListActivity with the same filters.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CustomTagDetailAdapter;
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

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class CustomInterestChartActivity extends BaseActivity<WorkerContract.Presenter> {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Rows for the adapter, which is built with this list; initDatas clears and refills it in
     * place before notifying the adapter.
     */
    private List<WorkerCount> datas=new ArrayList<>();
    private CustomTagDetailAdapter adapter;
    @BindView(R.id.ll_spinner)
    LinearLayout ll_spinner;
    @BindView(R.id.iosSpinner1)
    IosSpinner iosSpinner1;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    PieData data;
    private List<PieEntry> list=new ArrayList<>();
    /**
     * dataSet is built over list, so initChart refills list and wraps the same dataSet in new
     * PieData for each result.
     */
    PieDataSet dataSet = new PieDataSet(list, "");
    ArrayList<Integer> colors =new ArrayList<>();
    /**
     * items and groups run in parallel: index 0 is the "all" placeholder from initItems and
     * operateSuccess appends names and beans in the same order, so a spinner position indexes
     * groups directly.
     */
    private List<String> items =new ArrayList<>();
    List<ShopInfo.GroupsBean> groups =new ArrayList<>();
    /**
     * A null groupId or workerId means no filter on that field in the query.
     */
    Integer groupId=null;
    Integer workerId = null;

    /**
     * day starts at 30 until the time spinner picks another span; month is never assigned here, so
     * queries always send it as null.
     */
    Integer day=30;
    Integer month = null;

    @BindView(R.id.iosSpinner)
    IosSpinner iosSpinner;
    private List<String> items2 = SpCache.getDataVar1();

    @BindView(R.id.iosSpinner2)
    IosSpinner iosSpinner2;
    /**
     * items3 and workerCards run in parallel like items and groups, with the placeholder at index
     * 0.
     */
    private List<String> items3 = new ArrayList<>();

    private List<WorkerCard> workerCards=new ArrayList<>();
    /**
     * Default query type, replaced by a "type" extra when the intent carries one.
     */
    CustomQueryType type= CustomQueryType.CUSTOM_INTEREST;

    @Override
    public void initView() {
        setTitle(getString(R.string.custom_interest_count));
        ll_spinner.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When the bundle or the extra is missing, the CUSTOM_INTEREST default stays.
            CustomQueryType type =(CustomQueryType)bundle.getSerializable("type");
            if(type != null){
                this.type = type;
            }
        }
        KLog.d("type:"+type);
        // Must run before iosSpinner1.init so the group spinner starts with its "all" entry.
        initItems();
        iosSpinner1.init(this,items);

        iosSpinner.setCurrentSelectedItemPosition(items2.size());
        iosSpinner.init(this,items2);

        SpCache.getUserInfo();
        // Only admins and leaders see the worker spinner and load the worker list; for other users
        // workerId stays null.
        if(SpCache.isAdmin()||SpCache.isLeader()) {
            iosSpinner2.setVisibility(View.VISIBLE);
            getWorkerList();
        }
        // Runs before the adapter is built, so the adapter and the pie slices both get the colors
        // list from SpCache.
        initColor();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(decoration);
        adapter=new CustomTagDetailAdapter(this,datas,type,colors);
        recyclerView.setAdapter(adapter);
    }

    private int page = 1;
    /**
     * Fetches the worker cards for the current groupId, using the same page counter as the stats
     * query; failures are ignored, so the worker spinner keeps its previous items.
     */
    private void getWorkerList(){
        RfClient.getWebApiService().getWorkerCardList(page,"",groupId).enqueue(new BCallBack<List<WorkerCard>>(this) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<WorkerCard>> httpResult, int code, List<WorkerCard> obj) {
                if(obj!=null){
                    initWorkerItems(obj);

                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<WorkerCard>>> call, Throwable t, int code, String message) {

            }

            @Override
            public void finish() {

            }
        });
    }

    private void initWorkerItems(List<WorkerCard> workerCardList){
        KLog.d("initWorkerItems:"+workerCardList.size());
        // Rebuilds both parallel lists from scratch, adding the placeholder first so spinner
        // position n still maps to workerCards index n.
        iosSpinner2.setCurrentSelectedItemPosition(1);
        items3.clear();
        workerCards.clear();
        items3.add(getString(R.string.all));
        workerCards.add(new WorkerCard());
        if(workerCardList!=null&&workerCardList.size()>0) {
            workerCards.addAll(workerCardList);
            for (WorkerCard x : workerCardList) {
                items3.add(x.getName());
            }
        }
        iosSpinner2.init(this,items3);
    }

    private void initColor(){
        colors = SpCache.colors;
    }

    /**
     * Reconfigures the chart on every result, then rebuilds the four slices from total1..total4.
     * An empty total counts as 0, so totals "3", "", "1", "4" give slices 3, 0, 1, 4.
     */
    private void initChart(WorkerCount workerCount){
        pieChart.setDrawHoleEnabled(true);
        pieChart.setCenterTextTypeface(tfLight);
        pieChart.setCenterText("客户兴趣");
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setDrawCenterText(false);
        pieChart.setCenterTextColor(Color.RED);
        pieChart.setEntryLabelTextSize(10f);
//描述部分
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.getLegend().setEnabled(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTypeface(tfRegular);
        pieChart.setEntryLabelTextSize(12f);
        list.clear();

        list.add(new PieEntry(Float.valueOf(TextUtils.isEmpty(workerCount.getTotal1())?"0":workerCount.getTotal1()), getStr(0)));
        list.add(new PieEntry(Float.valueOf(TextUtils.isEmpty(workerCount.getTotal2())?"0":workerCount.getTotal2()), getStr(1)));
        list.add(new PieEntry(Float.valueOf(TextUtils.isEmpty(workerCount.getTotal3())?"0":workerCount.getTotal3()), getStr(2)));
        list.add(new PieEntry(Float.valueOf(TextUtils.isEmpty(workerCount.getTotal4())?"0":workerCount.getTotal4()), getStr(3)));




        dataSet.setColors(colors);
        data = new PieData(dataSet);
        // Values are formatted as percentages but not drawn, and entry labels and the legend are
        // off, so the chart shows only the coloured slices.
        data.setDrawValues(false);
        data.setValueTextColor(Color.BLUE);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTypeface(tfLight);
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        pieChart.setData(data);
        pieChart.invalidate();
    }



    /**
     * Seeds the "all" placeholder at index 0 of all four parallel lists before any server data
     * arrives.
     */
    private  void initItems(){
        items.add(getString(R.string.all));
        groups.add(new ShopInfo.GroupsBean());
        items3.add(getString(R.string.all));
        workerCards.add(new WorkerCard());
    }

    @Override
    public void initEvent() {
        iosSpinner1.setOnSpinnerItemClickListener(onSpinnerItemClickListener);
        iosSpinner.setOnSpinnerItemClickListener(onSpinnerItemClickListener2);
        iosSpinner2.setOnSpinnerItemClickListener(new IosSpinner.OnSpinnerItemClickListener() {
            @Override
            public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 clears the worker filter; any other position parses that worker
                // card's id as an Integer.
                if(position==0){
                    workerId = null;
                }else {
                    workerId = Integer.valueOf(workerCards.get(position).getId());
                }
                refresh();
            }
        });
        // Tapping a row opens the detail list with the current filters; workerId and groupId are
        // added only when set, so a missing key means no filter.
        adapter.setItemOnClickListener(new CustomTagDetailAdapter.ItemOnClickListener() {
            @Override
            public void onClick(WorkerCount workerCount) {
                Bundle bundle=new Bundle();
                bundle.putParcelable("data",workerCount);
                bundle.putSerializable("type",type);
                bundle.putInt("day",day);
                if(workerId!=null){
                    bundle.putInt("workerId",workerId);
                }
                if(groupId!=null){
                    bundle.putInt("groupId",groupId);
                }
                // The row id is one of "total1".."total4", set in initDatas.
                bundle.putString("tagId",workerCount.getId());
                workerCount.setTagId(workerCount.getId());

                startActivity(CustomDetailListActivity.class
                        , bundle);
            }
        });
    }
    private void loadMore() {
        page++;
        presenter.query(page,"", type,groupId,day,month,null,workerId);
    }
    /**
     * Starts again from page 1 and queries with the current type and filters.
     */
    private void refresh() {
        page = 1;
        presenter.query(page,"", type,groupId,day,month,null,workerId);
    }
    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener2 =new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Maps the time spinner position to a day count: 0→0, 1→1, 2→7, 3→30; any other
            // position keeps the old day but still refreshes.
            switch (position){
                case 0:
                    day=0;

                    break;
                case 1:
                    day=1;
                    break;
                case 2:
                    day=7;
                    break;
                case 3:
                    day=30;
                    break;
            }
            refresh();
        }
    };
    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener =new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A new group invalidates the chosen worker, so the worker filter is cleared and the
            // worker list is reloaded for that group.
            workerId = null;
            if(position==0){
                groupId=null;
            }else {
                groupId=Integer.valueOf(groups.get(position).getId());
            }
            getWorkerList();
            // refresh does not wait for the worker list request, so this query always runs with
            // workerId null.
            refresh();
        }
    };

    @OnClick({R.id.image_right, R.id.iosSpinner1, R.id.iosSpinner, R.id.iosSpinner2})
    public void onClick(View view) {
        // Drops a click when fastClick reports a repeat tap too soon after the last one.
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.image_right:
                refresh();
                break;
            case R.id.iosSpinner1:
                iosSpinner1.showWindow();
                break;
            case R.id.iosSpinner:
                iosSpinner.showWindow();
                break;
            case R.id.iosSpinner2:
                iosSpinner2.showWindow();
                break;
        }
    }
    @Override
    public void initParams() {
        presenter.getShopInfo();
    }

    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        // Treats the presenter's result as the group list; a null or empty list leaves only the
        // "all" entry, and the spinner is re-initialised either way.
        List<ShopInfo.GroupsBean> lt=(List<ShopInfo.GroupsBean>)o;
        if(lt!=null&&lt.size()>0){
            groups.addAll(lt);
            add2Items(lt);
        }
        iosSpinner1.init(this,items);
    }
    private void add2Items(List<ShopInfo.GroupsBean> lt){
        for(ShopInfo.GroupsBean x:lt){
            items.add(x.getName());
        }
    }
    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        KLog.d("successfulList");
        // Only the first WorkerCount is used; a null or empty result leaves the previous rows and
        // chart on screen.
        List<WorkerCount> lt=(List<WorkerCount>)obj;
        if(lt!=null&&lt.size()>0){
            initDatas(lt.get(0));
            initChart(lt.get(0));
        }
    }
    private void initDatas(WorkerCount workerCount){
        datas.clear();

        // Empty totals count as 0. The percentages use the sum of all four, so totals 2, 1, 1, 0
        // give rates "50.00", "25.00", "25.00", "0.00".
        int t1=TextUtils.isEmpty(workerCount.getTotal1())?0:Integer.valueOf(workerCount.getTotal1());
        int t2=TextUtils.isEmpty(workerCount.getTotal2())?0:Integer.valueOf(workerCount.getTotal2());
        int t3=TextUtils.isEmpty(workerCount.getTotal3())?0:Integer.valueOf(workerCount.getTotal3());
        int t4=TextUtils.isEmpty(workerCount.getTotal4())?0:Integer.valueOf(workerCount.getTotal4());
        float total=t1+t2+t3+t4;
        // avoid dividing by zero when every total is empty
        if(total==0){
            // With all four totals at zero, each rate is 0/1*100 and comes out as "0.00".
            total=1f;
        }
        // The row order and names match the slice labels from getStr, so row n and slice n share a
        // colour index.
        WorkerCount b1=new WorkerCount();
        b1.setName("名片");
        b1.setId("total1");
        b1.setRate(String.format("%.2f",t1/total*100));
        b1.setTotal(t1+"");

        WorkerCount b2=new WorkerCount();
        b2.setName("商品");
        b2.setId("total2");
        b2.setRate(String.format("%.2f",t2/total*100));
        b2.setTotal(t2+"");

        WorkerCount b3=new WorkerCount();
        b3.setName("优惠活动");
        b3.setId("total3");
        b3.setRate(String.format("%.2f",t3/total*100));
        b3.setTotal(t3+"");

        WorkerCount b4=new WorkerCount();
        b4.setName("公司");
        b4.setId("total4");
        b4.setRate(String.format("%.2f",t4/total*100));
        b4.setTotal(t4+"");
        datas.add(b1);
        datas.add(b2);
        datas.add(b3);
        datas.add(b4);
        adapter.notifyDataSetChanged();


    }
    @Override
    public void failure(String msg) {
        super.failure(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries again each time the screen comes to the front, which also gives the first load
        // after initView.
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_custom_interest_chart;
    }

    @Override
    public void initComponent(PresenterComponent mPresenterComponent) {
        mPresenterComponent.inject(this);
    }

    /**
     * Gives the slice label for positions 0–3 in the same order as the rows in initDatas; any
     * other position returns an empty string.
     */
    private String getStr(int pos){
        String s="";
        switch (pos){
            case 0:
                s="名片";
                break;
            case 1:
                s="商品";
                break;
            case 2:
                s="优惠活动";
                break;
            case 3:
                s="公司";
                break;
        }
        return s;
    }
}
