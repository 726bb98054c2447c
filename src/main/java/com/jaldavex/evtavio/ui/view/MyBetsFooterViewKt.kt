/*
 * Draws the footer strip of a bet card: the bet reference in the state's text and background
 * colors, then the safebet eligibility block when that block's state is visible. A long press on
 * the reference passes it to onReferenceLongClick.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography
import betting.viewstate.BetFooterViewState
import com.jaldavex.compose.longClickable
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibility
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibilityViewState

@Composable
fun MyBetsFooter(
    state: BetFooterViewState,
    safebetEligibilityViewState: SafebetEligibilityViewState = SafebetEligibilityViewState(),
    onReferenceLongClick: (String) -> Unit = {}
){
    // A Material Surface clips its content to its shape. The strip's background therefore gets
    // bottom corners rounded by Spacing.Large and keeps square top corners.
    Surface(
        shape = RoundedCornerShape(
            bottomStart = Spacing.Large.dp,
            bottomEnd = Spacing.Large.dp
        )
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(state.backgroundColor)
                    .padding(
                        horizontal = ExtendedSpacing.Small.dp,
                        vertical = ExtendedSpacing.Xsmall.dp
                    )
            ) {
                Text(
                    text = state.reference ?: "",
                    modifier = Modifier.longClickable {
                        // A null reference shows as empty text, and the long press still fires,
                        // handing the callback an empty string.
                        onReferenceLongClick(state.reference ?: "")
                    },
                    color = state.textColor,
                    style = Typography.label10Medium()
                )
            }
            // When not visible, the block is not composed at all, so it takes no height.
            if (safebetEligibilityViewState.isVisible) {
                SafebetEligibility(safebetEligibilityViewState)
            }
        }
    }
}
