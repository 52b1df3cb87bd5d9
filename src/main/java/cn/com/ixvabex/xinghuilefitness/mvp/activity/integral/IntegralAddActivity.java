/*
 * Edits an Integral record (title, price, up to four images and an ordered list of Detail rows)
 * and hands it to the presenter for saving. Each add button creates a pending Detail in the detail
 * field and launches a picker, the camera, the cropper, a text input or a video flow. Later,
 * onActivityResult or a presenter callback fills that Detail and appends it to list. Pictures go
 * crop, then presenter.upload, then uploadSuccess; videos go presenter.getSign, then
 * successSignature, then the video publisher, then onPublishComplete. The same list object is held
 * by the entity, adapter2 and the drag helper, so the rows and their order on screen are what
 * presenter.save receives.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.integral;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ArticleDetailAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.GridImageAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.FullyGridLayoutManager;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Detail;
import cn.com.ixvabex.xinghuilefitness.entity.Integral;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.IntegralContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublish;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublishTypeDef;
import cn.com.ixvabex.xinghuilefitness.voideEdit.EsayVideoEditActivity;
import cn.com.ixvabex.xinghuilefitness.widget.CameraActivity;

import com.alibaba.fastjson.JSONObject;
import com.isseiaoki.simplecropview.CropImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntegralAddActivity extends BaseActivity<IntegralContract.Presenter> implements IntegralContract.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;
    /**
     * Labels for the picture source dialog; onSelect compares the chosen action with these
     * strings, so index 0 opens the camera and index 1 opens the gallery.
     */
    private String[] strings = {"打开相机", "打开相册"};
    /**
     * Labels for the video dialog: index 0 opens the custom camera with request code 1000, and
     * index 1 opens the single-video picker.
     */
    private String[] videoStr = {"拍摄", "选择视频"};
    Uri imageUri;
    /**
     * Destination file that the cropper writes to and that the CROP_REQUEST_CODE branch uploads;
     * for camera shots it is the same file as mPublicPhotoPath, so the crop overwrites the
     * original photo.
     */
    String detailPic;
    String photoPath;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_price)
    EditText et_price;
    /**
     * File handed to the camera app; onSaveInstanceState keeps it so the CAMERA_REQUEST_CODE
     * branch can still find it if the activity is recreated while the camera is open.
     */
    private String mPublicPhotoPath;
    /**
     * Backing list of detail rows, shared by reference with the entity and adapter2, so adding,
     * editing or swapping here changes what gets saved without any copy.
     */
    private List<Detail> list = new ArrayList<>();
    /**
     * Record being edited, taken from the "data" extra or created empty in initView; add() writes
     * the form fields into it just before saving.
     */
    Integral entity;
    ArticleDetailAdapter adapter2;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them only when
     * resultCode is RESULT_OK.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;
    public static final int ADD_TEXT_REQUEST_CODE = 4;
    public static final int UPDATE_TEXT_REQUEST_CODE = 5;
    private GridImageAdapter adapter;
    /**
     * Images shown in the grid, capped at four by the adapter and the picker; changeUI appends
     * server images here, and a picker result replaces the whole list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    SelectDialog videoSelectDialog;
    /**
     * Request codes for the video picker and the trimming screen; they differ from codes 1 to 5
     * and from the camera's 1000, so each result reaches one branch.
     */
    private static final int TYPE_OF_SELECT_VIDEO = 99;
    private static final int TYPE_OF_EDIT_VIDEO = 100;
    /**
     * Created on the first upload in upLoadVideo and reused afterwards, with
     * itxVideoPublishListener attached only at creation.
     */
    private TXUGCPublish mVideoPublish;
    /**
     * Local path of the video to upload; upLoadVideo returns without publishing while it is empty.
     */
    String mVideoPath = "";
    String coverPath = "";
    /**
     * Upload signature delivered by successSignature after presenter.getSign; it must be set
     * before upLoadVideo builds the publish parameters.
     */
    String signature = null;

    @Override
    public void initView() {
        setTitle(getString(R.string.integral));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            entity = extras.getParcelable("data");
        }
        // Without an incoming record a new Integral is made and given list as its detail list, so
        // the entity and adapter2 share one list from the start.
        if (entity == null) {
            entity = new Integral();
            entity.setDetail(list);
        }
        // Four columns per row, matching setSelectMax(4) and the picker's maxSelectNum(4).
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter gets selectList itself, so notifyDataSetChanged on it reflects changes made
        // to that list.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(4);
        recyclerView.setAdapter(adapter);

        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        //构造分割线类，类型选用列表   Android已经提供了可以绘制行间分隔线的类  DividerItemDecoration
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView2.addItemDecoration(decoration);
        adapter2 = new ArticleDetailAdapter(list, this);
        recyclerView2.setAdapter(adapter2);
        // Attaches the drag-only callback defined below to the detail list, so rows can be
        // reordered.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView2);
        videoSelectDialog = new SelectDialog(this, videoStr);
        // Storage permission is requested on start; when granted, the picture selector's cache
        // directory is wiped, otherwise a toast says the permission is needed.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean b) {
                        if (b) {
                            // 清除图片选择器的缓存
                            PictureFileUtils.deleteCacheDirFile(getActivity());
                        } else {
                            Toast.makeText(getActivity(),
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void initEvent() {
        // Relies on initView having run, since both adapter and videoSelectDialog are created
        // there.
        adapter.setOnItemClickListener(itemClickListener);
        videoSelectDialog.setOnClickListener(onClickListener);
    }

    /**
     * 选择视频
     */
    private void selectVideo() {
        // Opens the library gallery limited to videos, exactly one selection and no camera button;
        // the choice comes back to onActivityResult under TYPE_OF_SELECT_VIDEO.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .forResult(TYPE_OF_SELECT_VIDEO);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle extras = null;
        KLog.d("requestCode:" + requestCode);
        if (data != null) {
            extras = data.getExtras();
        }
        // Request code 1000 is the custom camera, which reports through its own result codes, so
        // it is handled before the RESULT_OK check. A photo is refused with a message; a video
        // path in the "url" extra starts a type 4 detail and asks the presenter for a signature.
        if (requestCode == 1000) {
            if (CameraActivity.RESULT_PHOTO == resultCode) {
                showShortMsg(getString(R.string.pls_sel_or_shoot_video));
            } else if (CameraActivity.RESULT_VIDEO == resultCode) {
                KLog.d("camera video");
                if (extras != null) {
                    mVideoPath = extras.getString("url");
                    detail = new Detail();
                    detail.setType(4);
                    presenter.getSign();
                }

            } else if (CameraActivity.RESULT_ERROR == resultCode) {
                KLog.d("camera error");
            }
        }
        if (RESULT_OK == resultCode) {
            Bundle bundle = new Bundle();
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    if (data == null) {
                        return;
                    }
                    imageUri = data.getData();
                    // Build.VERSION.SDK holds the API level as a string; from level 19 up the URI
                    // is resolved by one helper and below 19 by the other.
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        photoPath = PictureUtils.getPath_above19(getActivity(), imageUri);
                    } else {
                        photoPath = PictureUtils.getFilePath_below19(getActivity(), imageUri);
                    }
                    // If the file cannot be created, the crop is not started.
                    try {
                        detailPic =
                                PictureUtils.createPublicImageFile().getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // The cropper gets the source URI and path, the destination detailPic, a fixed
                    // 16:9 frame and a "minDp" value of 300.
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", photoPath);
                    bundle.putString("desPath", detailPic);
                    bundle.putSerializable("mode", CropImageView.CropMode.RATIO_16_9);
                    bundle.putInt("minDp", 300);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case CAMERA_REQUEST_CODE:
                    KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                    // mPublicPhotoPath was set in openDialog before the camera started, or
                    // restored after recreation. The destination stays detailPic, which names the
                    // same file, and unlike the gallery branch no crop mode or minDp is passed.
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", detailPic);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case CROP_REQUEST_CODE: {
                    // This local list shadows the field list; it only wraps the cropped file for
                    // presenter.upload, whose result arrives in uploadSuccess.
                    ArrayList<File> list = new ArrayList<>();

                    list.add(new File(detailPic));
                    presenter.upload(list);
                    break;
                }
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList
                            ) {
                        Log.i("图片-----》", media.getPath() + " 压缩地址：" + media.getCompressPath());

                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                case TYPE_OF_SELECT_VIDEO:
                    // Only one video can be chosen, so index 0 is taken. Clips of 11000 ms or
                    // longer go to the trimming screen first: a 15000 ms clip opens
                    // EsayVideoEditActivity, while a 9000 ms clip is uploaded directly as a type 4
                    // detail.
                    LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    KLog.d("localMedia.getDuration():" + localMedia.getDuration());
                    if (localMedia.getDuration() >= 11000) {
                        Intent intent = new Intent();
                        intent.putExtra("path", localMedia.getPath());
                        intent.setClass(this, EsayVideoEditActivity.class);
                        startActivityForResult(intent, TYPE_OF_EDIT_VIDEO);
                    } else {
                        detail = new Detail();
                        detail.setType(4);
                        mVideoPath = localMedia.getPath();
                        presenter.getSign();
                    }
                    break;
                // The trimmed file's path comes back in the "path" extra and then follows the same
                // signature-then-upload route as a short clip.
                case TYPE_OF_EDIT_VIDEO:
                    if (data != null) {
                        detail = new Detail();
                        detail.setType(4);
                        mVideoPath = data.getStringExtra("path");
                        presenter.getSign();
                    }
                    break;
                // Rows of types 2 and 3 get their text from the "data" extra and are appended only
                // here; the pending detail was created in myClick.
                case ADD_TEXT_REQUEST_CODE:
                    if (extras != null) {
                        String data1 = extras.getString("data");
                        if (detail != null) {
                            detail.setContent(data1);
                            list.add(detail);
                            adapter2.notifyDataSetChanged();
                        }
                    }
                    break;
                // Replaces the content of the pending detail and refreshes the list, without
                // appending the detail again.
                case UPDATE_TEXT_REQUEST_CODE:
                    if (extras != null) {
                        String data1 = extras.getString("data");
                        if (detail != null) {
                            detail.setContent(data1);
                            adapter2.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Opens a full-screen preview for a tapped grid cell; pictureToVideo maps the MIME type to 1
     * for image, 2 for video or 3 for audio, and any other value does nothing.
     */
    GridImageAdapter.OnItemClickListener itemClickListener = new GridImageAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(int position, View v) {
            // The size check keeps selectList.get from running on an empty list.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);

                String pictureType = media.getPictureType();
                KLog.d("onItemClick\n" + JSONObject.toJSONString(selectList.get(position)));

                switch (PictureMimeType.pictureToVideo(pictureType)) {
                    case 1:
                        // 预览图片 可自定长按保存路径
                        PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(getActivity()).externalPictureAudio(media.getPath());
                        break;
                }
            }
        }
    };
    /**
     * Pending detail row: myClick or the video branches create it, and the result handlers,
     * uploadSuccess or onPublishComplete fill it and append it. Only one is pending at a time, so
     * starting another action replaces it.
     */
    private Detail detail;
    /**
     * Handles the video source dialog by matching the action label; the camera screen receives a
     * "tip" extra with a hint text.
     */
    SelectDialog.onClickListener onClickListener = new SelectDialog.onClickListener() {
        @Override
        public void onSelect(final String action, final int position) {
            KLog.d("s: " + action);
            if (videoStr[0].equals(action)) {
                Bundle bundle = new Bundle();
                bundle.putString("tip","使用横屏拍摄视频效果更好");
                startActivityForResult(CameraActivity.class, bundle, 1000);
            } else if (videoStr[1].equals(action)) {
                selectVideo();
            }
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * 设置添加图片点击事件
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Passing selectList through selectionMedia keeps the current images checked, so the list
        // returned under CHOOSE_REQUEST is the complete new selection of up to four images.
        @Override
        public void onAddPicClick() {
            //打开选择
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(4)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(true)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(true)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(300)// 小于300kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    /**
     * Drag-only callback for detail rows: the swipe flags are 0, so rows cannot be swiped away and
     * onSwiped has nothing to do.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // 该方法用于指定拖拽方向,如果方向不匹配即不会触发拖拽事件
            // 需要在这里指定拖拽的支持方向，如果不指定，条目间不会进行交换---首先滑动的过程中，getMovementFlags会不断的被调用来获取当前item允许拖拽的方向
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);//表示我们只能上下拖动

        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            //拖拽交换位置时直接处理data
            adapter2.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            // Swapping the shared list keeps its order equal to the displayed order; because
            // entity holds the same list, the saved detail order follows the drag.
            Collections.swap(list, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            // Returning true tells ItemTouchHelper the move was accepted, so the drag can continue
            // past further rows.
            return true;
        }
    };

    /**
     * Keeps the camera and crop file paths across recreation; onRestoreInstanceState reads the
     * same two keys back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mPublicPhotoPath", mPublicPhotoPath);
        outState.putString("detailPic", detailPic);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPublicPhotoPath = savedInstanceState.getString("mPublicPhotoPath");
        detailPic = savedInstanceState.getString("detailPic");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_add;
    }

    @OnClick({R.id.tv_video, R.id.tv_pic, R.id.tv_text, R.id.tv_head, R.id.tv_ok})
    public void myClick(View view) {
        // Ignores the tap when fastClick() reports false.
        if (!fastClick()) return;
        Bundle bundle = new Bundle();
        TagDetail tagDetail = new TagDetail();
        switch (view.getId()) {
            case R.id.tv_ok:
                add();
                break;
            case R.id.tv_pic:
                // Each add button starts a new pending detail with its type code: 1 for tv_pic, 2
                // for tv_text and 3 for tv_head; video rows get type 4 later, in onActivityResult.
                detail = new Detail(1);
                openDialog();
                break;
            case R.id.tv_text:
                detail = new Detail(2);
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
                break;
            case R.id.tv_head:
                detail = new Detail(3);
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
                break;

            case R.id.tv_video:
                videoSelectDialog.show();
                break;
        }
    }

    /**
     * Camera and storage permissions are requested each time a source is picked. For the camera,
     * one new public image file is both the camera output and the crop destination, and if
     * creating it fails nothing starts. If permission is denied, a dialog points the user to the
     * system settings.
     */
    private void openDialog() {
        final SelectDialog dialog = new SelectDialog(this, strings);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(final String action, final int position) {
                new RxPermissions(getActivity()).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(Boolean b) {
                                if (b) {
                                    if (strings[0].equals(action)) {
                                        File photoFile = null;

                                        try {
                                            photoFile = PictureUtils.createPublicImageFile();
                                            mPublicPhotoPath = photoFile.getAbsolutePath();
                                            detailPic = photoFile.getAbsolutePath();
                                        } catch (IOException ex) {
                                            ex.printStackTrace();
                                            return;
                                        }
                                        PhoneUtils.startTake(getActivity(), photoFile, CAMERA_REQUEST_CODE);

                                    } else if (strings[1].equals(action)) {
                                        PhoneUtils.openPhones(getActivity(), IMAGE_REQUEST_CODE);
                                    }
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle("提示");
                                    builder.setMessage("未能获得权限，请到设置-授权管理中设置权限。");
                                    builder.setNegativeButton("知道了", null);
                                    builder.show();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {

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

    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        finish();
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        entity = (Integral) o;

        changeUI();
    }

    /**
     * Each server image becomes a LocalMedia whose compress path is the image string itself, so
     * add() reads it back, sees it starts with "http" and keeps it as an address without uploading
     * a file.
     */
    private void changeUI() {
        for (String image :
                entity.getImages()) {
            LocalMedia media = new LocalMedia(image, 0, 1, "image/jpeg");
            media.setCompressed(true);
            media.setCompressPath(image);
            selectList.add(media);
            adapter.notifyDataSetChanged();
        }
        // Clears and refills list instead of replacing it, so adapter2 keeps its reference; the
        // entity is then pointed at list so both share it again.
        list.clear();
        if (entity.getDetail() == null) {
            entity.setDetail(list);
        } else {
            list.addAll(entity.getDetail());
            entity.setDetail(list);
        }

        adapter2.notifyDataSetChanged();

        et_name.setText(entity.getTitle());
        et_price.setText(entity.getPrice());
    }

    /**
     * Example: a local image with compress path /cache/a.jpg plus a server image whose path starts
     * with http give images with both paths but pics with only File("/cache/a.jpg"). The compress
     * path is preferred, and the raw path is used when it is empty.
     */
    private void add() {
        changeEntity();
        ArrayList<File> pics = new ArrayList<>();
        List<String> images = new ArrayList<>();
        if (selectList.size() > 0) {
            for (LocalMedia media : selectList
                    ) {
                String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                KLog.d("path:" + path);
                images.add(path);
                // 只上传本地图片，网络图片只保留地址
                if (!path.startsWith("http")) {
                    pics.add(new File(path));
                }
            }
        }
        entity.setImages(images);
        // The title is checked first, then the price; each failure shows a message and returns
        // before anything is sent.
        if (TextUtils.isEmpty(entity.getTitle())) {
            showLongMsg(getString(R.string.pls_input_name));
            return;
        }
        if (TextUtils.isEmpty(entity.getPrice())) {
            showLongMsg(getString(R.string.pls_input_required_integral));
            return;
        }

        presenter.save(entity, pics);
    }

    private void changeEntity() {
        entity.setTitle(et_name.getText().toString());
        entity.setPrice(et_price.getText().toString());
    }

    @Override
    public void initParams() {
        // Only a record with an id is fetched; a new record keeps the empty form. entity is set in
        // initView, so this relies on initView having run.
        if (!TextUtils.isEmpty(entity.getId())) {
            presenter.getBean(entity.getId());
        }
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public void uploadSuccess(final String s) {
        // The string returned by presenter.upload becomes the picture detail's content. The work
        // is posted to the UI thread, and the contains check stops the same detail from being
        // appended twice if another upload result arrives for it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!list.contains(detail)) {
                    list.add(detail);
                }
                detail.setContent(s);
                adapter2.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void successSignature(String result){
        // Stores the signature first, because upLoadVideo copies it into the publish parameters.
        signature = result;
        upLoadVideo();
    }
    private void upLoadVideo() {
        KLog.d("mVideoPath：" + mVideoPath);
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // An empty path means there is nothing to send, so the granted
                            // permission leads to no upload.
                            if (TextUtils.isEmpty(mVideoPath)) return;
                            //上传视频
                            coverPath = PictureUtils.saveBitmap(PictureUtils.getVideoThumb(mVideoPath), getActivity());

                            if (mVideoPublish == null) {
                                mVideoPublish = new TXUGCPublish(getActivity().getApplicationContext(), "YOUR_TENCENT_APP_ID");
                                mVideoPublish.setListener(itxVideoPublishListener);
                            }
                            TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                            //腾讯云上传签名，用于腾讯云视频上传
                            param.signature = signature;
                            //视频文件路径
                            param.videoPath = mVideoPath;
                            //封面文件路径
                            param.coverPath = coverPath;
                            int publishCode = -1;
                            // publishVideo returns 0 when the upload has started; any other code
                            // is shown to the user and no loading dialog appears.
                            publishCode = mVideoPublish.publishVideo(param);

                            if (publishCode != 0) {
                                showShortMsg("发布失败，错误码：" + publishCode);
                            } else {
                                // The loading dialog is made non-cancelable, so it stays until
                                // onPublishComplete dismisses it.
                                loading();
                                dialog.setContent("视频上传中...");
                                dialog.setCancelable(false);
                            }
                        }else{
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("提示");
                            builder.setMessage("未能获得权限，请到设置-授权管理中设置权限。");
                            builder.setNegativeButton("知道了", null);
                            builder.show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    TXUGCPublishTypeDef.ITXVideoPublishListener itxVideoPublishListener = new TXUGCPublishTypeDef.ITXVideoPublishListener() {
        @Override
        public void onPublishProgress(long l, long l1) {

        }

        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
            KLog.d("result:\n" + JSONObject.toJSONString(result));
            dialog.setContent("loading...");
            dismiss();
            // retCode 0 means success: a pending type 4 detail stores the video URL and id, uses
            // the cover URL as its content and is appended. Otherwise the failure text is shown
            // and nothing is added; the dialog is dismissed in both cases.
            if (result.retCode == 0) {
                if (detail.getType() == 4) {
                    detail.setVideo(result.videoURL);
                    detail.setVid(result.videoId);
                    detail.setContent(result.coverURL);
                    list.add(detail);
                    adapter2.notifyDataSetChanged();
                }
            } else {
                showShortMsg("视频上传失败：" + result.descMsg);
            }
        }
    };

}
