/*
 * Builds the form for creating or editing a private-teach course, held in a Teach entity that is
 * read from the intent's "data" extra or created fresh from the cached user. The user picks one
 * cover image, assembles an ordered list of Detail blocks (text, heading, cropped picture, video)
 * that can be dragged to reorder, and chooses effect tags. Each pick starts another screen, and
 * onActivityResult dispatches on the request code alone. Pictures go through crop, then
 * presenter.upload, then uploadSuccess; videos go through presenter.getSign, then
 * successSignature, then upLoadVideo, then the publish listener. The field detail carries the
 * block being built across those asynchronous steps. add submits the entity, and operateSuccess
 * closes the screen.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.TextView;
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
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.entity.Teach;
import cn.com.ixvabex.xinghuilefitness.entity.UserInfo;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublish;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublishTypeDef;
import cn.com.ixvabex.xinghuilefitness.voideEdit.EsayVideoEditActivity;
import cn.com.ixvabex.xinghuilefitness.widget.CameraActivity;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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

/**
 * The presenter is injected in initComponent, and results come back through the View callbacks
 * operateSuccess, successfulList, uploadSuccess and successSignature, each of which updates
 * entity, list or detail.
 */
public class CourseTeachAddActivity extends BaseActivity<CourseClassContract.Presenter>
        implements CourseClassContract.View {

    /**
     * Shows "效果：" followed by the names of the chosen tags, rebuilt from effectList each time the
     * effect picker returns.
     */
    @BindView(R.id.tv_effect)
    TextView tvEffect;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Teacher name and description come from the cached user for a new course, or from the loaded
     * entity in changeUI.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;

    /**
     * Cover-image grid, which setSelectMax(1) limits to a single picture; recycler2 below lists
     * the Detail blocks and supports dragging.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;

    //单独打开相册和相机
    private String[] strings = {"打开相机", "打开相册"};
    /**
     * Labels for the video source dialog; onSelect compares the tapped text with these same
     * entries, so the branch is chosen by text rather than by position.
     */
    private String[] videoStr = {"拍摄", "选择视频"};
    private GridImageAdapter adapter;
    /**
     * Ordered Detail blocks shown by adapter2. initView and changeUI hand this same list to
     * entity.setDetail, so adding, swapping or editing entries here changes what saveTeach
     * submits.
     */
    private List<Detail> list = new ArrayList<>();
    /**
     * Cover images. The CHOOSE_REQUEST result replaces this with a new list object, which is why
     * the adapter is given the list again there.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Chosen effect tags, passed to the effect picker as its preselection and replaced when it
     * returns a non-empty result.
     */
    private List<TagDetail> effectList = new ArrayList<>();
    /**
     * Created once in initView, with its listener attached in initEvent.
     */
    SelectDialog videoSelectDialog;

    /**
     * onActivityResult tells results apart only by request code, so these must stay distinct from
     * 99 to 102, from 1000 used for CameraActivity and from PictureConfig.CHOOSE_REQUEST.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;
    public static final int ADD_TEXT_REQUEST_CODE = 4;
    public static final int UPDATE_TEXT_REQUEST_CODE = 5;


    @BindView(R.id.image)
    CircleImageView image;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_trial_price)
    EditText et_trial_price;
    @BindView(R.id.et_time)
    EditText et_time;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_effect_remark)
    EditText etEffect;

    /**
     * File the camera writes to. It is saved in onSaveInstanceState so the CAMERA_REQUEST_CODE
     * result can still find it if the activity is recreated while the camera is open.
     */
    private String mPublicPhotoPath;
    private boolean SELECT_PIC;

    /**
     * Codes for the video picker and the video editor. The two effect and type codes are public so
     * that other screens can refer to them.
     */
    private static final int TYPE_OF_SELECT_VIDEO = 99;
    private static final int TYPE_OF_EDIT_VIDEO = 100;
    public static final int TO_SELECT_EFFECT = 101;
    public static final int TO_SELECT_TYPE = 102;
    /**
     * Course being created or edited; every form field is copied into it by changeEntity just
     * before submission.
     */
    Teach entity;
    /**
     * Block being built. A content button or a returned video creates it, and the later callback
     * (text input, uploadSuccess or onPublishComplete) fills it and adds it to list. Starting a
     * second addition before the first finishes replaces it.
     */
    private Detail detail;
    /**
     * Created on the first video upload and reused after that, with itxVideoPublishListener
     * attached once.
     */
    private TXUGCPublish mVideoPublish;

    @Override
    public void initView() {
        setTitle(getString(R.string.course_private_teach));
        // The entity must be passed as a Parcelable under "data"; without it the screen starts a
        // new course.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //注意：传递的实体类使用Parcelable
            entity = bundle.getParcelable("data");
        }
		// For a new course, entity's detail is tied to list so that blocks added later are
		// included, and teacher id, avatar, default name and description come from the cached
		// user.
		if(entity == null){
			entity = new Teach();
			entity.setDetail(list);

			UserInfo userInfo = SpCache.getUserInfo();
			if(userInfo != null){
				entity.setTeacher_id(userInfo.getId());
				// The avatar is loaded only for a non-empty URL; otherwise the view keeps whatever
				// it already shows.
				if(!TextUtils.isEmpty(userInfo.getHeadimgurl()))
				Glide.with(this).load(userInfo.getHeadimgurl())
                        .transition(new DrawableTransitionOptions().crossFade(50))
                        .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                image.setImageDrawable(resource);
                            }
                        });
				// Default course name is the teach_class format string filled with the teacher's
				// name.
				etName.setText(String.format(getString(R.string.teach_class),userInfo.getName()));
				tvName.setText(userInfo.getName());
				tvDes.setText(userInfo.getDes());
			}
		}
		
        //照片请求，九宫格布局
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // selectList is shared by reference with the adapter, and a maximum of 1 hides the add
        // cell once an image is chosen.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(1);
        recycler.setAdapter(adapter);

        // Content blocks are shown in a vertical list with dividers between rows.
        recycler2.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        recycler2.addItemDecoration(itemDecoration);
        adapter2 = new ArticleDetailAdapter(list, this);
        recycler2.setAdapter(adapter2);

        // Attaches the drag callback below so that rows in recycler2 can be reordered by
        // long-press dragging.
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recycler2);


        videoSelectDialog = new SelectDialog(this, videoStr);
        
        // Storage permission is requested when the screen opens; if granted, the picture
        // selector's cache directory is cleared, and if denied only a toast is shown. The answer
        // arrives asynchronously, after initView has returned.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(getActivity());
                } else {
                    Toast.makeText(getActivity(),
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                            .show();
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

    /**
     * Uses adapter and videoSelectDialog from initView, so initView has to run first.
     */
    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(itemClickListener);
        videoSelectDialog.setOnClickListener(onClickListener);
    }

    /**
     * Allows only up and down dragging; swipe flags are 0, so onSwiped is never triggered.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Moves the row on screen and swaps the two list entries so that submission order
            // matches the display. Dragging an item from 0 to 2 fires onMove(0,1) and then
            // onMove(1,2), and the two swaps leave the original item at index 2.
            adapter2.notifyItemMoved(viewHolder.getAdapterPosition(),
                    target.getAdapterPosition());
            Collections.swap(list,viewHolder.getAdapterPosition(),
                    target.getAdapterPosition());
            isChange = true;
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }
    };

    /**
     * Raised whenever blocks, effects or the cropped image change, and lowered when the effect
     * picker returns nothing and no effects are held.
     */
    private boolean isChange;
    /**
     * 添加图片返回
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter
            .onAddPicClickListener() {
        // Opens the gallery for exactly one image with a 16:9 crop and compression, preselecting
        // the current cover; the result returns under PictureConfig.CHOOSE_REQUEST.
        @Override
        public void onAddPicClick() {
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪

                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(true)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(300)// 小于300kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * 选择框的回调
     */
    SelectDialog.onClickListener onClickListener = new SelectDialog.onClickListener() {
        // "拍摄" opens CameraActivity under request 1000 with a hint to record in landscape, and
        // "选择视频" opens the video picker; the text tapped decides the branch.
        @Override
        public void onSelect(String s, int position) {
            KLog.d("s: " + s);
            if (videoStr[0].equals(s)) {//拍摄
                Bundle bundle = new Bundle();
                bundle.putString("tip", "使用横屏拍摄视频效果更好");
                startActivityForResult(CameraActivity.class,bundle,1000);
            } else if (videoStr[1].equals(s)) {//选择视频
                selectVideo();
            }
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * 选择视频
     */
    private void selectVideo() {
        // Single video pick with the in-picker camera turned off; the result is handled under
        // TYPE_OF_SELECT_VIDEO.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪

                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .forResult(TYPE_OF_SELECT_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // KLog.d only logs the request code; nothing else reads it here.
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode);
        // bundle stays null when no Intent comes back, so the branches that read it check it
        // first.
        Bundle bundle = null;
        if(data != null){
            bundle = data.getExtras();
        }
        // 拍摄页面的返回
        if (requestCode == 1000) {
            // A photo from the camera screen is refused with a message because only video is
            // accepted from this entry point.
            if (CameraActivity.RESULT_PHOTO == resultCode) {
                showShortMsg(getString(R.string.pls_sel_or_shoot_video));
            } else if (CameraActivity.RESULT_VIDEO == resultCode) {
                KLog.d("camera video");
                // A recorded video becomes a new type-4 block, and getSign starts the upload
                // chain, which continues in successSignature.
                if (bundle != null) {
                    mVideoPath = bundle.getString("url");
					detail = new Detail();
        			detail.setType(4);
					presenter.getSign();
                }
            } else if (CameraActivity.RESULT_ERROR == resultCode) {
                KLog.d("camera error");
            }
        }
        // The cases below run only when the launched screen reports RESULT_OK; a cancel leaves all
        // state unchanged.
        if (resultCode == RESULT_OK) {
            Bundle outBundle = new Bundle();
            switch (requestCode) {
                /**
                 * LocalMedia 里面返回三种path
                 * 1.media.getPath(); 为原图path
                 * 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                 * 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                 * 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                 */
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // media.isCut();是否为true  true 就有地址 ( 注意：音频和视频不能裁剪 )
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath() + " 压缩地址：" + media.getCompressPath());
                    }
                    // selectList now refers to the picker's new list, so the adapter is pointed at
                    // it again before refreshing.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                // Videos of 11 seconds (11*1000 ms) or longer go to the editor first; for example
                // 15000 ms opens the editor, while 8000 ms is uploaded directly as a type-4 block.
                case TYPE_OF_SELECT_VIDEO:
                    LocalMedia localMedia =
                            PictureSelector.obtainMultipleResult(data).get(0);
                    KLog.d("localMedia.getDuration():"+localMedia.getDuration());
                    if(localMedia.getDuration()>=11*1000) {
                        Intent intent = new Intent();
                        intent.putExtra("path", localMedia.getPath());
                        intent.setClass(this, EsayVideoEditActivity.class);
                        startActivityForResult(intent, TYPE_OF_EDIT_VIDEO);
                    }else{
						detail = new Detail();
          				detail.setType(4);
						mVideoPath = localMedia.getPath();
						presenter.getSign();
                    }
                    break;
                // The trimmed video's path is returned under the "path" extra and goes through the
                // same signature-then-upload chain.
                case TYPE_OF_EDIT_VIDEO:
                    if(data != null) {
						detail = new Detail();
        				detail.setType(4);
						mVideoPath = data.getStringExtra("path");
						presenter.getSign();
                    }
                    break;
                // A non-empty selection replaces effectList, while an empty one keeps the previous
                // tags; the label is rebuilt in both cases, so tags A and B give "效果：A B ".
                case TO_SELECT_EFFECT:
                    List<TagDetail> dataList = bundle.getParcelableArrayList("data");
                    KLog.a("TO_SELECT_EFFECT :" + dataList);
                    if (dataList != null && dataList.size() > 0) {
                        effectList.clear();
                        effectList.addAll(dataList);
                        isChange = true;
                    } else {
                        KLog.d("TO_SELECT_EFFECT : null");
                        if (effectList == null || effectList.size() == 0) {
                            isChange = false;
                        }
                    }
                    String name = getEffectStr(effectList);
                    KLog.a("effect+" + name);
                    tvEffect.setText(String.format("效果：%s", name));
                    break;
                // openDialog set detailPic to the same file as mPublicPhotoPath, so the crop
                // screen writes its 16:9 result, with a 300 minimum, back over the captured photo.
                case CAMERA_REQUEST_CODE://相机
                    KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();
                    outBundle.putParcelable("mSourceUri", imageUri);
                    outBundle.putString("sourcePath", mPublicPhotoPath);
                    outBundle.putString("desPath", detailPic);//目标文件
                    outBundle.putSerializable("mode", CropImageView.CropMode.RATIO_16_9);
                    outBundle.putInt("minDp", 300);
                    startActivityForResult(CropImageActivity.class, outBundle, CROP_REQUEST_CODE);//调用剪切
                    break;
                // The gallery Uri is turned into a file path using the helper that matches API
                // level 19 and above or below it, and a new public file is created to receive the
                // crop output.
                case IMAGE_REQUEST_CODE://相册
                    if (data == null) return;
                    imageUri = data.getData();
                    // 根据SDK版本的不同，作出不同处理（android4.4）
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        photoPath = PictureUtils.getPath_above19(getActivity(), imageUri);
                    } else {
                        photoPath = PictureUtils.getFilePath_below19(getActivity(), imageUri);
                    }
                    try {//获取目录文件
                        detailPic = PictureUtils.createPublicImageFile().getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    outBundle.putParcelable("mSourceUri", imageUri);
                    outBundle.putString("sourcePath", photoPath);
                    outBundle.putString("desPath", detailPic);//目标文件
                    startActivityForResult(CropImageActivity.class, outBundle, CROP_REQUEST_CODE);//调用剪切
                    break;
                // The cropped file at detailPic is uploaded; uploadSuccess then adds the type-1
                // block created by the picture button, with the server path as its content.
                case CROP_REQUEST_CODE:
                    isChange = true;
                    ArrayList<File> fileList = new ArrayList<>();
                    fileList.add(new File(detailPic));
                    presenter.upload(fileList);
                    break;
                // The returned text fills the type-2 or type-3 block created by the text or
                // heading button and appends it as a new entry.
                case ADD_TEXT_REQUEST_CODE:
				isChange = true;
                    if (bundle != null) {
                        String content = bundle.getString("data");
                        if (detail != null) {
                            detail.setContent(content);
                            list.add(detail);
                            adapter2.notifyDataSetChanged();
                        }
                    }
                    break;
                // Sets the current block's content in place without appending it, so a block
                // already in list is edited rather than duplicated.
                case UPDATE_TEXT_REQUEST_CODE:
                    isChange = true;
                    if (bundle != null) {
                        String content = bundle.getString("data");
                        if (detail != null) {
                            detail.setContent(content);
                            adapter2.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Keeps the camera and crop file paths so that results arriving after the activity is
     * recreated still point to the right files.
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

    /**
     * Joins the tag names, each followed by a space; a null or empty list gives an empty string.
     */
    private String getEffectStr(List<TagDetail> effectList) {
        String res = "";
        if (effectList == null || effectList.size() == 0) {
            return res;
        }
        for (TagDetail detail : effectList) {
            res += detail.getName() + " ";
        }
        return res;
    }

    /**
     * fastClick drops rapid repeat taps. Each content button first stores a new Detail of its type
     * in detail (2 text, 1 picture, 3 heading) and then opens the matching input.
     */
    @OnClick({2131297156, 2131297099, 2131297230, 2131297237, 2131297116, 2131297212, 2131297164})
    public void myClick(View view) {
        if (!fastClick()) return;
        Bundle bundle = new Bundle();
        TagDetail tagDetail = new TagDetail();
        switch (view.getId()) {
            //点击视频
            case R.id.tv_video:
                videoSelectDialog.show();
                break;
            //点击文字
            case R.id.tv_text:
                detail = new Detail(2);
                startActivityForResult(InputStrAcitvity.class,
                        null, ADD_TEXT_REQUEST_CODE);
                break;
            //点击图片
            case R.id.tv_pic:
                detail = new Detail(1);
                openDialog();
                break;
            //点击标题
            case R.id.tv_head:
                detail = new Detail(3);
                startActivityForResult(InputStrAcitvity.class,
                        null, ADD_TEXT_REQUEST_CODE);
                break;

            case R.id.tv_effect://点击效果
                // effectList is declared as an ArrayList, so the cast holds; it is sent as the
                // picker's preselection.
                bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) effectList);
                startActivityForResult(CourseClassEffectListActivity.class, bundle, TO_SELECT_EFFECT);
                break;
            case R.id.tv_ok://发布
                // Copies the form into entity and submits it, unless the name is empty.
                add();
                break;
        }
    }

    String desPath;
    /**
     * Destination of the crop and the file later uploaded in the CROP_REQUEST_CODE case; it is
     * kept across recreation by onSaveInstanceState.
     */
    String detailPic;
    Uri imageUri;
    /**
     * Source path passed to the crop screen.
     */
    String photoPath;// 再次进入裁剪页面需要传入地址
    ArticleDetailAdapter adapter2;

    /**
     * Permissions are requested again on every choice. The camera option creates a public image
     * file, records its path in both mPublicPhotoPath and detailPic, and starts capture; the album
     * option opens the phone gallery.
     */
    private void openDialog() {
        SelectDialog dialog = new SelectDialog(this, strings);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(String s, int position) {
                new RxPermissions(getActivity()).request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (strings[0].equals(s)){
                                        File image = null;
                                        try {
                                            image = PictureUtils.createPublicImageFile();
                                            mPublicPhotoPath = image.getAbsolutePath();
                                            detailPic = image.getAbsolutePath();//保存地址
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        PhoneUtils.startTake(getActivity(),image, CAMERA_REQUEST_CODE);
                                    }else if (strings[1].equals(s)){
                                        PhoneUtils.openPhones(getActivity(),IMAGE_REQUEST_CODE);
                                    }

                                } else {
                                    // Without camera and storage permission nothing is launched,
                                    // and the user is told to grant access in settings.
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                                    dialog.setTitle("提示");
                                    dialog.setMessage("未能获得权限，请到设置-授权管理中设置权限。");
                                    dialog.setNegativeButton("知道了",null);
                                    dialog.show();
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
     * Tapping the cover opens a preview chosen by media type: the image viewer, the video player
     * or the audio player.
     */
    GridImageAdapter.OnItemClickListener itemClickListener = new GridImageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View v) {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                KLog.d("onItemClick\n" + JSONObject.toJSONString(selectList.get(position)));
                switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(getActivity()).externalPictureAudio(media.getPath());
                        break;
                }


            }

        }
    };

    @Override
    public void operateSuccess(Object data) {//提交成功
        // A successful save closes the screen.
        super.operateSuccess(data);
        finish();
    }

    @Override
    public void successfulList(Object data) {//数据请求成功
        super.successfulList(data);
        entity = (Teach) data;
        changeUI();
    }

    /**
     * Remote image URLs are wrapped as LocalMedia with the URL as compress path, so add picks the
     * URL and, because it starts with "http", does not upload it again.
     */
    private void changeUI() {
        if(!TextUtils.isEmpty(entity.getHeadimgurl()))
		Glide.with(this).load(entity.getHeadimgurl())
                .transition(new DrawableTransitionOptions().crossFade(50))
                .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        image.setImageDrawable(resource);
                    }
                });
        for (String s : entity.getImages()) {
            LocalMedia media = new LocalMedia(s, 0,
                    PictureMimeType.ofImage(), "image/jpeg");
            media.setCompressed(true);
            media.setCompressPath(s);
            selectList.add(media);
            adapter.notifyDataSetChanged();
        }
        // list is refilled from the loaded details and then set back on entity, so later edits and
        // the submission use the same list object.
        list.clear();
        if (entity.getDetail() == null) {
            entity.setDetail(list);
        }else {
            list.addAll(entity.getDetail());
            entity.setDetail(list);
        }
        adapter2.notifyDataSetChanged();
        etName.setText(entity.getName());
        tvName.setText(entity.getTeacher_name());
        tvDes.setText(entity.getTeacher_des());
        et_trial_price.setText(entity.getTrial_price());
        etPrice.setText(entity.getPrice());
        et_time.setText(entity.getTime());
        etEffect.setText(entity.getDes());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_teach_add;
    }

    /**
     * Prefers each image's compress path over its original path. Every path goes into images, but
     * only local ones (not starting with "http") are queued as files; for example, an existing
     * remote cover plus nothing new gives one entry in images and an empty fileList.
     */
    private void add() {
        changeEntity();
        ArrayList<File> fileList = new ArrayList<>();
        List<String> images = new ArrayList<>();
        if (selectList.size() > 0) {
            for (LocalMedia media : selectList) {
                String path;
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                if (TextUtils.isEmpty(media.getCompressPath())) {
                    path = media.getPath();
                } else {
                    path = media.getCompressPath();
                }
                KLog.d("path:" + path);
                images.add(path);
                if (!path.startsWith("http")) {
                    fileList.add(new File(path));
                }
            }
        }

        entity.setImages(images);
        // changeEntity has already run, so the typed values stay in entity even when the missing
        // name stops the submission.
        if (TextUtils.isEmpty(entity.getName())) {
			showLongMsg(getString(R.string.pls_input_name));
            return;
        }
        presenter.saveTeach(entity, fileList);
    }

    /**
     * Copies the text fields into entity; effect tags and blocks are not handled here, since
     * blocks already share list.
     */
    private void changeEntity() {
        entity.setName(etName.getText().toString());
        entity.setTrial_price(et_trial_price.getText().toString());
        entity.setPrice(etPrice.getText().toString());
        entity.setDes(etEffect.getText().toString());
		entity.setTime(et_time.getText().toString());
    }

    @Override
    public void initParams() {
        // Only an existing course, one with a non-empty id, is fetched; the reply arrives in
        // successfulList.
        if (!TextUtils.isEmpty(entity.getId()))
            presenter.getCourseTeach(Integer.valueOf(entity.getId()));
    }

    @Override
    public void initComponent(PresenterComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void uploadSuccess(String path) {
        // The UI change is posted to the main thread. contains stops the current block from being
        // added twice before its content becomes the uploaded path.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
				if(!list.contains(detail))
                 list.add(detail);
				detail.setContent(path);
				 adapter2.notifyDataSetChanged();
            }
        });
    }
	
	String signature = null;
	
    @Override
    public void successSignature(String strings) {
        // The signature is kept for TXPublishParam and the upload starts immediately.
        signature = strings;
		upLoadVideo();
    }
	
	String mVideoPath = "";
	String coverPath = "";
	/**
	 * Needs storage permission and a non-empty mVideoPath. It extracts a thumbnail as the cover,
	 * then calls publishVideo: a non-zero return shows the error code, and zero shows a
	 * non-cancelable loading dialog that stays up until onPublishComplete dismisses it.
	 */
	private void upLoadVideo(){
		KLog.d("mVideoPath："+mVideoPath);
        new RxPermissions(CourseTeachAddActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
					 if (TextUtils.isEmpty(mVideoPath)){
       					 return;
    				}
    				// The thumbnail is written to a file because TXPublishParam takes a cover path
    				// rather than a bitmap.
    				Bitmap bitmap = PictureUtils.getVideoThumb(mVideoPath);
    				coverPath = PictureUtils.saveBitmap(bitmap,getActivity());
    				if (mVideoPublish == null) {
                        mVideoPublish = new TXUGCPublish(getActivity().getApplicationContext(), "YOUR_APP_ID");
                        mVideoPublish.setListener(itxVideoPublishListener);
                    }

    				TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
    				param.signature = signature;
    				param.videoPath = mVideoPath;
    				param.coverPath = coverPath;
    				int ret = mVideoPublish.publishVideo(param);
    				if (ret != 0){
        				showShortMsg("发布失败，错误码：" + ret);
    				}else{
        				loading();
        				dialog.setContent("视频上传中...");
        				dialog.setCancelable(false);
    				}
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setTitle("提示");
                    dialog.setMessage("未能获得权限，请到设置-授权管理中设置权限。");
                    dialog.setNegativeButton("知道了",null);
                    dialog.show();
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
	
	
	 TXUGCPublishTypeDef.ITXVideoPublishListener itxVideoPublishListener = new TXUGCPublishTypeDef.ITXVideoPublishListener() {
        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {
        }

        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
            KLog.d("result:\n"+JSONObject.toJSONString(result));
            dialog.setContent("loading...");
            dismiss();
           if (result.retCode == 0){
				if(detail.getType() == 4){
		            detail.setVideo(result.videoURL);
					detail.setVid(result.videoId);
					detail.setContent(result.coverURL);
					isChange = true;
					list.add(detail);
					adapter2.notifyDataSetChanged();
				}
            }else{
                showShortMsg("视频上传失败："+result.descMsg);
            }

        }
    };

}
