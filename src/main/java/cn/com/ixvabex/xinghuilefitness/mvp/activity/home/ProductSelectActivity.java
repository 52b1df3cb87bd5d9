/*
 * Shows a searchable, pull-to-refresh and paged list of products. Tapping a product returns it to
 * the caller. The adapter's other actions open ProductAddActivity for editing, ask the presenter
 * to pin a product, or build a share image and open SendCouponActivity. refresh and loadMore both
 * call presenter.query with the current page, search text and type. The page field is shared with
 * successfulList and failure, which use it to decide whether to replace or append results and
 * whether to roll back. onResume and operateSuccess both reload from page 1.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ProductAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.ImageSaveSelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.wxapi.WXShare;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectActivity extends BaseActivity<ProductContract.Presenter> {

    @BindView(R.id.ll_ondrown)
    LinearLayout ll_ondrown;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * null means no type filter. It is set only from a positive "type" extra.
     */
    private Integer type = null;
    /**
     * The page most recently requested. refresh resets it to 1, loadMore increments it before
     * querying, and failure undoes that increment.
     */
    private int page = 1;
    /**
     * This same list object is given to the adapter, so it is cleared and refilled in place and
     * then notifyDataSetChanged is called.
     */
    private List<Product> list = new ArrayList<Product>();
    private ProductAdapter adapter;

    boolean isRead = false;//是否是判断商品顾客浏览模式

    WXShare wxShare;


    @Override
    public int getLayoutId() {
        return R.layout.activtity_producet;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initView() {

        setTitle(getString(R.string.product_list));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isRead = bundle.getBoolean("isRead");//是否是判断商品顾客浏览模式

            // getInt returns 0 when the key is absent, so a missing, zero or negative type becomes
            // null and no filter is applied.
            type = bundle.getInt("type");
            if (type <= 0) type = null;

            if (isRead) {
                setTitle(getString(R.string.product_list));
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration VDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        VDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider_3dp));
        recyclerView.addItemDecoration(VDecoration);
        adapter = new ProductAdapter(ProductSelectActivity.this, list, true);
        recyclerView.setAdapter(adapter);

        // Registered here and unregistered in onDestroy.
        wxShare = new WXShare(this);
        wxShare.register();
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    // 刷新
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
            refresh();
        }
    };

    // 加载更多
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
            loadMore();
        }
    };

    private void loadMore() {
        // The page is bumped before the request, so successfulList sees page > 1 and appends. If
        // the request fails, failure decrements it again.
        page++;
        presenter.query(page, getSearchText(), type);

    }

    private String getSearchText() {
        return et_search.getText().toString();
    }

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the release of Enter starts a new search. That key is consumed, and every other
            // key passes through.
            if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                KLog.d("onKey");
                refresh();
                return true;
            } else {
                return false;
            }
        }
    };

    private void refresh() {
        // Resetting to page 1 makes successfulList clear the old results before adding the new
        // ones.
        page = 1;
        presenter.query(1, getSearchText(), type);
    }

    ProductAdapter.ItemOnClickListener itemOnClickListener = new ProductAdapter.ItemOnClickListener() {
        @Override
        public void onClick(Product entity) {
            // 选中商品后带回上一页
            KLog.d("isRead:" + isRead);
            // Sends the chosen product back under "data" with RESULT_OK and closes the list.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", entity);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void update(Product entity) {

            Bundle bundle = new Bundle();
            bundle.putParcelable("data", entity);
            startActivity(ProductAddActivity.class, bundle);
        }

        @Override
        public void top(Product entity) {
            presenter.top(entity.getId());
        }

        @Override
        public void share(RelativeLayout ll_share, TextView tv_username, ImageView iv_logo, final Product entity) {
            //分享商品
            if (entity.getOnline() == 0) {

                new AlertDialog(getActivity())
                        .setTitle(getString(R.string.remind))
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

            //小程序页面
            String page = "pages/product/detail/detail?id=" + entity.getId() + "&workerId=" + SpCache.getUserInfo().getId();
            ImageSaveSelectDialog dialog = new ImageSaveSelectDialog(ProductSelectActivity.this);

            int[] location = new int[2];
            // The on-screen position of ll_ondrown is passed to onDrawnShare. The resulting bitmap
            // then goes through getRoundCornerImage with radius 0 and createBitmapThumbnail, in
            // that order.
            ll_ondrown.getLocationOnScreen(location);
            int imgx = location[0];//x坐标
            int imgy = location[1];//y坐标


            Bitmap outbmp = PictureUtils.onDrawnShare(ProductSelectActivity.this, imgx, imgy);
            outbmp = PictureUtils.getRoundCornerImage(outbmp, 0);
            outbmp = PictureUtils.createBitmapThumbnail(outbmp);

            // SendCouponActivity receives type 200, the product and the prepared bitmap.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 200);
            bundle.putParcelable("data", entity);

            bundle.putParcelable("bitmap", outbmp);

            startActivity(SendCouponActivity.class, bundle);
        }
    };

    @Override
    public void initComponent(PresenterComponent daggerPresenterComponent) {
        daggerPresenterComponent.inject(this);
    }

    @OnClick(R.id.btn_search)
    public void onClick(View view) {
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.btn_search://搜索
                refresh();
                break;
        }
    }


    /**
     * Any successful operation, such as pinning a product, reloads the list from page 1.
     */
    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        refresh();
    }

    /**
     * A page holds up to 10 items, and a shorter page means there is nothing more to load. For
     * example, if page 1 returns 7, the list is cleared, 7 are added and no-more-data is set. If
     * page 2 returns 10, load-more finishes normally and all 10 are appended. A null result adds
     * nothing.
     */
    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        List list = (List) obj;

        if (page == 1) {
            // Only page 1 clears the list, so later pages append to it.
            this.list.clear();
            if (list == null || list.size() == 0 || list.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (list == null || list.size() == 0 || list.size() < 10)
                refreshLayout.finishLoadMoreWithNoMoreData();
            else
                refreshLayout.finishLoadMore();
        }

        if (list != null) {
            this.list.addAll(list);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String error) {
        super.failure(error);
        // A failed first page keeps the old rows. A failed later page undoes loadMore's increment,
        // so the next load-more asks for the same page again.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. The null check skips unregistering when
        // wxShare was never created.
        if (wxShare != null)
            wxShare.unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.d("onResume:");
        // Reloads from page 1 each time the screen comes to the front, including the first time
        // and after returning from ProductAddActivity, so edits made there appear.
        refresh();

    }

}
