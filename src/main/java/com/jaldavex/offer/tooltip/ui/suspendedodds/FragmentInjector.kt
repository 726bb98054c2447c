/*
 * Gives the generated wiring a static hook that sets the dialog fragment's injected view model
 * factory.
 */
package com.jaldavex.offer.tooltip.ui.suspendedodds

public abstract class FragmentInjector {

  public companion object ViewModelFactoryInjector {
    @JvmStatic
    public fun injectFactory(instance: SuspendedOddsInfoDialogFragment,
        viewModelFactory: SuspendedOddsInfoDialogViewModel.ViewModelFactory): Unit {
      // The fragment's lazy view model reads this field, so it must be set first.
      instance.viewModelFactory = viewModelFactory
    }
  }
}
