/*
 * Shows a red-packet remark and amount passed in through the intent extras, loads a QR code image
 * for the logged-in user, and lets the user save or share a snapshot of the QR layout. initView
 * fills the texts, starts the image load, and creates and registers the share helper. initEvent
 * must run after initView, because it attaches the result listener to the wxShare created there.
 * Each of the three buttons first requests camera and storage permissions, then captures ll_qrcode
 * as a bitmap. onDestroy unregisters the helper.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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

/**
 * 发红包
 */
public class SendRedPActivity extends BaseActivity {
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.ll_qrcode)
    LinearLayout ll_qrcode;
    WXShare wxShare;
    final Bitmap thumb[] = {null};
    /**
     * Turns share results into short toasts; on failure the returned error text is appended to the
     * localized failure message.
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
        public void onFail(String errorMsg) {
            showShortMsg(getString(R.string.share_failure) + errorMsg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_redp;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("发红包");
        // With no extras at all, both texts keep whatever the layout provides. An empty remark
        // also leaves the layout text, while the amount is written even when it is null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            String remark = bundle.getString("remark");
            String amount = bundle.getString("amount");
            if (!TextUtils.isEmpty(remark)) {
                tv_remark.setText(remark);
            }
            tv_amount.setText(amount);
        }

        // The current user's id goes into both the workerId and the id query parameters, so the QR
        // image depends only on the logged-in user.
        final String url = RfClient.QRCODE_URL + "?type=0&workerId=" + SpCache.getUserInfo().getId() + "&id=" + SpCache.getUserInfo().getId() + "&is_hyaline=1";
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this)
                    .load(url)
                    .transition(new DrawableTransitionOptions().crossFade(50)) //设置淡入动画
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The loaded drawable is placed into the view by hand in this custom
                            // target rather than by loading straight into iv_qrcode.
                            iv_qrcode.setImageDrawable(resource);
                        }
                    });
        }

        // Registration here is paired with the unregister call in onDestroy.
        wxShare = new WXShare(this);
        wxShare.register();
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }

    @Override
    public void initEvent() {
        wxShare.setListener(onResponseListener);
    }

    @OnClick({R.id.tv_to_phone, R.id.tv_to_weixin, R.id.tv_to_blog})
    public void onClick(View view) {
        // Returns early when fastClick() reports false, so rapid repeated taps do nothing.
        if (!fastClick()) return;
        // RxPermissions emits one Boolean for the whole request, true only when all three
        // permissions are granted.
        new RxPermissions(getActivity()).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                // The snapshots are built on every click before the granted check, so they are
                // made even when the permissions end up denied.
                Bitmap bitmap = PhoneUtils.getViewBitmap(ll_qrcode);
                Bitmap roundCornerImage = PictureUtils.getRoundCornerImage(bitmap, 0);
                int[] location = new int[2];
                // The layout's position on screen plus its height and width are passed to
                // onDrawnShare to build the bitmap used for the mini-program share.
                ll_qrcode.getLocationOnScreen(location);
                int viewX=location[0];
                int viewY=location[1];
                Bitmap bitmap1=null;
                bitmap1=PictureUtils.onDrawnShare(getActivity(),viewX,viewY,ll_qrcode.getHeight(),ll_qrcode.getWidth());
                final Bitmap finalBitmap = bitmap1;
                if (granted) {
                    switch (view.getId()) {
                        case R.id.tv_to_phone:
                            //保存到手机
                            PictureUtils.saveBitmap(roundCornerImage, getActivity());
                            showShortMsg("保存成功");
                            break;
                        case R.id.tv_to_weixin:
                            // The mini-program page receives the same user id as workerId, which
                            // matches the QR code loaded in initView.
                            String path = "pages/index/index?workerId=" + SpCache.getUserInfo().getId();
                            wxShare.shareProgram(path, finalBitmap,"你有红包待领取", "" ,0);
                            break;
                        case R.id.tv_to_blog:
                            // Only the picture share checks WeChat support first; the mini-program
                            // share above calls the helper directly.
                            if (wxShare.isSupportWX()) {
                                wxShare.sharePic(roundCornerImage, 1);
                            } else {
                                showShortMsg("手机上微信版本不支持分享到朋友圈");
                            }
                            break;
                    }
                } else {
                    // When permissions are denied, nothing is saved or shared, and the dialog
                    // points the user to the system settings instead.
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
    protected void onDestroy() {
        super.onDestroy();
        // Guards against teardown before initView has created the helper.
        if (wxShare != null) {
            wxShare.unregister();
        }
    }
}
