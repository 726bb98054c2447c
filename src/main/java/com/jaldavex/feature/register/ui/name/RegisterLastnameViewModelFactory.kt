/*
 * Builds RegisterLastnameViewModel from four dependency providers. The instance method takes one
 * value from each Provider when it is called and hands them to the companion's createViewModel,
 * which passes them positionally to the view model constructor. The companion's create only stores
 * the four providers in a new factory, so no dependency is resolved until a view model is
 * requested.
 */
package com.jaldavex.feature.register.ui.name

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.NameValidator
import analytics.RegisterAnalyticsManager
import javax.inject.Provider

@Suppress("unused")
public class RegisterLastnameViewModelFactory(
  private val appContext: Provider<Context>,
  private val registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
  private val validateNameUseCase: Provider<NameValidator>,
  private val registerLastnameViewStateConverter: Provider<RegisterLastnameReducer>,
) {
  /**
   * get() is called on every provider each time this runs, so dependencies are resolved when a
   * view model is built, not when the factory is created.
   */
  public fun createViewModel(): RegisterLastnameViewModel = createViewModel(
        appContext.get(),
        registerAnalyticsManager.get(),
        validateNameUseCase.get(),
        registerLastnameViewStateConverter.get()
  )

  public companion object {
    @JvmStatic
    public fun create(
      appContext: Provider<Context>,
      registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
      validateNameUseCase: Provider<NameValidator>,
      registerLastnameViewStateConverter: Provider<RegisterLastnameReducer>,
    ): RegisterLastnameViewModelFactory = RegisterLastnameViewModelFactory(
            appContext, registerAnalyticsManager, validateNameUseCase,
            registerLastnameViewStateConverter)

    // Arguments are passed in constructor order, with the reducer last, so keep both lists aligned
    // if a dependency is added.
    public fun createViewModel(
      appContext: Context,
      registerAnalyticsManager: RegisterAnalyticsManager,
      validateNameUseCase: NameValidator,
      registerLastnameViewStateConverter: RegisterLastnameReducer,
    ): RegisterLastnameViewModel = RegisterLastnameViewModel(
        appContext, registerAnalyticsManager, validateNameUseCase,
        registerLastnameViewStateConverter
    )
  }
}
