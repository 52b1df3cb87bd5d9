/*
 * Shows a searchable, paged list of member cards and forwards taps on a card to other screens or
 * to presenter.top. refresh resets page to 1 and loadMore advances it; both pass the page, the
 * search text and the optional type to presenter.query. Results arrive in successfulList, which
 * replaces or extends the list shared with the adapter and tells the refresh layout whether more
 * pages remain. failure closes the spinner and undoes a failed page step.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.com.ixvabex.xinghuilefitness.adapter.MemberAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.PopWindowItemListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.ItemString;
import cn.com.ixvabex.xinghuilefitness.entity.MemberCard;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.MenuType;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MemberContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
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

public class MemberListActivity extends
        BaseActivity<MemberContract.Presenter> {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    @BindView(R.id.ll_ondrown)
    LinearLayout ll_ondrown;
    /**
     * Built in initView over the same list object that successfulList fills, so only
     * notifyDataSetChanged is needed after a load.
     */
    private MemberAdapter adapter;

    /**
     * Optional filter read from the intent. null means no filter, and a value of 1 or 2 also
     * chooses which strings fill arrayList.
     */
    private Integer type = null;
    /**
     * The page last requested from the presenter; successfulList and failure read it to tell a
     * first load from a load-more.
     */
    private int page = 1;
    /**
     * The list shared with the adapter; it is changed in place and never reassigned.
     */
    private List<MemberCard> list = new ArrayList<>();
    boolean isRead = false;


    @Override
    public void initParams() {

    }


    @Override
    public void initView() {
        setTitle(getString(R.string.member_card));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(getString(R.string.radar));
        tv_right.setText(getString(R.string.add_new));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isRead = bundle.getBoolean("isRead");
            // getInt yields 0 when the key is absent, so a missing type and any value of 0 or
            // below both end up as null; for example, 2 stays 2, while 0 or -1 becomes null.
            type = bundle.getInt("type");
            if (type.intValue() <= 0)
                type = null;


            if (isRead) {
                setTitle(getString(R.string.product_list));

            }

        }

        // The null check must come first, because comparing 1 with a null Integer would unbox it
        // and throw.
        if (type != null && 1 == type) {
            arrayList.clear();
            arrayList.add(new ItemString(getString(R.string.pintuan_count)));
            arrayList.add(new ItemString(getString(R.string.all_radar)));
        } else if (type != null && 2 == type) {
            arrayList.clear();
            arrayList.add(new ItemString(getString(R.string.kanjia_count)));
            arrayList.add(new ItemString(getString(R.string.all_radar)));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider_3dp);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new MemberAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // Registered here and unregistered in onDestroy, so the two calls pair up over the
        // activity's life.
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


    MemberAdapter.ItemOnClickListener itemOnClickListener = new MemberAdapter.ItemOnClickListener() {
        @Override
        public void onClick(MemberCard Entity) {
            KLog.d("isRead:" + isRead);
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", Entity);
            bundle.putBoolean("isRead", true);
            startActivity(MemberCardAddActivity.class, bundle);
        }

        @Override
        public void top(MemberCard Entity) {
            // Only the id is sent; the list is reloaded through refresh when operateSuccess is
            // reported.
            presenter.top(Entity.getId());
        }

        @Override
        public void update(MemberCard Entity) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", Entity);
            startActivity(MemberCardAddActivity.class, bundle);
        }

        @Override
        public void share(RelativeLayout view, TextView textView, ImageView image, MemberCard card) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 300);
            bundle.putParcelable("data", card);
            startActivity(SendCouponActivity.class, bundle);
        }
    };

    View.OnKeyListener onKeyListener = (v, keyCode, event) -> {
        // Only the key-up of Enter starts a search, so one press, which delivers both a down and
        // an up event, runs refresh once; returning true consumes the event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            KLog.d("onKey");
            refresh();
            return true;
        }
        return false;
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

    private void loadMore() {
        // page is raised before the request, and failure lowers it again so the next load-more
        // retries the same page.
        page++;
        presenter.query(page, getSearchText(), type);
    }

    private String getSearchText() {
        return et_search.getText().toString();
    }


    private void refresh() {
        page = 1;
        // Starting again at page 1 makes successfulList clear the old rows before adding the new
        // ones.
        presenter.query(page, getSearchText(), type);
    }


    @OnClick({R.id.btn_search, R.id.tv_right, R.id.tv_right2})
    public void onClick(View v) {
        //快速点击屏蔽
        if (!fastClick())
            return;
        // btn_search reloads from page 1 with the current search text, and tv_right opens the add
        // screen with no bundle.
        switch (v.getId()) {

            case R.id.btn_search:
                refresh();
                break;
            case R.id.tv_right:
                startActivity(MemberCardAddActivity.class);
                break;
        }
    }

    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        // Any successful operation reported here reloads the list from page 1, so the list
        // reflects the change.
        refresh();
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        // The result is cast to a list of MemberCard without a check; a null list is handled
        // below.
        List<MemberCard> list = (List<MemberCard>) o;
        if (page == 1) {
            this.list.clear();
            // Fewer than 10 rows marks the last page. For example, 7 rows on page 1 sets no more
            // data, while 10 rows leave load-more enabled.
            if (list == null || list.size() == 0 || list.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            // Later pages use the same 10-row rule to choose between ending load-more for good and
            // just finishing it; for example, 4 rows on page 3 ends it.
            if (list == null || list.size() == 0 || list.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (list != null)
            this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String fail) {
        super.failure(fail);
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            // Undoes loadMore's increment. For example, if page 3 fails, page returns to 2, so the
            // next load-more asks for page 3 again.
            page--;
        }

    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        // Lets the component set presenter, which refresh, loadMore and top all use.
        presenterComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_member_list;
    }


    /**********************   AboutShare  ***********************/
    WXShare wxShare;

    private PopWindowItemListAdapter popWindowItemListAdapter;
    /**
     * Starts from the cached menu list for MenuType.PRODUCT_RADAR; initView replaces its contents
     * when type is 1 or 2.
     */
    private List<ItemString> arrayList = SpCache.getMenuList(MenuType.PRODUCT_RADAR);

    private int xoffSet;
    private int yoffSet;
    private MyPopupWindows mPopWindowRadar;
    private RecyclerView recycler_radar;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because wxShare is assigned only in initView.
        if (wxShare != null)
            wxShare.unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.d("onResume:");
        // Reloads page 1 every time the activity resumes, including on return from
        // MemberCardAddActivity or SendCouponActivity.
        refresh();
    }
}
