/*
 * Renders the reward game web view from RewardGameWebviewViewState and sends its events back to
 * the view model as WebviewMessage values. Page messages arrive through a JavaScript bridge and
 * become HandleMessage; dismissing the error modal becomes Close.
 */
package com.jaldavex.feature.melneto.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.jaldavex.compose.error.ErrorModal
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.webview.WebView

@Composable
fun RewardGameWebviewComponent(viewModel: RewardGameWebviewViewModel) {
    val viewState by viewModel.viewStatesAsState()
    RewardGameWebview(
        viewState = viewState,
        handleAction = viewModel::onAction
    )
}

@Composable
private fun RewardGameWebview(
    viewState: RewardGameWebviewViewState,
    handleAction: (WebviewMessage) -> Unit
) {
    Box(Modifier.systemBarsPadding().withTestTag("MelneTo")) {
        // The bridge is registered under the name taken from javascriptInterfaceType, and a URL is
        // loaded only when non-empty, since the state starts empty while the URL is still being
        // fetched.
        WebView(
            onCreated = { webView ->
                webView.addJavascriptInterface(
                    WebMessageBridge { eventType, data ->
                        handleAction(WebviewMessage.HandleMessage(eventType, data))
                    },
                    viewState.javascriptInterfaceType.typeName
                )
                if (viewState.url.isNotEmpty()) webView.loadUrl(viewState.url)
            },
            onUpdated = { webView ->
                if (viewState.url.isNotEmpty()) {
                    // Runs on each update from the wrapper, calling loadUrl again whenever the
                    // state holds a URL.
                    webView.loadUrl(viewState.url)
                }
            },
            modifier = Modifier.fillMaxSize(),
        )

        if (viewState.showError) {
            ErrorModal(
                errorModalDismissed = {
                    handleAction(WebviewMessage.Close)
                }
            )
        }
    }
}
