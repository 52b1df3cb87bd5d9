/*
 * Fills a WebActivity's presenter by passing the stored provider to the base activity's injector;
 * create wraps construction, and injectMembers rejects a null instance with a
 * NullPointerException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.WebContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<WebContract.Presenter> presenterProvider;

  public WebActivity_MembersInjector(Provider<WebContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<WebContract.Presenter> presenterProvider) {
    return new WebActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the presenter inherited from the base activity is injected.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
