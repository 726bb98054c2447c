/*
 * Builds NoStoreRatingViewModel instances from injected providers. It holds providers rather than
 * values, so createViewModel resolves the context and the AppRatingActions each time it is called,
 * and each call returns a new view model.
 */
package com.jaldavex.rating

import android.content.Context
import javax.inject.Provider

class NoStoreRatingViewModelCreator(
    private val appContext: Provider<Context>,
    private val ratingViewModel: Provider<AppRatingActions>
) {

    fun createViewModel() = newViewModel(
        appContext = appContext.get(),
        ratingViewModel = ratingViewModel.get()
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            ratingViewModel: Provider<AppRatingActions>
        ): NoStoreRatingViewModelCreator = NoStoreRatingViewModelCreator(appContext, ratingViewModel)

        fun newViewModel(appContext: Context, ratingViewModel: AppRatingActions): NoStoreRatingViewModel =
            NoStoreRatingViewModel(appContext, ratingViewModel)
    }
}
