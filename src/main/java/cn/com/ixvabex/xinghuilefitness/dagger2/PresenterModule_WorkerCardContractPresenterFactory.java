/*
 * Supplies WorkerCardContract.Presenter by delegating each get() to workerCardContractPresenter()
 * on the stored PresenterModule, without caching the presenter.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_WorkerCardContractPresenterFactory
    implements Factory<WorkerCardContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_WorkerCardContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public WorkerCardContract.Presenter get() {
    // checkNotNull throws NullPointerException with this message when the module yields null
    // instead of a presenter.
    return Preconditions.checkNotNull(
        module.workerCardContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same factory as the constructor.
   */
  public static Factory<WorkerCardContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_WorkerCardContractPresenterFactory(module);
  }
}
