/*
 * Builds PeriodSelectionViewModel instances from two per-call arguments plus five dependencies
 * held as Providers. The instance createViewModel resolves each Provider with get at call time and
 * hands the values to the companion's createViewModel, which calls the view model constructor. The
 * static create builds the factory itself from the five Providers, so it must exist before any
 * view model can be made.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.domain.usecase.SelectPeriodUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.sdk.android.AndroidSdk
import javax.inject.Provider

class PeriodSelectionViewModelFactory(
    private val appContext: Provider<Context>,
    private val selectPeriodUseCase: Provider<SelectPeriodUseCase>,
    private val converter: Provider<PeriodSelectionMapper>,
    private val vibrator: Provider<AndroidSdk>,
    private val analyticsManager: Provider<ZenvazaAnalytics>
) {
  fun createViewModel(
      savedStateHandle: SavedStateHandle,
      zenvazaViewModel: ZenvazaViewModel
  ): PeriodSelectionViewModel {
    // Providers are resolved anew on every call, so whether view models share a dependency depends
    // on how that Provider was bound.
    return createViewModel(
        appContext.get(),
        savedStateHandle,
        zenvazaViewModel,
        selectPeriodUseCase.get(),
        converter.get(),
        vibrator.get(),
        analyticsManager.get()
    )
  }
  companion object {
    @JvmStatic
    fun create(appContext: Provider<Context>, selectPeriodUseCase: Provider<SelectPeriodUseCase>, converter: Provider<PeriodSelectionMapper>, vibrator: Provider<AndroidSdk>, analyticsManager: Provider<ZenvazaAnalytics>): PeriodSelectionViewModelFactory = PeriodSelectionViewModelFactory (appContext, selectPeriodUseCase, converter, vibrator, analyticsManager)

    fun createViewModel(
        appContext: Context,
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel,
        selectPeriodUseCase: SelectPeriodUseCase,
        converter: PeriodSelectionMapper,
        vibrator: AndroidSdk,
        analyticsManager: ZenvazaAnalytics
    ): PeriodSelectionViewModel {
      // Argument order must match the PeriodSelectionViewModel constructor: the Context first,
      // then the two caller values, then the resolved dependencies.
      return PeriodSelectionViewModel(appContext, savedStateHandle, zenvazaViewModel, selectPeriodUseCase, converter, vibrator, analyticsManager)
    }
  }
}
