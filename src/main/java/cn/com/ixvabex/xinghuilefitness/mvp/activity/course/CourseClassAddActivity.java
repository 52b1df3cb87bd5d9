/*
 * Lets the user create or edit one CourseClass record: its name, description, quantity, effect
 * tags, a type tag, up to four images and an ordered list of Detail entries (headings, text,
 * pictures, videos). initView takes the record from the intent's "data" extra or builds a new one.
 * It also makes the record share effectList and list, so edits to those lists reach the record
 * directly. Picker, crop, text-input and camera screens report back through onActivityResult.
 * Pictures are uploaded through presenter.upload; videos first fetch a signature through
 * presenter.getSign and are then published by TXUGCPublish. The ok button hands the record and its
 * local image files to presenter.save.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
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
import cn.com.ixvabex.xinghuilefitness.entity.CourseClass;
import cn.com.ixvabex.xinghuilefitness.entity.Detail;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassContract;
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

/**
 * description: 添加上课方法
 */

public class CourseClassAddActivity extends BaseActivity<CourseClassContract.Presenter> implements CourseClassContract.View {

    /**
     * Grid of the record's own images, backed by adapter and selectList.
     */
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Vertical, drag-sortable list of Detail entries, backed by adapter2 and list.
     */
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_effect)
    TextView tv_effect;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_effect_remark)
    EditText et_effect_remark;
    @BindView(R.id.et_qty)
    EditText et_qty;
    //选择图片
    private GridImageAdapter adapter;
    /**
     * Request codes for the effect and type picker screens. Every code handled in onActivityResult
     * picks one branch of its switch, so all these values must stay distinct.
     */
    public static final int TO_SELECT_TYPE = 102;
    public static final int TO_SELECT_EFFECT = 101;
    /**
     * Request codes for the video picker and the video editor; the editor is launched only for
     * long clips.
     */
    private static final int TYPE_OF_SELECT_VIDEO = 99;
    private static final int TYPE_OF_EDIT_VIDEO = 100;
    /**
     * Images shown in the grid. The picker result replaces this reference, changeUI appends server
     * images to it, and add() turns it into the record's image list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Made the same list object as the record's effect list in initView and changeUI, so it is
     * cleared and refilled in place rather than reassigned.
     */
    private List<TagDetail> effectList = new ArrayList<>();

    /**
     * Handles every screen this activity starts. Request 1000 is checked on its own result codes;
     * all other requests are handled only on RESULT_OK. Picture and video branches end in an
     * upload whose callback fills in the pending detail.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode);
        // Stays null when the closing screen returned no intent; several branches below check it
        // before reading extras.
        Bundle bundle = null;
        if (data != null)
            bundle = data.getExtras();
        // Request 1000 comes from the video dialog's camera option. CameraActivity signals photo,
        // video or error through its own result codes, so this check sits outside the RESULT_OK
        // switch. A photo is refused with a message because only a video is wanted here.
        if (requestCode == 1000) {
            if (CameraActivity.RESULT_PHOTO == resultCode) {
                showShortMsg(getString(R.string.pls_sel_or_shoot_video));
            } else if (CameraActivity.RESULT_VIDEO == resultCode) {
                KLog.d("camera video");
                if (bundle != null) {
                    mVideoPath = bundle.getString("url");
                    // Type 4 marks a video entry. getSign starts the chain successSignature, then
                    // upLoadVideo, then onPublishComplete, which finally appends this detail.
                    detail = new Detail();
                    detail.setType(4);
                    presenter.getSign();
                }
            } else if (CameraActivity.RESULT_ERROR == resultCode) {
                KLog.d("camera error");
            }
        }
        if (resultCode == RESULT_OK) {
            Bundle b = new Bundle();
            switch (requestCode) {
                // The photo was written to mPublicPhotoPath, which openDialog set before launching
                // the camera and onRestoreInstanceState restores after recreation. detailPic holds
                // the same path, so the 16:9 crop (minimum 300 dp) overwrites the photo in place.
                case CAMERA_REQUEST_CODE:
                    KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();
                    b.putParcelable("mSourceUri", imageUri);
                    b.putString("sourcePath", mPublicPhotoPath);
                    b.putString("desPath", detailPic);
                    b.putSerializable("mode", CropImageView.CropMode.RATIO_16_9);
                    b.putInt("minDp", 300);
                    startActivityForResult(CropImageActivity.class, b, CROP_REQUEST_CODE);
                    break;
                // A gallery picture is resolved to a file path by a different helper below and
                // from API 19 up. Build.VERSION.SDK is a string, hence Integer.valueOf.
                case IMAGE_REQUEST_CODE:
                    if (data == null) {
                        return;
                    }
                    imageUri = data.getData();
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        photoPath = PictureUtils.getPath_above19(getActivity(), imageUri);
                    } else {
                        photoPath = PictureUtils.getFilePath_below19(getActivity(), imageUri);
                    }
                    try {
                        // The crop needs a fresh destination file. If creating it throws,
                        // detailPic keeps its previous value.
                        detailPic = PictureUtils.createPublicImageFile().getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    b.putParcelable("mSourceUri", imageUri);
                    b.putString("sourcePath", photoPath);
                    b.putString("desPath", detailPic);
                    startActivityForResult(CropImageActivity.class, b, CROP_REQUEST_CODE);
                    break;
                // The detail being edited is already in list, so only its content changes before
                // the refresh.
                case UPDATE_TEXT_REQUEST_CODE:
                    isChange = true;
                    if (bundle != null) {
                        String content = bundle.getString("data");//得到新Activity 关闭后返回的数据
                        if (detail != null) {
                            detail.setContent(content);
                            adapter2.notifyDataSetChanged();
                        }
                    }
                    break;
                // myClick created this detail as a heading or text entry. It joins list only here,
                // so a cancelled input leaves list unchanged.
                case ADD_TEXT_REQUEST_CODE:
                    isChange = true;
                    if (bundle != null) {
                        String content = bundle.getString("data");//得到新Activity 关闭后返回的数据
                        if (detail != null) {
                            detail.setContent(content);
                            list.add(detail);
                            adapter2.notifyDataSetChanged();
                        }
                    }
                    break;
                // Uploads the cropped picture. uploadSuccess later stores the returned URL as the
                // detail's content and adds the detail to list if it is not there yet.
                case CROP_REQUEST_CODE:
                    isChange = true;
                    ArrayList<File> files2 = new ArrayList<>();
                    files2.add(new File(detailPic));
                    presenter.upload(files2);
                    break;
                // Duration is in milliseconds. A clip of 11000 ms or more goes to the editor
                // first, for example 15000 ms opens EsayVideoEditActivity, while an 8000 ms clip
                // is signed and uploaded at once. Single selection makes get(0) the only result.
                case TYPE_OF_SELECT_VIDEO:// 视频
                    LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    KLog.d("localMedia.getDuration():" + localMedia.getDuration());
                    if (localMedia.getDuration() >= 1000 * 11) {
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
                // The editor returns the trimmed file under "path", which then follows the same
                // signature and upload path as a short clip.
                case TYPE_OF_EDIT_VIDEO:
                    if (data != null) {
                        detail = new Detail();
                        detail.setType(4);
                        String videoPath = data.getStringExtra("path");
                        mVideoPath = videoPath;
                        presenter.getSign();
                    }
                    break;
                // The picker returns a new list object, so the adapter must be given the new
                // reference; otherwise it would keep showing the old list.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath() + " 压缩地址：" + media.getCompressPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                // A non-empty result replaces the contents of effectList in place, which keeps it
                // linked to the record. An empty result keeps the current effects and clears
                // isChange only when there are none.
                case TO_SELECT_EFFECT:
                    ArrayList<TagDetail> data2 = bundle.getParcelableArrayList("data");
                    KLog.a("TO_SELECT_EFFECT :" + data2);
                    if (data2 != null && data2.size() > 0) {
                        effectList.clear();
                        effectList.addAll(data2);
                        isChange = true;
                    } else {
                        KLog.d("TO_SELECT_EFFECT : null");
                        if (effectList == null || effectList.size() == 0) {
                            isChange = false;
                        }
                    }

                    String effectStr = getEffectStr(effectList);
                    KLog.a("effect+" + effectStr);
                    tv_effect.setText(String.format("效果：%s", effectStr));
                    break;
                // A selected tag sets the type id and name, and marks a change only when the id
                // differs from the current one. An unselected tag clears both to "", marking a
                // change only if a type was set before.
                case TO_SELECT_TYPE:
                    TagDetail detail = bundle.getParcelable("type");
                    if (detail != null) {
                        KLog.d(detail.toString());
                        if (detail.isSelected()) {
                            if (!detail.getId().equals(entity.getType_id())) {
                                isChange = true;
                            }
                            entity.setType_id(detail.getId());
                            entity.setType_name(detail.getName());
                            tv_type.setText(String.format("类型：%s", detail.getName()));
                        } else {
                            if (!TextUtils.isEmpty(entity.getType_id())) {
                                isChange = true;
                            }
                            entity.setType_id("");
                            entity.setType_name("");
                            tv_type.setText(String.format("类型：%s", ""));
                        }
                    } else {
                        KLog.d("TYPE_SET : null");
                    }
                    break;
            }
        }
    }

    /**
     * Keeps the camera and crop paths across activity recreation, because onActivityResult reads
     * them after the camera or crop screen returns.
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
     * Joins tag names, each followed by one space. For example, tags named A and B give "A B ". A
     * null or empty list gives "".
     */
    private String getEffectStr(List<TagDetail> effectList2) {
        String str = "";
        if (effectList2 == null || effectList2.size() == 0) return "";
        for (TagDetail tagDetail : effectList2) {
            str = str + tagDetail.getName() + " ";
        }
        return str;
    }

    /**
     * Picks the record from the "data" extra or creates an empty one, links its effect and detail
     * lists to the activity's lists, builds both RecyclerViews and the video dialog, and asks for
     * storage permission.
     */
    @Override
    public void initView() {
        setTitle(getString(R.string.course_class));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("data");
        }
        // A new record is given effectList and list themselves, so later in-place edits to those
        // lists are edits to the record.
        if (entity == null) {
            entity = new CourseClass();
            entity.setEffect_id(effectList);
            entity.setDetail(list);
        } else {
            List<TagDetail> tags = entity.getEffect_id();
            if (tags == null) {
                entity.setEffect_id(effectList);
            } else {
                // An incoming record that already has tags keeps its own list, and effectList is
                // pointed at it so both names share one object.
                effectList = tags;
            }
        }

        //图片选择
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(4);
        recyclerView.setAdapter(adapter);
        //详情
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView2.addItemDecoration(itemDecoration);
        adapter2 = new ArticleDetailAdapter(list, this);
        recyclerView2.setAdapter(adapter2);
        // Attaches callback so detail entries can be reordered by vertical drag.
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView2);
        videoSelectDialog = new SelectDialog(this, videoStr);
        // Once storage permission is granted, the picture selector's cache directory is cleared; a
        // refusal only shows a toast.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(getActivity());
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.picture_jurisdiction),
                                    Toast.LENGTH_SHORT).show();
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
     * Created in initView and given its listener in initEvent.
     */
    SelectDialog videoSelectDialog;
    /**
     * Dialog labels. The callbacks pick an action by comparing the chosen string with these
     * entries, so labels and checks must change together.
     */
    private String[] strings = new String[]{"打开相机", "打开相册"};
    private String[] videoStr = new String[]{"拍摄", "选择视频"};

    /**
     * Uses adapter and videoSelectDialog, so it must run after initView has created them.
     */
    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(itemClickListener);
        videoSelectDialog.setOnClickListener(onClickListener);
    }

    /**
     * The first video label opens CameraActivity with a tip extra and request 1000; the second
     * opens the gallery video picker.
     */
    SelectDialog.onClickListener onClickListener = new SelectDialog.onClickListener() {
        @Override
        public void onSelect(String s, int position) {
            KLog.d("s: " + s);
            if (videoStr[0].equals(s)) {
                Bundle bundle = new Bundle();
                bundle.putString("tip", "使用横屏拍摄视频效果更好");
                startActivityForResult(CameraActivity.class, bundle, 1000);
            } else if (videoStr[1].equals(s)) {
                selectVideo();
            }
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Opens the picker for exactly one video; the result arrives as TYPE_OF_SELECT_VIDEO.
     */
    private void selectVideo() {
        //参数很多，根据需要添加
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())                 //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)                    // 最大图片选择数量
                .minSelectNum(1)                     // 最小选择数量
                .imageSpanCount(4)                     // 每行显示个数
                .selectionMode(PictureConfig.SINGLE)        // 单选(多选：这里不用，因为视频只要选择一个)
                .previewImage(true)                    // 是否可预览图片
                .previewVideo(true)             // 是否可预览视频
                .enablePreviewAudio(true)     // 是否可播放音频
                .isCamera(false)                    // 是否显示拍照按钮
                .isZoomAnim(true)                   // 图片列表点击 缩放效果 默认true
                .enableCrop(true)                  // 是否裁剪
                .compress(true)//是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)//glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)                    // 是否显示uCrop工具栏，默认不显示
                .isGif(true)                      // 是否显示gif图片
                .freeStyleCropEnabled(true)     // 裁剪框是否可拖拽
                .circleDimmedLayer(false)
                .showCropFrame(true)    // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)       // 拍照或录像点击音效开关 默认true
                .minimumCompressSize(300)// 小于多少就不压缩kb
                .forResult(TYPE_OF_SELECT_VIDEO);//结果回调onActivityResult code
    }

    /**
     * Entry under construction. myClick or a video branch creates it, and the input, crop, upload
     * or publish callback fills it. Starting a new entry replaces this reference.
     */
    private Detail detail = null;
    /**
     * Opens a multi-image picker capped at 4. It passes selectList as the current selection, so
     * the result is the whole new selection rather than an addition to it.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(4)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)  // 图片列表点击 缩放效果 默认true
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(true)  // 裁剪框是否可拖拽
                    .circleDimmedLayer(false)
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(true)// 拍照或录像点击音效开关 默认true
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(300)// 小于多少就不压缩kb
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };
    /**
     * Source chooser for a picture entry. After camera and storage permissions are granted, it
     * either shoots into a new public image file or opens the gallery; a refusal shows a settings
     * hint.
     */
    private void openDialog() {
        SelectDialog selectDialog = new SelectDialog(this, strings);
        selectDialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(final String s, int position) {
                new RxPermissions(getActivity()).request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
                                            file = PictureUtils.createPublicImageFile();
                                            // Both fields hold the same path, so the camera output
                                            // later serves as both crop source and crop
                                            // destination.
                                            mPublicPhotoPath = file.getAbsolutePath();
                                            detailPic = mPublicPhotoPath;
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        PhoneUtils.startTake(getActivity(), file, CAMERA_REQUEST_CODE);
                                    } else if (strings[1].equals(s)) {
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
     * isChange is set to true by picker results, drags and completed uploads.
     */
    private boolean SELECT_PIC;
    private boolean isChange = false;
    /**
     * Detail entries in display order. The same object is the record's detail list and adapter2's
     * data.
     */
    private List<Detail> list = new ArrayList<>();
    String photoPath;
    String desPath;
    String detailPic;
    Uri imageUri;

    /**
     * Request codes for the picture and text-entry screens handled in onActivityResult.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;
    public static final int ADD_TEXT_REQUEST_CODE = 4;
    public static final int UPDATE_TEXT_REQUEST_CODE = 5;

    private String mPublicPhotoPath;
    ArticleDetailAdapter adapter2;

    /**
     * Only up and down drags are allowed and swiping is disabled. onMove notifies the adapter and
     * swaps the same two positions in list, so the saved order follows what the user sees.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            //设置拖拽方向为上下,不允许侧滑
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        //拖拽切换时回调
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            //移动数据
            adapter2.notifyItemMoved(source.getAdapterPosition(),
                    target.getAdapterPosition());
            Collections.swap(list, source.getAdapterPosition(),
                    target.getAdapterPosition());
            isChange = true;
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }

    };

    /**
     * Previews the tapped grid item with the picture selector viewer that matches its media type;
     * nothing happens while selectList is empty.
     */
    GridImageAdapter.OnItemClickListener itemClickListener = new GridImageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View v) {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                KLog.d("onItemClick\n" + JSONObject.toJSONString(selectList.get(position)));
                switch (PictureMimeType.pictureToVideo(pictureType)) {
                    case PictureConfig.TYPE_IMAGE:// 图片
                        // 预览图片 可自由长按保存路径
                        PictureSelector.create(getActivity())
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList);
                        break;
                    case PictureConfig.TYPE_VIDEO:// 视频
                        // 预览视频
                        PictureSelector.create(getActivity())
                                .externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO://音频
                        PictureSelector.create(getActivity()).externalPictureAudio(media.getPath());
                        break;
                }
            }
        }
    };
    /**
     * Record being edited. initView assigns it, and successfulList replaces it with the fetched
     * record.
     */
    CourseClass entity;

    /**
     * Reached after a save, so the screen closes.
     */
    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        finish();
    }

    /**
     * Receives the full record requested in initParams and redraws the form from it.
     */
    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        entity = (CourseClass) o;
        changeUI();
    }

    /**
     * Copies the fetched record into the shared lists and widgets, then points the record back at
     * effectList and list so they stay shared. Server images become LocalMedia entries whose
     * compress path is the URL itself; add() therefore keeps them as URLs and skips uploading
     * them.
     */
    private void changeUI() {
        List<TagDetail> effect_id = entity.getEffect_id();
        effectList.clear();
        if (effect_id != null) {
            effectList.addAll(effect_id);
        }
        entity.setEffect_id(effectList);
        List<String> images = entity.getImages();
        for (String path : images) {
            LocalMedia localMedia = new LocalMedia(path, 0, 1, "image/jpeg");
            localMedia.setCompressed(true);
            localMedia.setCompressPath(path);
            selectList.add(localMedia);
            adapter.notifyDataSetChanged();
        }
        list.clear();
        // A record with no details yet takes the empty shared list.
        if (entity.getDetail() == null) {// 第一次可能为null
            entity.setDetail(list);
        } else {
            list.addAll(entity.getDetail());
            entity.setDetail(list);
        }
        adapter2.notifyDataSetChanged();
        et_name.setText(entity.getName());
        et_effect_remark.setText(entity.getDes());
        tv_effect.setText(String.format("效果：%s", getEffectStr(effectList)));
        tv_type.setText(String.format("类型：%s", entity.getType_name()));
        et_qty.setText(entity.getQty() + "");
    }

    /**
     * fastClick() filters rapid repeated taps. The heading, text and picture buttons create
     * this.detail with arguments 3, 2 and 1 before opening their screens, and the matching result
     * handler fills and adds it.
     */
    @OnClick({R.id.tv_effect,
            R.id.tv_head, R.id.tv_text, R.id.tv_pic,
            R.id.tv_video, R.id.tv_ok, R.id.tv_type})
    public void myClick(View view) {
        if (!fastClick()) return;
        Bundle b1 = null;
        TagDetail detail = null;
        switch (view.getId()) {
            case R.id.tv_effect:
                b1 = new Bundle();
                // Passes the current effects under "data"; the effect screen returns its result
                // under the same key.
                b1.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) effectList);
                startActivityForResult(CourseClassEffectListActivity.class, b1, TO_SELECT_EFFECT);
                break;
            case R.id.tv_type:
                // Wraps the current type id and name in a TagDetail for the type screen.
                detail = new TagDetail();
                detail.setName(entity.getType_name());
                detail.setId(entity.getType_id());
                b1 = new Bundle();
                b1.putParcelable("data", detail);
                startActivityForResult(CourseClassTypeListActivity.class, b1, TO_SELECT_TYPE);
                break;
            case R.id.tv_head:
                this.detail = new Detail(3);
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
                break;
            case R.id.tv_text:
                this.detail = new Detail(2);
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
                break;
            case R.id.tv_pic:
                this.detail = new Detail(1);
                openDialog();
                break;
            case R.id.tv_video:
                videoSelectDialog.show();
                break;
            case R.id.tv_ok:
                add();
                break;
        }
    }


    /**
     * Copies the form into the record, then builds its image list, preferring each compressed
     * path. Example: an "http…" URL and /sdcard/a.jpg both go into images, but only a.jpg goes
     * into filesList for upload. The images are set on the record even when the name check then
     * stops the save.
     */
    private void add() {
        changeEntity();
        ArrayList<File> filesList = new ArrayList<>();
        List<String> images = new ArrayList<>();
        if (selectList.size() > 0) {
            for (LocalMedia localMedia : selectList) {
                String path;
                if (TextUtils.isEmpty(localMedia.getCompressPath())) {
                    path = localMedia.getPath();
                } else {
                    path = localMedia.getCompressPath();
                }
                KLog.d("path:" + path);
                images.add(path);
                if (!path.startsWith("http")) {
                    File file = new File(path);
                    filesList.add(file);
                }
            }
        }
        entity.setImages(images);
        if (TextUtils.isEmpty(entity.getName())) {
            showLongMsg(getString(R.string.pls_input_name));
            return;
        }
        presenter.save(entity, filesList);
    }

    /**
     * An empty quantity field is saved as "0".
     */
    private void changeEntity() {
        String qty = et_qty.getText().toString();
        entity.setQty(TextUtils.isEmpty(qty) ? "0" : qty);
        entity.setName(et_name.getText().toString());
        entity.setDes(et_effect_remark.getText().toString());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_course_class_add;
    }

    /**
     * Only a record with an id is fetched again. Integer.valueOf throws if the id is not numeric.
     * This uses entity, so initView must have set it first.
     */
    @Override
    public void initParams() {
        if (!TextUtils.isEmpty(entity.getId())) {
            presenter.getBean(Integer.valueOf(entity.getId()), "");
        }
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }


    /**
     * May arrive off the UI thread, so the list change is posted to it. The contains check keeps a
     * detail from being added twice.
     */
    @Override
    public void uploadSuccess(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!list.contains(detail)) {
                    list.add(detail);
                }
                detail.setContent(url);
                adapter2.notifyDataSetChanged();
            }
        });
    }

    String signature;

    /**
     * The signature is the credential for the video publish that starts immediately.
     */
    @Override
    public void successSignature(String signature) {
        this.signature = signature;
        upLoadVideo();
    }

    String mVideoPath = "";
    /**
     * Local path of the cover image, taken from the video's thumbnail.
     */
    String coverPath = ""; // 封面本地路径
    private TXUGCPublish mVideoPublish;

    /**
     * Needs storage permission and a non-empty mVideoPath. It saves a thumbnail as the cover,
     * creates the publisher once and reuses it, then starts publishing. A non-zero code is shown
     * as an error; zero opens a non-cancellable loading dialog that onPublishComplete dismisses.
     */
    private void upLoadVideo() {
        KLog.d("mVideoPath：" + mVideoPath);
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    if (TextUtils.isEmpty(mVideoPath)) {
                        return;
                    }
                    Bitmap videoThumb = PictureUtils.getVideoThumb(mVideoPath);
                    coverPath = PictureUtils.saveBitmap(videoThumb, getActivity());
                    if (null == mVideoPublish) {
                        mVideoPublish = new TXUGCPublish(getActivity().getApplicationContext(), "YOUR_APP_ID");
                        mVideoPublish.setListener(itxVideoPublishListener);
                    }
                    TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                    param.signature = signature;
                    param.videoPath = mVideoPath;
                    param.coverPath = coverPath;
                    int publishCode = mVideoPublish.publishVideo(param);
                    if (publishCode != 0) {   //开始发布
                        showShortMsg("发布失败，错误码：" + publishCode);
                    } else {
                        loading();
                        dialog.setContent("视频上传中...");
                        dialog.setCancelable(false);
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
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * On retCode 0 for a video detail, stores the video URL and id, uses the cover URL as the
     * content, and appends the detail. Any other code shows descMsg. The loading dialog is
     * dismissed in both cases.
     */
    TXUGCPublishTypeDef.ITXVideoPublishListener itxVideoPublishListener = new TXUGCPublishTypeDef.ITXVideoPublishListener() {
        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {

        }

        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
            KLog.d("result:\n" + com.alibaba.fastjson.JSONObject.toJSONString(result));
            dialog.setContent("loading...");
            dismiss();
            if (result.retCode == 0) {
                if (detail.getType() == 4) {
                    detail.setVideo(result.videoURL);
                    detail.setVid(result.videoId);
                    detail.setContent(result.coverURL);
                    isChange = true;
                    list.add(detail);
                    adapter2.notifyDataSetChanged();
                }

            } else {
                showShortMsg("视频上传失败：" + result.descMsg);
            }
        }
    };
}
