/*
 * Messages the presenter pushes to its view; currently only a dialog request.
 */
package com.jaldavex.androidsportmodule.core.webview

import app.message.transientmessage.TransientAppMessage

sealed class WebViewMessage {
    data class ShowDialogMessage(val appMessage: TransientAppMessage) : WebViewMessage()
}
