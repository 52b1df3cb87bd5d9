/*
 * Fills a header from the Custom in the extras and builds a three-page pager, giving each fragment
 * its own copy of those extras. Editing the remark opens an InputDialog, keeps the typed text in
 * remark, and sends customerId and remark to the presenter's saveRemark. operateSuccess then shows
 * that kept text. The add-order action opens OrderAddActivity with no extras.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.SimpleFragmentPagerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.InputDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.OrderAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.BehaviorContract;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CustomBehaviorFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CustomOrderListFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CustomTagsFragment;
import cn.com.ixvabex.xinghuilefitness.utils.GlideUtil;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户详情. Header with the customer under "data" (a Custom) and their remark, which can be
 * edited, and the way to enter an offline order; below it the behaviour, tag and order tabs, each
 * given the same extras.
 */
public class CustomBehaviorActivity extends BaseActivity<BehaviorContract.Presenter> {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Null when "data" is absent; the header then keeps its layout defaults and the remark editor
     * does nothing.
     */
    private Custom entity;
    /**
     * The remark being saved; shown once the server accepts it.
     */
    private String remark;
    private InputDialog inputDialog;

    /**
     * Tab order: behaviour, tags, orders.
     */
    BaseFragment[] baseFragments = new BaseFragment[3];
    private SimpleFragmentPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_behavior;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitle("客户详情");
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle is replaced by an empty one, so the fragments below still
        // receive arguments.
        if (extras == null) {
            extras = new Bundle();
        }
        entity = extras.getParcelable("data");
        if (entity != null) {
            tv_name.setText(entity.getName());
            tv_mobile.setText(entity.getMobile());
            showRemark(entity.getRemark());
            // With no head image url, the image view keeps its layout default.
            if (!TextUtils.isEmpty(entity.getHeadimgurl())) {
                GlideUtil.loadImage(this, image, entity.getHeadimgurl());
            }
        }

        // new Bundle(extras) gives each fragment its own mapping, so keys one fragment adds to its
        // arguments do not appear in the others'.
        baseFragments[0] = CustomBehaviorFragment.getInstance(new Bundle(extras));
        baseFragments[1] = CustomTagsFragment.getInstance(new Bundle(extras));
        baseFragments[2] = CustomOrderListFragment.getInstance(new Bundle(extras));
        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this, baseFragments);
        viewpager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every fragment alive while the user switches tabs,
        // so none is rebuilt.
        viewpager.setOffscreenPageLimit(baseFragments.length);
        // The tab strip reads the pager's adapter, so it is attached after setAdapter.
        slidingTabs.setViewPager(viewpager);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvent() {

    }

    private void showRemark(String remark) {
        // A null or empty remark shows "备注：无"; a remark of "vip" shows "备注：vip".
        tv_remark.setText(String.format("备注：%s", TextUtils.isEmpty(remark) ? "无" : remark));
    }

    @OnClick({R.id.tv_edit_remark, R.id.tv_add_order})
    public void onClick(View view) {
        // Any click is ignored unless fastClick() returns true.
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.tv_edit_remark:
                if (entity == null) return;
                inputDialog = new InputDialog(this);
                inputDialog.setTitle("修改备注")
                        .setHintText("请输入备注")
                        .setContent(remark != null ? remark : entity.getRemark())
                        .setPostOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stored before the request so operateSuccess can show it; the
                                // entity's own remark is left as it was.
                                remark = inputDialog.getInputStr();
                                Map<String, Object> map = new HashMap<>();
                                map.put("customerId", entity.getId());
                                map.put("remark", remark);
                                presenter.saveRemark(map);
                            }
                        });
                inputDialog.show();
                break;
            case R.id.tv_add_order:
                startActivity(OrderAddActivity.class);
                break;
        }
    }

    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        showShortMsg("备注已保存");
        // Relies on remark having been set by the dialog just before saveRemark was called.
        showRemark(remark);
    }
}
