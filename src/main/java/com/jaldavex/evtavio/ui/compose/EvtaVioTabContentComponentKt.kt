package com.jaldavex.evtavio.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.EvtaVioViewState

/**
 * The ongoing, ended and win tabs all delegate here, so only viewState makes them render
 * differently.
 */
@Composable
private fun EvtaVioContentComponent(
    viewState: EvtaVioViewState,
    onAction: (action: EvtaVioAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the empty view receives the caller's modifier.
    if (viewState.isEmptyView()) {
        EvtaVioEmptyViewComponent(viewState, modifier, onAction)
    } else {
        EvtaVioListComponent(viewState, onAction)
    }
}

@Composable
fun EvtaVioOngoingComponent(
    viewState: EvtaVioViewState,
    onAction: (action: EvtaVioAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    EvtaVioContentComponent(viewState, onAction, modifier)
}

@Composable
fun EvtaVioEndedComponent(
    viewState: EvtaVioViewState,
    onAction: (action: EvtaVioAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    EvtaVioContentComponent(viewState, onAction, modifier)
}

@Composable
fun EvtaVioWinComponent(
    viewState: EvtaVioViewState,
    onAction: (action: EvtaVioAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    EvtaVioContentComponent(viewState, onAction, modifier)
}
