/*
 * Shows customers queried with the logged-in user's id as the worker id and filtered by the search
 * box text, and opens a single chat with a tapped customer. Queries go through the injected
 * presenter, and their results arrive in successfulList, which replaces the contents of the list
 * that the adapter renders. A search runs 500 ms after the last edit, or at once on the Enter key,
 * and both paths go through refresh. initView must run before initEvent, because initEvent
 * attaches the item listener to the adapter that initView creates.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CustomAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.ChatActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户搜索列表，点击进入单聊
 */
public class CustomSearchListActivity extends BaseActivity<CustomContract.Presenter> {

    @BindView(R.id.et_search)
    EditText et_search;//搜索

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private CustomAdapter adapter;

    /**
     * Set in initView from the cached user info and passed as the worker filter on every query
     * from this screen.
     */
    private Integer workerId = null;

    private int page = 1;
    /**
     * Shared with the adapter by reference, so successfulList changes it in place and then
     * notifies the adapter; reassigning it would disconnect the adapter.
     */
    private List<Custom> list = new ArrayList<>();

    /**
     * Debounce timer for typing: the same runnable is removed and posted again on each edit, so
     * only the last edit within 500 ms triggers refresh.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //执行搜索操作
            refresh();
        }
    };

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("客户列表");

        workerId = SpCache.getUserInfo().getId();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider);
        itemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new CustomAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        et_search.setOnKeyListener(onKeyListener);
        et_search.addTextChangedListener(textWatcher);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (runnable != null) {
                // Example: typing a, b, c 200 ms apart cancels the first two posts, and one search
                // for abc runs 500 ms after the last key.
                handler.removeCallbacks(runnable);
            }
            handler.postDelayed(runnable, 500);
        }
    };

    CustomAdapter.ItemOnClickListener itemOnClickListener = new CustomAdapter.ItemOnClickListener() {
        @Override
        public void onClick(Custom user) {
            //进入单聊
            if (!imIsLogin()) {
                showShortMsg("IM已断开，请重新连接后再操作！");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", user.getName());
            bundle.putString("targetId", user.getUsername());
            bundle.putString("targetAppKey", SpCache.getIMAppkey());
            startActivity(ChatActivity.class, bundle);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-up of Enter matches, so one press starts one search, and returning true
            // consumes it; every other key returns false and passes through to the EditText.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };

    /**
     * Advances page by one and repeats refresh's query for that page with the same filters.
     */
    private void loadMore() {
        page = page + 1;
        presenter.query(page, getSearchText(), CustomQueryType.CUSTOM_LIST, workerId, null, null, null, null);
    }

    private String getSearchText() {
        return et_search.getText().toString();
    }

    /**
     * Resets to page 1 before querying, so each new search starts from the first page.
     */
    private void refresh() {
        page = 1;
        presenter.query(page, getSearchText(), CustomQueryType.CUSTOM_LIST, workerId, null, null, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_search;
    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        // The presenter result arrives as Object and is cast unchecked. Each result replaces the
        // previous contents whatever the page, and a null result leaves the list empty instead of
        // failing.
        List<Custom> customList = (List<Custom>) o;
        list.clear();
        if (customList != null) {
            list.addAll(customList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending search so the runnable does not call refresh after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }


    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }
}
