/*
 * Implements PeriodSelectionViewModel.Factory by forwarding each create call to a
 * PeriodSelectionViewModelFactory, and the companion exposes that implementation as a Provider.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Only the SavedStateHandle and ZenvazaViewModel come from the caller; every other dependency comes
 * from the delegate.
 */
class PeriodSelectionAssistedFactoryImpl(
    private val delegateFactory: PeriodSelectionViewModelFactory
) : PeriodSelectionViewModel.Factory {
  override fun create(
      savedStateHandle: SavedStateHandle,
      zenvazaViewModel: ZenvazaViewModel
  ): PeriodSelectionViewModel {
    return delegateFactory.createViewModel(savedStateHandle, zenvazaViewModel)
  }
  companion object {
    /**
     * InstanceFactory.create wraps the one instance built here, so every get on the returned
     * Provider gives back that same factory object.
     */
    @JvmStatic
    fun create(delegateFactory: PeriodSelectionViewModelFactory): Provider<PeriodSelectionViewModel.Factory> = InstanceFactory.create(PeriodSelectionAssistedFactoryImpl (delegateFactory))
  }
}
