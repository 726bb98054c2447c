/*
 * Builds RegisterAddressViewModel instances by pairing a caller-supplied
 * AddressFieldsFragmentViewModel with a Context and a RegisterAnalyticsManager taken from
 * providers. The instance method resolves both providers and hands everything to the companion's
 * createViewModel, which calls the constructor. The static create only stores the two providers.
 */
package com.jaldavex.feature.register.ui.address

import analytics.RegisterAnalyticsManager
import android.content.Context
import com.jaldavex.address.ui.AddressFieldsFragmentViewModel
import javax.inject.Provider

class RegisterAddressViewModelFactory(
    private val appContext: Provider<Context>,
    private val registerAnalyticsManager: Provider<RegisterAnalyticsManager>
) {

  companion object {

    @JvmStatic
    fun create(
        appContext: Provider<Context>,
        registerAnalyticsManager: Provider<RegisterAnalyticsManager>
    ): RegisterAddressViewModelFactory {
      return RegisterAddressViewModelFactory(appContext, registerAnalyticsManager)
    }

    fun createViewModel(
        appContext: Context,
        addressFieldsViewModel: AddressFieldsFragmentViewModel,
        registerAnalyticsManager: RegisterAnalyticsManager
    ): RegisterAddressViewModel {
      return RegisterAddressViewModel(
       appContext, addressFieldsViewModel, registerAnalyticsManager
      )
    }
  }

  /**
   * Both providers are read here on each call, when a view model is created, not when the factory
   * is built.
   */
  fun createViewModel(
      addressFieldsViewModel: AddressFieldsFragmentViewModel
  ): RegisterAddressViewModel = Companion.createViewModel(
      appContext.get(),
      addressFieldsViewModel,
      registerAnalyticsManager.get()
  )
}
