/*
 * Shows orders in four list fragments inside a ViewPager with sliding tabs, filtered by two
 * spinners: one for groups and one for workers. Group names reach the activity through
 * presenter.getShopInfo() and operateSuccess. Workers are fetched directly with getWorkerCardList
 * for the current groupId. Each spinner's label list runs in parallel with a bean list, and both
 * start with an "all" entry at index 0, so a spinner position indexes straight into its bean list.
 * Changing either filter calls refresh, which reloads every fragment with the current groupId and
 * workerId.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.SimpleFragmentPagerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo.GroupsBean;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderContract;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderAllFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderListBaseFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderNotPayFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderPayFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderSendFragment;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class OrderActivity extends BaseActivity<OrderContract.Presenter> {
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iosSpinner1)
    IosSpinner iosSpinner1;
    @BindView(R.id.iosSpinner2)
    IosSpinner iosSpinner2;
    /**
     * Holds four fragments at fixed indices; refresh casts each one to OrderListBaseFragment, so
     * any fragment placed here must extend it.
     */
    BaseFragment[] baseFragments = new BaseFragment[4];
    private SimpleFragmentPagerAdapter pagerAdapter;
    /**
     * Group spinner labels, kept index-aligned with groups: index 0 is the "all" label added by
     * initItems, then one name per group appended by add2Items.
     */
    private List<String> items = new ArrayList<>();

    /**
     * Index 0 is an empty GroupsBean placeholder matching the "all" label, so groups.get(position)
     * lines up with the spinner position.
     */
    List<GroupsBean> groups = new ArrayList<>();
    /**
     * A null groupId or workerId means no filter; both values are passed unchanged to
     * getWorkerCardList and to each fragment's reload.
     */
    Integer groupId = null;
    Integer workerId = null;

    @Override
    public void initView() {
        setTitle("我的订单");
        // Must run before the spinner is initialised so the "all" entry is in place;
        // operateSuccess later appends the group names and initialises the spinner again.
        initItems();
        iosSpinner1.init(OrderActivity.this, items);
        // The first worker fetch runs with groupId still null, so it lists workers with no group
        // filter.
        getWorkerList();

        baseFragments[0] = new OrderAllFragment();
        baseFragments[1] = new OrderNotPayFragment();
        baseFragments[2] = new OrderPayFragment();
        baseFragments[3] = new OrderSendFragment();

        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                this, baseFragments);
        viewpager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all four fragments alive, so refresh can reload
        // tabs that are not visible.
        viewpager.setOffscreenPageLimit(baseFragments.length);
        slidingTabs.setViewPager(viewpager);
    }

    /**
     * Worker spinner labels, index-aligned with workerCards.
     */
    private List<String> items3 = new ArrayList<>();

    private void getWorkerList() {
        // On success the worker spinner is rebuilt. finish and onFailure do nothing, so after a
        // failed request the spinner keeps its previous entries.
        RfClient.getWebApiService().getWorkerCardList(1, "", groupId).enqueue(new BCallBack<List<WorkerCard>>(this) {
            @Override
            public void onSuccess(Headers headers, HttpResult<List<WorkerCard>> response, int code, List<WorkerCard> bean) {
                if (bean != null) initWorkerItems(bean);
            }

            @Override
            public void finish() {

            }

            @Override
            public void onFailure(Call<HttpResult<List<WorkerCard>>> call, Throwable t, int code, String msg) {

            }
        });
    }

    private void initWorkerItems(List<WorkerCard> bean) {
        iosSpinner2.setCurrentSelectedItemPosition(1);
        // Clears both lists and then re-adds a matching "all" pair at index 0. For example, with
        // two workers returned, spinner position 2 maps to workerCards.get(2), the second worker.
        items3.clear();
        workerCards.clear();
        items3.add(getString(R.string.all));
        workerCards.add(new WorkerCard());
        if (bean != null && bean.size() > 0) {
            workerCards.addAll(bean);
            for (WorkerCard g : bean) {
                items3.add(g.getName());
            }

        }
        iosSpinner2.init(OrderActivity.this, items3);
    }

    /**
     * Runs once from initView; calling it again would add a second "all" entry and a second
     * placeholder.
     */
    private void initItems() {
        items.add("全部");
        groups.add(new GroupsBean());
    }

    @OnClick({R.id.iosSpinner1, R.id.iosSpinner2})
    public void onClick(View v) {
        // Ignores the click when fastClick returns false.
        if (!fastClick()) return;
        switch (v.getId()) {

            case R.id.iosSpinner1:
                iosSpinner1.showWindow();
                break;
            case R.id.iosSpinner2:
                iosSpinner2.showWindow();
                break;

            default:
                break;
        }
    }

    @Override
    public void initEvent() {
            iosSpinner1.setOnSpinnerItemClickListener(onSpinnerItemClickListener);
            iosSpinner2.setOnSpinnerItemClickListener(new IosSpinner.OnSpinnerItemClickListener() {
                @Override
                public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 clears the worker filter. Any other position parses the card's id
                    // with Integer.valueOf, which throws NumberFormatException on a non-numeric
                    // id.
                    if (position == 0) {
                        workerId = null;
                    } else {
                        workerId = Integer.valueOf(workerCards.get(position).getId());
                    }
                    refresh();

                }
            });
    }

    /**
     * Group spinner handler. It clears workerId before refetching the worker list for the chosen
     * group, and it resolves groupId from the placeholder-aligned groups list.
     */
    IosSpinner.OnSpinnerItemClickListener onSpinnerItemClickListener = new IosSpinner.OnSpinnerItemClickListener() {
        @Override
        public void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id) {
            workerId = null;
            if (position == 0) {
                groupId = null;
            } else {
                groupId = Integer.valueOf(groups.get(position).getId());
            }
            // getWorkerList is asynchronous, so the refresh below runs at once with workerId null
            // and does not wait for the new worker list.
            getWorkerList();


            refresh();

        }
    };
    private List<WorkerCard> workerCards = new ArrayList<>();

    /**
     * Reloads all four fragments with the same filter pair; the current tab is only logged.
     */
    private void refresh() {
        ((OrderListBaseFragment) baseFragments[0]).reload(groupId, workerId);
        ((OrderListBaseFragment) baseFragments[1]).reload(groupId, workerId);
        ((OrderListBaseFragment) baseFragments[2]).reload(groupId, workerId);
        ((OrderListBaseFragment) baseFragments[3]).reload(groupId, workerId);
        KLog.d("currentTab:" + slidingTabs.getCurrentTab());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_order_list;
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    /**
     * Receives the getShopInfo result as a List of GroupsBean. It appends to both groups and items
     * without clearing them, which keeps them aligned, and then initialises the group spinner
     * again so the new labels appear.
     */
    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        List<GroupsBean> bean = (List<GroupsBean>) obj;
        if (bean != null && bean.size() > 0) {
            groups.addAll(bean);
            add2Items(bean);
        }
        iosSpinner1.init(OrderActivity.this, items);
    }

    private void add2Items(List<ShopInfo.GroupsBean> bean) {
        for (ShopInfo.GroupsBean g : bean) {
            items.add(g.getName());
        }
    }

    /**
     * Starts the group request whose result arrives in operateSuccess.
     */
    @Override
    public void initParams() {
        presenter.getShopInfo();
    }

}
