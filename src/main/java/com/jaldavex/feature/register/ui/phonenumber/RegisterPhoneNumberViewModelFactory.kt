/*
 * Builds RegisterPhoneNumberViewModel instances from five injected dependencies. The class keeps
 * Provider wrappers and resolves each with get() only when createViewModel runs. The companion's
 * create builds the factory from those wrappers, and newViewModel hands already-resolved values to
 * the view model constructor, which createViewModel also goes through.
 */
package com.jaldavex.feature.register.ui.phonenumber

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.PhoneNumberValidator
import javax.inject.Provider
import analytics.RegisterAnalyticsManager
import telrotra.TelroTraPolicy

/**
 * Storing Provider wrappers rather than instances defers resolving the context, policy, analytics,
 * validator and state-update helper until a view model is requested.
 */
public class RegisterPhoneNumberViewModelFactory(
  private val appContext: Provider<Context>,
  private val regulationBehavior: Provider<TelroTraPolicy>,
  private val registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
  private val validatePhoneNumberUseCase: Provider<PhoneNumberValidator>,
  private val registerPhoneNumberViewStateUpdateProvider: Provider<RegisterPhoneNumberViewStateUpdateProvider>,
) {
  /**
   * Each call resolves all five providers again, so whether dependencies are fresh or shared
   * depends on how each Provider is bound.
   */
  public fun createViewModel(): RegisterPhoneNumberViewModel =
      newViewModel(appContext.get(),
      regulationBehavior.get(), registerAnalyticsManager.get(), validatePhoneNumberUseCase.get(),
      registerPhoneNumberViewStateUpdateProvider.get())

  public companion object {
    // JvmName and JvmStatic expose this as a static create method to Java callers.
    @JvmName("create")
    @JvmStatic
    public fun create(appContext: Provider<Context>, regulationBehavior: Provider<TelroTraPolicy>, registerAnalyticsManager: Provider<RegisterAnalyticsManager>, validatePhoneNumberUseCase: Provider<PhoneNumberValidator>, registerPhoneNumberViewStateUpdateProvider: Provider<RegisterPhoneNumberViewStateUpdateProvider>): RegisterPhoneNumberViewModelFactory = RegisterPhoneNumberViewModelFactory(appContext, regulationBehavior, registerAnalyticsManager, validatePhoneNumberUseCase, registerPhoneNumberViewStateUpdateProvider)

    // Values are passed positionally, so the parameter order must match the
    // RegisterPhoneNumberViewModel constructor.
    @JvmName("newViewModel")
    @JvmStatic
    public fun newViewModel(appContext: Context, regulationBehavior: TelroTraPolicy,
        registerAnalyticsManager: RegisterAnalyticsManager,
        validatePhoneNumberUseCase: PhoneNumberValidator,
        registerPhoneNumberViewStateUpdateProvider: RegisterPhoneNumberViewStateUpdateProvider):
        RegisterPhoneNumberViewModel = RegisterPhoneNumberViewModel(appContext, regulationBehavior,
        registerAnalyticsManager, validatePhoneNumberUseCase,
        registerPhoneNumberViewStateUpdateProvider)
  }
}
