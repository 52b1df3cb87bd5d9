/*
 * Provides WorkerRoleContract.Presenter through get(), which calls workerRoleContractPresenter()
 * on the PresenterModule kept since construction and stores no result.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.WorkerRoleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_WorkerRoleContractPresenterFactory
    implements Factory<WorkerRoleContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_WorkerRoleContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public WorkerRoleContract.Presenter get() {
    // A null presenter is not returned: checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.workerRoleContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor.
   */
  public static Factory<WorkerRoleContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_WorkerRoleContractPresenterFactory(module);
  }
}
