/*
 * Fills the presenter field of a BaseFragment from a Dagger Provider. injectMembers throws
 * NullPointerException for a null instance, then stores presenterProvider.get(). The static
 * injectPresenter makes the same assignment without the null check, and create wraps a provider in
 * a new injector.
 */
package cn.com.ixvabex.xinghuilefitness.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends LPresenter> implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> presenterProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends LPresenter> MembersInjector<BaseFragment<P>> create(Provider<P> presenterProvider) {  
      return new BaseFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
  
  public static <P extends LPresenter> void injectPresenter(BaseFragment<P> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
