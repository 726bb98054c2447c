/*
 * Builds ReferralQrCodeActivityViewModel instances and resolves the Context from its Provider on
 * every create call instead of holding one. The companion creates the factory and also constructs
 * view models directly.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

internal class ReferralQrCodeViewModelFactory(private val context: Provider<Context>) {

    internal companion object Creator {
        @JvmStatic
        fun create(context: Provider<Context>) = ReferralQrCodeViewModelFactory(context = context)

        fun createViewModel(context: Context, savedStateHandle: SavedStateHandle) = ReferralQrCodeActivityViewModel(context, savedStateHandle)
    }

    fun create(savedStateHandle: SavedStateHandle): ReferralQrCodeActivityViewModel {
        // Creator.createViewModel does the actual construction with this context.
        val context = this.context.get()
        return createViewModel(context, savedStateHandle)
    }
}
