/*
 * Dagger member injector for TagGroupListActivity. It holds a provider for the tag-group presenter
 * and, in injectMembers, hands the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter, which sets the activity's presenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TagGroupContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagGroupListActivity_MembersInjector implements MembersInjector<TagGroupListActivity> {
  private final Provider<TagGroupContract.Presenter> presenterProvider;

  public TagGroupListActivity_MembersInjector(Provider<TagGroupContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that wraps the provider in a new injector.
   */
  public static MembersInjector<TagGroupListActivity> create(
      Provider<TagGroupContract.Presenter> presenterProvider) {
    return new TagGroupListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TagGroupListActivity instance) {
    // A null activity fails fast with NullPointerException instead of being passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
