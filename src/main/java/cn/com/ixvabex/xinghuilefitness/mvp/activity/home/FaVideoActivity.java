/*
 * Lets the user pick one video, sends it to an editing screen first when it runs 16 seconds or
 * longer, then uploads it and passes the upload result to the presenter. The add tile opens the
 * picker, and onActivityResult fills selectList, either directly or with the path the editing
 * screen returns. The upload button calls saveData, which asks the presenter for a signature.
 * successSignature stores it and calls upLoadVideo, whose listener copies the returned URLs and id
 * into myVideo for presenter.saveVideo. selectList, mVideoPath, signature and coverPath carry
 * state between these steps, so no upload starts before a signature has arrived.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.GridImageAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.FullyGridLayoutManager;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.MyVideo;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleVideoContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublish;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublishTypeDef;
import cn.com.ixvabex.xinghuilefitness.voideEdit.EsayVideoEditActivity;
import cn.com.ixvabex.xinghuilefitness.voideEdit.UIUtil;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ArticleVideoContract view; the presenter field comes from BaseActivity and is filled
 * in initComponent.
 */
public class FaVideoActivity  extends BaseActivity<ArticleVideoContract.Presenter> implements ArticleVideoContract.View{
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Displays selectList; created in initView, so initEvent must run after initView to attach its
     * item listener.
     */
    private GridImageAdapter adapter;
    /**
     * Media shown in the grid, also passed to the picker as its preselection; picker results
     * replace the whole list, while the editing result is appended to it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Theme applied only to the image preview in itemClickListener.
     */
    private int themeId;
    /**
     * One instance reused for every upload; onPublishComplete overwrites its video, id and cover
     * before each save.
     */
    MyVideo myVideo=new MyVideo();
    ArrayList<File> files=new ArrayList<>();
    /**
     * Path of the first selected item, set in saveData; an empty string means no video has been
     * chosen.
     */
    String mVideoPath="";

    /**
     * Created on first upload and reused afterwards, keeping the same listener.
     */
    private TXUGCPublish mVideoPublish;
    /**
     * Stays null until successSignature stores the value returned by the presenter.
     */
    String signature =null;

    /**
     * Picker mode. A value of 1 opens the image gallery with up to nine picks and the camera; any
     * other value opens single video selection. saveData and the CHOOSE_REQUEST video branch act
     * only when it is 2, and nothing here changes it.
     */
    private int type = 2;
    /**
     * File path of the thumbnail saved for the current upload; it is replaced on every call to
     * upLoadVideo.
     */
    private String coverPath="";
    /**
     * Request code for the trimming screen. onActivityResult matches on it, so it must stay
     * different from the picker's CHOOSE_REQUEST (188).
     */
    public static final int TYPE_OF_EDIT_VIDEO = 3;
    @Override
    public void uploadSuccess(String url) {

    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        setTitle(getString(R.string.add_video));

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(getString(R.string.upload));
        // 主题
        themeId = R.style.picture_default_style;
        // 图片样式
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                1, GridLayoutManager.VERTICAL, false);
        // A span count of 1 gives a single vertical column.
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(FaVideoActivity.this, onAddPicClickListener);

        adapter.setList(selectList);
        // One tile at most, matching the single-video picker.
        adapter.setSelectMax(1);
        recyclerView.setAdapter(adapter);

        // Asks for storage access once the view is set up; when it is granted, the picker's cache
        // directory is cleared, and a refusal only shows a toast, while errors and completion are
        // ignored.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onNext(Boolean ds) {
                if (ds) {
                    PictureFileUtils.deleteCacheDirFile(getActivity());
                } else {
                    Toast.makeText(getActivity(),
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Opens the picker, whose result comes back to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST; passing selectList as selectionMedia keeps the current pick
     * marked.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // With type left at 2, b is false, so the picker shows videos only, allows one pick
            // and hides the camera button.
            boolean b = type == 1;
            KLog.d(b);
            PictureSelector.create(FaVideoActivity.this)
                    .openGallery(b ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                    .maxSelectNum(b ? 9 : 1)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(b ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(b)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(true)// 是否开启点击声音
                    .selectionMedia(selectList)
                    .minimumCompressSize(300)// 小于300kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };


    /**
     * Previews the tapped item by kind; pictureToVideo yields 1, 2 or 3 for image, video or audio,
     * and any other value does nothing. The size check only guards an empty list; position is
     * taken as an index into selectList.
     */
    GridImageAdapter.OnItemClickListener itemClickListener = new GridImageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View v) {

            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                KLog.d("onItemClick\n"+JSONObject.toJSONString(selectList.get(position)));
                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (pictureType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(FaVideoActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(FaVideoActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(FaVideoActivity.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        }
    };
    /**
     * Only tv_right is bound here, and ViewBinding wraps the click in a debouncing listener.
     */
    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_right:
                saveData();

                break;



        }
    }


    /**
     * Only type 2 is handled, and only the first item of selectList is uploaded. The flow stops
     * here with a message when no path is set; otherwise it continues asynchronously through
     * successSignature.
     */
    private void saveData() {
        if (type == 2) {
            if (selectList != null && selectList.size()>0){
                mVideoPath=selectList.get(0).getPath();
            }
            KLog.d("mVideoPath:\n"+mVideoPath);
            if (TextUtils.isEmpty(mVideoPath)) {
                showShortMsg(getString(R.string.pls_sel_video));
                return;
            }

            // The signature comes back through successSignature, which is the only place that
            // starts the upload.
            presenter.getSign();
        }

    }

    /**
     * Builds the publish parameters from the current signature, mVideoPath and a freshly saved
     * cover, then starts the upload.
     */
    private void upLoadVideo() {
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(this.getApplicationContext(), "YOUR_APP_ID");
            mVideoPublish.setListener(itxVideoPublishListener);
        }
        // Takes a frame from the video and writes it to a file whose path becomes the cover sent
        // with the upload.
        Bitmap bitmap = PictureUtils.getVideoThumb(mVideoPath);
         coverPath = PictureUtils.saveBitmap(bitmap, getActivity());

        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;
        param.videoPath = mVideoPath;
        param.coverPath = coverPath;
        // The loading indicator is dismissed in onPublishComplete, or here when publishVideo
        // returns a non-zero code, which is shown to the user with its number.
        loading();


        // Returns at once; 0 means the upload started and its outcome will reach
        // itxVideoPublishListener.
        int publishCode = mVideoPublish.publishVideo(param);
        if (publishCode != 0) {
            dismiss();
            showShortMsg("发布失败，错误码：" + publishCode);
        }
    }

    /**
     * Receives the upload outcome; progress callbacks are ignored, so the loading indicator gives
     * the only feedback.
     */
    TXUGCPublishTypeDef.ITXVideoPublishListener itxVideoPublishListener = new TXUGCPublishTypeDef.ITXVideoPublishListener() {
        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {
        }

        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {


            KLog.d("result:\n" + JSONObject.toJSONString(result));

            dismiss();
            // A retCode of 0 means success: the remote video URL, video id and cover URL go into
            // myVideo and then to presenter.saveVideo. Any other code shows descMsg and saves
            // nothing.
            if (result.retCode == 0) {
                myVideo.setVideo(result.videoURL);
                myVideo.setVid(result.videoId);
                myVideo.setCover(result.coverURL);
                KLog.d("coverURL:\n" + JSONObject.toJSONString(result.coverURL));
                presenter.saveVideo(myVideo);
            } else {
                showShortMsg("视频上传失败：" + result.descMsg);
            }
        }
    };


    /**
     * Once the presenter reports success, the screen closes and its caller receives RESULT_OK.
     */
    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker or editing screen leaves selectList as it
     * was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode);
        if (resultCode == RESULT_OK) {
            Bundle bundle = new Bundle();
            //注意这里的requestCode值要和启动编辑页面的值相同
            switch (requestCode) {
                case TYPE_OF_EDIT_VIDEO:
                    String path = data != null ? data.getStringExtra("path") : null;
                    KLog.d("path:" + path);
                    // Wraps the edited file as an mp4 video with the duration read from the file
                    // and appends it. The adapter shows it without setList because selectList is
                    // still the list the adapter was given.
                    LocalMedia media = new LocalMedia( path, UIUtil.getVideoDuration(path), PictureConfig.TYPE_VIDEO, "video/mp4");
                    selectList.add(media);
                    adapter.notifyDataSetChanged();
                    break;

                case PictureConfig.CHOOSE_REQUEST:
                    if (type == 2) {
                        // Durations are in milliseconds, so the limit is 16000: a 16000 ms clip
                        // goes to the editing screen, while a 15900 ms clip is kept as it is.
                        LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        KLog.d("localMedia.getDuration():" + localMedia.getDuration());
                        if (localMedia.getDuration() >= 16 * 1000) {
                            Intent intent = new Intent();
                            intent.putExtra("path", localMedia.getPath());
                            intent.setClass(this, EsayVideoEditActivity.class);
                            startActivityForResult(intent, TYPE_OF_EDIT_VIDEO);
                        } else {
                            // Reassigning selectList drops the adapter's reference, which is why
                            // setList is called again before notifying.
                            selectList = PictureSelector.obtainMultipleResult(data);
                            for (LocalMedia multimedia : selectList) {
                                Log.i("视频-----》", multimedia.getPath());
                            }
                            adapter.setList(selectList);
                            adapter.notifyDataSetChanged();

                        }
                    } else {
                        // Image mode keeps every pick, up to the nine the picker allows.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia multimedia : selectList) {
                            Log.i("图片-----》", multimedia.getPath());
                        }
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fa_video;
    }

    /**
     * Injection sets the presenter through FaVideoActivity_MembersInjector.
     */
    @Override
    public void initComponent(PresenterComponent build) {
        build.inject(this);
    }

    /**
     * The signature must be stored first, because upLoadVideo reads it into the publish
     * parameters.
     */
    @Override
    public void successSignature(String sign) {
        this.signature = sign;
        upLoadVideo();
    }
}
