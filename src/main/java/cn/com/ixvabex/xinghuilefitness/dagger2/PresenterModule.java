/*
 * Supplies one MVP presenter per screen contract, each built together with a fresh model, for
 * Dagger to inject. A module instance wraps either an Activity or a support Fragment. Every
 * provider passes that same host to the model's constructor and to the presenter's constructor, so
 * a presenter and its model always share one host. Providers for Fragment-hosted screens read the
 * fragment field, and the rest read the activity field. Dagger finds each binding by its return
 * type, the contract's Presenter interface, and reaches it through a factory that calls the
 * provider method by name.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import android.app.Activity;
import android.support.v4.app.Fragment;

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
import cn.com.ixvabex.xinghuilefitness.mvp.contract.DemoHomeContract;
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
import cn.com.ixvabex.xinghuilefitness.mvp.model.ArticleListModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.ArticleTypeModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.ArticleVideoModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.BehaviorModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.CouponCountFragmentModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.CouponCountModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.CouponModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.CourseClassEffectModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.CourseClassModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.CourseClassTypeModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.CourseFragmentModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.CustomBehaviorFragmentModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.CustomModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.DaKaModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.DemoHomeModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.DemoModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.HongBaoModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.IntegralModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.LoginModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.MemberModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.MineFragmentModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.MineModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.MomentFragmentModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.MomentModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.OrderAddModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.OrderDetailModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.OrderFragmentModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.OrderModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.PaibanModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.PlaCardModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.PosterFragmentModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.PosterListModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.ProductModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.ProductTypeModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.RegisterModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.ReserveModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.SendWorkCardModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.ShopInfoModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.TagDetailModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.TagGroupModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.TalkLibraryModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.TiXianFragmentModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.TiXianModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.WebModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.WorkerCardModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.WorkerModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.model.WorkerRoleModelImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.ArticleListPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.ArticleTypePresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.ArticleVideoPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.BehaviorPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.CouponCountFragmentPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.CouponCountPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.CouponPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.CourseClassEffectPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.CourseClassPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.CourseClassTypePresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.CourseFragmentPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.CustomBehaviorFragmentPresentImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.CustomPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.DaKaPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.DemoHomePresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.DemoPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.HongBaoPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.IntegralPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.LoginPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.MemberPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.MineFragmentPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.MinePresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.MomentFragmentPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.MomentPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.OrderAddPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.OrderDetailPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.OrderFragmentPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.OrderPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.PaibanPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.PlaCardPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.PosterFragmentPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.PosterListPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.ProductPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.ProductTypePresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.RegisterPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.ReservePresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.SendWorkCardPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.ShopInfoPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.TagDetailPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.TagGroupPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.TalkLibraryPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.TiXianFragmentPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.TiXianPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.WebPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.WorkerCardPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.WorkerPresenterImpl;
import cn.com.ixvabex.xinghuilefitness.mvp.presenter.WorkerRoleListPresenterImpl;

import dagger.Provides;

@dagger.Module
public  class PresenterModule {

    /**
     * Only one of these two fields is assigned, by whichever constructor built the module. The
     * other keeps its default null, and every provider reads one field or the other without
     * checking it.
     */
    Activity activity; Fragment fragment;

    /**
     * Use this constructor for screens hosted by an Activity. The fragment field then stays null,
     * so the fragment-based providers below would hand null to their model and presenter.
     */
    public PresenterModule(Activity activity) {
        this.activity = activity;
    }
    /**
     * Use this constructor for screens hosted by a support Fragment. The activity field then stays
     * null, so every activity-based provider would pass null through.
     */
    public PresenterModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @ActivityScope
    @Provides
    public LoginContract.Presenter LoginContractPresenter(){
        // The model is constructed first because the presenter takes it as its first constructor
        // argument, and both receive the same activity reference.
        return  new LoginPresenterImpl(new LoginModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public RegisterContract.Presenter RegisterContractPresenter(){
        // Each provider builds its own model, so two presenters supplied from one module never
        // share a model instance.
        return  new RegisterPresenterImpl(new RegisterModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public DemoContract.Presenter DemoContractPresenter(){
        // The demo presenter reads the activity field while the home provider just below reads the
        // fragment field, so one module instance gives a non-null host to only one of the two.
        return  new DemoPresenterImpl(new DemoModelImpl(activity),activity);
    }
    @ActivityScope
    @Provides
    public DemoHomeContract.Presenter DemoHomeContractPresenter(){
        // This presenter is Fragment-hosted: its model and presenter get a non-null host only if
        // the module came from the Fragment constructor.
        return  new DemoHomePresenterImpl(new DemoHomeModelImpl(fragment),fragment);
    }

    @ActivityScope
    @Provides
    public ShopInfoContract.Presenter shopInfoContractPresenter(){
        // From here on, every provider whose contract name contains Fragment reads the fragment
        // field, and all the others read the activity field.
        return  new ShopInfoPresenterImpl(new ShopInfoModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public OrderContract.Presenter orderContractPresenter(){
        // The order list, add and detail screens each have a separate contract key, so all three
        // can be injected from one component without clashing.
        return  new OrderPresenterImpl(new OrderModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public OrderAddContract.Presenter orderAddContractPresenter(){
        return  new OrderAddPresenterImpl(new OrderAddModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public OrderDetailContract.Presenter orderDetailContractPresenter(){
        return  new OrderDetailPresenterImpl(new OrderDetailModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public OrderFragmentContract.Presenter orderFragmentContractPresenter(){
        // This provider differs from the activity-hosted order providers above in its host and its
        // key, OrderFragmentContract.Presenter, so it can sit beside them in one component.
        return  new OrderFragmentPresenterImpl(new OrderFragmentModelImpl(fragment),fragment);
    }

    @ActivityScope
    @Provides
    public CourseFragmentContract.Presenter courseFragmentContractPresenter(){
        return  new CourseFragmentPresenterImpl(new CourseFragmentModelImpl(fragment),fragment);
    }

    @ActivityScope
    @Provides
    public CourseClassContract.Presenter courseClassContractPresenter(){
        // The course class, type and effect presenters are activity-hosted, even though the course
        // provider just above is fragment-hosted.
        return  new CourseClassPresenterImpl(new CourseClassModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public CourseClassTypeContract.Presenter courseClassTypeContractPresenter(){
        return  new CourseClassTypePresenterImpl(new CourseClassTypeModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public CourseClassEffectContract.Presenter courseClassEffectContractPresenter(){
        return  new CourseClassEffectPresenterImpl(new CourseClassEffectModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public CouponContract.Presenter couponContractPresenter(){
        return  new CouponPresenterImpl(new CouponModelImpl(activity),activity);
    }

    /**
     * The two coupon count providers differ in host and contract. Their method names must also
     * differ, since Java allows only one no-argument method per name and Dagger names each factory
     * after its method.
     */
    @ActivityScope
    @Provides
    public CouponCountContract.Presenter couponCountContractAPresenter(){
        return  new CouponCountPresenterImpl(new CouponCountModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public CouponCountFragmentContract.Presenter couponCountContractFPresenter(){
        // This provider reads the fragment field, so it needs a module built with the Fragment
        // constructor.
        return  new CouponCountFragmentPresenterImpl(new CouponCountFragmentModelImpl(fragment),fragment);
    }

    @ActivityScope
    @Provides
    public DaKaContract.Presenter dakaContractPresenter(){
        return  new DaKaPresenterImpl(new DaKaModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public IntegralContract.Presenter integralContractPresenter(){
        return  new IntegralPresenterImpl(new IntegralModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public ProductContract.Presenter productContractPresenter(){
        return  new ProductPresenterImpl(new ProductModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public ProductTypeContract.Presenter productTypeContractPresenter(){
        return  new ProductTypePresenterImpl(new ProductTypeModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public ReserveContract.Presenter reserveContractPresenter(){
        return  new ReservePresenterImpl(new ReserveModelImpl(activity),activity);
    }
    /**
     * This method name lacks the Presenter suffix used elsewhere. Dagger ignores the name when
     * looking up the binding and goes by the return type.
     */
    @ActivityScope
    @Provides
    public SendWorkCardContract.Presenter sendWorkCardContract(){
        return  new SendWorkCardPresenterImpl(new SendWorkCardModelImpl(activity),activity);
    }
    @ActivityScope
    @Provides
    public WebContract.Presenter webContractPresenter(){
        return  new WebPresenterImpl(new WebModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public HongBaoContract.Presenter hongBaoContractPresenter(){
        return  new HongBaoPresenterImpl(new HongBaoModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public TiXianFragmentContract.Presenter tiXianFragmentContractPresenter(){
        // This provider is Fragment-hosted. Its activity-hosted counterpart follows with its own
        // contract key.
        return  new TiXianFragmentPresenterImpl(new TiXianFragmentModelImpl(fragment),fragment);
    }

    @ActivityScope
    @Provides
    public TiXianContract.Presenter tiXianContractPresenter(){
        return  new TiXianPresenterImpl(new TiXianModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public MomentFragmentContract.Presenter momentFragmentContractPresenter(){
        // The moment list provider is Fragment-hosted, while momentContractPresenter further down
        // builds an activity-hosted moment presenter under a different key.
        return  new MomentFragmentPresenterImpl(new MomentFragmentModelImpl(fragment),fragment);
    }

    @ActivityScope
    @Provides
    public PosterFragmentContract.Presenter posterFragmentContractPresenter(){
        return  new PosterFragmentPresenterImpl(new PosterFragmentModelImpl(fragment),fragment);
    }

    @ActivityScope
    @Provides
    public ArticleListContract.Presenter articleListContractPresenter(){
        return  new ArticleListPresenterImpl(new ArticleListModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public PosterListContract.Presenter posterListContractPresenter(){
        return  new PosterListPresenterImpl(new PosterListModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public ArticleVideoContract.Presenter articleVideoContractPresenter(){
        return  new ArticleVideoPresenterImpl(new ArticleVideoModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public ArticleTypeContract.Presenter articleTypeContractPresenter(){
        return  new ArticleTypePresenterImpl(new ArticleTypeModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public MineContract.Presenter mineContractPresenter(){
        return  new MinePresenterImpl(new MineModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public MomentContract.Presenter momentContractPresenter(){
        return  new MomentPresenterImpl(new MomentModelImpl(activity),activity);
    }


    @ActivityScope
    @Provides
    public BehaviorContract.Presenter behaviorContractPresenter(){
        return  new BehaviorPresenterImpl(new BehaviorModelImpl(activity),activity);
    }
    @ActivityScope
    @Provides
    public TalkLibraryContract.Presenter talkLibraryContractPresenter(){
        return  new TalkLibraryPresenterImpl(new TalkLibraryModelImpl(activity),activity);
    }
    @ActivityScope
    @Provides
    public MineFragmentContract.Presenter mineFragmentPresenter(){
        // This method name has no Contract infix, but the binding key is still
        // MineFragmentContract.Presenter.
        return  new MineFragmentPresenterImpl(new MineFragmentModelImpl(fragment),fragment);
    }
    @ActivityScope
    @Provides
    public CustomBehaviorFragmentContract.Presenter customBehaviorFragmentPresenter(){
        // The presenter class here is CustomBehaviorFragmentPresentImpl, spelled Present rather
        // than Presenter. Like the other Fragment contracts, it is built over the fragment field.
        return  new CustomBehaviorFragmentPresentImpl(new CustomBehaviorFragmentModelImpl(fragment),fragment);
    }
    @ActivityScope
    @Provides
    public CustomContract.Presenter customContractPresenter(){
        return  new CustomPresenterImpl(new CustomModelImpl(activity),activity);
    }
    @ActivityScope
    @Provides
    public TagDetailContract.Presenter tagDetailContractPresenter(){
        return  new TagDetailPresenterImpl(new TagDetailModelImpl(activity),activity);
    }
    @ActivityScope
    @Provides
    public TagGroupContract.Presenter tagGroupContractPresenter(){
        return  new TagGroupPresenterImpl(new TagGroupModelImpl(activity),activity);
    }
    @ActivityScope
    @Provides
    public WorkerCardContract.Presenter workerCardContractPresenter(){
        return  new WorkerCardPresenterImpl(new WorkerCardModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public WorkerContract.Presenter workerContractPresenter(){
        return  new WorkerPresenterImpl(new WorkerModelImpl(activity),activity);
    }

    @ActivityScope
    @Provides
    public WorkerRoleContract.Presenter workerRoleContractPresenter(){
        // The presenter class is WorkerRoleListPresenterImpl while the model is
        // WorkerRoleModelImpl. Only the return type WorkerRoleContract.Presenter matters for
        // lookup.
        return  new WorkerRoleListPresenterImpl(new WorkerRoleModelImpl(activity),activity);

    }

    @ActivityScope
    @Provides
    public PaibanContract.Presenter PaibanContractPresenter(){
        return  new PaibanPresenterImpl(new PaibanModelImpl(activity),activity);
    }
    @ActivityScope
    @Provides
    public MemberContract.Presenter MemberContractPresenter(){
        return  new MemberPresenterImpl(new MemberModelImpl(activity),activity);
    }


    /**
     * A new provider added after this one needs the same scope annotation to stay one instance per
     * component. It must return a Presenter interface that is not already bound here.
     */
    @ActivityScope
    @Provides
    public PlaCardContract.Presenter plaCardContractPresenter(){
        return  new PlaCardPresenterImpl(new PlaCardModelImpl(activity),activity);
    }

}
