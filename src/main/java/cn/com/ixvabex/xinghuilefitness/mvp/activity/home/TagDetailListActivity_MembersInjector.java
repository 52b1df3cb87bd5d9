/*
 * Supplies a TagDetailListActivity with its presenter. injectMembers rejects a null activity, then
 * passes the activity and the stored presenter provider to the base-activity injector. The
 * provider is fixed at construction, whether through the constructor or create, and the same
 * provider serves every activity injected.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TagDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagDetailListActivity_MembersInjector implements MembersInjector<TagDetailListActivity> {
  private final Provider<TagDetailContract.Presenter> presenterProvider;

  public TagDetailListActivity_MembersInjector(
      Provider<TagDetailContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TagDetailListActivity> create(
      Provider<TagDetailContract.Presenter> presenterProvider) {
    return new TagDetailListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TagDetailListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
