/*
 * Builds RegisterFirstNamesViewModel instances from four injected dependencies. The class holds
 * javax.inject providers and resolves them only when createViewModel is called. It then hands the
 * resolved objects to the companion's createViewModel, which calls the view model constructor with
 * the same argument order. The companion create only wraps the providers and resolves none of
 * them, so building the factory does no dependency work.
 */
package com.jaldavex.feature.register.ui.firstnames

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.NameValidator
import javax.inject.Provider
import analytics.RegisterAnalyticsManager

public class RegisterFirstNamesViewModelFactory(
  private val appContextProvider: Provider<Context>,
  private val registerAnalyticsManagerProvider: Provider<RegisterAnalyticsManager>,
  private val validateNameUseCaseProvider: Provider<NameValidator>,
  private val firstNamesViewStateConverterProvider: Provider<RegisterFirstNamesViewStateConverter>,
) {
  /**
   * Each call invokes get() on all four providers afresh, so the view model receives whatever
   * instances the providers return at that moment.
   */
  public fun createViewModel(): RegisterFirstNamesViewModel =
      createViewModel(
     appContextProvider.get(),
     registerAnalyticsManagerProvider.get(),
     validateNameUseCaseProvider.get(),
     firstNamesViewStateConverterProvider.get(),
      )

  public companion object {
    @JvmStatic
    public fun create(
      appContextProvider: Provider<Context>,
      registerAnalyticsManagerProvider: Provider<RegisterAnalyticsManager>,
      validateNameUseCaseProvider: Provider<NameValidator>,
      firstNamesViewStateConverterProvider: Provider<RegisterFirstNamesViewStateConverter>,
    ): RegisterFirstNamesViewModelFactory =
        RegisterFirstNamesViewModelFactory(
          appContextProvider,
          registerAnalyticsManagerProvider,
          validateNameUseCaseProvider,
          firstNamesViewStateConverterProvider
        )

    public fun createViewModel(
      appContext: Context,
      registerAnalyticsManager: RegisterAnalyticsManager,
      validateNameUseCase: NameValidator,
      firstNamesViewStateConverter: RegisterFirstNamesViewStateConverter,
    ): RegisterFirstNamesViewModel = 
        RegisterFirstNamesViewModel(
          appContext,
          registerAnalyticsManager,
          validateNameUseCase,
          firstNamesViewStateConverter
        )
  }
}
