/*
 * Shows a paged list of per-worker statistics (WorkerCount rows) for one CustomQueryType taken
 * from the launching intent, filtered by shop group, a day range and, for LOOK_PRODUCT only, a
 * product title. initView builds the list, the spinners and the search popup, initEvent attaches
 * the listeners, and initParams asks the presenter for shop groups, which return through
 * operateSuccess to fill the group spinner. Each filter change, pull-to-refresh and onResume calls
 * refresh, which resets page to 1 and calls presenter.query, while loadMore increments page first.
 * Rows come back through successfulList, which replaces or appends them and updates the total
 * label; failure undoes a load-more page step.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.WorkerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;
import cn.com.ixvabex.xinghuilefitness.widget.MyPopupWindows;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class WorkerNewAddListActivity extends BaseActivity<WorkerContract.Presenter> {
    /**
     * Built over the same list instance that successfulList fills, so notifyDataSetChanged there
     * is what makes new rows appear.
     */
    private WorkerAdapter adapter;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.ll_spinner)
    LinearLayout ll_spinner;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.ll_total)
    RelativeLayout ll_total;

    @BindView(R.id.iosSpinner1)
    IosSpinner iosSpinner1;
    @BindView(R.id.iosSpinner)
    IosSpinner iosSpinner;
    @BindView(R.id.iosSpinner2)
    IosSpinner iosSpinner2;
    /**
     * Labels for iosSpinner1; index i lines up with groups index i, because initItems gives both
     * an "all" placeholder first and operateSuccess appends to both from the same data.
     */
    private List<String> items = new ArrayList<>();
    List<ShopInfo.GroupsBean> groups = new ArrayList<>();
    /**
     * Null means no group filter; set by the group spinner and passed to every query and to the
     * total-bar detail screen.
     */
    Integer groupId = null;
    /**
     * Passed as the last query argument; the group spinner resets it to null.
     */
    Integer workerId = null;
    /**
     * Day window sent with each query: 0 today, 1 yesterday, 7 or 30 recent days, starting at 30.
     */
    Integer day = 30;
    /**
     * Day-range labels whose positions 0 to 3 map to day values in onSpinnerItemClickListener2.
     */
    private List<String> items2 = new ArrayList<>();
    /**
     * Product titles for iosSpinner2; workerCards runs parallel to it, with an empty Product at
     * index 0 matching the "all" label.
     */
    private List<String> items3 = new ArrayList<>();
    private List<Product> workerCards = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Kept as CUSTOM_ADD when the intent carries no usable "type" extra.
     */
    CustomQueryType type = CustomQueryType.CUSTOM_ADD;

    /**
     * Starts at 1; successfulList and failure check page == 1 to tell a refresh reply from a
     * load-more reply.
     */
    private int page = 1;

    /**
     * Popup views are inflated in initView and must exist before initEvent attaches listeners to
     * et_search_p, tv_reset and tv_ok.
     */
    private MyPopupWindows mPopWindow;
    EditText et_search_p;
    Button btn_search_p;
    RecyclerView recycler_p;
    TextView tv_reset, tv_ok;

    /**
     * Rows shown by the adapter; the total bar reads its sums from the first row.
     */
    private List<WorkerCount> list = new ArrayList<>();

    @Override
    public void initView() {
        // This title is replaced below once the type extra has been read.
        setTitle(getString(R.string.new_custom_count));
        ll_search.setVisibility(View.GONE);
        ll_spinner.setVisibility(View.VISIBLE);
        iosSpinner.setVisibility(View.VISIBLE);
        // Extras are optional; a missing bundle or a null "type" leaves the CUSTOM_ADD default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            CustomQueryType data = (CustomQueryType) bundle.getSerializable("type");
            if (data != null) {
                type = data;
            }
        }
        setTitle(getTitleText());

        // The total bar is made visible for every type except CUSTOM_TAG.
        if (type != CustomQueryType.CUSTOM_TAG) {
            ll_total.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(divider);
        // The adapter also receives the type, which the detail screens receive too.
        adapter = new WorkerAdapter(this, list, type);
        recyclerView.setAdapter(adapter);

        // Must run before the spinner init calls so each spinner starts with its placeholder or
        // day labels.
        initItems();

        iosSpinner1.init(this, items);

        iosSpinner.setCurrentSelectedItemPosition(items2.size());
        iosSpinner.init(this, items2);

        tv_right.setText(getString(R.string.search));
        // Only the product-track type shows the search button and the product spinner and loads
        // the product titles.
        if (type == CustomQueryType.LOOK_PRODUCT) {
            tv_right.setVisibility(View.VISIBLE);
            iosSpinner2.setVisibility(View.VISIBLE);
            getWorkerList();
        }

        // The popup is inflated once and reused; its recycler is hidden, so only the text field
        // and the reset and ok buttons take part.
        View view = View.inflate(this, R.layout.custom_popwindow, null);
        et_search_p = view.findViewById(R.id.et_search);
        btn_search_p = view.findViewById(R.id.btn_search);
        recycler_p = view.findViewById(R.id.recycler);
        tv_reset = view.findViewById(R.id.tv_reset);
        tv_ok = view.findViewById(R.id.tv_ok);
        recycler_p.setVisibility(View.GONE);

        // Full-screen focusable popup; the transparent background drawable is set on it here.
        mPopWindow = new MyPopupWindows(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
    }

    /**
     * Requests page 1 of the product list with an empty search and hands a non-null result to
     * initProductItems; finish and onFailure do nothing, so a failed call leaves the previous
     * product spinner entries in place.
     */
    private void getWorkerList() {
        RfClient.getWebApiService().getProductList(1, null, "", null).enqueue(new BCallBack<List<Product>>(this) {

            @Override
            public void onSuccess(Headers headers, HttpResult<List<Product>> response, int code, List<Product> data) {
                if (data != null) {
                    initProductItems(data);

                }
            }


            @Override
            public void finish() {

            }

            @Override
            public void onFailure(Call<HttpResult<List<Product>>> call, Throwable e, int code, String message) {

            }
        });
    }

    /**
     * Rebuilds items3 and workerCards in parallel, with "all" and an empty Product at index 0, so
     * product i of data sits at spinner position i + 1; for products A and B, items3 becomes [all,
     * A, B].
     */
    private void initProductItems(List<Product> data) {
        iosSpinner2.setCurrentSelectedItemPosition(1);

        items3.clear();
        workerCards.clear();
        items3.add(getString(R.string.all));
        workerCards.add(new Product());
        if (data != null && data.size() > 0) {
            workerCards.addAll(data);
            for (Product card : data) {
                items3.add(card.getTitle());
            }

        }
        iosSpinner2.init(this, items3);

    }


    /**
     * Pairs the "all" label with an empty GroupsBean so groups.get(position) matches spinner
     * positions; the four day labels are added in the order the day switch expects.
     */
    private void initItems() {
        items.add(getString(R.string.all));
        groups.add(new ShopInfo.GroupsBean());
        items2.add(getString(R.string.now_day));
        items2.add(getString(R.string.yesterday));
        items2.add(getString(R.string.near_day_7));
        items2.add(getString(R.string.near_day_30));
    }

    /**
     * Maps the type to its title resource; types without a case here, such as CUSTOM_TAG, keep the
     * new-customer-count title.
     */
    private String getTitleText() {
        String title = getString(R.string.new_custom_count);
        switch (type) {
            case CUSTOM_ADD:
                title = getString(R.string.new_custom_count);
                break;
            case SAVE_TEL:
                title = getString(R.string.save_phone_track);
                break;
            case DIAN_ZAN:
                title = getString(R.string.dianzan_track);
                break;
            case LOOK_PRODUCT:
                title = getString(R.string.product_track);
                break;
            case FORWARD_CARD:
                title = getString(R.string.forward_worker_card_track);
                break;
            case LOOK_WEB:
                title = getString(R.string.look_web_track);
                break;
            case FULFIL_TOTAL:
                title = getString(R.string.order_success);
                break;
        }
        return title;
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        // et_search and the popup field share one key listener, and both act on the popup field's
        // text.
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);

        iosSpinner1.setOnSpinnerItemClickListener(onSpinnerItemClickListener);
        iosSpinner.setOnSpinnerItemClickListener(onSpinnerItemClickListener2);
        // Copies the picked product title into the popup field so the popup shows the current
        // filter, then reloads the list.
        iosSpinner2.setOnSpinnerItemClickListener(new IosSpinner.OnSpinnerItemClickListener() {
            @Override
            public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
                et_search_p.setText(iosSpinner2.getText());
                refresh();
            }
        });
        et_search_p.setOnKeyListener(onKeyListener);
        tv_reset.setOnClickListener(resetOnClickListener);
        tv_ok.setOnClickListener(okOnClickListener);


    }


    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acting only on ACTION_UP handles each Enter press once instead of on both key down
            // and key up.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                // The text goes onto iosSpinner2 because getSearchText reads the spinner's text,
                // not the popup field.
                iosSpinner2.setText(et_search_p.getText().toString());
                refresh(); // 搜索
                mPopWindow.dismiss();
                // Returning true consumes the Enter event so the field does not also handle it.
                return true;
            }
            return false;
        }
    };

    View.OnClickListener resetOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetPopWindow();
        }
    };

    /**
     * Clears only the popup field; the spinner text and the list stay as they are until ok or
     * Enter is used.
     */
    private void resetPopWindow() {
        et_search_p.setText("");
    }

    /**
     * Applies the popup text the same way the Enter key does: copies it to the spinner, reloads,
     * closes the popup.
     */
    View.OnClickListener okOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            iosSpinner2.setText(et_search_p.getText().toString());
            refresh(); // 搜索
            mPopWindow.dismiss();
        }
    };


    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener2 = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions 0 and 1 are used as the day value directly (0 today, 1 yesterday),
            // position 2 gives 7 and 3 gives 30; any other position keeps the old day but still
            // reloads.
            switch (position) {
                case 0:// 今天
                case 1:// 昨天 1天
                    day = position;
                    break;
                case 2:// 最近一周 7
                    day = 7;
                    break;
                case 3:// 30
                    day = 30;
                    break;
            }
            refresh();
        }
    };

    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Picking a group clears workerId; position 0 means all groups, otherwise the id comes
            // from groups at the same index, so position 2 selects the second group returned by
            // the shop-info request.
            workerId = null;
            if (position == 0) {
                groupId = null;
            } else {
                groupId = groups.get(position).getId();
            }
            // Product titles are requested again and the list reloads with the new group filter.
            getWorkerList();
            refresh();
        }
    };


    WorkerAdapter.ItemOnClickListener itemOnClickListener = new WorkerAdapter.ItemOnClickListener() {
        @Override
        public void onClick(WorkerCount data) {
            // Sends the tapped row with the current search text, type and day; unlike the total
            // bar, groupId is not included.
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", data);
            bundle.putString("title", getString(R.string.new_custom_detail));
            bundle.putString("search", getSearchText());
            bundle.putSerializable("type", type);
            bundle.putInt("day", day);
            // The order-total type opens the order detail list; every other type opens the
            // customer detail list.
            if (type == CustomQueryType.FULFIL_TOTAL) {
                startActivity(OrderDetailListActivity.class, bundle);
            } else {
                startActivity(CustomDetailListActivity.class, bundle);
            }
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

    /**
     * Increments before querying; failure decrements again so a retry asks for the same page.
     */
    private void loadMore() {
        page++;
        presenter.query(page, getSearchText(), type, groupId, day, null, null, workerId);
    }

    /**
     * The "all" label becomes an empty string, meaning no product filter; any other spinner text
     * is sent as is.
     */
    private String getSearchText() {
        return getString(R.string.all).equals(iosSpinner2.getText().toString()) ? "" : iosSpinner2.getText().toString();
    }

    private void refresh() {
        // Page must be reset before the query because successfulList checks page when the reply
        // arrives to decide between replace and append.
        page = 1;
        presenter.query(page, getSearchText(), type, groupId, day, null, null, workerId);
    }


    @OnClick({R.id.btn_search, R.id.image_right, R.id.tv_right, R.id.ll_total, R.id.iosSpinner1, R.id.iosSpinner, R.id.iosSpinner2})
    public void onClick(View view) {
        // A false result from fastClick drops the click.
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_search:
                refresh(); // 搜索
                break;
            case R.id.image_right:
                startActivity(ProductAddActivity.class);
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
            case R.id.ll_total:
                // Needs at least one row because the sums are read from the first row's amount_all
                // and total_all.
                if (list == null || list.size() <= 0) {
                    return;
                }
                // Builds a summary row labelled with the total text that opens the same detail
                // screen as a tapped row, plus groupId when a group is selected.
                WorkerCount info = new WorkerCount();
                info.setName("合计");
                info.setAmount(list.get(0).getAmount_all());
                info.setTotal(list.get(0).getTotal_all());
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", info);
                bundle.putString("title", getString(R.string.new_custom_detail));
                bundle.putSerializable("type", type);
                bundle.putInt("day", day);
                if (groupId != null) {
                    bundle.putInt("groupId", groupId);
                }
                if (type == CustomQueryType.FULFIL_TOTAL) {
                    startActivity(OrderDetailListActivity.class, bundle);
                } else {
                    startActivity(CustomDetailListActivity.class, bundle);
                }
                break;
            case R.id.tv_right:
                // Shows the search popup anchored below the search text button.
                mPopWindow.showAsDropDown(tv_right);
                break;
        }
    }

    @Override
    public void initParams() {
        // Requests shop info; the group list arrives in operateSuccess.
        presenter.getShopInfo();
    }

    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        // The result is cast to a group list; groups are appended after the "all" placeholder,
        // keeping labels and beans at the same indexes.
        List<ShopInfo.GroupsBean> data = (List<ShopInfo.GroupsBean>) obj;
        if (data != null && data.size() > 0) {
            groups.addAll(data);
            add2Items(data);
        }

        // Re-initialises the group spinner so it picks up the appended labels.
        iosSpinner1.init(this, items);
    }

    private void add2Items(List<ShopInfo.GroupsBean> data) {
        for (ShopInfo.GroupsBean bean : data) {
            items.add(bean.getName());
        }
    }


    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        // The result is cast to a list of WorkerCount rows; page tells whether this is a fresh
        // first page or an appended one.
        List<WorkerCount> data = (List<WorkerCount>) obj;
        if (page == 1) {
            list.clear();
            //数据不满一页直接调用这个方法
            if (data == null || data.size() == 0 || data.size() < 10) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }

            // Order totals show amount and order count from the first row; other types show
            // total_all with a unit, for example CUSTOM_ADD with total_all 12 gives "合计：12 个".
            if (type == CustomQueryType.FULFIL_TOTAL) {
                if (data == null || data.size() == 0) {
                    tv_total.setText(String.format("合计：%s 元, %s 单", "0", "0"));
                } else {
                    tv_total.setText(String.format("合计：%s 元, %s 单", data.get(0).getAmount_all(), data.get(0).getTotal_all()));
                }
            } else {
                String str = "次";
                if (type == CustomQueryType.CUSTOM_ADD) {
                    str = "个";
                }
                if (data == null || data.size() == 0) {
                    tv_total.setText(String.format("合计：%s %s", "0", str));
                } else {
                    tv_total.setText(String.format("合计：%s %s", data.get(0).getTotal_all(), str));
                }
            }
            refreshLayout.finishRefresh();
        } else {
            // On later pages, a short or empty reply ends load-more with no more data.
            if (data == null || data.size() == 0 || data.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // Rows are appended after the refresh-or-load-more handling, so on page 1 they land in the
        // just-cleared list.
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String err) {
        super.failure(err);
        // A failed first page just ends the refresh; a failed later page ends load-more and steps
        // page back, so if page 3 fails, page is 2 again and the next loadMore asks for 3.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so the initial list load
        // happens here.
        refresh();
    }

    @Override
    public void initComponent(PresenterComponent appComponent) {
        // Supplies the presenter through the component before it is used in initParams and the
        // queries.
        appComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every view id bound by the view binding class.
        return R.layout.activtity_worker_new_add_list;
    }
}
