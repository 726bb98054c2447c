/*
 * Holds the widget's display status, which starts in the loading state.
 */
package com.jaldavex.feature.talbetix.ui.bottomsheet

import com.jaldavex.feature.talbetix.ui.WebWidgetState

data class WidgetBottomSheetViewState(
  val displayStatus: WebWidgetState = WebWidgetState.IsLoading.instance,
)
