/*
 * Holds fixed dialog text and turns dismissal into a one-shot effect for the fragment. The title,
 * body and button label are read from string resources once, at construction, and the state never
 * changes afterwards.
 */
package com.jaldavex.offer.tooltip.ui.suspendedodds

import android.content.Context
import com.jaldavex.architecture.FragmentBaseViewModel
import viewmodel.BaseViewModelFactory
import ro.StringResources
import tm.CommonStringResources

class SuspendedOddsInfoDialogViewModel(appContext: Context) : FragmentBaseViewModel<SuspendedOddsViewState, DialogEvent>(
    appContext,
    SuspendedOddsViewState(
        appContext.getString(StringResources.offer_suspended_odds_tooltip_title),
        appContext.getString(StringResources.offer_suspended_odds_tooltip_message),
        appContext.getString(CommonStringResources.core_close_title)
    )
) {

    interface ViewModelFactory : BaseViewModelFactory<SuspendedOddsInfoDialogViewModel>

    /**
     * The fragment reacts to this effect by dismissing itself.
     */
    fun onDismissDialog() {
        sendEffect(DialogEvent.DismissEvent)
    }
}
