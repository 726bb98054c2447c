package com.jaldavex.androidsportmodule.core.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jaldavex.sdk.extension.ContextExtensions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import lifecycle.LifecycleTransformers;
import logging.Logger2;

public abstract class SportWebViewClient extends WebViewClient {
    /**
     * When true, onPageFinished hides the loader through a one-second timer instead of at once.
     */
    private boolean hideWithDelay;
    /**
     * Optional; each callback checks it for null before calling it.
     */
    protected WebViewListener listener;
    /**
     * Pending loader timer, disposed and replaced each time a delayed hide starts.
     */
    private Disposable loaderDisposable;
    protected ProgressBar progressBar;
    protected HashMap queryParams;

    public interface WebViewListener {
        void onError(String url, int code);

        void onFinished();

        void onLoaderTimeout();

        void onStarted();
    }

    public SportWebViewClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
        this.queryParams = new HashMap<>();
        // The loader shows from construction, before any page has started.
        showLoader();
    }

    private Intent buildDialIntent(String url) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        return new Intent("android.intent.action.DIAL", Uri.parse(url));
    }

    private Intent buildMailIntent(String url) {
        // Copies the recipient, body, subject and cc of the mailto URL into an ACTION_SEND intent;
        // the message/rfc822 type steers the chooser toward mail apps.
        MailTo parse = MailTo.parse(url);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{parse.getTo()});
        intent.putExtra("android.intent.extra.TEXT", parse.getBody());
        intent.putExtra("android.intent.extra.SUBJECT", parse.getSubject());
        intent.putExtra("android.intent.extra.CC", parse.getCc());
        intent.setType("message/rfc822");
        return intent;
    }

    /**
     * Returns true when the URL was handled here and the WebView must not load it itself; false
     * hands it to the default handling.
     */
    private boolean handleUrl(WebView webView, String url) {
        // Only plain http leaves the app, not https; if startChooser reports false, the default
        // handling is tried next.
        if (url != null && url.startsWith("http://")) {
            return ContextExtensions.startChooser(webView.getContext(), new Intent("android.intent.action.VIEW", Uri.parse(url)), "External web page...");
        }
        if (UrlParser.isXamUrl(url)) {
            storeQueryParams(url);
            return true;
        }
        if (UrlParser.isIosUrl(url)) {
            return true;
        }
        // Mail and dial links start an external activity and then reload the page.
        if (UrlParser.isMailto(url)) {
            webView.getContext().startActivity(buildMailIntent(url));
            webView.reload();
            return true;
        } else if (UrlParser.isTel(url)) {
            webView.getContext().startActivity(buildDialIntent(url));
            webView.reload();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on the main thread when the one-second timer fires; the loader is hidden before the
     * listener hears of the timeout.
     */
    private void onLoaderTimeout(Long tick) {
        hideLoader();
        WebViewListener webViewListener = this.listener;
        if (webViewListener != null) {
            webViewListener.onLoaderTimeout();
        }
    }

    private void showLoader() {
        // 0 is View.VISIBLE.
        this.progressBar.setVisibility(0);
    }

    private void startLoaderTimer() {
        // Disposing the previous timer keeps only one pending, so two page finishes in quick
        // succession give a single timeout one second after the last.
        Disposable disposable = this.loaderDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Observed on the main thread because the timeout touches the progress bar, and bound to
        // the progress bar's lifecycle.
        this.loaderDisposable = Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformers.bindToLifecycle(this.progressBar))
                .subscribe(tick -> onLoaderTimeout((Long) tick));
    }

    private void storeQueryParams(String url) {
        try {
            // A URL that is not a valid URI is logged and adds nothing to the map.
            this.queryParams.putAll(UrlParser.parseQuery(url));
        } catch (URISyntaxException e) {
            Logger2.logException(e);
        }
    }

    public void hideLoader() {
        // 8 is View.GONE, so the bar also gives up its layout space.
        this.progressBar.setVisibility(8);
    }

    public void setHideWithDelay(boolean hideWithDelay) {
        this.hideWithDelay = hideWithDelay;
    }

    public void setListener(WebViewListener webViewListener) {
        this.listener = webViewListener;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // With hideWithDelay the listener hears onFinished before the loader hides, and
        // onLoaderTimeout follows about a second later.
        if (this.hideWithDelay) {
            startLoaderTimer();
        } else {
            hideLoader();
        }
        WebViewListener webViewListener = this.listener;
        if (webViewListener != null) {
            webViewListener.onFinished();
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        WebViewListener webViewListener = this.listener;
        if (webViewListener != null) {
            webViewListener.onStarted();
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if (this.listener != null) {
            int errorCode = webResourceError.getErrorCode();
            this.listener.onError(webResourceRequest.getUrl().toString(), errorCode);
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        WebViewListener webViewListener = this.listener;
        if (webViewListener != null) {
            webViewListener.onError(webResourceRequest.getUrl().toString(), webResourceResponse.getStatusCode());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Older string-based overload; both overloads share handleUrl, so URLs are screened the
        // same way on every platform version.
        return handleUrl(webView, url) || super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return handleUrl(webView, webResourceRequest.getUrl().toString()) || super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        WebViewListener webViewListener = this.listener;
        if (webViewListener != null) {
            webViewListener.onError(failingUrl, errorCode);
        }
    }
}
