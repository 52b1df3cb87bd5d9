/*
 * Edits a member card. The screen either loads an existing card by id or starts a blank one. It
 * lets the user fill in the name, description and prices, pick a 16:9 cover image, and build an
 * ordered list of detail items (pictures, text blocks and videos) that can be reordered by
 * dragging. It then saves through the presenter with the cover file attached. Picture items go
 * from camera or album to the crop screen, then to presenter.upload, and arrive back in
 * uploadSuccess; videos go from camera, gallery or editor to presenter.getSign, successSignature,
 * upLoadVideo and finally the publish listener. The fields detail and isDetailPic record which
 * item a pending result belongs to, and list is shared by the adapter and the card's detail.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ArticleDetailAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.ProductDetailAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Detail;
import cn.com.ixvabex.xinghuilefitness.entity.MemberCard;
import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MemberContract;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublish;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublishTypeDef;
import cn.com.ixvabex.xinghuilefitness.voideEdit.EsayVideoEditActivity;
import cn.com.ixvabex.xinghuilefitness.widget.CameraActivity;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Acts as the MemberContract view: the presenter answers getBean with successfulList, save and
 * online with operateSuccess, upload with uploadSuccess, and getSign with successSignature; entity
 * is the card that all these calls read and write.
 */
public class MemberCardAddActivity extends BaseActivity<MemberContract.Presenter> implements MemberContract.View  {
    /** 相机拍摄 */
    public static final int CAMERA_REQUEST_CODE = 1;
    /** 相册选择 */
    public static final int IMAGE_REQUEST_CODE = 2;
    /** 剪切图片 */
    public static final int CROP_REQUEST_CODE = 3;
    /**
     * Request code for adding a new text detail through the text input screen; its result appends
     * the pending detail to list.
     */
    public static final int ADD_TEXT_REQUEST_CODE = 4;
    /**
     * Request code for editing an existing text detail; its result rewrites the content of the
     * entry chosen in itemClick without adding it a second time.
     */
    public static final int UPDATE_TEXT_REQUEST_CODE = 5;
    public static final int FIGHT_GROUP_SET = 6;
    public static final int KAN_JIA_SET = 7;
    public static final int PRODUCT_TYPE_SET = 8;

    /**
     * Request code for the video editor, used when a gallery video reports a duration of 11000 or
     * more; the editor's returned path replaces the original before upload.
     */
    private static final int TYPE_OF_EDIT_VIDEO = 100;

    /**
     * Cover preview, filled by loadImage after a crop or by changeUI from the card's first image.
     */
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.sw_spot_pin)
    Switch sw_spot_pin;
    @BindView(R.id.sw_spot_kan)
    Switch sw_spot_kan;

    @BindView(R.id.layout_kan)
    LinearLayout layout_kan;

    @BindView(R.id.layout_pin)
    LinearLayout layout_pin;

    @BindView(R.id.ll_operate)
    LinearLayout ll_operate;

    @BindView(R.id.tv_date_start_pin)
    TextView tv_date_start_pin;

    @BindView(R.id.tv_date_end_pin)
    TextView tv_date_end_pin;

    @BindView(R.id.tv_date_start_kan)
    TextView tv_date_start_kan;

    @BindView(R.id.tv_date_end_kan)
    TextView tv_date_end_kan;


    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_remark)
    EditText et_remark;

    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_old_price)
    EditText et_old_price;

    @BindView(R.id.et_price_pin)
    EditText et_price_pin;

    @BindView(R.id.et_qty_pin)
    EditText et_qty_pin;

    @BindView(R.id.et_day_pin)
    EditText et_day_pin;

    @BindView(R.id.et_min)
    EditText et_min;

    @BindView(R.id.et_qty_kan)
    EditText et_qty_kan;

    @BindView(R.id.et_day_kan)
    EditText et_day_kan;

    TimePickerView pvTime;

    Uri imageUri;
    /**
     * Option labels for the picture source dialog; openDialog compares the chosen label with index
     * 0 (camera) and index 1 (album), so their order matters.
     */
    private String[] strings = {"打开相机", "打开相册"};
    /**
     * Option labels for the video source dialog; onClickListener matches index 0 to the custom
     * camera and index 1 to the gallery selector.
     */
    private String[] videoStr = {"拍摄", "选择视频"};

    /**
     * Selects which label the shared time picker writes to: 0 and 1 set tv_date_start_pin and
     * tv_date_end_pin, 2 and 3 set tv_date_start_kan and tv_date_end_kan; onClick sets it just
     * before pvTime.show().
     */
    private int typeOfDate = 0;

    /**
     * Created on the first video upload and reused afterwards, with itxVideoPublishListener
     * attached once.
     */
    private TXUGCPublish mVideoPublish;

    /**
     * The detail item a pending result belongs to: a new Detail(1) picture, a Detail(2) text, a
     * type 4 video, or an existing list entry picked in the item listener; onActivityResult,
     * uploadSuccess and onPublishComplete fill it in.
     */
    private Detail detail;

    /**
     * Destination path of the cropped cover image; add() attaches it when non-empty, and a
     * cancelled camera or crop resets it to null.
     */
    String desPath;
    String oldType;

    /**
     * Detail items shown by the adapter; the same instance is set as the card's detail, so
     * reordering and edits here change what save sends.
     */
    private List<Detail> list = new ArrayList<>();

    /**
     * Decides where an image result goes: true routes it to detailPic and an uploaded detail item,
     * false routes it to desPath and the cover preview.
     */
    boolean isDetailPic = false;
    boolean isRead = false;
    /**
     * Set by drags, crops, text results, uploads and deletions; isChange() returns true at once
     * when it is set.
     */
    boolean isChange = false;
    /**
     * 拍摄相册图片路径
     */
    private String mPublicPhotoPath;

    /**
     * Source path of the picked or shot image, passed to the crop screen; for camera shots it is
     * the URI path of mPublicPhotoPath.
     */
    String photoPath;
    /**
     * Destination path for a cropped detail picture, which is uploaded once CROP_REQUEST_CODE
     * returns.
     */
    String detailPic;


    ProductDetailAdapter adapter;

    /**
     * Local path of the video to upload; it is set from the custom camera, the gallery or the
     * editor just before presenter.getSign().
     */
    String mVideoPath = "";

    /**
     * Drag support for the detail list: only vertical drags are allowed, and the swipe flags are
     * 0, so onSwiped is never reached by a gesture.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Notifies the adapter of the move and swaps list at the same two positions, keeping
            // adapter order and list order in step; each onMove call swaps one neighbouring pair,
            // so a longer drag becomes a chain of single swaps.
            adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            Collections.swap(list, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            // Reordering counts as a change, so leaving the screen asks whether to save.
            isChange = true;
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }


    };

    /**
     * Reads the card and the isRead flag from the extras under data. Without extras it starts a
     * blank MemberCard whose detail is list, and hides the right-hand action.
     */
    @Override
    public void initView() {
        setTitle(getString(R.string.member_card));
        tv_back.setText(getString(R.string.fanhui));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(getString(R.string.delete));

        initPvTime();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With extras, entity is the parcelled card; initParams uses its id to fetch the full
            // card and refill the form.
            entity = bundle.getParcelable("data");
            isRead = bundle.getBoolean("isRead");

        } else {
            entity = new MemberCard();
            entity.setDetail(list);
            tv_right.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);
        // The adapter holds the same list instance, so later list.add or Collections.swap calls
        // only need a notify call.
        adapter = new ProductDetailAdapter(list, this);
        adapter.setItemOnClick(itemClickListeren);
        recyclerView.setAdapter(adapter);
        //实例化ItemTouchHelper对象,对recyclerview进行滑动事件的监听
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        //将ItemTouchHelper帮助类，绑定到RecyclerView上去；
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Built here because initEvent attaches onClickListener to it, so this object must exist
        // before initEvent runs.
        videoSelectDialog = new SelectDialog(this, videoStr);
    }


    /**
     * Builds one date-only picker shared by the four date labels. Its callback formats the chosen
     * date as yyyy-MM-dd and writes it to the label selected by typeOfDate, so the target label is
     * chosen when the picker is shown, not when it is built.
     */
    private void initPvTime() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //月份从0开始
        startDate.set(2013, 0, 1);
        // The range runs from 2013-01-01 to 2120-12-31, where month index 11 means December; the
        // picker opens on the current date.
        endDate.set(2120, 11, 31);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = DateUtil.date2String(date, "yyyy-MM-dd");
                // An empty formatted string leaves every label untouched, and a typeOfDate outside
                // 0 to 3 is ignored.
                if (!TextUtils.isEmpty(time)) {
                    if (typeOfDate == 0) {
                        tv_date_start_pin.setText(time);
                    } else if (typeOfDate == 1) {
                        tv_date_end_pin.setText(time);
                    } else if (typeOfDate == 2) {
                        tv_date_start_kan.setText(time);
                    } else if (typeOfDate == 3) {
                        tv_date_end_kan.setText(time);
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setContentTextSize(15)
                .build();
    }

    /**
     * Attaches the video source listener, the two switches that exclude each other, and the four
     * amount watchers; the quantity, day and name fields get no watcher.
     */
    @Override
    public void initEvent() {
        videoSelectDialog.setOnClickListener(onClickListener);
        sw_spot_pin.setOnCheckedChangeListener(onCheckedChangeListenerPin);

        sw_spot_kan.setOnCheckedChangeListener(onCheckedChangeListenerKan);

        et_price.addTextChangedListener(textWatcherPrice);

        et_old_price.addTextChangedListener(textWatcherOldPrice);

        et_price_pin.addTextChangedListener(textWatcherPricePin);

        et_min.addTextChangedListener(textWatcherPriceKan);


    }

    /**
     * Shared handler for the screen's buttons, debounced by fastClick(). tv_pic and tv_text each
     * create the Detail that the later result fills, and the four date labels set typeOfDate
     * before showing the one picker.
     */
    @OnClick({R.id.image, R.id.tv_ok, R.id.tv_pic, R.id.tv_date_end_pin, R.id.tv_date_start_pin,
            R.id.tv_right, R.id.tv_date_start_kan, R.id.tv_date_end_kan,R.id.tv_video,R.id.tv_text})
    public void onClick(View v) {
        if (!fastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", entity);
        switch (v.getId()) {
            case R.id.tv_ok:
                // Save; this is the same path as confirming the prompt shown on back press.
                add();
                break;
            case R.id.tv_right:
                new AlertDialog(this).setTitle("温馨提示")
                        .setContent("确定删除该会员卡")
                        .setPostOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips online between 1 and 0, with any value other than 1
                                // becoming 1, and sends the new value with the card id;
                                // operateSuccess then finishes the screen.
                                entity.setOnline(entity.getOnline() == 1 ? 0 : 1);
                                presenter.online(Integer.valueOf(entity.getId()), entity.getOnline());
                            }
                        }).show();
                break;
            case R.id.image:
                // Cover image: the result goes to desPath and the preview, not to the detail list.
                isDetailPic = false;
                openDialog();
                break;
            case R.id.tv_pic:
                isDetailPic = true;
                // A new picture item; it joins list only after uploadSuccess returns its URL.
                detail = new Detail(1);
                openDialog();
                break;
            case R.id.tv_video:
                videoSelectDialog.show();
                break;
            case R.id.tv_text:
                // A new text item; it joins list when ADD_TEXT_REQUEST_CODE returns with text.
                detail = new Detail(2);
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
                break;

            case R.id.tv_date_start_pin:
                typeOfDate = 0;
                pvTime.show();
                break;
            case R.id.tv_date_end_pin:
                typeOfDate = 1;
                pvTime.show();
                break;
            case R.id.tv_date_start_kan:
                typeOfDate = 2;
                pvTime.show();
                break;
            case R.id.tv_date_end_kan:
                typeOfDate = 3;
                pvTime.show();
                break;

        }
    }

    /**
     * 短视频选择
     *
     */
    private void selectVideo() {
        // 进入相册
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)// 同步或异步压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .minimumCompressSize(300)// 小于300k的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Decides whether leaving should prompt to save. It returns true when the flag is set.
     * Otherwise it goes on only if the card has an id or some field holds text, and then returns
     * true only if name, remark, price or old price differs from the card's value. Example: on a
     * blank card where the user typed only the name A, A differs from the card's name, so the
     * result is true.
     */
    private boolean isChange() {
        if (isChange) {
            return true;
        }
        if (entity != null && (!TextUtils.isEmpty(entity.getId())
                || !TextUtils.isEmpty(et_name.getText())
                || !TextUtils.isEmpty(et_remark.getText())
                || !TextUtils.isEmpty(et_price.getText())
                || !TextUtils.isEmpty(et_old_price.getText())
                || !TextUtils.isEmpty(tv_date_start_pin.getText())
                || !TextUtils.isEmpty(tv_date_end_pin.getText())
                || !TextUtils.isEmpty(et_price_pin.getText())
                || !TextUtils.isEmpty(et_qty_pin.getText())
                || !TextUtils.isEmpty(et_day_pin.getText())
                || !TextUtils.isEmpty(tv_date_start_kan.getText())
                || !TextUtils.isEmpty(tv_date_end_kan.getText())
                || !TextUtils.isEmpty(et_min.getText())
                || !TextUtils.isEmpty(et_qty_kan.getText())
                || !TextUtils.isEmpty(et_day_kan.getText())
        )) {
            if (!et_name.getText().toString().equals(entity.getName())) {
                return true;
            }
            if (!et_remark.getText().toString().equals(entity.getDes())) {
                return true;
            }
            if (!et_price.getText().toString().equals(entity.getPrice())) {
                return true;
            }
            if (!et_old_price.getText().toString().equals(entity.getOrig_price())) {
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Copies the form into entity, attaches the cropped cover when desPath is set, requires a
     * name, then calls presenter.save; operateSuccess finishes the screen.
     */
    private void add() {
        // Runs before the name check, so entity already holds the form values even when the save
        // is refused.
        changeEntity();
        ArrayList<File> files = new ArrayList<>();

        if (!TextUtils.isEmpty(desPath)) {
            files.add(new File(desPath));
        }

        if (TextUtils.isEmpty(entity.getName())) {
            showLongMsg("请输入标题");
            return;
        }
        presenter.save(entity, files);
    }

    /**
     * Each price field falls back to the other when empty. Example: an empty price with old price
     * 30 gives price 30 and orig_price 30; price 25 with an empty old price gives 25 and 25; if
     * both are empty, both stay empty.
     */
    private void changeEntity() {
        entity.setName(et_name.getText().toString());
        entity.setDes(et_remark.getText().toString());
        String price = et_price.getText().toString();
        String old_price = et_old_price.getText().toString();

        entity.setPrice(TextUtils.isEmpty(price) ? old_price : price);
        entity.setOrig_price(
                !TextUtils.isEmpty(old_price) ? old_price : price);

    }

    /**
     * Asks for camera or album, then requests camera and storage permissions together. The source
     * opens only if all are granted; otherwise a dialog points to the settings. isDetailPic, set
     * by the caller, decides whether a new camera file path lands in detailPic or in desPath.
     */
    private void openDialog() {
        SelectDialog selectDialog = new SelectDialog(this, strings);
        selectDialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(String s, int position) {
                new RxPermissions(MemberCardAddActivity.this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean v) {
                                if (v) {
                                    if (strings[0].equals(s)) {
                                        //相机权限
                                        File photoFile = null;
                                        try {
                                            // The camera writes its shot into this public file.
                                            // mPublicPhotoPath keeps the path for the
                                            // CAMERA_REQUEST_CODE result, and the same path is set
                                            // as the crop destination, so cropping writes over the
                                            // shot.
                                            photoFile = PictureUtils.createPublicImageFile();
                                            mPublicPhotoPath = photoFile.getAbsolutePath();
                                            if (isDetailPic) {
                                                detailPic = photoFile.getAbsolutePath();
                                            } else
                                                desPath = photoFile.getAbsolutePath();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        PhoneUtils.startTake(MemberCardAddActivity.this,
                                                photoFile, CAMERA_REQUEST_CODE);
                                    } else if (strings[1].equals(s)) {
                                        //相册
                                        PhoneUtils.openPhones(MemberCardAddActivity.this,
                                                IMAGE_REQUEST_CODE);
                                    }
                                } else {
                                    // Any denied permission lands here, and nothing is opened.
                                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(MemberCardAddActivity.this);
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
     * Video source dialog, built in initView and wired in initEvent.
     */
    SelectDialog videoSelectDialog;


    /**
     * Index 0 opens the custom camera with request code 1000 and a tip to shoot in landscape;
     * index 1 opens the gallery selector for a single video.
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
     * Routes every child result. Code 1000 is checked before the RESULT_OK switch because
     * CameraActivity answers with its own result codes; every other code is acted on only for
     * RESULT_OK. A cancelled camera or crop clears the pending destination path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode + " === " + resultCode + "\n" + JSONObject.toJSONString(data));
        Bundle bundle = new Bundle();
        // extras stays null when no Intent comes back; the text and camera branches check for
        // this.
        Bundle extras = null;
        if (data != null) {
            extras = data.getExtras();
        }
        // 自定义相机拍摄视频的返回
        if (requestCode == 1000) {
            // A photo returned from the video camera is rejected with a prompt; only a video goes
            // on.
            if (CameraActivity.RESULT_PHOTO == resultCode) {
                showShortMsg("请拍摄短视频或选择视频");
            } else if (CameraActivity.RESULT_VIDEO == resultCode) {
                KLog.d("camera video");
                if (extras != null) {
                    // The video's path comes back under url. A type 4 Detail is created, and
                    // getSign starts the chain that ends in onPublishComplete.
                    mVideoPath = extras.getString("url");
                    detail = new Detail();
                    detail.setType(4);

                    presenter.getSign();
                }
            } else if (CameraActivity.RESULT_ERROR == resultCode) {
                KLog.d("camera error");
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case CAMERA_REQUEST_CODE:

                    KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                    // mPublicPhotoPath was set in openDialog or restored after recreation; it is
                    // the crop source and, through desPath or detailPic, also the crop
                    // destination.
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", isDetailPic ? detailPic : desPath);
                    // Cover crops are fixed at 16:9 with 300 passed as minDp; detail pictures use
                    // the crop screen's defaults.
                    if (!isDetailPic) {
                        bundle.putSerializable("mode", CropImageView.CropMode.RATIO_16_9);
                        bundle.putInt("minDp", 300);
                    }
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case IMAGE_REQUEST_CODE:
                    if (data == null) {
                        return;
                    }
                    //如果是部分机型Android4.4以下和以上获取权限
                    imageUri = data.getData();// 得到uri，后面就是将uri转化成file的过程。
                    // Build.VERSION.SDK is the API level as a string; level 19 and above resolve
                    // the content URI one way, and lower levels another.
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        photoPath = PictureUtils.getPath_above19(MemberCardAddActivity.this, imageUri);
                    } else {
                        //4.4以下下系统调用方法
                        photoPath = PictureUtils.getFilePath_below19(MemberCardAddActivity.this, imageUri);
                    }
                    //提供一个原始的文件地址
                    try {
                        // Album picks get a fresh public file as the crop destination, so the
                        // picked original is not written over.
                        if (isDetailPic) {
                            detailPic = PictureUtils.createPublicImageFile().getAbsolutePath();
                        } else
                            desPath = PictureUtils.createPublicImageFile().getAbsolutePath();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", photoPath);
                    bundle.putString("desPath", isDetailPic ? detailPic : desPath);
                    if (!isDetailPic) {
                        bundle.putSerializable("mode", CropImageView.CropMode.RATIO_16_9);
                        bundle.putInt("minDp", 300);
                    }
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case CROP_REQUEST_CODE:
                    // On crop success, a detail picture is uploaded at once and added to list in
                    // uploadSuccess; a cover is only previewed here and is uploaded later with
                    // save.
                    isChange = true;
                    if (isDetailPic) {
                        ArrayList<File> files = new ArrayList<>();
                        files.add(new File(detailPic));
                        presenter.upload(files);
                    } else {
                        if (!TextUtils.isEmpty(desPath)) {
                            loadImage(desPath);
                        }
                    }
                    break;
                case ADD_TEXT_REQUEST_CODE:
                    isChange = true;
                    if (extras != null) {
                        String str = extras.getString("data");
                        // detail was created by tv_text; the returned text becomes its content and
                        // the item is appended.
                        if (detail != null) {
                            detail.setContent(str);
                            list.add(detail);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case UPDATE_TEXT_REQUEST_CODE:
                    isChange = true;
                    if (extras != null) {
                        String str = extras.getString("data");
                        // detail is the entry picked in itemClick and is already in list, so only
                        // its content changes.
                        if (detail != null) {
                            detail.setContent(str);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case FIGHT_GROUP_SET:
                    if (extras != null) {
                        Product product = extras.getParcelable("data");
                    }
                    break;
                case KAN_JIA_SET:
                    if (extras != null) {
                        Product product = extras.getParcelable("data");
                    }
                    break;

                case TYPE_OF_EDIT_VIDEO:
                    if (data != null) {
                        // Edited video: the path returned under path replaces mVideoPath before a
                        // signature is requested.
                        detail = new Detail();
                        detail.setType(4);
                        mVideoPath = data.getStringExtra("path");
                        presenter.getSign();
                    }
                    break;
                // get(0) relies on the selector being set to exactly one item.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectList.get(0);
                    KLog.d("localMedia.getDuration():" + localMedia.getDuration());

                    // Gallery videos with getDuration() of 11000 or more go to the editor first
                    // and come back under TYPE_OF_EDIT_VIDEO; shorter ones upload directly.
                    // Example: 10999 uploads now, while 11000 opens the editor.
                    if (localMedia.getDuration() >= 11000) {
                        Intent intent = new Intent();
                        intent.putExtra("path", localMedia.getPath());
                        intent.setClass(MemberCardAddActivity.this, EsayVideoEditActivity.class);
                        startActivityForResult(intent, TYPE_OF_EDIT_VIDEO);
                    } else {
                        detail = new Detail();
                        detail.setType(4);
                        mVideoPath = localMedia.getPath();
                        presenter.getSign();
                    }
                    break;
            }
        } else if (requestCode == CROP_REQUEST_CODE || requestCode == CAMERA_REQUEST_CODE) {
            // A cancelled camera or crop resets the destination so add() does not attach a cover
            // file that was never filled.
            if (isDetailPic) {
                detailPic = null;
            } else
                desPath = null;
        }
    }

    /**
     * Keeps the image paths and the target flag across recreation, since the system may destroy
     * this activity while the camera app is in front; without them the CAMERA_REQUEST_CODE branch
     * would have no path.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mPublicPhotoPath", mPublicPhotoPath);
        outState.putString("desPath", desPath);
        outState.putString("detailPic", detailPic);
        outState.putBoolean("isDetailPic", isDetailPic);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the state saved in onSaveInstanceState, so a camera result that arrives after
        // recreation still finds its file and target.
        mPublicPhotoPath = savedInstanceState.getString("mPublicPhotoPath");
        desPath = savedInstanceState.getString("desPath");
        detailPic = savedInstanceState.getString("detailPic");
        isDetailPic = savedInstanceState.getBoolean("isDetailPic");
    }


    /**
     * Shows the cropped cover from its local path with a 50 ms cross-fade, using the no_banner
     * placeholder while it loads.
     */
    private void loadImage(String path) {
        int width = image.getWidth();
        int height = image.getHeight();
        Glide.with(this).load(path).transition(new DrawableTransitionOptions().crossFade(50))
                .apply(new RequestOptions().placeholder(R.drawable.no_banner)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                image.setImageDrawable(resource);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_member_detail;
    }

    /**
     * Only a card with an id is fetched; the reply arrives in successfulList, which replaces
     * entity and refills the form.
     */
    @Override
    public void initParams() {
        if (!TextUtils.isEmpty(entity.getId())) {
            presenter.getBean(Integer.valueOf(entity.getId()));
        }
    }

    private MemberCard entity;

    /**
     * Fills the form from entity: the text fields, the first image scaled to 800 by 480, and list
     * rebuilt from the card's detail. A null entity resets to a blank card, as in initView.
     */
    private void changeUI() {
        oldType = "0";
        if (entity != null) {
            et_name.setText(entity.getName());
            et_remark.setText(entity.getDes());
            et_price.setText(String.format("%s", entity.getPrice()));
            et_old_price.setText(String.format("%s", entity.getOrig_price()));
            String image = "";
            if (entity.getImages() != null && entity.getImages().size() > 0) {
                image = entity.getImages().get(0);
            }
            if (!TextUtils.isEmpty(image)) {
                Glide.with(this).load(image).transition(new DrawableTransitionOptions().crossFade(50))
                        .apply(new RequestOptions().placeholder(R.drawable.no_banner).override(800, 480)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        MemberCardAddActivity.this.image.setImageDrawable(resource);
                    }
                });
            }
            // Clearing first stops a repeated reply from duplicating items. addAll copies the
            // card's items before the card's detail is pointed at list, so edits and drags reach
            // what save sends.
            list.clear();
            if (entity.getDetail() == null) {
                entity.setDetail(list);
            } else {
                list.addAll(entity.getDetail());
                entity.setDetail(list);
            }

        } else {
            entity = new MemberCard();
            entity.setDetail(list);
            tv_right.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void operateSuccess(Object result) {
        // Any save or online change ends the screen after the base handling.
        super.operateSuccess(result);
        finish();
    }

    @Override
    public void successfulList(Object result) {
        super.successfulList(result);
        // The presenter's getBean reply is cast to MemberCard and replaces the parcelled card
        // entirely.
        entity = (MemberCard) result;
        changeUI();
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    /**
     * Adapter callbacks, each given the position p in list.
     */
    private ProductDetailAdapter.itemClickListeren itemClickListeren = new ProductDetailAdapter.itemClickListeren() {
        @Override
        public void headItemClick(int p) {
            // Type 4 entries are videos and play through the picture selector's external player. A
            // head tap on any other entry replaces that entry's picture, and the new URL arrives
            // in uploadSuccess.
            if (list.get(p).getType() == 4) {
                PictureSelector.create(getActivity()).externalPictureVideo(list.get(p).getVideo());
            } else {
                detail = list.get(p);
                isDetailPic = true;
                openDialog();
            }

        }

        @Override
        public void footItemClick(int p) {

        }

        @Override
        public void itemClick(int p) {
            // The chosen entry is kept in detail and its text is sent under data;
            // UPDATE_TEXT_REQUEST_CODE writes the reply back into it.
            detail = list.get(p);
            Bundle bundle = new Bundle();
            bundle.putString("data", detail.getContent());

            startActivityForResult(InputStrAcitvity.class, bundle, UPDATE_TEXT_REQUEST_CODE);
        }

        @Override
        public void del(int p) {
            // Only marks the form as changed; list itself is not touched here.
            isChange = true;
        }
    };


    /**
     * Completes a picture item. It appends detail unless it is already in list, which is the
     * replace case from headItemClick, then sets its content to the uploaded path. The work is
     * posted to the UI thread because list backs the adapter.
     */
    @Override
    public void uploadSuccess(final String imagePath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!list.contains(detail)) {
                    list.add(detail);
                }
                detail.setContent(imagePath);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Local thumbnail file made from the video and sent as the upload cover.
     */
    String coverPath = "";
    /**
     * Upload signature from presenter.getSign, delivered by successSignature.
     */
    String signature = null;

    /**
     * 视频上传接口回调
     */
    TXUGCPublishTypeDef.ITXVideoPublishListener itxVideoPublishListener = new TXUGCPublishTypeDef.
            ITXVideoPublishListener() {

        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {
        }

        // Hides the upload dialog. On retCode 0 it fills the pending type 4 detail with the video
        // URL, the video id and the cover URL as content, then appends it; any other code shows
        // descMsg.
        @Override
        public void onPublishComplete(final TXUGCPublishTypeDef.TXPublishResult publishResult) {
            KLog.d("result:\n" + JSONObject.toJSONString(publishResult));
            dialog.setContent("loading...");
            dismiss();
            if (publishResult.retCode == 0) {
                /**
                 * 成功
                 */
                if (detail.getType() == 4) {
                    detail.setVideo(publishResult.videoURL);
                    detail.setVid(publishResult.videoId);
                    detail.setContent(publishResult.coverURL);
                    isChange = true;
                    list.add(detail);
                    adapter.notifyDataSetChanged();
                }

            } else {
                showShortMsg("视频上传失败：" + publishResult.descMsg);
            }
        }
    };

    /**
     * Second step of the video upload: stores the signature and starts upLoadVideo with
     * mVideoPath.
     */
    public void successSignature(String s) {
        signature = s;
        upLoadVideo();
    }

    /**
     * Needs the storage permissions. With them and a non-empty mVideoPath, it saves a thumbnail as
     * the cover and calls publishVideo. A nonzero return code is shown as an error. Zero shows a
     * loading dialog that cannot be cancelled; onPublishComplete dismisses it, and onBackPressed
     * treats it as an upload in progress.
     */
    private void upLoadVideo() {
        KLog.d("mVideoPath：" + mVideoPath);
        new RxPermissions(MemberCardAddActivity.this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean v) {
                        if (v) {
                            // An empty path ends here silently, with no dialog.
                            if (TextUtils.isEmpty(mVideoPath)) {
                                return;
                            }
                            // The thumbnail is taken from the local video file and saved, and its
                            // file path becomes the upload cover.
                            coverPath = PictureUtils.saveBitmap(PictureUtils.getVideoThumb(mVideoPath), getActivity());
                            if (mVideoPublish == null) {
                                mVideoPublish = new TXUGCPublish(getActivity().getApplicationContext(), "YOUR_APP_ID");
                                mVideoPublish.setListener(itxVideoPublishListener);
                            }
                            /**
                             * 上传视频
                             */
                            final TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                            // 点播平台账户中的签名字符串
                            param.signature = signature;
                            param.videoPath = mVideoPath;
                            param.coverPath = coverPath;
                            int publishCode = mVideoPublish.publishVideo(param);
                            if (publishCode != 0) {
                                showShortMsg("发布失败，错误码：" + publishCode);
                            } else {
                                MemberCardAddActivity.this.loading();
                                dialog.setContent("视频上传中...");
                                dialog.setCancelable(false);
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
     * While the loading dialog shows, back only prints a wait message. Otherwise unsaved changes
     * bring up a prompt: confirm runs add(), which leaves through operateSuccess when the save
     * succeeds, and cancel leaves without saving.
     */
    @Override
    public void onBackPressed() {
        KLog.d("onBackPressed:");
        if (dialog != null && dialog.isShowing()) {
            showShortMsg("正在上传视频,请稍后....");
        } else {
            if (isChange()) {
                new AlertDialog(this).setTitle("温馨提示")
                        .setContent("是否保存已更改信息？")
                        .setPostOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                add();
                            }
                        }).setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MemberCardAddActivity.super.onBackPressed();
                    }
                }).show();
            } else {
                super.onBackPressed();
            }
        }

    }

    /**
     * Normalizes et_min as a money amount in onTextChanged. Each setText fires this watcher again
     * with the corrected text, which then passes through unchanged, so the rules must leave their
     * own output alone.
     */
    TextWatcher textWatcherPriceKan = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            if (charSequence.toString().contains("."))//如果包含小数点
            {
                // The digits after the point equal length minus 1 minus the point's index.
                // Example: 12.345 has the point at index 2 and length 6, so 6 − 1 − 2 = 3 > 2, and
                // it is cut to subSequence(0, 5), giving 12.34 with the cursor at the end.
                if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                    charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                    et_min.setText(charSequence);
                    et_min.setSelection(charSequence.length());
                }
            }
            // A lone point becomes 0. with the cursor placed after it.
            if (charSequence.toString().trim().substring(0).equals(".")) {
                charSequence = "0" + charSequence;
                et_min.setText(charSequence);
                et_min.setSelection(2);
            }

            // A leading 0 may be followed only by a point. Example: 05 becomes 0 with the cursor
            // at 1, while 0.5 is kept.
            if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                if (!charSequence.toString().substring(1, 2).equals(".")) {
                    et_min.setText(charSequence.subSequence(0, 1));
                    et_min.setSelection(1);
                    return;
                }
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Applies the same amount rules to et_price_pin: 3.999 becomes 3.99, a lone point becomes 0.,
     * and 07 becomes 0.
     */
    TextWatcher textWatcherPricePin = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            if (charSequence.toString().contains("."))//如果包含小数点
            {
                if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                    charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                    et_price_pin.setText(charSequence);
                    et_price_pin.setSelection(charSequence.length());
                }
            }
            if (charSequence.toString().trim().substring(0).equals(".")) {
                charSequence = "0" + charSequence;
                et_price_pin.setText(charSequence);
                et_price_pin.setSelection(2);
            }

            if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                if (!charSequence.toString().substring(1, 2).equals(".")) {
                    et_price_pin.setText(charSequence.subSequence(0, 1));
                    et_price_pin.setSelection(1);
                    return;
                }
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Applies the same rules to et_old_price, whose value becomes orig_price in changeEntity, or
     * the price when et_price is empty.
     */
    TextWatcher textWatcherOldPrice = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.toString().contains("."))//如果包含小数点
            {
                if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                    charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                    et_old_price.setText(charSequence);
                    et_old_price.setSelection(charSequence.length());
                }
            }
            if (charSequence.toString().trim().substring(0).equals(".")) {
                charSequence = "0" + charSequence;
                et_old_price.setText(charSequence);
                et_old_price.setSelection(2);
            }

            if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                if (!charSequence.toString().substring(1, 2).equals(".")) {
                    et_old_price.setText(charSequence.subSequence(0, 1));
                    et_old_price.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Applies the same rules to et_price. Example: 100.5 stays as it is, and 100.567 becomes
     * 100.56.
     */
    TextWatcher textWatcherPrice = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.toString().contains("."))//如果包含小数点
            {
                if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                    charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                    et_price.setText(charSequence);
                    et_price.setSelection(charSequence.length());
                }
            }
            if (charSequence.toString().trim().substring(0).equals(".")) {
                charSequence = "0" + charSequence;
                et_price.setText(charSequence);
                et_price.setSelection(2);
            }

            if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                if (!charSequence.toString().substring(1, 2).equals(".")) {
                    et_price.setText(charSequence.subSequence(0, 1));
                    et_price.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Turning this switch on turns sw_spot_kan off, and that switch's listener then hides
     * layout_kan; each switch restyles its own label and shows or hides its own layout.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListenerPin = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                sw_spot_kan.setChecked(false);
                sw_spot_pin.setSwitchTextAppearance(getActivity(), R.style.s_true);
                layout_pin.setVisibility(View.VISIBLE);
                KLog.d("true:pin");
            } else {
                KLog.d("false:pin");
                sw_spot_pin.setSwitchTextAppearance(getActivity(), R.style.s_false);
                layout_pin.setVisibility(View.GONE);

            }
        }
    };

    /**
     * Works like the other switch: turning this one on turns sw_spot_pin off, and that switch's
     * listener then hides layout_pin.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListenerKan = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                sw_spot_pin.setChecked(false);
                sw_spot_kan.setSwitchTextAppearance(getActivity(), R.style.s_true);
                layout_kan.setVisibility(View.VISIBLE);
                KLog.d("true:kan");
            } else {
                KLog.d("false:kan");
                sw_spot_kan.setSwitchTextAppearance(getActivity(), R.style.s_false);
                layout_kan.setVisibility(View.GONE);

            }
        }
    };


}
