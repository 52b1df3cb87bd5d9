/*
 * Shows every MainBtn except NULL as a grid button and opens the matching screen on tap. initView
 * fills btns in enum order and sets the adapter. The adapter and the click handler both look up
 * btns by grid position, so that one list keeps each icon matched with its action. open chooses
 * the screen for each button: COUPON_DESTROY and SCAN_DESTROY share one screen, and CHAT depends
 * on imIsLogin.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.MainBtn;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.AddHongBaoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponDestroyActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.DaKaActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FightGroupDestroyActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.KanJiaDestroyActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MomentListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendCardActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ShopInfoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TagGroupListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WebActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.BehaviorListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomBehaviorListActivity2;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomMoveActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OrderActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.UserChatListActivity;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple home tab: a grid with one button per MainBtn (its icon and name), each opening its
 * screen.
 */
public class HomeFragment2 extends BaseFragment {

    @BindView(R.id.gridView)
    GridView gridView;

    /**
     * Filled once in initView. Positions in this list are grid positions.
     */
    private List<MainBtn> btns = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    protected void initComponent(PresenterComponent presenterComponent) {

    }

    @Override
    protected void initView() {
        setTitleText("首页");
        setBackVisibility(false);
        // NULL is only a placeholder.
        for (MainBtn btn : MainBtn.values()) {
            if (btn != MainBtn.NULL) {
                btns.add(btn);
            }
        }
        // The adapter reads btns directly, so btns must be full before this line. Any later change
        // to btns would need notifyDataSetChanged to appear.
        gridView.setAdapter(new MainBtnAdapter());
    }

    @Override
    protected void initEvent() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position looks up btns, the same list the adapter shows, so the tapped tile and
                // the opened screen match.
                open(btns.get(position));
            }
        });
    }

    @Override
    protected void initParams() {

    }

    private void open(MainBtn btn) {
        // Only the MY_CUSTOM case puts values in this Bundle.
        Bundle bundle = new Bundle();
        switch (btn) {
            case SHOP_SETTING:
                startActivity(ShopInfoActivity.class);
                break;
            case CARD_SETTING:
                startActivity(WorkerCardListActivity.class);
                break;
            case PRODUCT_SETTING:
                startActivity(ProductAddActivity.class);
                break;
            case GUANGWANG_SETTING:
                startActivity(WebActivity.class);
                break;
            case COUPON_SETTING:
                startActivity(CouponListActivity.class);
                break;
            // COUPON_DESTROY falls through to SCAN_DESTROY, so both open CouponDestroyActivity.
            case COUPON_DESTROY:
            case SCAN_DESTROY:
                startActivity(CouponDestroyActivity.class);
                break;
            case CUSTOM_SETTING:
                startActivity(TagGroupListActivity.class);
                break;
            case ORDER_SETTING:
                startActivity(OrderActivity.class);
                break;
            case SEND_WORKCARD:
                startActivity(SendCardActivity.class);
                break;
            case CHAT:
                // The cast requires the host activity to be a BaseActivity, otherwise it throws
                // ClassCastException. When imIsLogin() is false, a short message is shown and no
                // screen opens.
                if (((BaseActivity) getActivity()).imIsLogin()) {
                    startActivity(UserChatListActivity.class);
                } else {
                    showShortMsg(getString(R.string.im_disconnect));
                }
                break;
            case CUSTOM_MOVE:
                startActivity(CustomMoveActivity.class);
                break;
            case PUNCH:
                startActivity(DaKaActivity.class);
                break;
            case MY_CUSTOM:
                // The keys data, title and type match HomeFragment's custom tile for the same
                // screen. SpCache.getUserInfo() must return a user, since its id is read directly.
                WorkerCount worker = new WorkerCount();
                worker.setId(SpCache.getUserInfo().getId());
                bundle.putParcelable("data", worker);
                bundle.putString("title", getString(R.string.title_my_custom));
                bundle.putSerializable("type", CustomQueryType.CUSTOM_SUM);
                startActivity(CustomBehaviorListActivity2.class, bundle);
                break;
            case GROUP_DESTROY:
                startActivity(FightGroupDestroyActivity.class);
                break;
            case BARGAIN_DESTROY:
                startActivity(KanJiaDestroyActivity.class);
                break;
            case FA_HONG_BAO:
                startActivity(AddHongBaoActivity.class);
                break;
            case FA_DONG_TAI:
                startActivity(MomentListActivity.class);
                break;
            case BEHAVIORAL:
                startActivity(BehaviorListActivity.class);
                break;
            // A MainBtn with no case here does nothing when tapped.
            default:
                break;
        }
    }

    /**
     * An inner class, so it reads the fragment's btns and getContext() directly.
     */
    class MainBtnAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return btns.size();
        }

        @Override
        public Object getItem(int position) {
            return btns.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the button's own id, not its position, so the id stays with the button.
            return btns.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A view is inflated only when none is recycled. A reused view keeps its old icon and
            // name until the lines below overwrite both.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_main_btn, parent, false);
            }
            MainBtn btn = btns.get(position);
            ImageView iv_icon = convertView.findViewById(R.id.iv_icon);
            TextView tv_name = convertView.findViewById(R.id.tv_name);
            // getImg is used as a drawable resource id.
            iv_icon.setImageResource(btn.getImg());
            tv_name.setText(btn.getName());
            return convertView;
        }
    }
}
