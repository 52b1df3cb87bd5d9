/*
 * Dagger members injector for TiXianActivity. It keeps a provider of the withdrawal presenter and
 * passes each activity, together with that provider, to the base activity's injector; create
 * builds one from a provider.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TiXianContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * presenter is a field of the base activity, so injection goes through
 * BaseActivity_MembersInjector.
 */
public final class TiXianActivity_MembersInjector implements MembersInjector<TiXianActivity> {
  private final Provider<TiXianContract.Presenter> presenterProvider;

  public TiXianActivity_MembersInjector(Provider<TiXianContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TiXianActivity> create(Provider<TiXianContract.Presenter> presenterProvider) {
    return new TiXianActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TiXianActivity instance) {
    // Rejects a null activity here, with a clear message, before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
