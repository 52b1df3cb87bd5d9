/*
 * Edits a web page's ordered list of content blocks (title and body text, pictures, videos) and
 * saves it through the presenter. The blocks live in `list`, which the adapter displays and
 * `webInfo` holds as its detail list, so a save sends what is on screen. Each add or edit flow
 * stores the block it is working on in `detail`, starts a child screen, and finishes in
 * onActivityResult, in presenter callbacks (uploadSuccess, successSignature) or in the video
 * publish listener. Pictures go from camera or album to crop to upload. Videos are captured or
 * picked (long ones pass through an editor), then get a signature and are published. `isChange`
 * tracks unsaved edits for the back prompt.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ProductDetailAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Detail;
import cn.com.ixvabex.xinghuilefitness.entity.WebInfo;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WebContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublish;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublishTypeDef;
import cn.com.ixvabex.xinghuilefitness.voideEdit.EsayVideoEditActivity;
import cn.com.ixvabex.xinghuilefitness.widget.CameraActivity;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebActivity extends BaseActivity<WebContract.Presenter> implements WebContract.View {

    /**
     * Request codes keep each child result apart in onActivityResult; CAMERA_REQUEST_CODE (1)
     * differs from the 1000 used for video capture, and a new code must not collide with these or
     * with PictureConfig.CHOOSE_REQUEST.
     */
    public final static int CAMERA_REQUEST_CODE = 1;
    public final static int IMAGE_REQUEST_CODE = 2;
    public final static int CROP_REQUEST_CODE = 3;
    public final static int ADD_TEXT_REQUEST_CODE = 4;
    public final static int UPDATE_TEXT_REQUEST_CODE = 5;
    private final static int TYPE_OF_EDIT_VIDEO = 100;

    /**
     * Picture dialog labels ("open camera", "open album"); the listener dispatches by comparing
     * the chosen text with these entries, so display and dispatch change together.
     */
    private String[] strings = {"打开相机", "打开相册"};
    /**
     * textStrs and videoStr share one listener that tests labels in turn, so a label present in
     * both arrays would always take the first matching branch.
     */
    private String[] textStrs = {"标题", "内容"};
    private String[] videoStr = {"拍摄", "选择视频"};
    /**
     * Its detail list is pointed at `list` in initView and successfulList, so save() sends the
     * current order and content.
     */
    private WebInfo webInfo = new WebInfo();
    /**
     * Never changed here, so each query result replaces the list.
     */
    private int page = 1;
    private List<Detail> list = new ArrayList<>();
    /**
     * Set by drags, deletions and any RESULT_OK child result; onBackPressed reads it to decide
     * whether to offer saving.
     */
    private boolean isChange = false;
    /**
     * Cleared on each video capture result and handed to the picker as its preselection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    String mVideoPath = "";
    String coverPath = "";
    String signature = null;
    /**
     * The block currently being created or edited; each flow sets it before starting a child
     * screen or upload and the result handler fills it in, so a later flow replaces the pending
     * one.
     */
    private Detail detail;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    SelectDialog textSelectDialog;
    SelectDialog videoSelectDialog;

    @Override
    public void initView() {
        setTitle("官网设置");
        webInfo.setDetail(list);
        textSelectDialog = new SelectDialog(this, textStrs);
        videoSelectDialog = new SelectDialog(this, videoStr);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter shares `list`, so each change to it here is followed by a notify call.
        adapter = new ProductDetailAdapter(list, this);
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
    }

    private ProductDetailAdapter adapter;
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        // 只能上下拖动

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Vertical drags only; swipe flags are 0, so onSwiped never runs.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Keeps `list` in displayed order for saving, e.g. dragging row 2 onto row 1 swaps
            // list[2] and list[1].
            adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            Collections.swap(list, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            isChange = true;
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    };

    private ProductDetailAdapter.itemClickListeren itemClickListeren = new ProductDetailAdapter.itemClickListeren() {
        // Video blocks (type 4) are played; any other block is re-picked as a picture: detail
        // becomes the existing element, so uploadSuccess finds it in list and only replaces its
        // content.
        @Override
        public void headItemClick(int position) {
            // 类型 4 为视频
            if (list.get(position).getType() == 4) {
                PictureSelector.create(getActivity())
                        .externalPictureVideo(list.get(position).getVideo());
            } else {
                detail = list.get(position);
                openDialog();
            }
        }

        @Override
        public void itemClick(int position) {
            // detail references the list element itself, so the text returned under
            // UPDATE_TEXT_REQUEST_CODE is written into that element in place.
            detail = list.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("data", detail.getContent());
            startActivityForResult(InputStrAcitvity.class, bundle, UPDATE_TEXT_REQUEST_CODE);
        }

        @Override
        public void footItemClick(int position) {
            detail = list.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("data", detail.getContent());
            startActivityForResult(InputStrAcitvity.class, bundle, UPDATE_TEXT_REQUEST_CODE);
        }

        @Override
        public void del(int position) {
            // Only marks unsaved changes.
            isChange = true;
        }
    };

    @Override
    public void initEvent() {
        adapter.setItemOnClick(itemClickListeren);
        textSelectDialog.setOnClickListener(onClickListener);
        videoSelectDialog.setOnClickListener(onClickListener);
    }

    SelectDialog.onClickListener onClickListener = new SelectDialog.onClickListener() {
        @Override
        public void onSelect(String s, int i) {
            KLog.d("s: " + s);
            // "Title" makes a type-3 block and "Content" a type-2 block; neither joins list until
            // ADD_TEXT_REQUEST_CODE returns text.
            if (textStrs[0].equals(s)) {
                KLog.d("标题");
                detail = new Detail(3);
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
            } else if (textStrs[1].equals(s)) {
                KLog.d("内容");
                detail = new Detail(2);
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
            } else if (videoStr[0].equals(s)) {
                Bundle bundle = new Bundle();
                bundle.putString("tip", "使用横屏拍摄视频效果更好");
                // The camera answers with its own result codes, so request 1000 is handled before
                // the RESULT_OK check in onActivityResult.
                startActivityForResult(CameraActivity.class, bundle, 1000);
            } else if (videoStr[1].equals(s)) {
                selectVideo();
            }
        }

        @Override
        public void onCancel() {

        }
    };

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

    }

    private void refresh() {
        // Reloads the whole page; the answer arrives in successfulList.
        presenter.query();
    }

    @Override
    public void initParams() {
        refresh();
    }

    Uri imageUri;
    String photoPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode + " === " + resultCode);
        Bundle bundle = new Bundle();
        Bundle extras = null;
        if (null != data) {
            extras = data.getExtras();
        }

        // 拍摄短视频的返回
        if (requestCode == 1000) {
            // Runs whatever the result code: a photo is rejected with a prompt, a video starts the
            // signature-then-publish path with a new type-4 block, and an error is only logged.
            selectList.clear();
            if (CameraActivity.RESULT_PHOTO == resultCode) {
                showShortMsg("请拍摄短视频或选择视频");
            } else if (CameraActivity.RESULT_VIDEO == resultCode) {
                KLog.d("camera video");
                if (null != extras) {
                    mVideoPath = extras.getString("url");
                    detail = new Detail();
                    detail.setType(4);
                    presenter.getSign();
                }
            } else if (CameraActivity.RESULT_ERROR == resultCode) {
                KLog.d("camera error");
            }
        }
        // Every other request needs RESULT_OK, and any such result marks the page changed before
        // the block itself is updated.
        if (resultCode == RESULT_OK) {
            isChange = true;
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:

                    // mPublicPhotoPath was set in openDialog (or restored in
                    // onRestoreInstanceState) before the camera started; detailPic holds the same
                    // path, so the crop reads and writes that photo file.
                    KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();

                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", detailPic);

                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case IMAGE_REQUEST_CODE:
                    // Returns rather than breaks, leaving detailPic as it was.
                    if (data == null) {
                        return;
                    }
                    imageUri = data.getData();
                    // Build.VERSION.SDK is a string and is parsed to pick the PictureUtils path
                    // resolver by API level.
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        photoPath = PictureUtils.getPath_above19(this, imageUri);
                    } else {
                        photoPath = PictureUtils.getFilePath_below19(this, imageUri);
                    }
                    try {

                        // A fresh public file becomes the crop destination; if it can't be created
                        // the crop is skipped.
                        detailPic = PictureUtils.createPublicImageFile().getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", photoPath);
                    bundle.putString("desPath", detailPic);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case CROP_REQUEST_CODE:
                    // The crop wrote to detailPic; that single file is uploaded and uploadSuccess
                    // adds or updates detail with the returned path.
                    ArrayList<File> files = new ArrayList<>();
                    files.add(new File(detailPic));
                    presenter.upload(files);
                    break;
                // detail was created as type 3 or 2 by the text dialog and is appended only now; a
                // missing result or null detail adds nothing.
                case ADD_TEXT_REQUEST_CODE:
                    if (null != extras) {
                        String data1 = extras.getString("data");
                        if (null != detail) {
                            detail.setContent(data1);
                            list.add(detail);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case UPDATE_TEXT_REQUEST_CODE:
                    if (null != extras) {
                        String data1 = extras.getString("data");
                        if (null != detail) {
                            detail.setContent(data1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;

                case TYPE_OF_EDIT_VIDEO:
                    // The edited video arrives under "path" and takes the same signature path as a
                    // short clip.
                    if (data != null) {
                        detail = new Detail();
                        detail.setType(4);
                        mVideoPath = data.getStringExtra("path");
                        presenter.getSign();
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 视频选择结果回调
                    LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                    // The picker is single-select, so only the first item is used; a duration of
                    // 11000 or more (e.g. 15000) goes to EsayVideoEditActivity first, while 9000
                    // is published directly.
                    KLog.d("localMedia.getDuration():" + media.getDuration());
                    if (media.getDuration() >= 11000) {
                        Intent intent = new Intent();
                        intent.putExtra("path", media.getPath());
                        intent.setClass(this, EsayVideoEditActivity.class);
                        startActivityForResult(intent, TYPE_OF_EDIT_VIDEO);
                    } else {
                        detail = new Detail();
                        detail.setType(4);
                        mVideoPath = media.getPath();
                        presenter.getSign();
                    }

                    break;
            }
        } else if (requestCode == CROP_REQUEST_CODE) {
            // A cancelled or failed crop drops the pending destination path.
            detailPic = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both paths live only in fields, so they are saved to survive recreation while the camera
        // or crop screen is open; the CAMERA and CROP cases read them afterwards.
        outState.putString("mPublicPhotoPath", mPublicPhotoPath);
        outState.putString("detailPic", detailPic);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPublicPhotoPath = savedInstanceState.getString("mPublicPhotoPath");
        detailPic = savedInstanceState.getString("detailPic");
    }

    private TXUGCPublish mVideoPublish;

    /**
     * Runs after successSignature has stored the signature; a cover image is taken from the
     * video's thumbnail and saved before publishing.
     */
    private void upLoadVideo() {
        KLog.d("mVideoPath：" + mVideoPath);
        if (TextUtils.isEmpty(mVideoPath)) {
            return;
        }
        Bitmap bitmap = PictureUtils.getVideoThumb(mVideoPath);
        coverPath = PictureUtils.saveBitmap(bitmap, this);
        // Created once and reused, with the listener attached at creation, so every later upload
        // reports to itxVideoPublishListener.
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(getApplicationContext(), "YOUR_VOD_APP_ID");
            //监听视频发布结果
            mVideoPublish.setListener(itxVideoPublishListener);
        }

        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;
        param.videoPath = mVideoPath;
        param.coverPath = coverPath;
        int result = mVideoPublish.publishVideo(param);
        // A non-zero return means publishing did not start: the code is shown and no dialog opens;
        // on 0 a non-cancellable loading dialog stays up until onPublishComplete dismisses it.
        if (result != 0) {
            showShortMsg("发布失败，错误码：" + result);
        } else {
            loading();
            dialog.setContent("视频上传中...");
            dialog.setCancelable(false);

        }
    }


    @OnClick({R.id.tv_text, R.id.tv_pic, R.id.tv_video, R.id.btn_ok})
    public void onClick(View view) {
        // Drops the tap when fastClick() returns false.
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_text:
                textSelectDialog.show();
                break;
            case R.id.tv_pic:
                // A picture block is made up front but joins list only once its upload succeeds.
                detail = new Detail(1);
                openDialog();
                break;
            case R.id.tv_video:
                videoSelectDialog.show();
                break;
            case R.id.btn_ok:
                KLog.d(webInfo.toString());
                // Saves webInfo, whose detail list is `list`; success closes the screen through
                // operateSuccess.
                presenter.save(webInfo);
                break;
        }
    }

    private void selectVideo() {
        // Picks exactly one video from the gallery with the camera button hidden; selectList is
        // the preselection and the result returns as PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())// 只选视频
                .maxSelectNum(1)// 最大选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(300)// 小于300k的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private String mPublicPhotoPath;//照片路径

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        // The server object replaces webInfo; its details are copied into list, then webInfo is
        // pointed back at list so later edits and save stay in step.
        webInfo = (WebInfo) o;
        List<Detail> detail = webInfo.getDetail();
        if (page == 1) {
            list.clear();
            if (null != detail && detail.size() != 0) {
                detail.size();
            }
        } else {
            if (null != detail && detail.size() != 0) {
                detail.size();
            }
        }
        if (null != detail) {
            list.addAll(detail);
        }
        webInfo.setDetail(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(String s) {
        super.failure(s);
    }

    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        // A successful operation, such as the save, closes the screen.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtiy_web;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    String detailPic;

    private void openDialog() {

        // A new dialog each call; both options first request the camera and both storage
        // permissions together, and RxPermissions emits true only when all are granted.
        SelectDialog selectDialog = new SelectDialog(this, strings);
        selectDialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(final String s, int i) {
                new RxPermissions(WebActivity.this).request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (strings[0].equals(s)) {
                                        File file = null;
                                        try {
                                            // The photo file is created before the camera opens;
                                            // its path goes to mPublicPhotoPath (crop source) and
                                            // detailPic (crop destination and upload), and a
                                            // failure aborts before the camera starts.
                                            file = PictureUtils.createPublicImageFile();
                                            mPublicPhotoPath = file.getAbsolutePath();

                                            detailPic = file.getAbsolutePath();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        PhoneUtils.startTake(WebActivity.this, file, CAMERA_REQUEST_CODE);
                                    } else if (strings[1].equals(s)) {
                                        PhoneUtils.openPhones(WebActivity.this, IMAGE_REQUEST_CODE);
                                    }
                                } else {
                                    // If any permission is refused, an alert tells the user to
                                    // grant it in settings.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);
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


    @Override
    public void uploadSuccess(final String path) {
        // Posted to the UI thread because it changes list and the adapter; the contains check
        // appends new picture blocks and only updates re-picked ones, so a block is never listed
        // twice.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!list.contains(detail)) {
                    KLog.d("不存在，加入");
                    list.add(detail);
                }
                detail.setContent(path);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void successSignature(String signature) {
        // Kept for upLoadVideo, which puts it into the publish parameters.
        this.signature = signature;
        upLoadVideo();
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes a dialog offers to save (the screen then closes via operateSuccess)
        // or to leave through the normal back action.
        if (isChange) {
            new cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog(this)
                    .setTitle("温馨提示").setContent("是否保存已更改信息？")
                    .setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.save(webInfo);
                        }
                    }).setCancelOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebActivity.super.onBackPressed();
                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    TXUGCPublishTypeDef.ITXVideoPublishListener itxVideoPublishListener = new TXUGCPublishTypeDef.ITXVideoPublishListener() {
        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {

        }

        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
            KLog.d("result:\n"
                    + JSONObject.toJSONString(result));
            // Resets the shared loading dialog's text before dismissing it.
            dialog.setContent("loading...");
            dismiss();
            if (result.retCode == 0) {
                // Only a type-4 detail is completed: video URL and id are set, the cover URL goes
                // into content, and the block is appended.
                if (null != detail && 4 == detail.getType()) {
                    detail.setVideo(result.videoURL);
                    detail.setVid(result.videoId);
                    detail.setContent(result.coverURL);
                    list.add(detail);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // On failure list stays unchanged.
                showShortMsg("视频上传失败：" + result.descMsg);
            }
        }
    };
}
