/*
 * Shows the comments for one PlaCard handed in through the launching Intent. initView reads the
 * card from the "data" extra and sets up a vertical RecyclerView with dividers, backed by the list
 * field. initParams asks the presenter for that card's comments by its id. successfulList then
 * replaces the contents of the list with the presenter's result and refreshes the adapter. The
 * card field links these steps, so no request is sent unless initView has stored a card before
 * initParams runs.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.CommentsAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Comment;
import cn.com.ixvabex.xinghuilefitness.entity.PlaCard;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleVideoContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PlaCardContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseActivity<PlaCardContract.Presenter> implements ArticleVideoContract.View {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    CommentsAdapter adapter;
    /**
     * Handed to CommentsAdapter once in initView; later results are copied into this same object
     * instead of a new list being assigned, so the reference the adapter got stays the one being
     * filled.
     */
    private List<Comment> list = new ArrayList<>();
    /**
     * Stays null when the Intent has no extras or no parcelable under "data", and then the screen
     * keeps an empty list.
     */
    private PlaCard entity;

    @Override
    public void initView() {
        setTitle(getString(R.string.placard_liuyan));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("data");
            if (entity != null) {
                KLog.d("entity:" + entity.getId());
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        adapter = new CommentsAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_article_detail_read;
    }

    @Override
    public void initEvent() {
    }


    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_right:
                break;
        }
    }

    @Override
    public void initParams() {
        // Without a card there is no id to query, so nothing is requested and the list stays
        // empty.
        if (entity != null) {
            presenter.liuyan(entity.getId());
        }
    }

    @Override
    public void successSignature(String result) {

    }

    @Override
    public void uploadSuccess(String videoUrl) {

    }

    @Override
    public void operateSuccess(Object object) {
        super.operateSuccess(object);
    }

    @Override
    public void successfulList(Object object) {
        super.successfulList(object);
        // Unchecked cast: a result that is not a List fails here with ClassCastException. The
        // local name hides the field, hence this.list below.
        List<Comment> list = (List<Comment>) object;
        // Cleared first so a repeat load replaces rather than appends: 3 comments on screen
        // followed by a result of 5 leaves 5, and a null result leaves 0.
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
