/*
 * Shows the game screen: a header above a full-screen WebView that loads the state's HTML, plus an
 * error modal while the state flags an error. The public composable collects the view model's
 * state and passes its exit and close handlers down as plain lambdas.
 */
package com.jaldavex.oblavia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.compose.text.stringResourceWithPreview
import app.compose.text.toAnnotatedString
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.webview.WebView
import com.jaldavex.tactics.modals.ButtonType
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.UpButtonViewState
import com.jaldavex.toolbar.MainHeaderComponent
import resources.R

@Composable
fun OblaViaComponent(viewModel: OblaViaViewModel) {
    // Because it is delegated with by, each new state from the view model recomposes the screen
    // with the latest values.
    val viewState by viewModel.viewStatesAsState()
    OblaVia(
        viewState = viewState,
        onGameClosed = viewModel::onExitRequested,
        onErrorModalDismissed = viewModel::onCloseClicked
    )
}

@Composable
private fun OblaVia(
    viewState: OblaViaViewState,
    onGameClosed: () -> Unit,
    onErrorModalDismissed: () -> Unit
) {
    Column(Modifier.fillMaxSize().systemBarsPadding()) {
        MainHeaderComponent()
        // Both callbacks load the state's data with its MIME type and encoding. Only the update
        // path installs a client, built from the state of that recomposition, so the start script
        // and close URL come from that state.
        WebView(
            onCreated = { webView ->
                webView.loadData(viewState.data, viewState.mimeType, viewState.encoding)
            },
            onUpdated = { webView ->
                webView.loadData(viewState.data, viewState.mimeType, viewState.encoding)
                webView.webViewClient = OblaViaWebViewClient(viewState, onGameClosed)
            },
            modifier = Modifier.fillMaxSize()
        )
        // Both the dismiss request and the OK button call the same close handler.
        if (viewState.hasErrorOccurred) {
            BasicModal(
                titleText = stringResourceWithPreview(R.string.error_title, "Error"),
                contentText = stringResourceWithPreview(R.string.error_message, "An error has occurred, please try again later")
                    .toAnnotatedString(),
                onDismissRequest = onErrorModalDismissed,
                upButtonViewState = UpButtonViewState(
                    ButtonType.PRIMARY,
                    ButtonViewState(
                        text = stringResourceWithPreview(R.string.ok, "OK"),
                        onClick = onErrorModalDismissed
                    )
                )
            )
        }
    }
}
