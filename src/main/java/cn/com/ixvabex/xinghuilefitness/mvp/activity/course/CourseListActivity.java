/*
 * Hosts the course screen: four course tabs in a ViewPager with a tab indicator, plus a drop-down
 * menu opened from the top-right icon. initView builds the tabs first through initList. It then
 * builds the popup, whose list comes from the cached course menu, and measures it so it can be
 * placed. Choosing a popup entry compares its name with the tab title strings, opens the matching
 * add screen and closes the popup. The presenter callbacks add nothing to the base class.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.PopWindowItemListAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.SimpleFragmentStatePagerAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.base.BaseFragment;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.InputDialog;
import cn.com.ixvabex.xinghuilefitness.entity.ItemString;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.MenuType;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerNewAddListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleListContract;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.CampFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.ClassFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.TeachFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.TiceFragment;
import cn.com.ixvabex.xinghuilefitness.utils.DensityUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.MyPopupWindows;
import cn.com.ixvabex.xinghuilefitness.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity<ArticleListContract.Presenter> {


    /**
     * One fragment per entry in titles, in the same order, so tab i shows baseFragments[i] under
     * titles.get(i).
     */
    BaseFragment baseFragments[];
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private SimpleFragmentStatePagerAdapter pagerAdapter;
    @BindView(R.id.image_right)
    ImageView image_right;
    private MyPopupWindows mPopWindowRadar;
    private RecyclerView recycler_radar;
    private PopWindowItemListAdapter popWindowItemListAdapter;
    /**
     * Measured popup width, used to place the popup against the icon.
     */
    private int xoffSet;
    private int yoffSet;
    WorkerCard workerCard;
    private int state;
    private InputDialog inputDialog;

    private List<String> titles = new ArrayList<>();


    /**
     * Read when the activity object is constructed, before initView, from the cached menu for
     * MenuType.COURSE. The popup adapter shows this list.
     */
    private List<ItemString> arrayList = SpCache.getMenuList(MenuType.COURSE);

    @Override
    public void initView() {
        setTitle(getString(R.string.course));
        initList();
        image_right.setVisibility(View.VISIBLE);
        View view = View.inflate(this, R.layout.popwindow_list_item, null);
        mPopWindowRadar = new MyPopupWindows(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        recycler_radar = (RecyclerView) view.findViewById(R.id.recycler);
        recycler_radar.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider3));
        recycler_radar.addItemDecoration(dividerItemDecoration);
        popWindowItemListAdapter = new PopWindowItemListAdapter(this, arrayList);
        recycler_radar.setAdapter(popWindowItemListAdapter);
        // The popup view is measured up front because it is not on screen yet, so its width is
        // known for the first showAsDropDown.
        view.measure(PhoneUtils.makeDropDownMeasureSpec(mPopWindowRadar.getWidth()), PhoneUtils.makeDropDownMeasureSpec(mPopWindowRadar.getHeight()));
        xoffSet = view.getMeasuredWidth();
    }

    private void initList() {
        titles.add(getString(R.string.course_class));
        titles.add(getString(R.string.course_train_camp));
        titles.add(getString(R.string.course_private_teach));
        titles.add(getString(R.string.course_tice));
        // The array is sized from titles, but indexes 0 to 3 are filled directly, so titles and
        // fragments must change together.
        baseFragments = new BaseFragment[titles.size()];
        baseFragments[0] = new ClassFragment();
        baseFragments[1] = new CampFragment();
        baseFragments[2] = new TeachFragment();
        baseFragments[3] = new TiceFragment();

        pagerAdapter = new SimpleFragmentStatePagerAdapter(getSupportFragmentManager(), this, baseFragments, titles);
        viewpager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewpager);
        setTabPagerIndicator();
    }

    private void setTabPagerIndicator() {
        // Weighted tabs are the default. Expand mode replaces it when isExpand finds the titles
        // too many or too long.
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        KLog.d("isExpand:" + isExpand());
        if (isExpand())
            indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        indicator.setDividerPadding(DensityUtil.dip2px(this, 10));

        indicator.setIndicatorColor(Color.parseColor("#ff0000"));
        indicator.setTextColorSelected(Color.parseColor("#ff0000"));
        indicator.setTextColor(Color.parseColor("#868686"));
        indicator.setTextSize(DensityUtil.sp2px(this, 12f));
    }

    /**
     * Returns true for more than 8 titles, or when all titles joined exceed 17 characters. For
     * example, four 4-character titles join to 16 and keep weighted mode, while four 5-character
     * titles join to 20 and switch to expand mode.
     */
    private boolean isExpand() {
        if (titles.size() > 8) {
            return true;
        } else {
            String str = "";
            for (String st : titles) {
                str += st;
            }
            if (str.length() > 17)
                return true;
        }
        return false;
    }

    @OnClick({R.id.image_right})
    public void onClick(View view) {
        if (view.getId() == R.id.image_right) {
            // The x offset is icon width minus popup width. For example, a 48 px icon and a 200 px
            // popup give -152, which shifts the popup left so their right edges line up. yoffSet
            // is never assigned, so the y offset is 0.
            mPopWindowRadar.showAsDropDown(image_right, image_right.getWidth() - xoffSet, yoffSet, Gravity.CENTER);
        }
    }


    @Override
    public void initEvent() {
        // Popup menu clicks go to itemOnClickListener2.
        popWindowItemListAdapter.setItemOnClickListener(itemOnClickListener2);
    }

    PopWindowItemListAdapter.ItemOnClickListener itemOnClickListener2 = new PopWindowItemListAdapter.ItemOnClickListener() {
        @Override
        public void onClick(ItemString itemString, int type) {
            Class cls;
            Bundle bundle = new Bundle();
            // WorkerNewAddListActivity is the fallback when the entry name matches none of the
            // four tab titles. The bundle passed on is always empty.
            cls = WorkerNewAddListActivity.class;
            if (getString(R.string.course_class).equals(itemString.getMenuName())) {
                cls = CourseClassAddActivity.class;
            } else if (getString(R.string.course_train_camp).equals(itemString.getMenuName())) {
                cls = CourseCampAddActivity.class;
            } else if (getString(R.string.course_private_teach).equals(itemString.getMenuName())) {
                cls = CourseTeachAddActivity.class;
            } else if (getString(R.string.course_tice).equals(itemString.getMenuName())) {
                cls = CourseTiceAddActivity.class;
            }
            startActivity(cls, bundle);
            // The popup is closed after the new screen is started, whichever entry was chosen.
            mPopWindowRadar.dismiss();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void operateSuccess(Object object) {
        super.operateSuccess(object);
    }

    @Override
    public void successfulList(Object object) {
        super.successfulList(object);
    }


    private void setView(List<String> titles) {
        KLog.d("setView:" + titles);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_viewpage;
    }


    @Override
    public void initParams() {
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

}
