/*
 * Shows a paged, pull-to-refresh list of worker cards and routes each card's edit, pin and share
 * actions. Paging state lives in page and list: refresh() resets to page 1, loadMore() advances
 * it, and both ask the presenter for that page with the search field's text. successfulList() or
 * failure() later settles the list and stops the refresh layout's spinners. The first page is
 * requested from onResume, so the list reloads whenever the screen comes back to the front. A
 * WXShare instance is registered in initView, reports share results through onResponseListener and
 * is unregistered in onDestroy, while camera, gallery and crop results are routed by request code
 * in onActivityResult.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.WorkerCardListAdapter2;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.QRCodeShareDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.Role;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerCardContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.wxapi.OnResponseListener;
import cn.com.ixvabex.xinghuilefitness.wxapi.WXShare;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 名片列表
 */
public class WorkerCardListActivity extends BaseActivity<WorkerCardContract.Presenter> {
    /**
     * Request codes 1, 2 and 3 are distinct so onActivityResult can tell camera, gallery and crop
     * results apart.
     */
    public static final int CAMERA_REQUEST_CODE = 0x01;
    public static final int IMAGE_REQUEST_CODE = 0x02;
    public static final int CROP_REQUEST_CODE = 0x03;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.image_right)
    ImageView image_right;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.refreshLayout)
            SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    private  WorkerCardListAdapter2 adapter;

    /**
     * Labels of the picker dialog; onSelect compares the chosen action with index 0 for the camera
     * and index 1 for the gallery, so the order here decides which choice does what.
     */
    private  String[] strings  = {"打开相机", "打开相册"};
    /**
     * Path of the file the camera writes to; it is set before the camera is launched and read back
     * when its result arrives.
     */
    private String mPublicPhotoPath;

    /**
     * 1-based page number of the last query; list holds every card loaded so far, is passed to the
     * adapter and is cleared and appended in place rather than replaced.
     */
    private int page = 1;
    private List<WorkerCard> list = new ArrayList<>();
    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle(getString(R.string.worker_card_set));
        ll_search.setVisibility(View.GONE);
        // The add button in the title bar is shown only when SpCache.checkRole reports
        // CARD_SETTING for the cached user.
        if (SpCache.checkRole(Role.CARD_SETTING)) {
            image_right.setVisibility(View.VISIBLE);
        } else {
            image_right.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(decoration);

        adapter = new WorkerCardListAdapter2(this, list);
        recyclerView.setAdapter(adapter);
        wxShare = new WXShare(this);
        wxShare.register();
    }

    @Override
    public void initEvent() {
        // These setters use adapter and wxShare, which are created in initView, so initView must
        // have run first.
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
        wxShare.setListener(onResponseListener);

    }

    private void openDialog() {
        final  SelectDialog dialog = new  SelectDialog(this, strings);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(final String action, int position) {
                RxPermissions rxPermissions = new RxPermissions(WorkerCardListActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    File file  = null;
                                    if (strings[0].equals(action)) {
                                        try {
                                            file = PictureUtils.createPublicImageFile();
                                            mPublicPhotoPath = file.getAbsolutePath();
                                            desPath = file .getAbsolutePath();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        PhoneUtils.startTake(WorkerCardListActivity.this, file, CAMERA_REQUEST_CODE);
                                    } else if (strings[1].equals(action)) {
                                        PhoneUtils.openPhones(WorkerCardListActivity.this, IMAGE_REQUEST_CODE);
                                    }
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(WorkerCardListActivity.this);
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

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Crop inputs that survive between onActivityResult calls: photoPath is the picked image's
     * file path and desPath the destination path handed to CropImageActivity.
     */
    String photoPath;
    String desPath;

    Uri imageUri;

    QRCodeShareDialog imageDialog;

    WXShare wxShare;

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

    /**
     * The page is advanced before the query; if that page fails, failure() steps it back.
     */
    private void loadMore() {
        this.page++;
        presenter.query(page, getSearchText(), null);
    }


    /**
     * Returns the field's current text; it is sent with every query even though ll_search is
     * hidden in initView.
     */
    private String getSearchText() {
        return et_search.getText().toString();
    }

    /**
     * Going back to page 1 makes successfulList clear list before adding, so a new search replaces
     * the old results instead of appending to them.
     */
    private void refresh() {
        page = 1;
        presenter.query(page, getSearchText(), null);
    }

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-up of Enter starts a query, so one press searches once; returning true
            // consumes that event, and any other key falls through to normal handling.
            if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                    event.getAction() == KeyEvent.ACTION_UP)
            {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };


    WorkerCardListAdapter2.ItemOnClickListener itemOnClickListener = new WorkerCardListAdapter2.ItemOnClickListener() {
        /**
         * 编辑
         *
         * @param workerCard
         */
        @Override
        public void onClick(WorkerCard workerCard) {
            // Opens the same screen as the add button, but with the tapped card in the bundle
            // under the key data.
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", workerCard);
            startActivity(WorkerCardAdd2Activity.class, bundle);
        }

        /**
         * 顶置
         *
         * @param workerCard
         */
        @Override
        public void top(final WorkerCard workerCard) {
            // The card id is a string and must parse as a decimal int, otherwise Integer.valueOf
            // throws NumberFormatException.
            presenter.top(Integer.valueOf(workerCard.getId()));
        }

        /**
         * 分享
         *
         * @param workerCard
         */
        @Override
        public void onShare(WorkerCard workerCard) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", workerCard);
            Class<?> clazz = SendWorkCardActivity.class;
            // A card whose id equals the cached user's id opens SendCardActivity; any other card
            // opens SendWorkCardActivity, both with the card under the key data.
            if (workerCard.getId().equals(SpCache.getUserInfo().getId())) {
                clazz = SendCardActivity.class;
            }
            startActivity(clazz, bundle);
        }
    };

    @OnClick( {R.id.btn_search, R.id.image_right})
    public void onClick(View v) {
        // A click is ignored when fastClick() returns false.
        if (!fastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_search:
                refresh();
                break;
            case R.id.image_right:
                // Opens the card screen without a card bundle, unlike the edit action.
                startActivity(WorkerCardAdd2Activity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode + " === " + resultCode);

        // One bundle is filled by whichever branch runs and is used only for the crop request.
        Bundle bundle = new Bundle();
        // Only RESULT_OK results are acted on; a cancelled camera or gallery pick changes nothing,
        // while a cancelled crop clears desPath in the else branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                    // mPublicPhotoPath is a plain file path, so for an ordinary path the parsed
                    // Uri has no scheme and getPath() gives the same path back.
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();
                    // 通知相册刷新
                    PictureUtils.galleryAddPic(mPublicPhotoPath, this);

                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", desPath);

                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;

                case IMAGE_REQUEST_CODE:
                    // A gallery result without an Intent is dropped before any state changes.
                    if(data == null) {
                        return;
                    }
                    imageUri = data.getData();
                    // Build.VERSION.SDK is the API level as a string. API 19 and above resolve the
                    // Uri through getPath_above19 and older versions through getFilePath_below19;
                    // for example, on API 21 the first branch runs.
                    if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 19) {
                        photoPath = PictureUtils.getPath_above19(this, imageUri);
                    } else {
                        photoPath = PictureUtils.getFilePath_below19(this, imageUri);
                    }

                    try {
                        // A fresh public image file becomes the crop destination; if creating it
                        // throws, desPath keeps its previous value.
                        File file = PictureUtils.createPublicImageFile();
                        desPath = file .getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", photoPath);
                    bundle.putString("desPath", desPath);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;

                case CROP_REQUEST_CODE :
                    KLog.d("显示裁剪图片：" + desPath);
                    // A null or empty desPath skips showing the image.
                    if (!TextUtils.isEmpty(desPath)) {
                        imageDialog.setImageUri(desPath);
                    }
                    break;
            }
        } else {
            // A cancelled crop forgets the destination, so a stale path cannot be shown by a later
            // crop result.
            if (requestCode == CROP_REQUEST_CODE) {
                desPath = null;
            }
        }
    }

    OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onSuccess(WXShare.Response response) {
            showShortMsg(getString(R.string.share_success));
        }

        @Override
        public void onCancel() {
            showShortMsg(getString(R.string.share_cancel));
        }

        @Override
        public void onFail(String str) {
            showShortMsg(getString(R.string.share_failure) + str);
        }
    };

    /**
     * 置顶，刷新数据
     * @param data
     */
    @Override
    public void operateSuccess(Object data) {
        // After the base handling, page 1 is reloaded so the list reflects the operation, such as
        // a card's new pinned position.
        super.operateSuccess(data);
        refresh();
    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        List<WorkerCard> dataList = (List<WorkerCard>) data;
        // Fewer than 10 items is taken as the last page. For example, page 1 with 7 cards clears
        // list, turns off load-more and shows the 7. Page 3 with 10 cards ends the load-more
        // normally and appends them. Page 2 with a null or empty list ends load-more with no more
        // data and appends nothing.
        if (page == 1) {
            list.clear();
            if (dataList == null || dataList.size() == 0 || dataList.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (dataList != null && dataList.size() != 0 && dataList.size() >= 10) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        if (dataList != null) {
            list.addAll(dataList);
        }
        // The adapter is notified after every result, including an empty one, so an empty page 1
        // clears the shown cards.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String data) {
        super.failure(data);
        // page tells which spinner to stop; passing false marks that refresh or load-more as
        // failed.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            // The failed page was not loaded, so the next load-more asks for it again.
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, which also makes the first request and shows
        // changes made on screens opened from here.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // wxShare is set only in initView, so the null check covers a destroy that happens before
        // that ran.
        if (wxShare != null) {
            wxShare.unregister();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    @Override
    public void initComponent(PresenterComponent mPresenterComponent) {
        // Injects the presenter that query and top are called on; this has to happen before any
        // refresh.
        mPresenterComponent.inject(this);
    }
}
