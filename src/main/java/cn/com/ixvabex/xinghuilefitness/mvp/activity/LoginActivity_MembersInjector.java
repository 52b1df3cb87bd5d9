/*
 * Supplies LoginActivity's presenter from a Provider for Dagger. create wraps the provider, and
 * injectMembers rejects a null activity before handing the activity and the provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginContract.Presenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract.Presenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Failing fast here gives a clear message instead of a later NullPointerException inside the
    // shared injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
