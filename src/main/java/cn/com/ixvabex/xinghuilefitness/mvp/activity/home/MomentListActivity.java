/*
 * Shows a paged, pull-to-refresh list of moments and drives both posting new moments and sharing
 * existing ones to a WeChat mini-program page. Queries go through the injected presenter with the
 * shared page, search text and workerId. Results come back into successfulList or failure, which
 * fill list, update the refresh layout and roll page back after a failed load-more. Posting starts
 * from the popup's first entry: a picker dialog asks for permissions, then opens the camera screen
 * or the gallery, and onActivityResult packs the chosen media into a Bundle for FaDongTaiActivity.
 * Deletions store their target in moment and commentsBean before calling the presenter, and
 * operateSuccess later removes that same object.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.MomentListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Moment;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.utils.QRCodeUtil;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.voideEdit.EsayVideoEditActivity;
import cn.com.ixvabex.xinghuilefitness.voideEdit.UIUtil;
import cn.com.ixvabex.xinghuilefitness.widget.CameraActivity;
import cn.com.ixvabex.xinghuilefitness.widget.MyPopupWindows;
import cn.com.ixvabex.xinghuilefitness.wxapi.OnResponseListener;
import cn.com.ixvabex.xinghuilefitness.wxapi.WXShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observer;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound with ButterKnife from the layout returned by getLayoutId, and the presenter of
 * the type given in the generic parameter is injected through initComponent.
 */
public class MomentListActivity extends BaseActivity<MomentContract.Presenter> {


    /**
     * Search box whose text is sent with every query; releasing ENTER in it triggers a refresh,
     * although initView hides its container ll_search.
     */
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Its refresh and load-more callbacks both end in presenter.query, and successfulList and
     * failure close the spinner and set the no-more-data state.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Header button that opens mPopWindow below itself.
     */
    @BindView(R.id.image_right)
    ImageView image_right;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Built over list; the code changes list in place and then calls notifyDataSetChanged to
     * redraw.
     */
    private MomentListAdapter adapter;
    /**
     * Popup holding tv_fa, tv_look_all and tv_look_my; onClickListener dismisses it before acting
     * on the tapped entry.
     */
    private MyPopupWindows mPopWindow;
    //发布 全部 我的
    private TextView tv_fa, tv_look_all, tv_look_my;

    /**
     * Labels for SelectDialog; onSelect matches the chosen action text against these by index, so
     * reordering or renaming an entry changes which branch runs.
     */
    private String[] strings = {"拍摄", "选择图片", "选择视频"};
    /**
     * Request codes: TO_ADD_MOMENT for FaDongTaiActivity, whose RESULT_OK triggers a refresh, and
     * TO_CAMERA for CameraActivity.
     */
    public static final int TO_ADD_MOMENT = 100;
    public static final int TO_CAMERA = 1000;

    /**
     * Codes received by operateSuccess to tell which deletion finished.
     */
    public static final int DEL_MOMENT = 11;
    public static final int DEL_MOMENT_COMMENT = 12;
    /**
     * TYPE_OF_PIC and TYPE_OF_VIDEO are stored in type and sent to FaDongTaiActivity, while
     * TYPE_OF_EDIT_VIDEO is used as the request code for the video editor.
     */
    public static final int TYPE_OF_PIC = 1;
    public static final int TYPE_OF_VIDEO = 2;
    public static final int TYPE_OF_EDIT_VIDEO = 3;
    /**
     * Page of the last requested query, starting at 1. refresh resets it, loadMore increments it,
     * failure undoes the increment, and successfulList uses page == 1 to choose between replacing
     * and appending.
     */
    private int page = 1;
    private List<Moment> list = new ArrayList<>();
    /**
     * Media collected for the next post. It is cleared before each camera or gallery pick and
     * passed to FaDongTaiActivity as the "list" extra.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Kind of media being picked, set by openPic or by the camera result and read in
     * onActivityResult after the picker returns.
     */
    int type;

    /**
     * Author filter sent with each query: the current user's id after tv_look_my, null after
     * tv_look_all.
     */
    private Integer workerId;
    /**
     * Registered in initView and unregistered in onDestroy; its listener reports the share
     * outcome.
     */
    WXShare wxShare;
    /**
     * Moment and comment chosen for deletion, kept here because operateSuccess only receives a
     * type code and must know what to remove.
     */
    Moment moment;
    Moment.CommentsBean commentsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activtity_search_refresh_recycler;
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public void initView() {
        setTitle("发动态");
        // Starts with the current user's id, so the first query is filtered by it until the popup
        // changes the filter.
        workerId = SpCache.getUserInfo().getId();
        ll_search.setVisibility(View.GONE);
        image_right.setVisibility(View.VISIBLE);
        // successfulList casts the layout manager back to LinearLayoutManager, so it must stay
        // one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(divider);//添加分割线
        adapter = new MomentListAdapter(this, list);
        recyclerView.setAdapter(adapter);

        //PopupWindow设计
        View top_windows_xp = View.inflate(this, R.layout.popwindow_dongtai, null);
        tv_fa = top_windows_xp.findViewById(R.id.tv_fa);
        tv_look_all = top_windows_xp.findViewById(R.id.tv_look_all);
        tv_look_my = top_windows_xp.findViewById(R.id.tv_look_my);


        mPopWindow = new MyPopupWindows(top_windows_xp, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Registration here pairs with unregister in onDestroy.
        wxShare = new WXShare(this);
        wxShare.register();
        // Loads the user's avatar asynchronously into thumb[0], the fallback thumbnail that
        // onShare sends when a moment has no image or cover.
        Glide.with(getActivity()).asBitmap().load(SpCache.getUserInfo().getHeadimgurl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                thumb[0] = resource;
            }
        });

    }

    /**
     * Appends ten blank Moment objects to list without notifying the adapter.
     */
    private void initList() {
        for (int i = 0; i < 10; i++) {
            list.add(new Moment());
        }

    }

    @Override
    public void initParams() {
        // Loads page 1 as soon as parameters are initialised.
        refresh();
    }


    /**
     * Shows the three-entry picker; every choice first requests camera and storage permissions,
     * and the RxPermissions boolean is true only when all three are granted.
     */
    private void openDialog() {
        SelectDialog dialog = new SelectDialog(this, strings);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(String action, int position) {
                new RxPermissions(getActivity()).request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean isPass) {
                                if (isPass) {
                                    // Entry 0 opens CameraActivity with TO_CAMERA, entry 1 the
                                    // image gallery, entry 2 the video gallery.
                                    if (strings[0].equals(action)) {

                                        startActivityForResult(CameraActivity.class, null, TO_CAMERA);
                                    } else if (strings[1].equals(action)) {
                                        // Cleared so the picker starts with nothing preselected,
                                        // because selectList is handed to selectionMedia.
                                        selectList.clear();
                                        openPic(TYPE_OF_PIC);

                                    } else if (strings[2].equals(action)) {
                                        selectList.clear();
                                        openPic(TYPE_OF_VIDEO);

                                    }
                                } else {
                                    // When permission is refused, only a notice pointing to the
                                    // settings screen is shown and nothing is opened.
                                    android.support.v7.app.AlertDialog.Builder ad = new android.support.v7.app.AlertDialog.Builder(
                                            getActivity());
                                    ad.setTitle("提示");
                                    ad.setMessage("未能获得权限，请到设置-授权管理中设置权限。");
                                    ad.setNegativeButton("知道了", null);
                                    ad.show();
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
     * Stores type so onActivityResult can tell image results from video results when
     * PictureSelector returns with CHOOSE_REQUEST.
     */
    private void openPic(int type) {
        this.type = type;
        boolean isImage = type == TYPE_OF_PIC ? true : false;
        // Images allow multiple selection of up to 9 with an in-gallery camera button; videos
        // allow a single selection of exactly one and no camera. Both compress and preselect
        // selectList.
        PictureSelector.create(getActivity()).openGallery(isImage ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                .maxSelectNum(isImage ? 9 : 1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(isImage ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(isImage)
                .isZoomAnim(true)
                .enableCrop(false)//是否裁剪
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(true)
                .selectionMedia(selectList)
                .minimumCompressSize(300)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void initEvent() {
        // tv_fa, tv_look_all and tv_look_my share one listener that switches on the view id.
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        et_search.setOnKeyListener(onKeyListener);
        adapter.setItemOnClickListener(itemOnClickListener);
        wxShare.setListener(onResponseListener);
        tv_fa.setOnClickListener(onClickListener);
        tv_look_all.setOnClickListener(onClickListener);
        tv_look_my.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissed first so the popup closes whichever entry was tapped.
            mPopWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_fa:
                    openDialog();

                    break;
                case R.id.tv_look_all:
                    // Clears the author filter and reloads from page 1.
                    workerId = null;
                    refresh();
                    break;
                case R.id.tv_look_my:
                    // Restores the current user's id as the filter and reloads from page 1.
                    workerId = SpCache.getUserInfo().getId();
                    refresh();
                    break;
            }
        }
    };
    /**
     * Reports the WeChat share outcome as a short toast, with the error text appended on failure.
     */
    OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onSuccess(WXShare.Response resp) {
            showShortMsg(getString(R.string.share_success));
        }

        @Override
        public void onCancel() {
            showShortMsg(getString(R.string.share_cancel));
        }

        @Override
        public void onFail(String err) {
            showShortMsg(getString(R.string.share_failure) + err);
        }
    };
    /**
     * Shared thumbnail slots: index 0 holds the latest avatar to finish loading (the user's from
     * initView or an author's from onShare), and index 1 holds a moment image or video cover.
     * Loads are asynchronous, so a share that reads thumb[0] at once sends whichever bitmap had
     * already arrived.
     */
    final Bitmap[] thumb = {null, null};
    MomentListAdapter.ItemOnClickListener itemOnClickListener = new MomentListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(Moment moment) {

        }

        @Override
        public void onShare(Moment moment, Bitmap bitmap) {
            // Mini-program page opened by the share, carrying the moment id and author id; for
            // example, id 42 and worker 7 give pages/news/detail/detail?id=42&workerId=7.
            String path = "pages/news/detail/detail?id=" + moment.getId() + "&workerId=" + moment.getWorker_id();
            // Starts loading the author's avatar into thumb[0]; the branches below run before it
            // completes.
            Glide.with(getActivity()).asBitmap().load(moment.getHeadimgurl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    thumb[0] = resource;
                }
            });

            // For type 1 with a first image, the share happens in the Glide callback with that
            // image scaled to 200x160; without an image it happens at once with thumb[0].
            if (moment.getType() == 1) {
                if (!TextUtils.isEmpty(moment.getImg1())) {
                    Glide.with(getActivity()).asBitmap().apply(new RequestOptions().override(200, 160)).load(moment.getImg1()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            thumb[1] = resource;
                            if (thumb[1] != null) {
                                wxShare.shareProgram(path, thumb[1], moment.getDes(), moment.getDes(), 0);
                            }
                        }
                    });
                } else {
                    wxShare.shareProgram(path, thumb[0], moment.getDes(), moment.getDes(), 0);
                }
            } else if (moment.getType() == 2) {
                // For type 2, the bitmap supplied by the adapter is used if present. Otherwise the
                // cover is loaded at 200x160 and overlaid with the bofang drawable through
                // QRCodeUtil.addLogo before sharing, or thumb[0] is used when there is no cover.
                if (bitmap != null) {
                    wxShare.shareProgram(path, bitmap, moment.getDes(), moment.getDes(), 0);
                } else {
                    if (!TextUtils.isEmpty(moment.getCover())) {
                        Glide.with(getActivity()).asBitmap().apply(new RequestOptions().override(200, 160)).load(moment.getCover()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                thumb[1] = resource;
                                if (thumb[1] != null) {
                                    thumb[1] = QRCodeUtil.addLogo(thumb[1], BitmapFactory.decodeResource(getResources(), R.mipmap.bofang));
                                    wxShare.shareProgram(path, thumb[1], moment.getDes(), moment.getDes(), 0);
                                }
                            }
                        });
                    } else {
                        wxShare.shareProgram(path, thumb[0], moment.getDes(), moment.getDes(), 0);
                    }
                }
            } else {
                // Any other type shares with thumb[0].
                wxShare.shareProgram(path, thumb[0], moment.getDes(), moment.getDes(), 0);
            }


        }

        // Asks for confirmation; on confirm it stores item in moment before calling presenter.del,
        // so operateSuccess can remove it when DEL_MOMENT comes back.
        @Override
        public void del(Moment item) {
            new AlertDialog(getActivity()).setTitle("温馨提示").setContent("确定删除此动态？").setPostOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moment = item;
                    presenter.del(item.getId());
                }
            }).show();
        }

        // Same pattern for a comment: both the owning moment and the comment are stored, because
        // operateSuccess removes the comment from moment.getComments().
        @Override
        public void delPinLun(Moment item, Moment.CommentsBean commentsBean) {
            new AlertDialog(getActivity()).setTitle("温馨提示").setContent("确定删除此评论？").setPostOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moment = item;
                    // Qualified with MomentListActivity.this because the parameter of the same
                    // name shadows the field.
                    MomentListActivity.this.commentsBean = commentsBean;
                    presenter.delPinLun(commentsBean.getComment_id());
                }
            }).show();
        }


        // Opens showDianOrPingPop beside the tapped view; the moment argument is not passed on.
        @Override
        public void dianOrPing(View view, Moment moment) {
            showDianOrPingPop(view);
        }
    };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Reacts only to the release of ENTER, so one press causes a single refresh; returning
            // true consumes it, while other keys return false and reach the EditText.
            if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                KLog.d("onKey");
                refresh();
                return true;
            }
            return false;
        }
    };

    /**
     * Pull-down reloads page 1, and pull-up requests the next page.
     */
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            refresh();
        }
    };
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            loadMore();
        }
    };

    /**
     * Created lazily on first use and then reused; its measured size is cached for positioning.
     */
    private PopupWindow mMorePopupWindow;
    private int mShowMorePopupWindowWidth;
    private int mShowMorePopupWindowHeight;

    private void showDianOrPingPop(View button) {

        if (mMorePopupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View contentView = layoutInflater.inflate(R.layout.dianzan_pinglun_pop, null, false);
            mMorePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Setting a background drawable together with setOutsideTouchable lets a touch outside
            // the popup dismiss it.
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);
            // Measured with UNSPECIFIED before it is shown so that width and height are known for
            // the offset in showAsDropDown.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mShowMorePopupWindowWidth = contentView.getMeasuredWidth();
            mShowMorePopupWindowHeight = contentView.getMeasuredHeight();

            View contentView2 = mMorePopupWindow.getContentView();
            TextView tv_dianzan = contentView2.findViewById(R.id.tv_dianzan);
            TextView tv_pinglun = contentView2.findViewById(R.id.tv_pinglun);
            // Both entries only show a toast.
            tv_dianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShortMsg("点赞");
                }
            });

            tv_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShortMsg("评论");
                }
            });

        }

        // Toggles, so a second tap on the button while the popup is open closes it.
        if (mMorePopupWindow.isShowing()) {
            mMorePopupWindow.dismiss();
        } else {
            int height = button.getHeight();
            // Places the popup left of the button and centres it on the button vertically. With
            // popup width 300, popup height 80 and button height 40, xoff = -300 and yoff = -(80 +
            // 40) / 2 = -60, which is half the combined height above the button's bottom edge.
            mMorePopupWindow.showAsDropDown(button, -mShowMorePopupWindowWidth, -(mShowMorePopupWindowHeight + height) / 2);
        }
    }

    /**
     * Advances page before querying; failure steps it back if this load fails.
     */
    private void loadMore() {
        page++;
        presenter.query(page, getSearchText(), workerId);
    }

    private String getSearchText() {
        return et_search.getText().toString();
    }

    /**
     * Resets to the first page and queries again with the current search text and filter.
     */
    private void refresh() {
        page = 1;
        presenter.query(page, getSearchText(), workerId);
    }

    @OnClick({R.id.btn_search, R.id.image_right})
    public void onClick(View view) {
        // Continues only when fastClick() returns true, so rapid repeated taps are ignored.
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_search:
                refresh();
                break;
            case R.id.image_right:
                mPopWindow.showAsDropDown(image_right);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode + data);
        // Camera results are handled before the RESULT_OK switch, branching on CameraActivity's
        // own result codes.
        if (requestCode == TO_CAMERA) {
            selectList.clear();
            Bundle bundle = null;
            // When the camera screen returns no intent, bundle stays null and no post is started.
            if (data != null) {
                bundle = data.getExtras();
            }


            if (CameraActivity.RESULT_PHOTO == resultCode) {
                type = TYPE_OF_PIC;
                if (bundle != null) {
                    try {
                        PictureUtils.createPublicImageFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String path = bundle.getString("path");
                    // Wraps the photo path as an already compressed JPEG entry whose path doubles
                    // as the compress path, then opens FaDongTaiActivity with type and list.
                    LocalMedia localMedia = new LocalMedia(path, 0L, 1, "image/jpeg");
                    localMedia.setCompressed(true);
                    localMedia.setCompressPath(path);
                    selectList.add(localMedia);
                    Bundle b = new Bundle();
                    b.putInt("type", type);
                    b.putParcelableArrayList("list", (ArrayList<LocalMedia>) selectList);
                    startActivityForResult(FaDongTaiActivity.class, b, MomentListActivity.TO_ADD_MOMENT);
                    KLog.d("path:" + path);
                }
                KLog.d("camera pic");

            } else if (CameraActivity.RESULT_VIDEO == resultCode) {
                type = TYPE_OF_VIDEO;
                KLog.d("camera video");
                if (bundle != null) {
                    // The "url" extra, not "path", becomes the media path; the duration is set to
                    // 15 and path is only logged.
                    String path = bundle.getString("path");
                    String url = bundle.getString("url");
                    LocalMedia localMedia = new LocalMedia(url, 15L, 2, "video/mp4");
                    selectList.add(localMedia);
                    Bundle b = new Bundle();
                    b.putInt("type", type);
                    b.putParcelableArrayList("list", (ArrayList<LocalMedia>) selectList);
                    startActivityForResult(FaDongTaiActivity.class, b, MomentListActivity.TO_ADD_MOMENT);

                    KLog.d("path:\n" + path + "   url:" + url);
                }


            } else if (CameraActivity.RESULT_VIDEO == resultCode) {
                KLog.d("camera error");
            }


        }

        // All other results count only when the called screen returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            Bundle bundle = new Bundle();
            switch (requestCode) {
                case TO_ADD_MOMENT:
                    refresh();
                    break;
                // Return from the video editor builds one video entry from the "path" extra, with
                // its duration read by UIUtil, and sends it on to FaDongTaiActivity.
                case TYPE_OF_EDIT_VIDEO:
                    String path = null;
                    if (data != null) {
                        path = data.getStringExtra("path");
                    }
                    KLog.d("path:" + path);
                    long duration = UIUtil.getVideoDuration(path);
                    LocalMedia localMedia = new LocalMedia(path, duration, 2, "video/mp4");
                    selectList.add(localMedia);
                    bundle.putInt("type", type);
                    bundle.putParcelableArrayList("list", (ArrayList<LocalMedia>) selectList);
                    startActivityForResult(FaDongTaiActivity.class, bundle, MomentListActivity.TO_ADD_MOMENT);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // Videos lasting 16 * 1000 or longer go to EsayVideoEditActivity first. For
                    // example, a duration of 20000 is edited and the flow resumes in the
                    // TYPE_OF_EDIT_VIDEO case, while 15000 is posted directly.
                    if (type == TYPE_OF_VIDEO) {
                        LocalMedia l = PictureSelector.obtainMultipleResult(data).get(0);
                        long time = l.getDuration();
                        KLog.d("localMedia.getDuration():" + l.getDuration());


                        if (time >= 16 * 1000) {//跳转编辑视频
                            Intent intent = new Intent();
                            intent.putExtra("path", l.getPath());
                            intent.setClass(MomentListActivity.this, EsayVideoEditActivity.class);
                            startActivityForResult(intent, MomentListActivity.TYPE_OF_EDIT_VIDEO);
                            // The return skips the post below; selectList stays cleared until the
                            // editor result adds the edited video.
                            return;
                        }
                        // In all other cases the picker's result list replaces selectList.
                        selectList = PictureSelector.obtainMultipleResult(data);
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                    }
                    bundle.putInt("type", type);
                    bundle.putParcelableArrayList("list", (ArrayList<LocalMedia>) selectList);
                    startActivityForResult(FaDongTaiActivity.class, bundle, MomentListActivity.TO_ADD_MOMENT);

                    break;
            }
        }
    }

    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        // o carries the type code sent by the presenter and is unboxed to int here.
        int type = (int) o;

        switch (type) {
            case DEL_MOMENT:
                // Removes the stored moment by equality and clears the field.
                list.remove(moment);
                moment = null;
                adapter.notifyDataSetChanged();
                break;
            case DEL_MOMENT_COMMENT:
                // Relies on moment and commentsBean having been set in delPinLun before the
                // presenter call.
                moment.getComments().remove(commentsBean);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Merges a page of moments into list and updates the refresh layout's state.
     */
    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        List<Moment> l = (List<Moment>) o;
        // On page 1, a null, empty or shorter-than-10 result marks no more data; on later pages it
        // ends load-more with no more data. For example, page 1 with 7 items calls
        // setNoMoreData(true), and page 3 with 10 items calls finishLoadMore().
        if (page == 1) {
            list.clear();
            if (l == null || l.size() == 0 || l.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (l == null || l.size() == 0 || l.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        // A null result leaves list cleared on page 1 and unchanged on later pages.
        if (l != null) {
            list.addAll(l);
        }

        adapter.notifyDataSetChanged();
        // After a fresh first page, the view jumps back to the top.
        if (page == 1) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 置顶显示
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
            //将layoutManager的顺序从顶部开始
            linearLayoutManager.setStackFromEnd(false);
        }

    }

    /**
     * On page 1 the refresh is marked as failed. On later pages load-more is marked as failed and
     * page steps back, so a failure at page 3 returns it to 2 and the next pull-up asks for 3
     * again.
     */
    @Override
    public void failure(String message) {
        super.failure(message);
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check guards unregister, which pairs with the register call in initView.
        super.onDestroy();
        if (wxShare != null) {
            wxShare.unregister();
        }
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
