/*
 * Builds a DepositViewModel from seventeen injected providers plus a SavedStateHandle supplied on
 * each call. The constructor and the static create only store the providers, and nothing is
 * resolved until get runs. get asks every provider for a value, casts each to the type of its
 * constructor slot, and hands them in order to the static createViewModel. The providers are raw
 * javax.inject types, so one wired to the wrong type fails only at get, with a ClassCastException.
 * What each field really supplies is set by its cast in get, as noted on each field.
 */
package com.jaldavex.androidsportmodule.features.deposit;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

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

public final class DepositViewModelFactory {
    /**
     * Supplies the Context, the view model's first argument.
     */
    private final javax.inject.Provider contextProvider;

    /**
     * Supplies the SessionManager.
     */
    private final javax.inject.Provider userProvider;

    /**
     * Supplies the PaymentEvents object, according to its cast in get.
     */
    private final javax.inject.Provider sessionProvider;

    /**
     * Supplies the BettingAnalyticsTracker.
     */
    private final javax.inject.Provider bettingConfigProvider;

    /**
     * Supplies the WebViewConfiguration.
     */
    private final javax.inject.Provider oddsProvider;

    /**
     * Supplies the JsDialogClient.
     */
    private final javax.inject.Provider balanceProvider;

    /**
     * Supplies the StringResolver.
     */
    private final javax.inject.Provider cardProvider;

    /**
     * Supplies the SiteCodeHolder.
     */
    private final javax.inject.Provider paymentProvider;

    /**
     * Supplies the LanguageCodeHolder.
     */
    private final javax.inject.Provider currencyProvider;

    /**
     * Supplies the CurrencyManager.
     */
    private final javax.inject.Provider sdkHelperProvider;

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
     * Supplies the DeviceIdentifier.
     */
    private final javax.inject.Provider sportsProvider;

    /**
     * Supplies the LockManager.
     */
    private final javax.inject.Provider navigationProvider;

    /**
     * Supplies the PaymentToggle, the last argument before the SavedStateHandle.
     */
    private final javax.inject.Provider eventsProvider;

    /**
     * Stores the providers without calling any of them, so construction cannot fail on a missing
     * dependency. Every parameter has the same raw type, so the compiler cannot catch two swapped
     * arguments. Keep the order in step with the casts in get.
     */
    public DepositViewModelFactory(javax.inject.Provider contextProvider, javax.inject.Provider userProvider, javax.inject.Provider sessionProvider, javax.inject.Provider bettingConfigProvider, javax.inject.Provider oddsProvider, javax.inject.Provider balanceProvider, javax.inject.Provider cardProvider, javax.inject.Provider paymentProvider, javax.inject.Provider currencyProvider, javax.inject.Provider sdkHelperProvider, javax.inject.Provider webviewHelperProvider, javax.inject.Provider webviewClientProvider, javax.inject.Provider listProvider, javax.inject.Provider webviewFactoryProvider, javax.inject.Provider sportsProvider, javax.inject.Provider navigationProvider, javax.inject.Provider eventsProvider) {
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

    /**
     * Static entry point that passes the same seventeen providers, in the same order, to the
     * constructor.
     */
    public static DepositViewModelFactory create(javax.inject.Provider contextProvider, javax.inject.Provider userProvider, javax.inject.Provider sessionProvider, javax.inject.Provider bettingConfigProvider, javax.inject.Provider oddsProvider, javax.inject.Provider balanceProvider, javax.inject.Provider cardProvider, javax.inject.Provider paymentProvider, javax.inject.Provider currencyProvider, javax.inject.Provider sdkHelperProvider, javax.inject.Provider webviewHelperProvider, javax.inject.Provider webviewClientProvider, javax.inject.Provider listProvider, javax.inject.Provider webviewFactoryProvider, javax.inject.Provider sportsProvider, javax.inject.Provider navigationProvider, javax.inject.Provider eventsProvider) {
        return new DepositViewModelFactory(contextProvider, userProvider, sessionProvider, bettingConfigProvider, oddsProvider, balanceProvider, cardProvider, paymentProvider, currencyProvider, sdkHelperProvider, webviewHelperProvider, webviewClientProvider, listProvider, webviewFactoryProvider, sportsProvider, navigationProvider, eventsProvider);
    }

    /**
     * Calls the DepositViewModel constructor with the arguments unchanged and in the same order.
     * It can be used without a factory instance when the dependencies are already at hand.
     */
    public static DepositViewModel createViewModel(Context context, SessionManager sessionManager, PaymentEvents paymentEvents, BettingAnalyticsTracker bettingAnalyticsTracker, WebViewConfiguration webViewConfiguration, JsDialogClient jsDialogClient, StringResolver stringResolver, SiteCodeHolder siteCodeHolder, LanguageCodeHolder languageCodeHolder, CurrencyManager currencyManager, DarkModeUrlBuilder darkModeUrlBuilder, RoxSessionUrlBuilder roxSessionUrlBuilder, List list, CookieManagerWrapper cookieManagerWrapper, DeviceIdentifier deviceIdentifier, LockManager lockManager, PaymentToggle paymentToggle, SavedStateHandle savedStateHandle) {
        return new DepositViewModel(context, sessionManager, paymentEvents, bettingAnalyticsTracker, webViewConfiguration, jsDialogClient, stringResolver, siteCodeHolder, languageCodeHolder, currencyManager, darkModeUrlBuilder, roxSessionUrlBuilder, list, cookieManagerWrapper, deviceIdentifier, lockManager, paymentToggle, savedStateHandle);
    }

    /**
     * Each call constructs a new DepositViewModel and asks every provider again. Whether those
     * providers return shared or fresh objects depends on the providers themselves. The caller's
     * SavedStateHandle is the last argument.
     */
    public DepositViewModel get(SavedStateHandle savedStateHandle) {
        // A provider that yields the wrong type throws ClassCastException here, before the view
        // model is constructed.
        return createViewModel((Context) contextProvider.get(), (SessionManager) userProvider.get(), (PaymentEvents) sessionProvider.get(), (BettingAnalyticsTracker) bettingConfigProvider.get(), (WebViewConfiguration) oddsProvider.get(), (JsDialogClient) balanceProvider.get(), (StringResolver) cardProvider.get(), (SiteCodeHolder) paymentProvider.get(), (LanguageCodeHolder) currencyProvider.get(), (CurrencyManager) sdkHelperProvider.get(), (DarkModeUrlBuilder) webviewHelperProvider.get(), (RoxSessionUrlBuilder) webviewClientProvider.get(), (List) listProvider.get(), (CookieManagerWrapper) webviewFactoryProvider.get(), (DeviceIdentifier) sportsProvider.get(), (LockManager) navigationProvider.get(), (PaymentToggle) eventsProvider.get(), savedStateHandle);
    }
}
