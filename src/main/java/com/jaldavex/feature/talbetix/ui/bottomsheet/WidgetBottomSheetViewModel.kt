/*
 * Keeps the bottom sheet's view state and one-off effects: bindState mirrors each web widget state
 * into the view state, and dismiss emits Close for the fragment to act on.
 */
package com.jaldavex.feature.talbetix.ui.bottomsheet

import android.content.Context
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.feature.talbetix.ui.WebWidgetState
import io.reactivex.Observable
import viewmodel.BaseViewModelFactory

class WidgetBottomSheetViewModel(appContext: Context
) : FragmentBaseViewModel<WidgetBottomSheetViewState, BottomSheetEvent>(
    appContext,
    WidgetBottomSheetViewState()
) {

    /**
     * Each emission replaces the state through copy, and the subscription is registered with
     * addDisposable.
     */
    fun bindState(state: Observable<WebWidgetState>) {
        state.subscribe { newState ->
            updateViewState { viewState ->
                viewState.copy(newState)
            }
        }.addDisposable()
    }

    fun dismiss() {
        sendEffect(BottomSheetEvent.Close.INSTANCE)
    }

    interface Factory : BaseViewModelFactory<WidgetBottomSheetViewModel>
}
