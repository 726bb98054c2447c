/*
 * Builds RegisterUsernameViewModel instances from three injected providers. The instance
 * createViewModel reads one value from each provider when it is called, then hands them to the
 * companion createViewModel, which calls the view model constructor. The companion create offers a
 * static entry point for building the factory itself.
 */
package com.jaldavex.feature.register.ui.username

import analytics.RegisterAnalyticsManager
import android.content.Context
import com.jaldavex.feature.register.domain.usecase.CheckUsernameUseCase
import inject.Provider

/** Factory for [RegisterUsernameViewModel] */
public class RegisterUsernameViewModelFactory(
  private val appContextProvider: Provider<Context>,
  private val registerAnalyticsManagerProvider: Provider<RegisterAnalyticsManager>,
  private val validateUsernameUseCaseProvider: Provider<CheckUsernameUseCase>,
) {
  /** Creates a new [RegisterUsernameViewModel] instance. */
  public fun createViewModel(): RegisterUsernameViewModel {
    // The providers are read on each createViewModel call, not when the factory is built. Whether
    // each call gets a new or shared object depends on the provider.
    val appContext = appContextProvider.get()
    val registerAnalyticsManager = registerAnalyticsManagerProvider.get()
    val validateUsernameUseCase = validateUsernameUseCaseProvider.get()

    // Routing through the companion overload keeps one construction path for both provider-based
    // and direct callers.
    return createViewModel(
      appContext = appContext,
      registerAnalyticsManager = registerAnalyticsManager,
      validateUsernameUseCase = validateUsernameUseCase,
    )
  }

  public companion object {
    /** Creates a new [RegisterUsernameViewModelFactory]. */
    @JvmStatic
    public fun create(
      appContextProvider: Provider<Context>,
      registerAnalyticsManagerProvider: Provider<RegisterAnalyticsManager>,
      validateUsernameUseCaseProvider: Provider<CheckUsernameUseCase>,
    ): RegisterUsernameViewModelFactory =
        RegisterUsernameViewModelFactory(
      appContextProvider = appContextProvider,
      registerAnalyticsManagerProvider = registerAnalyticsManagerProvider,
      validateUsernameUseCaseProvider = validateUsernameUseCaseProvider,
    )

    /** Creates a new [RegisterUsernameViewModel] instance. */
    public fun createViewModel(
      appContext: Context,
      registerAnalyticsManager: RegisterAnalyticsManager,
      validateUsernameUseCase: CheckUsernameUseCase,
    ): RegisterUsernameViewModel =
        RegisterUsernameViewModel(
      appContext = appContext,
      registerAnalyticsManager = registerAnalyticsManager,
      validateUsernameUseCase = validateUsernameUseCase,
    )
  }
}
