/*
 * Chooses what the selected tab shows. MyBetsContentComponent renders the empty view when
 * emptyIsVisible is set and the bet list otherwise. The Ongoing, Ended and Won components all
 * delegate to it unchanged.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.MyBetsViewState

@Composable
private fun MyBetsContentComponent(
    viewState: MyBetsViewState,
    onAction: (action: MyBetsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (viewState.isEmptyView()) {
        MyBetsEmptyViewComponent(viewState, modifier, onAction)
    } else {
        // The modifier is not passed here; only the empty view receives it.
        MyBetsListComponent(viewState, onAction)
    }
}

@Composable
fun MyBetsOngoingComponent(
    viewState: MyBetsViewState,
    onAction: (action: MyBetsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    MyBetsContentComponent(viewState, onAction, modifier)
}

@Composable
fun MyBetsEndedComponent(
    viewState: MyBetsViewState,
    onAction: (action: MyBetsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    MyBetsContentComponent(viewState, onAction, modifier)
}

@Composable
fun MyBetsWinComponent(
    viewState: MyBetsViewState,
    onAction: (action: MyBetsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    MyBetsContentComponent(viewState, onAction, modifier)
}
