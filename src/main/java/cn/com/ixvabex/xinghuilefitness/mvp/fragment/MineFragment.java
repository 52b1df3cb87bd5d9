/*
 * Shows the signed-in user's account screen as a MineFragmentContract view. initView shows or
 * hides each menu row from roles cached in SpCache, and initParams sets the version label and
 * avatar from the cached UserInfo and then asks the injected presenter for shop data. That data
 * arrives in successfulList, which keeps it in shopInfo and shows its balance and ID, and the
 * withdraw tap reads the same field, so that tap does nothing until the data is there. onClick
 * routes every row tap, and logout or WeChat unbinding go through a confirm dialog to the
 * presenter, with success coming back in logoutSuc or logoutWxSuc.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.UserInfo;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.Role;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.LoginActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ShopInfoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TagGroupListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TiXianActivity;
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

public class MineFragment extends BaseFragment<MineFragmentContract.Presenter> implements MineFragmentContract.View {

    /**
     * Withdraw entry; its tap opens the withdraw screen only once shopInfo has been set.
     */
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;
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
    @BindView(R.id.tv_id)
    TextView tv_id;


    /**
     * Shop data from the last successfulList call: null before that call or when it passed null,
     * and read by the withdraw tap for balance and rate.
     */
    ShopInfo shopInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        setTitleText("我的");
        setBackVisibility(false);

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
        // The speech row is shown to everyone; its tap only shows a toast.
        ll_speech.setVisibility(View.VISIBLE);
        if(SpCache.checkRole(Role.SHOP_SETTING)){
            ll_shop.setVisibility(View.VISIBLE);
        }else {
            ll_shop.setVisibility(View.GONE);
        }
        // The ll_role row depends on the admin flag rather than on a Role value.
        if(SpCache.isAdmin()){
            ll_role.setVisibility(View.VISIBLE);
        }else {
            ll_role.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initParams() {
        tv_version_code.setText(""+DrivekUtils.getVersionName(getContext()));

        UserInfo userInfo = SpCache.getUserInfo();
        // The avatar is requested only when a user is cached and its head-image URL is non-empty;
        // otherwise the image view is left as it is.
        if(userInfo!=null){
            if(!TextUtils.isEmpty(userInfo.getHeadimgurl())){
                loadImage(userInfo.getHeadimgurl());
            }
        }
        // Nothing comes back from this call here; shopInfo and the balance labels change only when
        // successfulList is called.
        presenter.getShopInfo();
    }


    private void loadImage(String url) {
        // The view's current pixel size goes to override below, so Glide decodes the image to that
        // size instead of the source size.
        int width = riv_head_personal.getWidth();
        int height = riv_head_personal.getHeight();
        // Glide.with(this) ties the request to this fragment's lifecycle; the placeholder shows
        // while loading, then a 50 ms cross-fade, and the target sets the drawable on the
        // CircleImageView by hand.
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
                        riv_head_personal.setImageDrawable(resource);
                    }
                });
    }

    @OnClick({R.id.ll_login_out ,R.id.ll_role,R.id.ll_shop,R.id.ll_coupon,R.id.ll_product,R.id.ll_web
            ,R.id.ll_workCard,R.id.ll_tag,R.id.ll_speech,R.id.ll_login_out_wx,R.id.tv_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_login_out:
                // Logout runs only when the dialog's confirm listener calls presenter.logout;
                // local cleanup waits for logoutSuc.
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
                // WeChat unbinding is confirmed the same way, and its success is reported through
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
                    startActivity(CouponListActivity.class);
                } else {
                    showShortMsg("暂无权限访问");
                }
                break;
            // The ll_role, ll_shop and ll_workCard taps open their screens with no role check at
            // tap time.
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
                break;
            case R.id.tv_tixian:
                // shop info is loaded asynchronously and may not be there yet
                if (shopInfo == null) {
                    break;
                }
                // Balance and rate travel as strings under the keys "balance" and "rate", so the
                // receiving screen must read those same keys.
                Bundle bundle=new Bundle();
                bundle.putString("balance",shopInfo.getBalance());
                bundle.putString("rate",shopInfo.getRate());
                startActivity(TiXianActivity.class,bundle);
                break;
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
        // Dagger injection is what gives the presenter field its value for initParams and onClick.
        component.inject(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void successfulList(Object data) {
        super.successfulList(data);
        shopInfo= (ShopInfo) data;
        if(shopInfo!=null){
            tv_mine_name.setText("可提现余额");
            // The fee type is joined to the balance by plain concatenation, e.g. "¥" and "12.50"
            // give "¥12.50", and the ID line reads e.g. "ID:7" for an ID of 7.
            tv_mine_company.setText(SpCache.getFeeType()+ shopInfo.getBalance());
            tv_id.setText(String.format("ID:%s",shopInfo.getId()));
        }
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
