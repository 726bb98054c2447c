package com.jaldavex.tactics.bottomsheet

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Key for the [BottomSheetStatus] semantics property.
 */
private val BottomSheetStatusSemanticKey = SemanticsPropertyKey<BottomSheetStatus>("BottomSheetStatusSemantic")

/**
 * A semantic property that defines the current status of a bottom sheet.
 */
var SemanticsPropertyReceiver.bottomSheetStatusSemantic: BottomSheetStatus by BottomSheetStatusSemanticKey
