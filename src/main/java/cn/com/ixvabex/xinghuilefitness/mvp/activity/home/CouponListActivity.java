/*
 * Shows the coupon list in a pull-to-refresh list, with a title-bar dropdown leading to coupon
 * statistics or radar screens and an add button shown only to permitted users outside read-only
 * mode. initView builds the list adapter over the `list` field, the popup window and its two-item
 * menu. initEvent attaches listeners to adapters that initView creates, so it needs to run after
 * initView. Data comes from presenter.query(), which is fired on every onResume, on pull-down and
 * after a successful operation such as pinning. Results arrive in successfulList, which replaces
 * the whole list. WXShare is registered in initView and unregistered in onDestroy.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CouponListAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.PopWindowItemListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.BaseApplication;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Coupon;
import cn.com.ixvabex.xinghuilefitness.entity.ItemString;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.Role;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CouponCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerNewAddListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponContract;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.MyPopupWindows;
import cn.com.ixvabex.xinghuilefitness.wxapi.WXShare;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠卷列表
 */

public class CouponListActivity extends BaseActivity<CouponContract.Presenter> {

    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    @BindView(R.id.ll_ondrown)
    LinearLayout ll_ondrown;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    /**
     * Read-only flag taken from the "isRead" extra. When true, the add button stays hidden, and
     * the flag is forwarded to CouponAddActivity when a row is edited.
     */
    boolean isRead = false;
    /**
     * Backing list shared by reference with CouponListAdapter. It is cleared and refilled in place
     * rather than reassigned, so the adapter keeps seeing the current rows.
     */
    private List<Coupon> list = new ArrayList<>();
    private CouponListAdapter adapter;
    WXShare wxShare;
    private RecyclerView recycler_radar;
    private PopWindowItemListAdapter popWindowItemListAdapter;
    /**
     * Menu entries for the radar popup, filled once in initView. Their texts are what
     * itemOnClickListener2 compares against to choose a screen.
     */
    private List<ItemString> arrayList = new ArrayList<>();
    private MyPopupWindows mPopWindowRadar;
    /**
     * Measured width of the popup content, set in initView. onClick subtracts it from the anchor's
     * width to get the dropdown's x offset.
     */
    private int xoffSet;
    private int yoffSet;
    /**
     * Picks the target screen by comparing the tapped entry's text with string resources. Text
     * matching neither falls back to WorkerNewAddListActivity. An empty bundle is passed, and the
     * popup is dismissed once the screen starts.
     */
    PopWindowItemListAdapter.ItemOnClickListener itemOnClickListener2 = new PopWindowItemListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(ItemString itemString, int position) {
            Bundle bundle = new Bundle();
            Class clazz = WorkerNewAddListActivity.class;
            if (getString(R.string.coupon_count).equals(itemString.getMenuName())){
                clazz = CouponCountActivity.class;
            }else if (getString(R.string.all_radar).equals(itemString.getMenuName())){
                clazz = RadarActivity.class;
            }
            startActivity(clazz,bundle);
            mPopWindowRadar.dismiss();
        }
    };

    @OnClick({R.id.tv_right,R.id.tv_right2})
    public void onClick(View v) {
        // fastClick() returning false drops rapid repeat taps, on top of the debouncing already
        // done in the view binding.
        if (!fastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.tv_right:
                // Example: tv_right 120 px wide and popup content 300 px wide gives an x offset of
                // 120 - 300 = -180.
                mPopWindowRadar.showAsDropDown(tv_right, tv_right.getWidth() - xoffSet , yoffSet, Gravity.CENTER);
                break;
            case R.id.tv_right2:
                // Reachable only when initView has made tv_right2 visible, which needs the
                // COUPON_SETTING role and a non-read-only screen.
                startActivity(CouponAddActivity.class);
                break;
        }
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.coupon_list));

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(getString(R.string.radar));

        tv_right2.setVisibility(View.GONE);
        tv_right2.setText(getString(R.string.add_new));


        // Extras are optional. Without them isRead keeps its false default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isRead = bundle.getBoolean("isRead");
            if (isRead) {
                setTitle(getString(R.string.coupon_list));
            }
        }

        // Both conditions must hold. A read-only screen never shows the add button, whatever the
        // role.
        if (SpCache.checkRole(Role.COUPON_SETTING) && !isRead) {
            tv_right2.setVisibility(View.VISIBLE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter gets the same list instance that successfulList refills.
        adapter = new CouponListAdapter(this, list);
        recyclerView.setAdapter(adapter);

        //雷达列表
        View view = View.inflate(this, R.layout.popwindow_list_item, null);
        mPopWindowRadar = new MyPopupWindows(view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);

        recycler_radar = view.findViewById(R.id.recycler);
        recycler_radar.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration2.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider3));
        recycler_radar.addItemDecoration(dividerItemDecoration2);

        // Changing either string resource keeps routing consistent, because itemOnClickListener2
        // compares against the same resources.
        arrayList.add(new ItemString(BaseApplication.context.getString(R.string.coupon_count)));
        arrayList.add(new ItemString(BaseApplication.context.getString(R.string.all_radar)));//全部雷达

        popWindowItemListAdapter = new PopWindowItemListAdapter(this, arrayList);
        recycler_radar.setAdapter(popWindowItemListAdapter);
        // Measures the popup content before it is ever shown, so its width is known for
        // positioning on the first tap.
        view.measure(PhoneUtils.makeDropDownMeasureSpec(mPopWindowRadar.getWidth()),
                PhoneUtils.makeDropDownMeasureSpec(mPopWindowRadar.getHeight()));
        xoffSet = view.getMeasuredWidth();


        //注册分享
        wxShare=new WXShare(this);
        // Paired with unregister in onDestroy.
        wxShare.register();
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvent() {
        // Depends on popWindowItemListAdapter and adapter created in initView.
        popWindowItemListAdapter.setItemOnClickListener(itemOnClickListener2);
        refreshLayout.setOnRefreshListener(onRefreshListener);

        adapter.setItemOnClickListener(new CouponListAdapter.ItemOnClickListener() {
            @Override
            public void onClick(Coupon coupon) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", coupon);
                // Details are always opened read-only, whatever this screen's own mode.
                bundle.putBoolean("isRead", true);
                startActivity(CouponDetailActivity.class, bundle);
            }

            @Override
            public void share(View view, Coupon coupon) {
                Bundle bundle = new Bundle();
                // Hands the coupon to SendCouponActivity with a type code of 100 in the "type"
                // key.
                bundle.putInt("type", 100);
                bundle.putParcelable("data", coupon);
                startActivity(SendCouponActivity.class, bundle);
            }

            @Override
            public void update(Coupon coupon) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", coupon);
                // The edit screen inherits this screen's read-only flag.
                bundle.putBoolean("isRead", isRead);
                startActivity(CouponAddActivity.class, bundle);
            }

            @Override
            public void top(Coupon coupon) {
                // Sends the coupon id as a string. On success, operateSuccess reloads the list so
                // the new order shows.
                presenter.topCoupon(String.valueOf(coupon.getId()));
            }
        });
    }

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            refresh();
        }
    };

    /**
     * Both loadMore and refresh send the same query with no page argument, so each call fetches
     * the whole list.
     */
    private void loadMore(){
        presenter.query();
    }

    private void refresh(){
        presenter.query();
    }

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadMore();
        }
    };

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        // The result is cast unchecked to a coupon list. A null result is treated as an empty list
        // after the clear.
        List<Coupon> list1 = (List<Coupon>) data;
        list.clear();
        if (list1 != null)
            list.addAll(list1);

        refreshLayout.finishRefresh();
        // Every query returns the full list, so the layout is marked as having no further data.
        refreshLayout.setNoMoreData(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String err) {
        super.failure(err);
        // Ends the refresh indicator as failed. Rows already shown are left in place.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void operateSuccess(Object data) {
        super.operateSuccess(data);
        // Reloads after an operation such as pinning succeeds.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initView created the share helper.
        if (wxShare!=null){
            wxShare.unregister();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on first show and whenever the screen returns to the foreground, for example
        // after adding or editing a coupon.
        refresh();
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        // Injects the presenter through the shared PresenterComponent.
        presenterComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_list;
    }
}
