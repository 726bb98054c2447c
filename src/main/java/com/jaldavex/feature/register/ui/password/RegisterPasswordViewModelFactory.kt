package com.jaldavex.feature.register.ui.password

import analytics.RegisterAnalyticsManager
import android.content.Context
import password.CleanPasswordUseCase
import password.ValidatePasswordUseCase

public class RegisterPasswordViewModelFactory(
  private val appContext: n90.a_2<Context>,
  private val registerAnalyticsManager: n90.a_2<RegisterAnalyticsManager>,
  private val validatePasswordUseCase: n90.a_2<ValidatePasswordUseCase>,
  private val cleanPasswordUseCase: n90.a_2<CleanPasswordUseCase>,
  private val viewStateConverter: n90.a_2<RegisterPasswordViewStateMapper>,
) {
  /**
   * Every call resolves each dependency again through get() and builds a new view model. Nothing
   * is cached, so two calls never share an instance.
   */
  public fun createViewModel(): RegisterPasswordViewModel = newViewModel(appContext.get(),
      registerAnalyticsManager.get(), validatePasswordUseCase.get(), cleanPasswordUseCase.get(),
      viewStateConverter.get())

  public companion object {
    @JvmStatic
    public fun create(
      appContext: n90.a_2<Context>,
      registerAnalyticsManager: n90.a_2<RegisterAnalyticsManager>,
      validatePasswordUseCase: n90.a_2<ValidatePasswordUseCase>,
      cleanPasswordUseCase: n90.a_2<CleanPasswordUseCase>,
      viewStateConverter: n90.a_2<RegisterPasswordViewStateMapper>,
    ): RegisterPasswordViewModelFactory = RegisterPasswordViewModelFactory(appContext,
        registerAnalyticsManager, validatePasswordUseCase, cleanPasswordUseCase, viewStateConverter)

    // This builds the view model from already-resolved instances. The argument order must match
    // the RegisterPasswordViewModel constructor, because the parameters are passed by position.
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
