/*
 * Adapts PresenterModule.workerContractPresenter() into a Factory for WorkerContract.Presenter;
 * each get() asks the module given at construction again.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_WorkerContractPresenterFactory
    implements Factory<WorkerContract.Presenter> {
  /**
   * The only field; final, so it never changes.
   */
  private final PresenterModule module;

  public PresenterModule_WorkerContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public WorkerContract.Presenter get() {
    // Null from the module is rejected here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.workerContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkerContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_WorkerContractPresenterFactory(module);
  }
}
