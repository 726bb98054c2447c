/*
 * Holds the edit-bet section header text and its top spacing.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class EditBetSectionViewState(
    val text: String = "",
    val paddingTop: Dp = 0.dp,
)
