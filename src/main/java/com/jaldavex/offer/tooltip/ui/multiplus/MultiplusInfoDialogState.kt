/*
 * Immutable snapshot of the Multiplus dialog's texts. The defaults are empty strings, a zero icon
 * id and a hidden explanation2, and the view model starts from them before any settings arrive.
 */
package com.jaldavex.offer.tooltip.ui.multiplus

import androidx.compose.ui.text.AnnotatedString
import visibility.Visibility

class MultiplusInfoDialogState(
    val titleText: String = "",
    val iconRes: Int = 0,
    val secondTitle: String = "",
    val explanation: String = "",
    val minSelections: String = "",
    val minBonus: AnnotatedString = AnnotatedString(""),
    val maxSelections: String = "",
    val maxBonus: AnnotatedString = AnnotatedString(""),
    val explanation2: Visibility<String> = Visibility.Gone,
    val buttonText: String = ""
)
