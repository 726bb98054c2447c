/*
 * Assigns the contract to the fragment's viewModelFactory field, so the fragment receives this
 * dependency by field rather than through a constructor.
 */
package com.jaldavex.rating

public abstract class StoreRatingInjector {
    public companion object {
        @JvmStatic
        public fun inject(instance: StoreRatingDialogFragment, viewModelFactory: StoreRatingViewModel.StoreRatingContract) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
