/*
 * Shows one coupon taken from the launching Intent, lets the user set its start and end dates,
 * replace its picture with a camera or gallery image that is then cropped, and share it. The
 * entity field is the shared state: initParams loads it, the date picker and changeEntity write
 * into it, and onShare and add read it. Picture selection is a chain of activity results (camera
 * or gallery, then crop, then display), and desPath carries the cropped file's location between
 * the steps. Saving goes through presenter.add, and operateSuccess closes the screen.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.ImageSaveSelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Coupon;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponContract;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.wxapi.WXShare;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CouponDetailActivity extends BaseActivity<CouponContract.Presenter> {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;
    @BindView(R.id.et_remark)
    TextView et_remark;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    @BindView(R.id.ll_all)
    NestedScrollView ll_all;

    /**
     * Coupon being shown and edited. It comes from the "data" extra when the Intent has extras,
     * and is a fresh Coupon otherwise. The picker callback, changeEntity, onShare and add all work
     * on this one instance.
     */
    private Coupon entity;

    @Override
    public void initView() {
        setTitle("优惠券详情");
        // The title-bar text on the right becomes the share action. The save button is hidden, so
        // it cannot be clicked unless something makes it visible again.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("分享");
        btn_ok.setVisibility(View.GONE);
        initPvTime();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isRead = bundle.getBoolean("isRead");
        }
        // The share helper is registered here and unregistered in onDestroy; the two calls are
        // paired.
        wxShare = new WXShare(this);
        wxShare.register();
    }

    TimePickerView pvTime;

    /**
     * Builds one date picker shared by both date fields. Which field a chosen date goes to is
     * decided when a date is picked, by reading typeOfDate, not when the picker is built.
     */
    private void initPvTime() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //Calendar的月份从0开始
        startDate.set(2013, 0, 1);
        // Calendar months are zero-based, so 11 here is December. These bounds limit the wheels,
        // and selectedDate makes the picker open on the current date.
        endDate.set(2120, 11, 31);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                String strTime = DateUtil.date2String(date, "yyyy-MM-dd");
                // The picked date is formatted as yyyy-MM-dd and written to both the entity and
                // the matching TextView, so the two stay equal. An empty formatted string changes
                // nothing.
                if (!TextUtils.isEmpty(strTime)) {
                    // A value of 1 targets the end date; any other value, including the default 0,
                    // targets the start date.
                    if (typeOfDate == 1) {
                        entity.setEnd_date(strTime);
                        tv_date_end.setText(strTime);
                    } else {
                        entity.setStart_date(strTime);
                        tv_date_start.setText(strTime);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(15)
                .setTitleText("")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .isDialog(false)
                .setContentTextSize(15)//滚轮文字大小
                .build();
    }

    /**
     * Tells the picker callback which date field to fill. onClick sets it to 0 or 1 just before
     * showing the picker.
     */
    private int typeOfDate = 0;

    @Override
    public void initEvent() {
        // Lets the remark field take its own scroll gestures instead of the surrounding scroll
        // view taking them.
        et_remark.setOnTouchListener(onTouchListener);
    }

    @OnClick({R.id.image, R.id.btn_ok, R.id.tv_date_end, R.id.tv_date_start, R.id.tv_right})
    public void onClick(View view) {
        // When fastClick returns false, the handler ends before the switch, for every bound view.
        if (!fastClick()) {//防止重复点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_right:
                onShare();
                break;
            case R.id.btn_ok:
                add();
                break;
            // Records which field is being edited before opening the shared picker. For example,
            // tapping tv_date_end sets 1, so the callback writes the end date.
            case R.id.tv_date_start:
                typeOfDate = 0;
                pvTime.show();
                break;
            case R.id.tv_date_end:
                typeOfDate = 1;
                pvTime.show();

                break;
        }
    }

    /**
     * Builds a share image of the coupon screen and passes it, together with the coupon, to
     * SendCouponActivity.
     */
    private void onShare() {
        String url = "pages/coupon/couponDetail/couponDetail?id=" + entity.getId()+"&workerId="+SpCache.getUserInfo().getId();
        ll_all.setDrawingCacheEnabled(true);
        Bitmap shareBitmap = Bitmap.createBitmap(ll_all.getDrawingCache());
        ll_all.setDrawingCacheEnabled(false);
        new ImageSaveSelectDialog(CouponDetailActivity.this);
        // location receives the scroll view's on-screen x and y, and stays at 0, 0 if ll_all is
        // null.
        int[] location = new int[2];
        if (ll_all != null) {
            ll_all.getLocationOnScreen(location);
        }
        // The screen position goes to PictureUtils.onDrawnShare. Its bitmap then passes through
        // getRoundCornerImage, with a second argument of 0, and then createBitmapThumbnail, in
        // that order.
        shareBitmap = PictureUtils.onDrawnShare(CouponDetailActivity.this, location[0], location[1]);
        shareBitmap = PictureUtils.getRoundCornerImage(shareBitmap, 0);
        shareBitmap = PictureUtils.createBitmapThumbnail(shareBitmap);
        Bundle mBundle = new Bundle();
        // SendCouponActivity receives type 100 together with the coupon and the finished bitmap.
        mBundle.putInt("type", 100);
        mBundle.putParcelable("data", entity);
        mBundle.putParcelable("bitmap", shareBitmap);
        startActivity(SendCouponActivity.class, mBundle);
    }

    /**
     * Copies the screen's current text into entity first, so the checks and the presenter both see
     * what the user typed.
     */
    private void add() {
        changeEntity();
        ArrayList<File> fileList = new ArrayList<>();
        KLog.d("desPath:" + desPath);
        // The cropped picture is sent only when desPath is set. Otherwise the list stays empty and
        // the coupon is sent without a file.
        if (!TextUtils.isEmpty(desPath)) {
            fileList.add(new File(desPath));
        }
        // Checks run in this order: title, start date, end date. The first empty one shows its
        // message and returns, so each tap shows at most one message.
        if (TextUtils.isEmpty(entity.getTitle())) {
            showLongMsg("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(entity.getStart_date())) {
            showLongMsg("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(entity.getEnd_date())) {
            showLongMsg("请选择结束时间");
            return;
        }
        presenter.add(entity, fileList);
    }

    /**
     * Overwrites four fields of entity from the views. The dates already match, because the picker
     * writes both the view and the entity.
     */
    private void changeEntity() {
        entity.setTitle(et_name.getText().toString());
        entity.setRemark(et_remark.getText().toString());
        entity.setStart_date(tv_date_start.getText().toString());
        entity.setEnd_date(tv_date_end.getText().toString());
    }

    /**
     * Asks the parent not to intercept this touch sequence. Returning false lets the touched view
     * still handle the event as usual.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
    };

    private String[] strings = {"打开相机", "打开相册"};

    /**
     * Request codes that tell the camera, gallery and crop results apart in onActivityResult.
     */
    public static final int CAMERA_REQUEST_CODE = 1;    //相机
    public static final int IMAGE_REQUEST_CODE = 2;      //选择图片
    public static final int CROP_REQUEST_CODE = 3;      //裁剪图片

    Uri imageUri;           //原始图片uri
    String photoPath;       //原始图片路径
    /**
     * desPath is cleared when the crop does not return RESULT_OK.
     */
    String desPath;         //目标图片的路径

    boolean isRead = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode + " === " + resultCode);
        Bundle bundle = new Bundle();
        // Only successful results move the chain forward. Camera and gallery results both start
        // CropImageActivity with the same three keys, and a successful crop shows its result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Hands the crop step the photo location from mPublicPhotoPath and adds that photo
                // to the gallery. desPath is passed on as it currently stands.
                case CAMERA_REQUEST_CODE:
                    KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();
                    PictureUtils.galleryAddPic(mPublicPhotoPath, this);
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", desPath);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case IMAGE_REQUEST_CODE:
                    // A gallery result with no Intent has no picture to crop, so the method
                    // returns.
                    if (data == null) {
                        return;
                    }
                    imageUri = data.getData();
                    // Build.VERSION.SDK is a string, so it is parsed before the compare. API 19
                    // and above use getPath_above19 to turn the Uri into a path.
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        photoPath = PictureUtils.getPath_above19(this, imageUri);
                    } else {
                        photoPath = PictureUtils.getFilePath_below19(this, imageUri);
                    }
                    // Each gallery pick gets a new output file. If creating it throws, the trace
                    // is printed and desPath keeps its earlier value.
                    try {
                        desPath = PictureUtils.createPublicImageFile().getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", photoPath);
                    bundle.putString("desPath", desPath);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case CROP_REQUEST_CODE:
                    //显示裁剪后的图片
                    KLog.d("显示裁剪图片：" + desPath);
                    if (!TextUtils.isEmpty(desPath)) {
                        loadImage();
                    }
                    break;
            }
        } else {
            // When a crop is cancelled or fails, desPath is dropped, so add sends no picture from
            // that crop.
            if (requestCode == CROP_REQUEST_CODE) {
                desPath = null;
            }
        }
    }

    private String mPublicPhotoPath;

    @Override
    public void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("data");
            changeUI();
        } else {
            entity = new Coupon();
        }
    }

    /**
     * Loads the file at desPath, sized to the ImageView's current width and height, with a
     * placeholder and a 50 ms cross-fade. The SimpleTarget puts the drawable into image once it is
     * ready.
     */
    private void loadImage() {
        int width = image.getWidth();
        int height = image.getHeight();
        KLog.d(width + " loadImage: " + height);
        Glide.with(this).load(desPath)
            .transition(new DrawableTransitionOptions().crossFade(50))
            .apply(new RequestOptions().placeholder(R.drawable.no_banner).override(width, height))
            .into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    image.setImageDrawable(resource);
                }
            });
    }

    /**
     * Fills the views from entity. A non-empty img is loaded at a fixed 800 by 480 rather than at
     * the view's size.
     */
    private void changeUI() {
        KLog.d(image.getWidth() + " changeUI: " + image.getHeight());
        if (entity != null) {
            et_name.setText(entity.getTitle());
            et_remark.setText(entity.getRemark());
            tv_date_start.setText(entity.getStart_date());
            tv_date_end.setText(entity.getEnd_date());
            if (!TextUtils.isEmpty(entity.getImg())) {
                Glide.with(this).load(entity.getImg())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.no_banner).override(800, 480))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            image.setImageDrawable(resource);
                        }
                    });
            }
        }
    }

    WXShare wxShare;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        if (wxShare != null) {
            wxShare.unregister();
        }

    }

    @Override
    public void operateSuccess(Object data) {
        super.operateSuccess(data);
        finish();
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }
}
