package com.jaldavex.androidsportmodule.features.main.moregame;

import android.content.Context;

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
 * Unlike the deposit and notification factories, get takes no savedStateHandle, and every
 * MoreGameViewModel argument comes from a provider.
 */
public final class MoreGameViewModelFactory {
    private final n90.a_2 contextProvider;

    private final n90.a_2 userProvider;

    private final n90.a_2 oddsProvider;

    private final n90.a_2 balanceProvider;

    private final n90.a_2 sessionProvider;

    private final n90.a_2 bettingProvider;

    private final n90.a_2 eventProvider;

    private final n90.a_2 paymentProvider;

    private final n90.a_2 gameProvider;

    private final n90.a_2 stringProvider;

    private final n90.a_2 helperProvider;

    private final n90.a_2 webviewHelperProvider;

    private final n90.a_2 webviewClientProvider;

    private final n90.a_2 listProvider;

    private final n90.a_2 webviewFactoryProvider;

    private final n90.a_2 sportsProvider;

    /**
     * Providers map to arguments by position in get, not by name: sessionProvider feeds
     * StringResolver, gameProvider feeds SportUrl and stringProvider feeds the plain String text.
     * Reordering any of the three parameter lists breaks the pairing.
     */
    public MoreGameViewModelFactory(n90.a_2 contextProvider, n90.a_2 userProvider, n90.a_2 oddsProvider, n90.a_2 balanceProvider, n90.a_2 sessionProvider, n90.a_2 bettingProvider, n90.a_2 eventProvider, n90.a_2 paymentProvider, n90.a_2 gameProvider, n90.a_2 stringProvider, n90.a_2 helperProvider, n90.a_2 webviewHelperProvider, n90.a_2 webviewClientProvider, n90.a_2 listProvider, n90.a_2 webviewFactoryProvider, n90.a_2 sportsProvider) {
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
        this.oddsProvider = oddsProvider;
        this.balanceProvider = balanceProvider;
        this.sessionProvider = sessionProvider;
        this.bettingProvider = bettingProvider;
        this.eventProvider = eventProvider;
        this.paymentProvider = paymentProvider;
        this.gameProvider = gameProvider;
        this.stringProvider = stringProvider;
        this.helperProvider = helperProvider;
        this.webviewHelperProvider = webviewHelperProvider;
        this.webviewClientProvider = webviewClientProvider;
        this.listProvider = listProvider;
        this.webviewFactoryProvider = webviewFactoryProvider;
        this.sportsProvider = sportsProvider;
    }

    public static MoreGameViewModelFactory create(n90.a_2 contextProvider, n90.a_2 userProvider, n90.a_2 oddsProvider, n90.a_2 balanceProvider, n90.a_2 sessionProvider, n90.a_2 bettingProvider, n90.a_2 eventProvider, n90.a_2 paymentProvider, n90.a_2 gameProvider, n90.a_2 stringProvider, n90.a_2 helperProvider, n90.a_2 webviewHelperProvider, n90.a_2 webviewClientProvider, n90.a_2 listProvider, n90.a_2 webviewFactoryProvider, n90.a_2 sportsProvider) {
        return new MoreGameViewModelFactory(contextProvider, userProvider, oddsProvider, balanceProvider, sessionProvider, bettingProvider, eventProvider, paymentProvider, gameProvider, stringProvider, helperProvider, webviewHelperProvider, webviewClientProvider, listProvider, webviewFactoryProvider, sportsProvider);
    }

    /**
     * Static entry point for building a view model from ready values. Order matches the
     * MoreGameViewModel constructor.
     */
    public static MoreGameViewModel createViewModel(Context context, SessionManager sessionManager, WebViewConfiguration webViewConfiguration, JsDialogClient jsDialogClient, StringResolver stringResolver, AnalyticsTracker analyticsTracker, SiteCodeHolder siteCodeHolder, LanguageCodeHolder languageCodeHolder, SportUrl sportUrl, String text, CurrencyManager currencyManager, DarkModeUrlBuilder darkModeUrlBuilder, RoxSessionUrlBuilder roxSessionUrlBuilder, List list, CookieManagerWrapper cookieManagerWrapper, DeviceIdentifier deviceIdentifier) {
        return new MoreGameViewModel(context, sessionManager, webViewConfiguration, jsDialogClient, stringResolver, analyticsTracker, siteCodeHolder, languageCodeHolder, sportUrl, text, currencyManager, darkModeUrlBuilder, roxSessionUrlBuilder, list, cookieManagerWrapper, deviceIdentifier);
    }

    /**
     * Queries all sixteen providers on each call. A mismatched provider type throws
     * ClassCastException here, except behind the unchecked List cast.
     */
    public MoreGameViewModel get() {
        return createViewModel((Context) contextProvider.get(), (SessionManager) userProvider.get(), (WebViewConfiguration) oddsProvider.get(), (JsDialogClient) balanceProvider.get(), (StringResolver) sessionProvider.get(), (AnalyticsTracker) bettingProvider.get(), (SiteCodeHolder) eventProvider.get(), (LanguageCodeHolder) paymentProvider.get(), (SportUrl) gameProvider.get(), (String) stringProvider.get(), (CurrencyManager) helperProvider.get(), (DarkModeUrlBuilder) webviewHelperProvider.get(), (RoxSessionUrlBuilder) webviewClientProvider.get(), (List) listProvider.get(), (CookieManagerWrapper) webviewFactoryProvider.get(), (DeviceIdentifier) sportsProvider.get());
    }
}
