/*
 * Shows a staff member's profile card (counts, name, job, intro, avatar) above a tab pager. The
 * pager has one article fragment per article type, then fixed moment and video tabs. initParams
 * sets seq to 108 and asks the presenter for the card and the types. The card comes back through
 * operateSuccess, which uses the shared seq field to decide what the result means. The types come
 * back through successfulList, which rebuilds the pager. Editing the intro sets seq to 102 before
 * sending. The intro text collapses or expands by using the state field after a pre-draw line
 * count.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.SimpleFragmentStatePagerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.InputDialog;
import cn.com.ixvabex.xinghuilefitness.entity.ArticleType;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleListContract;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.ArticleFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.MomentFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.VideoFragment;
import cn.com.ixvabex.xinghuilefitness.utils.DensityUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;
import cn.com.ixvabex.xinghuilefitness.widget.TabPageIndicator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ArticleListActivity extends BaseActivity<ArticleListContract.Presenter> {
    public static final int GET_TYPE_SEQ = 1;
    private static final int MAX_LINE_COUNT = 3;// 最大显示行数
    /**
     * Null until the 108 result arrives; the intro edit click and changeUI depend on it being set.
     */
    WorkerCard workerCard;
    private final int STATE_NOT_OVERFLOW = 1;// 1  无溢出   （文字显示的行数用没超过最大行数）
    private final int STATE_COLLAPSED = 2;//  2 溢出收起（文字显示的行数超出了最大限制行数，但还没有点击展开）
    private final int STATE_EXPANDED = 3;// 3  溢出展开（文字显示的行数超出了最大限制行数，且已经点击了展开）
    BaseFragment[] baseFragments;

    @BindView(R.id.tv_article)
    TextView tv_article;
    @BindView(R.id.tv_customer)
    TextView tv_custom;
    @BindView(R.id.tv_dianzan)
    TextView tv_dianzan;
    @BindView(R.id.tv_renqi)
    TextView tv_renqi;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_mine)
    CircleImageView iv_mine;
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tells operateSuccess which request a success answers. It must be set before the presenter
     * call, because a later request overwrites it.
     */
    private int seq;
    /**
     * Starts at 0, matching no state constant, so the tv_all toggle does nothing until changeUI
     * has measured the text.
     */
    private int state;
    private SimpleFragmentStatePagerAdapter pagerAdapter;
    private InputDialog inputDialog;
    private List<String> titles = new ArrayList<>();
    private List<ArticleType> types = new ArrayList<>();

    @Override
    public void initView() {
        // setView(null) builds the pager with only the two fixed tabs, so the screen has content
        // before the types load.
        setTitle(SpCache.getUserInfo().getName());
        setView(null);
    }

    /*根据标签的数量和文字长度来确定指示器的模式*/
    private void setTabPagerIndicator() {
        // Weight mode is the default, and only the isExpand() check switches it to expand mode.
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        KLog.d("isExpand:" + isExpand());
        if (isExpand()) {
            indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        }
        /*设置分隔符*/
        indicator.setDividerPadding(DensityUtil.dip2px(this, 10));
        indicator.setIndicatorColor(Color.parseColor("#f9519eec"));
        indicator.setTextColorSelected(Color.parseColor("#000000"));
        indicator.setTextColor(Color.parseColor("#868686"));
        indicator.setTextSize(DensityUtil.sp2px(this, 12));
    }

    /*因为有手动添加最后两个,所以这里> 8*/
    private boolean isExpand() {
        // titles already holds the two fixed tabs, so this means more than 6 article types. For
        // example, 7 types give 9 titles and expand mode.
        if (titles.size() > 8) {
            return true;
        }
        // Joins all titles and measures the total length. For example, titles with 18 characters
        // in all exceed 17 and switch to expand mode, while 17 characters keep weight mode.
        String str = "";
        for (String title : titles) {
            str += title;
        }
        /*如果总字符串长度大于17*/
        return str.length() > 17;
    }

    @OnClick({R.id.iv_add, R.id.tv_jianjie_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add://添加
                startActivity(ArticleAddActivity.class);
                break;
            case R.id.tv_jianjie_update://简介修改
                // Ignored until the card has loaded, because the dialog is filled from
                // workerCard.getDes().
                if (workerCard == null) break;
                inputDialog = new InputDialog(this);
                inputDialog.setTitle(getString(R.string.pls_input_jianjie))
                        .setHintText(getString(R.string.pls_input_jianjie))
                        .setContent(workerCard.getDes())
                        .setPostOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Marks the pending request so that operateSuccess treats the next
                                // success as the intro update.
                                seq = 102;
                                presenter.updateDes(inputDialog.getInputStr());
                            }
                        }).show();
                break;
        }
    }


    @Override
    public void initEvent() {
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only in the two overflow states; in STATE_NOT_OVERFLOW the button is hidden
                // and a click changes nothing.
                if (state == STATE_COLLAPSED) {
                    tv_jianjie.setMaxLines(Integer.MAX_VALUE);
                    tv_all.setText(getString(R.string.pack_up));
                    state = STATE_EXPANDED;
                } else if (state == STATE_EXPANDED) {
                    tv_jianjie.setMaxLines(MAX_LINE_COUNT);
                    tv_all.setText(getString(R.string.more));
                    state = STATE_COLLAPSED;
                }
            }
        });
    }


    @Override
    public void initParams() {
        // Set before the calls so that the card result is handled as case 108. queryType's list
        // arrives separately through successfulList.
        seq = 108;
        presenter.getWorkerCard(Integer.valueOf(SpCache.getUserInfo().getId()));
        presenter.queryType();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        // Any seq value other than 108 or 102 leaves the result unused beyond the super call.
        switch (seq) {
            case 108:
                workerCard = (WorkerCard) o;
                changeUI();
                break;
            case 102://修改简介
                // After dismissing the dialog, the new intro is copied from the dialog's input
                // into the cached card and redrawn, without reloading the card from the server.
                if (inputDialog == null) return;
                if (inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }
                workerCard.setDes(inputDialog.getInputStr());
                changeUI();
                break;
        }
    }

    private void changeUI() {
        // Each counter goes through getDec. The like count's value is parsed to an int first.
        tv_article.setText(getDec(workerCard.getTotal_article()));
        tv_custom.setText(getDec(workerCard.getTotal_customer()));
        tv_dianzan.setText(getDec(Integer.valueOf(workerCard.getQty())));
        tv_renqi.setText(getDec(workerCard.getTotal_view()));
        tv_name.setText(String.format(getString(R.string.name_format), workerCard.getName()));
        tv_job.setText(String.format(getString(R.string.job_format), workerCard.getPosition()));
        tv_jianjie.setText(String.format(getString(R.string.jianjie_format), workerCard.getDes()));
        // The listener removes itself on the first pre-draw, so it measures once for each changeUI
        // call. Returning true lets that frame draw.
        tv_jianjie.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tv_jianjie.getViewTreeObserver().removeOnPreDrawListener(this);
                // Because max lines were set to unlimited below before this runs, getLineCount()
                // is the text's full length. For example, 5 lines collapse to 3 and show the more
                // button, while 3 lines hide it.
                if (tv_jianjie.getLineCount() > MAX_LINE_COUNT) {
                    tv_jianjie.setMaxLines(3);
                    tv_all.setVisibility(View.VISIBLE);// 显示全文按钮
                    tv_all.setText(getString(R.string.more));
                    state = STATE_COLLAPSED;// 设置折叠状态
                    KLog.d("显示");
                } else {// 如果文本行数小于最大限制行数，隐藏 查看全文 按钮
                    KLog.d("隐藏");
                    tv_all.setVisibility(View.GONE);
                    state = STATE_NOT_OVERFLOW;
                }
                return true;
            }
        });
        // 先设置为最大行数，然后获得行数，若超过3行，则折叠为3行；若没超过三行，则有多少行就显示多少行
        tv_jianjie.setMaxLines(Integer.MAX_VALUE);
        // Sets the text again after lifting the line limit, so the pending pre-draw measures the
        // full, unclipped text.
        tv_jianjie.setText(String.format(getString(R.string.jianjie_format), workerCard.getDes()));

        /*加载头像*/
        if (!TextUtils.isEmpty(workerCard.getHeadimgurl())) {
            Glide.with(this)
                    .load(workerCard.getHeadimgurl())
                    .transition(new DrawableTransitionOptions().crossFade(50))
                    .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).override(80, 80))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            iv_mine.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            iv_mine.setImageDrawable(placeholder);
                        }
                    });
        }

    }

    /*格式化数量，超过一万时以万为单位*/
    private String getDec(int art) {
        // Values up to 10000 print as plain integers. Above 10000 and up to 100000 they print as
        // ten-thousands with up to two decimals: 12345 gives 1.23万 and 100000 gives 10万. Above
        // 100000 the integer division drops the fraction: 234567 gives 23万.
        DecimalFormat df = new DecimalFormat("###.##");
        return art > 10000 && art <= 100000 ? df.format(art / (float) 10000) + "万" : art > 100000 ? (art / 10000) + "万" : art + "";

    }

    @Override
    public void successfulList(Object o) {
        super.successfulList(o);
        // Assumes the list result is the article types from queryType, and rebuilds every tab from
        // it.
        setView((List<ArticleType>) o);
    }

    /*列表转换设置*/
    private void setView(List<ArticleType> types) {
        KLog.d("setView:" + types);
        // Two slots fit only the fixed tabs. With types present the array is resized to
        // types.size() + 2.
        baseFragments = new BaseFragment[2];
        titles.clear();
        // i counts the article fragments, so the moment and video tabs land just after them. For
        // example, 3 types put the moment tab at 3 and the video tab at 4, matching the order of
        // titles.
        int i = 0;
        if (types != null && types.size() > 0) {
            baseFragments = new BaseFragment[types.size() + 2];
            for (ArticleType type : types) {
                titles.add(type.getName());
                Bundle bundle = new Bundle();
                bundle.putParcelable("type", type);
                baseFragments[i] = ArticleFragment.getInstance(bundle);
                i++;
            }
        }
        titles.add(getString(R.string.dynamic));
        titles.add(getString(R.string.video));
        baseFragments[i] = new MomentFragment();
        baseFragments[i + 1] = new VideoFragment();
        // A new adapter replaces the old one on each call, and the indicator mode is chosen again
        // from the new titles.
        pagerAdapter = new SimpleFragmentStatePagerAdapter(getSupportFragmentManager(), this, baseFragments, titles);
        viewpager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewpager);
        setTabPagerIndicator();
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_list;
    }
}
