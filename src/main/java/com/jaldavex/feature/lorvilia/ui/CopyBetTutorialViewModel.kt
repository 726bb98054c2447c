/*
 * Owns the tutorial sheet's state, starting from CopyBetTutorialViewState's defaults;
 * showBottomSheet sets displayBottomSheet to true.
 */
package com.jaldavex.feature.lorvilia.ui

import android.content.Context
import com.jaldavex.architecture.FragmentBaseViewModel

class CopyBetTutorialViewModel(
    appContext: Context
) :
    FragmentBaseViewModel<CopyBetTutorialViewState, CopyBetTutorialEffect>(
        appContext,
        CopyBetTutorialViewState()
    ) {

    /**
     * Emits a one-off Dismiss effect and leaves the view state unchanged.
     */
    fun onBottomSheetHide() = sendEffect(CopyBetTutorialEffect.Dismiss)

    fun showBottomSheet() = updateViewState { it.copy(displayBottomSheet = true) }
}
