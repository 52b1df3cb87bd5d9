/*
 * Lists the records of one KanJiaCount item, with pull-to-refresh and paging. initView reads the
 * mode "type" and the item "data" from the intent extras, fills the header views from that item,
 * and builds the adapter over the shared list. initParams then sends the first query. refresh and
 * loadMore both send the page, the type and the item's id through presenter.queryKanJia. The
 * presenter answers in successfulList or failure, and both read the page field to tell a fresh
 * load from an appended one.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.KanJiaCountCustomAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.KanJiaCount;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountContract;
import cn.com.ixvabex.xinghuilefitness.utils.GlideUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KanJiaCountOrdersActivity extends BaseActivity<CouponCountContract.Presenter> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_pin_price)
    TextView tv_pin_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_dec)
    TextView tv_dec;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    KanJiaCountCustomAdapter adapter;
    private KanJiaCount entity;
    /**
     * This mode comes from the extras. It picks the title, the header summary and the adapter's
     * mode, and it is sent as the query's type.
     */
    private int type;
    /**
     * This is the page being requested. A value of 1 means a fresh load, and successfulList and
     * failure use it to choose between refresh and load-more handling.
     */
    private int page = 1;
    /**
     * The adapter is given this same list, so rows are cleared and appended in place and the list
     * is never replaced.
     */
    List<KanJiaCount> list = new ArrayList<>();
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

    @Override
    public void initParams() {
        // getMap reads entity for this first query, so it relies on initView having already read
        // the extras.
        refresh();
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            entity = bundle.getParcelable("data");
            if (entity != null)
                initEntity(entity);
        }
        iv_more.setVisibility(View.GONE);
        setTitle(getTitleStr());
        // ORs the strike-through flag into the existing paint flags, so the other flags stay set.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable mDivider = ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider);
        divider.setDrawable(mDivider);
        recyclerView.addItemDecoration(divider);
        adapter = new KanJiaCountCustomAdapter(this, list);
        adapter.setType(type);
        recyclerView.setAdapter(adapter);
    }

    private void initEntity(KanJiaCount entity) {
        tv_name.setText(entity.getTitle());
        tv_remark.setText(entity.getRemark());
        // Builds the text as a prefix, then the fee type from SpCache, then the value, with no
        // space between the last two.
        tv_pin_price.setText(String.format("可砍至 %s%s", SpCache.getFeeType(), entity.getKan_min()));
        tv_old_price.setText(String.format("原价 %s%s", SpCache.getFeeType(), entity.getOrig_price()));
        KLog.d("12:" + entity.getCreate_time() + "  " + entity.getKan_start() + " " + entity.getKan_end());
        String pin_start = entity.getKan_start();
        String pin_end = entity.getKan_end();
        // A date string longer than 10 characters is cut to its first 10, so a 19-character
        // timestamp keeps only its first 10 characters. Null, empty and short values pass through
        // unchanged.
        if (!TextUtils.isEmpty(pin_start)) {
            if (pin_start.length() > 10) {
                pin_start = pin_start.substring(0, 10);
            }
        }
        if (!TextUtils.isEmpty(pin_end)) {
            if (pin_end.length() > 10) {
                pin_end = pin_end.substring(0, 10);
            }
        }
        KLog.d("pin_start:" + pin_start + "  pin_end:" + pin_end);
        // A null end is printed as an empty string, so the text never shows "null".
        tv_date.setText(String.format("活动：%s - %s", pin_start == null ? "" : pin_start, pin_end == null ? "" : pin_end));
        if (!TextUtils.isEmpty(entity.getImg()))
            GlideUtil.loadImage(this, image, entity.getImg());
        // Type 0 shows a fixed label. Any other type shows three counts from the item as HTML,
        // with each number wrapped in a font color tag.
        if (type == 0)
            tv_dec.setText("所有砍价");
        else
            tv_dec.setText(Html.fromHtml(String.format("共<font color= '#F3323B'>%s</font>人砍价成功，已购买<font color= '#F3323B'>%s</font>单，已过期<font color= '#F3323B'>%s</font>单 ", entity.getTotal(), entity.getTotal_checked(), entity.getTotal_expired())));
    }

    /**
     * Types 0 and 1 have their own title text. Type 2 and any other value give an empty title.
     */
    private String getTitleStr() {
        switch (type) {
            case 0:
                return "更多砍价";
            case 1:
                return "砍价成功";
            case 2:
                return "";
        }
        return "";
    }

    @Override
    public void initEvent() {
        // The listeners are attached here, after initView has built the adapter that this method
        // also uses.
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        adapter.setItemOnClickListener(new KanJiaCountCustomAdapter.ItemOnClickListener() {
            @Override
            public void onClick(KanJiaCount model) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", entity);
                bundle.putInt("type", type);
                bundle.putString("orderId", model.getId());
            }

            @Override
            public void onMore(KanJiaCount model) {

            }
        });
    }

    /**
     * The page goes up before the query is sent. If the load fails, failure steps it back, so a
     * retry asks for the same page.
     */
    private void loadMore() {
        page++;
        presenter.queryKanJia(getMap());
    }

    /**
     * Builds the query from the current page, the type and the header item's id. entity must
     * already be set when this runs.
     */
    private Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        map.put("partId", entity.getId());
        return map;
    }

    private void refresh() {
        // Setting the page back to 1 makes successfulList clear the old rows before it adds the
        // response.
        page = 1;
        presenter.queryKanJia(getMap());
    }

    @Override
    public void successfulList(Object object) {
        super.successfulList(object);
        List<KanJiaCount> data = (List<KanJiaCount>) object;
        // On the first page, the old rows are dropped. A result with no rows or fewer than 10
        // marks that there is no more data, so load-more stops. The refresh is finished either
        // way.
        if (page == 1) {
            list.clear();
            if (data == null || data.size() == 0 || data.size() < 10)
                refreshLayout.setNoMoreData(true);
            refreshLayout.finishRefresh();
        } else {
            // On a later page, fewer than 10 rows ends loading in the no-more-data state, and a
            // full page just finishes loading. For example, page 3 returning 4 rows appends them
            // and stops further load-more.
            if (data == null || data.size() == 0 || data.size() < 10)
                refreshLayout.finishLoadMoreWithNoMoreData();
            else
                refreshLayout.finishLoadMore();
        }
        // Rows are added after the paging state is set. Null or empty data adds nothing, but the
        // adapter is still notified.
        if (data != null && data.size() > 0)
            list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String str) {
        super.failure(str);
        // A failed first page finishes the refresh as failed. A failed later page finishes
        // load-more as failed and undoes the increment from loadMore.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fight_group_count_group;
    }
}
