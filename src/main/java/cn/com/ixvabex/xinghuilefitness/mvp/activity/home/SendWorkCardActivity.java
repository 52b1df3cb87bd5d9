/*
 * Shows a staff card: a poster image, the person's name, position, phone and shop, and a QR code,
 * and lets the user change the poster, share the card to WeChat or save it. initView fills the
 * person from a passed WorkerCard or the cached user, starts the QR and avatar loads and registers
 * the WeChat share helper. initParams asks the presenter for template images, which come back
 * through successfulList. Each button first passes a runtime permission request; a camera photo or
 * an album pick is sent through cropping via onActivityResult, and the crop target path is kept in
 * desPath and survives state restores.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.UserInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.PosterSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.SendWorkCardContract;
import cn.com.ixvabex.xinghuilefitness.utils.GlideUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.wxapi.OnResponseListener;
import cn.com.ixvabex.xinghuilefitness.wxapi.WXShare;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 发送个人名片
 */
public class SendWorkCardActivity extends BaseActivity<SendWorkCardContract.Presenter> {

    /**
     * Poster image. Templates, cropped photos and posters picked from the list replace it, and its
     * snapshot is what the mini program share sends.
     */
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    /**
     * Container whose rendered bitmap is what the moments share and the save-to-phone actions use.
     */
    @BindView(R.id.ll_qrcode)
    LinearLayout ll_qrcode;

    /**
     * Request codes for the camera, album, crop and poster picker results; onActivityResult tells
     * them apart, so they must stay distinct.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;
    public static final int CHANGE_POSTER = 4;

    /**
     * File created for the camera to write into. It is read back when the camera result arrives
     * and is kept in the saved instance state.
     */
    private String mPublicPhotoPath;

    /**
     * Dialog choices. onSelect compares the chosen text with entry 0 (camera) and entry 1 (album),
     * so the order decides which action runs.
     */
    private String[] strings = new String[]{"打开相机", "打开相册"};
    Uri imageUri;
    /**
     * desPath is the crop destination. It is set before the crop starts, read when the crop
     * returns OK, and cleared when the crop does not return OK.
     */
    String photoPath, desPath;

    WXShare wxShare;
    /**
     * Person shown on the card. It stays null when extras exist but hold no "data" card; then the
     * labels stay empty and the WeChat share stops with an error message.
     */
    private UserInfo entity;

    @Override
    public void initView() {
        setTitle("励志海报");
        // Only a missing extras bundle falls back to the cached user. Extras without a parcelable
        // card leave entity null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            WorkerCard mEntity = bundle.getParcelable("data");
            if (mEntity != null) {
                entity = new UserInfo();
                entity.setId(mEntity.getId());
                entity.setName(mEntity.getName());
                entity.setPosition(mEntity.getPosition());
                entity.setShopName(mEntity.getShop_name());
                entity.setMobile(mEntity.getMobile());
                entity.setHeadimgurl(mEntity.getHeadimgurl());
                entity.setImg(mEntity.getImg());
            }
        } else {
            entity = SpCache.getUserInfo();
        }

        if (entity != null) {
            // The entity id fills both query values. For example, id 42 gives
            // "?type=0&workerId=42&id=42" appended to QRCODE_URL.
            final String url = RfClient.QRCODE_URL + "?type=0&workerId=" + entity.getId() + "&id=" + entity.getId();
            KLog.d("url:" + url);
            // The name is followed by the position in small green text, which Html.fromHtml
            // renders into the TextView.
            String html = String.format("%s <font color='#14cf1d'><small>%s </small></font>",
                    entity.getName(), entity.getPosition());

            tv_name.setText(Html.fromHtml(html));
            tv_tel.setText(entity.getMobile());
            tv_shop_name.setText(entity.getShopName());

            // The QR code always loads. The avatar loads only when an avatar URL is present.
            {
                // Loads into a SimpleTarget, so the QR drawable is set on iv_qrcode only once the
                // load finishes.
                Glide.with(this)
                        .load(url)
                        .transition(new DrawableTransitionOptions().crossFade(50))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                iv_qrcode.setImageDrawable(resource);
                            }
                        });

                // The avatar bitmap is stored in thumb[0]. It is not shown in any view.
                if (!TextUtils.isEmpty(entity.getHeadimgurl()))
                Glide.with(this)
                        .asBitmap()
                        .load(entity.getHeadimgurl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                thumb[0] = resource;
                            }
                        });
            }
        }

        // Registered here and unregistered in onDestroy. initEvent sets the listener on this
        // object, so it needs initView to have run first.
        wxShare = new WXShare(SendWorkCardActivity.this);
        wxShare.register();

    }

    @Override
    public void initEvent() {
        wxShare.setListener(onResponseListener);
    }

    /**
     * A one-element array, so the anonymous Glide callback can assign it. It stays null until the
     * avatar loads, and the first mini program share fills it with the launcher icon if it is
     * still null.
     */
    final Bitmap[] thumb = new Bitmap[]{null};

    /**
     * Dispatches the five bound buttons. Every action, including sharing, waits for the camera and
     * storage permission result.
     */
    @OnClick({R.id.tv_to_weixin, R.id.tv_to_blog, R.id.tv_to_phone, R.id.tv_pai, R.id.tv_huan})
    public void onClick(final View view) {
        // Clicks for which fastClick() returns false are dropped before any permission request.
        if (!fastClick())
            return;

        RxPermissions mRxPermissions = new RxPermissions(this);
        // With several permissions, RxPermissions emits one combined result, which is true only if
        // all of them are granted.
        mRxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The QR container is snapshotted on every result, before the branch. Only
                        // the moments share and the save action use it.
                        Bitmap bitmap = PictureUtils.getRoundCornerImage(PhoneUtils.getViewBitmap(ll_qrcode), 0);
                        if (aBoolean) {
                            switch (view.getId()) {
                                case R.id.tv_pai:
                                    openDialog();
                                    break;
                                case R.id.tv_huan:
                                    startActivityForResult(PosterSelectListActivity.class, null, CHANGE_POSTER);
                                    break;
                                case R.id.tv_to_weixin: {
                                    // The mini program share sends a snapshot of the poster image
                                    // view, not the QR container.
                                    Bitmap  bm = PictureUtils.getRoundCornerImage(PhoneUtils.getViewBitmap(image), 0);
                                    // The return leaves onNext, so nothing is shared when no
                                    // person is loaded.
                                    if (entity==null) {
                                        showShortMsg("数据异常！");
                                        return;
                                    }
                                    // The mini program page gets the worker id. For example, id 42
                                    // gives "pages/index/index?workerId=42".
                                    String page="pages/index/index?workerId="+entity.getId();
                                    String desc=String.format("您好！我是%s的%s %s,这是我的名片", entity.getShopName(),entity.getPosition(),entity.getName());
                                    if (thumb[0] == null)
                                        thumb[0] = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

                                    wxShare.shareProgram(page, bm, desc, entity.getShopName(), 0);

                                }
                                break;
                                case R.id.tv_to_blog:
                                    // The moments share runs only when isSupportWX() reports
                                    // support; otherwise the user sees a version message.
                                    if (wxShare.isSupportWX())
                                        wxShare.sharePic(bitmap, 1);
                                    else
                                        showShortMsg("手机上微信版本不支持分享到朋友圈");
                                    break;
                                case R.id.tv_to_phone:
                                    PictureUtils.saveBitmap(bitmap, SendWorkCardActivity.this);
                                    showShortMsg("保存成功");
                                    break;
                            }

                        } else {
                            // Shown whenever any requested permission is refused, whichever button
                            // was pressed.
                            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(SendWorkCardActivity.this);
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
     * Wraps the index with a modulo and then post-increments it, so repeated calls cycle through
     * the list. For example, size 3 and imgPosition 5 load item 2 and leave imgPosition at 3. A
     * null or empty list only shows a message.
     */
    private void refreshImg() {
        if (imgList != null && imgList.size() > 0) {
            imgPosition = imgPosition % imgList.size();
            GlideUtil.loadImage(this, image, imgList.get(imgPosition++));
        } else {
            showShortMsg("暂无图片模板");
        }
    }

    /**
     * Offers camera or album. The permissions are requested again on selection, because the dialog
     * can outlive the first grant.
     */
    private void openDialog() {
        SelectDialog dialog = new SelectDialog(this, strings);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(final String action, int position) {
                RxPermissions mRxPermissions = new RxPermissions(SendWorkCardActivity.this);
                mRxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (strings[0].equals(action)) {
                                        File photoFile = null;
                                        try {
                                            // Camera path and crop destination are the same file,
                                            // so the crop is given the captured photo as both its
                                            // source and its destination.
                                            photoFile = PictureUtils.createPublicImageFile();
                                            mPublicPhotoPath = photoFile.getAbsolutePath();
                                            desPath = photoFile.getAbsolutePath();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            // If the file cannot be created, the camera is not
                                            // launched and both paths keep their earlier values.
                                            return;
                                        }
                                        PhoneUtils.startTake(SendWorkCardActivity.this, photoFile, CAMERA_REQUEST_CODE);

                                    } else if (strings[1].equals(action)) {
                                        PhoneUtils.openPhones(SendWorkCardActivity.this, IMAGE_REQUEST_CODE);
                                    }
                                } else {
                                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(SendWorkCardActivity.this);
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
     * Every successful camera or album result leads into CropImageActivity. The crop result then
     * shows desPath, and the poster picker result shows the returned URL.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode + " === " + resultCode);
        Bundle bundle = new Bundle();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    // mPublicPhotoPath can come from onRestoreInstanceState if the activity was
                    // recreated while the camera was open.
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();
                    PictureUtils.galleryAddPic(mPublicPhotoPath, this);
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", desPath);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case IMAGE_REQUEST_CODE:
                    // An album result without an Intent is ignored, so no crop starts.
                    if (data == null)
                        return;
                    imageUri = data.getData();
                    // Parses the SDK level string; level 19 and above use a different resolver to
                    // turn the content Uri into a file path.
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19)
                        photoPath = PictureUtils.getPath_above19(this, imageUri);
                    else
                        photoPath = PictureUtils.getFilePath_below19(this, imageUri);
                    try {
                        // Album picks get a fresh destination file. If creation fails, desPath is
                        // cleared and no crop starts.
                        desPath = PictureUtils.createPublicImageFile().getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                        desPath = null;
                        return;
                    }

                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", photoPath);
                    bundle.putString("desPath", desPath);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case CROP_REQUEST_CODE:
                    KLog.d("显示裁剪图片：" + desPath);
                    // The cropped image is shown from desPath; an empty path skips the load.
                    if (!TextUtils.isEmpty(desPath))
                        GlideUtil.loadImage(this, image, desPath);
                    break;
                case CHANGE_POSTER:
                    // The poster picker returns the chosen image URL as the "data" extra; a
                    // missing or empty value leaves the poster as it is.
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            String pic = extras.getString("data");
                            if (!TextUtils.isEmpty(pic))
                                GlideUtil.loadImage(this, image, pic);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {

            // Only a crop that did not return OK clears desPath. Cancelled camera or album results
            // leave the paths untouched.
            if (requestCode == CROP_REQUEST_CODE) {
                desPath = null;
            }
        }
    }

    /**
     * Attached to wxShare in initEvent, and turns each share outcome into a short message;
     * failures append the message they report.
     */
    OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onSuccess(WXShare.Response response) {
            KLog.d("response \n" + JSONObject.toJSONString(response));
            showShortMsg(getString(R.string.share_success));
        }

        @Override
        public void onCancel() {
            showShortMsg(getString(R.string.share_cancel));
        }

        @Override
        public void onFail(String message) {
            showShortMsg(getString(R.string.share_failure) + message);
        }
    };

    /**
     * The paths are saved because the camera and crop screens may run while this activity is
     * destroyed and recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mPublicPhotoPath", mPublicPhotoPath);
        outState.putString("desPath", desPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPublicPhotoPath = savedInstanceState.getString("mPublicPhotoPath");
        desPath = savedInstanceState.getString("desPath");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxShare != null)
            wxShare.unregister();
    }

    /**
     * Filled by successfulList, which shows the first template. imgPosition is not reset when the
     * list is replaced, and the modulo in refreshImg keeps it in range.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Index of the next template to show; it grows on each refreshImg call and is wrapped to the
     * list size there.
     */
    int imgPosition = 0;

    @Override
    public void initParams() {
        // Asks the presenter for template images; the result arrives in successfulList.
        presenter.getImg(1);
    }

    @Override
    public void successfulList(Object res) {
        super.successfulList(res);
        // The unchecked cast expects a List<String>. Another element type would fail only where an
        // item is read as a String.
        imgList = (List<String>) res;
        refreshImg();
    }

    @Override
    public void initComponent(PresenterComponent mAppComponent) {
        // Lets the component inject this activity, which sets the presenter through
        // SendWorkCardActivity_MembersInjector.
        mAppComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_work_card;
    }


}
