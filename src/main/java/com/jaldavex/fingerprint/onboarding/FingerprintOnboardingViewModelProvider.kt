/*
 * Builds FingerprintOnboardingViewModel instances from an application Context. The instance method
 * createViewModel resolves the Context Provider on each call and passes the result to the
 * companion's createViewModel, so each call yields a new view model.
 */
package com.jaldavex.fingerprint.onboarding

import android.content.Context
import javax.inject.Provider

class FingerprintOnboardingViewModelProvider(
  private val appContext: Provider<Context>,
) {

  fun createViewModel(): FingerprintOnboardingViewModel =
    createViewModel(appContext = appContext.get())

  companion object {

    @JvmStatic
    fun create(appContext: Provider<Context>): FingerprintOnboardingViewModelProvider =
      FingerprintOnboardingViewModelProvider(
        appContext = appContext,
      )

    fun createViewModel(appContext: Context): FingerprintOnboardingViewModel =
      FingerprintOnboardingViewModel(
        appContext = appContext,
      )
  }
}
