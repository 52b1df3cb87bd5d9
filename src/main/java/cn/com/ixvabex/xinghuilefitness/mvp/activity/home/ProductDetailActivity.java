/*
 * Shows one product for reading and editing, and lets the user add text and picture entries to its
 * detail list. The product comes from the intent's "data" extra, and initParams asks the presenter
 * for the full record. When it arrives, successfulList passes it to changeUI, which fills the
 * name, remark, prices, cover image and entries. A text entry is typed in InputStrAcitvity. A
 * picture entry comes from the camera or gallery, goes through CropImageActivity, is uploaded by
 * the presenter, and is added to the list in uploadSuccess. The fields photoPath, desPath,
 * detailPic, isDetailPic and detail carry each flow's state from the click that starts it to
 * onActivityResult. Saving copies the views back into the product and sends it, with any cropped
 * cover file, to presenter.save.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ProductDetailAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.ImageSaveSelectDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Detail;
import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.wxapi.WXShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity<ProductContract.Presenter> implements ProductContract.View {

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.et_name)
    TextView et_name;

    @BindView(R.id.et_remark)
    TextView et_remark;

    @BindView(R.id.et_price)
    TextView et_price;

    @BindView(R.id.et_old_price)
    TextView et_old_price;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    //图片源文件路径
    String photoPath;
    //裁剪后的存放路径
    String desPath;
    //详情中图片的存放路径
    String detailPic;

    /**
     * Uri of the last picked or captured picture; it is passed to the crop screen as "mSourceUri".
     */
    Uri imageUri;
    /**
     * Request codes that onActivityResult switches on to tell which screen returned.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;
    public static final int ADD_TEXT_REQUEST_CODE = 4;
    public static final int UPDATE_TEXT_REQUEST_CODE = 5;
    /**
     * Absolute path of the file the camera writes into, read back when CAMERA_REQUEST_CODE
     * returns; it is kept in the saved instance state so it survives if the activity is recreated
     * while the camera is in front.
     */
    private String mPublicPhotoPath;

    /**
     * Product being shown; its detail list is set to the same list object the adapter holds, so
     * entries added to list are also in the product that add() saves.
     */
    private Product entity;
    ProductDetailAdapter adapter;

    /**
     * Dialog option titles; openDialog compares the chosen title with entry 0 to open the camera
     * and entry 1 to open the gallery.
     */
    private String strings[] = {"打开相机", "打开相册"};

    /**
     * Groups thousands and keeps at most two decimals, e.g. 12345.5 becomes "12,345.5";
     * changeEntity strips the commas again before saving.
     */
    DecimalFormat df = new DecimalFormat("###,###.##");

    @BindView(R.id.ll_operate)
    LinearLayout ll_operate;
    @BindView(R.id.ll_shareView)
    NestedScrollView ll_shareView;

    /**
     * Adapter's backing list, changed in place and never reassigned, because the adapter and the
     * product both keep this same object.
     */
    private List<Detail> list = new ArrayList<>();

    /**
     * Entry being built: created with 2 by the text button and with 1 by the picture button, then
     * filled when its result returns.
     */
    private Detail detail;

    /**
     * Routes picture results: when true, paths go to detailPic and the crop is uploaded as an
     * entry; when false, they go to desPath and the crop becomes the cover.
     */
    boolean isDetailPic = false;

    boolean isRead = false;

    WXShare wxShare;

    /**
     * Cover image loaded as a bitmap in changeUI.
     */
    Bitmap bitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activtity_product_detail_read;
    }

    @Override
    public void initView() {
        setTitle("商品详情");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("分享");
        Bundle bundle = getIntent().getExtras();
        // With no extras there is nothing to read or share, so an empty product linked to list is
        // created and the share button is hidden.
        if (bundle != null) {
            entity = bundle.getParcelable("data");
            isRead = bundle.getBoolean("isRead");
        } else {
            entity = new Product();
            entity.setDetail(list);
            tv_right.setVisibility(View.GONE);
        }

        // ORs in the strike-through flag so the paint's existing flags are kept.
        et_old_price.getPaint().setFlags(et_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new ProductDetailAdapter(list, this, isRead);
        recyclerView.setAdapter(adapter);
        // Registered here and unregistered in onDestroy.
        wxShare = new WXShare(this);
        wxShare.register();
    }

    @Override
    public void initEvent() {
        adapter.setItemOnClick(itemClickListeren);
    }

    private ProductDetailAdapter.itemClickListeren itemClickListeren = new ProductDetailAdapter.itemClickListeren() {
        @Override
        public void itemClick(int position) {

        }

        @Override
        public void footItemClick(int position) {

        }

        @Override
        public void headItemClick(int position) {
            // Only entries of type 4 react to a head click, playing the entry's video through
            // PictureSelector.
            if (list.get(position).getType() == 4) {
                PictureSelector.create(getActivity())
                        .externalPictureVideo(list.get(position).getVideo());
            }

        }

        @Override
        public void del(int position) {
        }
    };

    @OnClick({R.id.tv_right, R.id.tv_text, R.id.tv_pic, R.id.btn_ok, R.id.image})
    public void onClick(View view) {
        // Clicks that fastClick() rejects are dropped before any branch runs.
        if (!fastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_text:
                // The new entry is added to the list only when ADD_TEXT_REQUEST_CODE returns with
                // text.
                detail = new Detail(2);
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);

                break;
            case R.id.tv_pic:

                // Set before the dialog so the capture and crop paths go to detailPic.
                isDetailPic = true;
                detail = new Detail(1);
                openDialog();
                break;

            case R.id.btn_ok:
                add();
                break;
            case R.id.tv_right:
                onShare();
                break;
            case R.id.image:

                break;
            default:
                break;
        }

    }

    private void onShare() {
        String pagePath = "pages/product/detail/detail?id=" + entity.getId() + "&workerId=" + SpCache.getUserInfo().getId();
        ImageSaveSelectDialog dialog = new ImageSaveSelectDialog(this);
        // If the share view is missing, the offsets stay {0, 0}.
        int points[] = new int[2];
        if (null != ll_shareView) {
            ll_shareView.getLocationOnScreen(points);
        }
        // Draws the screen from the share view's screen offset, rounds the corners with radius 0,
        // shrinks it to a thumbnail, and passes it to SendCouponActivity with type 200 and the
        // product.
        Bitmap bitmap = PictureUtils.onDrawnShare(this, points[0], points[1]);
        Bitmap rCbitmap = PictureUtils.getRoundCornerImage(bitmap, 0);
        Bitmap bitmap1 = PictureUtils.createBitmapThumbnail(rCbitmap);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 200);
        bundle.putParcelable("data", entity);
        bundle.putParcelable("bitmap", bitmap1);
        startActivity(SendCouponActivity.class, bundle);
    }

    private void add() {
        // The views are copied into the product first, so the title check sees what is on screen;
        // the cover file is attached only when a crop path is set.
        changeEntity();
        ArrayList<File> files = new ArrayList<>();
        if (!TextUtils.isEmpty(desPath)) {
            files.add(new File(desPath));
        }
        if (TextUtils.isEmpty(entity.getTitle())) {
            showLongMsg("请输入标题");
            return;
        }
        presenter.save(entity, files);
    }

    /**
     * Reverses the formatting in changeUI. With fee prefix P, "P12,345.5" becomes "12345.5", and
     * an empty field becomes "0".
     */
    private void changeEntity() {
        entity.setTitle(et_name.getText().toString());
        entity.setRemark(et_remark.getText().toString());
        String price = et_price.getText().toString().replace(SpCache.getFeeType(), "").replace(",", "");
        String oldPrice = et_old_price.getText().toString().replace(SpCache.getFeeType(), "").replace(",", "");
        entity.setPrice(TextUtils.isEmpty(price) ? "0" : price);
        entity.setOrig_price(TextUtils.isEmpty(oldPrice) ? "0" : oldPrice);
    }

    /**
     * After an option is chosen, the camera and storage permissions are requested. If they are
     * granted, the camera path makes a public file and records it both in mPublicPhotoPath and in
     * detailPic or desPath, then starts the camera writing there. The gallery path gets its
     * destination file only when the result comes back. If they are refused, a dialog points the
     * user to the settings.
     */
    private void openDialog() {
        SelectDialog dialog = new SelectDialog(this, strings);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(final String title, int position) {
                new RxPermissions(ProductDetailActivity.this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    if (strings[0].equals(title)) {
                                        File mImageFile = null;
                                        try {
                                            mImageFile = PictureUtils.createPublicImageFile();
                                            mPublicPhotoPath = mImageFile.getAbsolutePath();
                                            if (isDetailPic) {
                                                detailPic = mImageFile.getAbsolutePath();
                                            } else {
                                                desPath = mImageFile.getAbsolutePath();
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        PhoneUtils.startTake(ProductDetailActivity.this, mImageFile, CAMERA_REQUEST_CODE);
                                    } else if (strings[1].equals(title)) {
                                        PhoneUtils.openPhones(ProductDetailActivity.this, IMAGE_REQUEST_CODE);
                                    }
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ProductDetailActivity.this);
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
        Bundle bundle = new Bundle();
        Bundle bundle1 = null;
        if (null != data) {
            // Extras are read only when a result Intent exists; the text cases take their content
            // from its "data" key.
            bundle1 = data.getExtras();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
//                选择相册
                case IMAGE_REQUEST_CODE:
                    // The gallery uri is turned into a file path, with one helper for SDK 19 and
                    // above and another below it. A fresh public file is made as the crop output,
                    // and source uri, source path and output path are handed to the crop screen.
                    if (data == null) {
                        return;
                    } else {
                        imageUri = data.getData();
                        if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                            photoPath = PictureUtils.getPath_above19(this, imageUri);
                        } else {
                            photoPath = PictureUtils.getFilePath_below19(this, imageUri);
                        }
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
                    }
                    break;
                case CAMERA_REQUEST_CODE:
                    // When the camera started, desPath or detailPic was set to the same file as
                    // mPublicPhotoPath, so the crop writes its output over the captured file.
                    KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", isDetailPic ? detailPic : desPath);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;

                case CROP_REQUEST_CODE:
                    // A cropped entry picture is uploaded as a one-file list, and uploadSuccess
                    // adds it. A cropped cover is only shown here and is sent later by add().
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
                    if (bundle1 != null) {
                        String content = bundle1.getString("data");
                        // Adding appends the entry; the update case below only changes its
                        // content, because that entry is already in the list.
                        if (detail != null) {
                            detail.setContent(content);
                            list.add(detail);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case UPDATE_TEXT_REQUEST_CODE:
                    if (bundle1 != null) {
                        final String content = bundle1.getString("data");

                        if (detail != null) {

                            detail.setContent(content);
                            adapter.notifyDataSetChanged();

                        }
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == CROP_REQUEST_CODE || requestCode == CAMERA_REQUEST_CODE) {
            if (isDetailPic) {
                detailPic = null;
            } else {
                desPath = null;
            }

        }
    }

    private void loadImage(String path) {
        int width = image.getWidth();
        int height = image.getHeight();
        // Shows the file in the cover view with a 50 ms cross-fade, using no_banner as the
        // placeholder until it loads.
        Glide.with(this).load(path).transition(new DrawableTransitionOptions().crossFade(50))
                .apply(new RequestOptions().placeholder(R.drawable.no_banner))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        image.setImageDrawable(resource);
                    }
                });
    }

    @Override
    public void initParams() {
        // Nothing is fetched for a product with no id; the id string must parse as an Integer.
        if (!TextUtils.isEmpty(entity.getId())) {
            presenter.getProduct(Integer.valueOf(entity.getId()));
        }

    }

    /**
     * Fills the views from the product returned by the presenter. If online is 0, the share button
     * is hidden. Empty prices show as 0, and each price is parsed as a Float, formatted with df
     * and prefixed with the fee type.
     */
    private void changeUI() {
        if (entity != null) {
            if (entity.getOnline() == 0) {
                tv_right.setVisibility(View.GONE);
            }
            et_name.setText(entity.getTitle());
            et_remark.setText(entity.getRemark());

            String price = TextUtils.isEmpty(entity.getPrice()) ? "0" : entity.getPrice();
            String oldPrice = TextUtils.isEmpty(entity.getOrig_price()) ? "0" : entity.getOrig_price();
            String num = df.format(Float.valueOf(price));
            et_price.setText(String.format("%s%s", SpCache.getFeeType(), num));

            String oldNumber = df.format(Float.valueOf(oldPrice));
            et_old_price.setText(String.format("%s%s", SpCache.getFeeType(), oldNumber));

            if (!TextUtils.isEmpty(entity.getImg())) {
                // The cover is loaded twice: once as a bitmap into the field, and once as a
                // drawable sized 800x480 into the view.
                Glide.with(this).asBitmap().load(entity.getImg()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bitmap = resource;
                    }
                });
                Glide.with(this).load(entity.getImg()).transition(new DrawableTransitionOptions().crossFade(50))
                        .apply(new RequestOptions().placeholder(R.drawable.no_banner).override(800, 480))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                image.setImageDrawable(resource);
                            }
                        });
            }

            // The list is cleared and refilled rather than replaced, so the adapter keeps its list
            // and the product points at it again.
            list.clear();
            if (entity.getDetail() == null) {
                entity.setDetail(list);
            } else {
                list.addAll(entity.getDetail());
                entity.setDetail(list);
            }
        } else {
            entity = new Product();
            entity.setDetail(list);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void operateSuccess(Object t) {
        super.operateSuccess(t);
        finish();
    }

    @Override
    public void successfulList(Object t) {
        super.successfulList(t);
        // The getProduct result arrives here and is used as the new product.
        entity = (Product) t;
        changeUI();

    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public void successSignature(String msg) {

    }

    @Override
    public void uploadSuccess(final String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!list.contains(detail)) {
                    list.add(detail);

                }
                detail.setContent(path);
                adapter.notifyDataSetChanged();
            }
        });
    }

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
        mPublicPhotoPath = savedInstanceState.getString("mPublicPhotoPath");
        desPath = savedInstanceState.getString("desPath");
        detailPic = savedInstanceState.getString("detailPic");
        isDetailPic = savedInstanceState.getBoolean("isDetailPic");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxShare != null) {
            wxShare.unregister();
        }
    }
}
