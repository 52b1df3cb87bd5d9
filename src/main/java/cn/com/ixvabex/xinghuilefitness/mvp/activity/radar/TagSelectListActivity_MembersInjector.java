/*
 * Supplies a TagSelectListActivity with its TagDetailContract.Presenter. The provider comes in
 * through the constructor or create. injectMembers throws NullPointerException for a null activity
 * and otherwise passes the activity and provider to BaseActivity_MembersInjector.injectPresenter.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TagDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagSelectListActivity_MembersInjector
    implements MembersInjector<TagSelectListActivity> {
  private final Provider<TagDetailContract.Presenter> presenterProvider;

  public TagSelectListActivity_MembersInjector(
      Provider<TagDetailContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TagSelectListActivity> create(
      Provider<TagDetailContract.Presenter> presenterProvider) {
    return new TagSelectListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TagSelectListActivity instance) {
    // Checked before delegating, so a null activity fails here with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
