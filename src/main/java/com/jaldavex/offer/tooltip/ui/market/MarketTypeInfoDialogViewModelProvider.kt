/*
 * Creates market dialog view models, resolving the Context from its Provider on each
 * createViewModel call and passing it, with the caller's SavedStateHandle, on to the view model
 * constructor.
 */
package com.jaldavex.offer.tooltip.ui.market

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

class MarketTypeInfoDialogViewModelProvider(
    private val appContext: Provider<Context>
) {
    fun createViewModel(savedStateHandle: SavedStateHandle): MarketTypeInfoDialogViewModel {
        val context = appContext.get()
        return newViewModel(context, savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): MarketTypeInfoDialogViewModelProvider {
            return MarketTypeInfoDialogViewModelProvider(appContext)
        }

        /**
         * Takes already resolved values and skips the Provider; createViewModel routes through
         * here after calling get.
         */
        fun newViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle
        ): MarketTypeInfoDialogViewModel {
            return MarketTypeInfoDialogViewModel(appContext, savedStateHandle)
        }
    }
}
