/*
 * Provides TiXianFragmentContract.Presenter by calling tiXianFragmentContractPresenter() on the
 * PresenterModule held since construction, once per get(), with nothing cached.
 */
package cn.com.ixvabex.xinghuilefitness.dagger2;

import cn.com.ixvabex.xinghuilefitness.mvp.contract.TiXianFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_TiXianFragmentContractPresenterFactory
    implements Factory<TiXianFragmentContract.Presenter> {
  private final PresenterModule module;

  public PresenterModule_TiXianFragmentContractPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TiXianFragmentContract.Presenter get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // no null presenter is handed out.
    return Preconditions.checkNotNull(
        module.tiXianFragmentContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static Factory<TiXianFragmentContract.Presenter> create(PresenterModule module) {
    return new PresenterModule_TiXianFragmentContractPresenterFactory(module);
  }
}
