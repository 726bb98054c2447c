/*
 * View model with no view state (Unit) for a prompt to rate the app on the store. It reports the
 * prompt as shown at construction. Each of the two actions maps to one AppRatingActions call plus
 * effects for the dialog.
 */
package com.jaldavex.rating

import android.content.Context
import com.jaldavex.architecture.FragmentBaseViewModel
import viewmodel.BaseViewModelFactory

class StoreRatingViewModel(
    appContext: Context,
    private val ratingViewModel: AppRatingActions
) : FragmentBaseViewModel<Unit, StoreRatingEffect>(
    appContext,
    initialViewState = Unit
) {
    init {
        ratingViewModel.onRatingShown()
    }

    fun onAction(action: StoreRatingAction) {
        when (action) {
            StoreRatingAction.RateOnStore.INSTANCE -> {
                // No rating or comment is collected on this screen, so both arguments are null.
                ratingViewModel.rateApp(null, null)
                // OpenStore is sent before CloseDialog, so the listing is requested before the
                // dialog closes.
                sendEffect(StoreRatingEffect.OpenStore.INSTANCE)
                sendEffect(StoreRatingEffect.CloseDialog.INSTANCE)
            }
            StoreRatingAction.Close.INSTANCE -> {
                ratingViewModel.onRatingDismissed()
                sendEffect(StoreRatingEffect.CloseDialog.INSTANCE)
            }
        }
    }

    interface StoreRatingContract : BaseViewModelFactory<StoreRatingViewModel>
}
