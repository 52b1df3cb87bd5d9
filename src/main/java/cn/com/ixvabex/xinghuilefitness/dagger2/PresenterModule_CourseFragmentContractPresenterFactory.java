/*
 * Provides CourseFragmentContract.Presenter by delegating each get() to the stored
 * PresenterModule; this class keeps no presenter of its own.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_CourseFragmentContractPresenterFactory
    implements Factory<CourseFragmentContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_CourseFragmentContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CourseFragmentContract.Presenter get() {
    // Fails fast: a null result from courseFragmentContractPresenter() throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.courseFragmentContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to calling the constructor with the same module.
   */
  public static Factory<CourseFragmentContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_CourseFragmentContractPresenterFactory(module);
  }
}
