package com.jaldavex.update.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jaldavex.compose.viewStatesAsState

@Composable fun OptionalUpdateComponent(viewModel: OptionalUpdateActivityViewModel) {
  // Reading the delegated state here recomposes this screen whenever the view model emits a new
  // state.
  val viewState by viewModel.viewStatesAsState()
  
  // The two parameters between the callbacks keep their default values.
  UpdateScreen(
    viewState,
    onBottomButtonClick = viewModel::onUpdateClicked,
    onSecondaryButtonClick = viewModel::onLaterClicked
  )
}
