/*
 * Runs a form screen for creating or editing a Tice record: name, description and price fields, at
 * most one cover image in a grid, and an ordered, drag-sortable list of Detail items. Each add
 * button stores a new pending Detail in the `detail` field and starts a sub-activity.
 * onActivityResult routes each result by request code. Cropped pictures go through
 * presenter.upload and come back in uploadSuccess. Videos first fetch a signature through
 * presenter.getSign, then upLoadVideo publishes them, and the publish listener appends the
 * finished item. Saving runs add(), which copies the fields, checks them and calls
 * presenter.saveTice; operateSuccess then closes the screen. When the record has an id, initParams
 * loads it and successfulList fills the form through changeUI.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.Manifest;
import android.app.Activity;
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
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.entity.Tice;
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

public class CourseTiceAddActivity extends BaseActivity<CourseClassContract.Presenter> implements CourseClassContract.View  {

    /**
     * The record being edited. It comes from the intent extra "data" or is created empty in
     * initView, and successfulList replaces it with the loaded copy.
     */
    Tice entity;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_remark)
    EditText et_remark;
    /**
     * Request codes for startActivityForResult; onActivityResult matches on them. The
     * CameraActivity video flow uses the literal 1000 instead.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;
    public static final int ADD_TEXT_REQUEST_CODE = 4;
    public static final int UPDATE_TEXT_REQUEST_CODE = 5;
    public static final int TO_SELECT_EFFECT = 101;
    public static final int TO_SELECT_TYPE = 102;
    private static final int TYPE_OF_EDIT_VIDEO = 100;
    private static final int TYPE_OF_SELECT_VIDEO = 99;
    private boolean SELECT_PIC;
    private List<TagDetail> effectList = new ArrayList<>();
    /**
     * onSelect in openDialog compares the chosen label with strings[0] and strings[1], so the
     * order of this array decides which option opens the camera and which opens the gallery.
     */
    private String[] strings = {"打开相机", "打开相册"};
    /**
     * The video dialog listener compares against videoStr[0] (record) and videoStr[1] (pick from
     * gallery) in the same way.
     */
    private String[] videoStr= {"拍摄", "选择视频"};
    private boolean isChange;                   // 是否对内容进行改变(拖动、添加、更改了内容)
    /**
     * Pending item that the current add flow is building. myClick or a video result sets it, and
     * ADD_TEXT/UPDATE_TEXT, uploadSuccess and the publish listener read it. Only one add flow is
     * tracked at a time, so a new button press replaces it.
     */
    private Detail detail;
    /**
     * One list instance shared by adapter2 and by entity.setDetail, so adding to it, reordering it
     * or clearing it changes both the displayed rows and the data that gets saved.
     */
    private List<Detail> list = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;

    Uri imageUri;
    String photoPath;                           // 加載圖片的路径
    String detailPic;                            // 裁剪后圖片的路径
    String desPath;
    private String mPublicPhotoPath;            // 相机拍照后圖片的路径
    ArticleDetailAdapter adapter2;

    private GridImageAdapter adapter;
    /**
     * Image items shown by the grid adapter. CHOOSE_REQUEST replaces it with a new list, which is
     * why that branch calls adapter.setList again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void initView() {
        setTitle(getString(R.string.course_tice));

        // When the intent has no "data" extra, or it is null, a new Tice is created whose detail
        // list is the shared `list`, so added items belong to the entity from the start.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("data");
        }
        if (entity == null){
            entity = new Tice();
            entity.setDetail(list);
        }

        // Four columns per row. With setSelectMax(1) below, the grid holds at most one image plus
        // the add tile the adapter provides.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(1);
        recyclerView.setAdapter(adapter);


        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView2.addItemDecoration(itemDecoration);
        // adapter2 gets the same `list` instance, so notifyDataSetChanged after any change to
        // `list` is enough to refresh the rows.
        adapter2 = new ArticleDetailAdapter(list, this);
        recyclerView2.setAdapter(adapter2);

        // Attaches the drag callback below, so rows of recyclerView2 can be reordered by dragging.
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView2);
        // The dialog is built here, but its click listener is attached in initEvent, which needs
        // this object to exist already.
        videoSelectDialog = new SelectDialog(this, videoStr);


        // Asks for storage write access on open. If it is granted, PictureSelector's cache
        // directory is cleared; if it is refused, only a toast is shown and the screen stays
        // usable.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(getActivity());
                        } else {
                            Toast.makeText(getActivity(),
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
     * Opens the picture selector for images only: one image, cropped at 16:9 and compressed.
     * selectionMedia(selectList) pre-marks the current image. The chosen list comes back in
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)// 最大图片选择数量 int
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
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(true)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(300)// 小于300kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };
    /**
     * Allows vertical dragging only. The swipe flags are 0, so onSwiped is never triggered and
     * rows cannot be removed by swiping.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // After telling the adapter about the move, the same two positions are swapped in
            // `list`, so the saved order matches what is on screen for a one-step move. Example:
            // dragging row 2 onto row 1 swaps list[2] and list[1]. isChange records that the
            // content was altered.
            adapter2.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            Collections.swap(list, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            isChange = true;
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }
    };


    SelectDialog videoSelectDialog;
    SelectDialog.onClickListener onClickListener = new SelectDialog.onClickListener() {
        @Override
        public void onSelect(String s, int position) {
            // Both branches decide by the label text s, not by position.
            KLog.d("s: "+ s);
            if (videoStr[0].equals(s)){
                // 拍摄视频
                Bundle bundle = new Bundle();
                bundle.putString("tip", "使用横屏拍摄视频效果更好");
                // Starts the in-app recorder with a tip extra. Its result comes back under code
                // 1000 and is handled at the top of onActivityResult.
                startActivityForResult(CameraActivity.class, bundle, 1000);

            } else if (videoStr[1].equals(s)){
                // 选择视频
                selectVideo();

            }
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public void initEvent() {
        // Uses adapter and videoSelectDialog, so it depends on initView having created both first.
        adapter.setOnItemClickListener(itemClickListener);
        videoSelectDialog.setOnClickListener(onClickListener);
    }

    GridImageAdapter.OnItemClickListener itemClickListener = new GridImageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View v) {
            // Tapping the image previews it. pictureToVideo turns the stored picture type into 1,
            // 2 or 3, which pick the image, video or audio preview; any other value does nothing.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                KLog.d("onItemClick\n" + JSONObject.toJSONString(selectList.get(position)));
                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (pictureType) {
                    case 1:
                        // 预览图片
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_tice_add;
    }

    /**
     * Opens the selector for a single video with no camera button. The result returns under
     * TYPE_OF_SELECT_VIDEO (99), where its duration decides between direct upload and editing.
     */
    private void selectVideo() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())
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
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音 true or false
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .forResult(TYPE_OF_SELECT_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled in two stages: first the recorder result under code 1000, which is checked
        // whatever resultCode is, then a switch that only acts on RESULT_OK.
        KLog.d("requestCode:" + requestCode);
        Bundle extras = null;
        if (data != null){
            extras = data.getExtras();
        }
        if (requestCode == 1000){
            // A photo from the recorder is rejected with a message, because this button only
            // accepts video.
            if (CameraActivity.RESULT_PHOTO == resultCode){
                showShortMsg(getString(R.string.pls_sel_or_shoot_video));
            }else if (CameraActivity.RESULT_VIDEO == resultCode){
                // 拍摄成功
                KLog.d("camera video");
                // The recorded file's path arrives under "url". A new type-4 Detail is prepared,
                // and getSign leads to successSignature, which starts upLoadVideo with mVideoPath.
                if (extras != null){
                    mVideoPath = extras.getString("url");
                    detail = new Detail();
                    detail.setType(4);

                    presenter.getSign();


                }
            }else if (CameraActivity.RESULT_ERROR == resultCode){
                // 拍摄失败
                KLog.d("camera error");
            }
        }




        // Any result other than RESULT_OK, such as a cancelled picker or crop, is ignored here.
        switch (resultCode){
            case Activity.RESULT_OK:

                Bundle bundle = new Bundle();
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectList) {
                            Log.i("图片-----》", media.getPath()+" 压缩地址："+media.getCompressPath());
                        }
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                        break;
                    // This relies on mPublicPhotoPath having been set in openDialog before the
                    // camera was launched.
                    case CAMERA_REQUEST_CODE:
                        KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                        // The crop screen gets the photo both as a Uri and as a path, and its
                        // output path is detailPic, which openDialog set to the same file as the
                        // photo.
                        imageUri = Uri.parse(mPublicPhotoPath);
                        photoPath = imageUri.getPath();
                        bundle.putParcelable("mSourceUri", imageUri);
                        bundle.putString("sourcePath", mPublicPhotoPath);
                        bundle.putString("desPath", detailPic);
                        startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                        break;
                    case IMAGE_REQUEST_CODE:
                        // Leaves without action if the gallery returned no intent, because
                        // data.getData() would otherwise fail.
                        if (data == null) {
                            return;
                        }
                        imageUri = data.getData();
                        // Build.VERSION.SDK is the API level as a string, so it is parsed before
                        // comparing with 19 to pick which path resolver turns the content Uri into
                        // a file path.
                        if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                            //4.4及以上系统使用这个方法处理图片
                            photoPath = PictureUtils.getPath_above19(getActivity(), imageUri);
                        } else {
                            photoPath = PictureUtils.getFilePath_below19(getActivity(), imageUri);
                        }

                        try {
                            // Creates a new public file as the crop output. If creation throws,
                            // detailPic keeps whatever value it had before.
                            detailPic = PictureUtils.createPublicImageFile().getAbsolutePath();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        bundle.putParcelable("mSourceUri", imageUri);
                        bundle.putString("sourcePath", photoPath);
                        bundle.putString("desPath", detailPic);
                        bundle.putSerializable("mode", CropImageView.CropMode.RATIO_16_9);
                        bundle.putInt("minDp",300); //限制裁剪的边长，以dp为单位
                        startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                        break;
                    // The cropped file at detailPic is uploaded. uploadSuccess then appends the
                    // pending Detail(1) from the picture button with the returned string as its
                    // content.
                    case CROP_REQUEST_CODE:
                        isChange = true;
                        ArrayList<File> files = new ArrayList<>();
                        File file = new File(detailPic);
                        files.add(file);
                        presenter.upload(files);

                        break;
                    // detail here is the Detail(2) or Detail(3) made in myClick. The entered text
                    // arrives under "data" and the item is appended only now, so a cancelled input
                    // never adds an empty row.
                    case ADD_TEXT_REQUEST_CODE:
                        isChange = true;
                        if (extras != null){
                            String string = extras.getString("data");

                            if (detail != null){
                                detail.setContent(string);
                                list.add(detail);
                                adapter2.notifyDataSetChanged();
                            }
                        }
                        break;
                    // Changes the content of whichever detail is current, in place, without adding
                    // it to the list again.
                    case UPDATE_TEXT_REQUEST_CODE:
                        isChange = true;
                        if (extras != null){
                            String string = extras.getString("data");

                            if (detail != null){
                                detail.setContent(string);
                                adapter2.notifyDataSetChanged();
                            }
                        }
                        break;
                    case TYPE_OF_SELECT_VIDEO:
                        // 视频选择结果
                        LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        KLog.d("localMedia.getDuration():" + localMedia.getDuration());
                        // Videos shorter than 11000 ms (11 s) go straight to upload. Longer ones
                        // open EsayVideoEditActivity with TYPE_OF_EDIT_VIDEO, and the edited path
                        // comes back through that case.
                        if (localMedia.getDuration() < 11000){
                            // 直接上传
                            detail = new Detail();
                            detail.setType(4);
                            mVideoPath = localMedia.getPath();
                            presenter.getSign();

                        }else {
                            // 进入编辑页
                            Intent intent = new Intent();
                            intent.putExtra("path", localMedia.getPath());
                            intent.setClass(this, EsayVideoEditActivity.class);
                            startActivityForResult(intent, TYPE_OF_EDIT_VIDEO);

                        }
                        break;
                    // The editor returns the trimmed file under "path". From there it follows the
                    // same signature-then-publish route as a direct upload.
                    case TYPE_OF_EDIT_VIDEO:
                        if (data != null) {
                            detail = new Detail();
                            detail.setType(4);

                            mVideoPath = data.getStringExtra("path");
                            presenter.getSign();


                        }
                        break;
                }
                break;
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera and crop file paths across activity recreation, so the
        // CAMERA_REQUEST_CODE and CROP_REQUEST_CODE branches can still find their files when the
        // result arrives.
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
     * Joins the names with a trailing space after each, e.g. names A and B give "A B ". A null or
     * empty list gives "".
     */
    private String getEffectStr(List<TagDetail> detailList) {
        String result = "";
        if (detailList == null || detailList.size() == 0) return  result;
        for (TagDetail detail : detailList){
            result += detail.getName() + " ";
        }
        return result;
    }

    /**
     * 打开图库之类的dialog
     */
    private void openDialog() {
        SelectDialog dialog = new SelectDialog(this, strings);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(String s, int position) {
                // Each choice requests camera and both storage permissions. RxPermissions.request
                // emits a single true only when all of them are granted, and false when any one is
                // refused, which shows the settings hint.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (strings[0].equals(s)) {
                                        File f = null;
                                        try {
                                            // The new file's path is stored as both the camera
                                            // target and the crop destination before the camera
                                            // starts, because the camera result branch reads both
                                            // values.
                                            f = PictureUtils.createPublicImageFile();
                                            mPublicPhotoPath = f.getAbsolutePath();
                                            detailPic = f.getAbsolutePath();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        PhoneUtils.startTake(getActivity(), f, CAMERA_REQUEST_CODE);

                                    } else if (strings[1].equals(s)) {
                                        // The gallery result returns under IMAGE_REQUEST_CODE,
                                        // which resolves a path and then opens the crop screen.
                                        PhoneUtils.openPhones(getActivity(), IMAGE_REQUEST_CODE);

                                    }
                                } else {
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                                    dialog.setTitle("提示");
                                    dialog.setMessage("未能获得权限，请到设置-授权管理中设置权限。");
                                    dialog.setNegativeButton("知道了", null);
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

    @Override
    public void operateSuccess(Object o) {
        // Called when the presenter reports a completed operation; the screen then closes.
        super.operateSuccess(o);
        finish();
    }

    @OnClick({R.id.tv_pic, R.id.tv_text, R.id.tv_head, R.id.tv_ok, R.id.tv_video})
    public void myClick(View view) {
        // fastClick() decides whether the tap counts; when it returns false the tap is dropped,
        // which keeps a double tap from starting the same flow twice.
        if (!fastClick()) return;
        Bundle bundle = new Bundle();
        TagDetail tagDetail = new TagDetail();
        switch (view.getId()) {
            case R.id.tv_head:
                // Heading and text items both use the text input screen and the ADD_TEXT branch.
                // Only the Detail constructor value, 3 or 2, tells them apart.
                detail = new Detail(3);
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
                break;
            case R.id.tv_ok:
                add();
                break;


            case R.id.tv_pic:
                // Marks the pending item as a picture (1) before the source dialog opens. The crop
                // and uploadSuccess path fills it in later.
                detail = new Detail(1);
                openDialog();
                break;
            case R.id.tv_text:
                detail = new Detail(2);
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
                break;
            case R.id.tv_video:
                videoSelectDialog.show();
                break;
        }
    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        // The loaded data is cast to Tice and replaces entity. changeUI then copies it into the
        // widgets and lists.
        entity = (Tice)data;

        changeUI();
    }

    /**
     * 改变UI
     */
    private void changeUI() {
        List<String> stringList = entity.getImages();
        for (String s : stringList){
            // Each stored image string becomes a LocalMedia marked as compressed, with the string
            // as its compress path. add() therefore reads it back unchanged and, when it starts
            // with "http", does not send it again as a file.
            LocalMedia localMedia = new LocalMedia(s, 0L, 1, "image/jpeg");
            localMedia.setCompressed(true);
            localMedia.setCompressPath(s);
            selectList.add(localMedia);
            adapter.notifyDataSetChanged();
        }
        // `list` is cleared and refilled rather than replaced, and entity is then pointed at it.
        // This keeps adapter2, entity and the drag callback all using the same list; a missing
        // detail list becomes the empty shared one.
        list.clear();
        if (entity.getDetail() == null){
            entity.setDetail(list);
        }else {
            list.addAll(entity.getDetail());
            entity.setDetail(list);
        }
        adapter2.notifyDataSetChanged();


        et_name.setText(entity.getName());
        et_remark.setText(entity.getDes());
        et_price.setText(entity.getPrice());

    }

    // 校验并保存当前数据
    private void add() {
        // Copies the edit texts into entity first, so the checks below see what is on screen.
        changeEntity();
        ArrayList<File> files = new ArrayList<>();
        List<String> images = new ArrayList<>();
        if (selectList.size() > 0){
            for (LocalMedia localMedia : selectList){
                String str = "";
                // Prefers the compressed path and falls back to the original. Every path goes into
                // images, but only paths not starting with "http" are also sent as files. A remote
                // image loaded by changeUI is kept in the list without being uploaded again, while
                // a newly picked local image is both listed and uploaded.
                if (TextUtils.isEmpty(localMedia.getCompressPath())){
                    str = localMedia.getPath();
                } else {
                    str = localMedia.getCompressPath();

                }
                KLog.d("path:" + str);
                images.add(str);
                if (!str.startsWith("http")){
                    files.add(new File(str));
                }
            }
        }
        entity.setImages(images);
        // Checks run in order: name, then description, then price. The first empty one shows its
        // message and stops the save, so only one message appears per tap.
        if (TextUtils.isEmpty(entity.getName())) {
            showLongMsg(getString(R.string.pls_input_name));
            return;
        }
        if (TextUtils.isEmpty(entity.getDes())){
            showLongMsg(getString(R.string.course_tice_remark));
            return;
        }
        if (TextUtils.isEmpty(entity.getPrice())){
            showLongMsg(getString(R.string.pls_input_course_tice_price_remark_tip));
            return;
        }

        presenter.saveTice(entity, files);
    }

    private void changeEntity() {
        entity.setName(et_name.getText().toString());
        entity.setDes(et_remark.getText().toString());
        entity.setPrice(et_price.getText().toString());

    }

    @Override
    public void initParams() {
        // Loads the full record only in edit mode, that is when entity has a non-empty id. The id
        // is stored as a string and parsed to an int for the request.
        if (!TextUtils.isEmpty(entity.getId())){
            presenter.getCourseTice(Integer.valueOf(entity.getId()));
        }
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }


    @Override
    public void uploadSuccess(final String result) {
        // Runs on the UI thread because the adapter and `list` are changed here. The contains
        // check adds the pending item only once, then its content is set to the upload result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!list.contains(detail))
                    list.add(detail);
                detail.setContent(result);
                adapter2.notifyDataSetChanged();

            }
        });

    }

    String signature = null;
    @Override
    public void successSignature(String signature) {
        // Keeps the signature that upLoadVideo places in the publish parameters, then starts the
        // upload.
        this.signature = signature;
        upLoadVideo();

    }
    private TXUGCPublish mVideoPublish;
    String mVideoPath = "";
    String coverPath = "";
    private void upLoadVideo() {
        KLog.d("mVideoPath：" + mVideoPath);

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(  Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // 获取权限成功
                            if (TextUtils.isEmpty(mVideoPath)) return;

                            // The cover image is a thumbnail taken from the video and saved to a
                            // file; its path goes into the publish parameters.
                            coverPath = PictureUtils.saveBitmap(PictureUtils.getVideoThumb(mVideoPath), getActivity());


                            // The publisher is created once and reused for later uploads, with the
                            // listener below attached when it is created.
                            if (mVideoPublish == null) {
                                mVideoPublish = new TXUGCPublish(getActivity().getApplicationContext(), "YOUR_APP_ID");
                                mVideoPublish.setListener(itxVideoPublishListener);
                            }
                            TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                            param.signature = CourseTiceAddActivity.this.signature;
                            param.videoPath = mVideoPath;
                            param.coverPath = coverPath;


                            // A non-zero return means publishing did not start, and the code is
                            // shown. On 0 a loading dialog that cannot be cancelled stays open
                            // until onPublishComplete dismisses it.
                            int ret = mVideoPublish.publishVideo(param);
                            if (ret != 0) {
                                showShortMsg("发布失败，错误码：" + ret);
                            } else{
                                loading();
                                dialog.setContent("视频上传中...");
                                dialog.setCancelable(false);
                            }
                        } else {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                            dialog.setTitle("提示");
                            dialog.setMessage("未能获得权限，请到设置-授权管理中设置权限。");
                            dialog.setNegativeButton("知道了", null);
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

        // Dismisses the loading dialog on every outcome. On retCode 0, a type-4 pending item gets
        // the video URL, the video id and the cover URL as its content, and only then is appended,
        // so a failed upload leaves `list` unchanged.
        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
            KLog.d("result:\n" + JSONObject.toJSONString(result));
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
