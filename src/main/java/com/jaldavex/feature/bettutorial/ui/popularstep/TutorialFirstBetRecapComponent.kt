/*
 * Shows a recap of the first bet in a bottom sheet with a positive outcome icon, where a single
 * primary button closes the sheet. Whether the sheet shows is driven by
 * viewState.displayBottomSheet.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.galsavex.feature.recap.BetSlipRecapContent
import com.jaldavex.galsavex.feature.recap.BetSlipRecapViewState
import com.jaldavex.feature.bettutorial.ui.TutorialStrings
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.buttons.ButtonViewState

@Composable
internal fun TutorialFirstBetRecapComponent(
    viewState: BetSlipRecapViewState,
    onBottomSheetHide: () -> Unit,
    onBottomSheetExpanded: () -> Unit
) {
    // viewState.title is a string resource id that is resolved here. Pressing the primary button
    // calls the same onBottomSheetHide callback that runs when the sheet is hidden.
    val sheetState = BottomSheetState2.CustomState(
        iconStatus = BottomSheetOutcome.POSITIVE,
        title = stringResource(viewState.title),
        content = {
            BetSlipRecapContent(
                state = viewState
            )
        },
        buttonPrimary = ButtonViewState(
            text = AnnotatedString(stringResource(TutorialStrings.firstBetRecapButton)),
        ),
        buttonPrimaryOnClick = onBottomSheetHide,
    )
    // Callers should expect onBottomSheetHide to run for both the button press and the sheet being
    // hidden.
    BottomSheet(
        show = viewState.displayBottomSheet,
        bottomSheetType = sheetState,
        onHidden = onBottomSheetHide,
        onExpanded = onBottomSheetExpanded,
    )
}
