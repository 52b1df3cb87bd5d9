/*
 * Sets a CommentListActivity's presenter by passing the instance and a Provider of
 * PlaCardContract.Presenter to the shared BaseActivity_MembersInjector.injectPresenter step.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import cn.com.ixvabex.xinghuilefitness.base.BaseActivity_MembersInjector;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.PlaCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListActivity_MembersInjector implements MembersInjector<CommentListActivity> {
  /**
   * Kept as a provider and passed on unchanged to injectPresenter for each instance injected.
   */
  private final Provider<PlaCardContract.Presenter> presenterProvider;

  public CommentListActivity_MembersInjector(
      Provider<PlaCardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentListActivity> create(
      Provider<PlaCardContract.Presenter> presenterProvider) {
    return new CommentListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentListActivity instance) {
    // A null activity is rejected with NullPointerException before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
