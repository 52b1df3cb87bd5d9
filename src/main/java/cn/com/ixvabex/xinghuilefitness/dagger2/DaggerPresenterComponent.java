/*
 * Puts presenters into the app's activities and fragments. A Builder takes one PresenterModule,
 * and build() hands it to the private constructor. The constructor runs initialize and then
 * initialize2. These turn each module factory into a DoubleCheck-cached provider and pass those
 * providers into per-screen MembersInjector objects. Each inject overload forwards the given
 * screen to its prepared injector. A cached provider yields one presenter per component, so
 * screens wired to the same provider receive the same presenter object. Order matters: initialize2
 * reuses providers that initialize creates, and each provider must exist before the injectors
 * built on it.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.activity.DemoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.DemoActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.LoginActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.LoginActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.RegisterActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.RegisterActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CommentListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CommentListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseCampAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseCampAddActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseClassAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseClassAddActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseClassEffectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseClassEffectListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseClassTypeListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseClassTypeListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseTeachAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseTeachAddActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseTiceAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseTiceAddActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PaibanActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PaibanActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PlaCardAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PlaCardAddActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PlaCardListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PlaCardListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveClassDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveClassDetailActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveClassListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveClassListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTeachDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTeachDetailActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTeachListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTeachListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTiceDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTiceDetailActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTiceListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTiceListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.AddHongBaoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.AddHongBaoActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleAddActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleDetailActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleDetailShareActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleDetailShareActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleTypeListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleTypeListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponAddActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponDestroyActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponDestroyActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponDetailActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CustomMoveSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CustomMoveSelectListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CustomSearchListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CustomSearchListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CustomSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CustomSelectListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.DaKaActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.DaKaActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FaDongTaiActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FaDongTaiActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FaVideoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FaVideoActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FightGroupDestroyActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FightGroupDestroyActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.KanJiaDestroyActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.KanJiaDestroyActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MemberCardAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MemberCardAddActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MemberListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MemberListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MomentGroupSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MomentGroupSelectListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MomentListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MomentListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.OrderAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.OrderAddActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductAddActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductDetailActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductFightGroupActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductFightGroupActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductKanjiaActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductKanjiaActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductSelectActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductSelectActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductTypeListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductTypeListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendCardActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendCardActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendCouponActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendCouponActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendWorkCardActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendWorkCardActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ShopInfoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ShopInfoActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TagDetailListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TagDetailListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TagGroupListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TagGroupListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TalkLibrarySetActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TalkLibrarySetActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TiXianActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TiXianActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WebActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WebActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardAdd2Activity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardAdd2Activity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardAddActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardSelectListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerRoleListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerRoleListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ArticleListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ArticleListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.MineActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.MineActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.PosterSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.PosterSelectListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralAddActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralOrderListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralOrderListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralSetListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralSetListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.BehaviorListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.BehaviorListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.BehaviorNoticeSetActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.BehaviorNoticeSetActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CouponCountCustomActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CouponCountCustomActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CouponCountWorkerActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CouponCountWorkerActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomActivityChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomActivityChartActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomBehaviorActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomBehaviorActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomBehaviorListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomBehaviorListActivity2;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomBehaviorListActivity2_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomBehaviorListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomDetailListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomDetailListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomInteractiveChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomInteractiveChartActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomInterestChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomInterestChartActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomMoveActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomMoveActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomTagChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomTagChartActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomTagTotalListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CustomTagTotalListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.DaKaCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.DaKaCountActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.FightGroupCustomActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.FightGroupCustomActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.FightGroupOrdersActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.FightGroupOrdersActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.KanJiaCountOrdersActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.KanJiaCountOrdersActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OnlineOrderDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OnlineOrderDetailActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OrderActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OrderActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OrderDetailListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OrderDetailListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.RedPAnnalDetailListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.RedPAnnalDetailListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.RedPAnnalListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.RedPAnnalListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.RedPCountListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.RedPCountListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.TagSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.TagSelectListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerNewAddListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerNewAddListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerSummaryListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerSummaryListActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerYejiChartActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerYejiChartActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleListContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleTypeContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ArticleVideoContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.BehaviorContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponCountFragmentContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassEffectContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassTypeContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseFragmentContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomBehaviorFragmentContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.DaKaContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.DemoContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.HongBaoContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.IntegralContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.LoginContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MemberContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MineContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MineFragmentContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentFragmentContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderAddContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderDetailContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.OrderFragmentContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PaibanContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PlaCardContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PosterFragmentContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PosterListContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ProductTypeContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.RegisterContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ReserveContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.SendWorkCardContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.ShopInfoContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TagDetailContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TagGroupContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TalkLibraryContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TiXianContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TiXianFragmentContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WebContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerCardContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerRoleContract;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.MineFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.MineFragment2;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.MineFragment2_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.MineFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.CampFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.CampFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.ClassFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.ClassFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.TeachFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.TeachFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.TiceFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.course.TiceFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.ArticleFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.ArticleFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.MomentFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.MomentFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.PosterListFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.PosterListFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.VideoFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment.VideoFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CouponCountBaseFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CouponCountBaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CustomBehaviorFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CustomBehaviorFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CustomOrderListFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CustomOrderListFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CustomTagsFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CustomTagsFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.FightGroupCountBaseFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.FightGroupCountBaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.KanJiaCountBaseFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.KanJiaCountBaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderListBaseFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderListBaseFragment_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.TiXianListBaseFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.TiXianListBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPresenterComponent implements PresenterComponent {
  /**
   * Cached DemoContract presenter source. DemoActivity's injector is its only consumer, so the
   * presenter is built on the first DemoActivity injection and reused for any later one from this
   * component.
   */
  private Provider<DemoContract.Presenter> DemoContractPresenterProvider;

  /**
   * Cached LoginContract presenter, read only by LoginActivity's injector. A second LoginActivity
   * injected through the same component gets the instance the first one received.
   */
  private Provider<LoginContract.Presenter> LoginContractPresenterProvider;

  /**
   * One MemberContract presenter shared by MemberCardAddActivity and MemberListActivity. Whichever
   * of the two is injected first makes the module factory run; the other then receives that same
   * object.
   */
  private Provider<MemberContract.Presenter> MemberContractPresenterProvider;

  /**
   * Cached PaibanContract presenter whose sole consumer is PaibanActivity. It is the first
   * provider set up in initialize.
   */
  private Provider<PaibanContract.Presenter> PaibanContractPresenterProvider;

  /**
   * Cached RegisterContract presenter used only for RegisterActivity. It is assigned in the last
   * statements of initialize2, just before its injector.
   */
  private Provider<RegisterContract.Presenter> RegisterContractPresenterProvider;

  /**
   * Injector for AddHongBaoActivity, built on the HongBao presenter provider. Like the other
   * injector fields, it is assigned during construction and afterwards only read by its matching
   * inject overload.
   */
  private MembersInjector<AddHongBaoActivity> addHongBaoActivityMembersInjector;

  private MembersInjector<ArticleAddActivity> articleAddActivityMembersInjector;

  private MembersInjector<ArticleDetailActivity> articleDetailActivityMembersInjector;

  private MembersInjector<ArticleDetailShareActivity> articleDetailShareActivityMembersInjector;

  private MembersInjector<ArticleFragment> articleFragmentMembersInjector;

  private MembersInjector<ArticleListActivity> articleListActivityMembersInjector;

  /**
   * One ArticleListContract presenter handed to both ArticleListActivity and CourseListActivity.
   * These two screens, in different activity packages, therefore share one instance and any state
   * it keeps.
   */
  private Provider<ArticleListContract.Presenter> articleListContractPresenterProvider;

  /**
   * Cached ArticleTypeContract presenter. ArticleTypeListActivity is the only screen wired to it.
   */
  private Provider<ArticleTypeContract.Presenter> articleTypeContractPresenterProvider;

  private MembersInjector<ArticleTypeListActivity> articleTypeListActivityMembersInjector;

  /**
   * Single ArticleVideoContract presenter shared by ArticleDetailShareActivity,
   * ArticleDetailActivity, ArticleAddActivity and FaVideoActivity. A change to what this presenter
   * keeps between calls affects all four screens at once.
   */
  private Provider<ArticleVideoContract.Presenter> articleVideoContractPresenterProvider;

  /**
   * One BehaviorContract presenter shared by CustomBehaviorActivity, BehaviorNoticeSetActivity and
   * BehaviorListActivity. It is created in initialize before the first of their injectors.
   */
  private Provider<BehaviorContract.Presenter> behaviorContractPresenterProvider;

  private MembersInjector<BehaviorListActivity> behaviorListActivityMembersInjector;

  private MembersInjector<BehaviorNoticeSetActivity> behaviorNoticeSetActivityMembersInjector;

  private MembersInjector<CampFragment> campFragmentMembersInjector;

  private MembersInjector<ClassFragment> classFragmentMembersInjector;

  private MembersInjector<CommentListActivity> commentListActivityMembersInjector;

  private MembersInjector<CouponAddActivity> couponAddActivityMembersInjector;

  /**
   * Cached CouponContract presenter created in initialize2 and shared by six screens:
   * KanJiaDestroyActivity, FightGroupDestroyActivity, CouponDetailActivity, CouponDestroyActivity,
   * CouponAddActivity and CouponListActivity.
   */
  private Provider<CouponContract.Presenter> couponContractPresenterProvider;

  private MembersInjector<CouponCountBaseFragment> couponCountBaseFragmentMembersInjector;

  /**
   * Cached CouponCountContract presenter for activities. KanJiaCountOrdersActivity,
   * FightGroupCustomActivity, FightGroupOrdersActivity, CouponCountCustomActivity and
   * CouponCountWorkerActivity all get this one instance. It is assigned in initialize and read
   * again in initialize2.
   */
  private Provider<CouponCountContract.Presenter> couponCountContractAPresenterProvider;

  /**
   * Cached CouponCountFragmentContract presenter, kept apart from the activity provider above.
   * KanJiaCountBaseFragment, FightGroupCountBaseFragment and CouponCountBaseFragment share it, so
   * none of those fragments receives the activities' presenter object.
   */
  private Provider<CouponCountFragmentContract.Presenter> couponCountContractFPresenterProvider;

  private MembersInjector<CouponCountCustomActivity> couponCountCustomActivityMembersInjector;

  private MembersInjector<CouponCountWorkerActivity> couponCountWorkerActivityMembersInjector;

  private MembersInjector<CouponDestroyActivity> couponDestroyActivityMembersInjector;

  private MembersInjector<CouponDetailActivity> couponDetailActivityMembersInjector;

  private MembersInjector<CouponListActivity> couponListActivityMembersInjector;

  private MembersInjector<CourseCampAddActivity> courseCampAddActivityMembersInjector;

  private MembersInjector<CourseClassAddActivity> courseClassAddActivityMembersInjector;

  /**
   * One CourseClassContract presenter for the four course add screens (class, camp, teach, tice).
   * It also serves ReserveClassDetailActivity, while that screen's other reserve siblings use the
   * reserve provider instead.
   */
  private Provider<CourseClassContract.Presenter> courseClassContractPresenterProvider;

  /**
   * Cached CourseClassEffectContract presenter used by CourseClassEffectListActivity alone.
   */
  private Provider<CourseClassEffectContract.Presenter> courseClassEffectContractPresenterProvider;

  private MembersInjector<CourseClassEffectListActivity>
      courseClassEffectListActivityMembersInjector;

  /**
   * Cached CourseClassTypeContract presenter used by CourseClassTypeListActivity alone.
   */
  private Provider<CourseClassTypeContract.Presenter> courseClassTypeContractPresenterProvider;

  private MembersInjector<CourseClassTypeListActivity> courseClassTypeListActivityMembersInjector;

  /**
   * One CourseFragmentContract presenter shared by TiceFragment, TeachFragment, CampFragment and
   * ClassFragment. When several of these fragments are alive together, they all hold the same
   * presenter object.
   */
  private Provider<CourseFragmentContract.Presenter> courseFragmentContractPresenterProvider;

  private MembersInjector<CourseListActivity> courseListActivityMembersInjector;

  private MembersInjector<CourseTeachAddActivity> courseTeachAddActivityMembersInjector;

  private MembersInjector<CourseTiceAddActivity> courseTiceAddActivityMembersInjector;

  private MembersInjector<CustomActivityChartActivity> customActivityChartActivityMembersInjector;

  private MembersInjector<CustomBehaviorActivity> customBehaviorActivityMembersInjector;

  private MembersInjector<CustomBehaviorFragment> customBehaviorFragmentMembersInjector;

  /**
   * Cached CustomBehaviorFragmentContract presenter shared by CustomOrderListFragment,
   * CustomTagsFragment and CustomBehaviorFragment. It is created in initialize2, so no statement
   * in initialize can read it.
   */
  private Provider<CustomBehaviorFragmentContract.Presenter>
      customBehaviorFragmentPresenterProvider;

  private MembersInjector<CustomBehaviorListActivity2> customBehaviorListActivity2MembersInjector;

  private MembersInjector<CustomBehaviorListActivity> customBehaviorListActivityMembersInjector;

  /**
   * A single CustomContract presenter that goes to seven activities: CustomSearchListActivity,
   * CustomBehaviorListActivity, CustomBehaviorListActivity2, CustomMoveActivity,
   * CustomMoveSelectListActivity, CustomDetailListActivity and CustomSelectListActivity. Only the
   * worker provider feeds more screens.
   */
  private Provider<CustomContract.Presenter> customContractPresenterProvider;

  private MembersInjector<CustomDetailListActivity> customDetailListActivityMembersInjector;

  private MembersInjector<CustomInteractiveChartActivity>
      customInteractiveChartActivityMembersInjector;

  private MembersInjector<CustomInterestChartActivity> customInterestChartActivityMembersInjector;

  private MembersInjector<CustomMoveActivity> customMoveActivityMembersInjector;

  private MembersInjector<CustomMoveSelectListActivity>
      customMoveSelectListActivityMembersInjector;

  private MembersInjector<CustomOrderListFragment> customOrderListFragmentMembersInjector;

  private MembersInjector<CustomSearchListActivity> customSearchListActivityMembersInjector;

  private MembersInjector<CustomSelectListActivity> customSelectListActivityMembersInjector;

  private MembersInjector<CustomTagChartActivity> customTagChartActivityMembersInjector;

  private MembersInjector<CustomTagTotalListActivity> customTagTotalListActivityMembersInjector;

  private MembersInjector<CustomTagsFragment> customTagsFragmentMembersInjector;

  private MembersInjector<DaKaActivity> daKaActivityMembersInjector;

  private MembersInjector<DaKaCountActivity> daKaCountActivityMembersInjector;

  /**
   * One DaKaContract presenter shared by DaKaCountActivity and DaKaActivity. Both injectors are
   * built right after it in initialize.
   */
  private Provider<DaKaContract.Presenter> dakaContractPresenterProvider;

  private MembersInjector<DemoActivity> demoActivityMembersInjector;

  private MembersInjector<FaDongTaiActivity> faDongTaiActivityMembersInjector;

  private MembersInjector<FaVideoActivity> faVideoActivityMembersInjector;

  private MembersInjector<FightGroupCountBaseFragment> fightGroupCountBaseFragmentMembersInjector;

  private MembersInjector<FightGroupCustomActivity> fightGroupCustomActivityMembersInjector;

  private MembersInjector<FightGroupDestroyActivity> fightGroupDestroyActivityMembersInjector;

  private MembersInjector<FightGroupOrdersActivity> fightGroupOrdersActivityMembersInjector;

  /**
   * Cached HongBaoContract presenter shared by RedPCountListActivity, RedPAnnalDetailListActivity,
   * RedPAnnalListActivity and AddHongBaoActivity.
   */
  private Provider<HongBaoContract.Presenter> hongBaoContractPresenterProvider;

  private MembersInjector<IntegralAddActivity> integralAddActivityMembersInjector;

  /**
   * One IntegralContract presenter for the four integral screens (set list, order list, add,
   * list). Example: injecting IntegralListActivity and then IntegralAddActivity runs the module
   * factory once and hands the same object to both.
   */
  private Provider<IntegralContract.Presenter> integralContractPresenterProvider;

  private MembersInjector<IntegralListActivity> integralListActivityMembersInjector;

  private MembersInjector<IntegralOrderListActivity> integralOrderListActivityMembersInjector;

  private MembersInjector<IntegralSetListActivity> integralSetListActivityMembersInjector;

  private MembersInjector<KanJiaCountBaseFragment> kanJiaCountBaseFragmentMembersInjector;

  private MembersInjector<KanJiaCountOrdersActivity> kanJiaCountOrdersActivityMembersInjector;

  private MembersInjector<KanJiaDestroyActivity> kanJiaDestroyActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<MemberCardAddActivity> memberCardAddActivityMembersInjector;

  private MembersInjector<MemberListActivity> memberListActivityMembersInjector;

  private MembersInjector<MineActivity> mineActivityMembersInjector;

  /**
   * Cached MineContract presenter; MineActivity is its only consumer. The two mine fragments use
   * the separate fragment presenter below.
   */
  private Provider<MineContract.Presenter> mineContractPresenterProvider;

  private MembersInjector<MineFragment2> mineFragment2MembersInjector;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  /**
   * One MineFragmentContract presenter shared by MineFragment and MineFragment2. Its two injectors
   * are built at different points in initialize, but both read this one field.
   */
  private Provider<MineFragmentContract.Presenter> mineFragmentPresenterProvider;

  /**
   * Cached MomentContract presenter shared by MomentGroupSelectListActivity, MomentListActivity
   * and FaDongTaiActivity.
   */
  private Provider<MomentContract.Presenter> momentContractPresenterProvider;

  /**
   * One MomentFragmentContract presenter shared by MomentFragment, ArticleFragment and
   * VideoFragment. It is distinct from the article-video presenter that the article activities
   * receive.
   */
  private Provider<MomentFragmentContract.Presenter> momentFragmentContractPresenterProvider;

  private MembersInjector<MomentFragment> momentFragmentMembersInjector;

  private MembersInjector<MomentGroupSelectListActivity>
      momentGroupSelectListActivityMembersInjector;

  private MembersInjector<MomentListActivity> momentListActivityMembersInjector;

  private MembersInjector<OnlineOrderDetailActivity> onlineOrderDetailActivityMembersInjector;

  private MembersInjector<OrderActivity> orderActivityMembersInjector;

  private MembersInjector<OrderAddActivity> orderAddActivityMembersInjector;

  /**
   * Cached OrderAddContract presenter used only by OrderAddActivity.
   */
  private Provider<OrderAddContract.Presenter> orderAddContractPresenterProvider;

  /**
   * One OrderContract presenter shared by OrderActivity and OnlineOrderDetailActivity.
   */
  private Provider<OrderContract.Presenter> orderContractPresenterProvider;

  /**
   * Cached OrderDetailContract presenter used only by OrderDetailListActivity, created late in
   * initialize2.
   */
  private Provider<OrderDetailContract.Presenter> orderDetailContractPresenterProvider;

  private MembersInjector<OrderDetailListActivity> orderDetailListActivityMembersInjector;

  /**
   * Cached OrderFragmentContract presenter used only by OrderListBaseFragment. It is separate from
   * the order activity presenter, so the fragment and the order activities never share an
   * instance.
   */
  private Provider<OrderFragmentContract.Presenter> orderFragmentContractPresenterProvider;

  private MembersInjector<OrderListBaseFragment> orderListBaseFragmentMembersInjector;

  private MembersInjector<PaibanActivity> paibanActivityMembersInjector;

  private MembersInjector<PlaCardAddActivity> plaCardAddActivityMembersInjector;

  /**
   * One PlaCardContract presenter shared by PlaCardListActivity, PlaCardAddActivity and
   * CommentListActivity.
   */
  private Provider<PlaCardContract.Presenter> plaCardContractPresenterProvider;

  private MembersInjector<PlaCardListActivity> plaCardListActivityMembersInjector;

  /**
   * Cached PosterFragmentContract presenter for PosterListFragment only.
   */
  private Provider<PosterFragmentContract.Presenter> posterFragmentContractPresenterProvider;

  /**
   * Cached PosterListContract presenter for PosterSelectListActivity only. Despite the similar
   * names, PosterListFragment uses the fragment presenter above instead.
   */
  private Provider<PosterListContract.Presenter> posterListContractPresenterProvider;

  private MembersInjector<PosterListFragment> posterListFragmentMembersInjector;

  private MembersInjector<PosterSelectListActivity> posterSelectListActivityMembersInjector;

  private MembersInjector<ProductActivity> productActivityMembersInjector;

  private MembersInjector<ProductAddActivity> productAddActivityMembersInjector;

  /**
   * One ProductContract presenter shared by six product screens: select, fight-group, kanjia,
   * detail, add and ProductActivity. It is created in initialize for the select screen and reused
   * by five injectors in initialize2.
   */
  private Provider<ProductContract.Presenter> productContractPresenterProvider;

  private MembersInjector<ProductDetailActivity> productDetailActivityMembersInjector;

  private MembersInjector<ProductFightGroupActivity> productFightGroupActivityMembersInjector;

  private MembersInjector<ProductKanjiaActivity> productKanjiaActivityMembersInjector;

  private MembersInjector<ProductSelectActivity> productSelectActivityMembersInjector;

  /**
   * Cached ProductTypeContract presenter for ProductTypeListActivity only.
   */
  private Provider<ProductTypeContract.Presenter> productTypeContractPresenterProvider;

  private MembersInjector<ProductTypeListActivity> productTypeListActivityMembersInjector;

  private MembersInjector<RedPAnnalDetailListActivity> redPAnnalDetailListActivityMembersInjector;

  private MembersInjector<RedPAnnalListActivity> redPAnnalListActivityMembersInjector;

  private MembersInjector<RedPCountListActivity> redPCountListActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<ReserveClassDetailActivity> reserveClassDetailActivityMembersInjector;

  private MembersInjector<ReserveClassListActivity> reserveClassListActivityMembersInjector;

  /**
   * One ReserveContract presenter shared by ReserveTiceDetailActivity, ReserveTeachDetailActivity,
   * ReserveTiceListActivity, ReserveTeachListActivity and ReserveClassListActivity.
   * ReserveClassDetailActivity is wired to the course class provider instead.
   */
  private Provider<ReserveContract.Presenter> reserveContractPresenterProvider;

  private MembersInjector<ReserveTeachDetailActivity> reserveTeachDetailActivityMembersInjector;

  private MembersInjector<ReserveTeachListActivity> reserveTeachListActivityMembersInjector;

  private MembersInjector<ReserveTiceDetailActivity> reserveTiceDetailActivityMembersInjector;

  private MembersInjector<ReserveTiceListActivity> reserveTiceListActivityMembersInjector;

  private MembersInjector<SendCardActivity> sendCardActivityMembersInjector;

  private MembersInjector<SendCouponActivity> sendCouponActivityMembersInjector;

  private MembersInjector<SendWorkCardActivity> sendWorkCardActivityMembersInjector;

  /**
   * Cached SendWorkCardContract presenter shared by SendCardActivity, SendCouponActivity and
   * SendWorkCardActivity. The first injector is built in initialize and the other two in
   * initialize2, all from this one field.
   */
  private Provider<SendWorkCardContract.Presenter> sendWorkCardContractProvider;

  private MembersInjector<ShopInfoActivity> shopInfoActivityMembersInjector;

  /**
   * Cached ShopInfoContract presenter used only by ShopInfoActivity.
   */
  private Provider<ShopInfoContract.Presenter> shopInfoContractPresenterProvider;

  /**
   * One TagDetailContract presenter shared by TagSelectListActivity and TagDetailListActivity.
   */
  private Provider<TagDetailContract.Presenter> tagDetailContractPresenterProvider;

  private MembersInjector<TagDetailListActivity> tagDetailListActivityMembersInjector;

  /**
   * Cached TagGroupContract presenter used only by TagGroupListActivity.
   */
  private Provider<TagGroupContract.Presenter> tagGroupContractPresenterProvider;

  private MembersInjector<TagGroupListActivity> tagGroupListActivityMembersInjector;

  private MembersInjector<TagSelectListActivity> tagSelectListActivityMembersInjector;

  /**
   * Cached TalkLibraryContract presenter used only by TalkLibrarySetActivity.
   */
  private Provider<TalkLibraryContract.Presenter> talkLibraryContractPresenterProvider;

  private MembersInjector<TalkLibrarySetActivity> talkLibrarySetActivityMembersInjector;

  private MembersInjector<TeachFragment> teachFragmentMembersInjector;

  private MembersInjector<TiXianActivity> tiXianActivityMembersInjector;

  /**
   * Cached TiXianContract presenter used only by TiXianActivity.
   */
  private Provider<TiXianContract.Presenter> tiXianContractPresenterProvider;

  /**
   * Cached TiXianFragmentContract presenter used only by TiXianListBaseFragment. It is kept apart
   * from the activity presenter above.
   */
  private Provider<TiXianFragmentContract.Presenter> tiXianFragmentContractPresenterProvider;

  private MembersInjector<TiXianListBaseFragment> tiXianListBaseFragmentMembersInjector;

  private MembersInjector<TiceFragment> ticeFragmentMembersInjector;

  private MembersInjector<VideoFragment> videoFragmentMembersInjector;

  private MembersInjector<WebActivity> webActivityMembersInjector;

  /**
   * Cached WebContract presenter used only by WebActivity.
   */
  private Provider<WebContract.Presenter> webContractPresenterProvider;

  private MembersInjector<WorkerCardAdd2Activity> workerCardAdd2ActivityMembersInjector;

  private MembersInjector<WorkerCardAddActivity> workerCardAddActivityMembersInjector;

  /**
   * One WorkerCardContract presenter shared by WorkerCardAddActivity, WorkerCardAdd2Activity,
   * WorkerCardListActivity, WorkerCardSelectListActivity and WorkerListActivity. It is created in
   * initialize; three of these injectors are built in initialize2.
   */
  private Provider<WorkerCardContract.Presenter> workerCardContractPresenterProvider;

  private MembersInjector<WorkerCardListActivity> workerCardListActivityMembersInjector;

  private MembersInjector<WorkerCardSelectListActivity>
      workerCardSelectListActivityMembersInjector;

  /**
   * The most widely shared cache: one WorkerContract presenter goes to eight screens. These are
   * the five Custom chart and tag screens (tag chart, tag total list, interactive chart, interest
   * chart, activity chart) plus WorkerYejiChartActivity, WorkerNewAddListActivity and
   * WorkerSummaryListActivity.
   */
  private Provider<WorkerContract.Presenter> workerContractPresenterProvider;

  private MembersInjector<WorkerListActivity> workerListActivityMembersInjector;

  private MembersInjector<WorkerNewAddListActivity> workerNewAddListActivityMembersInjector;

  private Provider<WorkerRoleContract.Presenter> workerRoleContractPresenterProvider;

  private MembersInjector<WorkerRoleListActivity> workerRoleListActivityMembersInjector;

  private MembersInjector<WorkerSummaryListActivity> workerSummaryListActivityMembersInjector;

  private MembersInjector<WorkerYejiChartActivity> workerYejiChartActivityMembersInjector;

  /**
   * Private, so only Builder.build can create the component, and only after it has checked that
   * the module is present. initialize must run first. initialize2 passes the product,
   * coupon-count, send-work-card, custom and worker-card providers to new injectors, and those
   * fields are only assigned in initialize. Reversing the two calls would give those injectors
   * providers that are still null.
   */
  private DaggerPresenterComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point for getting a component. The caller must chain presenterModule(...) before
   * build(), or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * First half of the wiring. Each step creates a factory from the module and wraps it in
   * DoubleCheck, so the presenter is built lazily on the first get() and then cached behind
   * thread-safe double-checked locking. It then builds the injectors that depend on that provider.
   * Within this method, each provider statement must stay above every injector statement that
   * reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every provider in this component is wrapped the same way. Without DoubleCheck, each
    // PaibanActivity injection would go back to the module factory rather than reuse one
    // presenter.
    this.PaibanContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_PaibanContractPresenterFactory.create(builder.presenterModule));
    // The injector receives the provider, not a presenter. Nothing is built until
    // inject(PaibanActivity) is first called.
    this.paibanActivityMembersInjector = PaibanActivity_MembersInjector.create(PaibanContractPresenterProvider);
    this.MemberContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_MemberContractPresenterFactory.create(builder.presenterModule));
    // Both member screens get injectors over the same cached provider; that shared provider is
    // what makes them share a presenter.
    this.memberCardAddActivityMembersInjector =
        MemberCardAddActivity_MembersInjector.create(MemberContractPresenterProvider);
    this.memberListActivityMembersInjector = MemberListActivity_MembersInjector.create(MemberContractPresenterProvider);
    this.integralContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_IntegralContractPresenterFactory.create(builder.presenterModule));
    // Four integral injectors read one provider. Their relative order is free; only the provider
    // statement above must precede them.
    this.integralSetListActivityMembersInjector =
        IntegralSetListActivity_MembersInjector.create(integralContractPresenterProvider);
    this.integralOrderListActivityMembersInjector =
        IntegralOrderListActivity_MembersInjector.create(integralContractPresenterProvider);
    this.integralAddActivityMembersInjector =
        IntegralAddActivity_MembersInjector.create(integralContractPresenterProvider);
    this.integralListActivityMembersInjector =
        IntegralListActivity_MembersInjector.create(integralContractPresenterProvider);
    // The reserve provider is created here, but one of its five injectors
    // (ReserveClassListActivity) is built further down, after the placard provider.
    this.reserveContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_ReserveContractPresenterFactory.create(builder.presenterModule));
    this.reserveTiceDetailActivityMembersInjector =
        ReserveTiceDetailActivity_MembersInjector.create(reserveContractPresenterProvider);
    this.reserveTeachDetailActivityMembersInjector =
        ReserveTeachDetailActivity_MembersInjector.create(reserveContractPresenterProvider);
    this.reserveTiceListActivityMembersInjector =
        ReserveTiceListActivity_MembersInjector.create(reserveContractPresenterProvider);
    this.reserveTeachListActivityMembersInjector =
        ReserveTeachListActivity_MembersInjector.create(reserveContractPresenterProvider);
    this.courseClassContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_CourseClassContractPresenterFactory.create(builder.presenterModule));
    // ReserveClassDetailActivity is wired to the course class provider created just above, not to
    // the reserve provider. It therefore shares its presenter with the course add screens.
    this.reserveClassDetailActivityMembersInjector =
        ReserveClassDetailActivity_MembersInjector.create(courseClassContractPresenterProvider);
    // The worker-card provider is created here for WorkerCardAdd2Activity. initialize2 later
    // reuses it for WorkerListActivity, WorkerCardAddActivity and WorkerCardListActivity.
    this.workerCardContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_WorkerCardContractPresenterFactory.create(builder.presenterModule));
    this.workerCardAdd2ActivityMembersInjector =
        WorkerCardAdd2Activity_MembersInjector.create(workerCardContractPresenterProvider);
    this.plaCardContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_PlaCardContractPresenterFactory.create(builder.presenterModule));
    // CommentListActivity takes the placard provider, so it shares one presenter instance with
    // PlaCardListActivity and PlaCardAddActivity.
    this.commentListActivityMembersInjector =
        CommentListActivity_MembersInjector.create(plaCardContractPresenterProvider);
    // This reserve injector sits among the placard statements but only needs
    // reserveContractPresenterProvider, which was assigned earlier in this method.
    this.reserveClassListActivityMembersInjector =
        ReserveClassListActivity_MembersInjector.create(reserveContractPresenterProvider);
    this.plaCardListActivityMembersInjector =
        PlaCardListActivity_MembersInjector.create(plaCardContractPresenterProvider);
    this.plaCardAddActivityMembersInjector = PlaCardAddActivity_MembersInjector.create(plaCardContractPresenterProvider);
    // The tice and teach add screens reuse the course class provider created before the
    // ReserveClassDetailActivity injector.
    this.courseTiceAddActivityMembersInjector =
        CourseTiceAddActivity_MembersInjector.create(courseClassContractPresenterProvider);
    this.courseTeachAddActivityMembersInjector =
        CourseTeachAddActivity_MembersInjector.create(courseClassContractPresenterProvider);
    this.workerCardSelectListActivityMembersInjector =
        WorkerCardSelectListActivity_MembersInjector.create(workerCardContractPresenterProvider);
    // One cached fragment presenter is created for the four course fragments. ClassFragment's
    // injector is built a few statements later from the same field.
    this.courseFragmentContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_CourseFragmentContractPresenterFactory.create(builder.presenterModule));
    this.ticeFragmentMembersInjector = TiceFragment_MembersInjector.create(courseFragmentContractPresenterProvider);
    this.teachFragmentMembersInjector = TeachFragment_MembersInjector.create(courseFragmentContractPresenterProvider);
    this.campFragmentMembersInjector = CampFragment_MembersInjector.create(courseFragmentContractPresenterProvider);
    this.courseClassAddActivityMembersInjector =
        CourseClassAddActivity_MembersInjector.create(courseClassContractPresenterProvider);
    this.courseCampAddActivityMembersInjector =
        CourseCampAddActivity_MembersInjector.create(courseClassContractPresenterProvider);
    this.courseClassEffectContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_CourseClassEffectContractPresenterFactory.create(builder.presenterModule));
    this.courseClassEffectListActivityMembersInjector =
        CourseClassEffectListActivity_MembersInjector.create(courseClassEffectContractPresenterProvider);
    this.courseClassTypeContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_CourseClassTypeContractPresenterFactory.create(builder.presenterModule));
    this.courseClassTypeListActivityMembersInjector =
        CourseClassTypeListActivity_MembersInjector.create(courseClassTypeContractPresenterProvider);
    // ClassFragment joins TiceFragment, TeachFragment and CampFragment on the course fragment
    // provider assigned above.
    this.classFragmentMembersInjector = ClassFragment_MembersInjector.create(courseFragmentContractPresenterProvider);
    this.articleListContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_ArticleListContractPresenterFactory.create(builder.presenterModule));
    // CourseListActivity reads the article list provider assigned in the previous statement.
    // Moving this statement above it would pass a null provider.
    this.courseListActivityMembersInjector =
        CourseListActivity_MembersInjector.create(articleListContractPresenterProvider);
    // The poster fragment and poster select screens get two different cached providers, so they
    // never share a presenter object.
    this.posterFragmentContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_PosterFragmentContractPresenterFactory.create(builder.presenterModule));
    this.posterListFragmentMembersInjector =
        PosterListFragment_MembersInjector.create(posterFragmentContractPresenterProvider);
    this.posterListContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_PosterListContractPresenterFactory.create(builder.presenterModule));
    this.posterSelectListActivityMembersInjector =
        PosterSelectListActivity_MembersInjector.create(posterListContractPresenterProvider);
    // The article video provider is created here and used by four injectors, two right away and
    // two after the product provider.
    this.articleVideoContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_ArticleVideoContractPresenterFactory.create(builder.presenterModule));
    this.articleDetailShareActivityMembersInjector =
        ArticleDetailShareActivity_MembersInjector.create(articleVideoContractPresenterProvider);
    this.articleDetailActivityMembersInjector =
        ArticleDetailActivity_MembersInjector.create(articleVideoContractPresenterProvider);
    // The moment fragment provider feeds MomentFragment now, and ArticleFragment and VideoFragment
    // a few statements later.
    this.momentFragmentContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_MomentFragmentContractPresenterFactory.create(builder.presenterModule));
    this.momentFragmentMembersInjector = MomentFragment_MembersInjector.create(momentFragmentContractPresenterProvider);
    this.articleListActivityMembersInjector =
        ArticleListActivity_MembersInjector.create(articleListContractPresenterProvider);
    // ArticleFragment uses the moment fragment presenter, not the article list or article video
    // providers.
    this.articleFragmentMembersInjector =
        ArticleFragment_MembersInjector.create(momentFragmentContractPresenterProvider);
    // The product provider is created here for ProductSelectActivity and left in its field so that
    // initialize2 can reuse it for the other product screens.
    this.productContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_ProductContractPresenterFactory.create(builder.presenterModule));
    this.productSelectActivityMembersInjector =
        ProductSelectActivity_MembersInjector.create(productContractPresenterProvider);
    this.articleAddActivityMembersInjector =
        ArticleAddActivity_MembersInjector.create(articleVideoContractPresenterProvider);
    // FaVideoActivity shares the article video presenter with the article detail and add screens.
    this.faVideoActivityMembersInjector = FaVideoActivity_MembersInjector.create(articleVideoContractPresenterProvider);
    this.videoFragmentMembersInjector = VideoFragment_MembersInjector.create(momentFragmentContractPresenterProvider);
    this.articleTypeContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_ArticleTypeContractPresenterFactory.create(builder.presenterModule));
    this.articleTypeListActivityMembersInjector =
        ArticleTypeListActivity_MembersInjector.create(articleTypeContractPresenterProvider);
    this.mineContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_MineContractPresenterFactory.create(builder.presenterModule));
    this.mineActivityMembersInjector = MineActivity_MembersInjector.create(mineContractPresenterProvider);
    this.productTypeContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_ProductTypeContractPresenterFactory.create(builder.presenterModule));
    this.productTypeListActivityMembersInjector =
        ProductTypeListActivity_MembersInjector.create(productTypeContractPresenterProvider);
    // The TiXian activity and fragment each get their own cached provider, one created right after
    // the other.
    this.tiXianContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_TiXianContractPresenterFactory.create(builder.presenterModule));
    this.tiXianActivityMembersInjector = TiXianActivity_MembersInjector.create(tiXianContractPresenterProvider);
    this.tiXianFragmentContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_TiXianFragmentContractPresenterFactory.create(builder.presenterModule));
    this.tiXianListBaseFragmentMembersInjector =
        TiXianListBaseFragment_MembersInjector.create(tiXianFragmentContractPresenterProvider);
    // The order activity provider is shared by OnlineOrderDetailActivity and OrderActivity. The
    // fragment provider created next is separate.
    this.orderContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_OrderContractPresenterFactory.create(builder.presenterModule));
    this.onlineOrderDetailActivityMembersInjector =
        OnlineOrderDetailActivity_MembersInjector.create(orderContractPresenterProvider);
    this.orderFragmentContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_OrderFragmentContractPresenterFactory.create(builder.presenterModule));
    this.orderListBaseFragmentMembersInjector =
        OrderListBaseFragment_MembersInjector.create(orderFragmentContractPresenterProvider);
    this.orderActivityMembersInjector = OrderActivity_MembersInjector.create(orderContractPresenterProvider);
    // The HongBao provider serves four injectors, all built in the statements that follow.
    this.hongBaoContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_HongBaoContractPresenterFactory.create(builder.presenterModule));
    this.redPCountListActivityMembersInjector =
        RedPCountListActivity_MembersInjector.create(hongBaoContractPresenterProvider);
    this.redPAnnalDetailListActivityMembersInjector =
        RedPAnnalDetailListActivity_MembersInjector.create(hongBaoContractPresenterProvider);
    this.redPAnnalListActivityMembersInjector =
        RedPAnnalListActivity_MembersInjector.create(hongBaoContractPresenterProvider);
    this.addHongBaoActivityMembersInjector =
        AddHongBaoActivity_MembersInjector.create(hongBaoContractPresenterProvider);
    // This cached provider's first consumer is SendCardActivity. initialize2 hands the same field
    // to SendCouponActivity and SendWorkCardActivity.
    this.sendWorkCardContractProvider =
        DoubleCheck.provider(PresenterModule_SendWorkCardContractFactory.create(builder.presenterModule));
    this.sendCardActivityMembersInjector = SendCardActivity_MembersInjector.create(sendWorkCardContractProvider);
    // The behavior provider is created here. CustomBehaviorActivity's injector uses it at once;
    // BehaviorNoticeSetActivity and BehaviorListActivity follow after the moment provider.
    this.behaviorContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_BehaviorContractPresenterFactory.create(builder.presenterModule));
    this.customBehaviorActivityMembersInjector =
        CustomBehaviorActivity_MembersInjector.create(behaviorContractPresenterProvider);
    // The custom provider is created here for CustomSearchListActivity. initialize2 reuses the
    // same field for six more custom activities.
    this.customContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_CustomContractPresenterFactory.create(builder.presenterModule));
    this.customSearchListActivityMembersInjector =
        CustomSearchListActivity_MembersInjector.create(customContractPresenterProvider);
    // The mine fragment provider is created here. MineFragment2's injector is built at once and
    // MineFragment's further down, both from this field.
    this.mineFragmentPresenterProvider =
        DoubleCheck.provider(PresenterModule_MineFragmentPresenterFactory.create(builder.presenterModule));
    this.mineFragment2MembersInjector = MineFragment2_MembersInjector.create(mineFragmentPresenterProvider);
    // The moment activity provider serves three injectors built in the next statements. It is
    // distinct from the moment fragment provider.
    this.momentContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_MomentContractPresenterFactory.create(builder.presenterModule));
    this.momentGroupSelectListActivityMembersInjector =
        MomentGroupSelectListActivity_MembersInjector.create(momentContractPresenterProvider);
    this.momentListActivityMembersInjector =
        MomentListActivity_MembersInjector.create(momentContractPresenterProvider);
    this.faDongTaiActivityMembersInjector = FaDongTaiActivity_MembersInjector.create(momentContractPresenterProvider);
    this.behaviorNoticeSetActivityMembersInjector =
        BehaviorNoticeSetActivity_MembersInjector.create(behaviorContractPresenterProvider);
    this.behaviorListActivityMembersInjector =
        BehaviorListActivity_MembersInjector.create(behaviorContractPresenterProvider);
    this.talkLibraryContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_TalkLibraryContractPresenterFactory.create(builder.presenterModule));
    this.talkLibrarySetActivityMembersInjector =
        TalkLibrarySetActivity_MembersInjector.create(talkLibraryContractPresenterProvider);
    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(mineFragmentPresenterProvider);
    // Both DaKa screens receive injectors over this one cached provider.
    this.dakaContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_DakaContractPresenterFactory.create(builder.presenterModule));
    this.daKaCountActivityMembersInjector = DaKaCountActivity_MembersInjector.create(dakaContractPresenterProvider);
    this.daKaActivityMembersInjector = DaKaActivity_MembersInjector.create(dakaContractPresenterProvider);
    // Creates the coupon-count activity provider. Its first consumer is KanJiaCountOrdersActivity;
    // initialize2 reuses it for the fight-group and coupon-count activities.
    this.couponCountContractAPresenterProvider =
        DoubleCheck.provider(PresenterModule_CouponCountContractAPresenterFactory.create(builder.presenterModule));
    this.kanJiaCountOrdersActivityMembersInjector =
        KanJiaCountOrdersActivity_MembersInjector.create(couponCountContractAPresenterProvider);
    // Creates the coupon-count fragment provider, separate from the activity one.
    // KanJiaCountBaseFragment uses it here; initialize2 gives it to FightGroupCountBaseFragment
    // and CouponCountBaseFragment.
    this.couponCountContractFPresenterProvider =
        DoubleCheck.provider(PresenterModule_CouponCountContractFPresenterFactory.create(builder.presenterModule));
    this.kanJiaCountBaseFragmentMembersInjector =
        KanJiaCountBaseFragment_MembersInjector.create(couponCountContractFPresenterProvider);
  }

  /**
   * Second half of the wiring, which must run after initialize. It first reuses providers from the
   * first half (product, coupon-count activity and fragment, send-work-card). It then creates the
   * remaining providers, each before its first injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    // productContractPresenterProvider was assigned in initialize. Running this method alone would
    // build the injector over a null provider.
    this.productFightGroupActivityMembersInjector =
        ProductFightGroupActivity_MembersInjector.create(productContractPresenterProvider);
    this.productKanjiaActivityMembersInjector =
        ProductKanjiaActivity_MembersInjector.create(productContractPresenterProvider);
    // Both fight-group activities share the coupon-count activity presenter already used by
    // KanJiaCountOrdersActivity.
    this.fightGroupCustomActivityMembersInjector =
        FightGroupCustomActivity_MembersInjector.create(couponCountContractAPresenterProvider);
    this.fightGroupOrdersActivityMembersInjector =
        FightGroupOrdersActivity_MembersInjector.create(couponCountContractAPresenterProvider);
    // This fragment shares the coupon-count fragment presenter with KanJiaCountBaseFragment and
    // CouponCountBaseFragment.
    this.fightGroupCountBaseFragmentMembersInjector =
        FightGroupCountBaseFragment_MembersInjector.create(couponCountContractFPresenterProvider);
    // SendCouponActivity reuses the send-work-card provider created in initialize.
    this.sendCouponActivityMembersInjector = SendCouponActivity_MembersInjector.create(sendWorkCardContractProvider);
    // The coupon provider is created here and feeds six injectors, starting with the two destroy
    // screens below.
    this.couponContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_CouponContractPresenterFactory.create(builder.presenterModule));
    this.kanJiaDestroyActivityMembersInjector =
        KanJiaDestroyActivity_MembersInjector.create(couponContractPresenterProvider);
    this.fightGroupDestroyActivityMembersInjector =
        FightGroupDestroyActivity_MembersInjector.create(couponContractPresenterProvider);
    // Coupon-count customer and worker activities join the shared coupon-count activity presenter,
    // so five activities hold the same instance.
    this.couponCountCustomActivityMembersInjector =
        CouponCountCustomActivity_MembersInjector.create(couponCountContractAPresenterProvider);
    this.couponDetailActivityMembersInjector =
        CouponDetailActivity_MembersInjector.create(couponContractPresenterProvider);
    this.productDetailActivityMembersInjector =
        ProductDetailActivity_MembersInjector.create(productContractPresenterProvider);
    this.couponCountWorkerActivityMembersInjector =
        CouponCountWorkerActivity_MembersInjector.create(couponCountContractAPresenterProvider);
    this.couponCountBaseFragmentMembersInjector =
        CouponCountBaseFragment_MembersInjector.create(couponCountContractFPresenterProvider);
    this.sendWorkCardActivityMembersInjector =
        SendWorkCardActivity_MembersInjector.create(sendWorkCardContractProvider);
    // CustomBehaviorListActivity2 takes the custom provider from initialize, not the behavior
    // provider.
    this.customBehaviorListActivity2MembersInjector =
        CustomBehaviorListActivity2_MembersInjector.create(customContractPresenterProvider);
    // The custom behavior fragment provider must be created before its three fragment injectors;
    // the first follows directly.
    this.customBehaviorFragmentPresenterProvider =
        DoubleCheck.provider(PresenterModule_CustomBehaviorFragmentPresenterFactory.create(builder.presenterModule));
    this.customOrderListFragmentMembersInjector =
        CustomOrderListFragment_MembersInjector.create(customBehaviorFragmentPresenterProvider);
    this.customMoveActivityMembersInjector =
        CustomMoveActivity_MembersInjector.create(customContractPresenterProvider);
    this.customMoveSelectListActivityMembersInjector =
        CustomMoveSelectListActivity_MembersInjector.create(customContractPresenterProvider);
    // The worker provider is created here and then used by eight injectors in this method,
    // starting with the Custom chart and tag screens.
    this.workerContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_WorkerContractPresenterFactory.create(builder.presenterModule));
    this.customTagChartActivityMembersInjector =
        CustomTagChartActivity_MembersInjector.create(workerContractPresenterProvider);
    this.customTagTotalListActivityMembersInjector =
        CustomTagTotalListActivity_MembersInjector.create(workerContractPresenterProvider);
    this.customInteractiveChartActivityMembersInjector =
        CustomInteractiveChartActivity_MembersInjector.create(workerContractPresenterProvider);
    this.customInterestChartActivityMembersInjector =
        CustomInterestChartActivity_MembersInjector.create(workerContractPresenterProvider);
    this.customActivityChartActivityMembersInjector =
        CustomActivityChartActivity_MembersInjector.create(workerContractPresenterProvider);
    // The tag detail provider serves TagSelectListActivity now and TagDetailListActivity further
    // down.
    this.tagDetailContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_TagDetailContractPresenterFactory.create(builder.presenterModule));
    this.tagSelectListActivityMembersInjector =
        TagSelectListActivity_MembersInjector.create(tagDetailContractPresenterProvider);
    this.workerYejiChartActivityMembersInjector =
        WorkerYejiChartActivity_MembersInjector.create(workerContractPresenterProvider);
    this.workerRoleContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_WorkerRoleContractPresenterFactory.create(builder.presenterModule));
    this.workerRoleListActivityMembersInjector =
        WorkerRoleListActivity_MembersInjector.create(workerRoleContractPresenterProvider);
    // WorkerListActivity uses the worker-card provider from initialize, not the worker or worker
    // role providers created in this method.
    this.workerListActivityMembersInjector =
        WorkerListActivity_MembersInjector.create(workerCardContractPresenterProvider);
    // The order detail provider serves only OrderDetailListActivity, in the next statement.
    this.orderDetailContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_OrderDetailContractPresenterFactory.create(builder.presenterModule));
    this.orderDetailListActivityMembersInjector =
        OrderDetailListActivity_MembersInjector.create(orderDetailContractPresenterProvider);
    this.customDetailListActivityMembersInjector =
        CustomDetailListActivity_MembersInjector.create(customContractPresenterProvider);
    this.workerNewAddListActivityMembersInjector =
        WorkerNewAddListActivity_MembersInjector.create(workerContractPresenterProvider);
    this.workerSummaryListActivityMembersInjector =
        WorkerSummaryListActivity_MembersInjector.create(workerContractPresenterProvider);
    // The two remaining custom behavior fragments reuse the fragment provider created above, so
    // all three share one presenter.
    this.customTagsFragmentMembersInjector =
        CustomTagsFragment_MembersInjector.create(customBehaviorFragmentPresenterProvider);
    this.customBehaviorFragmentMembersInjector =
        CustomBehaviorFragment_MembersInjector.create(customBehaviorFragmentPresenterProvider);
    this.customBehaviorListActivityMembersInjector =
        CustomBehaviorListActivity_MembersInjector.create(customContractPresenterProvider);
    this.customSelectListActivityMembersInjector =
        CustomSelectListActivity_MembersInjector.create(customContractPresenterProvider);
    this.tagDetailListActivityMembersInjector =
        TagDetailListActivity_MembersInjector.create(tagDetailContractPresenterProvider);
    // The tag group provider is created just before its single consumer.
    this.tagGroupContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_TagGroupContractPresenterFactory.create(builder.presenterModule));
    this.tagGroupListActivityMembersInjector =
        TagGroupListActivity_MembersInjector.create(tagGroupContractPresenterProvider);
    this.workerCardAddActivityMembersInjector =
        WorkerCardAddActivity_MembersInjector.create(workerCardContractPresenterProvider);
    this.workerCardListActivityMembersInjector =
        WorkerCardListActivity_MembersInjector.create(workerCardContractPresenterProvider);
    // The web, order add and shop info providers each serve one activity and are created just
    // before it.
    this.webContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_WebContractPresenterFactory.create(builder.presenterModule));
    this.webActivityMembersInjector = WebActivity_MembersInjector.create(webContractPresenterProvider);
    this.productAddActivityMembersInjector =
        ProductAddActivity_MembersInjector.create(productContractPresenterProvider);
    this.productActivityMembersInjector = ProductActivity_MembersInjector.create(productContractPresenterProvider);
    this.orderAddContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_OrderAddContractPresenterFactory.create(builder.presenterModule));
    this.orderAddActivityMembersInjector = OrderAddActivity_MembersInjector.create(orderAddContractPresenterProvider);
    this.shopInfoContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_ShopInfoContractPresenterFactory.create(builder.presenterModule));
    this.shopInfoActivityMembersInjector = ShopInfoActivity_MembersInjector.create(shopInfoContractPresenterProvider);
    this.couponDestroyActivityMembersInjector =
        CouponDestroyActivity_MembersInjector.create(couponContractPresenterProvider);
    this.couponAddActivityMembersInjector = CouponAddActivity_MembersInjector.create(couponContractPresenterProvider);
    this.couponListActivityMembersInjector =
        CouponListActivity_MembersInjector.create(couponContractPresenterProvider);
    // The last three providers (demo, login, register) each feed a single activity and are
    // assigned right before it.
    this.DemoContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_DemoContractPresenterFactory.create(builder.presenterModule));
    this.demoActivityMembersInjector = DemoActivity_MembersInjector.create(DemoContractPresenterProvider);
    this.LoginContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_LoginContractPresenterFactory.create(builder.presenterModule));
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(LoginContractPresenterProvider);
    this.RegisterContractPresenterProvider =
        DoubleCheck.provider(PresenterModule_RegisterContractPresenterFactory.create(builder.presenterModule));
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(RegisterContractPresenterProvider);
  }

  /**
   * Each inject overload only forwards to an injector prepared at construction. For
   * PaibanActivity, the first call makes the Paiban provider build the presenter; later calls
   * through this component reuse it.
   */
  @Override
  public void inject(PaibanActivity activity) {
    paibanActivityMembersInjector.injectMembers(activity);
  }

  /**
   * MemberCardAddActivity receives the same presenter instance as MemberListActivity.
   */
  @Override
  public void inject(MemberCardAddActivity activity) {
    memberCardAddActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MemberListActivity activity) {
    memberListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Integral screens all go through injectors over the shared integral provider.
   */
  @Override
  public void inject(IntegralSetListActivity activity) {
    integralSetListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(IntegralOrderListActivity activity) {
    integralOrderListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(IntegralAddActivity activity) {
    integralAddActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(IntegralListActivity activity) {
    integralListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The reserve tice and teach screens share the reserve presenter.
   */
  @Override
  public void inject(ReserveTiceDetailActivity activity) {
    reserveTiceDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReserveTeachDetailActivity activity) {
    reserveTeachDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReserveTiceListActivity activity) {
    reserveTiceListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReserveTeachListActivity activity) {
    reserveTeachListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * This reserve detail screen is filled from the course class provider, so it receives the course
   * add screens' presenter.
   */
  @Override
  public void inject(ReserveClassDetailActivity activity) {
    reserveClassDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * WorkerCardAdd2Activity shares the worker-card presenter with four other worker-card screens.
   */
  @Override
  public void inject(WorkerCardAdd2Activity activity) {
    workerCardAdd2ActivityMembersInjector.injectMembers(activity);
  }

  /**
   * CommentListActivity receives the placard presenter.
   */
  @Override
  public void inject(CommentListActivity activity) {
    commentListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ReserveClassListActivity receives the reserve presenter, unlike ReserveClassDetailActivity.
   */
  @Override
  public void inject(ReserveClassListActivity activity) {
    reserveClassListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PlaCardListActivity activity) {
    plaCardListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PlaCardAddActivity activity) {
    plaCardAddActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CourseTiceAddActivity activity) {
    courseTiceAddActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CourseTeachAddActivity activity) {
    courseTeachAddActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkerCardSelectListActivity activity) {
    workerCardSelectListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Course fragments are injected from the shared course fragment provider.
   */
  @Override
  public void inject(TiceFragment fragment) {
    ticeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TeachFragment fragment) {
    teachFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CampFragment fragment) {
    campFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CourseClassAddActivity activity) {
    courseClassAddActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CourseCampAddActivity activity) {
    courseCampAddActivityMembersInjector.injectMembers(activity);
  }

  /**
   * CourseClassEffectListActivity has its own presenter, not shared with any other screen.
   */
  @Override
  public void inject(CourseClassEffectListActivity activity) {
    courseClassEffectListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CourseClassTypeListActivity activity) {
    courseClassTypeListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClassFragment fragment) {
    classFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * CourseListActivity receives the same presenter object as ArticleListActivity.
   */
  @Override
  public void inject(CourseListActivity activity) {
    courseListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * PosterListFragment and PosterSelectListActivity are filled from different providers.
   */
  @Override
  public void inject(PosterListFragment fragment) {
    posterListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PosterSelectListActivity activity) {
    posterSelectListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The article detail, share, add and video-publishing screens all receive the article video
   * presenter.
   */
  @Override
  public void inject(ArticleDetailShareActivity activity) {
    articleDetailShareActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ArticleDetailActivity activity) {
    articleDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * MomentFragment, ArticleFragment and VideoFragment share the moment fragment presenter.
   */
  @Override
  public void inject(MomentFragment fragment) {
    momentFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ArticleListActivity activity) {
    articleListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ArticleFragment fragment) {
    articleFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ProductSelectActivity is the one product screen whose injector is built in initialize; it
   * still shares its presenter with the other five.
   */
  @Override
  public void inject(ProductSelectActivity activity) {
    productSelectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ArticleAddActivity activity) {
    articleAddActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FaVideoActivity activity) {
    faVideoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(VideoFragment fragment) {
    videoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ArticleTypeListActivity activity) {
    articleTypeListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * MineActivity receives a presenter separate from the mine fragments.
   */
  @Override
  public void inject(MineActivity activity) {
    mineActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProductTypeListActivity activity) {
    productTypeListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The TiXian activity and TiXian list fragment receive different presenter objects.
   */
  @Override
  public void inject(TiXianActivity activity) {
    tiXianActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TiXianListBaseFragment fragment) {
    tiXianListBaseFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The online order detail and order screens share one order presenter.
   */
  @Override
  public void inject(OnlineOrderDetailActivity activity) {
    onlineOrderDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * OrderListBaseFragment receives the order fragment presenter, not the order activity one.
   */
  @Override
  public void inject(OrderListBaseFragment fragment) {
    orderListBaseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrderActivity activity) {
    orderActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The HongBao screens share one presenter through these four overloads.
   */
  @Override
  public void inject(RedPCountListActivity activity) {
    redPCountListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedPAnnalDetailListActivity activity) {
    redPAnnalDetailListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedPAnnalListActivity activity) {
    redPAnnalListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddHongBaoActivity activity) {
    addHongBaoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SendCardActivity shares its presenter with SendCouponActivity and SendWorkCardActivity.
   */
  @Override
  public void inject(SendCardActivity activity) {
    sendCardActivityMembersInjector.injectMembers(activity);
  }

  /**
   * CustomBehaviorActivity is filled from the behavior provider, not from the custom provider.
   */
  @Override
  public void inject(CustomBehaviorActivity activity) {
    customBehaviorActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CustomSearchListActivity activity) {
    customSearchListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both mine fragments receive the same mine fragment presenter.
   */
  @Override
  public void inject(MineFragment2 fragment) {
    mineFragment2MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MomentGroupSelectListActivity activity) {
    momentGroupSelectListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MomentListActivity activity) {
    momentListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FaDongTaiActivity activity) {
    faDongTaiActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The behavior notice and behavior list screens share the behavior presenter with
   * CustomBehaviorActivity.
   */
  @Override
  public void inject(BehaviorNoticeSetActivity activity) {
    behaviorNoticeSetActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BehaviorListActivity activity) {
    behaviorListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TalkLibrarySetActivity activity) {
    talkLibrarySetActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The DaKa screens share one presenter.
   */
  @Override
  public void inject(DaKaCountActivity activity) {
    daKaCountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DaKaActivity activity) {
    daKaActivityMembersInjector.injectMembers(activity);
  }

  /**
   * KanJiaCountOrdersActivity receives the coupon-count activity presenter.
   */
  @Override
  public void inject(KanJiaCountOrdersActivity activity) {
    kanJiaCountOrdersActivityMembersInjector.injectMembers(activity);
  }

  /**
   * KanJiaCountBaseFragment receives the coupon-count fragment presenter.
   */
  @Override
  public void inject(KanJiaCountBaseFragment fragment) {
    kanJiaCountBaseFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fight-group and kanjia product screens share the product presenter.
   */
  @Override
  public void inject(ProductFightGroupActivity activity) {
    productFightGroupActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProductKanjiaActivity activity) {
    productKanjiaActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both fight-group activities receive the coupon-count activity presenter.
   */
  @Override
  public void inject(FightGroupCustomActivity activity) {
    fightGroupCustomActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FightGroupOrdersActivity activity) {
    fightGroupOrdersActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FightGroupCountBaseFragment fragment) {
    fightGroupCountBaseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SendCouponActivity activity) {
    sendCouponActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both destroy screens receive the coupon presenter.
   */
  @Override
  public void inject(KanJiaDestroyActivity activity) {
    kanJiaDestroyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FightGroupDestroyActivity activity) {
    fightGroupDestroyActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The coupon-count customer screen shares the coupon-count activity presenter.
   */
  @Override
  public void inject(CouponCountCustomActivity activity) {
    couponCountCustomActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CouponDetailActivity activity) {
    couponDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProductDetailActivity activity) {
    productDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CouponCountWorkerActivity activity) {
    couponCountWorkerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * CouponCountBaseFragment shares its presenter with the fight-group and kanjia count fragments.
   */
  @Override
  public void inject(CouponCountBaseFragment fragment) {
    couponCountBaseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SendWorkCardActivity activity) {
    sendWorkCardActivityMembersInjector.injectMembers(activity);
  }

  /**
   * CustomBehaviorListActivity2 and CustomBehaviorListActivity both receive the custom presenter.
   */
  @Override
  public void inject(CustomBehaviorListActivity2 activity) {
    customBehaviorListActivity2MembersInjector.injectMembers(activity);
  }

  /**
   * CustomOrderListFragment shares the custom behavior fragment presenter.
   */
  @Override
  public void inject(CustomOrderListFragment fragment) {
    customOrderListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CustomMoveActivity activity) {
    customMoveActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CustomMoveSelectListActivity activity) {
    customMoveSelectListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The Custom chart and tag screens receive the worker presenter.
   */
  @Override
  public void inject(CustomTagChartActivity activity) {
    customTagChartActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CustomTagTotalListActivity activity) {
    customTagTotalListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CustomInteractiveChartActivity activity) {
    customInteractiveChartActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CustomInterestChartActivity activity) {
    customInterestChartActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CustomActivityChartActivity activity) {
    customActivityChartActivityMembersInjector.injectMembers(activity);
  }

  /**
   * TagSelectListActivity shares the tag detail presenter with TagDetailListActivity.
   */
  @Override
  public void inject(TagSelectListActivity activity) {
    tagSelectListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * WorkerYejiChartActivity shares the worker presenter with seven other screens.
   */
  @Override
  public void inject(WorkerYejiChartActivity activity) {
    workerYejiChartActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkerRoleListActivity activity) {
    workerRoleListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * WorkerListActivity receives the worker-card presenter.
   */
  @Override
  public void inject(WorkerListActivity activity) {
    workerListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetailListActivity activity) {
    orderDetailListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CustomDetailListActivity activity) {
    customDetailListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkerNewAddListActivity activity) {
    workerNewAddListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkerSummaryListActivity activity) {
    workerSummaryListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both fragments share one presenter with CustomOrderListFragment.
   */
  @Override
  public void inject(CustomTagsFragment fragment) {
    customTagsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CustomBehaviorFragment fragment) {
    customBehaviorFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CustomBehaviorListActivity activity) {
    customBehaviorListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CustomSelectListActivity activity) {
    customSelectListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TagDetailListActivity activity) {
    tagDetailListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TagGroupListActivity activity) {
    tagGroupListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The worker-card add and list screens share the worker-card presenter.
   */
  @Override
  public void inject(WorkerCardAddActivity activity) {
    workerCardAddActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkerCardListActivity activity) {
    workerCardListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebActivity activity) {
    webActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProductAddActivity activity) {
    productAddActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProductActivity activity) {
    productActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderAddActivity activity) {
    orderAddActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShopInfoActivity activity) {
    shopInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The coupon destroy, add and list screens receive the coupon presenter.
   */
  @Override
  public void inject(CouponDestroyActivity activity) {
    couponDestroyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CouponAddActivity activity) {
    couponAddActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CouponListActivity activity) {
    couponListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The demo, login and register screens each have a presenter of their own.
   */
  @Override
  public void inject(DemoActivity activity) {
    demoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the single module the component needs. Each build call makes a new component with its
   * own DoubleCheck caches, so presenters are shared within one component, not across components.
   */
  public static final class Builder {
    /**
     * Stays null until presenterModule(...) is called. build() refuses to go on while it is null,
     * and both initialize methods read it to create every factory.
     */
    private PresenterModule presenterModule;

    /**
     * Private, so instances only come from DaggerPresenterComponent.builder().
     */
    private Builder() {}

    /**
     * Dagger's Preconditions.checkNotNull throws NullPointerException for a null argument, so a
     * null module is rejected here rather than at build time. Calling this twice keeps the last
     * module.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Checks the module before construction, so the initialize methods never see a null module.
     */
    public PresenterComponent build() {
      if (presenterModule == null) {
        // Reached when presenterModule(...) was never called. The message is the module's
        // canonical class name followed by the words must be set.
        throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
      }
      // The declared return type is the PresenterComponent interface, so callers see only the
      // inject overloads.
      return new DaggerPresenterComponent(this);
    }
  }
}
