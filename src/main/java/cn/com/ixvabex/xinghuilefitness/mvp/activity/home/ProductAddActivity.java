/*
 * Runs the screen for creating or editing a product. It fills the form from a Product, and the
 * user picks a cover image, builds an ordered list of detail entries (pictures, text, uploaded
 * videos), sets group-buy or bargain options and a category, then the assembled Product goes to
 * the presenter to save. Pictures go from camera or gallery to the crop screen, then to a local
 * cover preview or to presenter.upload. Videos go from capture or gallery, through the editor when
 * long, to presenter.getSign, then to the publisher, whose listener appends a detail. The fields
 * detail, isDetailPic, desPath, detailPic and mVideoPath carry state from the click that launches
 * a flow to its later result or callback, so they are set before each launch.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ProductDetailAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Detail;
import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublish;
import cn.com.ixvabex.xinghuilefitness.videoupload.TXUGCPublishTypeDef;
import cn.com.ixvabex.xinghuilefitness.voideEdit.EsayVideoEditActivity;
import cn.com.ixvabex.xinghuilefitness.widget.CameraActivity;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ProductAddActivity extends BaseActivity<ProductContract.Presenter> implements ProductContract.View{
    /**
     * Request codes are matched in onActivityResult by value alone, so each must differ from the
     * other codes used here, including 1000 for video capture and TYPE_OF_EDIT_VIDEO.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;
    public static final int ADD_TEXT_REQUEST_CODE = 4;
    public static final int UPDATE_TEXT_REQUEST_CODE = 5;
    /**
     * Result code for the video editor, which is opened only when a gallery video is too long to
     * upload directly.
     */
    private static final int TYPE_OF_EDIT_VIDEO = 100;
    /**
     * Results under this code and KAN_JIA_SET copy group-buy or bargain fields from a returned
     * Product into entity.
     */
    public static final int FIGHT_GROUP_SET = 6;
    public static final int KAN_JIA_SET = 7;
    /**
     * Launched from the category row; the result carries the chosen TagDetail under the key
     * "type".
     */
    public static final int PRODUCT_TYPE_SET = 8;

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.layout_pin)
    LinearLayout layout_pin;
    @BindView(R.id.layout_kan)
    LinearLayout layout_kan;
    /**
     * The four date labels are written only by the shared pvTime picker, which uses typeOfDate to
     * pick which one.
     */
    @BindView(R.id.tv_date_start_pin)
    TextView tv_date_start_pin;
    @BindView(R.id.tv_date_end_pin)
    TextView tv_date_end_pin;
    @BindView(R.id.tv_date_start_kan)
    TextView tv_date_start_kan;
    @BindView(R.id.tv_date_end_kan)
    TextView tv_date_end_kan;
    @BindView(R.id.et_day_pin)
    EditText et_day_pin;
    @BindView(R.id.et_day_kan)
    EditText et_day_kan;
    @BindView(R.id.et_qty_pin)
    EditText et_qty_pin;
    @BindView(R.id.et_qty_kan)
    EditText et_qty_kan;
    @BindView(R.id.et_price_pin)
    EditText et_price_pin;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.et_min)
    EditText et_min;
    @BindView(R.id.ll_operate)
    LinearLayout ll_operate;
    /**
     * The two switches exclude each other; their listeners uncheck the other one and write
     * entity's type at once.
     */
    @BindView(R.id.sw_spot_pin)
    Switch sw_spot_pin;
    @BindView(R.id.sw_spot_kan)
    Switch sw_spot_kan;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_old_price)
    EditText et_old_price;

    /**
     * Uri and resolved file path of the picture currently being sent to the crop screen.
     */
    Uri imageUri;
    TimePickerView pvTime;
    String photoPath;
    /**
     * Output file of the cropped cover image; add() sends it as the only file when non-empty, and
     * a cancelled camera or crop run sets it back to null.
     */
    String desPath;
    /**
     * Output file of a cropped detail picture; after cropping it is passed alone to
     * presenter.upload.
     */
    String detailPic;
    /**
     * Type value captured when the form was last filled, compared with entity's current type in
     * isChange().
     */
    String oldType;
    /**
     * Product being edited. After initView or changeUI its detail list is the same instance as
     * list, so list edits show up in the entity that is saved.
     */
    private Product entity;
    /**
     * Target of the pending action: a new Detail for added pictures, text or video, or an existing
     * item being replaced or edited. Results and upload callbacks write into it.
     */
    private Detail detail;
    /**
     * openDialog compares the chosen label against these entries, so index 0 means camera and
     * index 1 means gallery.
     */
    private String[] strings = new String[]{"打开相机", "打开相册"};
    /**
     * Set in onClick just before the single shared picker is shown, so its callback writes the
     * right label.
     */
    private int typeOfDate = 0;//0:拼团开始时间，1:拼团结束时间，2:砍价开始时间，3:砍价结束时间
    /**
     * Backs the adapter and entity's detail list; its order is the display order and follows drag
     * moves.
     */
    private List<Detail> list = new ArrayList<>();
    ProductDetailAdapter adapter;
    boolean isDetailPic = false;//判断图片是否为详情图片
    boolean isRead = false;//判断是否为只读模式
    boolean isChange = false;//判断当前页面的信息是否更改
    /**
     * Local path of the video waiting for upload; upLoadVideo does nothing when it is empty.
     */
    String mVideoPath="";
    /**
     * File the camera writes into; it is kept across activity recreation and used as the crop
     * source.
     */
    private String mPublicPhotoPath;
    /**
     * Path of the thumbnail saved from the video, sent as the upload's cover.
     */
    String coverPath ="";
    /**
     * Created on the first upload and reused later, so its listener is attached only once.
     */
    private TXUGCPublish mVideoPublish;
    /**
     * Upload signature from the presenter. successSignature stores it just before each upload.
     */
    String signature =null;


    /**
     * Reads "data" and "isRead" from the extras. With no extras, a blank Product sharing list is
     * created and the online toggle is hidden, since there is no stored product to toggle.
     * Read-only mode also hides the bottom operation bar. It then builds the detail list with drag
     * support and the video dialog that initEvent wires, so it must run before initEvent.
     */
    @Override
    public void initView() {
        setTitle(getString(R.string.product_set));
        tv_back.setText(getString(R.string.fanhui));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(getString(R.string.shangjia));
        initPvTime();
        Bundle bundle = getIntent().getExtras();
        // With extras the product came from a list; initParams then requests its full data by id
        // when it has one.
        if(bundle!=null){
            entity = bundle.getParcelable("data");
            isRead = bundle.getBoolean("isRead");
        }else {//新增
            entity = new Product();
            entity.setDetail(list);
            tv_right.setVisibility(View.GONE);
        }
        KLog.d("isRead:"+isRead);
        if(isRead){
            tv_right.setVisibility(View.GONE);
            ll_operate.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new ProductDetailAdapter(list, this);
        recyclerView.setAdapter(adapter);
        // Lets detail rows be dragged up and down; the reorder itself is done in callback.onMove.
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        // Created here so initEvent can attach onClickListener to it.
        videoSelectDialog = new SelectDialog(this, videoStr);
    }

    /**
     * Builds one date picker shared by all four date labels, showing only year, month and day and
     * limited to its fixed start and end range, opening on today.
     */
    private void initPvTime() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, so month 0 is January and month 11 is December.
        startDate.set(2013, 0, 1);
        endDate.set(2120, 11, 31);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The pattern gives zero-padded year-month-day text, the same text that
                // changeEntity later copies into entity.
                String time = DateUtil.date2String(date, "yyyy-MM-dd");
                if (!TextUtils.isEmpty(time)) {
                    // typeOfDate selects the target label; values outside 0 to 3 write nothing.
                    if (typeOfDate == 0) {
                        tv_date_start_pin.setText(time);
                    } else if (typeOfDate == 1) {
                        tv_date_end_pin.setText(time);
                    }else if (typeOfDate == 2) {
                        tv_date_start_kan.setText(time);
                    }else if (typeOfDate == 3) {
                        tv_date_end_kan.setText(time);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定").setContentTextSize(18)
                .setTitleSize(15).setTitleText("").setOutSideCancelable(false)
                .isCyclic(false).setTitleColor(Color.BLACK).setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setDate(selectedDate).setRangDate(startDate, endDate).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true).isDialog(false).setContentTextSize(15).build();
    }

    /**
     * Attaches the listeners; the adapter and video dialog it uses exist only after initView.
     */
    @Override
    public void initEvent() {
        adapter.setItemOnClick(itemClickListeren);
        videoSelectDialog.setOnClickListener(onClickListener);
        sw_spot_pin.setOnCheckedChangeListener(onCheckedChangeListenerPin);
        sw_spot_kan.setOnCheckedChangeListener(onCheckedChangeListenerKan);
        et_price.addTextChangedListener(textWatcherPrice);
        et_old_price.addTextChangedListener(textWatcherOldPrice);
        et_price_pin.addTextChangedListener(textWatcherPricePin);
        et_min.addTextChangedListener(textWatcherPriceKan);
    }

    /**
     * Keeps et_min a valid amount while typing: at most two decimals, a leading dot becomes "0.",
     * and no leading zero before other digits. Each setText here fires this watcher again with the
     * corrected text, which then passes every check.
     */
    TextWatcher textWatcherPriceKan=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                // Counts the digits after the dot. For "12.345" the dot is at index 2 and the
                // length is 6, so 6-1-2 = 3 > 2, and the text is cut to indexes 0 to 4, giving
                // "12.34" with the cursor at the end.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    et_min.setText(s);
                    et_min.setSelection(s.length());
                }
            }
            // A lone "." becomes "0." and the cursor goes after the dot at index 2.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                et_min.setText(s);
                et_min.setSelection(2);
            }

            // "05" starts with 0 and its second character is not a dot, so it is cut back to "0";
            // "0.5" is kept. The early return skips the rest of the method.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    et_min.setText(s.subSequence(0, 1));
                    et_min.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same two-decimal, leading-dot and leading-zero rules as textWatcherPriceKan, applied to the
     * group-buy price field.
     */
    TextWatcher textWatcherPricePin=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    et_price_pin.setText(s);
                    et_price_pin.setSelection(s.length());
                }
            }
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                et_price_pin.setText(s);
                et_price_pin.setSelection(2);
            }

            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    et_price_pin.setText(s.subSequence(0, 1));
                    et_price_pin.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same input rules as textWatcherPriceKan, applied to the original-price field.
     */
    TextWatcher textWatcherOldPrice=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    et_old_price.setText(s);
                    et_old_price.setSelection(s.length());
                }
            }
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                et_old_price.setText(s);
                et_old_price.setSelection(2);
            }

            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    et_old_price.setText(s.subSequence(0, 1));
                    et_old_price.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same input rules as textWatcherPriceKan, applied to the selling-price field.
     */
    TextWatcher textWatcherPrice=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    et_price.setText(s);
                    et_price.setSelection(s.length());
                }
            }
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                et_price.setText(s);
                et_price.setSelection(2);
            }

            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    et_price.setText(s.subSequence(0, 1));
                    et_price.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    SelectDialog videoSelectDialog;
    /**
     * onSelect compares the chosen label with these entries: index 0 shoots a new video, index 1
     * picks one from the gallery.
     */
    private String[] videoStr = new String[]{"拍摄", "选择视频"};
    /**
     * Shooting opens CameraActivity with a landscape tip under request code 1000, whose results
     * onActivityResult handles before its RESULT_OK switch. Choosing opens the gallery picker.
     */
    SelectDialog.onClickListener onClickListener = new SelectDialog.onClickListener() {
        @Override
        public void onSelect(String s, int position) {
            KLog.d("s: " + s);
            if (videoStr[0].equals(s)) {
                Bundle bundle = new Bundle();
                bundle.putString("tip", "使用横屏拍摄视频效果更好");
                startActivityForResult(CameraActivity.class, bundle, 1000);
            } else if (videoStr[1].equals(s)) {
                selectVideo();
            }
        }

        @Override
        public void onCancel() {
        }
    };
    /**
     * Checking pin first unchecks kan. Kan's listener runs at once and sets type "0" and hides its
     * layout, then this listener sets "1", so the type ends as "1". setChecked fires a listener
     * only on a real change, so nothing happens to kan if it was already off.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListenerPin = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                sw_spot_kan.setChecked(false);
                sw_spot_pin.setSwitchTextAppearance(getActivity(), R.style.s_true);
                layout_pin.setVisibility(View.VISIBLE);
                KLog.d("true:pin");
                entity.setType("1");
            }else{
                KLog.d("false:pin");
                entity.setType("0");
                sw_spot_pin.setSwitchTextAppearance(getActivity(), R.style.s_false);
                layout_pin.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Mirrors the pin listener: checking sets type "2" after pin's listener has reset it to "0",
     * and unchecking sets "0" and hides the bargain layout.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListenerKan = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                sw_spot_pin.setChecked(false);
                sw_spot_kan.setSwitchTextAppearance(getActivity(), R.style.s_true);
                layout_kan.setVisibility(View.VISIBLE);
                KLog.d("true:kan");
                entity.setType("2");
            }else{
                KLog.d("false:kan");
                entity.setType("0");
                sw_spot_kan.setSwitchTextAppearance(getActivity(), R.style.s_false);
                layout_kan.setVisibility(View.GONE);
            }
        }
    };
    /**
     * The bundle holding entity is built for every click, but only the category case sends it,
     * after replacing "data" with a TagDetail. isDetailPic and detail are set here before a dialog
     * or screen opens, because the later result reads them to know whether a cover or a detail
     * entry is being handled.
     */
    @OnClick({R.id.tv_date_start_pin, R.id.tv_date_end_pin, R.id.tv_text, R.id.tv_right,
            R.id.tv_date_start_kan, R.id.tv_date_end_kan,
            R.id.btn_ok, R.id.tv_pic, R.id.image,R.id.tv_video,R.id.ll_type})
    public void onClick(View v) {
        if (!fastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", entity);
        switch (v.getId()) {
            case R.id.image:
                isDetailPic = false;
                openDialog();
                break;
            case R.id.tv_pic:
                isDetailPic = true;
                // Creates the pending detail with argument 1 for the picture; uploadSuccess later
                // adds it to list.
                detail = new Detail(1);
                openDialog();
                break;
            case R.id.tv_video:
                videoSelectDialog.show();
                break;
            case R.id.tv_text:
                // Creates the pending detail with argument 2; the typed text arrives under
                // ADD_TEXT_REQUEST_CODE and the detail is appended there.
                detail = new Detail(2);
                startActivityForResult(InputStrAcitvity.class, null, ADD_TEXT_REQUEST_CODE);
                break;
            case R.id.tv_date_start_pin:
                typeOfDate = 0;
                pvTime.show();
                break;
            case R.id.tv_date_end_pin:
                typeOfDate = 1;
                pvTime.show();
                break;
            case R.id.tv_date_start_kan:
                typeOfDate = 2;
                pvTime.show();
                break;
            case R.id.tv_date_end_kan:
                typeOfDate = 3;
                pvTime.show();
                break;
            case R.id.btn_ok:
                add();
                break;
            case R.id.tv_right:
                // The label depends on the current state: online 1 offers to take the product
                // down, anything else offers to put it up.
                String online = entity.getOnline() == 1 ? "下架" : "上架";
                new AlertDialog(ProductAddActivity.this).setTitle("温馨提示").setContent("确定" + online + "该商品")
                        .setPostOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the local state first, so the presenter gets the new value, along
                        // with the id parsed as an integer.
                        entity.setOnline(entity.getOnline()==1?0:1);
                        presenter.online(Integer.valueOf(entity.getId()),entity.getOnline());
                    }
                }).show();

                break;
            case R.id.ll_type:
                // Passes the current category so the list screen can show it; the choice returns
                // under PRODUCT_TYPE_SET.
                TagDetail tagDetail = new TagDetail();
                tagDetail.setName(entity.getPart_type_name());
                tagDetail.setId(entity.getPart_type_id());
                bundle.putParcelable("data",tagDetail );
                startActivityForResult(ProductTypeListActivity.class,bundle,PRODUCT_TYPE_SET);
                break;

        }
    }

    /**
     * Opens the gallery for exactly one video, with no camera button. The pick returns under
     * PictureConfig.CHOOSE_REQUEST, where its duration decides between direct upload and the
     * editor.
     */
    private void selectVideo() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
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
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }
    /**
     * Receives the publisher's result. It first resets and closes the loading dialog that
     * upLoadVideo opened, because onBackPressed refuses to leave while that dialog shows. Progress
     * is ignored.
     */
    TXUGCPublishTypeDef.ITXVideoPublishListener itxVideoPublishListener = new TXUGCPublishTypeDef.ITXVideoPublishListener() {
        @Override
        public void onPublishProgress(long i, long i1) {

        }

        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult txPublishResult) {
            KLog.d("result:\n"+JSONObject.toJSONString(txPublishResult));
            dialog.setContent("loading...");
            dismiss();
            if (txPublishResult.retCode == 0) {
                // Only a pending detail of type 4, the video type set before getSign, is filled
                // and appended. The video URL and id are stored, and the cover URL goes into
                // content.
                if(detail.getType()==4){
                    detail.setVideo(txPublishResult.videoURL);
                    detail.setVid(txPublishResult.videoId);
                    detail.setContent(txPublishResult.coverURL);
                    isChange = true;
                    list.add(detail);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // A nonzero retCode keeps the pending detail out of list and shows the publisher's
                // message.
                showShortMsg("视频上传失败：" + txPublishResult.descMsg);
            }
        }
    };

    /**
     * Tells onBackPressed whether to offer saving. An explicit change flag wins at once.
     * Otherwise, when the product has an id or any field has text, each field is compared with the
     * entity's stored value. For a new blank product nothing passes the first test, so it returns
     * false. Typing name "A" makes "A".equals(null title) false, so it returns true. Toggling a
     * switch counts because the switch listeners change entity's type away from oldType.
     */
    private boolean isChange() {
        if (isChange) {
            return true;
        }
        if (entity == null) {
            return false;
        }
        //判断文本参数是否修改
        if (!TextUtils.isEmpty(entity.getId()) || !TextUtils.isEmpty(et_name.getText()) ||
                !TextUtils.isEmpty(et_remark.getText()) || !TextUtils.isEmpty(et_price.getText()) ||
                !TextUtils.isEmpty(et_old_price.getText())|| !TextUtils.isEmpty(tv_date_start_pin.getText()) ||
                !TextUtils.isEmpty(tv_date_end_pin.getText()) || !TextUtils.isEmpty(et_price_pin.getText()) ||
                !TextUtils.isEmpty(et_qty_pin.getText()) || !TextUtils.isEmpty(et_day_pin.getText()) ||
                !TextUtils.isEmpty(tv_date_start_kan.getText()) || !TextUtils.isEmpty(tv_date_end_kan.getText()) ||
                !TextUtils.isEmpty(et_min.getText()) || !TextUtils.isEmpty(et_qty_kan.getText())
                || !TextUtils.isEmpty(et_day_kan.getText())) {
            if(!et_name.getText().toString().equals(entity.getTitle()) || !et_remark.getText().toString().equals(entity.getRemark())
                    || !et_price.getText().toString().equals(entity.getPrice())||
                    !et_old_price.getText().toString().equals(entity.getOrig_price())||
                    !TextUtils.equals(oldType, entity.getType()) ||
                    !tv_date_start_pin.getText().toString().equals(entity.getPin_start()) ||
                    !tv_date_end_pin.getText().toString().equals(entity.getPin_end()) ||
                    !et_price_pin.getText().toString().equals(entity.getPin_price()) ||
                    !et_qty_pin.getText().toString().equals(entity.getPin_qty()) ||
                    !et_day_pin.getText().toString().equals(entity.getPin_day()) ||
                    !tv_date_start_kan.getText().toString().equals(entity.getKan_start()) ||
                    !tv_date_end_kan.getText().toString().equals(entity.getKan_end()) ||
                    !et_min.getText().toString().equals(entity.getKan_min()) ||
                    !et_qty_kan.getText().toString().equals(entity.getKan_qty())
                    || !et_day_kan.getText().toString().equals(entity.getKan_day())
                    ) {
                return true;
            }else{
                return false;
            }
        }

        return false;
    }

    /**
     * 商品新增/更新
     */
    private void add() {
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
     * Writes every form field into entity. Each price falls back to the other: price "" and
     * original "99" gives both "99", price "80" and original "" gives both "80", both blank gives
     * both "". Type comes from the switches, with pin checked first and "0" when neither is on.
     */
    private void changeEntity() {
        entity.setTitle(et_name.getText().toString());
        entity.setRemark(et_remark.getText().toString());
        String price = et_price.getText().toString();
        String orig_price = et_old_price.getText().toString();
        entity.setPrice(TextUtils.isEmpty(price)?orig_price:price);
        entity.setOrig_price(TextUtils.isEmpty(orig_price)?price:orig_price);

        if(sw_spot_pin.isChecked()){
            entity.setType("1");
        }else if(sw_spot_kan.isChecked()){
            entity.setType("2");
        }else{
            entity.setType("0");
        }
        entity.setPin_start(tv_date_start_pin.getText().toString());
        entity.setPin_end(tv_date_end_pin.getText().toString());
        entity.setPin_price(et_price_pin.getText().toString());
        entity.setPin_qty(et_qty_pin.getText().toString());
        entity.setPin_day(et_day_pin.getText().toString());


        entity.setKan_start(tv_date_start_kan.getText().toString());
        entity.setKan_end(tv_date_end_kan.getText().toString());
        entity.setKan_min(et_min.getText().toString());
        entity.setKan_qty(et_qty_kan.getText().toString());
        entity.setKan_day(et_day_kan.getText().toString());
    }

    /**
     * Offers camera or gallery for a picture. Camera, read and write storage permissions are
     * requested together, and the single Boolean is true only when all are granted. On refusal a
     * dialog points the user to the system settings.
     */
    private void openDialog() {
        SelectDialog selectDialog = new SelectDialog(ProductAddActivity.this, strings);
        selectDialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(final String s, int position) {
                RxPermissions rxPermissions = new RxPermissions(ProductAddActivity.this); // where this is an Activity or Fragment instance
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (strings[0].equals(s)) {
                                        File f = null;
                                        try {
                                            // The new file is both the camera output and the crop
                                            // destination (detailPic or desPath, by isDetailPic),
                                            // so cropping overwrites the photo in place.
                                            f = PictureUtils.createPublicImageFile();
                                            mPublicPhotoPath = f.getAbsolutePath();
                                            if(isDetailPic){
                                                detailPic = f.getAbsolutePath();
                                            }else{
                                                desPath = f.getAbsolutePath();

                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        PhoneUtils.startTake(ProductAddActivity.this, f, ProductAddActivity.CAMERA_REQUEST_CODE);
                                    } else if (strings[1].equals(s)) {
                                        // The gallery result arrives under IMAGE_REQUEST_CODE,
                                        // where a separate crop output file is created.
                                        PhoneUtils.openPhones(ProductAddActivity.this, ProductAddActivity.IMAGE_REQUEST_CODE);
                                    }
                                } else {
                                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(ProductAddActivity.this);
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
     * Handles video capture (1000) first, whatever the result code, because CameraActivity replies
     * with its own codes. Then RESULT_OK results are sent on by request code. Otherwise a
     * cancelled camera or crop clears the prepared path.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode + " === "+resultCode+"\n"+data);
        Bundle bundle = new Bundle();
        Bundle bundleExtras = null;
        if (data != null) {
            bundleExtras = data.getExtras();
        }

        // A photo result is refused with a hint. A video result stores the "url" path, prepares a
        // type-4 detail and asks for a signature; successSignature then starts the upload.
        if (requestCode == 1000) {
            if (CameraActivity.RESULT_PHOTO == resultCode) {
                showShortMsg("请拍摄短视频或选择视频");
            } else if (CameraActivity.RESULT_VIDEO == resultCode) {

                KLog.d("camera video");
                if (bundleExtras != null) {
                    //视频地址、缩略图地址拿到。
                    mVideoPath = bundleExtras.getString("url");
                    detail = new Detail();
                    detail.setType(4);
                    presenter.getSign();
                }
            } else if (CameraActivity.RESULT_ERROR == resultCode) {
                KLog.d("camera error");
                //出错了
            }
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                    // Crop source and destination are the same file from openDialog. A cover is
                    // cropped to 16:9 with minDp 300, while detail pictures are sent without these
                    // extras.
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", isDetailPic ? detailPic : desPath);
                    if (!isDetailPic) {
                        bundle.putSerializable("mode", CropImageView.CropMode.RATIO_16_9);
                        bundle.putInt("minDp", 300);
                    }
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first pick is used. A duration below 11000 uploads directly (9500
                    // does), while 15000 goes to the editor, whose result comes back under
                    // TYPE_OF_EDIT_VIDEO.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectList.get(0);
                    KLog.d("localMedia.getDuration():" + localMedia.getDuration());
                    if (localMedia.getDuration() < 11000) {
                        detail = new Detail();
                        detail.setType(4);
                        mVideoPath = localMedia.getPath();
                        presenter.getSign();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("path",localMedia.getPath());
                        intent.setClass(this, EsayVideoEditActivity.class);
                        startActivityForResult(intent, TYPE_OF_EDIT_VIDEO);
                    }
                    break;
                case TYPE_OF_EDIT_VIDEO:
                    // The edited clip's path comes back under "path" and is uploaded the same way
                    // as a short gallery video.
                    if (data != null) {
                        detail = new Detail();
                        detail.setType(4);
                        mVideoPath = data.getStringExtra("path");
                        presenter.getSign();
                    }
                    break;
                case IMAGE_REQUEST_CODE:
                    if (data == null) {
                        break;
                    }
                    // Gallery Uris are turned into a file path with a resolver chosen by SDK
                    // level, 19 and above or below.
                    imageUri = data.getData();
                    //判断手机版本号
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        photoPath = PictureUtils.getPath_above19(this, imageUri);
                    } else {
                        photoPath = PictureUtils.getFilePath_below19(this, imageUri);
                    }

                    //选择的图集的路径
                    try {
                        // A fresh output file receives the cropped copy, so the gallery original
                        // is left as it was. If creating it fails, the previous path stays in use.
                        if(isDetailPic){
                            detailPic = PictureUtils.createPublicImageFile().getAbsolutePath();
                        }else {
                            desPath = PictureUtils.createPublicImageFile().getAbsolutePath();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", photoPath);
                    bundle.putString("desPath", isDetailPic ? detailPic : desPath);
                    if (!isDetailPic) {
                        bundle.putSerializable("mode", CropImageView.CropMode.RATIO_16_9);
                        bundle.putInt("minDp", 300);
                    }
                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case CROP_REQUEST_CODE:
                    // A detail picture is uploaded at once as a one-file list, and uploadSuccess
                    // places it in list. A cover is only previewed locally; its file is sent later
                    // by add().
                    isChange = true;
                    if (isDetailPic) {
                        ArrayList<File> fileList = new ArrayList<>();
                        fileList.add(new File(detailPic));
                        presenter.upload(fileList);
                    } else {
                        if (!TextUtils.isEmpty(desPath)) {
                            loadImage(desPath);
                        }
                    }
                    break;
                case PRODUCT_TYPE_SET://商品分类
                    // A selected type sets the id and name and flags a change when the id differs.
                    // A deselected type clears both and flags a change only if a category was set
                    // before.
                    TagDetail type = bundleExtras.getParcelable("type");
                    if(type!=null) {
                        KLog.d(type.toString());
                        if(type.isSelected()) {
                            if(!type.getId().equals(entity.getPart_type_id())){
                                isChange = true;
                            }
                            entity.setPart_type_id(type.getId());
                            entity.setPart_type_name(type.getName());
                            tv_type.setText(type.getName());
                        }else{
                            if(!TextUtils.isEmpty(entity.getPart_type_id())){
                                isChange = true;
                            }
                            entity.setPart_type_id("");
                            entity.setPart_type_name("");
                            tv_type.setText("");
                        }
                    }else{
                        KLog.d("PRODUCT_TYPE_SET : null");
                    }
                    break;
                case ProductAddActivity.ADD_TEXT_REQUEST_CODE://保存编辑的文本信息
                    // Appends the pending text detail created by the tv_text click; a null detail
                    // drops the text.
                    isChange = true;
                    if (bundleExtras != null) {
                        String str = bundleExtras.getString("data");
                        if (detail != null) {
                            detail.setContent(str);
                            list.add(detail);
                            adapter.notifyDataSetChanged();
                        }

                    }
                    break;
                case ProductAddActivity.UPDATE_TEXT_REQUEST_CODE://修改文本信息
                    // Here detail is the existing item chosen in itemClick, so it is edited in
                    // place and not appended.
                    isChange = true;
                    if (bundleExtras != null) {
                        String str = bundleExtras.getString("data");
                        if (detail != null) {
                            detail.setContent(str);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case ProductAddActivity.FIGHT_GROUP_SET:
                    // Copies the returned group-buy fields into entity without updating the form.
                    // add() then calls changeEntity, which rewrites these same fields from the
                    // form views.
                    if (bundleExtras != null) {
                        Product productA = bundleExtras.getParcelable("data");
                        entity.setType(productA.getType());
                        entity.setPin_start(productA.getPin_start());
                        entity.setPin_end(productA.getPin_end());
                        entity.setPin_price(productA.getPin_price());
                        entity.setPin_qty(productA.getPin_qty());
                        entity.setPin_day(productA.getPin_day());
                    }
                    break;
                case ProductAddActivity.KAN_JIA_SET:
                    // Copies the returned bargain fields, including kan_max, which changeEntity
                    // does not rewrite from the form.
                    if (bundleExtras != null) {
                        Product productA = bundleExtras.getParcelable("data");
                        entity.setType(productA.getType());
                        entity.setKan_start(productA.getKan_start());
                        entity.setKan_end(productA.getKan_end());
                        entity.setKan_min(productA.getKan_min());
                        entity.setKan_max(productA.getKan_max());
                        entity.setKan_qty(productA.getKan_qty());
                        entity.setKan_day(productA.getKan_day());
                    }

                    break;
            }
        } else if (requestCode == ProductAddActivity.CAMERA_REQUEST_CODE) {
            // No photo was taken, so the empty file prepared for the cover is not sent.
            if (!isDetailPic) {
                desPath = null;
            }
        } else if (requestCode == ProductAddActivity.CROP_REQUEST_CODE) {
            // A cancelled crop forgets whichever path was pending, so no uncropped cover is sent
            // by add() and no detail picture is uploaded.
            if (isDetailPic) {
                detailPic = null;
            } else {
                desPath = null;
            }

        }
    }

    /**
     * Keeps the picture-flow state when the activity is destroyed while the camera or crop screen
     * is open; otherwise onActivityResult would find these paths empty.
     */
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


    /**
     * Shows the locally cropped cover in the image view with the banner placeholder and a 50 ms
     * cross-fade.
     */
    private void loadImage(String path) {
        int imgWidth = image.getWidth();
        int imgHeight = image.getHeight();

        Glide.with(this)
                .load(path)
                .transition(new DrawableTransitionOptions().crossFade(50))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.no_banner))
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        image.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Only a product with an id is fetched; the loaded data arrives through successfulList.
     */
    @Override
    public void initParams() {
        if (!TextUtils.isEmpty(entity.getId())) {
            presenter.getProduct(Integer.valueOf(entity.getId()));
        }
    }

    /**
     * Fills the form from entity. oldType is recorded before the switches are set, and checking a
     * switch runs its listener, which writes the same type back. A null entity is replaced by a
     * blank Product, as in initView.
     */
    private void changeUI() {
        oldType = "0";
        if (entity != null) {
            oldType = entity.getType();
            et_name.setText(entity.getTitle());
            et_remark.setText(entity.getRemark());
            et_price.setText(String.format("%s", entity.getPrice()));
            et_old_price.setText(String.format("%s", entity.getOrig_price()));
            if("1".equals(entity.getType())){
                sw_spot_pin.setChecked(true);
            }else if("2".equals(entity.getType())){
                sw_spot_kan.setChecked(true);
            }
            tv_date_start_pin.setText(entity.getPin_start());
            tv_date_end_pin.setText(entity.getPin_end());
            et_price_pin.setText(entity.getPin_price());
            et_qty_pin.setText(entity.getPin_qty());
            et_day_pin.setText(entity.getPin_day());
            tv_date_start_kan.setText(entity.getKan_start());
            tv_date_end_kan.setText(entity.getKan_end());
            et_min.setText(entity.getKan_min());
            et_qty_kan.setText(entity.getKan_qty());
            et_day_kan.setText(entity.getKan_day());
            tv_type.setText(entity.getPart_type_name());
            // The toggle label offers the opposite of the current online state.
            if (entity.getOnline() == 1) {
                tv_right.setText("下架");
            } else {
                tv_right.setText("上架");
            }
            String url = entity.getImg();
            if (!TextUtils.isEmpty(url)) {
                // Remote covers are loaded at 800 by 480 with the banner placeholder.
                Glide.with(this)
                        .load(url)
                        .transition(new DrawableTransitionOptions().crossFade(50))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.no_banner).override(800,480))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                image.setImageDrawable(resource);
                            }
                        });
            }
            // list is refilled in place, not replaced, because the adapter holds this instance;
            // entity then points at it so later edits and saves share one list.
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
            tv_right.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Allows vertical drags only, with no swipe. Each move step swaps two neighbouring rows, so
     * dragging A from 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A], and each step marks the
     * page as changed.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            adapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
            Collections.swap(list, source.getAdapterPosition(), target.getAdapterPosition());
            isChange = true;
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }
    };
    /**
     * Row callbacks from the adapter. Tapping the head of a video row plays its URL. Tapping the
     * head of any other row makes that row the pending detail and opens the picture dialog, so the
     * next upload replaces its content. Tapping the row edits its text.
     */
    private ProductDetailAdapter.itemClickListeren itemClickListeren = new ProductDetailAdapter.itemClickListeren() {
        @Override
        public void headItemClick(int position) {
            if(list.get(position).getType()==4){
               //预览视频
                PictureSelector.create(getActivity()).externalPictureVideo(list.get(position).getVideo());
            }else{
                detail = list.get(position);
                isDetailPic = true;
                openDialog();
            }
        }

        @Override
        public void footItemClick(int position) {

        }

        @Override
        public void itemClick(int position) {
            detail = list.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("data", detail.getContent());
            startActivityForResult(InputStrAcitvity.class, bundle, UPDATE_TEXT_REQUEST_CODE);
        }

        // The listener only marks the page as changed.
        @Override
        public void del(int position) {
            isChange = true;
        }
    };

    /**
     * Closes the screen once the presenter reports a successful operation.
     */
    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        finish();
    }

    /**
     * The loaded product replaces entity, and changeUI repaints the form and detail list from it.
     */
    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        entity = (Product) o;
        changeUI();
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_product_detail;
    }

    /**
     * List and adapter changes run on the UI thread. A new picture detail is appended, while a
     * replaced one is already in list, so only its content is set to the returned result.
     */
    @Override
    public void uploadSuccess(final String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!list.contains(detail)) {
                    list.add(detail);
                }
                detail.setContent(result);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The signature has to be stored before upLoadVideo builds the publish parameters.
     */
    @Override
    public void successSignature(String result) {
        signature = result;
        upLoadVideo();
    }

    /**
     * Needs storage permissions to read the video and write its thumbnail. The thumbnail is saved
     * as a file and sent as the cover. A nonzero return from publishVideo means the upload did not
     * start and its code is shown. Zero opens a loading dialog that cannot be cancelled, and the
     * publish listener closes it.
     */
    private void upLoadVideo() {
        KLog.d("mVideoPath："+mVideoPath);
        RxPermissions rxPermissions = new RxPermissions(ProductAddActivity.this); // where this is an Activity or Fragment instance
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            if(TextUtils.isEmpty(mVideoPath)){
                                return;
                            }
                            coverPath = PictureUtils.saveBitmap(PictureUtils.getVideoThumb(mVideoPath),getActivity());
                            if (mVideoPublish == null) {
                                mVideoPublish = new TXUGCPublish(getActivity().getApplicationContext(), "YOUR_APP_ID");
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
                            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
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
    public void onBackPressed() {
        KLog.d("onBackPressed:");
        // An open loading dialog means a video upload is running, so leaving is refused until it
        // ends.
        if(dialog!=null && dialog.isShowing()){
            showShortMsg("正在上传视频,请稍后....");
            return;
        }
        // With changes, confirming runs add(), which closes the screen only after a successful
        // save, while cancelling leaves without saving. Without changes the screen simply closes.
        if (isChange()) {
            new AlertDialog(this).setTitle("温馨提示").setContent("是否保存已更改信息？")
                    .setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            add();
                        }
                    }).setCancelOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductAddActivity.super.onBackPressed();
                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }
}
