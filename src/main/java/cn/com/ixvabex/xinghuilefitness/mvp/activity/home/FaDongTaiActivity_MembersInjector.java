/*
 * Fills the activity's presenter from a provider by delegating to the base activity's injector,
 * and throws NullPointerException when asked to inject a null activity.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.MomentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaDongTaiActivity_MembersInjector implements MembersInjector<FaDongTaiActivity> {
  private final Provider<MomentContract.Presenter> presenterProvider;

  public FaDongTaiActivity_MembersInjector(Provider<MomentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that wraps the provider; each injectMembers call pulls the presenter through it.
   */
  public static MembersInjector<FaDongTaiActivity> create(
      Provider<MomentContract.Presenter> presenterProvider) {
    return new FaDongTaiActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FaDongTaiActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives on the base activity, so its injector does the assignment.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
