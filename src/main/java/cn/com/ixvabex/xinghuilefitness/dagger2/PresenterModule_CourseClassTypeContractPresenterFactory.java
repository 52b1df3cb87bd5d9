/*
 * Wraps PresenterModule.courseClassTypeContractPresenter() as a Dagger Factory; the module is
 * fixed at construction and consulted anew on every get().
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_CourseClassTypeContractPresenterFactory
    implements Factory<CourseClassTypeContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_CourseClassTypeContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CourseClassTypeContract.Presenter get() {
    // checkNotNull throws NullPointerException with the given message if the module returns null,
    // so injection fails at this point instead of later.
    return Preconditions.checkNotNull(
        module.courseClassTypeContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseClassTypeContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_CourseClassTypeContractPresenterFactory(module);
  }
}
