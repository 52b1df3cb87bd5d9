/*
 * Creates or edits a training camp record on one screen: its name, a single cover picture, a list
 * of content blocks (text, heading, picture, video), a swipeable list of schedule entries, a
 * chosen coach, and a price with an hour count. The `entity` being edited shares the `list` and
 * `timeBeans` instances with the two adapters, so editing those lists also edits what `add()`
 * later sends to `presenter.saveCamp`. Pictures go from camera or gallery to cropping, then to
 * `presenter.upload` and back through `uploadSuccess`. Videos go from camera or gallery, through
 * an optional editor, to `presenter.getSign`, then `successSignature`, then `upLoadVideo`, and end
 * in the publish listener. The `detail` field carries the one pending block through each of these
 * asynchronous round trips.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ArticleDetailAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.CampTimeAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.GridImageAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.FullyGridLayoutManager;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.CampPriceAndHourDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.CampTimeDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.CourseCamp;
import cn.com.ixvabex.xinghuilefitness.entity.Detail;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description: 添加训练营
 **/

public class CourseCampAddActivity extends BaseActivity<CourseClassContract.Presenter>
        implements CourseClassContract.View {

    /**
     * Request codes for startActivityForResult; every value handled in the onActivityResult switch
     * must be distinct, including 99/100 below and PictureConfig.CHOOSE_REQUEST, while 1000 is
     * handled separately before the switch.
     */
    public static final int TO_SELECT_TEACH = 101;
    public static final int TO_SELECT_TYPE = 102;
    public static final int CAMERA_REQUEST_CODE = 0x00000001;
    public static final int IMAGE_REQUEST_CODE = 0x00000002;
    public static final int CROP_REQUEST_CODE = 0x00000003;
    public static final int ADD_TEXT_REQUEST_CODE = 0x00000004;
    public static final int UPDATE_TEXT_REQUEST_CODE = 0x00000005;
    /** 表格**/
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /** 正文**/
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;
    /** 营期安排**/
    @BindView(R.id.recycler3)
    SwipeMenuRecyclerView recyclerView3;
    /**
     * Read into the entity only when saving, through changeEntity().
     */
    @BindView(R.id.et_name)
    EditText et_name;
    /** 教练**/
    @BindView(R.id.rl_teach)
    RelativeLayout ll_teach;
    /** 教练头像**/
    @BindView(R.id.image)
    CircleImageView image;
    /** 教练姓名**/
    @BindView(R.id.tv_name)
    TextView tv_name;
    /** 教练描述**/
    @BindView(R.id.tv_des)
    TextView tv_des;
    /** 价格时长**/
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * The picture source dialog reports the chosen label, and openDialog compares it with
     * strings[0] and strings[1], so index 0 must stay the camera option and index 1 the gallery
     * option.
     */
    private String[] strings = new String[]{"打开相机", "打开相册"};
    /**
     * Compared by label in onClickListener: index 0 opens CameraActivity and index 1 opens the
     * gallery picker, so the order carries meaning.
     */
    private String[] videoStr = new String[]{"拍摄", "选择视频"};
    /**
     * The content block awaiting a result; it is assigned just before launching the input, crop or
     * video step, and filled when that step's callback arrives. A new request replaces it, so only
     * one block can be pending at a time.
     */
    private Detail detail;
    private GridImageAdapter adapter;
    private CampTimeAdapter campTimeAdapter;
    CampTimeDialog campTimeDialog;
    CampPriceAndHourDialog campPriceAndHourDialog;
    /**
     * Same instance as adapter2's data and, once set on the entity, as entity's detail list, so
     * adding here updates both the screen and the saved payload.
     */
    private List<Detail> list = new ArrayList<>();
    /**
     * Backs the one-picture grid; on CHOOSE_REQUEST it is replaced by a new list and re-set on the
     * adapter, and changeUI appends the loaded camp's image URLs to it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<TagDetail> effectList = new ArrayList<>();
    /**
     * Shared with campTimeAdapter and set as the entity's time list, so dialog edits and swipe
     * deletions go straight into the saved camp.
     */
    private List<CourseCamp.TimeBean> timeBeans = new ArrayList<>();
    /**
     * Output path of the system camera; kept in the saved instance state so it survives the
     * activity being recreated while the camera app is in front.
     */
    private String mPublicPhotoPath;
    /**
     * Destination path of the cropped picture; the CROP_REQUEST_CODE branch uploads the file at
     * this path.
     */
    String detailPic;
    Uri imageUri;
    String photoPath;
    /**
     * Set to true whenever the content blocks change; within this class it is only written.
     */
    private boolean isChange;

    /**
     * 培训营
     **/
    CourseCamp entity;

    /**
     * The camp arrives in the "data" extra when editing. Otherwise a new one is built and wired to
     * the shared lists. This must run before initParams, which reads entity.getId(). When the camp
     * came from extras, its detail and time lists are swapped for the shared lists only later, in
     * changeUI.
     */
    @Override
    public void initView() {

        setTitle(getString(R.string.course_train_camp));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("data");
        }
        if (entity == null) {
            entity = new CourseCamp();
            entity.setDetail(list);
            entity.setTime(timeBeans);
        }

        // Four columns; together with setSelectMax(1) below, the grid shows at most one picture
        // plus the add tile.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(1);
        recyclerView.setAdapter(adapter);

        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration2 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView2.addItemDecoration(itemDecoration2);
        // adapter2 is declared further down; it and list must stay the same pairing that changeUI
        // and the upload callbacks refresh.
        adapter2 = new ArticleDetailAdapter(list, this);
        recyclerView2.setAdapter(adapter2);

        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration3 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration3.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider2));
        recyclerView3.addItemDecoration(itemDecoration3);
        recyclerView3.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView3.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        campTimeAdapter = new CampTimeAdapter(this, timeBeans);
        recyclerView3.setAdapter(campTimeAdapter);

        // Built here because initEvent attaches its listener; initEvent also dereferences adapter
        // and campTimeAdapter, so it must run after initView.
        videoSelectDialog = new SelectDialog(this, videoStr);

        // Asks for storage permission on entry. If granted, PictureSelector's cache directory is
        // cleared. If denied, only a toast is shown, and the screen stays usable.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            PictureFileUtils.deleteCacheDirFile(CourseCampAddActivity.this.getActivity());
                        } else {
                            Toast.makeText(CourseCampAddActivity.this.getActivity(),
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
     * Builds the schedule dialog lazily on first use. Its post callback appends the returned
     * TimeBean only when isAddTime is true; in edit mode it just redraws the list.
     */
    private void initDialog() {
        campTimeDialog = new CampTimeDialog(this);
        // The fresh TimeBean here covers only the first add; every caller calls setEntity again
        // before show().
        campTimeDialog.setEntity(new CourseCamp.TimeBean())
                .setPostOnClickListener(new CampTimeDialog.OnClickListener() {
                    @Override
                    public void onPost(View view, CourseCamp.TimeBean entity) {
                        KLog.d("isAddTime:"+isAddTime);
                        // isAddTime is set by whichever path opened the dialog: true from the
                        // tv_camp button, false from a row tap or the swipe edit item.
                        if (isAddTime) {
                            timeBeans.add(entity);
                        }
                        campTimeAdapter.notifyDataSetChanged();
                    }
                })
                .setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
    }


    /**
     * Hooks up the listeners; it relies on the adapters and videoSelectDialog created in initView.
     */
    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(itemClickListener);

        campTimeAdapter.setItemOnClickListener(itemOnClickListener);

        videoSelectDialog.setOnClickListener(onClickListener);
    }

    /**
     * Opens the gallery for exactly one video, without a camera button; the result returns under
     * TYPE_OF_SELECT_VIDEO. The crop, compress and gif options are passed along, although only
     * videos are listed.
     */
    private void selectVideo() {

        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())

                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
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
                .openClickSound(true)// 是否开启点击声音 true or false
                .minimumCompressSize(300)// 小于多少kb的图片不压缩
                .forResult(TYPE_OF_SELECT_VIDEO);
    }

    /**
     * Created in initView and opened from the tv_video button.
     */
    SelectDialog videoSelectDialog;
    /**
     * Request codes for the gallery video and the video editor; they sit next to the 101/102 codes
     * above and must not equal any other handled code.
     */
    private static final int TYPE_OF_SELECT_VIDEO = 99;
    private static final int TYPE_OF_EDIT_VIDEO = 100;

    /**
     * Video source choice. Shooting goes to CameraActivity under request 1000 with a tip string,
     * and its result is read at the top of onActivityResult. Choosing a file goes to
     * selectVideo().
     */
    SelectDialog.onClickListener onClickListener = new SelectDialog.onClickListener() {
        @Override
        public void onSelect(String s, int position) {
            KLog.d("s: "+s);
            // Matched by label text, so it follows any change to videoStr.
            if (videoStr[0].equals(s)){
                Bundle bundle = new Bundle();
                bundle.putString("tip", "使用横屏拍摄视频效果更好");
                startActivityForResult(CameraActivity.class,bundle,1000);
            }else if(videoStr[1].equals(s)){
                selectVideo();
            }
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Tapping the picture in the grid previews it according to its media type; the size check
     * keeps an empty list from being indexed.
     */
    GridImageAdapter.OnItemClickListener itemClickListener = new GridImageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View v) {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                KLog.d("onItemClick" + "\n"
                        + JSONObject.toJSONString(selectList.get(position)));

                // pictureToVideo maps the stored mime string to one of the PictureConfig type
                // constants, so images, videos and audio each open their own viewer.
                switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(CourseCampAddActivity.this.getActivity())
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(CourseCampAddActivity.this.getActivity()).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(CourseCampAddActivity.this.getActivity()).externalPictureAudio(media.getPath());
                        break;
                }
            }
        }
    };

    /**
     * Tapping a schedule row opens the dialog on that very TimeBean from timeBeans; isAddTime is
     * cleared first so the post callback does not append it again.
     */
    CampTimeAdapter.ItemOnClickListener itemOnClickListener = new CampTimeAdapter.ItemOnClickListener() {
        @Override
        public void onClick(CourseCamp.TimeBean entity, int position) {
            isAddTime = false;
            if (campTimeDialog == null)
                initDialog();

            campTimeDialog.setEntity(entity);
            campTimeDialog.show();
        }

    };

    /**
     * Builds two right-side swipe actions of equal width, with edit added first and delete second.
     * That order is what swipeMenuItemClickListener reads as menu position 0 and 1.
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Both buttons are dp_80 wide, and MATCH_PARENT makes them as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
            // 2.MATCH_PARENT 自适应高度，保持和内容一样高；也可以指定菜单具体高度，也可以用WRAP_CONTENT。
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            // 1.添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                SwipeMenuItem closeItem = new SwipeMenuItem(getActivity()).setBackground(R.color.black_1)
                        .setText("修改")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(closeItem);

                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity()).setBackground(R.color.red)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。

            }
        }
    };
    /**
     * True only between pressing tv_camp and the dialog's post; both edit paths set it to false.
     */
    private boolean isAddTime;
    /**
     * Handles the swipe buttons: position is the row index in timeBeans and menuPosition the
     * button index, for example 0 for edit and 1 for delete.
     */
    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closing first puts the row back before a dialog covers it.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            final int position = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            final int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            switch (menuPosition) {
                case 0:
                    isAddTime = false;
                    if (campTimeDialog == null)
                        initDialog();

                    // Edits the swiped row's TimeBean in place, the same way a row tap does.
                    campTimeDialog.setEntity(timeBeans.get(position));
                    campTimeDialog.show();

                    break;
                case 1:
                    // Deletion waits for confirmation; the row index captured when swiping is the
                    // one removed.
                    new AlertDialog(getActivity())
                            .setTitle(getString(R.string.tips))
                            .setContent("是否删除该营期安排？")
                            .setPostOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // remove(int) removes by index, so the row at the swiped
                                    // position leaves timeBeans and the entity's schedule at once.
                                    timeBeans.remove(position);
                                    campTimeAdapter.notifyDataSetChanged();
                                }
                            })
                            .show();
                    break;
            }
        }
    };

    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP |
                    ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            Collections.swap(list, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            isChange = true;
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    };

    /**
     * Works in two stages. Request 1000 from CameraActivity is checked against that activity's own
     * result codes, whatever resultCode is. Every other request is handled only when resultCode is
     * RESULT_OK. The extras bundle is null when no data Intent came back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode);
        Bundle bundle = null;
        if (data != null){
            bundle = data.getExtras();
        }

        if (requestCode == 1000){
            // A photo from the shooting screen is refused with a message; this path accepts only
            // video.
            if (CameraActivity.RESULT_PHOTO == resultCode) {

                showShortMsg(getString(R.string.pls_sel_or_shoot_video));
            } else if (CameraActivity.RESULT_VIDEO == resultCode) {
                KLog.d("camera video");
                // Type 4 marks a video block; the publish listener checks the same value before
                // filling it. getSign is asynchronous and continues in successSignature.
                if (bundle != null){
                    mVideoPath = bundle.getString("url");
                    detail = new Detail();
                    detail.setType(4);
                    presenter.getSign();
                }
            } else if (CameraActivity.RESULT_ERROR == resultCode) {
                KLog.d("camera error");
            }
        }

        if (resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker returns a new list that replaces selectList; re-setting it on the
                    // adapter keeps the grid and add() reading the same list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath()+" 压缩地址："+media.getCompressPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;

                // Gallery picture for a content block: resolves a file path from the content Uri,
                // creates a public file as the crop target, and opens CropImageActivity at 16:9
                // with a 300 minimum.
                case IMAGE_REQUEST_CODE:
                    if (data == null) return;
                    imageUri = data.getData();
                    // Build.VERSION.SDK is the API level as a string; levels 19 and up use the
                    // document-provider path lookup, older ones the plain lookup.
                    int currentapiVersion = Integer.valueOf(Build.VERSION.SDK);
                    if (currentapiVersion >= 19) {
                        photoPath = PictureUtils.getPath_above19(getActivity(), imageUri);
                    } else {
                        photoPath = PictureUtils.getFilePath_below19(getActivity(), imageUri);
                    }
                    try {
                        // If the file cannot be created, detailPic keeps its previous value.
                        File static_file = PictureUtils.createPublicImageFile();
                        detailPic = static_file.getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    bundle = new Bundle();
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", photoPath);
                    bundle.putString("desPath", detailPic);
                    bundle.putSerializable("mode", CropImageView.CropMode.RATIO_16_9);
                    bundle.putInt("minDp", 300);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                // Camera photo for a content block. openDialog set mPublicPhotoPath and detailPic
                // to the same file, so the crop writes over the captured photo. Both paths are
                // restored from the saved state if the activity was recreated meanwhile.
                case CAMERA_REQUEST_CODE:
                    KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();
                    bundle = new Bundle();
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", detailPic);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                // Uploads the cropped file; the URL comes back through uploadSuccess and fills the
                // type 1 detail created by the tv_pic button.
                case CROP_REQUEST_CODE:
                    isChange = true;
                    ArrayList<File> files = new ArrayList<>();
                    files.add(new File(detailPic));
                    presenter.upload(files);
                    break;
                // Text typed in InputStrAcitvity comes back under "data" and fills the heading
                // (type 3) or text (type 2) block prepared by the button, which is then appended.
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
                // Writes the new text into the current detail without appending, so the block
                // keeps its place.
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
                // Duration is in milliseconds. A clip of 11000 or more goes to
                // EsayVideoEditActivity first; for example, 15000 is edited, while 8000 skips the
                // editor and goes straight to getSign as a type 4 block.
                case TYPE_OF_SELECT_VIDEO:
                    List<LocalMedia> localMedias = PictureSelector
                            .obtainMultipleResult(data);
                     LocalMedia localMedia = localMedias.get(0);
                     KLog.d("localMedia.getDuration():"+localMedia.getDuration());

                     if (localMedia.getDuration() >= 11000) {

                         Intent intent = new Intent();
                         intent.putExtra("path", localMedia.getPath());
                         intent.setClass(this, EsayVideoEditActivity.class);
                         startActivityForResult(intent, TYPE_OF_EDIT_VIDEO);
                     }else {
                         detail = new Detail();
                         detail.setType(4);

                         mVideoPath = localMedia.getPath();

                         presenter.getSign();
                     }

                    break;
                // The edited clip's path comes back as the "path" extra and then follows the same
                // signature and upload flow.
                case TYPE_OF_EDIT_VIDEO:
                    if (data != null) {
                        detail = new Detail();
                        detail.setType(4);

                        mVideoPath = data.getStringExtra("path");

                        presenter.getSign();
                    }
                    break;
                // Stores the chosen coach's id on the entity (add() requires it) and shows the
                // coach card.
                case TO_SELECT_TEACH:
                    WorkerCard workerCard = bundle.getParcelable("data");
                    if (workerCard != null) {
                        entity.setTeacher_id(workerCard.getId());
                        loadTeach(workerCard);
                    } else {
                        KLog.d("TO_SELECT_TEACH : null");
                    }
                    break;
            }
        }

    }

    /**
     * Keeps the camera and crop paths across recreation; the other fields are rebuilt elsewhere.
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
     * Shows the coach card. The avatar loads only when a URL exists, otherwise the current image
     * stays. Name and description are set, and the card is made visible.
     */
    private void loadTeach(WorkerCard workerCard) {
        if (!TextUtils.isEmpty(workerCard.getHeadimgurl())) {
            Glide.with(this).load(workerCard.getHeadimgurl())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            image.setImageDrawable(resource);
                        }
                    });
        }

        tv_name.setText(workerCard.getName());
        tv_des.setText(workerCard.getDes());


        ll_teach.setVisibility(View.VISIBLE);
    }

    private String getEffectStr(List<TagDetail> list) {
        String s = "";
        if (list != null && list.size() != 0) {
            for (TagDetail temp : list) {
                s += temp.getName() + " ";
            }
        }

        return s;
    }

    /**
     * One handler for all bound buttons; fastClick() drops rapid repeat taps before any branch
     * runs.
     */
    @OnClick({R.id.tv_pic, R.id.tv_ok, R.id.tv_video, R.id.tv_teach
            , R.id.tv_head, R.id.tv_text, R.id.tv_camp, R.id.tv_price
    })
    public void myClick(View v) {
        if (!fastClick()) return;
        Bundle bundle = new Bundle();
        ;
        TagDetail teacherEntity = new TagDetail();
        switch (v.getId()) {
            // Type 1 is a picture block; it waits in detail until the crop upload returns.
            case R.id.tv_pic:
                detail = new Detail(1);
                openDialog();
                break;
            // The chosen option continues in onClickListener.
            case R.id.tv_video:
                videoSelectDialog.show();
                break;
            case R.id.tv_teach:

                startActivityForResult(WorkerCardSelectListActivity.class, null, TO_SELECT_TEACH);

                break;
            case R.id.tv_effect:
                bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) effectList);
                startActivityForResult(CourseClassEffectListActivity.class, bundle, TO_SELECT_TEACH);

                break;
            // Type 3 is a heading block; its text returns under ADD_TEXT_REQUEST_CODE.
            case R.id.tv_head:
                detail = new Detail(3);

                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
                break;
            // Type 2 is a body text block, returned the same way as a heading.
            case R.id.tv_text:
                detail = new Detail(2);

                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
                break;
            case R.id.tv_ok:
                add();
                break;
            // Adds a schedule entry: a new dialog already holds a fresh TimeBean, and an existing
            // one is reset to a fresh TimeBean so it does not show the last edited row.
            case R.id.tv_camp:
                isAddTime = true;
                if (campTimeDialog == null)
                    initDialog();
                else
                    campTimeDialog.setEntity(new CourseCamp.TimeBean());

                campTimeDialog.show();
                break;
            // Prefills the dialog from the entity, with qty turned into a string, and on post
            // writes both values back and updates the summary line; for example, price "299" with
            // hour "12" shows "¥ 299元  共12课时".
            case R.id.tv_price:
                if (campPriceAndHourDialog == null)
                    campPriceAndHourDialog = new CampPriceAndHourDialog(this);

                campPriceAndHourDialog.setPrice(entity.getPrice())
                        .setHour(entity.getQty() + "")
                        .setPostOnClickListener(new CampPriceAndHourDialog.OnClickListener() {
                            @Override
                            public void onPost(View view, String price, String hour) {
                                entity.setPrice(price);
                                // Integer.valueOf throws NumberFormatException when hour is not a
                                // plain integer, for example an empty string.
                                entity.setQty(Integer.valueOf(hour));

                                tv_price.setText(String.format("¥ %s元  共%s课时",price,hour));
                            }
                        })
                        .setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Picture source chooser for a content block. It asks for camera and storage permissions on
     * every choice. With them granted it either starts the camera on a new public file or opens
     * the system gallery. Without them it explains where to grant them.
     */
    private void openDialog() {
        SelectDialog dialog = new SelectDialog(this, strings);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(String value, int position) {
                new RxPermissions(getActivity())
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean success) {
                                if (success) {
                                    // The camera file path is stored as both the capture path and
                                    // the crop target, and the CAMERA_REQUEST_CODE branch relies
                                    // on that.
                                    if (strings[0].equals(value)) {
                                        File temp = null;
                                        try {
                                            temp = PictureUtils.createPublicImageFile();
                                            mPublicPhotoPath = temp.getAbsolutePath();
                                            detailPic = temp.getAbsolutePath();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        PhoneUtils.startTake(getActivity(), temp, CAMERA_REQUEST_CODE);
                                    } else if (strings[1].equals(value)) {
                                        PhoneUtils.openPhones(getActivity(), IMAGE_REQUEST_CODE);
                                    }
                                } else {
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
        dialog.show();
    }

    /**
     * The presenter reports a successful save, and the screen closes.
     */
    @Override
    public void operateSuccess(Object data) {
        super.operateSuccess(data);
        finish();
    }

    /**
     * Receives the camp loaded by initParams and replaces the entity before redrawing.
     */
    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        entity = (CourseCamp) data;
        changeUI();
    }

    /**
     * Copies the loaded camp into the screen and rebinds its lists to the shared instances so
     * later edits reach the saved entity.
     */
    private void changeUI() {
        // Each stored image URL becomes a LocalMedia whose compress path is the URL, so add()
        // sends it back as a path and, because it starts with "http", does not re-upload it.
        for (String temp : entity.getImages()) {
            LocalMedia localMedia = new LocalMedia(temp, 0, 1, "image/jpeg");
            localMedia.setCompressed(true);
            localMedia.setCompressPath(temp);
            selectList.add(localMedia);
            adapter.notifyDataSetChanged();
        }

        // list is cleared and refilled from the loaded detail, then set back on the entity, so
        // adapter2 and the entity share one list; timeBeans below is only appended to.
        list.clear();

        if (entity.getDetail() == null) {
            entity.setDetail(list);
        } else {
            list.addAll(entity.getDetail());
            entity.setDetail(list);
        }

        adapter2.notifyDataSetChanged();

        if (entity.getTime() == null) {
            entity.setTime(timeBeans);
        } else {
            timeBeans.addAll(entity.getTime());
            entity.setTime(timeBeans);
        }

        campTimeAdapter.notifyDataSetChanged();

        et_name.setText(entity.getName());

        tv_name.setText(entity.getTeacher_name());
        tv_des.setText(entity.getTeacher_des());
        tv_price.setText(String.format("¥ %s元  共%s课时",entity.getPrice(),entity.getQty()));
        if (!TextUtils.isEmpty(entity.getHeadimgurl())) {
            Glide.with(this).load(entity.getHeadimgurl())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            image.setImageDrawable(resource);
                        }
                    });
        }

        if (!TextUtils.isEmpty(entity.getTeacher_id())) {
            ll_teach.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the camp. It first copies the name and rebuilds the image list: every picture path
     * goes into the entity, and only local files are queued for upload. Then it checks name,
     * coach, price and at least one schedule entry in that order, stopping at the first gap with a
     * message.
     */
    private void add() {
        changeEntity();

        // Local picture files to upload alongside the save; it stays empty when the only picture
        // is an existing URL.
        ArrayList<File> imgFile = new ArrayList<>();

        List<String> strings = new ArrayList<>();
        if (selectList.size() > 0) {
            for (LocalMedia temp : selectList) {
                String sourcePath;
                if (!TextUtils.isEmpty(temp.getCompressPath())) {
                    sourcePath = temp.getCompressPath();
                } else {
                    sourcePath = temp.getPath();
                }
                KLog.d("path:" + sourcePath);
                strings.add(sourcePath);
                // Remote pictures, such as those loaded in changeUI, are kept by URL and not
                // uploaded again.
                if (!sourcePath.startsWith("http"))
                    imgFile.add(new File(sourcePath));
            }
        }

        // Images are set before validation, so a rejected save still leaves them on the entity.
        entity.setImages(strings);

        if (TextUtils.isEmpty(entity.getName())) {
            showLongMsg(getString(R.string.pls_input_name));
            return;
        }

        if (TextUtils.isEmpty(entity.getTeacher_id())) {
            showLongMsg(getString(R.string.pls_sel_work_card));
            return;
        }

        if (TextUtils.isEmpty(entity.getPrice())) {
            showLongMsg(getString(R.string.pls_input_camp_price_hour_tip));
            return;
        }

        // A camp needs at least one schedule entry.
        if (entity.getTime().size() == 0) {
            showLongMsg(getString(R.string.camp_time_is_null_tip));
            return;
        }

        // On success the presenter calls operateSuccess, which closes the screen.
        presenter.saveCamp(entity, imgFile);
    }

    /**
     * Only the name is typed directly; all other fields are written to the entity when their
     * dialog or picker returns.
     */
    private void changeEntity() {
        entity.setName(et_name.getText().toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_camp_add;
    }

    // The add tile of the one-picture grid: pick the camp's picture, cropped 16:9.
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Passing selectList as the current selection keeps the existing picture shown as
            // chosen; with maxSelectNum(1) the result replaces it.
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(true)
                    .enableCrop(true)
                    .compress(true)
                    .withAspectRatio(16, 9)
                    .selectionMedia(selectList)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Loads the full camp only when editing an existing one; the id is stored as a string and
     * parsed to an int for the request.
     */
    @Override
    public void initParams() {
        if (!TextUtils.isEmpty(entity.getId()))
            presenter.getCourseCamp(Integer.valueOf(entity.getId()));
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    ArticleDetailAdapter adapter2;

    /**
     * Called when a picture upload finishes: it appends the pending detail once and sets its
     * content to the returned path.
     */
    @Override
    public void uploadSuccess(final String path) {

        // Posted to the UI thread because the adapter must be refreshed there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The contains check stops a block that is already in the list from being added
                // twice.
                if (!list.contains(detail)) list.add(detail);
                detail.setContent(path);
                adapter2.notifyDataSetChanged();
            }
        });

    }

    String coverPath = "";

    String signature;

    /**
     * The signature authorizes the video upload; getting it always leads straight to upLoadVideo.
     */
    @Override
    public void successSignature(String sign) {
        this.signature = sign;

        upLoadVideo();
    }

    /**
     * Uploads mVideoPath after getting storage permissions. It saves a thumbnail as the cover,
     * builds the publisher once, and starts publishing with the signature, video and cover. The
     * outcome arrives in itxVideoPublishListener.
     */
    private void upLoadVideo() {
        KLog.d("mVideoPath：" + mVideoPath);
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean success) {
                if (success) {
                    if (!TextUtils.isEmpty(mVideoPath)) {
                        // The cover is a frame taken from the video and saved as a file; an empty
                        // path skips the whole upload.
                        coverPath = PictureUtils.saveBitmap(PictureUtils.getVideoThumb(mVideoPath), getActivity());
                        // The publisher and its listener are created once and reused for later
                        // videos.
                        if (mVideoPublish == null) {
                            //创建点播发布对象
                            mVideoPublish = new TXUGCPublish(getActivity().getApplicationContext(), "YOUR_VOD_APP_ID");
                            //设置点播发布回调
                            mVideoPublish.setListener(itxVideoPublishListener);
                        }
                        //点播的发布参数
                        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                        //签名
                        param.signature = signature;
                        //视频路径
                        param.videoPath = mVideoPath;
                        //封面路径
                        param.coverPath = coverPath;
                        //开始发布
                        int result = mVideoPublish.publishVideo(param);
                        // A non-zero return means publishing never started, so the code is shown
                        // and no loading dialog appears.
                        if (result != 0) {
                            showShortMsg("发布失败，错误码：" + result);
                        } else {
                            // A blocking dialog stays up until onPublishComplete dismisses it,
                            // which prevents another action during the upload.
                            loading();
                            dialog.setContent("视频上传中...");
                            dialog.setCancelable(false);
                        }
                    }
                } else {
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

    /**
     * Local path of the video being uploaded, set by each video result branch.
     */
    String mVideoPath = "";
    //视频发布/播放对象
    private TXUGCPublish mVideoPublish;
    //点播发布回调
    TXUGCPublishTypeDef.ITXVideoPublishListener itxVideoPublishListener = new TXUGCPublishTypeDef.ITXVideoPublishListener() {
        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {
        }

        // Resets the loading text and closes the dialog first. Then, on retCode 0, it fills the
        // pending block with the video URL, video id and cover URL and appends it. Otherwise it
        // shows the failure message.
        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
            KLog.d("result:" + "\n" + JSONObject.toJSONString(result));
            dialog.setContent("loading...");
            dismiss();
            if (result.retCode == 0) {
                // Applied only if detail is still a video block, since another button may have
                // replaced detail during the upload.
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
