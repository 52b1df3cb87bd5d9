/*
 * Lists the user's videos as a three-column grid of covers, loaded page by page from the
 * presenter, and lets the user preview, delete or add a video. To add one, the user taps add,
 * picks camera or gallery, and grants permissions. A clip from the gallery that is too long goes
 * through the editor first. The chosen path goes into mVideoPath, and presenter.getSign is called.
 * operateSuccess then reads the result as a signature and starts the upload. When the upload
 * completes, saveVideo sends the returned URLs. The seq field tells operateSuccess how to read
 * each result, so it must be set before the matching presenter call.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ImageAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseApplication;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.MyVideo;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentFragmentContract;
import cn.com.ixvabex.xinghuilefitness.utils.GlideCacheUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublish;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublishTypeDef;
import cn.com.ixvabex.xinghuilefitness.voideEdit.EsayVideoEditActivity;
import cn.com.ixvabex.xinghuilefitness.widget.CameraActivity;
import cn.com.ixvabex.xinghuilefitness.widget.GridDividerItemDecoration;

import com.alibaba.fastjson.JSONObject;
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
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment<MomentFragmentContract.Presenter> {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;

    /**
     * onSelect compares the chosen label with these entries, so entry 0 opens the camera and entry
     * 1 opens the gallery.
     */
    private String[] strings = {"拍摄", "选择视频"};

    /**
     * list holds only the cover URLs that the adapter shows, while videos holds the matching
     * MyVideo objects in the same order. Both are cleared and filled together, so an adapter
     * position also indexes videos.
     */
    List<String> list = new ArrayList<>();
    List<MyVideo> videos = new ArrayList<>();
    ImageAdapter adapter;
    private int page = 1;//当前页
    /**
     * The same object is reused for every upload. The publish callback overwrites its video, vid
     * and cover before it is passed to saveVideo.
     */
    MyVideo myVideo = new MyVideo();

    public static final int TO_SELECT_TAG = 100;

    public static final int TYPE_OF_VIDEO = 2;

    //编辑视频
    public static final int TYPE_OF_EDIT_VIDEO = 3;

    /**
     * Request code for CameraActivity. onActivityResult checks it before the RESULT_OK test
     * because the camera answers with its own result codes.
     */
    public static final int TO_CAMERA = 1000;

    ImageAdapter.ItemOnClickListener itemOnClickListener = new ImageAdapter.ItemOnClickListener() {
        @Override
        public void onClick(String data, int position) {
            // The video URL is read from videos at the tapped position, not from the cover string
            // the adapter passes in.
            PictureSelector.create(VideoFragment.this.getActivity())
                    .externalPictureVideo(videos.get(position).getVideo());
        }

        @Override
        public void del(String data, final int position) {
            new AlertDialog(VideoFragment.this.getActivity()).setTitle("温馨提示")
                    .setContent("确定删除此视频？")
                    .setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // seq is set only when the deletion is confirmed, so dismissing the
                            // dialog leaves seq as it was. A successful delete then reloads the
                            // list from page 1.
                            seq = 100;
                            presenter.delArticleVideo(Integer.valueOf(videos.get(position).getId()));
                        }
                    })
                    .show();
        }
    };


    public static VideoFragment getInstance(Bundle bundle) {
        VideoFragment instance = new VideoFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // The grid uses three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        new GridDividerItemDecoration(getContext());
        adapter = new ImageAdapter(getContext(), list, true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        adapter.setItemOnClickListener(itemOnClickListener);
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

    //加载更多
    private void loadMore() {
        // The page number is raised before the request. failure lowers it again if this load-more
        // fails.
        page++;
        presenter.getVideo(page);
    }

    //刷新
    private void refresh() {
        page = 1;
        presenter.getVideo(page);
    }

    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_add) {
            // seq is set to 108 before the add flow starts, so the later getSign result is read as
            // the upload signature and not as a delete or save reply.
            seq = 108;
            openDialog();
        }
    }

    private void openDialog() {
        SelectDialog selectDialog = new SelectDialog(getActivity(), strings);
        selectDialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(final String action, int position) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // RxPermissions emits one Boolean for this request, and it is true only when all
                // three permissions are granted. Otherwise the explanation dialog is shown.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            if (strings[0].equals(action)) {
                                // The recording comes back in onActivityResult under TO_CAMERA.
                                startActivityForResult(CameraActivity.class, null, TO_CAMERA);
                            } else if (strings[1].equals(action)) {
                                openPic(2);
                            }

                        } else {
                            android.support.v7.app.AlertDialog.Builder builder = new
                                    android.support.v7.app.AlertDialog.Builder(getActivity());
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
     * Opens the gallery for exactly one video. The choice comes back in onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void openPic(int i) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // Loading from page 1 starts when the base class calls lazyLoadData.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlideCacheUtil.getInstance().clearImageDiskCache(getContext());
        GlideCacheUtil.getInstance().clearImageMemoryCache(getContext());
    }


    private TXUGCPublish mVideoPublish;
    ArrayList<File> files = new ArrayList<>();
    String mVideoPath = "";
    String signature = null;
    private String coverPath = "";

    /**
     * Requires mVideoPath and signature to be set already. The publisher is created once and then
     * reused. A thumbnail taken from the video is saved to a file, and that file's path is sent as
     * the cover. A non-zero code from publishVideo means the upload never started, so the loading
     * dialog is closed and the code is shown.
     */
    private void upLoadVideo() {
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(getActivity().getApplicationContext(), "YOUR_APP_ID");
            mVideoPublish.setListener(itxVideoPublishListener);
        }
        Bitmap bitmap = PictureUtils.getVideoThumb(mVideoPath);
        coverPath = PictureUtils.saveBitmap(bitmap, getActivity());

        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;
        param.videoPath = mVideoPath;
        param.coverPath = coverPath;
        // The loading dialog is closed either by the immediate-failure branch below or by
        // onPublishComplete.
        loading();
        int publishCode = mVideoPublish.publishVideo(param);
        if (publishCode != 0) {
            dismiss();
            showShortMsg("发布失败，错误码：" + publishCode);
        }
    }

    TXUGCPublishTypeDef.ITXVideoPublishListener itxVideoPublishListener = new TXUGCPublishTypeDef.ITXVideoPublishListener() {
        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {

        }

        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
            KLog.d("result:\n" + JSONObject.toJSONString(result));
            dismiss();
            // A retCode of 0 means success. Any other value shows descMsg and sends nothing to the
            // server.
            if (result.retCode == 0) {
                myVideo.setVideo(result.videoURL);
                myVideo.setVid(result.videoId);
                myVideo.setCover(result.coverURL);
                KLog.d("coverURL:\n" + JSONObject.toJSONString(result.coverURL));
                // seq becomes 101 before saveVideo is called, so a successful save reloads the
                // list.
                seq = 101;
                presenter.saveVideo(myVideo);
            } else {
                showShortMsg("视频上传失败：" + result.descMsg);
            }
        }
    };

    // 当前操作：100 删除，101 保存视频，108 获取签名
    private int seq = 108;

    @Override
    public void operateSuccess(Object result) {
        super.operateSuccess(result);
        // Cases 100 and 101 both reload from page 1. Case 108 casts the result to a String
        // signature and starts the upload. Any other seq value ignores the result.
        switch (seq) {
            case 100:
                refresh();
                break;
            case 101:
                refresh();
                break;
            case 108:
                signature = (String) result;
                upLoadVideo();
                break;
            default:
                break;
        }
    }

    @Override
    public void successfulList(Object result) {
        super.successfulList(result);
        // Example: a refresh that returns 7 videos clears both lists, marks that there is no more
        // data, ends the refresh and adds 7 covers. A later page that returns 10 videos calls
        // finishLoadMore and appends them.
        List<MyVideo> list1 = (List<MyVideo>) result;
        if (page == 1) {
            list.clear();
            videos.clear();
            if (list1 == null || list1.size() == 0 || list1.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishRefresh();
        } else {
            if (list1 == null || list1.size() == 0 || list1.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        if (list1 != null) {
            // Covers are added in the same order as videos.addAll adds the objects, which keeps
            // the two lists aligned by index.
            for (MyVideo myVideo : list1) {
                list.add(myVideo.getCover());
            }
            videos.addAll(list1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String msg) {
        super.failure(msg);
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            // getSign also reports here; only a failed load-more steps the page back.
            if (refreshLayout.isLoading()) {
                page--;
            }
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode + " resultCode: " + resultCode);
        // A photo result is rejected with a prompt. A video result continues only if the intent
        // carries extras, and it reads the path from the "url" extra. An error is only logged.
        if (requestCode == TO_CAMERA) {
            String url = "";
            Bundle bundle = null;
            if (data != null) {
                bundle = data.getExtras();
            }
            if (CameraActivity.RESULT_PHOTO == resultCode) {
                showShortMsg("请拍摄视频！");
            } else if (CameraActivity.RESULT_VIDEO == resultCode) {
                KLog.d("camera video");
                if (bundle != null) {
                    url = bundle.getString("url");
                    mVideoPath = url;
                    presenter.getSign();
                }

            } else if (CameraActivity.RESULT_ERROR == resultCode) {
                KLog.d("camera error");

            }
        }
        // This switch handles the gallery, the editor and tag selection, and it runs only for OK
        // results.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // openPic sets both the minimum and maximum selection to 1, so the result is
                    // expected to hold the one chosen video at index 0.
                    KLog.d("localMedia.getDuration():" + selectList.get(0).getDuration());
                    // The limit is 16 * 1000 = 16000 in the units that getDuration returns. A clip
                    // of 20000 opens the editor under TYPE_OF_EDIT_VIDEO, while a clip of 9000
                    // requests the signature straight away.
                    if (selectList.get(0).getDuration() >= 16 * 1000) {//时长过长需先编辑
                        Intent intent = new Intent();
                        intent.putExtra("path", selectList.get(0).getPath());
                        intent.setClass(getActivity(), EsayVideoEditActivity.class);
                        startActivityForResult(intent, TYPE_OF_EDIT_VIDEO);
                    } else {
                        mVideoPath = selectList.get(0).getPath();
                        presenter.getSign();

                    }
                    break;
                case TYPE_OF_EDIT_VIDEO://编辑过的视频
                    // The edited clip's path comes from the "path" extra of the editor's result
                    // and then follows the same signature step as a short clip.
                    String path = null;
                    if (data != null) {
                        path = data.getStringExtra("path");
                    }
                    KLog.d("path:" + path);
                    mVideoPath = path;
                    presenter.getSign();
                    break;
                case TO_SELECT_TAG:
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public String getTitle() {
        // The tab title is read from the application's resources instead of the fragment's
        // context.
        return BaseApplication.getInstance().getString(R.string.video);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_video;
    }
}
