/*
 * Fills a RegisterActivity's presenter from a Provider given at construction, handing the field
 * write to BaseActivity's injector. create is a factory for the same constructor. injectMembers
 * rejects a null instance with a NullPointerException before delegating.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterContract.Presenter> presenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterContract.Presenter> presenterProvider) {
    return new RegisterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
