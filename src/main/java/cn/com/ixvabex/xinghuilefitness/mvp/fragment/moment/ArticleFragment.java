/*
 * Shows a paged, pull-to-refresh list of articles, filtered by an article type from the arguments
 * when one is given. It handles the row actions: edit, delete after confirmation, open comments,
 * open a share page, and share a snapshot of the row to a WeChat mini-program path. Refresh asks
 * for page 1 and replaces list; load-more raises page and adds to list. successfulList and failure
 * read page to pick the refresh or load-more finish call. The WXShare helper is registered in
 * initView, given its listener in initEvent and unregistered in onDestroy, which also clears the
 * image caches.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ArticleListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Article;
import cn.com.ixvabex.xinghuilefitness.entity.ArticleType;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleDetailShareActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FaVideoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentFragmentContract;
import cn.com.ixvabex.xinghuilefitness.utils.GlideCacheUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.wxapi.OnResponseListener;
import cn.com.ixvabex.xinghuilefitness.wxapi.WXShare;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends BaseFragment<MomentFragmentContract.Presenter> {

    /**
     * The bundle is stored with setArguments, so the system keeps it when it recreates the
     * fragment; initView reads its "type" entry.
     */
    public static ArticleFragment getInstance(Bundle bundle) {
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    ArticleListAdapter adapter;
    /**
     * Filter read by refresh and loadMore. initView copies the id and name of the "type" argument
     * into it, and an empty id means no type filter.
     */
    ArticleType articleType = ArticleType.getInstance();
    List<Article> list = new ArrayList<>();

    /**
     * One-based index of the latest request. successfulList and failure compare it with 1 to tell
     * a refresh response from a load-more response.
     */
    private int page = 1;

    public static final int TO_SELECT_TAG = 100;

    WXShare wxShare;

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();

        // With no arguments, or no "type" parcelable, articleType keeps the id and name it already
        // had.
        if (bundle != null) {
            ArticleType type = bundle.getParcelable("type");
            if (type != null) {
                articleType.setId(type.getId());
                articleType.setName(type.getName());
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(itemDecoration);//添加分割线
        adapter = new ArticleListAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);

        // Registered here and unregistered in onDestroy. initEvent sets the response listener on
        // it, so initView must run before initEvent.
        wxShare = new WXShare(getActivity());
        wxShare.register();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_article;
    }

    @Override
    protected void initEvent() {
        wxShare.setListener(onResponseListener);
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        adapter.setItemOnClickListener(itemOnClickListener);
    }

    /**
     * Reports the result of a share started from share below. The failure toast shows the
     * localized prefix followed by errMsg.
     */
    OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onSuccess(WXShare.Response response) {
            // Logs the whole response as JSON before showing the success toast.
            KLog.d("response \n" + JSONObject.toJSONString(response));
            showShortMsg(getString(R.string.share_success));
        }

        @Override
        public void onCancel() {
            showShortMsg(getString(R.string.share_cancel));
        }

        @Override
        public void onFail(String errMsg) {
            showShortMsg(getString(R.string.share_failure) + errMsg);
        }
    };

    private ArticleListAdapter.ItemOnClickListener itemOnClickListener = new ArticleListAdapter.ItemOnClickListener() {

        @Override
        public void onClick(Article article) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", article);
            startActivity(ArticleAddActivity.class, bundle);
        }

        @Override
        public void del(Article item) {
            // The article is deleted only when the dialog's confirm button is pressed. After a
            // successful operation, operateSuccess reloads page 1.
            new AlertDialog(getActivity())
                    .setTitle("温馨提示")
                    .setContent("确定删除此文章？")
                    .setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.delArticle(item.getId());
                        }
                    })
                    .show();
        }

        @Override
        public void pinLun(Article article) {
            // Logs the article id, then opens the detail screen with the article under "data".
            KLog.d("pinLun:" + article.getId());
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", article);
            startActivity(ArticleDetailActivity.class, bundle);
        }

        @Override
        public void forward(Article article) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", article);
            startActivity(ArticleDetailShareActivity.class, bundle);
        }

        @Override
        public void share(final LinearLayout ll_ondrown, Article article) {
            // Asks for the camera permission and both storage permissions at once. With request,
            // onNext receives one Boolean that is true only when all three are granted.
            RxPermissions rxPermission = new RxPermissions(getActivity());
            rxPermission.request(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean o) {
                    // The row is first drawn to a bitmap and rounded with radius 0. That bitmap is
                    // then replaced by the result of onDrawnShare, which is given the row's
                    // on-screen top-left corner and then its height and width, in that order.
                    Bitmap bitmap = PhoneUtils.getViewBitmap(ll_ondrown);
                    bitmap = PictureUtils.getRoundCornerImage(bitmap, 0);
                    int[] locationxy = new int[2];
                    ll_ondrown.getLocationOnScreen(locationxy);
                    int x = locationxy[0];// 控件左上角x坐标
                    int y = locationxy[1];
                    bitmap = PictureUtils.onDrawnShare(getActivity(), x, y, ll_ondrown.getHeight(), ll_ondrown.getWidth());

                    // The mini-program page path carries the article id and the signed-in user's
                    // id as workerId. For example, article 42 and user 7 give
                    // pages/news/article/detail?id=42&workerId=7.
                    String mPath = "pages/news/article/detail?id=" + article.getId() + "&workerId=" + SpCache.getUserInfo().getId();

                    if (o) {
                        //判断是否有权限
                        if (bitmap == null) {
                            bitmap = BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.ic_launcher);
                        }
                        // The article title is used both as the title and as the description.
                        wxShare.shareProgram(mPath, bitmap, article.getTitle(), article.getTitle(), 0);

                    } else {
                        // When permission is denied, only an explanation dialog is shown and
                        // nothing is shared.
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
                        builder.setTitle("提示");
                        builder.setMessage("未能获得权限，请到设置-授权管理中设置权限。");
                        builder.setNegativeButton("知道了", null);
                        builder.show();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

    };

    private void loadMore() {

        // page is raised before the request is sent, so a failed load-more has to lower it again;
        // failure does that.
        page++;
        // An empty type id sends null, so no type filter applies. Otherwise the id string is
        // parsed, and a non-numeric id throws NumberFormatException here.
        presenter.getArticle(page, TextUtils.isEmpty(articleType.getId()) ? null : Integer.valueOf(articleType.getId()));
    }

    private void refresh() {
        // Resetting to 1 makes successfulList clear the list instead of adding to it; the type
        // filter works as in loadMore.
        page = 1;
        presenter.getArticle(page, TextUtils.isEmpty(articleType.getId()) ? null : Integer.valueOf(articleType.getId()));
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

    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_add:
                startActivity(FaVideoActivity.class);
                break;
        }
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // The first load goes through the same path as a pull-down refresh.
        refresh();
    }

    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        // Any successful operation, such as a delete, reloads the first page so the list shows the
        // change.
        refresh();
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        // Because of erasure, the runtime only checks that o is a List; the element type is not
        // checked here.
        List<Article> arrayList = (List<Article>) o;

        // On page 1 the old rows are cleared first, and a short page (null, empty or under 10
        // items) marks that no more data exists. For example, page 2 returning 3 rows ends
        // load-more, while 10 rows keeps it on.
        if (page == 1) {
            list.clear();
            if (arrayList == null || arrayList.size() == 0 || arrayList.size() < 10) {
                //上拉加载,没有更多数据
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (arrayList == null || arrayList.size() == 0 || arrayList.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // A null response leaves the list empty after a refresh or unchanged after a load-more,
        // but the adapter is still notified.
        if (arrayList != null) {
            list.addAll(arrayList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String message) {
        super.failure(message);
        // Example: if page 4 fails, page drops back to 3, so the next pull-up asks for page 4
        // again. A failed refresh leaves page at 1.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK together with request code 100 reloads the list; any other result is
            // ignored.
            if (requestCode == TO_SELECT_TAG) {
                refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // wxShare is created in initView, so this check covers a destroy that happens before
        // initView has run.
        if (wxShare != null) {
            wxShare.unregister();
        }
        // Clears the disk and memory image caches through GlideCacheUtil on every destroy of this
        // fragment.
        GlideCacheUtil.getInstance().clearImageDiskCache(getContext());
        GlideCacheUtil.getInstance().clearImageMemoryCache(getContext());
    }

    @Override
    protected void initComponent(PresenterComponent presenterComponent) {
        // Members injection fills the inherited presenter that refresh, loadMore and the delete
        // dialog call, so it has to happen before the first load.
        presenterComponent.inject(this);
    }

}
