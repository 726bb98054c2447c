package com.jaldavex.feature.talbetix.ui.bottomsheet

import com.jaldavex.feature.talbetix.ui.TalbeTixState

data class WidgetBottomSheetViewState(
  val displayStatus: TalbeTixState = TalbeTixState.IsLoading.instance,
)
