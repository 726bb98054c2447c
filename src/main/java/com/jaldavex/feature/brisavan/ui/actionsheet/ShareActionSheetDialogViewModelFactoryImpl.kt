/*
 * Adapts ShareActionSheetDialogViewModelFactory to the view model's SheetAction interface, which
 * is the factory type the fragment's injection hook accepts. Its create passes the saved state
 * handle straight to the wrapped factory.
 */
package com.jaldavex.feature.brisavan.ui.actionsheet

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class ShareActionSheetDialogViewModelFactoryImpl(
    private val delegateFactory: ShareActionSheetDialogViewModelFactory
) : ShareActionSheetDialogViewModel.SheetAction {

    override fun create(savedStateHandle: SavedStateHandle): ShareActionSheetDialogViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun providerOf(
            delegateFactory: ShareActionSheetDialogViewModelFactory
        ): Provider<ShareActionSheetDialogViewModel.SheetAction> {
            // InstanceFactory wraps this single adapter, so every get() on the returned Provider
            // yields the same object.
            return InstanceFactory.create(ShareActionSheetDialogViewModelFactoryImpl(delegateFactory))
        }
    }
}
