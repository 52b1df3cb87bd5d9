/*
 * Builds the home tab from three inflated tile pages in a ViewPager, with a row of dots whose
 * highlighted dot follows the selected page. initView inflates the pages and creates the dots.
 * initEvent then attaches the tile clicks and the page listener, and it reads tile fields that
 * only initView sets. Each tile's background is its own GradientDrawable. onResume recolours these
 * drawables from cached model colours, and the tiles show the change without their backgrounds
 * being set again. One shared click listener picks the screen to open by the clicked view's id.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.GuidePageAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.ModelType;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PaibanActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PlaCardListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MemberListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendCardActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.PosterSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ReserveMenuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.SaleMenuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomBehaviorListActivity2;
import cn.com.ixvabex.xinghuilefitness.utils.DrawableUtil;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the same three pages of tiles as MainMeiTuActivity, in a pager with one dot per page,
 * each tile opening the same screen and coloured with the same model colours.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Butter Knife binds this from the fragment's layout. The tile fields below are not bound that
     * way, because they live in pages inflated separately.
     */
    @BindView(R.id.guide_vp)
    ViewPager guide_vp;
    @BindView(R.id.guide_ll_point)
    LinearLayout guide_ll_point;

    /**
     * Set in initViewPager by findViewById on each page, and null until then.
     */
    RelativeLayout rl_course;
    RelativeLayout rl_paiban;
    RelativeLayout rl_reserve;
    RelativeLayout rl_custom;
    RelativeLayout rl_worker_card;
    RelativeLayout rl_product;
    RelativeLayout rl_member;
    RelativeLayout rl_integral;
    RelativeLayout rl_sale;
    RelativeLayout rl_bulletin;
    RelativeLayout rl_wish;
    RelativeLayout rl_wenjuan;

    /**
     * One drawable per tile, recoloured in place by setUIStyle.
     */
    private GradientDrawable drawable_course = DrawableUtil.getCircleCornerDrawable();
    /**
     * Every tile needs its own instance, because setColor changes the drawable object. Tiles
     * sharing one drawable would all show the last colour set.
     */
    private GradientDrawable drawable_paiban = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_reserve = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_custom = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_work = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_product = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_member = DrawableUtil.getCircleCornerDrawable();
    /**
     * drawable_jifen backs rl_integral and takes the JIFEN colour.
     */
    private GradientDrawable drawable_jifen = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_sale = DrawableUtil.getCircleCornerDrawable();
    /**
     * drawable_placard backs rl_bulletin and takes the BULLETIN colour.
     */
    private GradientDrawable drawable_placard = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_wish = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_wenjuan = DrawableUtil.getCircleCornerDrawable();

    /**
     * Page views in pager order. Its size, three, decides how many dots initPoint makes.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * One dot per page, indexed like the pager positions, so onPageSelected can find a dot by its
     * position.
     */
    private ImageView[] ivPointArray;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initComponent(PresenterComponent presenterComponent) {

    }

    @Override
    protected void initView() {
        setTitleText("首页");
        setBackVisibility(false);
        // initViewPager must run before initPoint, which sizes the dot array from viewList.
        initViewPager();
        initPoint();
    }

    private void initViewPager() {
        // Inflated with a null parent, so the page root's own layout attributes are dropped. The
        // pager lays the page out when it adds it.
        View view0 = View.inflate(getContext(), R.layout.fragment_main_model, null);
        rl_course = view0.findViewById(R.id.rl_course);
        rl_paiban = view0.findViewById(R.id.rl_paiban);
        rl_reserve = view0.findViewById(R.id.rl_reserve);
        rl_custom = view0.findViewById(R.id.rl_custom);
        // The tiles take their drawables here. Their colour comes later, from setUIStyle in
        // onResume.
        rl_course.setBackground(drawable_course);
        rl_paiban.setBackground(drawable_paiban);
        rl_reserve.setBackground(drawable_reserve);
        rl_custom.setBackground(drawable_custom);
        viewList.add(view0);
        View view1 = View.inflate(getContext(), R.layout.fragment_main_model2, null);
        rl_worker_card = view1.findViewById(R.id.rl_worker_card);
        rl_product = view1.findViewById(R.id.rl_product);
        rl_member = view1.findViewById(R.id.rl_member);
        rl_integral = view1.findViewById(R.id.rl_integral);
        rl_worker_card.setBackground(drawable_work);
        rl_product.setBackground(drawable_product);
        rl_member.setBackground(drawable_member);
        rl_integral.setBackground(drawable_jifen);
        viewList.add(view1);
        View view2 = View.inflate(getContext(), R.layout.fragment_main_model3, null);
        rl_sale = view2.findViewById(R.id.rl_sale);
        rl_bulletin = view2.findViewById(R.id.rl_bulletin);
        rl_wish = view2.findViewById(R.id.rl_wish);
        rl_wenjuan = view2.findViewById(R.id.rl_wenjuan);
        rl_sale.setBackground(drawable_sale);
        rl_bulletin.setBackground(drawable_placard);
        rl_wish.setBackground(drawable_wish);
        rl_wenjuan.setBackground(drawable_wenjuan);
        viewList.add(view2);
        // The adapter is given viewList, so the pages appear in the order they were added: course
        // page 0, staff card page 1, sale page 2.
        guide_vp.setAdapter(new GuidePageAdapter(viewList));
    }

    private void initPoint() {
        // The array is sized from viewList, so an added page gets a dot with no change here.
        ivPointArray = new ImageView[viewList.size()];
        for (int i = 0; i < viewList.size(); i++) {
            ImageView iv_point = new ImageView(getContext());
            // LayoutParams takes raw pixels, so each dot is 30 by 30 pixels and looks smaller on
            // denser screens.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(30, 30);
            // Page 0 starts selected, so its dot starts enabled and has no margin. Each later dot
            // gets a 20 px left margin as the gap. With three pages, dot 0 sits at the start, and
            // dots 1 and 2 each follow a 20 px gap.
            if (i == 0) {
                iv_point.setBackgroundResource(R.drawable.shape_bg_point_enable);
            } else {
                layoutParams.leftMargin = 20;
                iv_point.setBackgroundResource(R.drawable.shape_bg_point_disable);
            }
            iv_point.setLayoutParams(layoutParams);
            ivPointArray[i] = iv_point;
            guide_ll_point.addView(iv_point);
        }
    }

    @Override
    protected void initEvent() {
        // One listener serves every tile listed here and tells them apart by view id. These fields
        // are set in initView, so this must run after it.
        rl_worker_card.setOnClickListener(onClickListener);
        rl_product.setOnClickListener(onClickListener);
        rl_sale.setOnClickListener(onClickListener);
        rl_custom.setOnClickListener(onClickListener);
        rl_course.setOnClickListener(onClickListener);
        rl_paiban.setOnClickListener(onClickListener);
        rl_reserve.setOnClickListener(onClickListener);
        rl_bulletin.setOnClickListener(onClickListener);
        rl_integral.setOnClickListener(onClickListener);
        rl_wish.setOnClickListener(onClickListener);
        rl_member.setOnClickListener(onClickListener);
        // SimpleOnPageChangeListener allows overriding only onPageSelected and leaving the other
        // callbacks empty.
        guide_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every dot is reset on each change, so only the dot at position stays enabled.
                // Moving to page 2 enables dot 2 and disables dots 0 and 1.
                for (int i = 0; i < ivPointArray.length; i++) {
                    ivPointArray[i].setBackgroundResource(i == position
                            ? R.drawable.shape_bg_point_enable : R.drawable.shape_bg_point_disable);
                }
            }
        });
    }

    @Override
    protected void initParams() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Colours changed in the theme screen show on return.
        setUIStyle();
    }

    /**
     * Reads each tile's colour string from SpCache by ModelType and parses it with
     * Color.parseColor, which throws IllegalArgumentException on a string it cannot parse. It
     * changes only the drawable fields, which exist from construction. The tiles already hold
     * these drawables, so the screen shows the new colours.
     */
    private void setUIStyle() {
        drawable_work.setColor(Color.parseColor(SpCache.getModelColor(ModelType.WORKER_CARD)));
        drawable_product.setColor(Color.parseColor(SpCache.getModelColor(ModelType.PRODUCT)));
        drawable_sale.setColor(Color.parseColor(SpCache.getModelColor(ModelType.SALE)));
        drawable_custom.setColor(Color.parseColor(SpCache.getModelColor(ModelType.CUSTOM)));
        drawable_course.setColor(Color.parseColor(SpCache.getModelColor(ModelType.COURSE)));
        drawable_paiban.setColor(Color.parseColor(SpCache.getModelColor(ModelType.PAIBAN)));
        drawable_reserve.setColor(Color.parseColor(SpCache.getModelColor(ModelType.RESERVE)));
        drawable_placard.setColor(Color.parseColor(SpCache.getModelColor(ModelType.BULLETIN)));
        drawable_jifen.setColor(Color.parseColor(SpCache.getModelColor(ModelType.JIFEN)));
        drawable_wish.setColor(Color.parseColor(SpCache.getModelColor(ModelType.WISH)));
        drawable_member.setColor(Color.parseColor(SpCache.getModelColor(ModelType.MEMBER_CARD)));
        drawable_wenjuan.setColor(Color.parseColor(SpCache.getModelColor(ModelType.WENJUAN)));
    }

    /**
     * A field initializer, so the listener exists before initEvent attaches it.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A new Bundle is made on every click. Only the product and custom cases fill it.
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.rl_worker_card:
                    startActivity(SendCardActivity.class);
                    break;
                case R.id.rl_product:
                    bundle.putInt("type", -1);
                    startActivity(ProductActivity.class, bundle);
                    break;
                case R.id.rl_sale:
                    startActivity(SaleMenuActivity.class);
                    break;
                case R.id.rl_custom:
                    // Only the id is set on this WorkerCount, and it is read directly from
                    // SpCache.getUserInfo(), which must return a user here. The keys data, title
                    // and type match HomeFragment2's MY_CUSTOM case for the same screen.
                    WorkerCount worker = new WorkerCount();
                    worker.setId(SpCache.getUserInfo().getId());
                    bundle.putParcelable("data", worker);
                    bundle.putString("title", getString(R.string.title_my_custom));
                    bundle.putSerializable("type", CustomQueryType.CUSTOM_SUM);
                    startActivity(CustomBehaviorListActivity2.class, bundle);
                    break;
                case R.id.rl_course:
                    startActivity(CourseListActivity.class);
                    break;
                case R.id.rl_paiban:
                    startActivity(PaibanActivity.class);
                    break;
                case R.id.rl_reserve:
                    startActivity(ReserveMenuActivity.class);
                    break;
                case R.id.rl_bulletin:
                    startActivity(PlaCardListActivity.class);
                    break;
                case R.id.rl_integral:
                    startActivity(IntegralListActivity.class);
                    break;
                case R.id.rl_wish:
                    startActivity(PosterSelectListActivity.class);
                    break;
                case R.id.rl_member:
                    startActivity(MemberListActivity.class);
                    break;
            }
        }
    };
}
