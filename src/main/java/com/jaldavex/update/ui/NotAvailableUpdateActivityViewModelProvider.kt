/*
 * Builds NotAvailableUpdateActivityViewModel instances from two lazily resolved values: the
 * application Context and a String named baseUrlSport. create calls get on both Providers every
 * time, then passes the results to the companion's createViewModel, which invokes the constructor.
 * Unlike the mandatory and optional variants, no SavedStateHandle is involved.
 */
package com.jaldavex.update.ui

import android.content.Context
import javax.inject.Provider

class NotAvailableUpdateActivityViewModelProvider(
    private val appContext: @JvmSuppressWildcards Provider<Context>,
    private val baseUrlSport: @JvmSuppressWildcards Provider<String>,
) {

    /**
     * Gives a fresh view model on each call, with both Provider values read again at that moment.
     */
    fun create(): NotAvailableUpdateActivityViewModel =
        NotAvailableUpdateActivityViewModelCreator.createViewModel(
            appContext = appContext.get(),
            baseUrlSport = baseUrlSport.get(),
        )

    companion object NotAvailableUpdateActivityViewModelCreator {
        @JvmStatic
        fun createProvider(
            appContext: @JvmSuppressWildcards Provider<Context>,
            baseUrlSport: @JvmSuppressWildcards Provider<String>,
        ): NotAvailableUpdateActivityViewModelProvider = NotAvailableUpdateActivityViewModelProvider(
            appContext,
            baseUrlSport
        )

        fun createViewModel(appContext: Context, baseUrlSport: String): NotAvailableUpdateActivityViewModel =
            NotAvailableUpdateActivityViewModel(appContext, baseUrlSport)
    }
}
