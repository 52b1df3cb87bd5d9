/*
 * Lets the user compose a moment post from text, an optional audience of groups, and either up to
 * nine images (type 1) or one video (type 2). Picked media lives in selectList, which the grid
 * adapter shows and which the picker, the video editor and the group picker update through
 * onActivityResult. Tapping the right title button runs saveData: image posts go straight to
 * presenter.save with their compressed files, while a video post first asks the presenter for a
 * signature, and successSignature then uploads the clip with TXUGCPublish. A zero upload return
 * code saves the moment with the video URL, id and cover, and operateSuccess then returns
 * RESULT_OK and closes the screen.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.GridImageAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.FullyGridLayoutManager;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Moment;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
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

public class FaDongTaiActivity extends BaseActivity<MomentContract.Presenter> implements MomentContract.View {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_group)
    TextView tv_group;
    @BindView(R.id.et_content)
    EditText et_content;
    private int themeId;
    private GridImageAdapter adapter;
    /**
     * Media chosen so far; saveData reads it, the grid displays it and the picker is handed it so
     * earlier picks start out selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Post being built: saveData sets type 1, text and audience, and a successful video upload
     * changes type to 2 and adds the video fields before saving.
     */
    Moment moment = new Moment();
    /**
     * Files sent with presenter.save; refilled from the compressed image paths on each image-post
     * save.
     */
    ArrayList<File> files = new ArrayList<>();
    /**
     * Path of the picked video; when it is empty, saveData saves the post without uploading
     * anything.
     */
    String mVideoPath = "";

    /**
     * Upload signature from the presenter, stored by successSignature just before upLoadVideo
     * reads it.
     */
    String signature = null;
    /**
     * 1 means an image post and 2 a video post; initView replaces the default of 1 with the "type"
     * extra when extras are present.
     */
    private int type = 1;
    /**
     * True means the post is public; false limits it to the ids in groups.
     */
    private boolean isAll=true;
    /**
     * Audience groups returned by the group picker; only used when isAll is false.
     */
    List<ShopInfo.GroupsBean> groups = new ArrayList<>();
    //文件多选
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Image mode allows nine picks and the camera button, video mode allows one clip and
            // no camera, matching the grid cap set in initView.
            final boolean picture=type==1;
            KLog.d(picture);
            //方法图片显示隐藏选择
            PictureSelector.create(FaDongTaiActivity.this)
                    .openGallery(picture? PictureMimeType.ofImage():PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(picture?9:1)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(picture?PictureConfig.MULTIPLE:PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(picture)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(true)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(300)// 小于300kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_fa_dong_tai;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        // A caller can preset the mode and pre-selected media through the extras; with no extras
        // the screen opens in image mode with an empty grid.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            ArrayList<LocalMedia> arrayList = bundle.getParcelableArrayList("list");
            if (arrayList != null && arrayList.size() > 0) {
                selectList.addAll(arrayList);
            }
        }
        setTitle("发动态");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("发表");
        themeId = R.style.picture_default_style;
        // Four columns per row, the same count the picker uses for its own grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(FaDongTaiActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(FaDongTaiActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        // The grid cap follows the picker limit: nine for images, one for a video.
        adapter.setSelectMax(9);
        if (type == 2) {
            adapter.setSelectMax(1);
        }
        recyclerView.setAdapter(adapter);

        // Clearing the picker's cache directory needs storage access, so it runs only after the
        // permission is granted; a denial only shows a toast.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(getActivity());
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
    public void initEvent() {
        // The adapter is created in initView, so this must run after it.
        adapter.setOnItemClickListener(itemClickListener);
    }


    @OnClick({R.id.tv_right, R.id.ll_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                saveData();
                break;
            case R.id.ll_group:
                // The current audience choice is passed in so the group picker opens with it; the
                // new choice comes back under TO_SELECT_GROUP.
                Bundle bundle=new Bundle();
                bundle.putBoolean("isAll", isAll);
                bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) groups);
                startActivityForResult(MomentGroupSelectListActivity.class,bundle, TO_SELECT_GROUP);
                break;
        }
    }

    private void saveData() {
        // Type starts as 1 here even for video posts; it becomes 2 only in onPublishComplete after
        // a successful upload.
        moment.setType(1);
        moment.setDes(et_content.getText().toString());
        List<String>list=new ArrayList<>();
        // For a restricted post the group ids are sent as strings, e.g. groups with ids 3 and 7
        // give auths ["3", "7"].
        if(!isAll){
            for (ShopInfo.GroupsBean bean:groups){
                list.add(String.valueOf(bean.getId()));
            }
            moment.setAuths(list);
        }
        if(type==1) {
            // Cleared first so that tapping publish again does not send the same images twice.
            files.clear();
            if (selectList != null && selectList.size() > 0) {
                for (LocalMedia media : selectList) {
                    // The compressed path is used because the picker is opened with compression
                    // on.
                    files.add(new File(media.getCompressPath()));
                }
            }
            presenter.save(moment, files);
        }else if(type==2){
            // Only the first entry is read, since video mode allows a single clip.
            if(selectList != null && selectList.size() > 0){
                mVideoPath=selectList.get(0).getPath();
            }
            KLog.d("mVideoPath:\n"+mVideoPath);
            // With no video path the post is saved as plain text, still with type 1.
            if(TextUtils.isEmpty(mVideoPath)) {

                presenter.save(moment, files);
            }else{
                // The upload cannot start without a signature; the presenter answers through
                // successSignature, which calls upLoadVideo.
                presenter.getSign();
            }
        }
    }

    //开始上传视频
    private void upLoadVideo(){
        // The publisher is created once and reused, so the listener is attached only on first use.
        if(null==mVideoPublish){
            mVideoPublish=new TXUGCPublish(this.getApplicationContext(),"YOUR_TX_APP_ID");
            mVideoPublish.setListener(itxVideoPublishListener);
        }

        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;
        param.videoPath = mVideoPath;
        // The loading indicator is dismissed in onPublishComplete, or below if publishing does not start.
        loading();
        // A non-zero return means publishing never started, so onPublishComplete will not dismiss
        // the loading indicator and it is dismissed here.
        int result = mVideoPublish.publishVideo(param);
        if(result != 0){
            dismiss();
            showShortMsg("发布失败，错误码：" + result);
        }
    }

    private TXUGCPublish mVideoPublish;

    /**
     * Receives the upload outcome; on success it finishes the save that saveData began for a video
     * post.
     */
    TXUGCPublishTypeDef.ITXVideoPublishListener itxVideoPublishListener=new TXUGCPublishTypeDef.ITXVideoPublishListener() {
        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {

        }

        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
            KLog.d("result:\n"+ JSONObject.toJSONString(result));
            dismiss();
            // Only return code 0 counts as success; any other code shows descMsg and leaves the
            // post unsaved.
            if (result.retCode == 0) {
                moment.setType(2);
                moment.setVideo(result.videoURL);
                moment.setVid(result.videoId);
                moment.setCover(result.coverURL);
                presenter.save(moment, files);
            } else
                //获取视频上传结果 错误信息
                showShortMsg("视频上传失败："+result.descMsg);
        }
    };

    @Override
    public void initComponent(PresenterComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * item点击事件
     */
    GridImageAdapter.OnItemClickListener itemClickListener = new GridImageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View v) {
            // Guards against clicks while the list is empty.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                KLog.d("onItemClick\n"+JSONObject.toJSONString(selectList.get(position)));
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                // Values 1, 2 and 3 open the image, video and audio previews; any other value does
                // nothing.
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(FaDongTaiActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(FaDongTaiActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(FaDongTaiActivity.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        }
    };

    @Override
    public void uploadSuccess(String url) {

    }

    @Override
    public void successSignature(String signature) {
        this.signature = signature;
        upLoadVideo();
    }

    @Override
    public void operateSuccess(Object object) {
        super.operateSuccess(object);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Request code for the group picker.
     */
    public static final int TO_SELECT_GROUP=100;
    /**
     * Request code for the video editor that shortens long clips.
     */
    public static final int TYPE_OF_EDIT_VIDEO=3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:"+requestCode);
        // Cancelled results are ignored, so the current selection and audience stay as they were.
        if (resultCode == RESULT_OK) {
            Bundle bundle=new Bundle();
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    // In video mode a long clip goes to the editor first: a duration of 20000
                    // (16000 or more) opens the editor, while 9000 replaces the selection
                    // directly.
                    if(type==2){
                        LocalMedia media=PictureSelector.obtainMultipleResult(data).get(0);
                        KLog.d("localMedia.getDuration():"+media.getDuration());
                        if(media.getDuration()>=16000){
                            Intent intent=new Intent();
                            intent.putExtra("path", media.getPath());
                            intent.setClass(FaDongTaiActivity.this, EsayVideoEditActivity.class);
                            startActivityForResult(intent, TYPE_OF_EDIT_VIDEO);
                        }else {
                            // The picker result replaces the whole list, and the adapter is given
                            // the new list.
                            selectList = PictureSelector.obtainMultipleResult(data);
                            for (LocalMedia media2:selectList){
                                Log.i("视频-----》",media2.getPath());
                            }
                            adapter.setList(selectList);
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media:selectList){
                            Log.i("图片-----》",media.getPath());
                        }
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                    }

                    break;
                case TO_SELECT_GROUP:
                    // The picker returns both the public flag and the chosen groups.
                    Bundle bundle1 = data.getExtras();
                    if (bundle1 != null) {
                        isAll = bundle1.getBoolean("isAll");
                        groups = bundle1.getParcelableArrayList("list");
                    }
                    KLog.d("isAll:"+isAll+"  " + groups);
                    // The label reads "公开" for a public post, otherwise each group name with a
                    // leading space, e.g. groups A and B give " A B".
                    if(isAll){
                        tv_group.setText("公开");
                    }else {
                        String showName="";
                        for (ShopInfo.GroupsBean groupsBean:groups){
                            showName+=" "+groupsBean.getName();
                        }
                        tv_group.setText(showName);
                    }
                    break;
                case TYPE_OF_EDIT_VIDEO:
                    // The editor returns the trimmed clip's path in the "path" extra.
                    String path=null;
                    if(data!=null){
                        path=data.getStringExtra("path");
                    }
                    KLog.d("path:"+path);
                    // The clip is wrapped as a video entry (media type 2, "video/mp4") with its
                    // duration read from the file.
                    LocalMedia localMedia=new LocalMedia(path, UIUtil.getVideoDuration(path),2,"video/mp4");
                    // Appended to the current list, which is what saveData takes the video path
                    // from.
                    selectList.add(localMedia);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
