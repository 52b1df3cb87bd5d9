/*
 * Fills the presenter field of a BaseActivity2 from a Dagger Provider. injectMembers throws
 * NullPointerException for a null instance, then stores presenterProvider.get(). The static
 * injectPresenter makes the same assignment with a given provider and no null check, and create
 * wraps a provider in a new injector.
 */
package cn.com.ixvabex.xinghuilefitness.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity2_MembersInjector<P extends LPresenter> implements MembersInjector<BaseActivity2<P>> {
  private final Provider<P> presenterProvider;

  public BaseActivity2_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends LPresenter> MembersInjector<BaseActivity2<P>> create(Provider<P> presenterProvider) {  
      return new BaseActivity2_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity2<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
  
  public static <P extends LPresenter> void injectPresenter(BaseActivity2<P> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
