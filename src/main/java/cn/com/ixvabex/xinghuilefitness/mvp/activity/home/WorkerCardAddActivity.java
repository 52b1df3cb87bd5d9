/*
 * Edits or creates a staff business card: text fields, head photo, team, leader flag, six tags and
 * a list of detail items (photos and videos) are gathered into one WorkerCard entity that the
 * presenter saves. With a parcelable "data" extra the card is fetched by id and applied through
 * successfulList and changeUI; without it a fresh entity is built over the activity's own list and
 * tags collections. A one-second Handler loop copies the form into the entity and mirrors name,
 * position and phone into the preview card. Photos go through camera or gallery, then
 * CropImageActivity, then either local display (head image) or presenter.upload (detail item).
 * Videos go through capture or picking, optional trimming, a signature request and a TXUGCPublish
 * upload whose listener appends the video item.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ProductDetailAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Detail;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.Role;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerCardContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.MD5;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublish;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublishTypeDef;
import cn.com.ixvabex.xinghuilefitness.voideEdit.EsayVideoEditActivity;
import cn.com.ixvabex.xinghuilefitness.widget.CameraActivity;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import java.util.List;

public class WorkerCardAddActivity extends BaseActivity<WorkerCardContract.Presenter> implements WorkerCardContract.View {

    /**
     * Card being edited; its detail and tag lists are pointed at the same list and tags objects
     * the activity mutates, so adding a row to list also changes what save sends.
     */
    private WorkerCard entity;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_position)
    EditText et_position;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_wx)
    EditText et_wx;
    @BindView(R.id.et_jianjie)
    EditText et_jianjie;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.iv_mine)
    ImageView iv_mine;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.ed_tag1)
    EditText ed_tag1;
    @BindView(R.id.ed_tag2)
    EditText ed_tag2;
    @BindView(R.id.ed_tag3)
    EditText ed_tag3;
    @BindView(R.id.ed_tag4)
    EditText ed_tag4;
    @BindView(R.id.ed_tag5)
    EditText ed_tag5;
    @BindView(R.id.ed_tag6)
    EditText ed_tag6;
    @BindView(R.id.tv_group)
    TextView tv_group;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ll_operate)
    LinearLayout ll_operate;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.gb_no)
    RadioButton gb_no;
    @BindView(R.id.gb_yes)
    RadioButton gb_yes;
    @BindView(R.id.rg_isLeader)
    RadioGroup rg_isLeader;

    /**
     * Choices for the photo source dialog; onSelect compares the chosen label with these entries,
     * so index 0 leads to the camera and index 1 to the gallery.
     */
    private String[] strings = {"打开相机", "打开相册"};
    /**
     * Video source labels, matched by equality in onClickListener: index 0 starts CameraActivity,
     * index 1 opens the video picker.
     */
    private String[] videoStr = {"拍摄", "选择视频"};
    /**
     * Request code for the trimming screen that long videos are sent to before upload.
     */
    private static final int TYPE_OF_EDIT_VIDEO = 100;
    /**
     * Absolute path of the file the camera writes into; it is saved and restored with the instance
     * state so the crop step can still find it if the activity is recreated while the camera app
     * is open.
     */
    private String mPublicPhotoPath;
    public static final int CAMERA_REQUEST_CODE = 1;//拍照
    public static final int IMAGE_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;//裁剪
    ProductDetailAdapter adapter;
    /**
     * Backs both the adapter and the entity's detail list; rows are appended by uploadSuccess for
     * photos and by the publish listener for videos.
     */
    private List<Detail> list = new ArrayList<>();
    /**
     * Created on the first video upload and reused afterwards, keeping the single listener set at
     * creation.
     */
    private TXUGCPublish mVideoPublish;



    /**
     * Set when the user taps the team field so that initShopInfo opens the team picker once shop
     * data arrives; it is never reset, so later shop loads would also open the picker.
     */
    boolean isSelectGroup = false;//选择团队
    /**
     * Decides where a photo result goes: true means the cropped file becomes a detail item
     * uploaded right away, false means it is the head image kept in desPath and sent with save.
     */
    boolean isDetailPic = false;//区分详情图片与头像
    /**
     * desPath is the crop target for the head image; add() attaches it only when non-empty, and a
     * cancelled crop resets it to null.
     */
    String photoPath, desPath;
    /**
     * Local path of the video to upload; upLoadVideo returns without publishing when it is empty.
     */
    String mVideoPath = "";
//封面
    String coverPath = "";
    /**
     * Crop target for a detail image; after the crop returns it is uploaded as a one-file list.
     */
    String detailPic;
    /**
     * Item currently being filled: a new Detail(1) for an added photo, an existing row when its
     * head is tapped, or a new type-4 item for a video; both upload callbacks write their result
     * into whatever it holds at that moment.
     */
    private Detail detail;
    SelectDialog videoSelectDialog;
    //视频上传结果
    TXUGCPublishTypeDef.ITXVideoPublishListener itxVideoPublishListener = new TXUGCPublishTypeDef.ITXVideoPublishListener() {
        @Override
        public void onPublishProgress(long l, long l1) {

        }

        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult txPublishResult) {
            // Runs when the upload ends: the shared loading dialog is reset and closed first; a
            // zero retCode means success, and only a type-4 detail receives the video URL, the
            // video id and the cover URL (stored as content) before it is appended to the list.
            KLog.d("result:\n" + JSONObject.toJSONString(txPublishResult));
            dialog.setContent("loading...");
            dismiss();
            if (txPublishResult.retCode == 0) {
                if (detail.getType() == 4) {
                    detail.setVideo(txPublishResult.videoURL);
                    detail.setVid(txPublishResult.videoId);
                    detail.setContent(txPublishResult.coverURL);
                    list.add(detail);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // On failure the item is not added, and the library's description is shown.
                showShortMsg("视频上传失败：" + txPublishResult.descMsg);
            }
        }
    };

    @Override
    public void initView() {
        setTitle(getString(R.string.worker_card_set));
        tv_right.setText(getString(R.string.disable));


        // Only users with the CARD_SETTING role see the disable/enable toggle and can change the
        // leader radio buttons; for others the leader choice is display only.
        if (SpCache.checkRole(Role.CARD_SETTING)) {
            tv_right.setVisibility(View.VISIBLE);
            gb_no.setClickable(true);
            gb_yes.setClickable(true);
        } else {
            tv_right.setVisibility(View.GONE);
            gb_no.setClickable(false);
            gb_yes.setClickable(false);
        }

        // Extras mean an existing card: its id is used to fetch the full record, and the save loop
        // starts only in successfulList once that data is applied. Without extras a new entity is
        // wired to the shared list and tags, the toggle is hidden, and the loop starts at once.
        Bundle bundle = getIntent().getExtras();
        // Defaults the leader choice to no; changeUI checks yes when a loaded card has leader flag
        // "1".
        gb_no.setChecked(true);
        if (bundle != null) {
            entity = bundle.getParcelable("data");
            if (entity!=null){
                presenter.get(entity.getId());
            }

        } else {
            entity = new WorkerCard();
            entity.setDetail(list);
            entity.setTags(tags);
            tv_right.setVisibility(View.GONE);
            //开始轮询
            handler.postDelayed(runnable, 1000);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        // The adapter holds the same list object, so notifyDataSetChanged after any change to list
        // refreshes the rows.
        adapter = new ProductDetailAdapter(list, this);
        recyclerView.setAdapter(adapter);


        // Built once here and reused for every tap on the video button.
        videoSelectDialog = new SelectDialog(this,  videoStr);
    }

    @Override
    public void initEvent() {
        adapter.setItemOnClick(itemClickListeren);
        rg_isLeader.setOnCheckedChangeListener(onCheckedChangeListener);
        videoSelectDialog.setOnClickListener(onClickListener);
    }

    //一直保存切换
    Handler handler = new Handler();
    /**
     * Auto-save tick: every second it copies the form into entity through changeEntity and reposts
     * itself, so the entity and the preview card trail the typing by at most about a second;
     * onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //再次调用此Runnable对象，以实现每秒一次的定时器操作
            changeEntity();
            handler.postDelayed(this, 1000);
        }
    };
    SelectDialog.onClickListener onClickListener = new SelectDialog.onClickListener() {
        @Override
        public void onSelect(String s, int position) {
            KLog.d("s: " + s);
            // Option 0 opens the in-app camera with request code 1000, which onActivityResult
            // handles before the RESULT_OK switch; a tip string is passed along in the extras.
            if (videoStr[0].equals(s)) {
                Bundle params = new Bundle();
                params.putString("tip","使用横屏拍摄视频效果更好");

                startActivityForResult(CameraActivity.class,params, 1000);
            } else if (videoStr[1].equals(s)) {
                selectVideo();
            }
        }

        @Override
        public void onCancel() {

        }
    };
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The leader flag is stored as the strings "1" and "0", matching the "1" test in
            // changeUI.
            if (R.id.gb_yes == checkedId) {
                entity.setIsLeader("1");
            } else {
                entity.setIsLeader("0");
            }
        }
    };
    private ProductDetailAdapter.itemClickListeren itemClickListeren = new ProductDetailAdapter.itemClickListeren() {
        @Override
        public void itemClick(int position) {

        }

        @Override
        public void headItemClick(int position) {
            // A video row (type 4) is played through the picker library's external player; any
            // other row is reopened for a new photo that replaces its content after upload, and
            // since that row is already in list, uploadSuccess does not add it again.
            if (list.get(position).getType() == 4) {
                PictureSelector.create(getActivity())
                        .externalPictureVideo(list.get(position).getVideo());
            } else {

                detail = list.get(position);
                isDetailPic = true;
                openDialog();
            }
        }

        @Override
        public void del(int position) {

        }

        @Override
        public void footItemClick(int position) {

        }

    };

    /**
     * Photo source dialog shared by the head image and detail images; callers set isDetailPic (and
     * detail, for detail images) before calling it, because the result handling reads them later.
     */
    private void openDialog() {
        SelectDialog dialog = new SelectDialog(this, strings);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(final String s, int position) {

                // Camera and storage permissions are requested together; onNext gets true only
                // when all are granted, otherwise a dialog asks the user to grant them in
                // settings.
                RxPermissions rxPermissions = new RxPermissions(WorkerCardAddActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            if (strings[0].equals(s)) {
                                File path = null;
                                try {
                                    // For the camera a public image file is created first, and its
                                    // path is recorded both as the capture source and as the crop
                                    // target (detailPic or desPath, chosen by isDetailPic); if
                                    // creation fails the flow stops with a message.
                                    path = PictureUtils.createPublicImageFile();
                                    mPublicPhotoPath = path.getAbsolutePath();

                                    if (isDetailPic) {
                                        detailPic = path.getAbsolutePath();

                                    } else {
                                        desPath = path.getAbsolutePath();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    showShortMsg("无法创建图片文件");
                                    return;
                                }
                                PhoneUtils.startTake(WorkerCardAddActivity.this, path, CAMERA_REQUEST_CODE);

                            } else if (strings[1].equals(s)) {
                                // For the gallery no file is created here; the crop target is made
                                // in onActivityResult once the picked image is known.
                                PhoneUtils.openPhones(WorkerCardAddActivity.this, IMAGE_REQUEST_CODE);
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(WorkerCardAddActivity.this);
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

    private void openSelectGroupDialog() {
        // Guard: missing shop data, a null group list or an empty one shows a message instead of
        // an empty picker.
        if (shopInfo == null || shopInfo.getGroups() == null || shopInfo.getGroups().size() == 0) {
            showLongMsg("没有可选择的团队");
            return;
        }
        final List<ShopInfo.GroupsBean> groups = shopInfo.getGroups();
        // Names are copied in list order, so the picker's position indexes straight back into
        // groups to find the id stored on the entity.
        String[] ss = new String[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            ss[i] = groups.get(i).getName();
        }
        SelectDialog dialog = new SelectDialog(this, ss);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(String s, int position) {
                entity.setGroupId(groups.get(position).getId());
                tv_group.setText(s);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    private void loadImage(String desPath) {
        // Decodes at the view's current measured size; the custom target only sets the drawable
        // into iv_mine.
        int x = iv_mine.getWidth();
        int y = iv_mine.getHeight();

        //使用glide加载地址
        Glide.with(this)
                .load(desPath)
                .transition(new DrawableTransitionOptions().crossFade(50))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.qqtouxiang)
                        .override(x, y))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        iv_mine.setImageDrawable(resource);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_worker_card_add;
    }

    @OnClick({R.id.iv_mine, R.id.tv_group, R.id.tv_right,R.id.btn_ok,R.id.tv_video,R.id.tv_pic,R.id.tv_touxiang})
    public void onClick(View v) {
        // fastClick comes from the base class; when it returns false the tap is dropped.
        if (!fastClick()) return;
        switch (v.getId()) {
            case R.id.iv_mine:
                // Tapping the head image opens the picker only for CARD_SETTING users, while
                // tv_touxiang opens it for everyone.
                if (SpCache.checkRole(Role.CARD_SETTING)) {
                    isDetailPic = false;
                    openDialog();
                }
                break;
            case R.id.tv_touxiang:
                isDetailPic = false;
                openDialog();
                break;
            case R.id.tv_video:
               videoSelectDialog.show();
                break;
            case R.id.tv_pic:
                // A new photo item of type 1 is prepared; it joins list only when its upload
                // succeeds.
                isDetailPic = true;
                detail = new Detail(1);
                openDialog();
                break;
            case R.id.tv_group:
                if (SpCache.checkRole(Role.CARD_SETTING)) {

                    // Without shop data yet, the flag makes initShopInfo open the picker after the
                    // fetch; otherwise the picker opens now.
                    isSelectGroup = true;
                    if (shopInfo == null) {
                        presenter.getShopInfo();
                    } else {
                        openSelectGroupDialog();
                    }
                }
                break;
            case R.id.btn_ok:
                add();
                break;
            case R.id.tv_right:
                // The label follows isDel: 0 offers disable and any other value offers enable;
                // confirming flips isDel between 0 and 1 and sends the new value with the card id.
                String action = getString(entity.getIsDel() == 0 ?
                        R.string.disable : R.string.enable);
                new cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog(this)
                        .setTitle("温馨提示")
                        .setContent("确定" + action + "该名片")
                        .setPostOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                entity.setIsDel(entity.getIsDel() == 1 ? 0 : 1);
                                presenter.del(entity.getId(), entity.getIsDel());
                            }
                        })
                        .show();
                break;
        }
    }

    //选择视频
    private void selectVideo() {
        // Opens the gallery for exactly one video; the choice comes back under
        // PictureConfig.CHOOSE_REQUEST, where its duration decides whether trimming is needed.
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
                .enableCrop(false)// 是否裁剪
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
                .minimumCompressSize(300)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    @Override
    public void initParams() {
        // Loads shop name and address at start; isSelectGroup is still false unless the team field
        // was tapped, so this fetch normally opens no picker.
        presenter.getShopInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The photo paths and the target flag live only in fields, so they are saved here to
        // survive the activity being recreated while the camera, gallery or crop screen is in
        // front.
        outState.putString("mPublicPhotoPath", mPublicPhotoPath);
        outState.putString("desPath", desPath);
        outState.putString("detailPic", detailPic);
        outState.putBoolean("isDetailPic", isDetailPic);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPublicPhotoPath = savedInstanceState.getString("mPublicPhotoPath");
        desPath = savedInstanceState.getString("desPath");
        detailPic = savedInstanceState.getString("detailPic");
        isDetailPic = savedInstanceState.getBoolean("isDetailPic");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Stops the one-second loop so it no longer reads or writes this activity's views
            // after destruction.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        // Replaces the parcel entity with the fetched card and fills the form before the save loop
        // starts, so the first tick copies the loaded values back instead of empty fields.
        entity = (WorkerCard) obj;
        changeUI();
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void operateSuccess(Object record) {
        super.operateSuccess(record);
        // A successful operation reported by the presenter closes the screen.
        finish();
    }

    /**
     * Copies every form field into entity. The password is stored as its MD5 hash and only when
     * the field is non-empty, so an empty field keeps the previous value. Called by the timer and
     * again by add(), so save sees the latest input.
     */
    private void changeEntity() {
        entity.setName(et_name.getText().toString());
        entity.setPosition(et_position.getText().toString());
        entity.setMobile(et_tel.getText().toString());
        entity.setWechat(et_wx.getText().toString());
        entity.setDes(et_jianjie.getText().toString());
        String  pwds = et_pwd.getText().toString();
        if (!TextUtils.isEmpty(pwds)){
            entity.setPassword(MD5.MD5Encode(pwds));
        }
        // getTags writes the six tag fields into tags, the list that initView and changeUI attach
        // to the entity.
        getTags();
        setWorkCardUI();
    }

    /**
     * Fills the form from entity and reconciles collections: a null tag or detail list on the
     * entity is replaced by the activity's own, while a present tag list becomes tags and a
     * present detail list is copied into list, so the adapter keeps its list instance and later
     * edits reach the entity.
     */
    private void changeUI() {
        if (entity!=null){
            et_name.setText(entity.getName());
            et_position.setText(entity.getPosition());
            tv_group.setText(entity.getGroupName());
            gb_yes.setChecked("1".equals(entity.getIsLeader()));
            et_tel.setText(entity.getMobile());
            et_wx.setText(entity.getWechat());
            et_jianjie.setText(entity.getDes());
            tv_right.setText(getString(entity.getIsDel() == 0 ?
                    R.string.disable : R.string.enable));
            // The head image is loaded only when the card has a URL, at a fixed 80 by 80 size;
            // otherwise the layout's image stays.
            if (!TextUtils.isEmpty(entity.getHeadimgurl())){
                Glide.with(this)
                        .load(entity.getHeadimgurl())
                        .transition(new DrawableTransitionOptions().crossFade(50))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.qqtouxiang)
                                .override(80, 80))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                iv_mine.setImageDrawable(resource);
                            }
                        });
            }

            if (entity.getTags()==null){
                entity.setTags(tags);
            }else {
                tags = entity.getTags();
            }
            if (tags != null && tags.size() > 0) {
                setTags(tags);
            }
            if (entity.getDetail()==null){
                entity.setDetail(list);
            }else {
                list.clear();
                list.addAll(entity.getDetail());
                entity.setDetail(list);
                adapter.notifyDataSetChanged();
            }
        }else {
            // A null fetch result falls back to a blank new card, as in initView without extras,
            // with the toggle hidden.
            entity = new WorkerCard();
            entity.setDetail(list);
            entity.setTags(tags);
            tv_right.setVisibility(View.GONE);
        }
        setWorkCardUI();
    }

    /**
     * Refreshes the preview card from the entity; called from both changeUI and every timer tick.
     */
    private void setWorkCardUI() {
        tv_name.setText(entity.getName());
        tv_position.setText(entity.getPosition());
        tv_tel.setText(entity.getMobile());
        tv_tel.setText(entity.getMobile());
    }

    //标签

    List<WorkerCard> tags = new ArrayList<>();


    /**
     * Shows up to six tag names; with fewer tags the remaining fields are cleared. Example: three
     * tags fill fields 1 to 3 and fields 4 to 6 are set empty; with eight tags only the first six
     * are shown.
     */
    private void setTags(List<WorkerCard> tags) {
        String[] ss = {"", "", "", "", "", ""};
        int size = 6;
        if (tags.size() < 6) {
            size = tags.size();
        }
        for (int i = 0; i < size; i++) {
            ss[i] = tags.get(i).getName();
        }
        KLog.d(ss);
        ed_tag1.setText(ss[0]);
        ed_tag2.setText(ss[1]);
        ed_tag3.setText(ss[2]);
        ed_tag4.setText(ss[3]);
        ed_tag5.setText(ss[4]);
        ed_tag6.setText(ss[5]);
    }

    /**
     * Keeps six tag objects in step with the fields: entries at indexes 0 to 5 get the field text,
     * missing ones are appended. Example: with two loaded tags the first call renames both and
     * appends four, leaving six; later calls only rename. Entries past index 5 are left untouched.
     */
    private void getTags() {

        for (int i = 0; i < 6; i++) {
            if (i < tags.size()) {
                tags.get(i).setName(getTagText(i));
            } else {
                tags.add(new WorkerCard(getTagText(i)));
            }
        }
    }

    /**
     * An empty field yields its hint text instead, so a blank tag is stored as the hint; any index
     * outside 0 to 5 yields an empty string.
     */
    private String getTagText(int num) {
        String content = "";
        switch (num) {
            case 0:
                content = TextUtils.isEmpty(ed_tag1.getText()) ? ed_tag1.getHint().toString() : ed_tag1.getText().toString();
                break;
            case 1:
                content = TextUtils.isEmpty(ed_tag2.getText()) ? ed_tag2.getHint().toString() : ed_tag2.getText().toString();
                break;
            case 2:
                content = TextUtils.isEmpty(ed_tag3.getText()) ? ed_tag3.getHint().toString() : ed_tag3.getText().toString();
                break;
            case 3:
                content = TextUtils.isEmpty(ed_tag4.getText()) ? ed_tag4.getHint().toString() : ed_tag4.getText().toString();
                break;
            case 4:
                content = TextUtils.isEmpty(ed_tag5.getText()) ? ed_tag5.getHint().toString() : ed_tag5.getText().toString();
                break;
            case 5:
                content = TextUtils.isEmpty(ed_tag6.getText()) ? ed_tag6.getHint().toString() : ed_tag6.getText().toString();
                break;

        }
        return content;
    }
//保存
    private void add() {
        // Syncs the form once more so save sees input typed since the last tick. The head image
        // file is attached only when a crop produced desPath; the name is the only field checked
        // before saving.
        changeEntity();
        ArrayList<File> files = new ArrayList<>();
        if (!TextUtils.isEmpty(desPath)) {
            files.add(new File(desPath));
        }
        if (TextUtils.isEmpty(entity.getName())) {

            showLongMsg("请输入姓名");
            return;
        }
        presenter.save(entity, files);
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public void uploadSuccess(final String pic) {
        // List and adapter are changed on the UI thread because this callback may arrive off it.
        // The contains check keeps a replaced existing row from being added twice; the uploaded
        // URL becomes the item's content in both cases.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!list.contains(detail)) {
                    list.add(detail);
                }
                detail.setContent(pic);
                adapter.notifyDataSetChanged();
            }
        });

    }

    ShopInfo shopInfo;

    @Override
    public void initShopInfo(ShopInfo shopInfo) {
        // Stores shop data for later picker calls and shows name and address; if the user asked
        // for a team before the data arrived, the picker opens now.
        this.shopInfo = shopInfo;
        tv_shop_name.setText(shopInfo.getShop_name());
        tv_address.setText(shopInfo.getAddress());
        if (isSelectGroup) {
            openSelectGroupDialog();
        }
    }

    //上传视频
    String signature = null;

    @Override
    public void successSignature(String signature) {
        // Receiving the signature is what starts the actual upload, so each video path (camera
        // capture, short pick, trimmed clip) reaches upLoadVideo through presenter.getSign.
        this.signature = signature;
        upLoadVideo();
    }


    //上传视频
    private void upLoadVideo() {
        KLog.d("mVideoPath：" + mVideoPath);
        // Only storage permissions are needed here, to read the video and write its cover image.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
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

                    // A thumbnail frame of the video is saved as an image file and sent as the
                    // upload cover.
                    Bitmap bitmap = PictureUtils.getVideoThumb(mVideoPath);
                    coverPath = PictureUtils.saveBitmap(bitmap, getActivity());

                    // The publisher is built once with the application context and the shared
                    // listener.
                    if (mVideoPublish == null) {
                        mVideoPublish = new TXUGCPublish(getActivity().getApplicationContext(), "YOUR_APP_ID");
                        mVideoPublish.setListener(itxVideoPublishListener);
                    }

                    TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                    param.signature = signature;
                    param.videoPath = mVideoPath;
                    param.coverPath = coverPath;

                    // A nonzero return means the publish did not start, and the code is shown;
                    // zero shows a loading dialog that cannot be cancelled and is closed by
                    // onPublishComplete.
                    int publishCode = mVideoPublish.publishVideo(param);
                    if (publishCode != 0) {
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

    Uri imageUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        KLog.d("requestCode:" + requestCode + " === " + resultCode);

        // Results are handled in two passes: request 1000 from CameraActivity uses its own result
        // codes and is checked first; all other requests need RESULT_OK and are dispatched by
        // request code, and a cancelled crop clears the pending target path.
        Bundle bundle = new Bundle();
        Bundle params = null;
        if (data != null) {
            params = data.getExtras();
        }
        if (requestCode == 1000) {//相机
            // A photo from this camera is rejected with a message; only a video continues, taking
            // its path from the url extra and becoming a new type-4 item.
            if (CameraActivity.RESULT_PHOTO == resultCode) {
                showShortMsg("请拍摄短视频或选择视频");
            } else if (CameraActivity.RESULT_VIDEO == resultCode) {
                KLog.d("camera video");
                if (params != null) {
                    mVideoPath = params.getString("url");
                    detail = new Detail();
                    detail.setType(4);
                    presenter.getSign();
                }

            } else if (CameraActivity.RESULT_ERROR == resultCode) {
                KLog.d("camera error");
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                    // The camera wrote into mPublicPhotoPath; that file is the crop source, and
                    // the crop output goes to detailPic or desPath according to isDetailPic.
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();

                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", isDetailPic ? detailPic : desPath);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case IMAGE_REQUEST_CODE://相册选择
                    if (data == null) {
                        return;
                    }
                    imageUri = data.getData();

                    // Gallery URIs are resolved to file paths one way from API level 19 on and
                    // another way below it; Build.VERSION.SDK is a string, hence the parse.
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        photoPath = PictureUtils.getPath_above19(this, imageUri);
                    } else {
                        photoPath = PictureUtils.getFilePath_below19(this, imageUri);
                    }

                    // A fresh crop target is created; if that fails the field keeps its previous
                    // value and that is passed to the crop screen.
                    try {
                        if (isDetailPic) {
                            detailPic = PictureUtils.createPublicImageFile().getAbsolutePath();
                        } else {
                            desPath = PictureUtils.createPublicImageFile().getAbsolutePath();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", photoPath);
                    bundle.putString("desPath", isDetailPic ? detailPic : desPath);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);

                    break;
                case CROP_REQUEST_CODE:
                    // A cropped detail image is uploaded alone and joins the list through
                    // uploadSuccess; a cropped head image is only shown now and is uploaded later
                    // by add().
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
                case PictureConfig.CHOOSE_REQUEST: //选择视频--

                    // Single selection, so the first result is the chosen video. Duration is
                    // compared in milliseconds: 11000 or more (for example 15000) goes to the
                    // trimming screen first, shorter clips (for example 8000) become a type-4 item
                    // and are uploaded directly.
                    LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    KLog.d("localMedia.getDuration():" + localMedia.getDuration());
                    if (localMedia.getDuration() >= 11000) {
                        Intent videoEdit = new Intent();
                        //带过去视频地址
                        videoEdit.putExtra("path", localMedia.getPath());
                        videoEdit.setClass(this, EsayVideoEditActivity.class);
                        startActivityForResult(videoEdit, TYPE_OF_EDIT_VIDEO);
                    } else {
                        detail = new Detail();
                        detail.setType(4);
                        mVideoPath = localMedia.getPath();
                        presenter.getSign();
                    }

                    break;
                case TYPE_OF_EDIT_VIDEO://视频剪辑完成
                    // The trimmed file's path comes back in the path extra, and the upload
                    // proceeds as for a short clip.
                    if (data == null) {
                        return;
                    }
                    detail = new Detail();
                    detail.setType(4);
                    mVideoPath = data.getStringExtra("path");
                    presenter.getSign();
                    break;
            }
        } else if (requestCode == CROP_REQUEST_CODE) {
            if (isDetailPic) {
                detailPic = null;
            } else {
                desPath = null;
            }

        }
    }

}
