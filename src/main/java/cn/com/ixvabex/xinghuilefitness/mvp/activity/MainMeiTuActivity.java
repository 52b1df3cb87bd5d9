package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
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
import cn.com.ixvabex.xinghuilefitness.base.BaseApplication;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.CustomQueryType;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.ModelType;
import cn.com.ixvabex.xinghuilefitness.http.BCallBack;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PaibanActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PlaCardListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MemberListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendCardActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ShopInfoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ArticleListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.MineActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.PosterSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ReserveMenuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.SaleMenuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ThemeSetActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.BehaviorListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomBehaviorListActivity2;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.UserChatListActivity;
import cn.com.ixvabex.xinghuilefitness.utils.DrawableUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.RfClient;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.utils.UpdateUtils;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.CircleLightShape;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Home screen. Its tile pages run in a ViewPager, and a 10 s timer forwards chat notices that have
 * waited more than a minute.
 */
public class MainMeiTuActivity extends BaseActivity {
    /**
     * Notices that have waited more than 60000 ms are moved here from BaseApplication.noticeMap by
     * changeIterator(), then drained by postNotice() on the same tick. Access is synchronized on
     * this map.
     */
    public static Map<String, Long> notice = new HashMap<>();
    UIReceiver receiver;
    RelativeLayout rl_bulletin;
    RelativeLayout rl_course;
    RelativeLayout rl_custom;
    RelativeLayout rl_integral;
    RelativeLayout rl_member;
    RelativeLayout rl_paiban;
    RelativeLayout rl_product;
    RelativeLayout rl_reserve;
    RelativeLayout rl_sale;
    @BindView(R.id.rl_theme)
    RelativeLayout rl_theme;
    RelativeLayout rl_wenjuan;
    RelativeLayout rl_wish;
    RelativeLayout rl_worker_card;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_mine)
    CircleImageView iv_mine;
    HighLight mHightLight;
    @BindView(R.id.guide_vp)
    ViewPager guide_vp;
    @BindView(R.id.guide_ll_point)
    ViewGroup vg;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.iv_moment)
    ImageView iv_moment;
    @BindView(R.id.iv_behavior)
    ImageView iv_behavior;
    /**
     * Each tile owns its own GradientDrawable, so setUIStyle() can recolor one tile in place
     * without setting the background again.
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
    private GradientDrawable drawable_member = DrawableUtil.getCircleCornerDrawable();//member_card
    private GradientDrawable drawable_wenjuan = DrawableUtil.getCircleCornerDrawable();

    /**
     * Period of the notice timer, and also the delay before its first run.
     */
    private int delayMillis = 10000;
    private int behaviorQty;
    private QBadgeView chatBadge;
    private QBadgeView momentBadge;
    private QBadgeView behaviorBadge;
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click is ignored when fastClick() returns false.
            if (!fastClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.rl_worker_card:
                    startActivity(SendCardActivity.class);
                    break;
                case R.id.rl_product:
                    // Passes -1 as "type" to ProductActivity.
                    bundle.putInt("type", -1);
                    startActivity(ProductActivity.class, bundle);
                    break;
                case R.id.rl_sale:
                    startActivity(SaleMenuActivity.class);
                    break;
                case R.id.rl_custom:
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
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Marks the selected page's dot and resets every other dot. ivPointArray holds one dot
            // per page, built by initPoint().
            int size = viewList.size();
            for (int i = 0; i < size; i++) {
                ivPointArray[position].setBackgroundResource(R.drawable.shape_bg_point_enable);
                if (position != i) {
                    ivPointArray[i].setBackgroundResource(R.drawable.shape_bg_point_disable);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    private LinearLayout.LayoutParams layoutParams;
    private ImageView iv_point;
    private List<View> viewList;
    private ImageView[] ivPointArray;

    /**
     * Called for JMessage chat events. The sender is passed to BaseApplication.removeNoticeMap(),
     * and the chat badge shows the total unread count, not this one message.
     */
    public void onEvent(MessageEvent event) {
        Message message = event.getMessage();
        int unread = JMessageClient.getAllUnReadMsgCount();
        KLog.d("onEvent：" + unread);
        BaseApplication.removeNoticeMap(message.getFromUser().getUserName());
        chatBadge.setBadgeNumber(unread);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the repeating runnable so it no longer runs after the activity is gone.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // Pairs with registerReceiver() in initView().
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so theme and tile colors changed elsewhere (for example in
        // ThemeSetActivity) show up on return.
        setUIStyle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_meitu;
    }

    @Override
    public void initEvent() {
        // Depends on initViewPager() having assigned these tiles, since none of them are bound by
        // ButterKnife.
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
        guide_vp.setOnPageChangeListener(onPageChangeListener);
    }

    /**
     * First-run guide: it highlights the avatar, then the theme button. With autoRemove(false) and
     * enableNext(), each tap moves to the next tip through next().
     */
    public void showNextTipViewOnCreated() {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .enableNext()
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        // Highlights are added in the layout callback so the target views already
                        // have measured bounds.
                        mHightLight.addHighLight(R.id.iv_mine, R.layout.info_touxiang, new HighLight.OnPosCallback() {
                            @Override
                            public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                // The tip starts at the avatar's horizontal center, just below it.
                                // For example, a rect from left 100 to right 200 gives leftMargin
                                // 200 - 50 = 150.
                                marginInfo.leftMargin = rectF.right - rectF.width() / 2;
                                marginInfo.topMargin = rectF.bottom;
                            }
                        }, new RectLightShape())
                                .addHighLight(R.id.iv_pifu, R.layout.info_pifu, new OnBottomPosCallback(), new CircleLightShape());
                        mHightLight.show();
                    }
                })
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHightLight.next();
                    }
                });

    }


    @OnClick({R.id.iv_chat, R.id.iv_pifu, R.id.iv_moment, R.id.iv_mine, R.id.tv_name, R.id.iv_behavior})
    public void onClick(final View v) {
        if (!fastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_chat:
                // The chat badge is cleared on tap even when the IM login check fails.
                chatBadge.setBadgeNumber(0);
                if (imIsLogin()) {
                    startActivity(UserChatListActivity.class);
                } else {
                    showShortMsg(getString(R.string.im_disconnect));
                }

                break;
            case R.id.iv_pifu:
                startActivity(ThemeSetActivity.class);
                break;
            case R.id.iv_moment:
                startActivity(ArticleListActivity.class);
                break;
            case R.id.tv_name:
                startActivity(ShopInfoActivity.class);
                break;
            case R.id.iv_mine:
                startActivity(MineActivity.class);
                break;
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
                WorkerCount worker = new WorkerCount();
                worker.setId(SpCache.getUserInfo().getId());
                bundle.putParcelable("data", worker);
                bundle.putString("title", getString(R.string.title_my_custom));
                bundle.putSerializable("type", CustomQueryType.CUSTOM_SUM);
                startActivity(CustomBehaviorListActivity2.class, bundle);
                break;
            case R.id.iv_behavior:
                // Clears the badge and its count.
                behaviorBadge.setBadgeNumber(behaviorQty = 0);
                startActivity(BehaviorListActivity.class);
                break;
        }

    }

    @Override
    public void initParams() {
        loginIM();
        UpdateUtils.checkUpdate(this);
    }

    @Override
    public void initView() {
        KLog.d("initView");
        // initViewPager() must run before initPoint(), which sizes the dot array from viewList.
        setBlack(false);
        tv_name.setText(SpCache.getUserInfo().getShopName());
        initViewPager();
        initPoint();
        // The avatar is only loaded when a URL is cached. Otherwise the layout's default image
        // stays.
        if (!TextUtils.isEmpty(SpCache.getUserInfo().getHeadimgurl())) {
            Glide.with(this)
                    .load(SpCache.getUserInfo().getHeadimgurl())
                    // 淡入淡出动画
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    //占位图，可选
                    .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Tags the view with the URL it now shows.
                            iv_mine.setTag(SpCache.getUserInfo().getHeadimgurl());
                            iv_mine.setImageDrawable(resource);
                        }
                    });
        }

        chatBadge = new QBadgeView(this);
        // Each badge is bound to its icon and starts at 0, drawn at the icon's top-end corner.
        chatBadge.bindTarget(iv_chat).setBadgeNumber(0);
        chatBadge.setBadgeTextSize(10, true);
        chatBadge.setBadgeGravity(Gravity.TOP | Gravity.END);

        momentBadge = new QBadgeView(this);
        momentBadge.setBadgeTextSize(10, true);
        momentBadge.bindTarget(iv_moment).setBadgeNumber(0);
        momentBadge.setBadgeGravity(Gravity.TOP | Gravity.END);

        behaviorBadge = new QBadgeView(this);
        behaviorBadge.setBadgeTextSize(10, true);
        behaviorBadge.bindTarget(iv_behavior).setBadgeNumber(0);
        behaviorBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        // The add action increments the behavior badge and the del action clears it. The receiver
        // is unregistered in onDestroy().
        receiver = new UIReceiver();
        IntentFilter filter = new IntentFilter("cn.com.ixvabex.xinghuilefitness.action_jpush_add");
        filter.addAction("cn.com.ixvabex.xinghuilefitness.action_jpush_del");
        registerReceiver(receiver, filter);

        // Starts the notice loop. The first run comes delayMillis (10 s) after the view is built.
        handler.postDelayed(runnable, delayMillis);
        // Sets the push alias to the IM user name.
        JPushInterface.setAlias(this, 100, SpCache.getIMUserName());
        // The guide is shown only once. The flag is saved as soon as the guide is set up, so it
        // will not return even if the user leaves it early.
        if (!(SpCache.getInstance().getBoolean("is_show_main", false))) {
            showNextTipViewOnCreated();
            SpCache.getInstance().put("is_show_main", true);
        }
    }

    private void initPoint() {
        // One dot per page. Three pages give three dots.
        ivPointArray = new ImageView[viewList.size()];
        int size = viewList.size();
        for (int i = 0; i < size; i++) {
            iv_point = new ImageView(this);
            // Each dot is 30x30 px. Every dot after the first gets a 20 px left gap, and the first
            // dot starts selected.
            layoutParams = new LinearLayout.LayoutParams(30, 30);
            if (i == 0) {
                iv_point.setBackgroundResource(R.drawable.shape_bg_point_enable);
            } else {
                layoutParams.leftMargin = 20;
                iv_point.setBackgroundResource(R.drawable.shape_bg_point_disable);
            }
            iv_point.setLayoutParams(layoutParams);
            iv_point.setPadding(30, 0, 30, 0);
            ivPointArray[i] = iv_point;
            vg.addView(ivPointArray[i]);
        }

    }

    private void initViewPager() {
        viewList = new ArrayList<>();
        // Built here but not used.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Pages are added in order: course, paiban, reserve and custom tiles first; then worker
        // card, product, member and integral; then sale, bulletin, wish and wenjuan. The page
        // index equals the dot index.
        View view0 = View.inflate(this, R.layout.fragment_main_model, null);
        rl_course = view0.findViewById(R.id.rl_course);
        rl_paiban = view0.findViewById(R.id.rl_paiban);
        rl_reserve = view0.findViewById(R.id.rl_reserve);
        rl_custom = view0.findViewById(R.id.rl_custom);
        rl_course.setBackground(drawable_course);
        rl_paiban.setBackground(drawable_paiban);
        rl_reserve.setBackground(drawable_reserve);
        rl_custom.setBackground(drawable_custom);
        viewList.add(view0);
        View view1 = View.inflate(this, R.layout.fragment_main_model2, null);
        rl_worker_card = view1.findViewById(R.id.rl_worker_card);
        rl_product = view1.findViewById(R.id.rl_product);
        rl_member = view1.findViewById(R.id.rl_member);
        rl_integral = view1.findViewById(R.id.rl_integral);
        rl_worker_card.setBackground(drawable_work);
        rl_product.setBackground(drawable_product);
        rl_member.setBackground(drawable_member);
        rl_integral.setBackground(drawable_jifen);
        viewList.add(view1);
        View view2 = View.inflate(this, R.layout.fragment_main_model3, null);
        rl_sale = view2.findViewById(R.id.rl_sale);
        rl_bulletin = view2.findViewById(R.id.rl_bulletin);
        rl_wish = view2.findViewById(R.id.rl_wish);
        rl_wenjuan = view2.findViewById(R.id.rl_wenjuan);
        rl_sale.setBackground(drawable_sale);
        rl_bulletin.setBackground(drawable_placard);
        rl_wish.setBackground(drawable_wish);
        rl_wenjuan.setBackground(drawable_wenjuan);
        viewList.add(view2);
        GuidePageAdapter adapter = new GuidePageAdapter(viewList);
        guide_vp.setAdapter(adapter);

    }

    private void setUIStyle() {
        KLog.d("setUIStyle:");
        int themeId = SpCache.getInstance().getInt("theme_id");
        // A missing or non-positive theme_id falls back to R.mipmap.theme0.
        themeId = themeId <= 0 ? R.mipmap.theme0 : themeId;
        rl_theme.setBackgroundResource(themeId);
        // Color.parseColor throws IllegalArgumentException if a stored model color string is
        // malformed.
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
        drawable_member.setColor(Color.parseColor(SpCache.getModelColor(ModelType.MEMBER_CARD)));//member_card
        drawable_wenjuan.setColor(Color.parseColor(SpCache.getModelColor(ModelType.WENJUAN)));

    }

    private void postNotice() {
        // Each entry is posted and then removed through the iterator. Removing through the
        // iterator avoids ConcurrentModificationException and leaves the map empty after the tick.
        synchronized (notice) {
            for (Iterator<Map.Entry<String, Long>> it = notice.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Long> item = it.next();
                // The message text is looked up in BaseApplication.noticeTextMap by the same user
                // name key.
                postNotice(item.getKey(), BaseApplication.noticeTextMap.get(item.getKey()));
                it.remove();
            }
        }
    }

    /**
     * Sends one notice asynchronously. The caller has already removed the entry, so a failed post
     * is only logged and not retried.
     */
    private void postNotice(String username, String msg) {
        KLog.d(":" + username);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("username", username);
        param.put("msg", msg);
        RfClient.getWebApiService().notice(param).enqueue(new BCallBack<String>(this) {
            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t, int errorCode, String errorMessage) {
                KLog.d("onFailure:");
            }

            @Override
            public void finish() {
            }

            @Override
            public void onSuccess(Headers headers, HttpResult<String> result, int errorCode, String errorMessage) {
            }

        });
    }

    /**
     * Created when the activity is constructed, so the runnable runs on the main thread. The
     * network call inside it is enqueued, so it does not block.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            changeIterator();
            postNotice();
            handler.postDelayed(this, delayMillis);
        }
    };

    /**
     * Moves noticeMap entries whose timestamp is more than 60000 ms old into notice. For example,
     * an entry stored at t is moved on the first tick after t + 60000, and with 10 s ticks that is
     * at most about 70 s after t.
     */
    public void changeIterator() {
        Iterator<Map.Entry<String, Long>> it = BaseApplication.noticeMap.entrySet().iterator();
        synchronized (BaseApplication.noticeMap) {
            while (it.hasNext()) {
                Map.Entry entry = it.next();
                System.out.println(entry.getKey() + ":" + entry.getValue());
                long time = System.currentTimeMillis() - (Long) entry.getValue();
                KLog.d("time：" + time);
                // Entries not yet older than a minute stay in noticeMap for a later tick.
                if (time > 60000) {
                    notice.put((String) entry.getKey(), (Long) entry.getValue());
                    it.remove();

                }

            }
        }

    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }


    public class UIReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            KLog.d("onReceive:" + intent.getAction());
            // Any action other than del counts as an add. Each add raises the running behaviorQty
            // by one.
            if ("cn.com.ixvabex.xinghuilefitness.action_jpush_del".equals(intent.getAction())) {
                behaviorBadge.setBadgeNumber(behaviorQty = 0);
            } else {
                behaviorBadge.setBadgeNumber(++behaviorQty);

            }

        }

    }


}
