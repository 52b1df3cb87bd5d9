/*
 * Shows a paged, pull-to-refresh list of customers, either for the logged-in user or for a worker
 * passed in the launching intent, filtered by shop group, search text and selected tags. initView
 * builds the list and three popup windows, initEvent wires the listeners, initParams asks the
 * presenter for shop groups and calls the web API for tag options, and onResume starts the first
 * refresh. refresh and loadMore share the page counter and the filter fields groupId, tagIg,
 * workerId and type in one presenter query. successfulList and failure read that same page value
 * to decide whether to replace or append rows and how to end the refresh layout. Popup menu taps
 * are dispatched by comparing each item's menu name with string resources.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CustomAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.PopWindowItemListAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.TagSelectAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.entity.CustomTag;
import cn.com.ixvabex.xinghuilefitness.entity.ItemString;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.MenuType;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.RadarActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TagGroupListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.DianPuMenuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;
import cn.com.ixvabex.xinghuilefitness.widget.MyPopupWindows;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class CustomBehaviorListActivity2 extends BaseActivity<CustomContract.Presenter> {

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tv_right2)
    TextView tv_right2;

    @BindView(R.id.tv_right3)
    TextView tv_right3;

    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Tag groups, each holding child tags with a selection flag; tagSelectAdapter holds this same
     * list, so it is filled in place and never reassigned.
     */
    List<CustomTag> tags = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_title)
    IosSpinner titleSpinner;
    private List<String> titles = new ArrayList<>();

    @BindView(R.id.iosSpinner1)
    IosSpinner iosSpinner1;
    private List<String> items = new ArrayList<>();

    @BindView(R.id.ll_spinner)
    LinearLayout ll_spinner;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    /**
     * Kept index-aligned with items: index 0 is an empty placeholder that matches the "all" entry,
     * so spinner position n maps to groups.get(n).
     */
    List<ShopInfo.GroupsBean> groups = new ArrayList<>();
    /**
     * Null means no group filter is sent with the query.
     */
    Integer groupId = null;

    /**
     * One-based page number; loadMore raises it before querying and failure lowers it again when a
     * later page fails.
     */
    private int page = 1;
    private List<Custom> list = new ArrayList<>();
    private CustomAdapter adapter;

    @BindView(R.id.et_search)
    EditText et_search;

    EditText et_search_p;
    Button btn_search_p;
    RecyclerView recycler_p;
    TextView tv_reset, tv_ok;
    private TagSelectAdapter tagSelectAdapter;
    private RecyclerView recycler_radar;

    private MyPopupWindows mPopWindow;
    private MyPopupWindows mPopWindowRadar;
    private MyPopupWindows mPopWindowSet;
    /**
     * Null means the list belongs to the logged-in user; the value is passed as both worker
     * arguments of the query.
     */
    Integer workerId = null;
    private WorkerCount entity;
    /**
     * Comma-joined ids of the selected tags, empty for no tag filter; it is rebuilt only when OK
     * is pressed in the filter popup.
     */
    private String tagIg = "";
    /**
     * Stays CUSTOM_SUM unless the intent extras supply another type.
     */
    CustomQueryType type = CustomQueryType.CUSTOM_SUM;
    private RecyclerView recycler_set;
    private PopWindowItemListAdapter popSetAdapter;
    private int yoffRadar;
    private int yoffSet;
    private int xoffSet;
    private int xoffRadar;
    /**
     * Both menu lists are read from SpCache when the activity object is built and handed directly
     * to the popup adapters.
     */
    private List<ItemString> arrayListSet = SpCache.getMenuList(MenuType.CUSTOM_ICON);
    private List<ItemString> arrayList = SpCache.getMenuList(MenuType.CUSTOM_RADAR);
    private PopWindowItemListAdapter popWindowItemListAdapter;

    @Override
    public void initView() {
        setTitle(getString(R.string.title_my_custom));
        ll_search.setVisibility(View.GONE);
        ll_spinner.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(getString(R.string.radar));
        tv_right2.setVisibility(View.VISIBLE);
        tv_right2.setText(Html.fromHtml("<font size='16'><big>+</big></font>"));

        // Extras are optional: they may override the title, supply the worker whose customers are
        // listed, and supply the query type.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            setTitle(bundle.getString("title"));
            entity = bundle.getParcelable("data");
            if (entity != null) {
                // Keeps a null id as null so the item click falls back to the logged-in user's id.
                workerId = entity.getId() == null ? null : Integer.valueOf(entity.getId());
            }
            CustomQueryType type1 = (CustomQueryType) bundle.getSerializable("type");
            if (type1 != null) {
                type = type1;
            }
        }

        //列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter holds the same list object that successfulList clears and refills, so that
        // field must not be reassigned.
        adapter = new CustomAdapter(this, list);
        recyclerView.setAdapter(adapter);

        //初始化 items
        initItems();

        //标题spinner设置适配器
        titleSpinner.init(this, titles);
        iosSpinner1.init(this, items);

        //初始化筛选框
        View view = View.inflate(this, R.layout.custom_popwindow, null);
        et_search_p = view.findViewById(R.id.et_search);
        btn_search_p = view.findViewById(R.id.btn_search);
        recycler_p = view.findViewById(R.id.recycler);
        tv_reset = view.findViewById(R.id.tv_reset);
        tv_ok = view.findViewById(R.id.tv_ok);

        //tag列表
        recycler_p.setLayoutManager(new LinearLayoutManager(this));
        tagSelectAdapter = new TagSelectAdapter(this, tags);
        recycler_p.setAdapter(tagSelectAdapter);

        mPopWindow = new MyPopupWindows(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));


        //雷达popwindow
        View view2 = View.inflate(this, R.layout.popwindow_list_item, null);
        mPopWindowRadar = new MyPopupWindows(view2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        recycler_radar = view2.findViewById(R.id.recycler);
        recycler_radar.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration2 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration2.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider3));
        recycler_radar.addItemDecoration(itemDecoration2);
        popWindowItemListAdapter = new PopWindowItemListAdapter(this, arrayList);
        recycler_radar.setAdapter(popWindowItemListAdapter);
        // The popup content is measured before it is ever shown so its width is known; onClick
        // uses that width to line the popup up with its anchor.
        int menuRadarWidthMeasureSpec = PhoneUtils.makeDropDownMeasureSpec(mPopWindowRadar.getWidth());
        int menuRadarHeightMeasureSpec = PhoneUtils.makeDropDownMeasureSpec(mPopWindowRadar.getHeight());
        view2.measure(menuRadarWidthMeasureSpec, menuRadarHeightMeasureSpec);
        xoffRadar = view2.getMeasuredWidth();

        //设置popwindow
        View view3 = View.inflate(this, R.layout.popwindow_list_item, null);
        mPopWindowSet = new MyPopupWindows(view3, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        recycler_set = view3.findViewById(R.id.recycler);
        recycler_set.setLayoutManager(new LinearLayoutManager(this));
        // The same divider decoration is reused for the second popup list.
        recycler_set.addItemDecoration(itemDecoration2);
        popSetAdapter = new PopWindowItemListAdapter(this, arrayListSet);
        recycler_set.setAdapter(popSetAdapter);
        int menuSetWidthMeasureSpec = PhoneUtils.makeDropDownMeasureSpec(mPopWindowSet.getWidth());
        int menuSetHeightMeasureSpec = PhoneUtils.makeDropDownMeasureSpec(mPopWindowSet.getHeight());
        view3.measure(menuSetWidthMeasureSpec, menuSetHeightMeasureSpec);
        xoffSet = view3.getMeasuredWidth();

    }

    /**
     * Pairing the "all" entry in items with a placeholder GroupsBean in groups keeps both lists
     * aligned when operateSuccess appends shop groups.
     */
    private void initItems() {
        titles.add(getString(R.string.title_my_custom));
        titles.add(getString(R.string.title_my_group));
        items.add(getString(R.string.all));
        groups.add(new ShopInfo.GroupsBean());
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);

        adapter.setItemOnClickListener(itemOnClickListener);
        iosSpinner1.setOnSpinnerItemClickListener(onSpinnerItemClickListener);
        titleSpinner.setOnSpinnerItemClickListener(onSpinnerItemClickListener2);

        tv_reset.setOnClickListener(resetOnClickListener);
        tv_ok.setOnClickListener(okOnClickListener);

        popWindowItemListAdapter.setItemOnClickListener(itemOnClickListener2);
        popSetAdapter.setItemOnClickListener(itemOnClickListener2);

    }

    /**
     * Handles taps in both the radar popup and the settings popup; most entries open a screen and
     * pass the matching CustomQueryType in the bundle.
     */
    PopWindowItemListAdapter.ItemOnClickListener itemOnClickListener2 = new PopWindowItemListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(ItemString itemString, int pos) {
            //新增顾客数
            Class jumpClass = null;
            Bundle bundle = new Bundle();
            if (getString(R.string.new_custom_count).equals(itemString.getMenuName())) {
                bundle.putSerializable("type", CustomQueryType.CUSTOM_ADD);
                jumpClass = WorkerNewAddListActivity.class;
            }

            //客户兴趣统计
            else if (getString(R.string.custom_interest_count).equals(itemString.getMenuName())) {
                bundle.putSerializable("type", CustomQueryType.CUSTOM_INTEREST);
                jumpClass = CustomInterestChartActivity.class;
            }
            //参加活动统计
            else if (getString(R.string.custom_activity_count).equals(itemString.getMenuName())) {
                bundle.putSerializable("type", CustomQueryType.CUSTOM_ACTIVITY);
                jumpClass = CustomActivityChartActivity.class;
            }

            //互动行为统计
            else if (getString(R.string.custom_interactive_count).equals(itemString.getMenuName())) {
                bundle.putSerializable("type", CustomQueryType.CUSTOM_INTERACTIVE);
                jumpClass = CustomInteractiveChartActivity.class;
            }
            //标签统计
            else if (getString(R.string.custom_tag_count).equals(itemString.getMenuName())) {
                bundle.putSerializable("type", CustomQueryType.CUSTOM_TAG);
                jumpClass = CustomTagTotalListActivity.class;
            }
            //标签设置
            else if (getString(R.string.tag_set).equals(itemString.getMenuName())) {
                jumpClass = TagGroupListActivity.class;
            }
            //顾客动向
            else if (getString(R.string.custom_move).equals(itemString.getMenuName())) {
                jumpClass = CustomMoveActivity.class;
            }
            //店铺管理
            else if (getString(R.string.all_set).equals(itemString.getMenuName())) {
                // Cast because putParcelableArrayList takes an ArrayList.
                bundle.putParcelableArrayList("data", (ArrayList) SpCache.getMenuList(MenuType.BASE_SET));
                jumpClass = DianPuMenuActivity.class;
            }
            //雷达
            else if (getString(R.string.all_radar).equals(itemString.getMenuName())) {
                jumpClass = RadarActivity.class;
            }
            //筛选
            else if (getString(R.string.filter).equals(itemString.getMenuName())) {
                // The filter entry opens the filter popup under tv_right and returns early, so no
                // screen is started.
                mPopWindow.showAsDropDown(tv_right);
                mPopWindowRadar.dismiss();
                mPopWindowSet.dismiss();
                return;
            }
            //员工列表
            else if (getString(R.string.group2).equals(itemString.getMenuName())) {
                // The worker list replaces this screen, so the activity finishes after starting
                // it.
                startActivity(WorkerSummaryListActivity.class);
                mPopWindowRadar.dismiss();
                mPopWindowSet.dismiss();
                finish();
                return;
            }
            // A menu name that matches no branch leaves jumpClass null, and the tap only closes
            // the popups.
            if (jumpClass != null) {
                startActivity(jumpClass, bundle);
            }
            mPopWindowRadar.dismiss();
            mPopWindowSet.dismiss();
        }
    };

    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener2 = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
            KLog.d("position:" + position);
            // Position 1 is the group title: it opens the worker summary list, then sets the
            // spinner back to position 0 and its text back to the first title before finishing.
            if (1 == position) {
                startActivity(WorkerSummaryListActivity.class);
                titleSpinner.setCurrentSelectedItemPosition(0);
                titleSpinner.setText(titles.get(0));
                finish();
            }
        }
    };

    View.OnClickListener resetOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetPopWindow();
        }
    };
    View.OnClickListener okOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // changeSelectTag has to run before refresh, because refresh reads tagIg.
            changeSelectTag();
            //刷新
            refresh();
            mPopWindow.dismiss();
        }
    };

    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is "all"; any other position indexes groups, which the placeholder at
            // index 0 keeps aligned.
            if (position == 0) {
                groupId = null;
            } else {
                groupId = groups.get(position).getId();
            }
            refresh();
        }
    };

    CustomAdapter.ItemOnClickListener itemOnClickListener = new CustomAdapter.ItemOnClickListener() {
        @Override
        public void onClick(Custom item) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", item);
            bundle.putSerializable("type", type);
            // Uses the logged-in user's id when no worker came with the intent.
            if (workerId == null) {
                bundle.putInt("workerId", SpCache.getUserInfo().getId());
            } else {
                bundle.putInt("workerId", workerId);
            }
            startActivity(CustomBehaviorActivity.class, bundle);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Reacts only to the key-up of Enter, so one press refreshes once; returning true
            // consumes the event.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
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

    private void resetPopWindow() {
        // tagIg is cleared at once, so any later refresh drops the tag filter even if OK is never
        // pressed.
        tagIg = "";
        et_search_p.setText("");
        resetTags();
    }

    /**
     * 重置 tag选择
     */
    private void resetTags() {
        // Only child tags lose their selection flag; the groups themselves are left as they are.
        if (tags != null && tags.size() > 0) {
            for (CustomTag groupTag : tags) {
                List<CustomTag> selectTags = groupTag.getTags();
                if (selectTags != null && selectTags.size() > 0) {
                    for (CustomTag tagItem : selectTags) {
                        tagItem.setSelect(false);
                    }
                }
            }
        }
        tagSelectAdapter.notifyDataSetChanged();
    }

    /**
     * 改变所选的 tag
     */
    private void changeSelectTag() {
        // Example: if tags 3 and 7 are selected, the result is "3,7"; if none are selected, it
        // stays empty.
        tagIg = "";
        if (tags != null && tags.size() > 0) {
            for (CustomTag groupTag : tags) {
                List<CustomTag> selectTags = groupTag.getTags();
                if (selectTags != null && selectTags.size() > 0) {
                    for (CustomTag tagItem : selectTags) {
                        if (tagItem.isSelect()) {
                            tagIg += TextUtils.isEmpty(tagIg) ? tagItem.getTagId() : ("," + tagItem.getTagId());
                        }
                    }
                }
            }
        }
        KLog.d("tagId:" + tagIg);
    }

    private void loadMore() {
        // Advanced before the query; failure steps it back so the same page is asked for again
        // next time.
        page++;
        presenter.query(page, getSearchText(), type, workerId, workerId, tagIg, null, groupId);
    }

    private String getSearchText() {
        return et_search_p.getText().toString();
    }

    private void refresh() {
        // Going back to page 1 makes successfulList clear the old rows instead of appending to
        // them.
        page = 1;
        presenter.query(page, getSearchText(), type, workerId, workerId, tagIg, null, groupId);
    }

    @OnClick({R.id.btn_search, R.id.tv_title, R.id.iosSpinner1, R.id.tv_right, R.id.tv_right2, R.id.tv_right3})
    public void onClick(View v) {
        // Clicks that fastClick rejects are dropped.
        if (!fastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_title:
                break;
            case R.id.btn_search:
                refresh();
                break;
            case R.id.iosSpinner1:
                iosSpinner1.showWindow();
                break;
            case R.id.tv_right:
                // An x offset of anchor width minus popup width lines up the popup's right edge
                // with the anchor's right edge, e.g. a 300px popup on a 100px anchor shifts by
                // -200; yoffSet is left at 0, so the popup sits directly below the anchor.
                mPopWindowRadar.showAsDropDown(tv_right, -xoffRadar + tv_right.getWidth(), yoffSet, Gravity.LEFT | Gravity.START);
                break;
            case R.id.tv_right2:
                mPopWindowSet.showAsDropDown(tv_right2, -xoffSet + tv_right2.getWidth(), yoffSet, Gravity.LEFT | Gravity.START);
                break;
            case R.id.tv_right3:
                // tv_right3 opens the same settings popup as tv_right2, aligned to its own width.
                mPopWindowSet.showAsDropDown(tv_right3, -xoffSet + tv_right3.getWidth(), yoffSet, Gravity.LEFT | Gravity.START);
                break;
        }
    }

    @Override
    public void initParams() {
        // Both requests are asynchronous; shop groups arrive in operateSuccess and tag options in
        // the callback in getTagsList.
        presenter.getShopInfo();
        getTagsList();
    }

    /**
     * 获取标签列表
     */
    private void getTagsList() {
        RfClient.getWebApiService().getCustomTagSelectList().enqueue(new BCallBack<List<CustomTag>>(this) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<CustomTag>> result, int resultCode, List<CustomTag> tagsList) {
                KLog.d("resultCode:" + resultCode);
                KLog.d(JSONObject.toJSON(result));
                // Only result code 1 adds rows; the new tags are appended to the list the adapter
                // already holds, and failures leave the UI unchanged.
                if (resultCode == 1) {
                    if (tagsList != null) {
                        tags.addAll(tagsList);
                    }
                    tagSelectAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<CustomTag>>> call, Throwable t, int errorType, String msg) {

            }

            @Override
            public void finish() {

            }
        });
    }

    //店铺信息
    @Override
    public void operateSuccess(Object object) {
        super.operateSuccess(object);
        // The presenter result is cast to a list of shop groups, so this callback expects that
        // type of data.
        List<ShopInfo.GroupsBean> beans = (List<ShopInfo.GroupsBean>) object;
        if (beans != null && beans.size() > 0) {
            groups.addAll(beans);
            add2Items(beans);
        }
        // Re-initialises the spinner so it shows the appended group names.
        iosSpinner1.init(this, items);
    }

    private void add2Items(List<ShopInfo.GroupsBean> beans) {
        for (ShopInfo.GroupsBean item : beans) {
            items.add(item.getName());
        }
    }

    //查询
    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        List<Custom> list = (List<Custom>) obj;
        // The first page replaces the rows, and a page with fewer than 10 rows turns off load
        // more: 7 rows marks the end, while 10 rows keeps load more on.
        if (page == 1) {
            this.list.clear();
            if (list == null || list.size() == 0 || list.size() < 10) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            refreshLayout.finishRefresh();
        } else {
            // Later pages are appended, and a short or empty page ends loading with the
            // no-more-data state.
            if (list == null || list.size() == 0 || list.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (list != null) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // On a later page the counter is stepped back, so the next load more asks for the same
        // page again.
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
        // Refreshes on every resume, both when the screen first appears and when it returns from a
        // detail screen.
        refresh();
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        // Injects the presenter, which initParams and refresh use.
        presenterComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_custom_behavior_list2;
    }
}
