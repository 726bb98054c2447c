/*
 * Builds FreebetInfoDialogViewModel instances from providers of the app context and the bet
 * settings repository. createViewModel fetches both from their providers on every call and passes
 * them to newViewModel, which calls the constructor; createFactory just wraps the two providers.
 */
package com.jaldavex.galsavex.feature.freebet

import android.content.Context
import com.jaldavex.user.settings.BetsSettingsRepository
import javax.inject.Provider

public class FreebetInfoDialogViewModelFactory(
  private val appContext: Provider<Context>,
  private val betsSettingsManager: Provider<BetsSettingsRepository>,
) {
  public fun createViewModel(): FreebetInfoDialogViewModel {
    // Fetched per call rather than at construction, so each view model gets whatever the provider
    // returns at that moment.
    val appContextInstance: Context = this.appContext.get()
    val betsSettingsManagerInstance: BetsSettingsRepository = this.betsSettingsManager.get()
    return newViewModel(appContext = appContextInstance, betsSettingsManager =
        betsSettingsManagerInstance)
  }

  public companion object {
    @JvmStatic
    public fun createFactory(appContext: Provider<Context>,
        betsSettingsManager: Provider<BetsSettingsRepository>): FreebetInfoDialogViewModelFactory =
        FreebetInfoDialogViewModelFactory(appContext = appContext, betsSettingsManager =
        betsSettingsManager)

    public fun newViewModel(appContext: Context, betsSettingsManager: BetsSettingsRepository):
        FreebetInfoDialogViewModel = FreebetInfoDialogViewModel(appContext = appContext,
        betsSettingsManager = betsSettingsManager)
  }
}
