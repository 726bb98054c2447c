/*
 * Builds the dialog view model from a Context provider. Each createViewModel call fetches a
 * Context and passes it to newViewModel, so every call returns a new instance.
 */
package com.jaldavex.offer.tooltip.ui.suspendedodds

import android.content.Context
import javax.inject.Provider

public class SuspendedOddsViewModelProvider(
  private val appContext: Provider<Context>,
) {
  public fun createViewModel(): SuspendedOddsInfoDialogViewModel {
    return SuspendedOddsProviderFactory.newViewModel(appContext.get())
  }

  public companion object SuspendedOddsProviderFactory {
    @JvmStatic
    public fun create(appContext: Provider<Context>): SuspendedOddsViewModelProvider =
        SuspendedOddsViewModelProvider(appContext)

    public fun newViewModel(appContext: Context): SuspendedOddsInfoDialogViewModel {
      return SuspendedOddsInfoDialogViewModel(appContext)
    }
  }
}
