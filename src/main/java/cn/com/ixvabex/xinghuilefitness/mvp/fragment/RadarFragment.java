/*
 * Shows the radar statistics menu. The fragment inflates its layout and sets its title, and leaves
 * its other setup hooks empty, so it attaches no presenter. All of its work happens in onClick,
 * which maps the id of the tapped entry to a statistics screen. For twelve of the eighteen entries
 * it also passes a CustomQueryType under the key "type". onEvent only logs the unread message
 * count.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CouponCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomActivityChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomInteractiveChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomInterestChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomTagTotalListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.DaKaCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.FightGroupCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.KanJiaCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OrderActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.RedPCountListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerNewAddListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerYejiChartActivity;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

public class RadarFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        // The layout has to contain every id listed in onClick's annotation, because Butter Knife
        // binds a click to each one.
        return R.layout.fragment_radar;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView() {
        // The title comes from a string resource, so it follows the device locale.
        setTitleText(getString(R.string.radar_count));
    }

    @Override
    protected void initComponent(PresenterComponent presenterComponent) {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Butter Knife sends clicks on all eighteen ids to this method, and each id has its own case
     * below. An id added to this list without a matching case would start nothing.
     */
    @OnClick({R.id.tv_worker_add,R.id.tv_worker_save,R.id.tv_order,R.id.tv_yeji,R.id.tv_forward_card,
    R.id.tv_custom_order,R.id.tv_custom_interest,R.id.tv_custom_activity,
            R.id.tv_custom_tag,R.id.tv_custom_hudong,R.id.tv_coupon_total,R.id.tv_punch_total,R.id.tv_hongbao,
            R.id.tv_kanjia_total,R.id.tv_pintuan_total,R.id.tv_dianzan,R.id.tv_look_web,R.id.tv_look_product})
    public void onClick(View view){
        // A new bundle is made for each click. The six cases that start a screen without a type
        // leave it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()){


            //添加客户数量榜
            case R.id.tv_worker_add:
                // Seven entries open WorkerNewAddListActivity, and only the value under "type"
                // differs between them. For example, tv_dianzan passes DIAN_ZAN while tv_look_web
                // passes LOOK_WEB.
                bundle.putSerializable("type", CustomQueryType.CUSTOM_ADD);
                startActivity(WorkerNewAddListActivity.class, bundle);
                break;

                //员工业绩排行榜
            case R.id.tv_yeji:
                // Each chart or list screen below gets its own activity class together with its
                // own type value.
                bundle.putSerializable("type",CustomQueryType.YEJI);
                startActivity(WorkerYejiChartActivity.class,bundle);
                break;

            case R.id.tv_forward_card:
                bundle.putSerializable("type",CustomQueryType.FORWARD_CARD);
                startActivity(WorkerNewAddListActivity.class,bundle);
                break;

            case R.id.tv_custom_order:
                bundle.putSerializable("type",CustomQueryType.FULFIL_TOTAL);
                startActivity(WorkerNewAddListActivity.class,bundle);
                break;

            case R.id.tv_custom_interest:
                bundle.putSerializable("type",CustomQueryType.CUSTOM_INTEREST);
                startActivity(CustomInterestChartActivity.class,bundle);
                break;

            case R.id.tv_custom_activity:
                bundle.putSerializable("type",CustomQueryType.CUSTOM_ACTIVITY);
                startActivity(CustomActivityChartActivity.class,bundle);
                break;

            case R.id.tv_custom_tag:
                bundle.putSerializable("type",CustomQueryType.CUSTOM_TAG);
                startActivity(CustomTagTotalListActivity.class,bundle);
                break;

            case R.id.tv_custom_hudong:
                bundle.putSerializable("type",CustomQueryType.CUSTOM_INTERACTIVE);
                startActivity(CustomInteractiveChartActivity.class,bundle);
                break;

            case R.id.tv_worker_save:
                bundle.putSerializable("type",CustomQueryType.SAVE_TEL);
                startActivity(WorkerNewAddListActivity.class,bundle);
                break;

            case R.id.tv_coupon_total:
                // These counting screens are started without a bundle, so they receive no "type"
                // extra.
                startActivity(CouponCountActivity.class);
                break;

            case R.id.tv_punch_total:
                startActivity(DaKaCountActivity.class);
                break;

            case R.id.tv_hongbao:
                startActivity(RedPCountListActivity.class);
                break;

            case R.id.tv_kanjia_total:
                startActivity(KanJiaCountActivity.class);
                break;

            case R.id.tv_pintuan_total:
                startActivity(FightGroupCountActivity.class);
                break;

            case R.id.tv_dianzan:
                bundle.putSerializable("type",CustomQueryType.DIAN_ZAN);
                startActivity(WorkerNewAddListActivity.class,bundle);
                break;

            case R.id.tv_look_web:
                bundle.putSerializable("type",CustomQueryType.LOOK_WEB);
                startActivity(WorkerNewAddListActivity.class,bundle);
                break;

            case R.id.tv_look_product:
                bundle.putSerializable("type",CustomQueryType.LOOK_PRODUCT);
                startActivity(WorkerNewAddListActivity.class,bundle);
                break;

            case R.id.tv_order:
                startActivity(OrderActivity.class);
                break;
        }
    }

    /**
     * Takes a MessageEvent but ignores its contents. It only logs the total unread count read from
     * JMessageClient.
     */
    public void onEvent(MessageEvent event){
        KLog.d("Fragment onEvent count:"+JMessageClient.getAllUnReadMsgCount());
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
