/*
 * Dagger members injector for AddHongBaoActivity. It holds a provider of the red-packet presenter
 * and, for each activity passed in, hands the activity and the provider to the base activity's
 * injector. create is the static factory.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.HongBaoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * presenter is a field of the base activity, so injection goes through
 * BaseActivity_MembersInjector.
 */
public final class AddHongBaoActivity_MembersInjector implements MembersInjector<AddHongBaoActivity> {
  private final Provider<HongBaoContract.Presenter> presenterProvider;

  public AddHongBaoActivity_MembersInjector(Provider<HongBaoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddHongBaoActivity> create(Provider<HongBaoContract.Presenter> presenterProvider) {
    return new AddHongBaoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddHongBaoActivity instance) {
    // A null activity fails here, with its own message, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
