/*
 * Creates StoreRatingViewModel instances from two injected Providers. The instance createViewModel
 * pulls a Context and an AppRatingActions, then passes them to the companion overload, which calls
 * the constructor; create only builds the provider itself.
 */
package com.jaldavex.rating

import android.content.Context
import javax.inject.Provider

public class StoreRatingViewModelProvider(
    private val appContext: Provider<Context>,
    private val ratingViewModel: Provider<AppRatingActions>,
) {
    public fun createViewModel(): StoreRatingViewModel {
        // Both providers are queried on every call, not when this object is built.
        val arg0 = appContext.get()
        val arg1 = ratingViewModel.get()
        return createViewModel(arg0, arg1)
    }

    public companion object {
        @JvmStatic
        public fun `create`(appContext: Provider<Context>,
                ratingViewModel: Provider<AppRatingActions>):
                StoreRatingViewModelProvider = StoreRatingViewModelProvider(appContext,
                ratingViewModel)

        public fun createViewModel(appContext: Context, ratingViewModel: AppRatingActions):
                StoreRatingViewModel = StoreRatingViewModel(appContext,
                ratingViewModel)
    }
}
