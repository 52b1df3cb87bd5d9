/*
 * Builds a screen that shows one coupon, product or member card from the launching Intent and lets
 * the user share it or save it. initView reads the item type and its parcelable, and picks the QR
 * type sent to the QR-code endpoint. It fills the name and price or end-date labels, loads the
 * cached worker's name, avatar and QR image, and creates and registers the share helper. onClick
 * asks for permissions, captures the ll_qrcode layout as bitmaps, and then shares a mini-program
 * link, shares the picture or saves it. onActivityResult sends camera or gallery picks on to
 * CropImageActivity, and the photo paths survive recreation through the saved instance state.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import cn.com.ixvabex.xinghuilefitness.entity.Coupon;
import cn.com.ixvabex.xinghuilefitness.entity.MemberCard;
import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.entity.UserInfo;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SendCouponActivity extends BaseActivity<SendWorkCardContract.Presenter> {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; camera and
     * gallery results both lead to a crop request.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;
    @BindView(R.id.iv_headImg)
    ImageView iv_headImg;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.image)
    ImageView image;
    /**
     * 优惠券
     */
    public static final int TYPE_OF_COUPON = 100;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;

    /**
     * 商品
     */
    public static final int TYPE_OF_PRODUCT = 200;

    /**
     * 会员卡
     */
    public static final int TYPE_OF_MEMBER = 300;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    /**
     * One of TYPE_OF_COUPON, TYPE_OF_PRODUCT or TYPE_OF_MEMBER, read from the Intent extra "type"
     * with coupon as the default; only the matching one of coupon, product or memberCard is
     * filled.
     */
    private int type;
    private Coupon coupon;
    private Product product;
    private MemberCard memberCard;
    private UserInfo entity;
    /**
     * Dialog choices; onSelect compares the chosen action with these entries, so entry 0 starts
     * the camera and entry 1 opens the album.
     */
    private String[] strings = {"打开相机", "打开相册"};
    /**
     * File the camera writes into; it is restored in onRestoreInstanceState so the camera result
     * can still find it after the activity is recreated.
     */
    private String mPublicPhotoPath;
    List<String> imgList = new ArrayList<>();
    /**
     * Next index into imgList for refreshImg; it is wrapped modulo the list size before each use.
     */
    int imgPosition = 0;
    /**
     * Groups thousands and keeps at most two decimals, e.g. 1234.5 shows as 1,234.5 and 12.0 as
     * 12.
     */
    DecimalFormat decimalFormat = new DecimalFormat("###,###.##");
    /**
     * Type code sent to the QR endpoint and checked when sharing: 2 for coupons (the default), 1
     * for products, 3 for member cards.
     */
    private int qrType = 2;
    final Bitmap[] thumb = {null};
    /**
     * Screen-region capture around ll_qrcode, rebuilt on every share click; the launcher icon
     * replaces it when the capture returns null.
     */
    Bitmap bitmapShare;
    /**
     * Reports the share outcome as a short toast; on failure the reason text is appended to the
     * failure message.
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
        public void onFail(String reason) {
            showShortMsg(getString(R.string.share_failure) + reason);
        }
    };
    @BindView(R.id.ll_qrcode)
    LinearLayout ll_qrcode;

    /**
     * Creates wxShare at its end, and initEvent relies on that helper already existing.
     */
    @Override
    public void initView() {
        setTitle("发优惠券");
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // Any type value other than member or product falls through to the coupon branch, and
            // qrType keeps its default of 2.
            type = data.getInt("type", TYPE_OF_COUPON);
            if (type == TYPE_OF_MEMBER) {
                qrType = 3;
                memberCard = data.getParcelable("data");
            } else if (type == TYPE_OF_PRODUCT) {
                qrType = 1;
                product = data.getParcelable("data");
            } else {
                coupon = data.getParcelable("data");
            }
        }

        // Adds strike-through to the original price and keeps the flags the paint already has.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The worker header and the QR code are filled only when a cached user exists.
        entity = SpCache.getUserInfo();
        if (entity != null) {
            tv_work.setText(entity.getName());
            String id;
            // The id comes from whichever item matches qrType; the coupon id is turned into a
            // string by concatenation.
            if (qrType == 3) {
                id = memberCard.getId();
            } else if (qrType == 1)
                id = product.getId();
            else
                id = coupon.getId() + "";

            // Example: qrType 1, worker id 7 and product id 42 give
            // QRCODE_URL?type=1&workerId=7&id=42, which Glide then loads as the QR image.
            String qrUrl = RfClient.QRCODE_URL + "?type=" + qrType + "&workerId=" + entity.getId() + "&id=" + id;
            String userInfo = String.format("%s <font color='#14cf1d'><small>%s </small></font>", entity.getName(), entity.getPosition());
            // The SimpleTarget puts the loaded drawable on iv_qrcode directly instead of tying the
            // request to the view.
            Glide.with(this)
                        .load(qrUrl)
                        .transition(new DrawableTransitionOptions().crossFade(50))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                iv_qrcode.setImageDrawable(drawable);
                            }
                        });
            if (!TextUtils.isEmpty(entity.getHeadimgurl())) {
                GlideUtil.loadImage(this, iv_headImg, entity.getHeadimgurl());
            }
        }

        if (type == TYPE_OF_PRODUCT) {
            setTitle("商品分享");
            if (product != null) {
                tv_name.setText(product.getTitle());
                // Price starts as the normal price. With status "2", type "1" switches it to the
                // group-buy price and type "2" to the bargain minimum, and the label before it
                // changes to match.
                String type = "", price = product.getPrice(), price2 = product.getOrig_price();
                if ("1".equals(product.getType()) && "2".equals(product.getStatus())) {
                    type = "团购";
                    price = product.getPin_price();
                } else if ("2".equals(product.getType()) && "2".equals(product.getStatus())) {
                    type = "砍价";
                    price = product.getKan_min();
                }
                // An empty price is shown as 0 after the fee-type prefix; a price of 1234.5 shows
                // as that prefix plus 1,234.5.
                tv_price.setText(Html.fromHtml(String.format("<small>%s</small> <big>%s%s</big>  ", type, SpCache.getFeeType(), decimalFormat.format(Float.valueOf(TextUtils.isEmpty(price) ? "0" : price)))));
                tv_old_price.setText(Html.fromHtml(String.format("  <font color='#999999'><small>%s%s </small></font>", SpCache.getFeeType(), decimalFormat.format(Float.valueOf(TextUtils.isEmpty(price2) ? "0" : price2)))));
                if (!TextUtils.isEmpty(product.getImg())) {
                    GlideUtil.loadImage(this, image, product.getImg());
                }
            }
        } else if (type == TYPE_OF_MEMBER) {
            setTitle("会员卡分享");
            if (memberCard != null) {
                tv_name.setText(memberCard.getName());
                String price = memberCard.getPrice(), price2 = memberCard.getOrig_price();
                // Member cards use the same price markup with an empty label, because this branch
                // sets no group-buy or bargain label.
                tv_price.setText(Html.fromHtml(String.format("<small>%s</small> <big>%s%s</big>  ", "", SpCache.getFeeType(), decimalFormat.format(Float.valueOf(TextUtils.isEmpty(price) ? "0" : price)))));
                tv_old_price.setText(Html.fromHtml(String.format("  <font color='#999999'><small>%s%s </small></font>", SpCache.getFeeType(), decimalFormat.format(Float.valueOf(TextUtils.isEmpty(price2) ? "0" : price2)))));
                if (!TextUtils.isEmpty(memberCard.getImg())) {
                    GlideUtil.loadImage(this, image, memberCard.getImg());
                }
            }
        } else {
            if (coupon != null) {
                tv_name.setText(coupon.getTitle());
                String endDate = coupon.getEnd_date();
                // Keeps only the first ten characters, e.g. the date part of a date-time string;
                // with no end date the price label is left as it is.
                if (!TextUtils.isEmpty(endDate) && endDate.length() > 10) {
                    endDate = endDate.substring(0, 10);
                }
                if (!TextUtils.isEmpty(endDate)) {
                    tv_price.setText(String.format("截止：%s", endDate));
                    // The deadline is drawn in smaller, translucent grey text so it reads
                    // differently from a price.
                    tv_price.setTextColor(0x66999999);
                    tv_price.setTextSize(12);
                }
                if (!TextUtils.isEmpty(coupon.getImg())) {
                    GlideUtil.loadImage(this, image, coupon.getImg());
                }
            }
        }
        // Registered here and unregistered in onDestroy; initEvent attaches the response listener
        // afterwards.
        wxShare = new WXShare(this);
        wxShare.register();
    }

    @Override
    public void initEvent() {
        wxShare.setListener(onResponseListener);
    }

    @Override
    public void initParams() {
        // Asks the presenter for template images; the result arrives in successfulList and
        // replaces imgList.
        presenter.getImg(1);
    }

    @Override
    public void successfulList(Object entity) {
        super.successfulList(entity);
        // The presenter's result becomes the list that refreshImg cycles through.
        imgList = (List<String>) entity;
    }

    @OnClick({R.id.tv_to_weixin, R.id.tv_to_blog, R.id.tv_to_phone})
    public void onClick(View view) {
        // Goes on only when fastClick() returns true.
        if (!fastClick()) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // The permission result arrives in onNext; aBoolean is true only when all three
        // permissions are granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Both bitmaps are captured before the grant check. bitmap1 is the ll_qrcode view
                // itself, and bitmapShare is a capture of the screen region at that view's
                // on-screen position and size.
                Bitmap bitmap1 = PictureUtils.getRoundCornerImage(PhoneUtils.getViewBitmap(ll_qrcode), 0);
                int[] position = new int[2];
                ll_qrcode.getLocationOnScreen(position);
                int x = position[0];
                int y = position[1];
                int height = ll_qrcode.getHeight();
                int width = ll_qrcode.getWidth();
                bitmapShare = PictureUtils.onDrawnShare(SendCouponActivity.this, x, y, height, width);
                if (aBoolean) {
                    switch (view.getId()) {
                        case R.id.tv_to_weixin://小程序
                            String url;
                            // Stops before building the link when no cached user exists, because
                            // the worker id and shop name come from it.
                            if (entity == null) {
                                showShortMsg("数据异常！");
                                return;
                            }
                            // The page path depends on the item type, e.g. a product with id 42
                            // and worker 7 gives pages/product/detail/detail?id=42&workerId=7.
                            if (type == TYPE_OF_PRODUCT) {
                                url = "pages/product/detail/detail?id=" + product.getId() + "&workerId=" + SpCache.getUserInfo().getId();
                            } else if (type == TYPE_OF_MEMBER) {
                                url = "pages/hyk/detail/detail?id=" + memberCard.getId() + "&workerId=" + SpCache.getUserInfo().getId();
                            } else {
                                url = "pages/coupon/couponDetail/couponDetail?id=" + coupon.getId() + "&workerId=" + SpCache.getUserInfo().getId();
                            }
                            String title;
                            // Product titles get a suffix announcing a group-buy or bargain
                            // campaign, using the same type and status rules as the price label.
                            if (type == TYPE_OF_COUPON) {
                                title = coupon.getTitle();
                            } else if (type == TYPE_OF_MEMBER) {
                                title = memberCard.getName();
                            } else {
                                title = product.getTitle();
                                if ("1".equals(product.getType()) && "2".equals(product.getStatus())) {
                                    title += "拼团活动开始了";
                                } else if ("2".equals(product.getType()) && "2".equals(product.getStatus())) {
                                    title += "砍价活动开始了";
                                }
                            }
                            if (null == bitmapShare) {
                                bitmapShare = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                            }

                            // Only coupon shares (qrType 2) get the welcome prefix; the shop name
                            // is passed after the title.
                            wxShare.shareProgram(url, bitmapShare, (qrType == 2 ? "欢迎领取" : "") + title, entity.getShopName(), 0);
                            break;
                        case R.id.tv_to_blog://朋友圈
                            // Picture sharing calls isSupportWX first and shows a message instead
                            // when it returns false.
                            if (wxShare.isSupportWX()) {
                                wxShare.sharePic(bitmap1, 1);
                            } else
                                showShortMsg("手机上微信版本不支持分享到朋友圈");
                            break;
                        case R.id.tv_to_phone://保存
                            // Saves the ll_qrcode capture, not the screen-region capture.
                            PictureUtils.saveBitmap(bitmap1, SendCouponActivity.this);
                            showShortMsg("保存成功");
                            break;
                    }
                } else {
                    // Denied permissions only show an explanatory dialog; nothing is shared or
                    // saved.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SendCouponActivity.this);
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
     * Shows the next template in imgList and wraps around: with three images and imgPosition 4,
     * index 1 is shown and imgPosition becomes 2.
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
     * Lets the user choose camera or album, asks for the same three permissions, then starts the
     * chosen picker, whose result comes back in onActivityResult.
     */
    private void openDialog() {
        SelectDialog selectDialog = new SelectDialog(this, strings);
        selectDialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(final String action, int positoin) {
                RxPermissions rxPermissions = new RxPermissions(SendCouponActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            if (strings[0].equals(action)) {
                                File f = null;
                                try {
                                    // The camera writes into this new file, and the same path
                                    // serves as both the crop source and the crop destination.
                                    f = PictureUtils.createPublicImageFile();
                                    mPublicPhotoPath = f.getAbsolutePath();
                                    desPath = f.getAbsolutePath();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                PhoneUtils.startTake(SendCouponActivity.this, f, CAMERA_REQUEST_CODE);
                            } else if (strings[1].equals(action)) {
                                PhoneUtils.openPhones(SendCouponActivity.this, IMAGE_REQUEST_CODE);
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SendCouponActivity.this);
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
     * Set in onActivityResult from the captured or picked image before it is handed to
     * CropImageActivity.
     */
    Uri imageUri;
    String photoPath;
    /**
     * CropImageActivity writes its output here and the crop result is loaded from here; it is
     * saved and restored with the instance state.
     */
    String desPath;

    /**
     * Camera and gallery results both open CropImageActivity with the source Uri, the source path
     * and the destination path; the crop result then shows desPath in image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        KLog.d("requestCode:" + requestCode + " === " + resultCode);
        Bundle bundle = new Bundle();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    // mPublicPhotoPath is a plain file path, so Uri.parse yields a path-only Uri
                    // whose getPath returns that same path.
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();
                    //添加到相册
                    PictureUtils.galleryAddPic(mPublicPhotoPath, this);
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", desPath);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case IMAGE_REQUEST_CODE:
                    // A null result Intent carries no picked image, so nothing is cropped.
                    if (null == intent) return;
                    imageUri = intent.getData();
                    // Picks the Uri-to-path resolver by API level, splitting at 19.
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        photoPath = PictureUtils.getPath_above19(this, imageUri);
                    } else {
                        photoPath = PictureUtils.getFilePath_below19(this, imageUri);
                    }
                    try {
                        // A fresh file becomes the crop destination, while the picked image stays
                        // the source.
                        File f = PictureUtils.createPublicImageFile();
                        desPath = f.getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", photoPath);
                    bundle.putString("desPath", desPath);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case CROP_REQUEST_CODE://裁剪完成
                    KLog.d("显示裁剪图片：" + desPath);
                    if (!TextUtils.isEmpty(desPath)) {
                        GlideUtil.loadImage(this, image, desPath);
                    }
                    break;
            }
        } else {
            // A crop that does not return RESULT_OK clears desPath, so no destination path from
            // that attempt remains.
            if (requestCode == CROP_REQUEST_CODE) {
                desPath = null;
            }

        }
    }

    WXShare wxShare;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both paths must outlive activity recreation while the camera or crop screen is in front,
        // because onActivityResult reads them afterwards.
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
        // The null check covers destruction before initView has created the helper.
        if (wxShare != null) {
            wxShare.unregister();
        }
    }

    @Override
    public void initComponent(PresenterComponent getComponent) {
        // Injects the presenter through the component; initParams needs it to be set.
        getComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_coupon;
    }
}
