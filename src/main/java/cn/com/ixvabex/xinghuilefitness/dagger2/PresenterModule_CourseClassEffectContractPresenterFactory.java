/*
 * Supplies CourseClassEffectContract.Presenter to Dagger: the PresenterModule passed in is kept,
 * and each get() call asks its courseClassEffectContractPresenter() method for a presenter, with
 * nothing cached in between.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassEffectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_CourseClassEffectContractPresenterFactory
    implements Factory<CourseClassEffectContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_CourseClassEffectContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CourseClassEffectContract.Presenter get() {
    // A null from the module is turned into a NullPointerException carrying this message rather
    // than being injected.
    return Preconditions.checkNotNull(
        module.courseClassEffectContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseClassEffectContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_CourseClassEffectContractPresenterFactory(module);
  }
}
