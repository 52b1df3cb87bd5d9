/*
 * Lets the user restyle a home menu: a background image for the header area and a fill color for
 * each of twelve rounded tiles spread over three swipeable pages. initView builds the pages and
 * their dot indicators, shows the shop name and avatar, then calls setUIStyle, which colors the
 * GradientDrawable fields that the tiles already use as backgrounds. A tap on a tile or page area
 * opens a picker for a result, and onActivityResult recolors the matching drawable and writes the
 * choice to SpCache so that setUIStyle restores it on the next visit. On the first visit only, a
 * guided highlight tour is shown, gated by a stored flag.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.GuidePageAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.ModelType;
import cn.com.ixvabex.xinghuilefitness.utils.DrawableUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.BaseLightShape;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Screen state lives in fields: ButterKnife-bound views from the activity layout, tile views
 * looked up by hand from inflated pages, and one drawable per tile that serves as both its
 * background and its color store.
 */
public class ThemeSetActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rl_theme)
    RelativeLayout rl_theme;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_mine)
    CircleImageView iv_mine;


    @BindView(R.id.guide_vp)
    ViewPager guide_vp;

    /**
     * Container for the page dots; initPoint adds one ImageView to it per page in viewList.
     */
    @BindView(R.id.guide_ll_point)
    ViewGroup vg;

    /**
     * iv_point and layoutParams are scratch values reused on each pass of the initPoint loop;
     * ivPointArray keeps the dots indexed by page position so onPageSelected can restyle them.
     */
    private ImageView iv_point; //点
    private ImageView[] ivPointArray;
    private LinearLayout.LayoutParams layoutParams;
    private List<View> viewList;


    /**
     * These are found with findViewById on the inflated pages, not bound by ButterKnife, so they
     * stay null until initViewPager has run; initEvent dereferences every one, so it must run
     * after that.
     */
    RelativeLayout rl_worker_card, rl_product,
            rl_sale, rl_custom, rl_course,
            rl_paiban, rl_reserve, rl_bulletin,
            rl_integral, rl_wish, rl_member,rl_wenjuan;

    //分为三页
    RelativeLayout rl_model1, rl_model2, rl_model3;

    /**
     * Each tile gets its own drawable instance, created once with the activity. Calling setColor
     * on it repaints the tile that uses it as a background, which is how setUIStyle and
     * onActivityResult recolor tiles without touching the views. If two tiles shared one instance,
     * they would change color together.
     */
    private GradientDrawable drawable_course = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_paiban = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_reserve = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_custom = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_work = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_product = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_jifen = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_wish = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_sale = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_placard = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_member = DrawableUtil.getCircleCornerDrawable();
    private GradientDrawable drawable_wenjuan = DrawableUtil.getCircleCornerDrawable();

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to pick the
     * drawable and SpCache key to update, so each value must be distinct.
     */
    public static final int TO_SELECT_THEME_BG = 0X01;

    /**
     * For every tile code below, the value equals the "type" int put in the bundle sent to
     * ColorSelector2Activity: worker card 2, product 3, sale 4, custom 5, up to wenjuan 13 (0x0D).
     * The theme code 1 sends no bundle.
     */
    public static final int TO_SELECT_MODEL_BG_WORD_CARD = 0X02;

    public static final int TO_SELECT_MODEL_BG_PRODUCT = 0X03;

    public static final int TO_SELECT_MODEL_BG_SALE = 0X04;

    public static final int TO_SELECT_MODEL_BG_CUSTOM = 0X05;

    public static final int TO_SELECT_MODEL_BG_COURSE = 0X06;

    public static final int TO_SELECT_MODEL_BG_PAIBAN = 0X07;

    public static final int TO_SELECT_MODEL_BG_RESERVE = 0X08;

    public static final int TO_SELECT_MODEL_BG_BULLETIN = 0X09;

    public static final int TO_SELECT_MODEL_BG_JIFEN = 0X0A;

    public static final int TO_SELECT_MODEL_BG_WISH = 0X0B;

    public static final int TO_SELECT_MODEL_BG_MEMBER = 0X0C;

    public static final int TO_SELECT_MODEL_BG_WENJUAN = 0X0D;

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_set;
    }

    /**
     * Nothing to read from the intent here, so the hook is left empty.
     */
    @Override
    public void initParams() {

    }

    /**
     * No presenter is injected for this screen.
     */
    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }

    /**
     * Order matters: initViewPager fills viewList and the tile fields, initPoint sizes its dot
     * array from viewList, and setUIStyle colors drawables that are already attached to the tiles.
     */
    @Override
    public void initView() {
        setTitle(getString(R.string.replace_skin));
        tv_right.setText(getString(R.string.restore_default_style));
        tv_right.setVisibility(View.VISIBLE);
        initViewPager();
        initPoint();
        // The shop name comes from the cached user info; the same cache supplies the avatar URL
        // below.
        tv_name.setText(SpCache.getUserInfo().getShopName());

        // TextUtils.isEmpty is true for both null and "", so no request is made without a URL and
        // the view keeps its layout image.
        if (!TextUtils.isEmpty(SpCache.getUserInfo().getHeadimgurl())) {
            // A SimpleTarget is used instead of loading straight into the view, so the callbacks
            // below set the image and the tag themselves.
            Glide.with(this)
                    .load(SpCache.getUserInfo().getHeadimgurl())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The URL is stored as the view's tag next to the loaded drawable.
                            iv_mine.setTag(SpCache.getUserInfo().getHeadimgurl());
                            iv_mine.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            // Shows the qqtouxiang placeholder while the request runs; since the
                            // custom target draws into the view itself, this must be done by hand.
                            iv_mine.setImageDrawable(placeholder);
                        }
                    });
        }

        setUIStyle();

        // The flag reads false when the key was never written, so the tour runs once; it is set to
        // true straight after the tour starts, so it is not shown again even if the user leaves
        // mid-tour.
        if(!SpCache.getInstance().getBoolean("is_show_theme_set",false)){
            showNextTipViewOnCreated();
            SpCache.getInstance().put("is_show_theme_set",true);
        }
    }

    /**
     * Inflates the three page layouts with no parent, pulls out each page container and its four
     * tiles, and attaches each tile's drawable. Pages go into viewList in the order model1,
     * model2, model3, which become pager positions 0, 1 and 2.
     */
    private void initViewPager() {
        viewList = new ArrayList<>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        View model1 = View.inflate(this, R.layout.fragment_main_model, null);
        rl_model1 = (RelativeLayout) model1.findViewById(R.id.rl_model1);
        rl_course = (RelativeLayout) model1.findViewById(R.id.rl_course);
        rl_paiban = (RelativeLayout) model1.findViewById(R.id.rl_paiban);
        rl_reserve = (RelativeLayout) model1.findViewById(R.id.rl_reserve);
        rl_custom = (RelativeLayout) model1.findViewById(R.id.rl_custom);

        // Attaching the drawables here, before any color is set, is what lets later setColor calls
        // show up on screen at once.
        rl_course.setBackground(drawable_course);
        rl_paiban.setBackground(drawable_paiban);
        rl_reserve.setBackground(drawable_reserve);
        rl_custom.setBackground(drawable_custom);
        viewList.add(model1);

        View model2 = View.inflate(this, R.layout.fragment_main_model2, null);
        rl_model2 = (RelativeLayout) model2.findViewById(R.id.rl_model2);
        rl_worker_card = (RelativeLayout) model2.findViewById(R.id.rl_worker_card);
        rl_product = (RelativeLayout) model2.findViewById(R.id.rl_product);
        rl_member = (RelativeLayout) model2.findViewById(R.id.rl_member);
        rl_integral = (RelativeLayout) model2.findViewById(R.id.rl_integral);

        rl_worker_card.setBackground(drawable_work);
        rl_product.setBackground(drawable_product);
        rl_integral.setBackground(drawable_jifen);
        rl_member.setBackground(drawable_member);
        viewList.add(model2);


        View model3 = View.inflate(this, R.layout.fragment_main_model3, null);
        rl_model3 = (RelativeLayout) model3.findViewById(R.id.rl_model3);
        rl_sale = (RelativeLayout) model3.findViewById(R.id.rl_sale);
        rl_bulletin = (RelativeLayout) model3.findViewById(R.id.rl_bulletin);
        rl_wish = (RelativeLayout) model3.findViewById(R.id.rl_wish);
        rl_wenjuan = (RelativeLayout) model3.findViewById(R.id.rl_wenjuan);

        rl_sale.setBackground(drawable_sale);
        rl_bulletin.setBackground(drawable_placard);
        rl_wish.setBackground(drawable_wish);
        rl_wenjuan.setBackground(drawable_wenjuan);
        viewList.add(model3);
        // The adapter gets the same list that initPoint and onPageSelected read, so the dot count
        // always matches the page count.
        GuidePageAdapter pageAdapter = new GuidePageAdapter(viewList);
        guide_vp.setAdapter(pageAdapter);
    }

    /**
     * Builds one 30x30 px dot per page. Example with three pages: dot 0 uses the enabled shape
     * with no margin; dots 1 and 2 use the disabled shape and each gets a 20 px left margin to
     * space them out.
     */
    private void initPoint() {
        //实例化小点
        ivPointArray = new ImageView[viewList.size()];
        // 循环取得小点图片，依次加入ImageView。依次循环加入
        for (int i = 0, len = viewList.size(); i < len; i++) {
            iv_point = new ImageView(this);
            layoutParams = new LinearLayout.LayoutParams(30, 30);
            if (i == 0) {
                // 默认选中第一张图片
                iv_point.setBackgroundResource(R.drawable.shape_bg_point_enable);
            } else {
                // 默认均不选中。设置间距。
                layoutParams.leftMargin = 20;
                iv_point.setBackgroundResource(R.drawable.shape_bg_point_disable);
            }
            // 添加到LinearLayout中。
            iv_point.setLayoutParams(layoutParams);
            // Horizontal padding of 30 px on each side, on top of the fixed 30 px size.
            iv_point.setPadding(30, 0, 30, 0);
            // 将小圆点图片的引用添加到数组中。
            ivPointArray[i] = iv_point;
            vg.addView(ivPointArray[i]);
        }
    }

    /**
     * Reapplies all stored styling: the header background from "theme_id" and one color per tile
     * from SpCache.getModelColor. Both initView and the restore-default branch of onClick call it.
     */
    private void setUIStyle() {
        int themeId = SpCache.getInstance().getInt("theme_id");
        // A stored value of zero or below falls back to the theme0 image.
        if (themeId <= 0) {
            themeId = R.mipmap.theme0;
        }
        // theme_id holds a drawable resource id, written by the TO_SELECT_THEME_BG branch of
        // onActivityResult.
        rl_theme.setBackgroundResource(themeId);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // stored color must be in a format it accepts, such as "#RRGGBB".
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
     * Handler bound by ButterKnife for the header area, the worker card and the right-hand title
     * button; the other tiles go through onClickListener. KLog writes the view id before the
     * fastClick gate.
     */
    @OnClick({R.id.rl_theme, R.id.rl_worker_card, R.id.tv_right})
    public void onClick(View v) {
        KLog.a("onClick:" + v.getId());
        // When fastClick returns false the tap is dropped, so quick repeat taps do not open the
        // same picker twice.
        if (!fastClick()) {
            return;
        }
        // A fresh bundle per tap carries the "type" int the color picker receives.
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.tv_right:
                // Stored styles are reset first, then setUIStyle reads them back so the screen
                // shows the defaults at once.
                SpCache.setThemeDefaultStyle();
                setUIStyle();
                break;

            case R.id.rl_theme:
                // Opens the background picker with no extras; the chosen resource id returns
                // through onActivityResult.
                startActivityForResult(ThemeBgListActivity.class, null, TO_SELECT_THEME_BG);
                break;

            case R.id.rl_worker_card:
                bundle.putInt("type", 2);
                startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_WORD_CARD);
                break;

            case R.id.rl_sale:
                bundle.putInt("type", 4);
                startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_SALE);
                break;

            case R.id.rl_product:
                bundle.putInt("type", 3);
                startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_PRODUCT);
                break;

            case R.id.rl_custom:
                bundle.putInt("type", 5);
                startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_CUSTOM);
                break;

            default:
                break;
        }
    }

    @Override
    public void initEvent() {
        // All twelve tiles share onClickListener, which tells them apart by view id.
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
        rl_wenjuan.setOnClickListener(onClickListener);

        // Tapping a page container outside its tiles opens the same background picker as the
        // header area.
        rl_model1.setOnClickListener(onClickListener);
        rl_model2.setOnClickListener(onClickListener);
        rl_model3.setOnClickListener(onClickListener);

        // Keeps the dot indicators in step with the current page.
        guide_vp.setOnPageChangeListener(onPageChangeListener);
    }

    //图片滚动事件
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Marks the dot of the selected page as enabled and every other dot as disabled. Example
        // with pos 1 of three pages: dot 1 is enabled, dots 0 and 2 are disabled.
        @Override
        public void onPageSelected(int pos) {
            for (int i = 0, len = viewList.size(); i < len; i++) {
                ivPointArray[pos].setBackgroundResource(R.drawable.shape_bg_point_enable);
                if (pos != i) {
                    ivPointArray[i].setBackgroundResource(R.drawable.shape_bg_point_disable);
                }
            }
        }
    };

    /**
     * Maps each tile's view id to its "type" value and request code, and maps all three page
     * containers to the background picker.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!fastClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.rl_worker_card:
                    bundle.putInt("type", 2);
                    startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_WORD_CARD);
                    break;
                case R.id.rl_product:
                    bundle.putInt("type", 3);
                    startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_PRODUCT);
                    break;
                case R.id.rl_sale:
                    bundle.putInt("type", 4);
                    startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_SALE);
                    break;
                case R.id.rl_custom:
                    bundle.putInt("type", 5);
                    startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_CUSTOM);
                    break;

                case R.id.rl_course:
                    bundle.putInt("type", 6);
                    startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_COURSE);
                    break;
                case R.id.rl_paiban:
                    bundle.putInt("type", 7);
                    startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_PAIBAN);
                    break;

                case R.id.rl_reserve:
                    bundle.putInt("type", 8);
                    startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_RESERVE);
                    break;

                case R.id.rl_bulletin:
                    bundle.putInt("type", 9);
                    startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_BULLETIN);
                    break;

                case R.id.rl_integral:
                    bundle.putInt("type", 10);
                    startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_JIFEN);
                    break;

                case R.id.rl_wish:
                    bundle.putInt("type", 11);
                    startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_WISH);
                    break;

                case R.id.rl_member:
                    bundle.putInt("type", 12);
                    startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_MEMBER);
                    break;

                case R.id.rl_wenjuan:
                    bundle.putInt("type", 13);
                    startActivityForResult(ColorSelector2Activity.class, bundle, TO_SELECT_MODEL_BG_WENJUAN);
                    break;

                // The three page containers fall through to one shared case.
                case R.id.rl_model1:
                case R.id.rl_model2:
                case R.id.rl_model3:
                    startActivityForResult(ThemeBgListActivity.class, null, TO_SELECT_THEME_BG);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Only results with RESULT_OK are applied, so a cancelled picker changes nothing. The request
     * code selects which drawable to recolor and which SpCache key to write.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starts with an empty bundle so that a null Intent still gives a bundle to read from.
        Bundle bundle = new Bundle();
        if (null != data) {
            bundle = data.getExtras();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TO_SELECT_THEME_BG:
                    // getInt gives 0 when "data" is missing; setBackgroundResource(0) then clears
                    // the background, and the stored 0 makes setUIStyle use theme0 next time.
                    int data1 = bundle.getInt("data");
                    KLog.d("data1:" + data1);
                    rl_theme.setBackgroundResource(data1);
                    // Persisting the resource id is what lets setUIStyle restore this header
                    // background on a later visit.
                    SpCache.getInstance().put("theme_id", data1);
                    break;

                case TO_SELECT_MODEL_BG_WORD_CARD:
                    // Each tile branch reads the "color" string, applies it to the tile's own
                    // drawable, and stores it under that tile's key; the drawable is already the
                    // tile's background, so the change shows at once.
                    String worker_cord_color = bundle.getString("color");
                    drawable_work.setColor(Color.parseColor(bundle.getString("color")));
                    SpCache.getInstance().put("worker_card_color", worker_cord_color);
                    break;

                case TO_SELECT_MODEL_BG_PRODUCT:
                    String product_color = bundle.getString("color");
                    drawable_product.setColor(Color.parseColor(product_color));
                    SpCache.getInstance().put("product_color", product_color);
                    break;

                case TO_SELECT_MODEL_BG_SALE:
                    String sale_color = bundle.getString("color");
                    drawable_sale.setColor(Color.parseColor(sale_color));
                    SpCache.getInstance().put("sale_color", sale_color);
                    break;

                case TO_SELECT_MODEL_BG_CUSTOM:
                    String custom_color = bundle.getString("color");
                    drawable_custom.setColor(Color.parseColor(custom_color));
                    SpCache.getInstance().put("custom_color", custom_color);
                    break;

                case TO_SELECT_MODEL_BG_COURSE:
                    String course_color = bundle.getString("color");
                    drawable_course.setColor(Color.parseColor(course_color));
                    SpCache.getInstance().put("course_color", course_color);
                    break;

                case TO_SELECT_MODEL_BG_PAIBAN:
                    String paiban_color = bundle.getString("color");
                    drawable_paiban.setColor(Color.parseColor(paiban_color));
                    SpCache.getInstance().put("paiban_color", paiban_color);
                    break;

                case TO_SELECT_MODEL_BG_RESERVE:
                    String reserver_color = bundle.getString("color");
                    drawable_reserve.setColor(Color.parseColor(reserver_color));
                    SpCache.getInstance().put("reserve_color", reserver_color);
                    break;

                case TO_SELECT_MODEL_BG_BULLETIN:
                    String bulletin_color = bundle.getString("color");
                    drawable_placard.setColor(Color.parseColor(bulletin_color));
                    SpCache.getInstance().put("bulletin_color", bulletin_color);
                    break;

                case TO_SELECT_MODEL_BG_JIFEN:
                    String jifen_card_color = bundle.getString("color");
                    drawable_jifen.setColor(Color.parseColor(jifen_card_color));
                    SpCache.getInstance().put("jifen_color", jifen_card_color);
                    break;

                case TO_SELECT_MODEL_BG_WISH:
                    String wish_color = bundle.getString("color");
                    drawable_wish.setColor(Color.parseColor(wish_color));
                    SpCache.getInstance().put("wish_color", wish_color);
                    break;

                case TO_SELECT_MODEL_BG_MEMBER:
                    String member_card_color = bundle.getString("color");
                    drawable_member.setColor(Color.parseColor(member_card_color));
                    SpCache.getInstance().put("member_card_color", member_card_color);
                    break;

                case TO_SELECT_MODEL_BG_WENJUAN:
                    String wenjuan_color = bundle.getString("color");
                    drawable_wenjuan.setColor(Color.parseColor(wenjuan_color));
                    SpCache.getInstance().put("wenjuan_color", wenjuan_color);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Held in a field because the layout and click callbacks below call methods on this instance
     * after it has been built.
     */
    HighLight mHightLight;
    /**
     * Builds a four-step tour in order: worker card tile, title, right-hand button, back button.
     * autoRemove(false) with enableNext keeps the overlay up while taps step through the
     * highlights. The highlights are added inside onLayouted, once the layout is measured, so each
     * target's rectangle is known.
     */
    public void showNextTipViewOnCreated() {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .enableNext()
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        mHightLight.addHighLight(R.id.rl_worker_card, R.layout.info_worker_card
                                , new HighLight.OnPosCallback() {
                            @Override
                            public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                // Puts the tip's left edge at the target's horizontal center and
                                // its top at the target's bottom. Example: a rect from left 100 to
                                // right 300 gives leftMargin 300 - 200/2 = 200.
                                marginInfo.leftMargin = rectF.right-rectF.width()/2;
                                marginInfo.topMargin = rectF.bottom;
                            }
                        }, new RectLightShape())
                                .addHighLight(R.id.tv_title, R.layout.info_bg
                                        , new OnBottomPosCallback(500)
                                        , new BaseLightShape(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())
                                                , TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())
                                                , 0f) {
                                            //继承LightShape，用于自定义高亮形状
                                            @Override
                                            protected void resetRectF4Shape(RectF rectF, float dx, float dy) {
                                                KLog.d("dx:"+dx+" dy:"+dy);
                                                 // inset moves every side inward by the offset plus
                                                 // 50 px. Example: with dx 10, a 300 px wide rect
                                                 // loses 60 px per side and ends up 180 px wide.
                                                 rectF.inset(dx+50f,dy+50f);
                                            }

                                            @Override
                                            protected void drawShape(Bitmap bitmap , HighLight.ViewPosInfo viewPosInfo) {
                                                // Draws the highlight shape into the overlay bitmap
                                                // with an anti-aliased paint; a SOLID blur mask is
                                                // added only when blurRadius is above zero.
                                                android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
                                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                                paint.setDither(true);
                                                paint.setAntiAlias(true);
                                                if (blurRadius > 0) {
                                                    paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
                                                }
                                                RectF rectF = viewPosInfo.rectF;
                                                KLog.d(rectF.left+" "+rectF.right+" "+rectF.top+"  "+rectF.bottom+"  "+rectF.width()+"  "+rectF.height());
                                                // The measured rect is only logged; it is then
                                                // overwritten with fixed pixel coordinates, so the
                                                // oval is always 300 by 200 px at the same spot
                                                // whatever the title's position.
                                                rectF.top = 400;
                                                rectF.bottom = 600;
                                                rectF.left=400;
                                                rectF.right=700;
                                                canvas.drawOval(rectF, paint);
                                            }
                                        }
                                )
                                .addHighLight(R.id.tv_right, R.layout.info_reset_deault_style
                                        , new HighLight.OnPosCallback() {
                                            @Override
                                            public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                                KLog.d("rectF.right:"+rectF.right);
                                                // Places the tip so its right margin is half the
                                                // target's width and its top is at the target's
                                                // bottom. Example: a 120 px wide button gives
                                                // rightMargin 60.
                                                marginInfo.rightMargin = rectF.width()/2;
                                                marginInfo.topMargin = rectF.bottom;
                                            }
                                        }, new RectLightShape())
                                .addHighLight(R.id.tv_back, R.layout.info_renturn
                                        , new HighLight.OnPosCallback() {
                                            @Override
                                            public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                                 // Same placement as the worker card step: left edge
                                                 // at the back button's horizontal center, top at its
                                                 // bottom.
                                                 marginInfo.leftMargin = rectF.right-rectF.width()/2;
                                                marginInfo.topMargin = rectF.bottom;
                                            }
                                        }, new RectLightShape());
                        // Called only after all four highlights have been added, so the tour
                        // starts from the first one.
                        mHightLight.show();
                    }
                })
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                         // Each tap on the overlay moves to the next highlight.
                         mHightLight.next();
                    }
                });
    }
}
