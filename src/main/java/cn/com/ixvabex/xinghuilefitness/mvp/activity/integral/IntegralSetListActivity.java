/*
 * Shows the points settings list, reloads it from the presenter and saves edits in the background
 * while the screen is open. onResume calls refresh() unless edits are pending, and refresh() asks
 * the presenter for the list. successfulList fills the shared list, redraws the adapter and starts
 * a 3-second timer. The layout listener marks edits as pending whenever the soft keyboard opens,
 * and the timer saves once the keyboard is closed, polling again otherwise. Pressing back sets
 * isBlack, so the next save result closes the screen instead of restarting the timer.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.integral;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.IntegralOrderListAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.IntegralSetListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.entity.IntegralOrder;
import cn.com.ixvabex.xinghuilefitness.entity.IntegralSet;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PlaCardAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.IntegralContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:积分设置
 */
public class IntegralSetListActivity extends BaseActivity<IntegralContract.Presenter> implements IntegralContract.View {
    /**
     * Pressing and releasing Enter in this box reloads the list through onKeyListener.
     */
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.ll_home)
    LinearLayout ll_home;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.image_right)
    ImageView image_right;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Set to 1 by each refresh(); successfulList and failure read it to choose between the refresh
     * branch and the load-more branch.
     */
    private int page = 1;

    private IntegralSetListAdapter adapter;

    /**
     * The same instance goes to the adapter and to saveIntegralSet, so it is cleared and refilled
     * in place and never replaced.
     */
    private List<IntegralSet> list = new ArrayList<>();

    /**
     * Pending-edit flag: set whenever the keyboard opens and cleared only by a successful save;
     * while true, onResume skips reloading and back triggers a save.
     */
    private boolean isChange;

    /**
     * Set by onBackPressed so that the next save result, success or failure, finishes the screen.
     */
    private boolean isBlack;

    /**
     * Kept current by the layout listener; the timer holds off saving while it is true.
     */
    private boolean isInput;

    /**
     * 3 * 1000 = 3000 ms between timer checks.
     */
    private long delayMillis = 3 * 1000;

    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {

        setTitle(getString(R.string.integral_set));

        // This screen hides the search bar of the shared layout.
        ll_search.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter keeps a reference to list, so later changes only need notifyDataSetChanged.
        adapter = new IntegralSetListAdapter(this, list);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        // Keyboard visibility is inferred from layout passes of ll_home, which feed isInput and
        // isChange.
        ll_home.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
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
        // The settings come as one unpaged list, so page 1 already holds every row.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    private String getSearchText() {
        return et_search.getText().toString();
    }

    private void refresh() {
        page = 1;
        presenter.queryIntegralSetList();
    }

    @OnClick({R.id.btn_search, R.id.image_right})
    public void onClick(View view) {
        // Drops the tap when fastClick() returns false, which filters repeated quick taps.
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.image_right:
                startActivity(PlaCardAddActivity.class);
                break;
            case R.id.btn_search:
                refresh();
                break;
        }
    }

    @Override
    public void successSignature(String url) {

    }

    @Override
    public void uploadSuccess(String path) {

    }

    @Override
    public void operateSuccess(Object t) {
        super.operateSuccess(t);
        // After the save started by onBackPressed, the pending check is cancelled before the
        // screen closes.
        if (isBlack) {
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            finish();
        } else {
            // Edits are now stored, so the flag is cleared and polling restarts for later edits.
            isChange = false;
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            handler.postDelayed(runnable, delayMillis);
        }
    }

    @Override
    public void operateFailure(String msg) {
        super.operateFailure(msg);
        // When the user is leaving, the screen closes even though the save failed. Otherwise
        // nothing is re-posted, so the timer starts again only on the next successfulList.
        if (isBlack) {
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            finish();
        }
    }

    @Override
    public void successfulList(Object list) {
        super.successfulList(list);
        // Unchecked cast: the presenter must deliver a List<IntegralSet> or null.
        List<IntegralSet> integralSetList = (List<IntegralSet>) list;
        if (page == 1) {
            this.list.clear();
            // For example, 7 rows marks the list as having no more data, while 10 or more leaves
            // load-more enabled, where loadMore() then ends it anyway.
            if (integralSetList == null || integralSetList.size() == 0 || (integralSetList.size() < 10)) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (integralSetList == null || integralSetList.size() == 0 || (integralSetList.size() < 10)) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // On page 1 a null result still leaves the list cleared, so an empty list is shown.
        if (integralSetList != null) {
            this.list.addAll(integralSetList);
        }
        adapter.notifyDataSetChanged();
        // Removing the callback before posting keeps at most one pending timer, even after
        // repeated reloads.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delayMillis);
        }
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        // Stops whichever indicator is running and marks it as failed.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Reloads each time the screen becomes visible, including the return from PlaCardAddActivity,
     * unless unsaved edits are pending.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isChange) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a posted check could run and call the presenter after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    // Saves pending changes once the keyboard is hidden, otherwise checks again later
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A save ends the polling cycle, and operateSuccess or operateFailure decides what
            // happens next.
            if (isChange && !isInput) {
                presenter.saveIntegralSet(list);
            } else {
                handler.postDelayed(runnable, delayMillis);
            }
        }
    };

    // Treats a large gap between root and layout height as an open soft keyboard
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int heightDiff = ll_home.getRootView().getHeight() - ll_home.getHeight();
            // Example: a root of 1920 px and an ll_home of 1100 px give a gap of 820, so the
            // keyboard counts as open and edits are marked as pending even if nothing was typed.
            if (heightDiff > 100) {
                isInput = true;
                isChange = true;
            } else {
                isInput = false;
            }
        }
    };

    IntegralOrderListAdapter.ItemOnClickListener itemOnClickListener = new IntegralOrderListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(IntegralOrder integralOrder) {

        }

        @Override
        public void confirm(IntegralOrder integralOrder) {
            // presenter.check runs only when the dialog's confirm button is pressed, with the
            // order's id.
            new AlertDialog(getActivity()).setTitle(getString(R.string.tips)).setContent(getString(R.string.do_you_confirm))
                    .setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.check(integralOrder.getId());
                        }
                    })
                    .show();
        }
    };

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public void onBackPressed() {
        // Set before saving, because the save result handlers read it to decide whether to finish.
        isBlack = true;
        // With pending edits the screen stays open until a save result arrives; otherwise the
        // timer is cancelled and the screen leaves at once.
        if (isChange) {
            presenter.saveIntegralSet(list);
        } else {
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            super.onBackPressed();
        }

    }

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Reacts only to the release of Enter, so one press reloads once. The press event
            // falls through with false, and the release is consumed.
            if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };
}
