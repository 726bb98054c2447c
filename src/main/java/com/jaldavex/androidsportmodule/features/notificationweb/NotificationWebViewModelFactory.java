package com.jaldavex.androidsportmodule.features.notificationweb;

import android.content.Context;

import androidx.lifecycle.d0_2;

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

/**
 * Holds a provider for every NotificationWebViewModel argument except savedStateHandle.
 */
public final class NotificationWebViewModelFactory {
    private final n90.a_2 contextProvider;

    private final n90.a_2 userProvider;

    private final n90.a_2 oddsProvider;

    private final n90.a_2 balanceProvider;

    private final n90.a_2 sessionProvider;

    private final n90.a_2 bettingProvider;

    private final n90.a_2 paymentProvider;

    private final n90.a_2 currencyProvider;

    private final n90.a_2 navigatorProvider;

    private final n90.a_2 helperProvider;

    private final n90.a_2 webviewHelperProvider;

    private final n90.a_2 webviewClientProvider;

    private final n90.a_2 listProvider;

    private final n90.a_2 webviewFactoryProvider;

    private final n90.a_2 sportsProvider;

    /**
     * get pairs providers with arguments by position: paymentProvider feeds SiteCodeHolder,
     * currencyProvider feeds LanguageCodeHolder and navigatorProvider feeds SportUrl. Keep all
     * three parameter lists in the same order.
     */
    public NotificationWebViewModelFactory(n90.a_2 contextProvider, n90.a_2 userProvider, n90.a_2 oddsProvider, n90.a_2 balanceProvider, n90.a_2 sessionProvider, n90.a_2 bettingProvider, n90.a_2 paymentProvider, n90.a_2 currencyProvider, n90.a_2 navigatorProvider, n90.a_2 helperProvider, n90.a_2 webviewHelperProvider, n90.a_2 webviewClientProvider, n90.a_2 listProvider, n90.a_2 webviewFactoryProvider, n90.a_2 sportsProvider) {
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

    public static NotificationWebViewModelFactory create(n90.a_2 contextProvider, n90.a_2 userProvider, n90.a_2 oddsProvider, n90.a_2 balanceProvider, n90.a_2 sessionProvider, n90.a_2 bettingProvider, n90.a_2 paymentProvider, n90.a_2 currencyProvider, n90.a_2 navigatorProvider, n90.a_2 helperProvider, n90.a_2 webviewHelperProvider, n90.a_2 webviewClientProvider, n90.a_2 listProvider, n90.a_2 webviewFactoryProvider, n90.a_2 sportsProvider) {
        return new NotificationWebViewModelFactory(contextProvider, userProvider, oddsProvider, balanceProvider, sessionProvider, bettingProvider, paymentProvider, currencyProvider, navigatorProvider, helperProvider, webviewHelperProvider, webviewClientProvider, listProvider, webviewFactoryProvider, sportsProvider);
    }

    /**
     * savedStateHandle is the ninth argument, between languageCodeHolder and sportUrl. It does not
     * come last as in DepositViewModelFactory.
     */
    public static NotificationWebViewModel createViewModel(Context context, SessionManager sessionManager, WebViewConfiguration webViewConfiguration, JsDialogClient jsDialogClient, StringResolver stringResolver, AnalyticsTracker analyticsTracker, SiteCodeHolder siteCodeHolder, LanguageCodeHolder languageCodeHolder, d0_2 savedStateHandle, SportUrl sportUrl, CurrencyManager currencyManager, DarkModeUrlBuilder darkModeUrlBuilder, RoxSessionUrlBuilder roxSessionUrlBuilder, List list, CookieManagerWrapper cookieManagerWrapper, DeviceIdentifier deviceIdentifier) {
        return new NotificationWebViewModel(context, sessionManager, webViewConfiguration, jsDialogClient, stringResolver, analyticsTracker, siteCodeHolder, languageCodeHolder, savedStateHandle, sportUrl, currencyManager, darkModeUrlBuilder, roxSessionUrlBuilder, list, cookieManagerWrapper, deviceIdentifier);
    }

    /**
     * Queries all fifteen providers per call and slots the caller's savedStateHandle into the
     * ninth position. Wrong provider types throw ClassCastException here, and the List cast is
     * unchecked.
     */
    public NotificationWebViewModel get(d0_2 savedStateHandle) {
        return createViewModel((Context) contextProvider.get(), (SessionManager) userProvider.get(), (WebViewConfiguration) oddsProvider.get(), (JsDialogClient) balanceProvider.get(), (StringResolver) sessionProvider.get(), (AnalyticsTracker) bettingProvider.get(), (SiteCodeHolder) paymentProvider.get(), (LanguageCodeHolder) currencyProvider.get(), savedStateHandle, (SportUrl) navigatorProvider.get(), (CurrencyManager) helperProvider.get(), (DarkModeUrlBuilder) webviewHelperProvider.get(), (RoxSessionUrlBuilder) webviewClientProvider.get(), (List) listProvider.get(), (CookieManagerWrapper) webviewFactoryProvider.get(), (DeviceIdentifier) sportsProvider.get());
    }
}
