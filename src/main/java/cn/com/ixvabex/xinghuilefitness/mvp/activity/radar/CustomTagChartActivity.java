/*
 * Shows a pie chart and a matching list of counts for one customer tag group, filtered by store
 * group, time span and worker. initView reads the intent extras and fills the spinners. initParams
 * asks the presenter for shop info, whose groups come back in operateSuccess. onResume calls
 * refresh, and the query results come back in successfulList, which redraws the chart and the
 * list. Each spinner pick updates one of the shared filter fields (groupId, day, workerId) and
 * calls refresh, which always restarts at page 1; tapping a list row opens
 * CustomDetailListActivity with a copy of that row plus the current filters.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class CustomTagChartActivity extends BaseActivity<WorkerContract.Presenter> {
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_spinner)
    LinearLayout ll_spinner;
    private CustomTagDetailAdapter adapter;
    /**
     * Backing list of the adapter; successfulList clears and refills this same instance, so the
     * adapter, which was handed it, sees the new rows.
     */
    private List<WorkerCount> datas=new ArrayList<WorkerCount>();
    /**
     * Entries of dataSet, which is built over this list; initChart clears and refills it in place,
     * so dataSet always carries the latest query's slices.
     */
    private List<PieEntry> list=new ArrayList<>();
    PieData data;
    PieDataSet dataSet=new PieDataSet(list,"");
    ArrayList<Integer> colors =SpCache.colors;
    WorkerCount entity;

    @BindView(R.id.iosSpinner)
    IosSpinner iosSpinner;
    @BindView(R.id.iosSpinner1)
    IosSpinner iosSpinner1;
    @BindView(R.id.iosSpinner2)
    IosSpinner iosSpinner2;
    /**
     * Labels of the group spinner; index 0 is the "all" label and lines up with the empty
     * placeholder at index 0 of groups, so one spinner position indexes both lists.
     */
    private List<String> items = new ArrayList<>();
    List<ShopInfo.GroupsBean> groups = new ArrayList<>();
    String tagGroupId = null;
    Integer groupId = null;
    Integer workerId = null;
    //默认
    Integer day = 30;
    Integer month = null;
    /**
     * Time-span labels in the order onSpinnerItemClickListener2 maps positions to day values.
     */
    private List<String> items2 = new ArrayList<>();
    /**
     * Worker names with "all" first, kept parallel to workerCards.
     */
    private List<String> items3 = new ArrayList<>();
    /**
     * Parallel to items3; index 0 is an empty WorkerCard that represents "all workers".
     */
    private List<WorkerCard> workerCards = new ArrayList<>();
    CustomQueryType type = CustomQueryType.CUSTOM_TAG;
    /**
     * Page sent to presenter.query; refresh resets it to 1, loadMore advances it, and
     * getWorkerList also sends it.
     */
    private int page = 1;

    @Override
    public void initComponent(PresenterComponent build) {
        build.inject(this);
    }

    @Override
    public int getLayoutId(){
        return R.layout.activtity_custom_tag_chart;
    }

    @Override
    public void initView(){
        setTitle(getString(R.string.custom_interest_count));
        ll_spinner.setVisibility(View.VISIBLE);
        // Extras are optional; without them the defaults above (tag type, 30 days, no group or
        // worker) stay in place.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            CustomQueryType type_temp = (CustomQueryType) bundle.getSerializable("type");
            if (type_temp != null) {
                type = type_temp;
            }
            entity = bundle.getParcelable("data");
            if (entity != null) {
                tagGroupId = entity.getId();
                setTitle(entity.getName() + "统计");
            }
            // Bundle.getInt returns 0 for an absent key, so once a bundle is present these three
            // fields hold 0 rather than null when the caller did not set them.
            day = bundle.getInt("day");
            groupId = bundle.getInt("groupId");
            workerId = bundle.getInt("workerId");
            KLog.d("workerId1:"+workerId);
        }
        initItems();
        iosSpinner1.init(this, items);
        // The selected position is set before init so the spinner opens on the span matching day;
        // getPosition gives the mapping.
        iosSpinner.setCurrentSelectedItemPosition(getPosition(day));
        iosSpinner.init(this, items2);
        // Only admins or leaders get the worker filter; for anyone else workerId stays as read
        // from the extras and the worker list is not fetched here.
        if (SpCache.isAdmin() || SpCache.isLeader()) {
            iosSpinner2.setVisibility(View.VISIBLE);
            getWorkerList();
        }
        initColor();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(divider);
        // The adapter receives the same datas and colors objects, so row colors line up by index
        // with the pie slice colors.
        adapter = new CustomTagDetailAdapter(this, datas,type,colors);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fetches worker cards for the current groupId and rebuilds the worker spinner from them; a
     * failure or a null list leaves the spinner as it was.
     */
    private void getWorkerList() {
        RfClient.getWebApiService().getWorkerCardList(page, "", groupId).enqueue(new
                BCallBack<List<WorkerCard>>(CustomTagChartActivity.this) {

                    @Override
                    public void onSuccess(Headers headers, HttpResult<List<WorkerCard>> result, int statusCode, List<WorkerCard> workerCardList) {
                        if (workerCardList != null) {
                            initWorkerItems(workerCardList);
                        }
                    }


                    @Override
                    public void onFailure(Call<HttpResult<List<WorkerCard>>> call, Throwable throwable, int statusCode, String message) {

                    }

                    @Override
                    public void finish() {

                    }
                });
    }

    /**
     * Rebuilds items3 and workerCards in step, with "all" and an empty card at index 0, then
     * selects position 1 ("all") unless workerId matches a card. Example: cards with ids "5" and
     * "9" and workerId 9 give items3 [all, A, B] and selection 3.
     */
    private void initWorkerItems(List<WorkerCard> data) {
        iosSpinner2.setCurrentSelectedItemPosition(1);
        items3.clear();
        workerCards.clear();
        items3.add(getString(R.string.all));
        workerCards.add(new WorkerCard());
        if (data != null && data.size() > 0) {
            workerCards.addAll(data);
            for (WorkerCard shopWorker : data) {
                items3.add(shopWorker.getName());
            }
        }
        if(workerId!= null) {
            iosSpinner2.setCurrentSelectedItemPosition(getWorkerPosition(workerId));
        }
        iosSpinner2.init(this, items3);
    }

    /**
     * Returns the 1-based spinner position of the card whose id equals workerId as text; the
     * placeholder at index 0 counts as position 1, so a match at list index k yields k+1, and no
     * match falls back to 1 ("all").
     */
    private int getWorkerPosition(Integer workerId) {
        int position = 1;
        for (WorkerCard card : workerCards) {
            KLog.d("workerId2:"+workerId.toString() + "   "+card.getId());
            if (workerId.toString().equals(card.getId())) {
                return position;
            }
            position++;
        }
        return 1;
    }

    /**
     * Maps a day span to the spinner's 1-based position, mirroring onSpinnerItemClickListener2: 0
     * gives 1 (today), 1 gives 2 (yesterday), 7 gives 3 and 30 gives 4; any other value also gives
     * 4.
     */
    private int getPosition(Integer day) {
        KLog.d("day:"+day);
        switch (day) {
            case 30:
                return 4;
            case 7:
                return 3;
            case 1:
            case 0:
                return day + 1;
        }
        return 4;
    }

    private void initColor() {
        colors = SpCache.colors;
    }

    /**
     * Styles the chart, then rebuilds its slices from the given rows: each row becomes one slice
     * whose value is its total parsed as a float (an empty total counts as 0) and whose label is
     * its name. Colors come by index from the shared palette.
     */
    private void initChart(List<WorkerCount> datas) {
        pieChart.setDrawCenterText(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setCenterTextColor(Color.RED);
        pieChart.setEntryLabelTextSize(10f);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterTextTypeface(tfLight);
        pieChart.setCenterText(entity.getName());
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // entry label styling
        this.pieChart.setEntryLabelColor(Color.WHITE);
        this.pieChart.setEntryLabelTypeface(tfRegular);
        this.pieChart.setEntryLabelTextSize(12f);
        // Clearing first keeps slices from an earlier query from piling up, since list is reused
        // across calls.
        list.clear();
        if (datas!= null && datas.size() > 0) {
            for (WorkerCount entity : datas) {
                Float value = Float.valueOf(TextUtils.isEmpty(entity.getTotal()) ? "0" : entity.getTotal());
                list.add(new PieEntry(value, entity.getName()));
            }
        }
        dataSet.setColors(colors);
        // A new PieData wraps the reused dataSet on each call; setData followed by invalidate
        // makes the chart redraw.
        data = new PieData(dataSet);
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTypeface(tfLight);
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        pieChart.setData(data);
        pieChart.invalidate();// refresh
    }

    /**
     * Seeds the group lists with their "all" entries at index 0 and fills the fixed time-span
     * labels; operateSuccess later appends the real groups after these.
     */
    private void initItems() {
        items.add("全部");
        groups.add(new ShopInfo.GroupsBean());

        items2.add("今天");
        items2.add("昨天");
        items2.add("近7天");
        items2.add("近30天");
    }

    @Override
    public void initEvent() {
        this.iosSpinner1.setOnSpinnerItemClickListener(onSpinnerItemClickListener);
        this.iosSpinner.setOnSpinnerItemClickListener(onSpinnerItemClickListener2);
        adapter.setItemOnClickListener(itemOnClickListener);
        this.iosSpinner2.setOnSpinnerItemClickListener(new IosSpinner.OnSpinnerItemClickListener() {
            @Override
            public void OnSpinnerItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 means all workers; otherwise pos indexes workerCards directly because
                // both lists start with the "all" entry.
                if (pos == 0) {
                    workerId = null;
                } else {
                    workerId = Integer.valueOf(workerCards.get(pos).getId());
                }
                refresh();
            }
        });
    }

   CustomTagDetailAdapter.ItemOnClickListener itemOnClickListener = new CustomTagDetailAdapter.ItemOnClickListener() {

       @Override
       public void onClick(WorkerCount entity) {
           // The row is copied through a Parcel so the id rewrites below do not change the object
           // the adapter is showing.
           entity = copyOf(entity);
           Bundle bundle = new Bundle();
           // The tag's own id is moved to tagId before id is overwritten with the worker filter.
           entity.setTagGroupId(tagGroupId);
           entity.setTagId(entity.getId());
           // The row's id carries the worker picked in the filter (none for all), which the
           // customer list takes as its workerId.
           entity.setId(workerId == null ? null : String.valueOf(workerId));
           bundle.putParcelable("data",entity);
           bundle.putSerializable("type", type);
           // day and groupId are passed on.
           bundle.putInt("day",day);
           // groupId is only passed when set, while day is always passed.
           if(groupId!= null) {
               bundle.putInt("groupId", groupId);
           }
           startActivity(CustomDetailListActivity.class,bundle);
       }

   };

    /**
     * Copies by writing the object into a Parcel, rewinding to position 0 and reading it back with
     * WorkerCount's class loader; without the rewind the read would start past the written data.
     * The parcel is recycled in finally even if reading throws.
     */
    private WorkerCount copyOf(WorkerCount source) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(source, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(WorkerCount.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }


    /**
     * Maps the time-span position to day (0 today, 1 yesterday, 7, 30) and reloads; an unknown
     * position keeps the previous day but still reloads.
     */
    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener2 = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int pos, long id) {
            switch (pos) {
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
                default:
                    break;
            }
            refresh();
        }
    };

    /**
     * Requests the next page with the same filters; its result still goes through successfulList,
     * which replaces the rows rather than appending them.
     */
    private void loadMore(){
        page++;
        presenter.query(page, "", type, groupId,day,month,tagGroupId,workerId);
    }
    /**
     * Every filter change ends here; resetting page first keeps a new filter from querying a later
     * page of the old one.
     */
    private void refresh(){
        page = 1;
        presenter.query(page, "", type, groupId,day,month,tagGroupId,workerId);
    }

    /**
     * Changing the group clears the worker filter, since workers are listed per group, then
     * reloads both the worker list for the new group and the counts.
     */
    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int pos, long id) {
            workerId =null;
            if (pos == 0) {
                groupId = null;
            } else {
                groupId = Integer.valueOf(groups.get(pos).getId());
            }
            getWorkerList();
            refresh();
        }
    };

    @OnClick({R.id.image_right,R.id.iosSpinner1,R.id.iosSpinner,R.id.iosSpinner2})
    public void onClick(View view){
        // Clicks are dropped when fastClick() returns false.
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iosSpinner:
                iosSpinner.showWindow();
                break;
            case R.id.iosSpinner1:
                iosSpinner1.showWindow();
                break;
            case R.id.iosSpinner2:
                iosSpinner2.showWindow();
                break;
            case R.id.image_right:
                refresh();
                break;
        }
    }
    @Override
    public void initParams(){
        presenter.getShopInfo();
    }

    @Override
    public void operateSuccess(Object object){
        super.operateSuccess(object);
        List<ShopInfo.GroupsBean> topics = (List<ShopInfo.GroupsBean>) object;
        if (topics != null&& topics.size() >0) {
            groups.addAll(topics);
            add2Items(topics);

        }

        if (groupId != null) {
            int position = getGroupPosition(groupId);
            iosSpinner1.setCurrentSelectedItemPosition(position);
        }
        iosSpinner1.init(this, items);

    }

    /**
     * Same 1-based lookup as getWorkerPosition: the placeholder at index 0 counts as position 1, a
     * group at index k gives k+1, and no match gives 1.
     */
    private int getGroupPosition(Integer groupId) {
        int position = 1;
        for (ShopInfo.GroupsBean g : groups) {
            if (groupId.toString().equals(g.getId())) {
                return position;
            }
            position++;
        }
        return 1;
    }

    private void add2Items(List<ShopInfo.GroupsBean> topics) {
        for (ShopInfo.GroupsBean g : topics) {
            items.add(g.getName());
        }
    }

    @Override
    public void successfulList(Object object){
        super.successfulList(object);
        List<WorkerCount>  datas = (List<WorkerCount>) object;
        initChart(datas);
        this.datas.clear();
        if(datas!= null) {
            if (datas.size() > 0) {
                float sum = 0f;
                for(WorkerCount count: datas){
                    sum+= Float.valueOf(TextUtils.isEmpty(count.getTotal()) ? "0" : count.getTotal());
                }
                // An all-zero sum becomes 1 so every rate formats as 0.0 instead of NaN.
                if(sum == 0){
                    sum =1f;
                }
                for(WorkerCount count: datas){
                    count.setRate(String.format("%.1f",Float.valueOf(TextUtils.isEmpty(count.getTotal()) ? "0" : count.getTotal())/sum*100));
                }
            }
            this.datas.addAll(datas);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String message){
        super.failure(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }
}
