/*
 * Offers a static hook that sets the view model factory on a fragment instance that already
 * exists, so the factory can be supplied from outside the fragment.
 */
package com.jaldavex.feature.brisavan.ui.actionsheet

internal abstract class ShareActionSheetDialogFragmentHolder {
    companion object {
        // Injects the view model factory into the fragment.
        @JvmStatic
        fun injectViewModelFactory(
            instance: ShareActionSheetDialogFragment,
            viewModelFactory: ShareActionSheetDialogViewModel.SheetAction
        ) {
            // Replaces any factory that was set before.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
