/*
 * Adapts LimitsViewModelFactory to the LimitsViewModel.Factory interface, so callers supply only a
 * FrBasicLimitsViewModel. provide wraps one adapter in a Dagger InstanceFactory, whose get()
 * returns that same adapter every time.
 */
package com.jaldavex.limits.ui

import com.jaldavex.limits.ui.basic.fr.FrBasicLimitsViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class LimitsViewModelProvider(private val delegateFactory: LimitsViewModelFactory) : LimitsViewModel.Factory {
  override fun create(frBasicLimitsViewModel: FrBasicLimitsViewModel): LimitsViewModel =
    delegateFactory.createViewModel(frBasicLimitsViewModel)

  companion object {
    @JvmStatic
    internal fun provide(delegateFactory: LimitsViewModelFactory): Provider<LimitsViewModel.Factory> = InstanceFactory.create(
        LimitsViewModelProvider(delegateFactory),
      )
  }
}
