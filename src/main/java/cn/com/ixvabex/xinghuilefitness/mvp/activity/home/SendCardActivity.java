/*
 * Shows a worker's business card (name, position, phone, shop, QR code and a card picture) and
 * lets the user share it, save it or pick a new picture for it. The card data comes from a
 * WorkerCard passed in the intent extras under "data", or from the cached user info when there are
 * no extras. Every click first asks for camera and storage permissions and then dispatches on the
 * view id to editing, switching cards, choosing a picture, two dropdown menus, or WeChat sharing.
 * A new picture comes from the camera or the gallery, goes through CropImageActivity into the file
 * at desPath, and is then shown and uploaded through the presenter; operateSuccess makes that path
 * the card image and clears desPath. initEvent depends on initView having created wxShare and both
 * popup adapters, and wxShare is unregistered in onDestroy.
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
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.PopWindowItemListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.ItemString;
import cn.com.ixvabex.xinghuilefitness.entity.UserInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.MenuType;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.DianPuMenuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.DaKaCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerNewAddListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.SendWorkCardContract;
import cn.com.ixvabex.xinghuilefitness.utils.GlideUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.MyPopupWindows;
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
 * 发送名片 -- 分享
 */
public class SendCardActivity extends BaseActivity<SendWorkCardContract.Presenter> {
    /**
     * Request codes that onActivityResult switches on; the camera and gallery results both lead on
     * to a crop request with CROP_REQUEST_CODE.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;

    @BindView(R.id.image) ImageView image;
    @BindView(R.id.iv_qrcode) ImageView iv_qrcode;
    @BindView(R.id.ll_qrcode) LinearLayout ll_qrcode;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_tel) TextView tv_tel;
    @BindView(R.id.tv_shop_name) TextView tv_shop_name;
    @BindView(R.id.tv_huantu) TextView tv_huantu;
    @BindView(R.id.tv_right) TextView tv_right;
    @BindView(R.id.tv_right2) TextView tv_right2;

    /**
     * openDialog compares the tapped text against these entries, so index 0 must stay the camera
     * option and index 1 the gallery option.
     */
    private String[] strings = new String[] {"打开相机", "打开相册"};
    private String mPublicPhotoPath; // mPublicPhotoPath当前拍照图片地址
    String photoPath;
    /**
     * Destination file of the crop; it is set when a picture source is chosen, cleared when the
     * crop does not return OK or after a successful upload, and its emptiness (together with the
     * entity image) decides whether the share and save actions may proceed.
     */
    String desPath;
    /**
     * Filled by successfulList; refreshImg walks through it in a cycle.
     */
    List<String> imgList = new ArrayList<>();
    private MyPopupWindows mPopWindowRadar;
    private MyPopupWindows mPopWindowSet;
    private PopWindowItemListAdapter popWindowItemListAdapter;
    private PopWindowItemListAdapter popSetAdapter;
    private RecyclerView recycler_radar;
    private RecyclerView recycler_set;
    /**
     * Measured content widths of the two popups, used to align each popup's right edge with its
     * anchor's right edge.
     */
    private int xoffRadar;
    private int xoffSet;
    private int yoffSet;
    private int yoffRadar;
    Uri imageUri;
    /**
     * Non-null only when the intent carried a "data" parcelable; it is forwarded unchanged when
     * switching cards.
     */
    WorkerCard workerCard;
    /**
     * The card being shown; it stays null when extras exist but hold no WorkerCard, and also when
     * the cached user info is null.
     */
    private UserInfo entity;
    /**
     * Both menu lists are read from SpCache when the activity object is constructed; arrayListSet
     * feeds the settings popup and arrayList the radar popup.
     */
    private List<ItemString> arrayListSet = SpCache.getMenuList(MenuType.SHOP_ICON);
    private List<ItemString> arrayList = SpCache.getMenuList(MenuType.SHOP_RADAR);

    @Override
    public void initView() {
        setTitle(getString(R.string.worker_card));
        // The two right-hand title buttons become the radar and settings menu anchors.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(getString(R.string.radar));
        tv_right2.setVisibility(View.VISIBLE);
        tv_right2.setText(getString(R.string.set));
        //定义bundle对象，通过bundle对象取出传递的值
        Bundle bundle = getIntent().getExtras();
        // WorkerCard fields are copied into a fresh UserInfo so the rest of the screen works with
        // one type whichever source supplied the data.
        if (bundle != null) {
            workerCard = bundle.getParcelable("data");
            if (workerCard != null) {
                entity = new UserInfo();
                entity.setId(workerCard.getId());
                entity.setName(workerCard.getName());
                entity.setPosition(workerCard.getPosition());
                entity.setShopName(workerCard.getShop_name());
                entity.setMobile(workerCard.getMobile());
                entity.setHeadimgurl(workerCard.getHeadimgurl());
                entity.setImg(workerCard.getImg());
            }
        } else {
            entity = SpCache.getUserInfo();
        }
        if (entity != null) {
            // Uses the entity id for both query values, e.g. id 7 gives QRCODE_URL +
            // "?type=0&workerId=7&id=7".
            String url = RfClient.QRCODE_URL + "?type=0&workerId=" + entity.getId() + "&id=" + entity.getId();
            KLog.d("url:" + url);
            // The position follows the name in a smaller coloured font, and Html.fromHtml turns
            // the markup into styled text.
            String s = String.format("%s <font color='#14cf1d'><small>%s </small></font>", entity.getName(), entity.getPosition());
            tv_name.setText(Html.fromHtml(s));
            tv_tel.setText(entity.getMobile());
            tv_shop_name.setText(entity.getShopName());
            // The QR code always loads; the thumbnail only when a head image URL exists.
            Glide.with(this).load(url).transition(new DrawableTransitionOptions().crossFade(50)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    iv_qrcode.setImageDrawable(resource);
                }
            });
            if (!TextUtils.isEmpty(entity.getHeadimgurl())) {
                ThumbBitmap();
            }
            // When the entity has no image URL, the image view keeps whatever its layout gives it
            // until the user picks a picture.
            if (!TextUtils.isEmpty(entity.getImg())) {
                Glide.with(this).load(entity.getImg()).transition(new DrawableTransitionOptions().crossFade(50)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        image.setImageDrawable(resource);
                    }
                });
            }
        }
        // Each popup inflates its own copy of the list layout, because one view can have only one
        // parent.
        View contentView = View.inflate(this, R.layout.popwindow_list_item, null);
        mPopWindowRadar = new MyPopupWindows(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        recycler_radar = contentView.findViewById(R.id.recycler);
        recycler_radar.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider3));
        recycler_radar.addItemDecoration(dividerDecoration);
        popWindowItemListAdapter = new PopWindowItemListAdapter(this, arrayList);
        recycler_radar.setAdapter(popWindowItemListAdapter);
        // The content is measured before it is ever shown, so its width is already known when the
        // popup is placed.
        contentView.measure(PhoneUtils.makeDropDownMeasureSpec(mPopWindowRadar.getWidth()), PhoneUtils.makeDropDownMeasureSpec(mPopWindowRadar.getHeight()));
        // At show time the x offset is -xoffRadar plus the anchor width, e.g. a 300px popup under
        // an 80px button is shifted by -220px, so the right edges line up.
        xoffRadar = contentView.getMeasuredWidth();

        View contentView2 = View.inflate(this, R.layout.popwindow_list_item, null);
        mPopWindowSet = new MyPopupWindows(contentView2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        recycler_set = contentView2.findViewById(R.id.recycler);
        recycler_set.setLayoutManager(new LinearLayoutManager(this));
        // The same divider decoration object is added to both recycler views.
        recycler_set.addItemDecoration(dividerDecoration);
        popSetAdapter = new PopWindowItemListAdapter(this, arrayListSet);
        recycler_set.setAdapter(popSetAdapter);

        contentView2.measure(PhoneUtils.makeDropDownMeasureSpec(mPopWindowSet.getWidth()), PhoneUtils.makeDropDownMeasureSpec(mPopWindowSet.getHeight()));
        xoffSet = contentView2.getMeasuredWidth();

        // Registered here and unregistered in onDestroy; initEvent attaches the response listener
        // afterwards.
        wxShare =  new WXShare(this);
        wxShare.register();
    }

    @Override
    public void initEvent() {
        wxShare.setListener(onResponseListener);
        // Both popups share one item listener, which dismisses both popups after starting the
        // chosen screen.
        popWindowItemListAdapter.setItemOnClickListener(itemOnClickListener2);
        popSetAdapter.setItemOnClickListener(itemOnClickListener2);
    }

    /**
     * A one-element array lets the anonymous Glide target write the loaded bitmap; it stays null
     * until the head image load finishes.
     */
    Bitmap[] thumb  = {null};
    /**
     * Loads the head image asynchronously as a Bitmap, so thumb[0] may still be null when a share
     * action reads it.
     */
    void ThumbBitmap() {
        Glide.with(this).asBitmap().load(entity.getHeadimgurl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        thumb[0] = resource;
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_card;
    }

    @Override
    public void initParams() {
    }

    @OnClick({R.id.tv_edit, R.id.tv_huan, R.id.image, R.id.tv_huantu, R.id.tv_right, R.id.tv_right2, R.id.tv_to_blog, R.id.tv_to_phone, R.id.tv_to_weixin
    })
    public void onClick(final View view) {
        // A tap arriving too soon after the previous one, as judged by fastClick, is ignored.
        if (!fastClick()) {
            return;
        }
        // Permissions are requested for every listed view, including the menu buttons; the actual
        // action runs inside onNext.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The change-picture label is hidden while ll_qrcode is drawn into a
                        // bitmap so it does not appear in the shared or saved image, then shown
                        // again.
                        tv_huantu.setVisibility(View.GONE);
                        Bitmap rawBitmap = PhoneUtils.getViewBitmap(ll_qrcode);
                        tv_huantu.setVisibility(View.VISIBLE);
                        // The card snapshot is taken on every click before the permission result
                        // is checked, and a corner radius of 0 is passed.
                        Bitmap bitmap = PictureUtils.getRoundCornerImage(rawBitmap, 0);
                        if (aBoolean) {
                            switch (view.getId()) {
                                case R.id.tv_edit:
                                    // Editing passes only the card id, wrapped in a new
                                    // WorkerCard, to the edit screen.
                                    WorkerCard e = new WorkerCard();
                                    e.setId(entity.getId());
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("data", e);
                                    startActivity(WorkerCardAdd2Activity.class, bundle);
                                    break;
                                case R.id.tv_huan:
                                    // The bundle stays null when this screen was opened without a
                                    // WorkerCard, so the card switch screen then gets no extras.
                                    Bundle mBundle = null;
                                    if (workerCard != null) {
                                        mBundle = new Bundle();
                                        mBundle.putParcelable("data", workerCard);
                                    }
                                    startActivity(SendWorkCardActivity.class, mBundle);
                                    break;
                                case R.id.image:
                                case R.id.tv_huantu:
                                    openDialog();
                                    break;
                                case R.id.tv_right:
                                    // Each popup is shifted left by its own measured width minus
                                    // its anchor's width, as computed in initView.
                                    mPopWindowRadar.showAsDropDown(tv_right, -xoffRadar + tv_right.getWidth(), yoffSet, Gravity.CENTER);
                                    break;
                                case R.id.tv_right2:
                                    mPopWindowSet.showAsDropDown(tv_right2, -xoffSet + tv_right2.getWidth(), yoffSet, Gravity.START);
                                    break;
                                case R.id.tv_to_blog:
                                    // Sharing needs either an image already on the card or a
                                    // freshly cropped file; otherwise the user is asked to choose
                                    // a picture.
                                    if (TextUtils.isEmpty(entity.getImg()) && TextUtils.isEmpty(desPath)) {
                                        showShortMsg(getString(R.string.pls_select_pic));
                                        break;
                                    }
                                    if (wxShare.isSupportWX()) {
                                        // Shares the rendered ll_qrcode snapshot as a picture, but
                                        // only when the WeChat helper reports support.
                                        wxShare.sharePic(bitmap, 1);
                                    } else {
                                        showShortMsg(getString(R.string.not_support_webchat));
                                    }
                                    break;
                                case R.id.tv_to_phone:
                                    if (TextUtils.isEmpty(entity.getImg()) && TextUtils.isEmpty(desPath)) {
                                        showShortMsg(getString(R.string.pls_select_pic));
                                        break;
                                    }
                                    KLog.d("desPath:" + desPath);
                                    // Saves the same card snapshot to the device, and the success
                                    // message is shown straight after the call returns.
                                    PictureUtils.saveBitmap(bitmap, SendCardActivity.this);
                                    showShortMsg(getString(R.string.save_success));
                                    break;
                                case R.id.tv_to_weixin:
                                    // Only this branch checks entity for null before reading it.
                                    if (entity == null) {
                                        showShortMsg(getString(R.string.data_error));
                                        break;
                                    }
                                    if (TextUtils.isEmpty(entity.getImg()) && TextUtils.isEmpty(desPath)) {
                                        showShortMsg(getString(R.string.pls_select_pic));
                                        break;
                                    }
                                    // The mini program share uses a snapshot of the card image
                                    // view, not of the whole ll_qrcode layout.
                                    Bitmap bitmap1 = PhoneUtils.getViewBitmap(image);
                                    Bitmap viewBitmap = PictureUtils.getRoundCornerImage(bitmap1, 0);

                                    // The mini program page gets the worker id as a query value,
                                    // e.g. id 7 gives "pages/index/index?workerId=7".
                                    String path = "pages/index/index?workerId=" + entity.getId();
                                    // The share title combines shop name, position and name into
                                    // the greeting text.
                                    String title = String.format("您好！我是%s的%s %s,这是我的名片", entity.getShopName(), entity.getPosition(), entity.getName());
                                    // Falls back to the launcher icon when the head image has not
                                    // finished loading or was never requested.
                                    if (thumb[0] == null) {
                                        thumb[0] = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                    }
                                    wxShare.shareProgram(path, viewBitmap, title, entity.getShopName(), 0);
                                    break;
                            }
                        } else {
                            // When the permissions are refused, a dialog points the user to the
                            // system settings instead of running the action.
                            AlertDialog.Builder builder = new AlertDialog.Builder(SendCardActivity.this);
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
     * Uploads the cropped file only when desPath is set; the presenter's result comes back in
     * operateSuccess.
     */
    private void addImg() {
        KLog.d("desPath:" + desPath);
        List<File> files = new ArrayList<>();
        if (!TextUtils.isEmpty(desPath))
            files.add(new File(desPath));
        if (files.size() > 0)
            presenter.upload(files);
    }

    private void refreshImg() {
        if (imgList != null && imgList.size() > 0) {
            // The modulo wraps the index before use, e.g. with 3 images and imgPosition 3 it loads
            // item 0 and leaves imgPosition at 1.
            imgPosition = imgPosition % imgList.size();
            GlideUtil.loadImage(this, image, imgList.get(imgPosition++));
        } else {
            showShortMsg(getString(R.string.no_pic_model));
        }
    }

    int imgPosition = 0;

    /**
     * Shows the camera/gallery choice; the permissions are requested again before either source is
     * opened.
     */
    private void openDialog() {
        final SelectDialog dialog = new SelectDialog(this, strings);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(final String onText, int position) {
                RxPermissions rxPermissions = new RxPermissions(SendCardActivity.this); // where this is an Activity instance
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // For the camera, one public image file is both the photo
                                    // target and the crop destination, so mPublicPhotoPath and
                                    // desPath hold the same path.
                                    if (strings[0].equals(onText)) {
                                        File file = null;
                                        try {
                                            file = PictureUtils.createPublicImageFile();
                                            mPublicPhotoPath = file.getAbsolutePath();
                                            desPath = file.getAbsolutePath();
                                        } catch (IOException e1) {
                                            e1.printStackTrace();
                                            return;
                                        }
                                        PhoneUtils.startTake(SendCardActivity.this, file, CAMERA_REQUEST_CODE);
                                    } else if (strings[1].equals(onText)) {
                                        // The gallery branch creates its crop destination later,
                                        // in onActivityResult, once the chosen image is known.
                                        PhoneUtils.openPhones(SendCardActivity.this, IMAGE_REQUEST_CODE);
                                    }
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(SendCardActivity.this);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode + " === " + resultCode);
        // One bundle carries mSourceUri, sourcePath and desPath to CropImageActivity for whichever
        // source produced the image.
        Bundle bundle = new Bundle();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    //这里就是获得了拍照的照片的uri
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();
                    // The new photo is added to the gallery before it goes to cropping.
                    PictureUtils.galleryAddPic(mPublicPhotoPath,this);
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", desPath);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;


                case IMAGE_REQUEST_CODE:
                    // A gallery result without data leaves everything unchanged.
                    if (data == null) {
                        return;
                    }
                    imageUri = data.getData();

                    //4.4及以上版本拿到的uri不一样，分开取路径
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        photoPath = PictureUtils.getPath_above19(SendCardActivity.this, imageUri);
                    } else {
                        photoPath = PictureUtils.getFilePath_below19(SendCardActivity.this, imageUri);
                    }
                    try {
                        // The crop writes into a new public file, so the selected gallery image
                        // itself stays unchanged.
                        desPath = PictureUtils.createPublicImageFile().getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", photoPath);
                    bundle.putString("desPath", desPath);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;


                case CROP_REQUEST_CODE:
                    KLog.d("显示裁剪图片：" + desPath);
                    // After a successful crop the new file is shown at once and then uploaded.
                    if (!TextUtils.isEmpty(desPath)) {
                        GlideUtil.loadImage(this, image, desPath);
                        addImg();
                    }
                    break;
            }
        } else {
            //如果当前的请求Code是剪切的代号，但返回是空，清空desPath
            if (requestCode == CROP_REQUEST_CODE) {
                desPath = null;
            }
        }
    }

    /**
     * Matches the tapped item by its localized menu name: the four track entries open
     * WorkerNewAddListActivity with a query type, the others switch the target screen, and an
     * unmatched name opens WorkerNewAddListActivity with an empty bundle.
     */
    PopWindowItemListAdapter.ItemOnClickListener itemOnClickListener2 = new PopWindowItemListAdapter.ItemOnClickListener() {

        @Override
        public void onClick(ItemString item, int position) {
            Class activity = WorkerNewAddListActivity.class;
            Bundle bundle = new Bundle();
            if(getString(R.string.forward_worker_card_track).equals(item.getMenuName())){
                bundle.putSerializable("type", CustomQueryType.FORWARD_CARD);
            } else  if(getString(R.string.save_phone_track).equals(item.getMenuName())){
                bundle.putSerializable("type", CustomQueryType.SAVE_TEL);
            } else if(getString(R.string.look_web_track).equals(item.getMenuName())){
                bundle.putSerializable("type", CustomQueryType.LOOK_WEB);
            } else  if(getString(R.string.dianzan_track).equals(item.getMenuName())){
                bundle.putSerializable("type", CustomQueryType.DIAN_ZAN);
            }else if(getString(R.string.punch_count).equals(item.getMenuName())){
                activity = DaKaCountActivity.class;
            }else if(getString(R.string.shop_set).equals(item.getMenuName())){
                activity = ShopInfoActivity.class;
            }else   if(getString(R.string.worker_card_set).equals(item.getMenuName())){
                activity = WorkerCardListActivity.class;
            }else if(getString(R.string.web_set).equals(item.getMenuName())){
                activity = WebActivity.class;
            }else if(getString(R.string.all_set).equals(item.getMenuName())){
                activity = DianPuMenuActivity.class;
                // The cast requires SpCache to return an ArrayList at runtime, otherwise it throws
                // ClassCastException.
                bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) SpCache.getMenuList(MenuType.BASE_SET));
            }else if(getString(R.string.all_radar).equals(item.getMenuName())){
                activity = RadarActivity.class;
            }
            startActivity(activity, bundle);
            // Both popups are dismissed because the shared listener does not know which one the
            // item came from.
            mPopWindowRadar.dismiss();
            mPopWindowSet.dismiss();
        }
    };

    WXShare wxShare;

    /**
     * Turns WeChat share results into short messages; on success the response is also logged as
     * JSON.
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both paths are saved so a camera or crop result can still find its files if the activity
        // is recreated while the other app is in front.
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
        // Unregisters the WeChat helper registered in initView.
        if (wxShare != null) {
            wxShare.unregister();
        }
    }

    @Override
    public void operateSuccess(Object data) {
        super.operateSuccess(data);
        entity.setImg(desPath);
        desPath = null;
    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        imgList = (List<String>) data;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }
}
