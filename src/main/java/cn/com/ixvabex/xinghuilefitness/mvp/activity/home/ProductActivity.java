/*
 * Lists products in pages, with search, pull to refresh and load more, and offers a drop-down
 * radar menu that opens statistics screens. refresh and loadMore send the page, the search text
 * and the optional type to presenter.query; successfulList and failure then update the list, page
 * and refresh layout. refresh runs on every resume, on the search button, on Enter in the search
 * box, on pull down and after operateSuccess. The launch extras isRead and type decide whether the
 * add button shows and which radar entries appear.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.PopWindowItemListAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.ProductAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.ImageSaveSelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.ItemString;
import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.MenuType;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.Role;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.FightGroupCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.KanJiaCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerNewAddListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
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

/***
 * 产品列表  界面
 */

public class ProductActivity extends BaseActivity<ProductContract.Presenter> {

    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    /**
     * Its on-screen position is the origin passed to PictureUtils.onDrawnShare when a product is
     * shared.
     */
    @BindView(R.id.ll_ondrown)
    LinearLayout ll_ondrown;

    /**
     * Null means no type filter in queries; an extra of zero or less is turned into null, and the
     * values 1 and 2 also narrow the radar menu.
     */
    private Integer type=null;  //类型
    private ProductAdapter adapter;
    /**
     * One-based page last requested; loadMore raises it before querying and failure lowers it
     * again.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list, so the list is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<Product> list = new ArrayList<>();
    private MyPopupWindows mPopWindowRadar;
    private RecyclerView recycler_radar;
    private PopWindowItemListAdapter popWindowItemListAdapter;
    /**
     * Measured popup width, used to line the radar popup up with tv_right; yoffSet is left at 0.
     */
    private int xoffSet;
    private int yoffSet;


    /**
     * Read from the launch extras; when true, the add button stays hidden.
     */
    boolean isRead = false;

    /**
     * Filled from SpCache when the activity is constructed; initView may replace its contents
     * before the popup adapter is built on it.
     */
    private List<ItemString> arrayList = SpCache.getMenuList(MenuType.PRODUCT_RADAR);

    PopWindowItemListAdapter.ItemOnClickListener itemOnClickListener2 = new PopWindowItemListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(ItemString data, int position) {
            Bundle bundle = new Bundle();
            Class goToClass=WorkerNewAddListActivity.class;
            // Menu entries are matched by name against string resources. The three track and count
            // entries open WorkerNewAddListActivity with a CustomQueryType; the others swap the
            // target class and send an empty bundle. A name that matches nothing still opens
            // WorkerNewAddListActivity with an empty bundle.
            if (getString(R.string.product_track).equals(data.getMenuName())) {
                bundle.putSerializable("type", CustomQueryType.LOOK_PRODUCT);
            } else if (getString(R.string.order_count).equals(data.getMenuName())) {
                bundle.putSerializable("type", CustomQueryType.FULFIL_TOTAL);
            } else if (getString(R.string.yeji_count).equals(data.getMenuName())) {
                bundle.putSerializable("type", CustomQueryType.YEJI);
            } else if (getString(R.string.pintuan_count).equals(data.getMenuName())) {
                goToClass= FightGroupCountActivity.class;
            } else if (getString(R.string.kanjia_count).equals(data.getMenuName())) {
                goToClass=KanJiaCountActivity.class;
            }else if(getString(R.string.all_radar).equals(data.getMenuName())){
                goToClass=RadarActivity.class;
            }
            startActivity(goToClass, bundle);
            mPopWindowRadar.dismiss();
        }
    };


    ProductAdapter.ItemOnClickListener itemOnClickListener = new ProductAdapter.ItemOnClickListener() {
        @Override
        public void onClick(Product data) {
            KLog.d("isRead:" + isRead);
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", data);
            // The detail screen always gets isRead true, whatever this screen's own flag is.
            bundle.putBoolean("isRead", true);
            startActivity(ProductDetailActivity.class, bundle);
        }


        @Override
        public void top(Product data) {
            // If the presenter reports success through operateSuccess, the list reloads from page
            // 1.
            presenter.top(data.getId());
        }

        @Override
        public void update(Product data) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", data);
            // Opens the same form as the add button, but with the product passed as "data".
            startActivity(ProductAddActivity.class, bundle);
        }

        @Override
        public void share(RelativeLayout iteview, TextView tv_name, ImageView iv_url, Product item) {
            // An online value of 0 blocks sharing: a dialog with a no-op button is shown and
            // nothing else happens.
            if(item.getOnline()==0){
                new AlertDialog(getActivity()).setTitle(getString(R.string.remind))
                        .setContent(getString(R.string.product_is_unOnline_not_share))
                        .setPostOnClickListener(getString(R.string.got_it), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setCancel(false)
                        .show();
                return;
            }

            String path = "pages/product/detail/detail?id=" + item.getId() + "&" + "workerId=" + SpCache.getUserInfo().getId();

            ImageSaveSelectDialog copyDialog = new ImageSaveSelectDialog(ProductActivity.this);

            // The share image is a screenshot taken from ll_ondrown's screen position, given
            // corners of radius 0 and shrunk to a thumbnail. It is then handed to
            // SendCouponActivity as a Parcelable, together with the product and type 200.
            int[] location = new int[2];
            ll_ondrown.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            Bitmap screenShotBitmap = PictureUtils.onDrawnShare(ProductActivity.this, x, y);
            final Bitmap roundCornerImage = PictureUtils.getRoundCornerImage(screenShotBitmap, 0);
            final Bitmap finalBitmap = PictureUtils.createBitmapThumbnail(roundCornerImage);

            Bundle bundle=new Bundle();
            bundle.putInt("type",200);
            bundle.putParcelable("data",item);
            bundle.putParcelable("bitmap",finalBitmap);
            startActivity(SendCouponActivity.class,bundle);
        }


    };


    /**
     * Registered in initView and unregistered in onDestroy.
     */
    WXShare wxShare;

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-up of Enter refreshes, so one press triggers one query instead of two;
            // the event is then consumed, while other keys pass through.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                //处理事件
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle(getString(R.string.product_list));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(getString(R.string.radar));

        tv_right2.setVisibility(View.GONE);
        tv_right2.setText(getString(R.string.add_new));


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isRead = bundle.getBoolean("isRead");
            // getInt returns 0 when the key is absent, and the check below turns that into null,
            // so a missing type means no filter.
            type=bundle.getInt("type");
            if(type<=0){
                type=null;
            }
            if (isRead) {
                setTitle(getString(R.string.product_list));
            }
        }

        // Type 1 leaves only the pintuan count and all radar entries, and type 2 only the kanjia
        // count and all radar entries; any other type keeps the cached menu.
        if(type!=null && 1==type){
            arrayList.clear();
            arrayList.add(new ItemString(getString(R.string.pintuan_count)));
            arrayList.add(new ItemString(getString(R.string.all_radar)));
        }else if(type!=null && 2==type){
            arrayList.clear();
            arrayList.add(new ItemString(getString(R.string.kanjia_count)));
            arrayList.add(new ItemString(getString(R.string.all_radar)));
        }


        // The add button needs the PRODUCT_SETTING role and is never shown in read mode.
        if (SpCache.checkRole(Role.PRODUCT_SETTING) && !isRead) {
            tv_right2.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration pheDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider_3dp);
        ((DividerItemDecoration) pheDecoration).setDrawable(drawable);
        recyclerView.addItemDecoration(pheDecoration);

        adapter = new ProductAdapter(this, list);

        recyclerView.setAdapter(adapter);
        wxShare = new WXShare(this);
        wxShare.register();

        // The popup content is inflated once here and reused for every showing.
        View view = View.inflate(ProductActivity.this, R.layout.popwindow_list_item, null);

        mPopWindowRadar = new MyPopupWindows(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        recycler_radar = (RecyclerView) view.findViewById(R.id.recycler);
        recycler_radar.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView.ItemDecoration pheDecoration3 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable3 = ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider3);
        ((DividerItemDecoration) pheDecoration3).setDrawable(drawable3);
        recycler_radar.addItemDecoration(pheDecoration3);


        popWindowItemListAdapter = new PopWindowItemListAdapter(this, arrayList);
        recycler_radar.setAdapter(popWindowItemListAdapter);

        // 预先测量弹窗宽度，用于右对齐显示
        final int measuredWidth = PhoneUtils.makeDropDownMeasureSpec(mPopWindowRadar.getWidth());
        final int measuredHeight = PhoneUtils.makeDropDownMeasureSpec(mPopWindowRadar.getHeight());
        view.measure(measuredWidth, measuredHeight);

        xoffSet = view.getMeasuredWidth();
    }

    @Override
    public void initEvent() {
        // The adapters used here are created in initView, so initView has to run before this.
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
        popWindowItemListAdapter.setItemOnClickListener(itemOnClickListener2);

    }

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

    private void loadMore() {
        // Raised before the query so the request asks for the next page; failure rolls it back.
        page++;
        presenter.query(page, getSearchText(),type);
    }

    @OnClick({R.id.btn_search,R.id.tv_right, R.id.tv_right2})
    public void onClick(View view) {
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_search:
                refresh();
                break;
            case R.id.tv_right2:
                startActivity(ProductAddActivity.class);
                break;
            case R.id.tv_right:
                // A negative x offset right-aligns the popup: with tv_right 120 px wide and the
                // popup measured at 300 px, the offset is 120 - 300 = -180, so both right edges
                // meet.
                mPopWindowRadar.showAsDropDown(tv_right, tv_right.getWidth() - xoffSet,
                        yoffSet, Gravity.CENTER);
                break;
        }
    }

    private String getSearchText() {
        return et_search.getText().toString();
    }

    /**
     * Any successful operation reported to this screen reloads the list from page 1.
     */
    @Override
    public void operateSuccess(Object data) {
        super.operateSuccess(data);
        refresh();
    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        List<Product> temp = (List<Product>) data;
        // Page 1 replaces the rows and later pages append. Fewer than 10 results mark the end:
        // page 1 returning 7 rows disables load more, while page 3 returning 10 rows ends loading
        // normally so another page can be requested.
        if (page == 1) {
            list.clear();
            if (temp == null || temp.size() == 0 || temp.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (temp == null || temp.size() == 0 || temp.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // A null result on page 1 leaves the list empty.
        if (temp != null) {
            list.addAll(temp);
        }
        adapter.notifyDataSetChanged();

    }

    private void refresh() {
        // Old rows stay on screen until successfulList clears them when page 1 arrives.
        page = 1;
        presenter.query(page, getSearchText(),type);
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // A failed first page ends the refresh as failed. A failed later page is undone: moving
        // from page 2 to 3 and failing sets page back to 2, so the next load more asks for 3
        // again.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // wxShare is created in initView, so this check guards against a destroy that happens
        // before initView ran.
        if (wxShare != null) {
            wxShare.unregister();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.d("onResume:");
        // Reloading on every resume makes edits and new products made in screens opened from here
        // visible on return.
        refresh();
    }


    @Override
    public void initComponent(PresenterComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_producet;
    }
}
