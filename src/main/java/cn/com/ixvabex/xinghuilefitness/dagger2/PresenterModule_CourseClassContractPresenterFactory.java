/*
 * Gives Dagger the CourseClassContract presenter made by
 * PresenterModule.courseClassContractPresenter(), never null.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_CourseClassContractPresenterFactory
    implements Factory<CourseClassContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_CourseClassContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CourseClassContract.Presenter get() {
    // The module method runs on every get(); a null result throws a NullPointerException with this
    // message instead of being returned.
    return Preconditions.checkNotNull(
        module.courseClassContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor.
   */
  public static Factory<CourseClassContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_CourseClassContractPresenterFactory(module);
  }
}
