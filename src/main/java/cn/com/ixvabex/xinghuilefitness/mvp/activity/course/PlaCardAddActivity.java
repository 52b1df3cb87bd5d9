/*
 * Lets the user build a bulletin as an ordered list of Detail blocks (headings, text, pictures and
 * videos) and save it through the presenter. Each button in myClick creates the pending detail
 * with its type and then opens an input screen, the picture dialog or the video picker.
 * onActivityResult carries each result onward: text goes straight into the list, pictures go
 * through cropping and presenter.upload, and videos go through presenter.getSign and a
 * TXUGCPublish upload. The presenter answers through uploadSuccess, successSignature,
 * successfulList and operateSuccess, and each of these reads or fills the shared detail and list
 * fields. initView and changeUI pass list to entity.setDetail, so the blocks shown and reordered
 * on screen are the ones handed to presenter.save.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ArticleDetailAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Detail;
import cn.com.ixvabex.xinghuilefitness.entity.PlaCard;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PlaCardContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublish;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublishTypeDef;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlaCardAddActivity extends BaseActivity<PlaCardContract.Presenter> implements PlaCardContract.View {

    /**
     * Request codes that onActivityResult switches on. The camera and gallery results both start a
     * crop with CROP_REQUEST_CODE, and the crop result starts the upload.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;
    /*文字*/
    public static final int ADD_TEXT_REQUEST_CODE = 4;
    /**
     * On this result the pending detail gets the returned text, but unlike ADD_TEXT it is not
     * appended to the list again.
     */
    public static final int UPDATE_TEXT_REQUEST_CODE = 5;


    /**
     * File the camera writes into, set in onSelect just before the camera starts. It is kept in
     * instance state so the CAMERA result still finds it if the activity is recreated while the
     * camera is open.
     */
    private String mPublicPhotoPath;
    String photoPath;
    Uri imageUri;
    String desPath;
    /**
     * Picture dialog options. onSelect compares the chosen action with these entries, so index 0
     * leads to the camera and index 1 to the gallery.
     */
    private String[] strings = new String[]{"打开相机", "打开相册"};
    SelectDialog videoSelectDialog;
    /**
     * Destination of the cropped picture. It is passed to CropImageActivity as desPath, and the
     * CROP result uploads the file at this path.
     */
    String detailPic;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    ArticleDetailAdapter adapter2;
    private List<Detail> list = new ArrayList<>();
    /**
     * Block being created. It is set by myClick and read by the later result and presenter
     * callbacks, so a new click replaces any block still waiting for its content.
     */
    private Detail detail;

    private TXUGCPublish mVideoPublish;
    /**
     * Path of the picked video. When it is empty, upLoadVideo returns before publishing.
     */
    String mVideoPath = "";
    String coverPath = "";
    /**
     * Upload signature from presenter.getSign, copied into the publish parameters.
     */
    String signature = null;


    /**
     * Bulletin being edited, taken from the "data" extra or created empty in initView.
     */
    PlaCard entity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_placard_add;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.bulletin));
        // An entity passed under "data" is edited. Without one, a new PlaCard starts with this
        // activity's list as its details.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("data");
        }
        if (entity == null) {
            entity = new PlaCard();
            entity.setDetail(list);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter2 = new ArticleDetailAdapter(list, this);
        recyclerView.setAdapter(adapter2);
        // Rows can be dragged up and down through callback, which also keeps list in the order
        // shown.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);


        // At start, if storage permission is granted, the picture library's cache directory is
        // cleared. A refusal only shows a toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean granted) {

                        if (granted) {
                            PictureFileUtils.deleteCacheDirFile(getActivity());
                        } else {
                            Toast.makeText(getActivity(),
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void initEvent() {

    }

    @Override
    public void initParams() {
        // Only an entity with an id is reloaded, and the presenter answers in successfulList.
        // Integer.valueOf needs a decimal id: "12" fetches bean 12, while a non-numeric id throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(entity.getId())) {
            presenter.getBean(Integer.valueOf(entity.getId()));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode);
        // bundle stays null when no Intent came back, and the text cases then skip their update.
        Bundle bundle = null;
        if (data != null) {
            bundle = data.getExtras();
        }

        // A cancelled picker or input does nothing, and the pending detail is not added.
        if (resultCode == RESULT_OK) {
            Bundle args = new Bundle();
            switch (requestCode) {
                /*相机*/
                case CAMERA_REQUEST_CODE:
                    KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                    // Source and destination are the same file here, because onSelect set
                    // mPublicPhotoPath and detailPic from one created file, so the crop writes
                    // over the photo.
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();
                    args.putParcelable("mSourceUri", imageUri);
                    args.putString("sourcePath", mPublicPhotoPath);
                    args.putString("desPath", detailPic);
                    startActivityForResult(CropImageActivity.class, args, CROP_REQUEST_CODE);
                    break;
                /*相册*/
                case IMAGE_REQUEST_CODE:
                    if (data == null) {
                        return;
                    }
                    imageUri = data.getData();
                    // Build.VERSION.SDK is the API level as a string. From level 19 on, the
                    // gallery URI is resolved with the newer path helper.
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        photoPath = PictureUtils.getPath_above19(this.getActivity(), imageUri);
                    } else {
                        photoPath = PictureUtils.getFilePath_below19(this.getActivity(), imageUri);
                    }
                    // A new public file becomes the crop destination, so the gallery original is
                    // not overwritten. If creating it fails, detailPic keeps its previous value.
                    try {
                        File file = PictureUtils.createPublicImageFile();
                        detailPic = file.getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    args.putParcelable("mSourceUri", imageUri);
                    args.putString("sourcePath", photoPath);
                    args.putString("desPath", detailPic);
                    startActivityForResult(CropImageActivity.class, args, CROP_REQUEST_CODE);
                    break;
                case CROP_REQUEST_CODE:
                    // The cropped file is uploaded as a one-element list, and uploadSuccess later
                    // stores the returned path in detail.
                    ArrayList<File> files = new ArrayList<>();
                    files.add(new File(detailPic));
                    presenter.upload(files);
                    break;


                case ADD_TEXT_REQUEST_CODE:
                    if (bundle != null) {
                        String str = bundle.getString("data");
                        if (detail != null) {
                            detail.setContent(str);
                            // A heading or text block joins the list only here, once its text has
                            // come back.
                            list.add(detail);
                            adapter2.notifyDataSetChanged();
                        }
                    }
                    break;
                case UPDATE_TEXT_REQUEST_CODE:
                    if (bundle != null) {
                        String str = bundle.getString("data");
                        if (detail != null) {
                            detail.setContent(str);
                            adapter2.notifyDataSetChanged();
                        }
                    }
                    break;
                // The picked video is published once its signature arrives, in successSignature.
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker ran in single-selection mode, so index 0 is the only chosen
                    // video.
                    mVideoPath = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                    presenter.getSign();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two picture paths are kept. They are what the camera and crop results need
        // after a recreation.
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
     * Joins tag names, each followed by one space. For example, names A and B give "A B ", and a
     * null or empty list gives "".
     */
    private String getEffectStr(List<TagDetail> list) {
        String str = "";
        if (list == null || list.size() == 0) {
            return "";
        }
        for (TagDetail detail : list) {
            str += detail.getName() + " ";
        }
        return str;
    }

    /**
     * 编辑
     */
    @OnClick({R.id.tv_ok, R.id.tv_video, R.id.tv_head, R.id.tv_text, R.id.tv_pic})
    public void myClick(View v) {
        // When fastClick() returns false, the click is ignored.
        if (!fastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        TagDetail tagDetail = new TagDetail();
        switch (v.getId()) {

            /*标题*/
            case R.id.tv_head:
                // Detail types follow the buttons: 3 for a heading, 2 for text, 1 for a picture
                // and 4 for a video. onPublishComplete checks for type 4.
                detail = new Detail(3);
                // The text comes back with ADD_TEXT_REQUEST_CODE under the key "data".
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
                break;
            /*添加文本*/
            case R.id.tv_text:
                detail = new Detail(2);
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
                break;
            /*图片*/
            case R.id.tv_pic:
                detail = new Detail(1);
                // The chosen dialog option leads to the CAMERA or IMAGE result, then to the crop
                // and the upload.
                openDialog();
                break;
            /*视频*/
            case R.id.tv_video:
                detail = new Detail(4);
                // The picked video comes back as PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this).openGallery(PictureMimeType.ofVideo())
                        .selectionMode(PictureConfig.SINGLE).forResult(PictureConfig.CHOOSE_REQUEST);
                break;

            /*保存*/
            case R.id.tv_ok:
                add();
                break;

        }
    }

    /**
     * 增加
     */
    private void add() {
        // The entity is handed to presenter.save, and operateSuccess closes the screen when the
        // presenter reports success.
        changeEntity();
        ArrayList<File> list = new ArrayList<>();
        List<File> files = new ArrayList<>();
        presenter.save(entity, list);

    }


    private void changeEntity() {
    }


    @Override
    public void uploadSuccess(String path) {
        // The list and the adapter are changed on the UI thread, because this presenter callback
        // may arrive on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The block is appended only once, so a second upload for the same block replaces
                // its content instead of adding a duplicate row.
                if (!list.contains(detail)) {
                    list.add(detail);
                }
                detail.setContent(path);
                adapter2.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        // The editor closes as soon as the presenter reports a successful operation.
        finish();
    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        // The fetched bulletin replaces the one passed in. The cast expects the presenter to
        // deliver a PlaCard.
        entity = (PlaCard) data;
        changeUI();
    }

    private void changeUI() {
        // list is cleared and refilled in place rather than reassigned, so the object passed to
        // the adapter in initView stays the one shown. The entity is then pointed at it so later
        // edits reach save.
        list.clear();
        if (entity.getDetail() == null) {
            entity.setDetail(list);
        } else {
            list.addAll(entity.getDetail());
            entity.setDetail(list);
        }
        adapter2.notifyDataSetChanged();

    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    private void openDialog() {
        SelectDialog dialog = new SelectDialog(this, strings);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(String action, int position) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // Camera and storage permissions are requested again on every choice. If they are
                // refused, a dialog asks the user to grant them in the settings.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Boolean granted) {
                                /*拍照*/

                                if (granted) {
                                    if (strings[0].equals(action)) {

                                        File file = null;
                                        try {
                                            file = PictureUtils.createPublicImageFile();
                                            mPublicPhotoPath = file.getAbsolutePath();
                                            detailPic = file.getAbsolutePath();

                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        // The camera writes into the new file, and the CAMERA
                                        // result then crops that path.
                                        PhoneUtils.startTake(getActivity(), file, CAMERA_REQUEST_CODE);
                                        /*相册*/
                                    } else if (strings[1].equals(action)) {
                                        PhoneUtils.openPhones(getActivity(), IMAGE_REQUEST_CODE);
                                    }
                                } else {
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                                    dialog.setTitle("提示");
                                    dialog.setMessage("未能获得权限，请到设置-授权管理中设置权限。");
                                    dialog.setNegativeButton("知道了", null);
                                    dialog.show();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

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
    public void successSignature(String signature) {
        // The signature is stored first because upLoadVideo reads it from the field, and then the
        // upload of mVideoPath starts.
        this.signature = signature;
        upLoadVideo();
    }

    private void upLoadVideo() {
        KLog.d("mVideoPath：" + mVideoPath);

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean granted) {
                        if (granted) {
                            if (TextUtils.isEmpty(mVideoPath)) {
                                return;
                            }
                            // A thumbnail taken from the video is saved as a file and sent as the
                            // cover.
                            Bitmap bitmap = PictureUtils.getVideoThumb(mVideoPath);
                            coverPath = PictureUtils.saveBitmap(bitmap, getActivity());
                            // The publisher is created once and reused for later videos, with
                            // itxVideoPublishListener receiving the completion.
                            if (mVideoPublish == null) {
                                mVideoPublish = new TXUGCPublish(getActivity().getApplicationContext(), "YOUR_TXUGC_APP_ID");
                                mVideoPublish.setListener(itxVideoPublishListener);
                            }

                            TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                            param.signature = signature;
                            param.videoPath = mVideoPath;
                            param.coverPath = coverPath;
                            int ret = mVideoPublish.publishVideo(param);
                            // A non-zero return means publishing did not start, so only the code
                            // is shown. Zero shows a loading dialog that cannot be cancelled, and
                            // onPublishComplete dismisses it.
                            if (ret != 0) {
                                showShortMsg("发布失败，错误码：" + ret);
                            } else {
                                loading();
                                dialog.setContent("视频上传中...");
                                dialog.setCancelable(false);
                            }
                        } else {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                            dialog.setTitle("提示");
                            dialog.setMessage("未能获得权限，请到设置-授权管理中设置权限。");
                            dialog.setNegativeButton("知道了", null);
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    TXUGCPublishTypeDef.ITXVideoPublishListener itxVideoPublishListener = new TXUGCPublishTypeDef.ITXVideoPublishListener() {
        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {

        }

        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
            KLog.d("result:\n" + JSONObject.toJSONString(result));

            dialog.setContent("loading...");
            dismiss();

            // retCode 0 means success. The video URL and id go into the block, the cover URL goes
            // into its content, and the block is then appended. Only a type-4 block is appended,
            // so a pending block of another type is left out.
            if (result.retCode == 0) {
                if (detail.getType() == 4) {
                    detail.setVideo(result.videoURL);
                    detail.setVid(result.videoId);
                    detail.setContent(result.coverURL);
                    list.add(detail);
                    adapter2.notifyDataSetChanged();
                }
            } else {
                showShortMsg("视频上传失败：" + result.descMsg);
            }
        }
    };


    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Up and down drags are allowed and swiping is not, so onSwiped is never triggered.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // The backing list is swapped in the same step as the rows, so the saved order matches
            // the screen. For example, dragging row 2 onto row 1 swaps items 2 and 1.
            adapter2.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());//列表上元素的移动
            Collections.swap(list, viewHolder.getAdapterPosition(), target.getAdapterPosition());//更新集合里面的数据位置
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }
    };

}
