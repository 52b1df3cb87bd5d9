/*
 * Drives a screen for composing or editing an article built from an ordered list of content blocks
 * (Detail objects with type numbers 1, 2, 3 and 4 for picture, text, heading-button text and
 * video), linked products and an article type. Button taps start child screens, and
 * onActivityResult routes each result onward. Pictures go from camera or gallery to cropping, then
 * to presenter.upload, then to uploadSuccess. Videos go from recording or the picker (long ones
 * through an editor) to presenter.getSign, successSignature and upLoadVideo, and the publish
 * listener adds the block. The field detail carries the block being built across these
 * asynchronous steps. list and products are the same instances held by the adapters and the
 * Article, so in-place edits show everywhere.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ArticleDetailAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.ProductLinkAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Article;
import cn.com.ixvabex.xinghuilefitness.entity.ArticleType;
import cn.com.ixvabex.xinghuilefitness.entity.Detail;
import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleVideoContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublish;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublishTypeDef;
import cn.com.ixvabex.xinghuilefitness.voideEdit.EsayVideoEditActivity;
import cn.com.ixvabex.xinghuilefitness.widget.CameraActivity;

import com.alibaba.fastjson.JSONObject;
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

public class ArticleAddActivity extends BaseActivity<ArticleVideoContract.Presenter> implements ArticleVideoContract.View {

    /**
     * Request code for the video editor screen, which is opened when a picked video is at or above
     * the duration limit.
     */
    private static final int TYPE_OF_EDIT_VIDEO = 100;//视频编辑

    /**
     * Picture request codes: camera (1) and gallery (2) both lead to crop (3); video recording
     * uses the literal 1000 instead so it cannot collide with these.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;

    /**
     * ADD_TEXT appends the pending detail to list; UPDATE_TEXT only rewrites the content of a
     * detail assumed to be in list already.
     */
    public static final int ADD_TEXT_REQUEST_CODE = 4;
    public static final int UPDATE_TEXT_REQUEST_CODE = 5;
    public static final int SEL_PRODUCT = 6;

    public static final int ARTICLE_TYPE_SET = 8;
    @BindView(R.id.et_head)
    EditText et_head;
    @BindView(R.id.ry_1)
    RecyclerView recyclerView;
    @BindView(R.id.ry_2)
    RecyclerView recyclerView2;
    ArticleDetailAdapter adapter;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Options of the photo dialog; onSelect matches the chosen action text against these, so index
     * 0 opens the camera and index 1 the gallery.
     */
    private String[] strings = {"打开相机", "打开相册"};
    /**
     * Options of the video dialog; index 0 opens the recording screen (request 1000), index 1 the
     * video picker.
     */
    private String[] videoStr = {"拍摄", "选择视频"};
    private ProductLinkAdapter productAdapter;
    /**
     * These two lists are handed to the adapters and set on entity as its parts and content, so
     * they must be changed in place (clear, add) rather than replaced.
     */
    private List<Product> products = new ArrayList<>();
    private List<Detail> list = new ArrayList<>();
    Uri imageUri;
    SelectDialog videoSelectDialog;
    /**
     * Source path of the picture handed to the crop screen.
     */
    String photoPath;//临时变量
    /**
     * Destination file of the crop; its path is kept across recreation in onSaveInstanceState and
     * cleared when cropping is cancelled.
     */
    String detailPic;//临时图片，裁剪后

    String desPath;//单图上传
    /**
     * Block under construction; set before a child screen or upload starts and completed when the
     * result returns, so starting a second block before the first returns replaces it.
     */
    private Detail detail;
    private Article entity;
    private String mPublicPhotoPath;
    /**
     * Local video to publish; set before presenter.getSign so upLoadVideo can read it once the
     * signature arrives.
     */
    String mVideoPath = "";
    String coverPath = "";
    /**
     * Upload signature from the presenter, copied into each publish request.
     */
    String signature = null;

    /**
     * Set by every result that adds or edits content; isChange() also compares the title field.
     */
    boolean isChange = false;

        /**
         * Attached to videoSelectDialog in initEvent; the recording screen gets a tip text in its
         * bundle and answers under request code 1000.
         */
        SelectDialog.onClickListener onClickListener = new SelectDialog.onClickListener() {
            @Override
            public void onSelect(String action, int position) {
                KLog.d("s: " + action);
                if (videoStr[0].equals(action)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tip", "使用横屏拍摄视频效果更好");
                    startActivityForResult(CameraActivity.class, bundle, 1000);
                } else if (videoStr[1].equals(action)) {
                    selectVideo();
                }
            }

            @Override
            public void onCancel() {

            }
        };


        /**
         * Created on first upload in upLoadVideo and reused for later ones, keeping the same
         * listener.
         */
        private TXUGCPublish mVideoPublish;
        /**
         * Progress is ignored; completion hides the loading dialog and, on retCode 0, fills the
         * pending video block with the returned video URL, video id and cover URL (stored as
         * content) before appending it.
         */
        TXUGCPublishTypeDef.ITXVideoPublishListener itxVideoPublishListener = new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            public void onPublishProgress(long uploadBytes, long totalBytes) {
            }

            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                KLog.d("result:\n" + JSONObject.toJSONString(result));
                // Restores the text that upLoadVideo replaced with the upload message, before the
                // dialog is hidden.
                dialog.setContent("loading...");
                dismiss();
                if (result.retCode == 0) {
                    // Only a video block receives the result, so a detail replaced by another
                    // block type during the upload is left alone.
                    if (detail.getType() == 4) {
                        detail.setVideo(result.videoURL);
                        detail.setVid(result.videoId);
                        detail.setContent(result.coverURL);
                        isChange = true;
                        list.add(detail);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    showShortMsg("视频上传失败：" + result.descMsg);
                }
            }

        };


        /**
         * With a "data" extra the passed Article is edited; its lists are linked to list and
         * products later by changeUI. Otherwise a new Article is wired to those lists at once.
         */
        @Override
    public void initView() {
        setTitle(getString(R.string.add_pic_text));
        tv_right.setText(getString(R.string.push));
        tv_right.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            entity = extras.getParcelable("data");
        } else {
            entity = new Article();
            //初始化
            entity.setContent(list);
            entity.setParts(products);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));

        // One divider decoration instance is shared by both lists.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView2.addItemDecoration(dividerItemDecoration);
        adapter = new ArticleDetailAdapter(list, this);
        recyclerView.setAdapter(adapter);
        productAdapter = new ProductLinkAdapter(this, products);
        recyclerView2.setAdapter(productAdapter);
        // The listener for this dialog is attached in initEvent, which must follow initView
        // because the dialog is created here.
        videoSelectDialog = new SelectDialog(this, videoStr);

    }

    /**
     * fastClick gates out rapid repeat taps; the bundle carrying entity is only used when opening
     * the type list.
     */
    @OnClick({R.id.tv_pic, R.id.tv_head, R.id.tv_text, R.id.tv_right, R.id.iv_product, R.id.ll_type,R.id.tv_video,R.id.tv_type})
    public void onClick(View view) {
        if (!fastClick())
            return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", entity);
        switch (view.getId()) {
            case R.id.tv_pic:
                // The block type is fixed here; picture blocks are appended in uploadSuccess and
                // text blocks on the ADD_TEXT result.
                detail = new Detail(1);
                openDialog();
                break;
            case R.id.tv_head:
                detail = new Detail(3);
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
                break;
            case R.id.tv_text:
                detail = new Detail(2);
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
                break;
            case R.id.tv_video:
                // No detail is created yet; video blocks are created only when a video path comes
                // back.
                videoSelectDialog.show();
                break;
            case R.id.tv_right:
                add();
                break;

            case R.id.iv_product:
                startActivityForResult(ProductSelectActivity.class, null, SEL_PRODUCT);
                break;
            case R.id.ll_type:
            case R.id.tv_type:
                startActivityForResult(ArticleTypeListActivity.class, bundle, ARTICLE_TYPE_SET);
                break;
        }
    }


    /**
     * Builds a fresh photo source dialog each time; every selection asks for camera and storage
     * permissions, then opens the camera or gallery, or shows an alert when permission is refused.
     */
    private void openDialog() {
        SelectDialog dialog = new SelectDialog(this, strings);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(String action, int position) {
                new RxPermissions(getActivity()).request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).
                        subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    if (strings[0].equals(action)) {
                                        File file = null;
                                        try {
                                            // The same new file path goes to mPublicPhotoPath
                                            // (camera output) and detailPic (crop output), so the
                                            // crop is given one file as both source and
                                            // destination.
                                            file = PictureUtils.createPublicImageFile();
                                            //返回路径
                                            mPublicPhotoPath = file.getAbsolutePath();
                                            detailPic = file.getAbsolutePath();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        PhoneUtils.startTake(getActivity(), file, CAMERA_REQUEST_CODE);
                                    } else if (strings[1].equals(action)) {
                                        PhoneUtils.openPhones(getActivity(), IMAGE_REQUEST_CODE);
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
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Runs after initView, which creates videoSelectDialog.
     */
    @Override
    public void initEvent() {
        videoSelectDialog.setOnClickListener(onClickListener);
    }

    /**
     * 选择视频
     */
    private void selectVideo() {
        // A single video is chosen, and its result arrives under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                 .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)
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
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Request 1000 is checked before the resultCode test because the recording screen answers with
     * its own result codes rather than RESULT_OK; everything in the switch runs only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode + " === " + resultCode + "\n");
        // Carries source and destination paths to the crop screen in both picture cases.
        Bundle bundle = new Bundle();
        Bundle extras = null;
        if (data != null)
            extras = data.getExtras();
        if (requestCode == 1000) {
            if (CameraActivity.RESULT_PHOTO == resultCode) {
                // A photo from the recording screen is not accepted; the user is asked to pick or
                // shoot a video.
                showShortMsg(getString(R.string.pls_sel_or_shoot_video));
            } else if (CameraActivity.RESULT_VIDEO == resultCode) {
                KLog.d("camera video");
                if (extras != null) {
                    //数据
                    mVideoPath = extras.getString("url");
                    detail = new Detail();
                    detail.setType(4);
                    // Asynchronous; the chain continues in successSignature, which calls
                    // upLoadVideo.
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
                    // Parsing an absolute path gives a scheme-less Uri whose getPath returns the
                    // same path, e.g. "/sdcard/a.jpg" gives photoPath "/sdcard/a.jpg".
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", detailPic);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case IMAGE_REQUEST_CODE:
                    // No data means nothing was chosen, so the crop step is skipped.
                    if (data == null)
                        return;
                    //相册图片的Uri
                    imageUri = data.getData();
                    //相册获取图片，小于19和大于19两种方式
                    if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 19) {
                        // 4.4及以上系统使用这个方法处理图片
                        photoPath = PictureUtils.getPath_above19(getActivity(), imageUri);
                    } else {
                        // 4.4以下系统使用这个方法处理图片
                        photoPath = PictureUtils.getFilePath_below19(getActivity(), imageUri);
                    }
                    // The gallery image gets a new destination file, so the crop does not write
                    // over the user's original.
                    try {
                        detailPic = PictureUtils.createPublicImageFile().getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", photoPath);
                    bundle.putString("desPath", detailPic);
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                // The cropped file at detailPic is uploaded; uploadSuccess then puts the returned
                // URL in the pending picture block.
                case CROP_REQUEST_CODE:
                    isChange = true;
                    ArrayList<File> files = new ArrayList<>();
                    File file = new File(detailPic);
                    files.add(file);
                    presenter.upload(files);
                    break;
                // The returned text becomes the content of the pending heading or text block,
                // which is then appended.
                case ADD_TEXT_REQUEST_CODE:
                    isChange = true;
                    if (extras != null) {
                        String str = extras.getString("data");
                        if (detail != null) {
                            detail.setContent(str);
                            list.add(detail);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // The block is already in list, so only its content and the view are refreshed.
                case UPDATE_TEXT_REQUEST_CODE:
                    isChange = true;
                    if (extras != null) {
                        String str = extras.getString("data");
                        if (detail != null) {
                            detail.setContent(str);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // contains relies on Product.equals, so a product already linked is not added
                // again.
                case SEL_PRODUCT:
                    isChange = true;
                    if (extras != null) {
                        Product product = extras.getParcelable("data");
                        if (product != null && !products.contains(product)) {
                            products.add(product);
                            productAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // The changed flag is raised only when the chosen type id differs from the current
                // one; the name is shown in tv_type.
                case ARTICLE_TYPE_SET:
                    ArticleType typeEntity = extras.getParcelable("type");
                    if (typeEntity != null) {
                        KLog.d(typeEntity.toString());
                        if (!typeEntity.getId().equals(entity.getTypeId())) {
                            isChange = true;
                        }
                        entity.setTypeId(Integer.valueOf(typeEntity.getId()));
                        tv_type.setText(typeEntity.getName());
                    } else {
                        KLog.d("ARTICLE_TYPE_SET : null");
                    }
                    break;
                // The edited video comes back under "path" and follows the same signing and upload
                // chain as an unedited one.
                case TYPE_OF_EDIT_VIDEO:
                    if (data != null) {
                        detail = new Detail();
                        detail.setType(4);
                        mVideoPath =  data.getStringExtra("path");
                        presenter.getSign();
                    }
                    break;
                // Duration decides the route: e.g. 15000 is at or above 11000 and goes to the
                // editor first, while 8000 is signed and uploaded directly.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // maxSelectNum(1) in selectVideo limits the result to one entry, read at index
                    // 0.
                    LocalMedia media = selectList.get(0);
                   KLog.d("localMedia.getDuration():" + media.getDuration());
                    if(media.getDuration()>=11000){
                        Intent intent = new Intent();
                        intent.putExtra("path",media.getPath());
                        intent.setClass(this, EsayVideoEditActivity.class);
                        startActivityForResult(intent,TYPE_OF_EDIT_VIDEO);
                    }else{
                        detail = new Detail();
                        detail.setType(4);
                        mVideoPath = media.getPath();
                        presenter.getSign();
                    }
                    break;
            }
        } else if (requestCode == CROP_REQUEST_CODE) {
            detailPic = null;
        }
    }

    /**
     * Keeps the two paths the camera and crop results depend on, since the activity can be
     * recreated while another app is in front.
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
     * Only a stored article (id above 0) is fetched; the answer arrives in successfulList.
     */
    @Override
    public void initParams() {
        if (entity.getId() > 0) {
            presenter.getBean(entity.getId());
        }

    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_add;
    }

    /**
     * Closes the screen once the presenter reports a successful operation.
     */
    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        finish();
    }

    /**
     * The presenter's result is cast to Article and shown through changeUI.
     */
    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        entity = (Article) obj;
        changeUI();
    }

    /**
     * Copies the fetched content and parts into the existing list and products (clear, then
     * addAll) and points entity back at them, keeping adapters and entity on the same storage.
     * article_type_id is copied into typeId for saving and type comparison. A null entity is
     * replaced by a new Article wired to the empty lists.
     */
    private void changeUI() {
        if (entity != null) {
            et_head.setText(entity.getTitle());
            tv_type.setText(entity.getArticle_type_name());
            entity.setTypeId(entity.getArticle_type_id());
            list.clear();
            if (entity.getContent() == null) {
                entity.setContent(list);
            } else {
                list.addAll(entity.getContent());
                entity.setContent(list);
            }
            products.clear();
            if (entity.getParts() == null) {
                entity.setParts(products);
            } else {
                products.addAll(entity.getParts());
                entity.setParts(products);
            }
        } else {
            entity = new Article();
            //初始化
            entity.setContent(list);
            entity.setParts(products);
        }
        adapter.notifyDataSetChanged();
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the UI thread because the upload callback may arrive elsewhere; contains prevents a
     * block already in list from being added a second time.
     */
    @Override
    public void uploadSuccess(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!list.contains(detail)) {
                    list.add(detail);
                }
                detail.setContent(url);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores the signature and starts the video upload with it.
     */
    @Override
    public void successSignature(String signature) {
        this.signature = signature;
        upLoadVideo();
    }

    /**
     * After storage permission, grabs a frame of mVideoPath as the cover, saves it and publishes
     * video and cover with the signature. A nonzero publish code is shown as an error; zero shows
     * a non-cancellable loading dialog until the listener's completion.
     */
    private void upLoadVideo() {
        KLog.d("mVideoPath：" + mVideoPath);
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    // An empty path ends the upload quietly, with no message.
                    if(TextUtils.isEmpty(mVideoPath))
                        return;
                    //获取指定帧
                    Bitmap bitmap = PictureUtils.getVideoThumb(mVideoPath);
                    coverPath = PictureUtils.saveBitmap(bitmap, getActivity());

                    if (mVideoPublish == null) {
                        mVideoPublish = new TXUGCPublish(getActivity().getApplicationContext(), "YOUR_TX_APP_ID");
                        mVideoPublish.setListener(itxVideoPublishListener);
                    }

                    TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                    param.signature = signature;
                    param.videoPath = mVideoPath;
                    param.coverPath = coverPath;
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

    /**
     * The flag wins first; otherwise the title is compared, but only for a stored article or a
     * non-empty title. E.g. a new article with title "abc" typed compares "abc" with a null title
     * and gives true, while an empty new title gives false.
     */
    private boolean isChange() {
        if (isChange)
            return true;

        if (entity != null && (entity.getId() != 0 || !TextUtils.isEmpty(et_head.getText()))) {
            return !et_head.getText().toString().equals(entity.getTitle());

        } else
            return false;
    }

    /**
     * Copies the title into entity and saves, unless the title is empty, in which case only a
     * prompt is shown.
     */
    private void add() {
        changeEntity();
        List<File> files = new ArrayList<>();
        if (!TextUtils.isEmpty(desPath))
            files.add(new File(desPath));
        if (TextUtils.isEmpty(entity.getTitle())) {
            showLongMsg("请输入标题");
        } else
            presenter.saveArticle(entity);
    }

    private void changeEntity() {
        entity.setTitle(et_head.getText().toString());
    }

    /**
     * Back is blocked while the loading dialog shows, i.e. during a video upload. With unsaved
     * changes a dialog offers saving through add() or leaving; ArticleAddActivity.super reaches
     * the base back handling from inside the listener.
     */
    @Override
    public void onBackPressed() {
        KLog.d("onBackPressed:");
        if (dialog != null && dialog.isShowing()) {
            showShortMsg("正在上传视频,请稍后....");
            return;
        }

        if (isChange()) {
            new cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog(this)
                    .setTitle("温馨提示")
                    .setContent("是否保存已更改信息？")
                    .setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            add();
                        }
                    }).setCancelOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArticleAddActivity.super.onBackPressed();
                }
            }).show();
        } else
            super.onBackPressed();
    }
}
