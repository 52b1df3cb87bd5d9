/*
 * Shows a list of menu entries passed in by the caller and opens the settings screen that matches
 * the tapped entry. initView takes the entries and an optional title from the extras and builds
 * the list with dividers. initEvent then attaches the click listener, which needs the adapter
 * created in initView. Each entry is routed by comparing its menu name with string resources, so a
 * name that matches none of them does nothing when tapped.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ItemStringAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.ItemString;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ShopInfoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TagGroupListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TalkLibrarySetActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WebActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralSetListActivity;

import java.util.ArrayList;
import java.util.List;

public class DianPuMenuActivity extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Starts empty; when extras exist, the "data" entry replaces it, so the adapter gets whatever
     * that entry holds.
     */
    private List<ItemString> list = new ArrayList<>();
    private ItemStringAdapter adapter;


    @Override
    public void initView() {
        // Default title; a non-empty "title" extra overrides it below.
        setTitle(getString(R.string.base_set));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            list = bundle.getParcelableArrayList("data");
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws vertical dividers between rows with the custom divider drawable.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new ItemStringAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        // Relies on initView having run first, because adapter is created there and is null before
        // that.
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    ItemStringAdapter.ItemOnClickListener itemOnClickListener = new ItemStringAdapter.ItemOnClickListener() {
        @Override
        public void onClick(ItemString itemString, int position) {

            String title = itemString.getMenuName();
            Bundle bundle = new Bundle();

            // Routing compares the displayed name with the strings for the current locale, so the
            // entries must be built from these same resources. The first match opens its screen.
            if (getString(R.string.worker_card_set).equals(title)) {
                startActivity(WorkerCardListActivity.class);
            } else if (getString(R.string.coupon_set).equals(title)) {
                startActivity(CouponListActivity.class);
            } else if (getString(R.string.product_set).equals(title)) {
                startActivity(ProductActivity.class);
            } else if (getString(R.string.web_set).equals(title)) {
                startActivity(WebActivity.class);
            } else if (getString(R.string.custom_tag_count).equals(title)) {
                startActivity(TagGroupListActivity.class);
            } else if (getString(R.string.speech_set).equals(title)) {
                startActivity(TalkLibrarySetActivity.class);
            } else if (getString(R.string.integral_set).equals(title)) {
                startActivity(IntegralSetListActivity.class);
            } else if (getString(R.string.shop_set).equals(title)) {
                startActivity(ShopInfoActivity.class);
            } else if (getString(R.string.role_set).equals(title)) {
                startActivity(WorkerListActivity.class);
            }


        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_dianpu_menu;
    }

    /**
     * No parameters or presenter are needed; the screen is driven only by its extras.
     */
    @Override
    public void initParams() {

    }

    @Override
    public void initComponent(PresenterComponent component) {

    }
}
