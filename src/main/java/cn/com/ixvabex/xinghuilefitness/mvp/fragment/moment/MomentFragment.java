/*
 * Shows a paged, pull-to-refresh list of the user's moments and lets the user publish, delete,
 * comment-delete and share them. The refresh and load-more listeners share the `page` counter with
 * `successfulList` and `failure`: both call `presenter.query`, and those two callbacks read `page`
 * to decide whether to replace or append `list`. Deletes store the target in
 * `moment`/`commentsBean` before calling the presenter, and `operateSuccess` removes it once the
 * presenter reports a result code. Publishing goes from the add button to a select dialog, a
 * permission request, then the camera or the picture selector. `onActivityResult` routes the
 * result, long videos through the video editor, into `FaDongTaiActivity`, and refreshes when that
 * screen returns OK.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.MomentListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseApplication;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Moment;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FaDongTaiActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentFragmentContract;
import cn.com.ixvabex.xinghuilefitness.utils.GlideCacheUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.utils.QRCodeUtil;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.voideEdit.EsayVideoEditActivity;
import cn.com.ixvabex.xinghuilefitness.voideEdit.UIUtil;
import cn.com.ixvabex.xinghuilefitness.widget.CameraActivity;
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

public class MomentFragment extends BaseFragment<MomentFragmentContract.Presenter> {

    /**
     * Request code for `FaDongTaiActivity`; when it returns `RESULT_OK` under this code,
     * `onActivityResult` reloads the list from page 1.
     */
    public static final int TO_ADD_MOMENT = 100;

    /**
     * Request code for `CameraActivity`; its custom result codes `RESULT_PHOTO` and `RESULT_VIDEO`
     * pick the branch in `onActivityResult`, not `RESULT_OK`.
     */
    public static final int TO_CAMERA = 1000;

    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Wraps the same `list` instance the fragment mutates, so each change to `list` must be
     * followed by `notifyDataSetChanged`.
     */
    private MomentListAdapter adapter;

    /**
     * Created lazily on the first `showDianOrPingPop` call and reused afterwards.
     */
    private PopupWindow mMorePopupWindow;

    /**
     * Natural size of the popup content, measured once at creation and used to place the popup
     * left of the anchor and centred on it vertically.
     */
    private int mShowMorePopupWindowWidth;
    private int mShowMorePopupWindowHeight;


    public static MomentFragment getInstance(Bundle bundle) {
        MomentFragment fragment = new MomentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Read once from cached user info and passed to every `presenter.query` call made by
        // `refresh` and `loadMore`.
        workerId = SpCache.getUserInfo().getId();
        getArguments();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter keeps a reference to `list`, so clearing and refilling it in
        // `successfulList` changes what is shown.
        adapter = new MomentListAdapter(getActivity(), list);


        recyclerView.setAdapter(adapter);

        // Registered here and unregistered in `onDestroy`.
        wxShare = new WXShare(getActivity());
        wxShare.register();

        // Preloads the current user's avatar into `thumb[0]`, the fallback share thumbnail for
        // moments without a picture of their own; the load is asynchronous, so the slot stays null
        // until it finishes.
        Glide.with(getActivity())
                .asBitmap()
                .load(SpCache.getUserInfo().getHeadimgurl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        thumb[0] = resource;
                    }
                });

    }

    @Override
    protected void initEvent() {
        // Both listeners only forward to `refresh`/`loadMore`, which depend on the shared `page`
        // field.
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);

        adapter.setItemOnClickListener(itemOnClickListener);
    }

    private void showDianOrPingPop(View anchor) {
        if (null == mMorePopupWindow) {
            View contentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dianzan_pinglun_pop, null, false);
            mMorePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable is set because a `PopupWindow` only dismisses on outside
            // touches when it has a background.
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置点击窗口外边窗口消失
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);

            //需要先测量PopupWindow还未弹出时的宽高，
            //由于xml中使用的是WRAP_CONTENT 直接调用getWidth()即使值不为0，不是layout传给view的实际大小
            //但是才 MeasureSpec.UNSPECIFIED
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mShowMorePopupWindowWidth = contentView.getMeasuredWidth();
            mShowMorePopupWindowHeight = contentView.getMeasuredHeight();

            TextView tvDianzan = (TextView) contentView.findViewById(R.id.tv_dianzan);
            TextView tvPinglun = (TextView) contentView.findViewById(R.id.tv_pinglun);
            tvDianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShortMsg("点赞");
                }
            });
            tvPinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShortMsg("评论");
                }
            });
        }

        // Acts as a toggle: a second tap while the popup is open closes it instead of moving it.
        if (mMorePopupWindow.isShowing()) {
            mMorePopupWindow.dismiss();
        } else {
            int h = anchor.getHeight();
            // `showAsDropDown` anchors at the anchor's bottom-left. An x offset of minus the popup
            // width puts the popup just left of the anchor. For y, an anchor 40 high and a popup
            // 60 high give `-(100)/2 = -50`, so the popup spans from 10 above the anchor's top to
            // 10 below its bottom.
            mMorePopupWindow.showAsDropDown(anchor, -mShowMorePopupWindowWidth, -(h + mShowMorePopupWindowHeight) / 2);
        }
    }

    /**
     * `page` is advanced before the request; `failure` steps it back if the load fails, so the
     * next load-more asks for the same page again.
     */
    private void loadMore() {
        page++;
        presenter.query(page, "", workerId);
    }

    /**
     * Resetting to 1 makes `successfulList` clear `list` rather than append to it.
     */
    private void refresh() {
        page = 1;
        presenter.query(page, "", workerId);
    }


    @OnClick({R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                seq = 108;
                //点击开启图片选择器
                openDialog();

                break;
        }
    }

    /**
     * `onNext` matches the chosen action against these entries by position: 0 opens the camera, 1
     * the image gallery and 2 the video gallery, so reordering them changes behaviour.
     */
    private String[] strings = new String[]{"拍摄", "选择图片", "选择视频"};

    /**
     * 打开对话框
     */
    private void openDialog() {
        SelectDialog selectDialog = new SelectDialog(getContext(), strings);
        selectDialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(final String action, int position) {

                // All three permissions are requested together; RxPermissions emits a single
                // `true` only when every one is granted.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (strings[0].equals(action)) {
                                        startActivityForResult(CameraActivity.class, null, TO_CAMERA);
                                    } else if (strings[1].equals(action)) {
                                        // Cleared so that the edit-video path, which appends to
                                        // `selectList` instead of replacing it, starts from an
                                        // empty list.
                                        selectList.clear();
                                        openPic(TYPE_OF_PIC);
                                    } else if (strings[2].equals(action)) {
                                        selectList.clear();
                                        openPic(TYPE_OF_VIDEO);
                                    }
                                } else {
                                    // On denial the user only sees an explanatory dialog; nothing
                                    // is opened and the request is not retried.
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

            @Override
            public void onCancel() {

            }
        });
        selectDialog.show();
    }

    /**
     * 选择图片资源
     */
    private void openPic(int type) {
        // `type` is stored for `onActivityResult`. Images allow 1 to 9 picks in multiple mode with
        // an in-gallery camera button. Videos allow exactly one pick and no camera; the result
        // returns under `PictureConfig.CHOOSE_REQUEST`.
        this.type = type;
        boolean typeImg = this.type == TYPE_OF_PIC;
        PictureSelector.create(this)
                .openGallery(typeImg ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                .maxSelectNum(typeImg ? 9 : 1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(typeImg ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(typeImg)
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音 true or false
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    /**
     * Holds `TYPE_OF_PIC` or `TYPE_OF_VIDEO`, set by `openPic` or by the camera result.
     * `onActivityResult` reads it to choose the video branch and passes it to `FaDongTaiActivity`
     * as "type".
     */
    int type;

    /**
     * 添加资源
     */
    private int seq = 108;

    /**
     * Slot 0 holds an avatar used as the fallback share image; slot 1 holds a freshly loaded
     * moment image or cover. Both are written from asynchronous Glide callbacks.
     */
    final Bitmap[] thumb = new Bitmap[]{null, null};

    /**
     * Media handed to `FaDongTaiActivity` under "list" as a parcelable `ArrayList`; it is replaced
     * outright by the picker's result list for gallery picks.
     */
    private List<LocalMedia> selectList=new ArrayList<>();;
    MomentListAdapter.ItemOnClickListener itemOnClickListener = new MomentListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(Moment moment) {

        }

        @Override
        public void del(final Moment moment) {
            // The target is recorded only when the user confirms, so cancelling leaves any earlier
            // pending delete untouched.
            new AlertDialog(getActivity()).setTitle("温馨提示")
                    .setContent("确定删除此动态？")
                    .setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stored so that `operateSuccess(DEL_MOMENT)` knows which entry to
                            // drop from `list`; only one pending delete is tracked at a time.
                            MomentFragment.this.moment = moment;
                            presenter.del(moment.getId());
                        }
                    })
                    .show();
        }

        @Override
        public void onShare(final Moment moment, final Bitmap bitmap) {
            // Mini-program page path built from the moment id and its author's worker id, shared
            // as the link target.
            final String webPage = "pages/news/detail/detail?id=" + moment.getId() + "&workerId=" + moment.getWorker_id();

            // Replaces `thumb[0]` with the author's avatar once it loads; the fallback shares
            // below read `thumb[0]` immediately, so they use whatever bitmap the slot holds at
            // that moment.
            Glide.with(getActivity())
                    .asBitmap()
                    .load(moment.getHeadimgurl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            thumb[0] = resource;
                        }
                    });


            // Type 1 moments share their first image scaled to 200x160 once it has loaded; with no
            // first image they share the avatar fallback.
            if (moment.getType() == 1) {
                if (!TextUtils.isEmpty(moment.getImg1())) {
                    RequestOptions requestOptions = new RequestOptions().override(200, 160);
                    Glide.with(getActivity())
                            .asBitmap()
                            .apply(requestOptions)
                            .load(moment.getImg1())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    thumb[1] = resource;
                                    if (thumb[1] != null) {
                                        // The description is passed as both title and description;
                                        // the share happens inside the callback, so nothing is
                                        // shared if the image never loads.
                                        wxShare.shareProgram(webPage, thumb[1], moment.getDes(), moment.getDes(), 0);
                                    }
                                }
                            });

                } else {
                    wxShare.shareProgram(webPage, thumb[0], moment.getDes(), moment.getDes(), 0);
                }
            } else if (moment.getType() == 2) {
                if (null != bitmap) {
                    wxShare.shareProgram(webPage, bitmap, moment.getDes(), moment.getDes(), 0);
                } else if (!TextUtils.isEmpty(moment.getCover())) {
                    RequestOptions requestOptions = new RequestOptions().override(200, 160);
                    Glide.with(getActivity())
                            .asBitmap()
                            .apply(requestOptions)
                            .load(moment.getCover())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    thumb[1] = resource;
                                    if (thumb[1] != null) {
                                        thumb[1] = QRCodeUtil.addLogo(thumb[1], BitmapFactory.decodeResource(getResources(), R.mipmap.bofang));
                                        wxShare.shareProgram(webPage, thumb[1], moment.getDes(), moment.getDes(), 0);
                                    }
                                }
                            });

                } else {
                    wxShare.shareProgram(webPage, thumb[0], moment.getDes(), moment.getDes(), 0);
                }
            } else {
                // Every other moment type shares with the avatar fallback.
                wxShare.shareProgram(webPage, thumb[0], moment.getDes(), moment.getDes(), 0);
            }


        }

        @Override
        public void dianOrPing(View anchor,Moment moment) {
            showDianOrPingPop(anchor);
        }

        @Override
        public void delPinLun(final Moment moment, final Moment.CommentsBean commentsBean) {
            new AlertDialog(getActivity()).setTitle("温馨提示")
                    .setContent("确定删除此评论？")
                    .setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both the moment and the comment are kept so that
                            // `operateSuccess(DEL_MOMENT_COMMENT)` can remove the comment from
                            // that moment's comment list.
                            MomentFragment.this.moment = moment;
                            MomentFragment.this.commentsBean = commentsBean;
                            presenter.delPinLun(commentsBean.getComment_id());
                        }
                    })
                    .show();
        }
    };

    WXShare wxShare;

    /**
     * Refresh and load-more callbacks from the `SmartRefreshLayout`, attached in `initEvent`.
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
     * One-based current page; written by `refresh`, `loadMore` and `failure`, and read by
     * `successfulList` and `failure`.
     */
    private int page = 1;
    /**
     * Pending delete target, set on confirmation and cleared after a successful moment delete.
     */
    Moment  moment;

    Moment.CommentsBean commentsBean;

    private Integer workerId;

    private List<Moment> list = new ArrayList<>();

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the share helper registered in `initView`; the null check covers destruction
        // before `initView` ran.
        if (null != wxShare) {
            wxShare.unregister();
        }
        // Clears Glide's disk and memory caches, so images must be downloaded again when the
        // fragment is next created.
        GlideCacheUtil.getInstance().clearImageDiskCache(getContext());
        GlideCacheUtil.getInstance().clearImageMemoryCache(getContext());
    }

    /**
     * Result codes the presenter passes to `operateSuccess` to say which delete succeeded.
     */
    public static final int DEL_MOMENT = 11;
    public static final int DEL_MOMENT_COMMENT = 12;

    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        // The `(int)` cast requires the presenter to pass an `Integer`; other codes fall through
        // with no effect.
        switch ((int) o) {
            case DEL_MOMENT:
                // Removes by `equals`, so the stored object must match an entry still in `list`.
                list.remove(moment);
                moment = null;
                adapter.notifyDataSetChanged();
                break;
            case DEL_MOMENT_COMMENT:
                // Needs `moment` and `commentsBean` to be set by the `delPinLun` confirmation.
                moment.getComments().remove(commentsBean);;
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        // Pages hold 10 items: a null, empty or short page means no more data. A refresh returning
        // 7 clears `list`, sets no-more-data and finishes the refresh. Page 3 returning 10 appends
        // them and keeps load-more enabled.
        List<Moment> moments = (List<Moment>) o;
        if (page == 1) {
            // On page 1 the list is replaced; on later pages new moments are appended after the
            // existing ones.
            list.clear();
            if (null == moments || 0 == moments.size() || moments.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (null == moments || 0 == moments.size() || moments.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (null != moments) {
            list.addAll(moments);
        }

        adapter.notifyDataSetChanged();
        // After a refresh the list is scrolled back to its first item, so the new first page is
        // shown from the top.
        if (page == 1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);//通过LayoutManager滚动的时候，滚动到第一个位置，同时我们设置后面会显示的item数位0，这样第一个ItemView就能正好占满RecyclerView
            layoutManager.setStackFromEnd(false);
        }
    }

    @Override
    public void failure(String s) {
        super.failure(s);
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    protected void initParams() {

    }


    public static final int TO_SELECT_TAG = 100;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_moment;
    }

    @Override
    public String getTitle() {
        return BaseApplication.getInstance().getString(R.string.dynamic);
    }

    @Override
    protected void initComponent(PresenterComponent presenterComponent) {
        // Asks the Dagger component to inject this fragment, which supplies the presenter used by
        // the queries and deletes.
        presenterComponent.inject(this);
    }

    public static final int TYPE_OF_PIC = 1;//图片
    public static final int TYPE_OF_VIDEO = 2;//视频
    /**
     * `TYPE_OF_EDIT_VIDEO` doubles as the request code for `EsayVideoEditActivity`.
     */
    public static final int TYPE_OF_EDIT_VIDEO = 3;//剪辑的视频

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode + " resultCode: " + resultCode);
        /*****************处理相机拍摄后返回的内容************/
        if (requestCode == TO_CAMERA) {
            // Cleared so the camera capture is sent to the publish screen on its own.
            selectList.clear();
            Bundle d = null;
            if (null != data) {
                d = data.getExtras();
            }
            if (CameraActivity.RESULT_PHOTO == resultCode) {
                type = TYPE_OF_PIC;
                if (null != d) {
                    try {
                        PictureUtils.createPublicImageFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String fullPath = d.getString("path");
                    // The photo is marked compressed with its own path as the compress path, so it
                    // is passed on without further compression.
                    LocalMedia localMedia = new LocalMedia(fullPath, 0, PictureConfig.TYPE_IMAGE, "image/jpeg");
                    localMedia.setCompressed(true);
                    localMedia.setCompressPath(fullPath);
                    selectList.add(localMedia);

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    bundle.putParcelableArrayList("list", (ArrayList) selectList);
                    startActivityForResult(FaDongTaiActivity.class, bundle, TO_ADD_MOMENT);
                    KLog.d("path:" + fullPath);
                }
                KLog.d("camera pic");
            } else if (CameraActivity.RESULT_VIDEO == resultCode) {
                type = TYPE_OF_VIDEO;
                KLog.d("camera video");
                if (null != d) {
                    String fullPath = d.getString("path");
                    String urlPath = d.getString("url");
                    // Built from the "url" extra with a fixed duration of 15; the "path" extra is
                    // only logged.
                    LocalMedia localMedia = new LocalMedia(urlPath, 15, PictureConfig.TYPE_VIDEO, "video/mp4");
                    selectList.add(localMedia);

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    bundle.putParcelableArrayList("list", (ArrayList) selectList);
                    startActivityForResult(FaDongTaiActivity.class, bundle, TO_ADD_MOMENT);
                    KLog.d("path:\n" + fullPath + "   url:" + urlPath);
                }

            } else if (CameraActivity.RESULT_VIDEO == resultCode) {
                KLog.d("camera error");


            }
        }

        /*****************处理图片选择器返回的内容************/
        if (resultCode == Activity.RESULT_OK) {//二次编辑后结果回调
            Bundle bundle = new Bundle();
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片选择
                    if (type == TYPE_OF_VIDEO) {
                        // Only the first picked item is examined, since video mode allows a single
                        // pick.
                        LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        KLog.d("localMedia.getDuration():" + localMedia.getDuration());
                        // Durations of at least 16000 go to the video editor first; for example,
                        // 15900 goes straight to publishing, while 16000 opens
                        // `EsayVideoEditActivity`.
                        if (localMedia.getDuration() >= 16 * 1000) {
                            Intent intent = new Intent();
                            intent.putExtra("path",localMedia.getPath());
                            intent.setClass(getActivity(), EsayVideoEditActivity.class);
                            startActivityForResult(intent, TYPE_OF_EDIT_VIDEO);
                        } else {
                            selectList = PictureSelector.obtainMultipleResult(data);
                            Bundle b = new Bundle();
                            b.putInt("type", type);
                            b.putParcelableArrayList("list", (ArrayList) selectList);
                            startActivityForResult(FaDongTaiActivity.class, b, TO_ADD_MOMENT);
                        }
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                        bundle.putInt("type", type);
                        bundle.putParcelableArrayList("list", (ArrayList) selectList);
                        startActivityForResult(FaDongTaiActivity.class, bundle, TO_ADD_MOMENT);
                    }
                    break;
                case TYPE_OF_EDIT_VIDEO:
                    // The editor's output path is wrapped with a duration read from the file by
                    // `UIUtil.getVideoDuration` and appended to `selectList`, which was cleared
                    // before the gallery opened.
                    String editPath = null != data ? data.getStringExtra("path") : null;
                    KLog.d("path:" + editPath);
                    LocalMedia editMedia = new LocalMedia(editPath, UIUtil.getVideoDuration(editPath), PictureConfig.TYPE_VIDEO, "video/mp4");
                    selectList.add(editMedia);
                    bundle.putInt("type", type);
                    bundle.putParcelableArrayList("list", (ArrayList) selectList);
                    startActivityForResult(FaDongTaiActivity.class, bundle, TO_ADD_MOMENT);
                    break;
                case TO_ADD_MOMENT:
                    // A successful publish reloads the list from page 1, so the new moment
                    // appears.
                    refresh();
                    break;
            }
        }
    }
}
