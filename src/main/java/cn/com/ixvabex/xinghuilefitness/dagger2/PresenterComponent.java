/*
 * Lists every screen whose presenter fields Dagger fills, each through its own inject overload,
 * using the presenters built by PresenterModule. Calling inject(this) sets the target's @Inject
 * members, so a screen must make that call before it touches its presenter; until then those
 * fields stay null. Because the component carries @ActivityScope, any presenter binding marked
 * with that scope is created once per component instance and shared by every target injected
 * through it. A screen without an overload here gets nothing injected, so adding a screen with
 * @Inject fields means adding a method for it.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.activity.DemoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.LoginActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.RegisterActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CommentListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseCampAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseClassAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseClassEffectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseClassTypeListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseTeachAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseTiceAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PaibanActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PlaCardAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PlaCardListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveClassDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveClassListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTeachDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTeachListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTiceDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTiceListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.AddHongBaoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleDetailShareActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleTypeListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponDestroyActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CustomMoveSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CustomSearchListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CustomSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.DaKaActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FaDongTaiActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FaVideoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FightGroupDestroyActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.KanJiaDestroyActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MemberCardAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MemberListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MomentGroupSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MomentListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.OrderAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductFightGroupActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductKanjiaActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductSelectActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductTypeListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendCardActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendCouponActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendWorkCardActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ShopInfoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TagDetailListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TagGroupListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TalkLibrarySetActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TiXianActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WebActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardAdd2Activity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerRoleListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ArticleListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.MineActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.PosterSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralOrderListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralSetListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.BehaviorListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.BehaviorNoticeSetActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CouponCountCustomActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CouponCountWorkerActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomActivityChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomBehaviorActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomBehaviorListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomBehaviorListActivity2;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomDetailListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomInteractiveChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomInterestChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomMoveActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomTagChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomTagTotalListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.DaKaCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.FightGroupCustomActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.FightGroupOrdersActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.KanJiaCountOrdersActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OnlineOrderDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OrderActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OrderDetailListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.RedPAnnalDetailListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.RedPAnnalListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.RedPCountListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.TagSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerNewAddListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerSummaryListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerYejiChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.MineFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.MineFragment2;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.CampFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.ClassFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.TeachFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.TiceFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.ArticleFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.MomentFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.PosterListFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.VideoFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CouponCountBaseFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CustomBehaviorFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CustomOrderListFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CustomTagsFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.FightGroupCountBaseFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.KanJiaCountBaseFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderListBaseFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.TiXianListBaseFragment;

import dagger.Component;

/**
 * Injects the presenter of each screen; DaggerPresenterComponent is its implementation.
 */
@ActivityScope
@Component(modules = PresenterModule.class)
public interface PresenterComponent {
    void inject(PaibanActivity activity);

    /**
     * The order of these methods means nothing: Dagger matches each call by parameter type, and
     * two overloads for the same type would not compile.
     */
    void inject(MemberCardAddActivity activity);

    /**
     * Each overload takes one parameter and returns void, the shape Dagger treats as members
     * injection rather than as providing a value.
     */
    void inject(MemberListActivity activity);

    void inject(IntegralSetListActivity activity);

    void inject(IntegralOrderListActivity activity);

    void inject(IntegralAddActivity activity);

    void inject(IntegralListActivity activity);

    void inject(ReserveTiceDetailActivity activity);

    void inject(ReserveTeachDetailActivity activity);

    void inject(ReserveTiceListActivity activity);

    void inject(ReserveTeachListActivity activity);

    void inject(ReserveClassDetailActivity activity);

    /**
     * WorkerCardAdd2Activity is a different class from WorkerCardAddActivity, so it needs its own
     * overload; a class is served only by an overload for itself or one of its supertypes.
     */
    void inject(WorkerCardAdd2Activity activity);

    void inject(CommentListActivity activity);

    void inject(ReserveClassListActivity activity);

    void inject(PlaCardListActivity activity);

    void inject(PlaCardAddActivity activity);

    void inject(CourseTiceAddActivity activity);

    void inject(CourseTeachAddActivity activity);

    void inject(WorkerCardSelectListActivity activity);

    /**
     * Fragments use the same component and rules as activities: the fragment passes itself, and
     * its presenter field stays null until this call returns.
     */
    void inject(TiceFragment fragment);

    void inject(TeachFragment fragment);

    void inject(CampFragment fragment);

    void inject(CourseClassAddActivity activity);

    void inject(CourseCampAddActivity activity);

    void inject(CourseClassEffectListActivity activity);

    void inject(CourseClassTypeListActivity activity);

    void inject(ClassFragment fragment);

    void inject(CourseListActivity activity);

    void inject(PosterListFragment fragment);

    void inject(PosterSelectListActivity activity);

    void inject(ArticleDetailShareActivity activity);

    void inject(ArticleDetailActivity activity);

    void inject(MomentFragment fragment);

    void inject(ArticleListActivity activity);

    void inject(ArticleFragment fragment);

    void inject(ProductSelectActivity activity);

    void inject(ArticleAddActivity activity);

    void inject(FaVideoActivity activity);

    void inject(VideoFragment fragment);

    void inject(ArticleTypeListActivity activity);

    void inject(MineActivity activity);

    void inject(ProductTypeListActivity activity);

    void inject(TiXianActivity activity);

    void inject(TiXianListBaseFragment fragment);

    void inject(OnlineOrderDetailActivity activity);

    /**
     * The same base-type rule as inject(TiXianListBaseFragment) applies to subclasses of
     * OrderListBaseFragment.
     */
    void inject(OrderListBaseFragment fragment);

    void inject(OrderActivity activity);

    void inject(RedPCountListActivity activity);

    void inject(RedPAnnalDetailListActivity activity);

    void inject(RedPAnnalListActivity activity);

    void inject(AddHongBaoActivity activity);

    void inject(SendCardActivity activity);

    void inject(CustomBehaviorActivity activity);

    void inject(CustomSearchListActivity activity);

    /**
     * Separate from inject(MineFragment) further down; the two types each need their own overload.
     */
    void inject(MineFragment2 fragment);

    void inject(MomentGroupSelectListActivity activity);

    void inject(MomentListActivity activity);

    void inject(FaDongTaiActivity activity);

    void inject(BehaviorNoticeSetActivity activity);

    void inject(BehaviorListActivity activity);

    void inject(TalkLibrarySetActivity activity);

    void inject(MineFragment fragment);

    void inject(DaKaCountActivity activity);

    void inject(DaKaActivity activity);

    void inject(KanJiaCountOrdersActivity activity);

    /**
     * KanJiaCountBaseFragment subclasses get only base-class members injected through this
     * overload.
     */
    void inject(KanJiaCountBaseFragment fragment);

    void inject(ProductFightGroupActivity activity);

    void inject(ProductKanjiaActivity activity);

    void inject(FightGroupCustomActivity activity);

    void inject(FightGroupOrdersActivity activity);

    /**
     * The same base-class rule holds for subclasses of FightGroupCountBaseFragment.
     */
    void inject(FightGroupCountBaseFragment fragment);

    void inject(SendCouponActivity activity);

    void inject(KanJiaDestroyActivity activity);

    void inject(FightGroupDestroyActivity activity);

    void inject(CouponCountCustomActivity activity);

    void inject(CouponDetailActivity activity);

    void inject(ProductDetailActivity activity);

    void inject(CouponCountWorkerActivity activity);

    void inject(CouponCountBaseFragment fragment);

    void inject(SendWorkCardActivity activity);

    /**
     * CustomBehaviorListActivity2 has its own overload, apart from
     * inject(CustomBehaviorListActivity).
     */
    void inject(CustomBehaviorListActivity2 activity);

    void inject(CustomOrderListFragment fragment);

    void inject(CustomMoveActivity activity);

    void inject(CustomMoveSelectListActivity activity);

    void inject(CustomTagChartActivity activity);

    void inject(CustomTagTotalListActivity activity);

    void inject(CustomInteractiveChartActivity activity);

    void inject(CustomInterestChartActivity activity);

    void inject(CustomActivityChartActivity activity);

    void inject(TagSelectListActivity activity);

    void inject(WorkerYejiChartActivity activity);

    void inject(WorkerRoleListActivity activity);

    void inject(WorkerListActivity activity);

    void inject(OrderDetailListActivity activity);

    void inject(CustomDetailListActivity activity);

    void inject(WorkerNewAddListActivity activity);

    void inject(WorkerSummaryListActivity activity);

    /**
     * If an activity and a fragment ask for the same scoped presenter type, they share one
     * instance only when both are injected through the same component instance.
     */
    void inject(CustomTagsFragment fragment);

    void inject(CustomBehaviorFragment fragment);

    /**
     * The interface exposes no provision methods, so code outside the injected targets cannot
     * fetch a presenter from the component directly.
     */
    void inject(CustomBehaviorListActivity activity);

    void inject(CustomSelectListActivity activity);

    void inject(TagDetailListActivity activity);

    void inject(TagGroupListActivity activity);

    void inject(WorkerCardAddActivity activity);

    void inject(WorkerCardListActivity activity);

    void inject(WebActivity activity);

    void inject(ProductAddActivity activity);

    void inject(ProductActivity activity);

    void inject(OrderAddActivity activity);

    void inject(ShopInfoActivity activity);

    void inject(CouponDestroyActivity activity);

    void inject(CouponAddActivity activity);

    void inject(CouponListActivity activity);

    /**
     * A null target cannot be injected and fails with a NullPointerException.
     */
    void inject(DemoActivity activity);

    void inject(LoginActivity activity);

    void inject(RegisterActivity activity);
}
