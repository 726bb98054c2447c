/*
 * Callback that receives a Context and a WebViewUrl to initialize with.
 */
package com.jaldavex.androidsportmodule.core.webview;

import android.content.Context;

import app.sport.WebViewUrl;

public interface WebViewInitializer {
    void initialize(Context context, WebViewUrl webViewUrl);
}
