package com.jaldavex.androidsportmodule.core.webview;

import io.reactivex.Observable;

import app.sport.WebViewConfiguration;
import webview.JsDialogClient;

public interface WebViewController {
    boolean checkAccess(boolean firstFlag, boolean secondFlag);

    void clearSession();

    /**
     * SportWebView passes the current dark-mode state and loads the emitted string as a URL; an
     * empty string is skipped.
     */
    io.reactivex.Single fetchUrl(boolean darkMode);

    WebViewConfiguration getConfig();

    String getBaseUrl();

    String getHeaders();

    JsDialogClient getSessionInfo();

    String getUserAgent();

    UserContext getUserContext();

    Observable observeState();

    void refresh();

    void storeCredentials(String key, boolean enabled, String firstValue, String secondValue);

    /**
     * Sets the page's cookies for the url before it loads; WebViewPresenter sets the consent and
     * device cookies.
     */
    default void setCookies(String url) {
    }
}
