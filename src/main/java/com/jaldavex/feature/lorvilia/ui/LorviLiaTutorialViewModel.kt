package com.jaldavex.feature.lorvilia.ui

import android.content.Context
import com.jaldavex.architecture.FragmentBaseViewModel

class LorviLiaTutorialViewModel(
    appContext: Context
) :
    FragmentBaseViewModel<LorviLiaTutorialViewState, LorviLiaTutorialEffect>(
        appContext,
        LorviLiaTutorialViewState()
    ) {

    /**
     * The close button and the sheet's own dismissal both send Dismiss through here.
     */
    fun onBottomSheetHide() = sendEffect(LorviLiaTutorialEffect.Dismiss)

    fun showBottomSheet() = updateViewState { it.copy(displayBottomSheet = true) }
}
