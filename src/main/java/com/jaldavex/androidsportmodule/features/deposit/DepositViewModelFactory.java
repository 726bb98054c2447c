package com.jaldavex.androidsportmodule.features.deposit;

import android.content.Context;

import androidx.lifecycle.d0_2;

import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper;
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder;
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder;
import com.jaldavex.sdk.helpers.CurrencyManager;
import com.jaldavex.sdk.navigation.LockManager;
import com.jaldavex.user.SessionManager;

import java.util.List;

import app.sport.WebViewConfiguration;
import device.DeviceIdentifier;
import webview.JsDialogClient;
import locale.LanguageCodeHolder;
import locale.SiteCodeHolder;
import app.payment3.PaymentEvents;
import app.payment3.PaymentToggle;
import app.providers2.StringResolver;
import analytics.BettingAnalyticsTracker;

/**
 * Holds one provider per DepositViewModel constructor argument except savedStateHandle, which each
 * get call supplies.
 */
public final class DepositViewModelFactory {
    private final n90.a_2 contextProvider;

    private final n90.a_2 userProvider;

    private final n90.a_2 sessionProvider;

    private final n90.a_2 bettingConfigProvider;

    private final n90.a_2 oddsProvider;

    private final n90.a_2 balanceProvider;

    private final n90.a_2 cardProvider;

    private final n90.a_2 paymentProvider;

    private final n90.a_2 currencyProvider;

    private final n90.a_2 sdkHelperProvider;

    private final n90.a_2 webviewHelperProvider;

    private final n90.a_2 webviewClientProvider;

    private final n90.a_2 listProvider;

    private final n90.a_2 webviewFactoryProvider;

    private final n90.a_2 sportsProvider;

    private final n90.a_2 navigationProvider;

    private final n90.a_2 eventsProvider;

    /**
     * Field names do not describe the values they hold. get pairs providers with arguments by
     * position: sessionProvider feeds PaymentEvents and sportsProvider feeds DeviceIdentifier.
     * Keep the constructor, create and get orders aligned when adding or moving one.
     */
    public DepositViewModelFactory(n90.a_2 contextProvider, n90.a_2 userProvider, n90.a_2 sessionProvider, n90.a_2 bettingConfigProvider, n90.a_2 oddsProvider, n90.a_2 balanceProvider, n90.a_2 cardProvider, n90.a_2 paymentProvider, n90.a_2 currencyProvider, n90.a_2 sdkHelperProvider, n90.a_2 webviewHelperProvider, n90.a_2 webviewClientProvider, n90.a_2 listProvider, n90.a_2 webviewFactoryProvider, n90.a_2 sportsProvider, n90.a_2 navigationProvider, n90.a_2 eventsProvider) {
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.bettingConfigProvider = bettingConfigProvider;
        this.oddsProvider = oddsProvider;
        this.balanceProvider = balanceProvider;
        this.cardProvider = cardProvider;
        this.paymentProvider = paymentProvider;
        this.currencyProvider = currencyProvider;
        this.sdkHelperProvider = sdkHelperProvider;
        this.webviewHelperProvider = webviewHelperProvider;
        this.webviewClientProvider = webviewClientProvider;
        this.listProvider = listProvider;
        this.webviewFactoryProvider = webviewFactoryProvider;
        this.sportsProvider = sportsProvider;
        this.navigationProvider = navigationProvider;
        this.eventsProvider = eventsProvider;
    }

    public static DepositViewModelFactory create(n90.a_2 contextProvider, n90.a_2 userProvider, n90.a_2 sessionProvider, n90.a_2 bettingConfigProvider, n90.a_2 oddsProvider, n90.a_2 balanceProvider, n90.a_2 cardProvider, n90.a_2 paymentProvider, n90.a_2 currencyProvider, n90.a_2 sdkHelperProvider, n90.a_2 webviewHelperProvider, n90.a_2 webviewClientProvider, n90.a_2 listProvider, n90.a_2 webviewFactoryProvider, n90.a_2 sportsProvider, n90.a_2 navigationProvider, n90.a_2 eventsProvider) {
        return new DepositViewModelFactory(contextProvider, userProvider, sessionProvider, bettingConfigProvider, oddsProvider, balanceProvider, cardProvider, paymentProvider, currencyProvider, sdkHelperProvider, webviewHelperProvider, webviewClientProvider, listProvider, webviewFactoryProvider, sportsProvider, navigationProvider, eventsProvider);
    }

    /**
     * Static so a DepositViewModel can be built from ready values without any providers. Arguments
     * pass through in the same order.
     */
    public static DepositViewModel createViewModel(Context context, SessionManager sessionManager, PaymentEvents paymentEvents, BettingAnalyticsTracker bettingAnalyticsTracker, WebViewConfiguration webViewConfiguration, JsDialogClient jsDialogClient, StringResolver stringResolver, SiteCodeHolder siteCodeHolder, LanguageCodeHolder languageCodeHolder, CurrencyManager currencyManager, DarkModeUrlBuilder darkModeUrlBuilder, RoxSessionUrlBuilder roxSessionUrlBuilder, List list, CookieManagerWrapper cookieManagerWrapper, DeviceIdentifier deviceIdentifier, LockManager lockManager, PaymentToggle paymentToggle, d0_2 savedStateHandle) {
        return new DepositViewModel(context, sessionManager, paymentEvents, bettingAnalyticsTracker, webViewConfiguration, jsDialogClient, stringResolver, siteCodeHolder, languageCodeHolder, currencyManager, darkModeUrlBuilder, roxSessionUrlBuilder, list, cookieManagerWrapper, deviceIdentifier, lockManager, paymentToggle, savedStateHandle);
    }

    /**
     * Calls get on all seventeen providers on every call, then appends savedStateHandle last. A
     * provider returning the wrong type fails here with ClassCastException. The List cast is
     * unchecked, so a wrong element type surfaces only later.
     */
    public DepositViewModel get(d0_2 savedStateHandle) {
        return createViewModel((Context) contextProvider.get(), (SessionManager) userProvider.get(), (PaymentEvents) sessionProvider.get(), (BettingAnalyticsTracker) bettingConfigProvider.get(), (WebViewConfiguration) oddsProvider.get(), (JsDialogClient) balanceProvider.get(), (StringResolver) cardProvider.get(), (SiteCodeHolder) paymentProvider.get(), (LanguageCodeHolder) currencyProvider.get(), (CurrencyManager) sdkHelperProvider.get(), (DarkModeUrlBuilder) webviewHelperProvider.get(), (RoxSessionUrlBuilder) webviewClientProvider.get(), (List) listProvider.get(), (CookieManagerWrapper) webviewFactoryProvider.get(), (DeviceIdentifier) sportsProvider.get(), (LockManager) navigationProvider.get(), (PaymentToggle) eventsProvider.get(), savedStateHandle);
    }
}
