/*
 * Builds a NotificationWebViewModel from fifteen injected providers and a SavedStateHandle given
 * on each call. The constructor and the static create only store the providers. get resolves each
 * one, casts it to the type of its constructor slot, and passes them to the static
 * createViewModel. The handle is the ninth of sixteen arguments, between the LanguageCodeHolder
 * and the SportUrl, not the last. The providers are raw types, so one wired to the wrong type
 * fails only at get, with a ClassCastException.
 */
package com.jaldavex.androidsportmodule.features.notificationweb;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper;
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder;
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder;
import com.jaldavex.sdk.helpers.CurrencyManager;
import com.jaldavex.user.SessionManager;

import java.util.List;

import analytics6.AnalyticsTracker;
import app.sport.SportUrl;
import app.sport.WebViewConfiguration;
import device.DeviceIdentifier;
import webview.JsDialogClient;
import locale.LanguageCodeHolder;
import locale.SiteCodeHolder;
import app.providers2.StringResolver;

public final class NotificationWebViewModelFactory {
    /**
     * Supplies the Context, the first argument.
     */
    private final javax.inject.Provider contextProvider;

    /**
     * Supplies the SessionManager.
     */
    private final javax.inject.Provider userProvider;

    /**
     * Supplies the WebViewConfiguration, according to its cast in get.
     */
    private final javax.inject.Provider oddsProvider;

    /**
     * Supplies the JsDialogClient.
     */
    private final javax.inject.Provider balanceProvider;

    /**
     * Supplies the StringResolver.
     */
    private final javax.inject.Provider sessionProvider;

    /**
     * Supplies the AnalyticsTracker.
     */
    private final javax.inject.Provider bettingProvider;

    /**
     * Supplies the SiteCodeHolder.
     */
    private final javax.inject.Provider paymentProvider;

    /**
     * Supplies the LanguageCodeHolder, the argument just before the SavedStateHandle.
     */
    private final javax.inject.Provider currencyProvider;

    /**
     * Supplies the SportUrl, which get passes right after the SavedStateHandle.
     */
    private final javax.inject.Provider navigatorProvider;

    /**
     * Supplies the CurrencyManager.
     */
    private final javax.inject.Provider helperProvider;

    /**
     * Supplies the DarkModeUrlBuilder.
     */
    private final javax.inject.Provider webviewHelperProvider;

    /**
     * Supplies the RoxSessionUrlBuilder.
     */
    private final javax.inject.Provider webviewClientProvider;

    /**
     * Supplies a raw List; nothing here checks its element type.
     */
    private final javax.inject.Provider listProvider;

    /**
     * Supplies the CookieManagerWrapper.
     */
    private final javax.inject.Provider webviewFactoryProvider;

    /**
     * Supplies the DeviceIdentifier, the last argument.
     */
    private final javax.inject.Provider sportsProvider;

    /**
     * Stores the providers without calling them. Every parameter shares one raw type, so the
     * compiler cannot catch a swap, and the order must stay in step with the casts in get.
     */
    public NotificationWebViewModelFactory(javax.inject.Provider contextProvider, javax.inject.Provider userProvider, javax.inject.Provider oddsProvider, javax.inject.Provider balanceProvider, javax.inject.Provider sessionProvider, javax.inject.Provider bettingProvider, javax.inject.Provider paymentProvider, javax.inject.Provider currencyProvider, javax.inject.Provider navigatorProvider, javax.inject.Provider helperProvider, javax.inject.Provider webviewHelperProvider, javax.inject.Provider webviewClientProvider, javax.inject.Provider listProvider, javax.inject.Provider webviewFactoryProvider, javax.inject.Provider sportsProvider) {
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
        this.oddsProvider = oddsProvider;
        this.balanceProvider = balanceProvider;
        this.sessionProvider = sessionProvider;
        this.bettingProvider = bettingProvider;
        this.paymentProvider = paymentProvider;
        this.currencyProvider = currencyProvider;
        this.navigatorProvider = navigatorProvider;
        this.helperProvider = helperProvider;
        this.webviewHelperProvider = webviewHelperProvider;
        this.webviewClientProvider = webviewClientProvider;
        this.listProvider = listProvider;
        this.webviewFactoryProvider = webviewFactoryProvider;
        this.sportsProvider = sportsProvider;
    }

    /**
     * Static entry point that passes the same fifteen providers, in the same order, to the
     * constructor.
     */
    public static NotificationWebViewModelFactory create(javax.inject.Provider contextProvider, javax.inject.Provider userProvider, javax.inject.Provider oddsProvider, javax.inject.Provider balanceProvider, javax.inject.Provider sessionProvider, javax.inject.Provider bettingProvider, javax.inject.Provider paymentProvider, javax.inject.Provider currencyProvider, javax.inject.Provider navigatorProvider, javax.inject.Provider helperProvider, javax.inject.Provider webviewHelperProvider, javax.inject.Provider webviewClientProvider, javax.inject.Provider listProvider, javax.inject.Provider webviewFactoryProvider, javax.inject.Provider sportsProvider) {
        return new NotificationWebViewModelFactory(contextProvider, userProvider, oddsProvider, balanceProvider, sessionProvider, bettingProvider, paymentProvider, currencyProvider, navigatorProvider, helperProvider, webviewHelperProvider, webviewClientProvider, listProvider, webviewFactoryProvider, sportsProvider);
    }

    /**
     * Calls the NotificationWebViewModel constructor with the arguments unchanged and in the same
     * order, with the SavedStateHandle in ninth place.
     */
    public static NotificationWebViewModel createViewModel(Context context, SessionManager sessionManager, WebViewConfiguration webViewConfiguration, JsDialogClient jsDialogClient, StringResolver stringResolver, AnalyticsTracker analyticsTracker, SiteCodeHolder siteCodeHolder, LanguageCodeHolder languageCodeHolder, SavedStateHandle savedStateHandle, SportUrl sportUrl, CurrencyManager currencyManager, DarkModeUrlBuilder darkModeUrlBuilder, RoxSessionUrlBuilder roxSessionUrlBuilder, List list, CookieManagerWrapper cookieManagerWrapper, DeviceIdentifier deviceIdentifier) {
        return new NotificationWebViewModel(context, sessionManager, webViewConfiguration, jsDialogClient, stringResolver, analyticsTracker, siteCodeHolder, languageCodeHolder, savedStateHandle, sportUrl, currencyManager, darkModeUrlBuilder, roxSessionUrlBuilder, list, cookieManagerWrapper, deviceIdentifier);
    }

    /**
     * Each call constructs a new NotificationWebViewModel after asking every provider again. The
     * caller's handle is inserted between the provided LanguageCodeHolder and the SportUrl.
     */
    public NotificationWebViewModel get(SavedStateHandle savedStateHandle) {
        // A provider that yields the wrong type throws ClassCastException here, before the view
        // model is constructed.
        return createViewModel((Context) contextProvider.get(), (SessionManager) userProvider.get(), (WebViewConfiguration) oddsProvider.get(), (JsDialogClient) balanceProvider.get(), (StringResolver) sessionProvider.get(), (AnalyticsTracker) bettingProvider.get(), (SiteCodeHolder) paymentProvider.get(), (LanguageCodeHolder) currencyProvider.get(), savedStateHandle, (SportUrl) navigatorProvider.get(), (CurrencyManager) helperProvider.get(), (DarkModeUrlBuilder) webviewHelperProvider.get(), (RoxSessionUrlBuilder) webviewClientProvider.get(), (List) listProvider.get(), (CookieManagerWrapper) webviewFactoryProvider.get(), (DeviceIdentifier) sportsProvider.get());
    }
}
