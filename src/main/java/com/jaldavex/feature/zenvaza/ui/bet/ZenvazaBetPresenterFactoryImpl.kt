package com.jaldavex.feature.zenvaza.ui.bet

import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel

/**
 * Implements BetPlacementPresenter.BetPlacementPresenterFactory by forwarding every call to
 * ZenvazaBetPresenterCreator, so callers depend only on the interface.
 */
public class ZenvazaBetPresenterFactoryImpl(
  private val delegateFactory: ZenvazaBetPresenterCreator,
) : BetPlacementPresenter.BetPlacementPresenterFactory {
  public override fun create(zenvazaViewModel: ZenvazaViewModel): BetPlacementPresenter =
      delegateFactory.createPresenter(zenvazaViewModel)

  public companion object {
    // Wraps one factory instance with dagger.internal.InstanceFactory.create so it can be passed where an javax.inject.Provider of the
    // factory interface is expected.
    @JvmStatic
    public fun create(delegateFactory: ZenvazaBetPresenterCreator): javax.inject.Provider<BetPlacementPresenter.BetPlacementPresenterFactory> =
        dagger.internal.InstanceFactory.create(ZenvazaBetPresenterFactoryImpl(delegateFactory))
  }
}
