/*
 * Binds a ServerStateViewModel to the screen. ServerStateComponent collects the view-model's
 * states and passes them, with view-model methods as click handlers, into ServerStateView, which
 * stacks a logo header above CommonServerStateScreen.
 */
package com.jaldavex.serverstate.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.toolbar.LogoHeaderComponent

@Composable
fun ServerStateComponent(viewModel: ServerStateViewModel) {
    // The delegated state recomposes the view whenever the view-model emits a new view state.
    val viewState by viewModel.viewStatesAsState()
    ServerStateView(
        viewState = viewState,
        onRetryClick = viewModel::loadServerState,
        onRedirectionClick = viewModel::emitPendingMessage,
    )
}

@Composable
private fun ServerStateView(
    viewState: ServerStateViewState,
    onRetryClick: () -> Unit,
    onRedirectionClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("ServerStateView"),
        verticalArrangement = Arrangement.Top,
    ) {
        LogoHeaderComponent(
            modifier = Modifier.fillMaxWidth(),
        )

        // weight(1f) gives the screen all the height left below the header, and its content is
        // centered within that space.
        CommonServerStateScreen(
            viewState = viewState,
            onRedirectionClick = onRedirectionClick,
            onRetryClick = onRetryClick,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }
}
