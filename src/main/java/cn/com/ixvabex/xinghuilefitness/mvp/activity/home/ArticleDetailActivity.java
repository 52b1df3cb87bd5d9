/*
 * Shows the comments of one article in a list. initView takes an Article from the intent's "data"
 * extra and sets up a vertical RecyclerView with dividers and an ArticleCommentsAdapter over list.
 * initParams asks the presenter for the full article by its id, but only if initView stored an
 * entity. When the presenter returns the article through successfulList, it replaces entity and
 * changeUI refills list with the type-2 comments. A successful operation callback closes the
 * screen.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ArticleCommentsAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Article;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleVideoContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailActivity extends BaseActivity<ArticleVideoContract.Presenter> implements ArticleVideoContract.View {
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Starts as the article passed in by the caller, then is replaced by the copy the presenter
     * returns.
     */
    private Article entity;

    /**
     * The adapter is built over this list. changeUI empties and refills this same object rather
     * than assigning a new one, and then notifies the adapter.
     */
    private List<Article.CommentsBean> list = new ArrayList<>();
    ArticleCommentsAdapter adapter;


    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_article_detail_read;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.all_pinglun));
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // The "data" extra is read as a Parcelable Article, the same key
            // ArticleDetailShareActivity reads.
            entity = bundle.getParcelable("data");
            KLog.d("entity:"+entity.getId());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);//recyclerview的分隔线
        recyclerView.addItemDecoration(decoration);
        adapter = new ArticleCommentsAdapter(this,list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {

    }

    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        // When fastClick reports the click came too soon, the click is dropped before any
        // handling.
        if (!fastClick()) {//防止多次点击
            return;
        }
        switch (view.getId()) {
        }
    }

    @Override
    public void initParams() {
        if(entity!=null){
            // The article id is converted with Integer.valueOf before it is passed to the
            // presenter's getBean request.
            presenter.getBean(Integer.valueOf(entity.getId()));
        }
    }

    /**
     * Rebuilds the displayed comments from entity, keeping only comments whose type is 2. For
     * example, comments of types 1, 2, 2, 3 leave two entries in list. When entity is null the
     * list is not touched, but the adapter is still notified.
     */
    private void changeUI() {
        if(entity!=null) {
            list.clear();
            List<Article.CommentsBean> comments  = entity.getComments();
            if(comments!=null&&comments.size()>0) {
                for(Article.CommentsBean commentsBean:comments){
                    if(commentsBean.getType()==2){
                        list.add(commentsBean);
                    }
                }
            }
        }
        // The notify call runs whether or not any comments were kept, so an empty result still
        // redraws the list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void successSignature(String url) {

    }

    @Override
    public void uploadSuccess(String baseUrl) {
    }

    /**
     * After the base class handles the result, the activity finishes.
     */
    @Override
    public void operateSuccess(Object baseEntity) {
        super.operateSuccess(baseEntity);
        finish();
    }

    /**
     * The presenter delivers the fetched article here as an Object. It is cast to Article, becomes
     * the new entity, and changeUI redraws the comment list from it.
     */
    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        entity = (Article) data;
        changeUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
