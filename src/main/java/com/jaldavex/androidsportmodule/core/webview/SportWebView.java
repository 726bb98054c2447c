/*
 * A WebView that asks a WebViewController for its page URL asynchronously and then loads it, with
 * a SportWebClient handling page events. init copies the controller's values into the client,
 * configures the browser settings, then starts the fetch, whose result arrives on the main thread
 * bound to this view's lifecycle. On failure the loader is hidden and, unless the fetch was
 * cancelled, a dialog offers retry, which repeats the fetch, or close, which notifies the
 * CloseListener. init must run before release, setHideLoaderWithDelay or any URL load, since they
 * all dereference webClient.
 */
package com.jaldavex.androidsportmodule.core.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.jaldavex.sdk.extension.ContextExtensions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.concurrent.CancellationException;

import lifecycle.LifecycleTransformers;
import logging.Logger2;
import strings.WebViewStrings;
import theme.ThemeStyles;

public class SportWebView extends WebView {
    /**
     * Set through setCloseListener; when null, the close button only dismisses the dialog.
     */
    private CloseListener closeListener;
    /**
     * When true, page loads send the client's request headers; the constructor starts it as true.
     */
    private boolean needOverride;
    /**
     * Assigned in init and null before it.
     */
    private SportWebClient webClient;

    interface CloseListener {
        void onClose();
    }

    public SportWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.needOverride = true;
    }

    private void configureSettings(SportWebViewClient sportWebViewClient, File file, String userAgentPrefix, Boolean useWideViewPort) {
        // Remote debugging of web content is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        setWebViewClient(sportWebViewClient);
        getSettings().setDefaultTextEncodingName("UTF-8");
        getSettings().setJavaScriptEnabled(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
        String userAgentString = getSettings().getUserAgentString();
        // The controller's user agent is prefixed to the default string, so prefix "X/" and
        // default "Mozilla/5.0" give "X/Mozilla/5.0".
        getSettings().setUserAgentString(userAgentPrefix + userAgentString);
        // -1 is WebSettings.LOAD_DEFAULT, the normal cache policy.
        getSettings().setCacheMode(-1);
        getSettings().setDomStorageEnabled(true);
        // Local file and content access are on, but pages loaded from file URLs may not read other
        // files or other origins.
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowContentAccess(true);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // useWideViewPort is a boxed Boolean unboxed here, so passing null throws.
        getSettings().setUseWideViewPort(useWideViewPort);
        getSettings().setLoadWithOverviewMode(true);
    }

    private void loadPageUrl(String url) {
        // An empty URL is ignored, leaving the current page and loader as they are.
        if (url.isEmpty()) {
            return;
        }
        // With needOverride the client's request headers go with the load; otherwise the URL loads
        // without extra headers.
        if (this.needOverride) {
            loadUrl(url, this.webClient.getRequestHeaders());
        } else {
            loadUrl(url);
        }
    }

    private void notifyClose(DialogInterface dialogInterface, int which) {
        // A null listener makes the close choice a no-op beyond dismissing the dialog.
        CloseListener closeListener = this.closeListener;
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    private void handleFetchError(SportWebView sportWebView, WebViewController webViewController, Throwable error) {
        // The loader is hidden first, whether or not a dialog follows.
        this.webClient.hideLoader();
        // A cancelled fetch is only logged as a plain message, with no dialog shown.
        if (error instanceof CancellationException) {
            Logger2.logMessage("Cannot retrieve the URL, but not needed anymore");
        } else {
            Logger2.logError(error, "Cannot retrieve the URL");
            // The dialog uses the passed view's context; retry calls fetchUrl again with the same
            // controller, and close goes to notifyClose.
            new AlertDialog.Builder(sportWebView.getContext(), ThemeStyles.dialogTheme).setTitle(WebViewStrings.errorTitle).setMessage(WebViewStrings.errorMessage)
                    .setPositiveButton(WebViewStrings.retryLabel, (dialog, which) -> retryFetch(webViewController, dialog, which))
                    .setNegativeButton(WebViewStrings.closeLabel, (dialog, which) -> notifyClose(dialog, which)).show();
        }
    }

    private void retryFetch(WebViewController webViewController, DialogInterface dialogInterface, int which) {
        fetchUrl(webViewController);
    }

    private void fetchUrl(WebViewController webViewController) {
        // The dark-mode flag is read at each call, so a retry picks up a theme change; results are
        // observed on the main thread because loadUrl and dialogs must run there, and the
        // subscription is bound to this view's lifecycle.
        webViewController.fetchUrl(ContextExtensions.isDarkMode(getContext())).observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(url -> loadPageUrl((String) url),
                        error -> handleFetchError(this, webViewController, (Throwable) error));
    }

    public void showWithFade(boolean fade) {
        if (fade) {
            // Alpha is set to zero before the view becomes visible (0 is View.VISIBLE), so no
            // fully opaque frame appears before the 500 ms fade-in.
            setAlpha(0.0f);
            setVisibility(0);
            animate().alpha(1.0f).setDuration(500L).setInterpolator(new DecelerateInterpolator()).start();
        } else {
            setVisibility(0);
        }
    }

    public void init(SportWebClient sportWebClient, WebViewController webViewController, File file, Boolean useWideViewPort) {
        this.webClient = sportWebClient;
        sportWebClient.setTrackingEvent(webViewController.getConfig());
        this.webClient.setTitle(webViewController.getHeaders());
        // The session token reads the default user-agent string before configureSettings prefixes
        // it, so it holds exactly one copy of the controller's user agent.
        this.webClient.setSessionToken(webViewController.getUserAgent() + getSettings().getUserAgentString());
        this.webClient.setCookieConfig(webViewController.getUserContext());
        this.webClient.setTrackingUrl(webViewController.getBaseUrl());
        // Runs after the client setters so the client is fully set up when it is installed as the
        // WebViewClient.
        configureSettings(this.webClient, file, webViewController.getUserAgent(), useWideViewPort);
        // Fetching starts last, once the client and settings are ready for the URL.
        fetchUrl(webViewController);
    }

    public boolean getNeedOverride() {
        return this.needOverride;
    }

    public SportWebClient getWebClient() {
        return this.webClient;
    }

    public void release() {
        this.webClient.subscribeToEvents();
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Passes straight through to the client, so it needs init to have run.
     */
    public void setHideLoaderWithDelay(boolean hideWithDelay) {
        this.webClient.setHideWithDelay(hideWithDelay);
    }

    public void setNeedOverride(boolean needOverride) {
        this.needOverride = needOverride;
    }
}
