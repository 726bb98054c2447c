package com.jaldavex.tactics.bottomsheet

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Key for the [BottomSheetState] semantics property.
 */
private val BottomSheetStatusSemanticKey = SemanticsPropertyKey<BottomSheetState>("BottomSheetStatusSemantic")

/**
 * A semantic property that defines the current status of a bottom sheet.
 */
var SemanticsPropertyReceiver.bottomSheetStatusSemantic: BottomSheetState by BottomSheetStatusSemanticKey
