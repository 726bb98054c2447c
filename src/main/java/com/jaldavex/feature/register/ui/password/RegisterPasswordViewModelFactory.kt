/*
 * Builds RegisterPasswordViewModel instances from five injected Providers. createViewModel asks
 * each Provider for its value at call time and passes those values, in a fixed order, to
 * newViewModel, which calls the view model constructor directly. create only wraps the five
 * Providers in a new factory and resolves nothing.
 */
package com.jaldavex.feature.register.ui.password

import analytics.RegisterAnalyticsManager
import android.content.Context
import password.CleanPasswordUseCase
import password.ValidatePasswordUseCase

/**
 * Keeping Providers rather than instances means no dependency is fetched until createViewModel
 * runs, and each call fetches them again.
 */
public class RegisterPasswordViewModelFactory(
  private val appContext: javax.inject.Provider<Context>,
  private val registerAnalyticsManager: javax.inject.Provider<RegisterAnalyticsManager>,
  private val validatePasswordUseCase: javax.inject.Provider<ValidatePasswordUseCase>,
  private val cleanPasswordUseCase: javax.inject.Provider<CleanPasswordUseCase>,
  private val viewStateConverter: javax.inject.Provider<RegisterPasswordViewStateMapper>,
) {
  /**
   * Argument order must match newViewModel's parameter order; whether repeated calls share
   * dependencies depends only on what each Provider's get returns.
   */
  public fun createViewModel(): RegisterPasswordViewModel = newViewModel(appContext.get(),
      registerAnalyticsManager.get(), validatePasswordUseCase.get(), cleanPasswordUseCase.get(),
      viewStateConverter.get())

  public companion object {
    @JvmStatic
    public fun create(
      appContext: javax.inject.Provider<Context>,
      registerAnalyticsManager: javax.inject.Provider<RegisterAnalyticsManager>,
      validatePasswordUseCase: javax.inject.Provider<ValidatePasswordUseCase>,
      cleanPasswordUseCase: javax.inject.Provider<CleanPasswordUseCase>,
      viewStateConverter: javax.inject.Provider<RegisterPasswordViewStateMapper>,
    ): RegisterPasswordViewModelFactory = RegisterPasswordViewModelFactory(appContext,
        registerAnalyticsManager, validatePasswordUseCase, cleanPasswordUseCase, viewStateConverter)

    // Builds a view model from instances already in hand, bypassing the Providers entirely.
    public fun newViewModel(
      appContext: Context,
      registerAnalyticsManager: RegisterAnalyticsManager,
      validatePasswordUseCase: ValidatePasswordUseCase,
      cleanPasswordUseCase: CleanPasswordUseCase,
      viewStateConverter: RegisterPasswordViewStateMapper,
    ): RegisterPasswordViewModel = RegisterPasswordViewModel(appContext, registerAnalyticsManager,
        validatePasswordUseCase, cleanPasswordUseCase, viewStateConverter)
  }
}
