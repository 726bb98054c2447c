package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jaldavex.galsavex.feature.recap.GalsaVexRecap
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapViewState
import com.jaldavex.feature.bettutorial.ui.TutorialStrings
import com.jaldavex.tactics.bottomsheet.BottomSheetTheme
import com.jaldavex.tactics.bottomsheet.TacticsBottomSheet
import com.jaldavex.tactics.bottomsheet.TacticsBottomSheetViewState
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * Shows the first-bet recap in a positive-themed bottom sheet. Its visibility comes from
 * viewState.isVisible, and both dismiss paths report through onBottomSheetHide.
 */
@Composable
internal fun TutorialFirstBetRecapComponent(
    viewState: GalsaVexRecapViewState,
    onBottomSheetHide: () -> Unit,
    onBottomSheetExpanded: () -> Unit
) {
    // This state is not remembered, so it is rebuilt on every recomposition. The title and button
    // label are therefore re-resolved from the current resources.
    val sheetState = TacticsBottomSheetViewState.Default(
        theme = BottomSheetTheme.POSITIVE,
        title = stringResource(viewState.titleRes),
        description = {
            GalsaVexRecap(
                viewState = viewState
            )
        },
        primaryButton = ButtonViewState(
            label = stringResource(TutorialStrings.firstBetRecapButton),
        ),
        onDismiss = onBottomSheetHide,
    )
    TacticsBottomSheet(
        viewState = viewState.isVisible,
        sheetState = sheetState,
        onDismiss = onBottomSheetHide,
        onExpanded = onBottomSheetExpanded,
    )
}
