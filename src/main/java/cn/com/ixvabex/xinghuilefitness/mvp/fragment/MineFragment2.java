/*
 * Shows the account screen as another MineFragmentContract view, built on fragment_mine2 and
 * holding no shop data. initView shows or hides menu rows from roles cached in SpCache, including
 * a CARD_SETTING check for the work-card row, and initParams fills the version label, name, shop
 * name and avatar from the cached UserInfo without asking the presenter for anything. onClick
 * routes row taps, and logout or WeChat unbinding are confirmed in a dialog before the injected
 * presenter is called, with success coming back in logoutSuc or logoutWxSuc.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.ImageDialog;
import cn.com.ixvabex.xinghuilefitness.entity.UserInfo;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.Role;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.LoginActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ShopInfoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TagGroupListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WebActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MineFragmentContract;
import cn.com.ixvabex.xinghuilefitness.utils.DrivekUtils;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class MineFragment2 extends BaseFragment<MineFragmentContract.Presenter> implements MineFragmentContract.View {

    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.tv_mine_company)
    TextView tv_mine_company;
    @BindView(R.id.riv_head_personal)
    CircleImageView riv_head_personal;

    @BindView(R.id.tv_version_code)
    TextView tv_version_code;

    @BindView(R.id.ll_role)
    LinearLayout ll_role;
    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;
    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;
    @BindView(R.id.ll_workCard)
    LinearLayout ll_workCard;
    @BindView(R.id.ll_speech)
    LinearLayout ll_speech;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.ll_product)
    LinearLayout ll_product;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine2;
    }

    @Override
    protected void initView() {
        setTitleText("我的");
        setBackVisibility(false);

        // Here the work-card row is also gated, by CARD_SETTING, when the view is built.
        if(SpCache.checkRole(Role.CARD_SETTING)){
            ll_workCard.setVisibility(View.VISIBLE);
        }else {
            ll_workCard.setVisibility(View.GONE);
        }
        if(SpCache.checkRole(Role.COUPON_SETTING)){
            ll_coupon.setVisibility(View.VISIBLE);
        }else {
            ll_coupon.setVisibility(View.GONE);
        }
        if(SpCache.checkRole(Role.PRODUCT_SETTING)){
            ll_product.setVisibility(View.VISIBLE);
        }else {
            ll_product.setVisibility(View.GONE);
        }
        if(SpCache.checkRole(Role.WEB_SETTING)){
            ll_web.setVisibility(View.VISIBLE);
        }else {
            ll_web.setVisibility(View.GONE);
        }
        if(SpCache.checkRole(Role.CUSTOM_SETTING)){
            ll_tag.setVisibility(View.VISIBLE);
        }else {
            ll_tag.setVisibility(View.GONE);
        }
        // The speech row is shown for every user; its tap only shows a toast.
        ll_speech.setVisibility(View.VISIBLE);
        if(SpCache.checkRole(Role.SHOP_SETTING)){
            ll_shop.setVisibility(View.VISIBLE);
        }else {
            ll_shop.setVisibility(View.GONE);
        }
        // The ll_role row follows the admin flag instead of a Role value.
        if(SpCache.isAdmin()){
            ll_role.setVisibility(View.VISIBLE);
        }else {
            ll_role.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initParams() {
        // Concatenating with "" makes the version name a String, so a null value is shown as the
        // text "null".
        tv_version_code.setText(""+DrivekUtils.getVersionName(getContext()));

        UserInfo userInfo = SpCache.getUserInfo();
        // The header text comes straight from the cached user, with the shop name in the company
        // label and the user's name in the name label; with no cached user both labels keep their
        // layout text and no avatar is loaded.
        if(userInfo!=null){
            tv_mine_company.setText(userInfo.getShopName());
            tv_mine_name.setText(userInfo.getName());
            if(!TextUtils.isEmpty(userInfo.getHeadimgurl())){
                loadImage(userInfo.getHeadimgurl());
            }
        }
    }


    private void loadImage(String url) {
        // The view's current pixel size is handed to override below, so Glide decodes the image to
        // that size rather than the source size.
        int width = riv_head_personal.getWidth();
        int height = riv_head_personal.getHeight();
        // Glide.with(this) binds the load to this fragment's lifecycle; the placeholder shows
        // until the image is ready, then a 50 ms cross-fade runs.
        Glide.with(this)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(50))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.wo)
                        .override(width, height)
                )
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(
                            @NonNull Drawable resource,
                            @Nullable
                                    Transition<? super Drawable> transition) {
                        // The custom target sets the loaded drawable on the CircleImageView
                        // itself.
                        riv_head_personal.setImageDrawable(resource);
                    }
                });
    }

    @OnClick({R.id.ll_login_out ,R.id.ll_role,R.id.ll_shop,R.id.ll_coupon,R.id.ll_product,R.id.ll_web
            ,R.id.ll_workCard,R.id.ll_tag,R.id.ll_speech,R.id.ll_login_out_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_login_out:
                // presenter.logout is called only from the dialog's confirm listener, and local
                // cleanup waits for logoutSuc.
                new AlertDialog(getContext())
                        .setTitle("温馨提示")
                        .setContent("是否要退出？")
                        .setPostOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.logout();
                            }
                        })
                        .show();
                break;
            case R.id.ll_login_out_wx:
                // Unbinding WeChat needs the same confirmation, and its result comes back through
                // logoutWxSuc.
                new AlertDialog(getContext())
                        .setTitle(getString(R.string.tips))
                        .setContent("是否要解绑微信？")
                        .setPostOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.logoutWx();
                            }
                        })
                        .show();
                break;
            case R.id.ll_coupon:
                // At tap time the coupon, product, web and tag screens are checked against
                // the same roles that set their visibility in initView.
                if (SpCache.checkRole(Role.COUPON_SETTING)) {
                    // Coupon, product, web and tag taps show a short toast instead of opening the
                    // screen when the role is missing.
                    startActivity(CouponListActivity.class);
                } else {
                    showShortMsg("暂无权限访问");
                }
                break;
            // The ll_role, ll_shop and ll_workCard taps open their screens without any role check
            // at tap time.
            case R.id.ll_role:
                startActivity(WorkerListActivity.class);
                break;
            case R.id.ll_shop:
                startActivity(ShopInfoActivity.class);
                break;
            case R.id.ll_product:
                if (SpCache.checkRole(Role.PRODUCT_SETTING)) {
                    startActivity(ProductActivity.class);
                } else {
                    showShortMsg("暂无权限访问");
                }
                break;
            case R.id.ll_web:
                if (SpCache.checkRole(Role.WEB_SETTING)) {
                    startActivity(WebActivity.class);
                } else {
                    showShortMsg("暂无权限访问");
                }
                break;
            case R.id.ll_workCard:
                startActivity(WorkerCardListActivity.class);
                break;
            case R.id.ll_tag:
                if (SpCache.checkRole(Role.CUSTOM_SETTING)) {
                    startActivity(TagGroupListActivity.class);
                } else {
                    showShortMsg("暂无权限访问");
                }
                break;
            case R.id.ll_speech:
                showShortMsg("暂无功能");
            default:
                break;
        }
    }

    private void getQrcode() {
        String qr_uri = RfClient.QRCODE_URL + "?id=" + SpCache.getUserInfo().getId();
        new ImageDialog(getContext())
                .setTitle("我的小程序二维码")
                .setRemark("扫一扫上面的二维码，添加我的智能名片")
                .setImageUri(qr_uri)
                .show();
    }

    @Override
    protected void initComponent(PresenterComponent component) {
        // This injection is what sets the presenter field used by the logout and unbind dialogs.
        component.inject(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void logoutSuc() {
        JMessageClient.logout();
        SpCache.getInstance().put("token", "");
        JPushInterface.deleteAlias(getActivity(), 100);
        SpCache.getInstance().clear();
        startActivity(LoginActivity.class);
        getActivity().finish();
    }

    @Override
    public void logoutWxSuc() {
        showShortMsg("微信解绑成功");

    }
}
