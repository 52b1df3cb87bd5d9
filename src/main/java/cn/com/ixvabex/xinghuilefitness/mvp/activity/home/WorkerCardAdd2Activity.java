/*
 * Shows a form for creating or editing a staff business card (WorkerCard), with an avatar, a
 * showcase image and a list of picture or video detail entries. With a "data" extra it reloads the
 * card through the presenter and fills the form in changeUI. Without one it starts a blank card.
 * Every picture goes the same way: openDialog, then camera or gallery, then CropImageActivity,
 * then onActivityResult. The shared isDetailPic flag decides whether the result is the avatar, the
 * showcase image or a detail entry. Videos take their own route: the capture or pick result goes
 * to presenter.getSign, then successSignature, then upLoadVideo, and the publish listener appends
 * a type-4 Detail. One list instance backs both the adapter and entity's detail field, so changes
 * to it show in the screen and in the saved card.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import java.util.List;

/**
 * Presenter callbacks land in the contract View methods below. These are successfulList (loaded
 * card), operateSuccess (save or enable/disable), uploadSuccess (picture URL), initShopInfo
 * (groups) and successSignature (video signature).
 */
public class WorkerCardAdd2Activity extends BaseActivity<WorkerCardContract.Presenter>
        implements WorkerCardContract.View {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_position)
    EditText et_position;//职位
    /**
     * Shows the chosen group's name, while the group id itself is written to entity in
     * openSelectGroupDialog.
     */
    @BindView(R.id.tv_group)
    TextView tv_group;//团队
    /**
     * The leader radio buttons can be clicked only when the user has the CARD_SETTING role, as set
     * in initView.
     */
    @BindView(R.id.gb_yes)
    RadioButton gb_yes;//是否团队领导
    @BindView(R.id.gb_show)
    RadioButton gb_show; //是否显示
    @BindView(R.id.gb_no)
    RadioButton gb_no;
    @BindView(R.id.gb_unShow)
    RadioButton gb_unShow;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_wx)
    EditText et_wx;
    @BindView(R.id.et_jianjie)//简介
            EditText et_jianjie;
    @BindView(R.id.iv_mine)
    ImageView iv_mine;   //头像
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rg_isShow)
    RadioGroup rg_isShow;
    @BindView(R.id.rg_isLeader)
    RadioGroup rg_isLeader;

    @BindView(R.id.showImg)
    ImageView showImg;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Built over the shared list, so adapter refreshes only need notifyDataSetChanged after list
     * is changed in place.
     */
    ProductDetailAdapter adapter;

    /**
     * The card being edited. changeEntity copies the form fields into it before saving, and
     * successfulList replaces it with the loaded card.
     */
    private WorkerCard entity;
    /**
     * Detail entry currently waiting for an uploaded image or video. It is either a new Detail or
     * an existing list element picked in headItemClick, which decides whether an upload appends or
     * only updates.
     */
    private Detail detail;

    /**
     * Request codes for the camera, the gallery picker and CropImageActivity, matched in
     * onActivityResult.
     */
    public final static int CAMERA_REQUEST_CODE = 1;
    public final static int IMAGE_REQUEST_CODE = 2;
    public final static int CROP_REQUEST_CODE = 3;

    /**
     * File the camera writes into; it is the crop source after a camera capture.
     */
    private String mPublicPhotoPath;
    /**
     * desPath is the crop output for the avatar, and detailPic is the crop output for the showcase
     * image or a detail picture. photoPath is the source path found for a gallery image.
     */
    String photoPath, desPath, detailPic;

    Uri imageUri;

    /**
     * Choices of the picture dialog ("open camera", "open album"). openDialog matches the selected
     * text against these entries, so labels and checks must stay in step.
     */
    private String[] strings = new String[]{
            "打开相机",
            "打开相册"
    };

    /**
     * Choices of the video dialog ("shoot", "choose video"), matched by text in onClickListener.
     */
    private String[] videoStr = new String[]{
            "拍摄",
            "选择视频"
    };

    /**
     * Single detail list shared by adapter and entity. changeUI copies loaded details into it
     * rather than swapping the reference, so the adapter keeps showing it.
     */
    private List<Detail> list = new ArrayList<>();

    @Override
    public void initView() {
        setTitle(getString(R.string.worker_card_set));
        tv_right.setText(getString(R.string.disable));

        // Without CARD_SETTING the enable/disable button is hidden and the leader choice is
        // locked.
        if (SpCache.checkRole(Role.CARD_SETTING)) {
            tv_right.setVisibility(View.VISIBLE);
            gb_no.setClickable(true);
            gb_yes.setClickable(true);
        } else {
            tv_right.setVisibility(View.GONE);
            gb_no.setClickable(false);
            gb_yes.setClickable(false);
        }

        Bundle bundle = getIntent().getExtras();
        // Default leader answer is "no". changeUI unchecks gb_yes for cards whose isLeader is not
        // "1".
        gb_no.setChecked(true);
        // With extras the card is reloaded by id. The id is parsed with Integer.valueOf, so a
        // non-numeric id would throw NumberFormatException.
        if (bundle != null) {
            entity = bundle.getParcelable("data");
            if (entity != null) {
                presenter.get(Integer.valueOf(entity.getId()));
            }
        } else {
            // A new card has nothing to disable, so the button is hidden, and its details point at
            // the shared list from the start.
            entity = new WorkerCard();
            entity.setDetail(list);
            tv_right.setVisibility(View.GONE);
            handler.postDelayed(runnable, 1000);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Created after the branch above; changeUI fills list later and calls
        // notifyDataSetChanged.
        adapter = new ProductDetailAdapter(list, this);
        recyclerView.setAdapter(adapter);

        // initEvent attaches the video dialog's listener, so the dialog must exist before
        // initEvent runs.
        videoSelectDialog = new SelectDialog(this, videoStr);
    }

    @Override
    public void initEvent() {
        adapter.setItemOnClick(itemClickListeren);

        // One listener serves both radio groups because their button ids differ.
        rg_isLeader.setOnCheckedChangeListener(onCheckedChangeListener);
        rg_isShow.setOnCheckedChangeListener(onCheckedChangeListener);
        videoSelectDialog.setOnClickListener(onClickListener);

        // Lets the multi-line description field scroll on its own inside a scrolling parent.
        et_jianjie.setOnTouchListener(onTouchListener);
    }

    /**
     * Opens the camera/album chooser for the current isDetailPic target. Permissions are requested
     * anew on each choice.
     */
    private void openDialog() {

        SelectDialog dialog = new SelectDialog(this, strings);

        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(String s, int index) {

                // RxPermissions emits one combined boolean here, which is true only when all three
                // permissions are granted.
                new RxPermissions(WorkerCardAdd2Activity.this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // For the camera, the new file becomes both mPublicPhotoPath
                                    // and the target path (desPath for the avatar, detailPic
                                    // otherwise). The crop later writes its output over the same
                                    // file it read from.
                                    if (strings[0].equals(s)) {
                                        File photo = null;
                                        try {
                                            photo = PictureUtils.createPublicImageFile();
                                            mPublicPhotoPath = photo.getAbsolutePath();
                                            if (isDetailPic == 0) {
                                                desPath = photo.getAbsolutePath();
                                            } else {
                                                detailPic = photo.getAbsolutePath();
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                        PhoneUtils.startTake(WorkerCardAdd2Activity.this, photo, CAMERA_REQUEST_CODE);
                                    } else if (strings[1].equals(s)) {
                                        // The gallery route gets its destination file later, in
                                        // the IMAGE_REQUEST_CODE branch of onActivityResult.
                                        PhoneUtils.openPhones(WorkerCardAdd2Activity.this, IMAGE_REQUEST_CODE);
                                    }
                                } else {
                                    // When a permission is denied, the user sees a hint to grant
                                    // it in the system settings.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(WorkerCardAdd2Activity.this);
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
     * Set when the user taps the group field. initShopInfo opens the dialog only when this is
     * true, so the shop info fetched in initParams is just cached.
     */
    boolean isSelectGroup = false;

    private void openSelectGroupDialog() {

        // With no shop info, a null group list or an empty one, a toast is shown instead of an
        // empty dialog.
        if (shopInfo == null || shopInfo.getGroups() == null || shopInfo.getGroups().size() == 0) {
            showLongMsg("没有可选择的团队");
            return;
        }

        final List<ShopInfo.GroupsBean> groups = shopInfo.getGroups();

        // Names are built in group order, so the dialog index in onSelect maps straight back to
        // groups for the id.
        String[] string = new String[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            string[i] = groups.get(i).getName();
        }
        SelectDialog dialog = new SelectDialog(this, string);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(String s, int index) {
                entity.setGroupId(groups.get(index).getId());
                tv_group.setText(s);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Loads the cropped avatar from a local path, sized to the image view's current width and
     * height, and sets the drawable straight on the view.
     */
    private void loadImage(String s) {
        int width = iv_mine.getWidth();
        int height = iv_mine.getHeight();

        Glide.with(this)
                .load(s)
                .transition(new DrawableTransitionOptions().crossFade(50))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.qqtouxiang)
                        .override(width, height))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        iv_mine.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Same as loadImage but for the showcase image, with the banner placeholder.
     */
    private void loadShowImage(String s) {
        int width = showImg.getWidth();
        int height = showImg.getHeight();

        Glide.with(this)
                .load(s)
                .transition(new DrawableTransitionOptions().crossFade(50))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.no_banner)
                        .override(width, height))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        showImg.setImageDrawable(resource);
                    }
                });
    }

    @OnClick({R.id.tv_right, R.id.iv_mine, R.id.tv_ok, R.id.tv_group,
            R.id.iv_pic_add, R.id.showImg})
    public void onClick(View view) {
        // fastClick gates repeated taps, so a false result drops this click.
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_right:

                // An isDel of 0 means the card is active, so the prompt offers "disable"; any
                // other value offers "enable".
                final String type_desc = getString(entity.getIsDel() == 0 ?
                        R.string.disable :
                        R.string.enable);

                new cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog(this)
                        .setTitle("温馨提示")
                        .setContent("确定" + type_desc + "该名片")
                        .setPostOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Flips the flag before sending it. For example, isDel 0 becomes 1
                                // and del(id, 1) is called; operateSuccess then closes the screen.
                                entity.setIsDel(entity.getIsDel() == 1 ? 0 : 1);
                                presenter.del(Integer.valueOf(entity.getId()), entity.getIsDel());
                            }
                        })
                        .show();

                break;
            case R.id.iv_mine:
                if (!SpCache.checkRole(Role.CARD_SETTING)) {
                    return;
                }
                // Targets for the shared picture flow: 0 is the avatar, 1 is the showcase image, 2
                // is a detail entry.
                isDetailPic = 0;
                openDialog();
                break;
            case R.id.tv_touxiang:
                isDetailPic = 0;
                openDialog();
                break;
            case R.id.showImg:
                isDetailPic = 1;
                openDialog();
                break;
            // A fresh entry is only added to list after its picture upload succeeds, in
            // uploadSuccess.
            case R.id.iv_pic_add:
                isDetailPic = 2;
                detail = new Detail(1);
                openDialog();
                break;
            case R.id.tv_ok:
                add();
                break;
            // Group choice also needs CARD_SETTING. If shop info is not cached yet, it is fetched
            // and initShopInfo opens the dialog once it arrives.
            case R.id.tv_group:
                if (!SpCache.checkRole(Role.CARD_SETTING)) {
                    return;
                }
                isSelectGroup = true;
                if (shopInfo == null) {
                    presenter.getShopInfo();
                } else {
                    openSelectGroupDialog();
                }
                break;
            case R.id.tv_video:
                videoSelectDialog.show();
                break;
            default:
                break;
        }

    }

    /**
     * Request code for EsayVideoEditActivity, whose result carries the edited video's "path".
     */
    private static final int TYPE_OF_EDIT_VIDEO = 100;

    /**
     * Opens the picker for exactly one video, without camera or crop. The choice comes back in the
     * PictureConfig.CHOOSE_REQUEST branch of onActivityResult.
     */
    private void selectVideo() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE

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
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .forResult(0xBC);
    }

    private void add() {
        // Form text must be copied into entity first so the checks below see what the user typed.
        changeEntity();

        ArrayList<File> file = new ArrayList<>();

        // The avatar file is attached only when a cropped avatar path exists, so saving without a
        // new avatar sends an empty list.
        if (!TextUtils.isEmpty(desPath)) {
            file.add(new File(desPath));
        }

        if (TextUtils.isEmpty(entity.getName())) {
            showLongMsg("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(entity.getMobile())) {
            showLongMsg(getString(R.string.pls_input_phone));
            return;
        }

        // On success operateSuccess finishes the activity.
        presenter.save(entity, file);
    }


    private void changeEntity() {
        entity.setName(et_name.getText().toString());
        entity.setPosition(et_position.getText().toString());
        entity.setMobile(et_tel.getText().toString());
        entity.setWechat(et_wx.getText().toString());
        entity.setDes(et_jianjie.getText().toString());

        // A typed password is stored as its MD5. If the field is empty, only a new card (null id)
        // with a mobile number gets the MD5 of that number as its default password. An existing
        // card with an empty field keeps its old password.
        String string = et_pwd.getText().toString();
        if (!TextUtils.isEmpty(string)) {
            entity.setPassword(MD5.MD5Encode(string));
        } else if (!TextUtils.isEmpty(entity.getMobile())
                && entity.getId() == null) {
            entity.setPassword(MD5.MD5Encode(entity.getMobile()));
        }
    }

    @Override
    public void initParams() {
        // Caches the shop's groups up front. The group dialog does not open from this call because
        // isSelectGroup is still false.
        presenter.getShopInfo();
    }

    /**
     * The runnable does nothing. It is posted one second after the card is set up and removed in
     * onDestroy.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Keeps the pending file paths and the isDetailPic target across recreation while the camera
     * or crop screen is in front, so onActivityResult still routes the result to the right file.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mPublicPhotoPath", mPublicPhotoPath);
        outState.putString("desPath", desPath);
        outState.putString("detailPic", detailPic);
        outState.putInt("isDetailPic", isDetailPic);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPublicPhotoPath = savedInstanceState.getString("mPublicPhotoPath");
        desPath = savedInstanceState.getString("desPath");
        detailPic = savedInstanceState.getString("detailPic");
        isDetailPic = savedInstanceState.getInt("isDetailPic");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending post of runnable so it cannot run after the activity is gone.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        // The presenter's get result is cast to WorkerCard; any other type would throw
        // ClassCastException.
        entity = (WorkerCard) o;
        changeUI();
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        // Used by both save and enable/disable, and each closes the screen.
        finish();
    }

    private void changeUI() {
        if (entity != null) {
            et_name.setText(entity.getName());
            et_position.setText(entity.getPosition());
            tv_group.setText(entity.getGroupName());
            // Checking a radio button fires onCheckedChangeListener, which writes the same "1"/"0"
            // value back to entity.
            gb_yes.setChecked("1".equals(entity.getIsLeader()));
            gb_show.setChecked("1".equals(entity.getIsShow()));
            et_tel.setText(entity.getMobile());
            et_wx.setText(entity.getWechat());
            et_jianjie.setText(entity.getDes());

            // The label matches the one built in onClick: isDel 0 shows "disable", any other value
            // shows "enable".
            tv_right.setText(getString(entity.getIsDel() == 0 ? R.string.disable : R.string.enable));

            if (!TextUtils.isEmpty(entity.getHeadimgurl())) {
                // A remote avatar is loaded at a fixed 80×80 size, unlike the view-sized
                // loadImage.
                Glide.with(this)
                        .load(entity.getHeadimgurl())
                        .transition(new DrawableTransitionOptions().crossFade(50))
                        .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).override(80, 80))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                iv_mine.setImageDrawable(resource);
                            }
                        });
            }
            if (!TextUtils.isEmpty(entity.getShowImg())) {

                Glide.with(this)
                        .load(entity.getShowImg())
                        .transition(new DrawableTransitionOptions().crossFade(50))
                        .apply(new RequestOptions().placeholder(R.drawable.no_banner))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                showImg.setImageDrawable(resource);
                            }
                        });
            }

            // A card without details is pointed at the shared list. Otherwise its details are
            // copied into the shared list and the card is pointed back at it, so adapter and card
            // share one list.
            if (entity.getDetail() == null) {
                entity.setDetail(list);
            } else {
                list.clear();
                list.addAll(entity.getDetail());
                entity.setDetail(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            // No card was loaded, so a blank one is made first. Checking gb_unShow then lets the
            // change listener set its isShow to "0".
            entity = new WorkerCard();
            gb_unShow.setChecked(true);
            entity.setDetail(list);
            tv_right.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadSuccess(final String url) {
        // The UI update is wrapped in runOnUiThread, so changes to the views and the adapter
        // happen on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only targets 1 and 2 reach here, because an avatar crop (target 0) is shown
                // locally and not uploaded. Target 1 sets the showcase image. Otherwise a new
                // entry is appended once, while an existing entry picked in headItemClick only
                // gets its content replaced.
                if (isDetailPic == 1) {
                    entity.setShowImg(url);
                    loadShowImage(entity.getShowImg());
                } else {

                    if (!list.contains(detail)) {
                        list.add(detail);
                    }
                    detail.setContent(url);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Current picture target: 0 avatar, 1 showcase image, 2 detail entry. It is read when the
     * camera, crop and upload results come back.
     */
    int isDetailPic = 0;

    private ProductDetailAdapter.itemClickListeren itemClickListeren = new ProductDetailAdapter.itemClickListeren() {
        @Override
        public void headItemClick(int position) {
            // Type-4 entries are videos and are played, not edited. Other entries set their
            // picture again through the shared picture flow, with detail pointing at the existing
            // element.
            if (list.get(position).getType() == 4) {
                PictureSelector.create(getActivity()).externalPictureVideo(list.get(position).getVideo());
            } else {
                detail = list.get(position);
                isDetailPic = 2;
                openDialog();
            }
        }

        @Override
        public void footItemClick(int position) {

        }

        @Override
        public void itemClick(int position) {

        }

        @Override
        public void del(int position) {

        }
    };

    ShopInfo shopInfo;

    @Override
    public void initShopInfo(ShopInfo shopInfo) {
        // Always cached; the group dialog opens only if the user tapped the group field before.
        this.shopInfo = shopInfo;
        if (isSelectGroup) {
            openSelectGroupDialog();
        }
    }

    /**
     * Upload signature from presenter.getSign, passed through successSignature into the publish
     * parameters.
     */
    String signature;
    String mVideoPath = "";
    String coverPath = "";
    /**
     * Created once on first upload and reused, with the listener below attached.
     */
    private TXUGCPublish mVideoPublish;

    TXUGCPublishTypeDef.ITXVideoPublishListener itxVideoPublishListener = new TXUGCPublishTypeDef.ITXVideoPublishListener() {
        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {
        }

        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
            KLog.d("result:\n"+JSONObject.toJSONString(result));
            // Resets the text of the shared loading dialog, which upLoadVideo set to an upload
            // message, before closing it.
            dialog.setContent("loading...");
            dismiss();
            // A retCode of 0 means success. The video URL and id go on the pending type-4 detail,
            // the cover URL becomes its content, and the entry is appended. Otherwise the error
            // message is shown.
            if (result.retCode == 0) {
                if (detail.getType() == 4) {
                    detail.setVideo(result.videoURL);
                    detail.setVid(result.videoId);
                    detail.setContent(result.coverURL);
                    list.add(detail);
                    adapter.notifyDataSetChanged();
                }

            } else {
                showShortMsg("视频上传失败：" + result.descMsg);
            }
        }
    };

    /**
     * Called only after a signature arrives. It requests storage permissions, saves a thumbnail of
     * mVideoPath as the cover, and starts the publish, whose result arrives in
     * itxVideoPublishListener.
     */
    private void upLoadVideo() {
        KLog.d("mVideoPath：" + mVideoPath);
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {

                            // With no video path the upload is dropped silently.
                            if (TextUtils.isEmpty(mVideoPath)) {
                                return;
                            }

                            coverPath = PictureUtils.saveBitmap(PictureUtils.getVideoThumb(mVideoPath
                            ), getActivity());
                            if (mVideoPublish == null) {
                                mVideoPublish = new TXUGCPublish(getActivity().getApplicationContext(), "YOUR_TX_APP_ID");
                                mVideoPublish.setListener(itxVideoPublishListener);
                            }

                            TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                            param.signature = signature;
                            param.videoPath = mVideoPath;
                            param.coverPath = coverPath;

                            // A non-zero return means the publish did not start, and that code is
                            // shown. A zero return shows a non-cancelable loading dialog until
                            // onPublishComplete.
                            int publishResult = mVideoPublish.publishVideo(param);
                            if (publishResult != 0) {
                                showShortMsg("发布失败，错误码：" + publishResult);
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

    @Override
    public void successSignature(String s) {
        // Last link of the video chain: each of the three video result routes calls getSign, which
        // lands here and starts the upload.
        signature = s;
        upLoadVideo();
    }

    SelectDialog videoSelectDialog;

    SelectDialog.onClickListener onClickListener = new SelectDialog.onClickListener() {
        @Override
        public void onSelect(String s, int index) {
            KLog.d("s: " + s);
            // Shooting opens CameraActivity under request code 1000 with a tip asking for
            // landscape recording. Its custom result codes are handled at the top of
            // onActivityResult.
            if (videoStr[0].equals(s)) {//拍摄
                Bundle b = new Bundle();
                b.putString("tip", "使用横屏拍摄视频效果更好");
                startActivityForResult(CameraActivity.class, b, 1000);
            } else if (videoStr[1].equals(s)) {//选择视频
                selectVideo();
            }
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode + " === " + "" + resultCode);

        // Argument bundle for CropImageActivity, filled by the camera or gallery branch below.
        Bundle bundle = new Bundle();
        Bundle extras = null;
        if (data != null) {
            extras = data.getExtras();
        }

        // CameraActivity answers with its own result codes, not RESULT_OK. A photo result only
        // asks the user for a video; a video result with extras starts the upload chain with a new
        // type-4 detail.
        if (requestCode == 1000) {
            if (CameraActivity.RESULT_PHOTO == resultCode) {
                showShortMsg("请拍摄短视频或选择视频");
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

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                    // The crop reads the captured file and writes to desPath or detailPic. On this
                    // route that is the same file created in openDialog. Only this route sets a
                    // 16:9 crop mode and minDp.
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();

                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", isDetailPic == 0 ? desPath : detailPic);
                    bundle.putSerializable("mode", CropImageView.CropMode.RATIO_16_9);
                    bundle.putInt("minDp", 300);

                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);

                    break;
                case IMAGE_REQUEST_CODE:

                    // Without result data there is no image URI, so nothing happens.
                    if (data == null) {
                        return;
                    }
                    imageUri = data.getData();

                    // Build.VERSION.SDK is a string, parsed here. 19 and above use the newer
                    // content-URI path lookup, as the inline notes say.
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        photoPath = PictureUtils.getPath_above19(this, imageUri);//4.4以上调用此方法获得路径
                    } else {
                        photoPath = PictureUtils.getFilePath_below19(this, imageUri);//4.4以下调用此方法获得路径
                    }

                    try {
                        // A fresh destination file is made for each gallery pick, for the avatar
                        // or for the other targets.
                        if (isDetailPic == 0) {
                            desPath = PictureUtils.createPublicImageFile().getAbsolutePath();
                        } else {
                            detailPic = PictureUtils.createPublicImageFile().getAbsolutePath();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", photoPath);
                    bundle.putString("desPath", isDetailPic == 0 ? desPath : detailPic);

                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case TYPE_OF_EDIT_VIDEO:
                    if (data != null) {
                        detail = new Detail();
                        detail.setType(4);
                        mVideoPath = data.getStringExtra("path");
                        presenter.getSign();//从后台获取腾讯视频的签名
                    }
                    break;
                // Only the first selected item is used. For example, a duration of 15000 meets the
                // 11000 limit and goes to the editor first, while 8000 starts the upload chain
                // directly.
                case PictureConfig.CHOOSE_REQUEST://视频选择回调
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
                        presenter.getSign();//从后台获取腾讯视频的签名
                    }
                    break;
                case CROP_REQUEST_CODE:
                    // Showcase and detail crops are uploaded at once and come back in
                    // uploadSuccess. An avatar crop is only shown locally and is sent later with
                    // add().
                    if (isDetailPic != 0) {
                        ArrayList<File> file = new ArrayList<>();
                        file.add(new File(detailPic));
                        presenter.upload(file);
                    } else {
                        if (!TextUtils.isEmpty(desPath)) {
                            loadImage(desPath);
                        }
                    }
                    break;
            }
        } else if (requestCode == CROP_REQUEST_CODE) {
            if (isDetailPic == 2) {
                detailPic = null;
            } else if (isDetailPic == 0) {
                desPath = null;
            }
        }
    }

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Stops ancestor views from taking over the gesture. Returning false still lets the
            // EditText handle the touch itself.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
    };

    /**
     * Maps the checked button id to the "1"/"0" strings kept in entity. Both radio groups share
     * this listener, and checks set from code in changeUI also pass through it.
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            if (R.id.gb_yes == id) {
                entity.setIsLeader("1");
            } else if (R.id.gb_no == id) {
                entity.setIsLeader("0");
            } else if (R.id.gb_show == id) {
                entity.setIsShow("1");
            } else if (R.id.gb_unShow == id) {
                entity.setIsShow("0");
            }
        }
    };

    @Override
    public void initComponent(PresenterComponent component) {
        // Dagger fills in the presenter used by every request on this screen.
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_worker_card_add2;
    }
}
