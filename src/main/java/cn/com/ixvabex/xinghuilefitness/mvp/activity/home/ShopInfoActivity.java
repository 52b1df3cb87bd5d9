/*
 * Shop settings screen that loads one shop from the presenter, shows it for editing and saves it
 * back. initParams asks for the shop. successfulList stores it in entity, and changeUI fills the
 * fields and group list and, for the SHOP_SETTING role, starts a 3000 ms autosave check.
 * updateShop copies the fields into entity and calls presenter.save. operateSuccess then reloads,
 * or closes the screen after a back press. A new banner goes from camera or gallery through
 * CropImageActivity to an upload, and uploadSuccess saves it. Groups are added, edited and deleted
 * through dialogs that share groupsBean and onClickListener.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ShopGroupAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.InputDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.UserInfo;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.Role;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ShopInfoContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.isseiaoki.simplecropview.CropImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShopInfoActivity extends BaseActivity<ShopInfoContract.Presenter> implements ShopInfoContract.View {
    /**
     * Request codes used by onActivityResult to tell results apart; camera and gallery results
     * both lead on to a crop request.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int IMAGE_REQUEST_CODE = 2;
    public static final int CROP_REQUEST_CODE = 3;

    @BindView(R.id.et_name)
    EditText et_name;//门店名称
    @BindView(R.id.et_phone)
    EditText et_phone;//门店电话
    @BindView(R.id.et_address)
    EditText et_address;//门店地址
    @BindView(R.id.et_group_name)
    EditText et_group_name;//门店描述

    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.tv_fee_type)
    TextView tv_fee_type;
    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recyclerView;//团队列表
    @BindView(R.id.image)
    ImageView image;
    /**
     * Order matters: onSelect treats the text of index 0 as the camera choice and index 1 as the
     * album choice.
     */
    private String[] strings = {"打开相机", "打开相册"};

    private String fee;

    private ShopGroupAdapter adapter;
    /**
     * Backs the adapter. changeUI clears and refills this same instance, and the swipe menu
     * indexes it by adapter position.
     */
    private List<ShopInfo.GroupsBean> list = new ArrayList<>();
    /**
     * The group being added, edited or deleted. It is set by the add button (a fresh bean with id
     * "0"), a row click or a swipe menu, and read later by onClickListener and the delete
     * confirmation.
     */
    private ShopInfo.GroupsBean groupsBean = new ShopInfo.GroupsBean();
    private ShopInfo entity;

    /**
     * Together with desPath this is kept in onSaveInstanceState, so the camera target survives the
     * activity being recreated while the camera app is open.
     */
    private String mPublicPhotoPath;
    Uri imageUri;
    String photoPath;
    /**
     * Crop output file: the crop result loads and uploads it, and a cancelled crop sets it to
     * null.
     */
    String desPath;

    /**
     * True while the keyboard-height check in initEvent sees a keyboard; the autosave check waits
     * while it is set.
     */
    private boolean isInput;
    /**
     * Set when a crop result starts an upload and cleared in uploadSuccess, so autosave does not
     * save before the banner URL is known.
     */
    private boolean isBannerUpload;
    /**
     * Set by updateShop and cleared in operateSuccess; while it is true the autosave check does
     * not call updateShop.
     */
    private boolean isChange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_info;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.shop_set));

        // The add-group button is shown only to users with the SHOP_SETTING role.
        if (SpCache.checkRole(Role.SHOP_SETTING)) {
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }

        // fee holds the symbol that updateShop writes into the entity. It starts at the first
        // entry and changes when a loaded shop has a fee type or one is picked in openDialog.
        fee = SpCache.feeTypeSymbol[0];
        tv_fee_type.setText(SpCache.feeType[0]);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Swipe edit/delete menus exist only for SHOP_SETTING, but the row click listener set in
        // initEvent applies to every user.
        if (SpCache.checkRole(Role.SHOP_SETTING)) {
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        }
        adapter = new ShopGroupAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        adapter.setItemOnClickListener(itemOnClickListener);
        //用于监听虚拟键盘是否显示
        ll_home.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Keyboard heuristic: a gap over 100 px between root and content height
                        // counts as a keyboard. Example: root 1920, ll_home 1100 gives 820, so
                        // isInput becomes true.
                        if ((ll_home.getRootView().getHeight() - ll_home.getHeight()) > 100) {
                            isInput = true;
                        } else {
                            isInput = false;
                        }
                    }
                });
    }

    @OnClick({R.id.image, R.id.iv_banner, R.id.ll_fee_type, R.id.tv_fee_type, R.id.btn_ok})
    public void onClick(View view) {
        // When fastClick() returns false the click is dropped.
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.image:
                groupsBean = new ShopInfo.GroupsBean();
                // Id "0" is what onClickListener reads as "add" rather than "update".
                groupsBean.setId("0");
                inputDialog = new InputDialog(this);
                inputDialog.setTitle(getString(R.string.pls_input_group_name)).setPostOnClickListener(onClickListener).show();
                break;
            case R.id.ll_fee_type:
            case R.id.tv_fee_type:
                openDialog();
                break;
            case R.id.iv_banner:
                openPicDialog();
                break;
            case R.id.btn_ok://确定
                updateShop();
                break;
        }
    }

    /**
     * 打开相机或相册
     */
    private void openPicDialog() {
        SelectDialog dialog = new SelectDialog(this, strings);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(final String action, int position) {
                // RxPermissions emits one combined result for request, true only when all three
                // permissions are granted.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    //选中相机
                                    if (strings[0].equals(action)) {
                                        // Both paths point to the same new file, so the crop
                                        // writes its result over the camera photo.
                                        File file = null;
                                        try {
                                            file = PictureUtils.createPublicImageFile();
                                            mPublicPhotoPath = file.getAbsolutePath();
                                            desPath = file.getAbsolutePath();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        PhoneUtils.startTake(getActivity(), file, CAMERA_REQUEST_CODE);
                                        //选中相册
                                    } else if (strings[1].equals(action)) {
                                        PhoneUtils.openPhones(getActivity(), IMAGE_REQUEST_CODE);
                                    }
                                } else {
                                    // On denial, a dialog tells the user to grant the permissions
                                    // in system settings.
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
            public void onCancel() {
            }
        });
        dialog.show();
    }

    private void openDialog() {
        SelectDialog dialog = new SelectDialog(this, SpCache.feeType);
        dialog.setOnClickListener(new SelectDialog.onClickListener() {
            @Override
            public void onSelect(String text, int position) {
                //设置费用类型
                fee = SpCache.feeTypeSymbol[position];
                // isChange() does not compare fee type, so a fee change alone is not saved by
                // autosave or by a back press; it is saved by the OK button or with another save.
                if (entity != null) entity.setFee_type(fee);
                tv_fee_type.setText(text);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Set in onBackPressed; it makes operateSuccess and operateFailure finish the screen instead
     * of reloading.
     */
    private boolean isBlack;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("requestCode:" + requestCode + " === " + resultCode + "\n" + JSONObject.toJSONString(data));

        Bundle bundle = new Bundle();
        if (data != null) {
            data.getExtras();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE://调用相机后返回
                    KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
                    // The camera path passes no mode or minDp, so the crop screen uses its own
                    // defaults. The gallery path asks for 16:9 and a 300 minimum.
                    imageUri = Uri.parse(mPublicPhotoPath);
                    photoPath = imageUri.getPath();

                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", mPublicPhotoPath);
                    bundle.putString("desPath", desPath);

                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                case IMAGE_REQUEST_CODE://调用相册后返回
                    if (data == null) return;
                    imageUri = data.getData();
                    // The SDK string is parsed as an int; from API 19 the content URI is resolved
                    // with getPath_above19, before that with getFilePath_below19.
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        photoPath = PictureUtils.getPath_above19(getActivity(), imageUri);
                    } else {
                        photoPath = PictureUtils.getFilePath_below19(getActivity(), imageUri);
                    }

                    try {
                        // A fresh destination file, so the crop does not write over the chosen
                        // gallery image.
                        desPath = PictureUtils.createPublicImageFile().getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    bundle.putParcelable("mSourceUri", imageUri);
                    bundle.putString("sourcePath", photoPath);
                    bundle.putString("desPath", desPath);
                    bundle.putSerializable("mode", CropImageView.CropMode.RATIO_16_9);
                    bundle.putInt("minDp", 300);

                    startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
                    break;
                // Shows the cropped file at once, then uploads it. isBannerUpload holds autosave
                // until uploadSuccess saves the returned URL.
                case CROP_REQUEST_CODE:
                    ArrayList<File> list = new ArrayList<>();
                    loadImage(desPath);
                    list.add(new File(desPath));

                    isBannerUpload = true;
                    presenter.upload(list);
                    break;
            }
        } else {
            // Only a cancelled crop clears desPath; cancelled camera or gallery requests leave the
            // state as it was.
            if (requestCode == CROP_REQUEST_CODE) {
                desPath = null;
            }
        }
    }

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

    private void loadImage(String path) {
        int width = iv_banner.getWidth();
        int height = iv_banner.getHeight();

        // Works for both a local crop file and the stored banner URL. The result goes into a
        // SimpleTarget that sets the drawable itself, with the placeholder shown while loading.
        Glide.with(this)
                .load(path)
                .transition(new DrawableTransitionOptions().crossFade(50))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.chanpinset_shangchuan))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        iv_banner.setImageDrawable(resource);
                    }
                });
    }

    @Override
    public void initParams() {
        // Starts the first load; the result comes back through successfulList.
        presenter.getShopInfo();
    }

    InputDialog inputDialog;
    private long delayMillis = 3000;
    private Handler handler = new Handler();
    /**
     * Autosave check, run every 3000 ms. It keeps rescheduling itself while the keyboard is up, a
     * banner upload is pending, a save is in flight, or nothing differs. Once it calls updateShop
     * it is not rescheduled; the reload after the save posts it again in changeUI.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isInput && !isBannerUpload) {
                if (!isChange && isChange())//如果未点击保存，需要校验数据
                    updateShop();
                else
                    handler.postDelayed(this, delayMillis);
            } else {
                handler.postDelayed(this, delayMillis);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void successfulList(Object object) {
        super.successfulList(object);
        // The result is cast to ShopInfo, so this callback must only ever carry the shop.
        entity = (ShopInfo) object;
        changeUI();
    }

    @Override
    public void operateSuccess(Object object) {
        super.operateSuccess(object);
        // After a back press the save result closes the screen. Otherwise the shop is reloaded,
        // which runs changeUI again and restarts autosave.
        if (isBlack) {
            if (handler != null) handler.removeCallbacks(runnable);
            finish();
        } else {
            presenter.getShopInfo();
        }

        // Copies the saved fee type into the cached user info. It reads entity, so entity must be
        // loaded by now.
        UserInfo userInfo = SpCache.getUserInfo();
        userInfo.setFeeType(entity.getFee_type());
        SpCache.UpdateUserInfo(userInfo);

        // Allows the autosave check to call updateShop again.
        isChange = false;
    }

    @Override
    public void operateFailure(String msg) {
        super.operateFailure(msg);
        if (isBlack) {
            if (handler != null) handler.removeCallbacks(runnable);
            finish();
        }
    }

    /**
     * 刷新UI
     */
    private void changeUI() {
        // Server values replace whatever is in the fields, including edits typed since the save
        // was sent.
        et_name.setText(entity.getShop_name());
        et_phone.setText(entity.getTel());
        et_address.setText(entity.getAddress());
        et_group_name.setText(entity.getDes());


        // An empty fee type from the server keeps the current fee and label.
        if (!TextUtils.isEmpty(entity.getFee_type())) {
            fee = entity.getFee_type();
            tv_fee_type.setText(SpCache.getFeeTypeStr(entity.getFee_type()));
        }

        if (!TextUtils.isEmpty(entity.getBanner())) {
            loadImage(entity.getBanner());

        }

        list.clear();
        if (entity.getGroups() != null) {
            list.addAll(entity.getGroups());
            adapter.notifyDataSetChanged();
        }

        if (SpCache.checkRole(Role.SHOP_SETTING)) {
            // Removing before posting keeps at most one autosave check pending.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delayMillis);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the autosave check so it cannot run against a destroyed screen.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        KLog.d("onRestart");
        // Autosave stays off after a restart until the next changeUI posts it again.
        if (handler != null) handler.removeCallbacks(runnable);
    }

    ShopGroupAdapter.ItemOnClickListener itemOnClickListener = new ShopGroupAdapter.ItemOnClickListener() {
        @Override
        public void onClick(final ShopInfo.GroupsBean bean, int position) {
            // Editing an existing group: its id is not "0", so onClickListener sends an update.
            groupsBean = bean;
            inputDialog = new InputDialog(ShopInfoActivity.this);
            inputDialog.setTitle(getString(R.string.pls_input_group_name)).setContent(bean.getName()).setContent(groupsBean.getName()).setPostOnClickListener(onClickListener).show();
        }
    };

    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // The row is picked by adapter position. Menu position 0 is modify and 1 is delete,
            // the order in which swipeMenuCreator adds them.
            groupsBean = list.get(adapterPosition);
            switch (menuPosition) {
                case 0://修改
                    inputDialog = new InputDialog(ShopInfoActivity.this);
                    inputDialog.setTitle(getString(R.string.pls_input_group_name)).setContent(groupsBean.getName()).setPostOnClickListener(onClickListener).show();
                    break;
                case 1://删除
                    AlertDialog dialog = new AlertDialog(ShopInfoActivity.this);
                    dialog.setTitle(getString(R.string.tips)).setContent(getString(R.string.do_del_group_name)).setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads groupsBean when the confirm button is pressed, not when the
                            // dialog opened.
                            presenter.del(groupsBean);
                        }
                    }).show();
                    break;
                case 2:
                    break;
            }
        }
    };

    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Both items are 80 dp wide and fill the row height. Adding modify before delete gives
            // them menu positions 0 and 1.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);

            SwipeMenuItem modifyItem = new SwipeMenuItem(ShopInfoActivity.this)
                    .setBackground(R.color.black_1)
                    .setText("修改")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(modifyItem); // 添加菜单到右侧。


            SwipeMenuItem deleteItem = new SwipeMenuItem(ShopInfoActivity.this)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。

        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Shared by the add and edit dialogs. An empty name is rejected with a message;
            // otherwise the name goes into groupsBean before the request.
            String name = inputDialog.getInputStr();
            if (TextUtils.isEmpty(name)) {
                showLongMsg("团队名称不能为空！");
                return;
            }
            groupsBean.setName(name);

            // String.valueOf lets the "0" test work whatever type getId returns.
            if ("0".equals(String.valueOf(groupsBean.getId()))) {//如果等于0，则代表添加
                presenter.add(groupsBean);
            } else {
                presenter.update(groupsBean);
            }

        }
    };

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        // The presenter component fills the injected presenter before it is used.
        presenterComponent.inject(this);
    }

    @Override
    public void uploadSuccess(String basePath) {
        // Stores the uploaded banner path and saves the whole shop. If the shop name field is
        // empty, updateShop returns and the banner is not saved.
        entity.setBanner(basePath);
        isBannerUpload = false;
        updateShop();
    }

    /**
     * 保存门店信息
     */
    private void updateShop() {
        String shopName = et_name.getText().toString();
        String tel = et_phone.getText().toString();
        String address = et_address.getText().toString();
        String des = et_group_name.getText().toString();

        // With an empty shop name, or before the shop has loaded, nothing is sent, so neither a
        // success nor a failure callback arrives. After a back press the screen then stays open.
        if (TextUtils.isEmpty(shopName) || entity == null) return;

        // An empty description is saved as the default group name, which the reload then shows in
        // the field.
        if (TextUtils.isEmpty(des)) {
            des = getString(R.string.default_group_name);
        }

        KLog.d("des:" + des);

        entity.setShop_name(shopName);
        entity.setTel(tel);
        entity.setAddress(address);
        entity.setDes(des);
        entity.setFee_type(fee);

        // Blocks further autosave calls until operateSuccess clears the flag.
        isChange = true;

        presenter.save(entity);
    }

    /**
     * 检查数据是否发生变化
     *
     * @return true：发生变化，false：无变化
     */
    private boolean isChange() {
        // Compares only the four text fields with the loaded entity; banner and fee type are not
        // compared.
        String shopName = et_name.getText().toString();
        String tel = et_phone.getText().toString();
        String address = et_address.getText().toString();
        String des = et_group_name.getText().toString();

        // Before the shop has loaded there is nothing to compare with, so nothing counts as changed.
        return entity != null && (!shopName.equals(entity.getShop_name()) || !tel.equals(entity.getTel())
                || !address.equals(entity.getAddress()) || !des.equals(entity.getDes()));
    }

    @Override
    public void onBackPressed() {
        isBlack = true;
        // isBlack is set first so the save callback closes the screen. If name, phone, address and
        // description are unchanged, the screen leaves at once.
        if (isChange()) {
            updateShop();
        } else {
            // No save is needed, so the pending autosave check is cancelled before leaving.
            if (handler != null) handler.removeCallbacks(runnable);
            super.onBackPressed();
        }
    }
}
