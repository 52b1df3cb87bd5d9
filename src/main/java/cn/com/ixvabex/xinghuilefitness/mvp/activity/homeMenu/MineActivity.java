/*
 * Shows the signed-in account's profile screen. The title and avatar come from the cached user
 * info in SpCache. The balance line comes from shop info that the presenter loads in initParams
 * and hands back through successfulList. Menu taps in onClick open other screens, ask for input in
 * a dialog, or confirm and then call the presenter. The presenter's outcome returns as an integer
 * code to operateSuccess, which logs out, shows a message or reloads the shop info. shopInfo is
 * the state shared by the load path, the balance text and the withdrawal tap.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.InputDialog;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.MenuType;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponDestroyActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.DaKaActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.RadarActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TiXianActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OrderActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MineContract;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MineActivity extends BaseActivity<MineContract.Presenter> {


    @BindView(R.id.iv_mine)
    CircleImageView iv_mine;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    /**
     * Groups the integer part in threes and keeps at most two fraction digits, dropping trailing
     * zeros: 1000 prints as "1,000" and 12345.678 as "12,345.68".
     */
    DecimalFormat df = new DecimalFormat("###,###.##");
    /**
     * Null until the first successfulList call; the withdrawal tap and changeUI both check for
     * that.
     */
    private ShopInfo shopInfo;

    @Override
    public void initView() {
        setTitle(SpCache.getUserInfo().getName());
        // Skips the image load when no avatar URL is cached, leaving whatever the layout shows.
        if (!TextUtils.isEmpty(SpCache.getUserInfo().getHeadimgurl())) {
            Glide.with(this).load(SpCache.getUserInfo().getHeadimgurl())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable,
                                                    @Nullable Transition<? super Drawable> transition) {
                            // Tags the view with the URL the shown drawable came from.
                            iv_mine.setTag(SpCache.getUserInfo().getHeadimgurl());
                            iv_mine.setImageDrawable(drawable);
                        }
                    });
        }
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public void initEvent() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }


    @OnClick({R.id.tv_tixian, R.id.tv_info, R.id.tv_destroy, R.id.tv_order,
            R.id.tv_daka, R.id.tv_reset, R.id.tv_role, R.id.tv_radar,
            R.id.tv_set, R.id.tv_logout, R.id.tv_logout_wx})
    public void onClick(View view) {
        // Every id passes this gate first; when fastClick() returns false no branch runs, not even
        // the dialogs.
        if (!fastClick()) return;
        Bundle bundle = new Bundle();
        // Ids in the annotation list with no matching case leave the switch with no effect.
        switch (view.getId()) {
            case R.id.tv_tixian: // 提现
                // Before shop info has loaded the tap is ignored. After that, balance and rate are
                // passed as strings under the keys "balance" and "rate".
                if (shopInfo == null) return;
                bundle.putString("balance", shopInfo.getBalance());
                bundle.putString("rate",shopInfo.getRate());
                startActivity(TiXianActivity.class,bundle);
                break;
            case R.id.tv_destroy: // 核销记录
                startActivity(CouponDestroyActivity.class);
                break;
            case R.id.tv_order: //订单
                startActivity(OrderActivity.class);
                break;
            case R.id.tv_daka: //打卡
                startActivity(DaKaActivity.class);
                break;
            case R.id.tv_reset: //修改密码
                final InputDialog inputDialog = new InputDialog(MineActivity.this);
                inputDialog.setTitle(getString(R.string.tips))
                        .setHintText(getString(R.string.pls_input_new_pwd))
                        .setPostOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String str = inputDialog.getInputStr();
                                // An empty entry sends nothing; only a non-empty string reaches
                                // presenter.resetPwd.
                                if (TextUtils.isEmpty(str)) return;
                                presenter.resetPwd(str);
                            }
                        })
                        .setContentInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .show();
                break;
            case R.id.tv_role: //角色管理
                startActivity(WorkerListActivity.class);
                break;
            case R.id.tv_radar: //雷达
                startActivity(RadarActivity.class);
                break;
            case R.id.tv_set: // 基本信息
                // The cast requires getMenuList to return an actual ArrayList at run time;
                // otherwise it throws ClassCastException.
                bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) SpCache.getMenuList(MenuType.BASE_SET));//基本信息
                startActivity(DianPuMenuActivity.class, bundle);
                break;
            case R.id.tv_logout: //退出系统
                new AlertDialog(MineActivity.this)
                        .setTitle(getString(R.string.tips))
                        .setContent(getString(R.string.is_logout_sys))
                        .setPostOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logout is requested only after confirmation; the presenter's
                                // result comes back through operateSuccess.
                                presenter.logout();
                            }
                        }).show();
                break;
            case R.id.tv_logout_wx: //解绑微信
                new AlertDialog(MineActivity.this)
                        .setTitle(getString(R.string.tips))
                        .setContent(getString(R.string.is_untied_wx))
                        .setPostOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.logoutWx();
                            }
                        }).show();
                break;
        }
    }


    @Override
    public void initParams() {
        // Starts the shop info request; its result arrives in successfulList, which fills the
        // balance.
        presenter.getShopInfo();
    }

    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        // obj must be an Integer: another type throws ClassCastException, and null throws
        // NullPointerException when unboxed. Codes not listed below are ignored.
        int code = (int) obj;
        switch (code) {
            case 105: //退出系统
                logout();
                break;
            // Handled the same as 105, ending the session through logout().
            case 102:
                logout();
                break;
            case 106://解绑微信
                showShortMsg(getString(R.string.untied_wx_success));
                break;
            case 107:
                showShortMsg(getString(R.string.operation_success));
                // After a successful operation the shop info is fetched again, so the balance
                // shown stays current.
                presenter.getShopInfo();
                break;
        }
    }

    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        // Replaces any earlier shop info, so the reload after code 107 overwrites it.
        shopInfo = (ShopInfo) obj;
        changeUI();
    }

    /**
     * 刷新UI
     */
    private void changeUI() {
        // A missing or empty balance is shown as 0. For balance "2500.5" the text is the fee type
        // followed by "2,500.5". A non-numeric balance makes Double.valueOf throw
        // NumberFormatException.
        if (shopInfo != null) {
            tv_amount.setText(String.format("%s%s", SpCache.getFeeType(),df.format(Double.valueOf(TextUtils.isEmpty(shopInfo.getBalance())?"0":shopInfo.getBalance()))));
        }

    }
}
