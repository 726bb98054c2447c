/*
 * Builds a MoreGameViewModel from sixteen injected providers. Unlike the deposit and notification
 * factories, get takes no SavedStateHandle, so every constructor argument comes from a provider.
 * The constructor and the static create only store the providers. get resolves each one, casts it
 * to the type of its constructor slot, and passes them in order to the static createViewModel. The
 * providers are raw types, so one wired to the wrong type fails only at get, with a
 * ClassCastException. The cast in get, not the field name, shows what each provider supplies.
 */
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

public final class MoreGameViewModelFactory {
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
    private final javax.inject.Provider eventProvider;

    /**
     * Supplies the LanguageCodeHolder.
     */
    private final javax.inject.Provider paymentProvider;

    /**
     * Supplies the SportUrl.
     */
    private final javax.inject.Provider gameProvider;

    /**
     * Supplies a plain String, passed as the constructor's text argument. Any other object fails
     * the String cast in get.
     */
    private final javax.inject.Provider stringProvider;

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
    public MoreGameViewModelFactory(javax.inject.Provider contextProvider, javax.inject.Provider userProvider, javax.inject.Provider oddsProvider, javax.inject.Provider balanceProvider, javax.inject.Provider sessionProvider, javax.inject.Provider bettingProvider, javax.inject.Provider eventProvider, javax.inject.Provider paymentProvider, javax.inject.Provider gameProvider, javax.inject.Provider stringProvider, javax.inject.Provider helperProvider, javax.inject.Provider webviewHelperProvider, javax.inject.Provider webviewClientProvider, javax.inject.Provider listProvider, javax.inject.Provider webviewFactoryProvider, javax.inject.Provider sportsProvider) {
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

    /**
     * Static entry point that passes the same sixteen providers, in the same order, to the
     * constructor.
     */
    public static MoreGameViewModelFactory create(javax.inject.Provider contextProvider, javax.inject.Provider userProvider, javax.inject.Provider oddsProvider, javax.inject.Provider balanceProvider, javax.inject.Provider sessionProvider, javax.inject.Provider bettingProvider, javax.inject.Provider eventProvider, javax.inject.Provider paymentProvider, javax.inject.Provider gameProvider, javax.inject.Provider stringProvider, javax.inject.Provider helperProvider, javax.inject.Provider webviewHelperProvider, javax.inject.Provider webviewClientProvider, javax.inject.Provider listProvider, javax.inject.Provider webviewFactoryProvider, javax.inject.Provider sportsProvider) {
        return new MoreGameViewModelFactory(contextProvider, userProvider, oddsProvider, balanceProvider, sessionProvider, bettingProvider, eventProvider, paymentProvider, gameProvider, stringProvider, helperProvider, webviewHelperProvider, webviewClientProvider, listProvider, webviewFactoryProvider, sportsProvider);
    }

    /**
     * Calls the MoreGameViewModel constructor with the arguments unchanged and in the same order.
     * The String text sits between the SportUrl and the CurrencyManager.
     */
    public static MoreGameViewModel createViewModel(Context context, SessionManager sessionManager, WebViewConfiguration webViewConfiguration, JsDialogClient jsDialogClient, StringResolver stringResolver, AnalyticsTracker analyticsTracker, SiteCodeHolder siteCodeHolder, LanguageCodeHolder languageCodeHolder, SportUrl sportUrl, String text, CurrencyManager currencyManager, DarkModeUrlBuilder darkModeUrlBuilder, RoxSessionUrlBuilder roxSessionUrlBuilder, List list, CookieManagerWrapper cookieManagerWrapper, DeviceIdentifier deviceIdentifier) {
        return new MoreGameViewModel(context, sessionManager, webViewConfiguration, jsDialogClient, stringResolver, analyticsTracker, siteCodeHolder, languageCodeHolder, sportUrl, text, currencyManager, darkModeUrlBuilder, roxSessionUrlBuilder, list, cookieManagerWrapper, deviceIdentifier);
    }

    /**
     * Each call constructs a new MoreGameViewModel after asking all sixteen providers again. What
     * those providers return on repeated calls depends on the providers themselves.
     */
    public MoreGameViewModel get() {
        return createViewModel((Context) contextProvider.get(), (SessionManager) userProvider.get(), (WebViewConfiguration) oddsProvider.get(), (JsDialogClient) balanceProvider.get(), (StringResolver) sessionProvider.get(), (AnalyticsTracker) bettingProvider.get(), (SiteCodeHolder) eventProvider.get(), (LanguageCodeHolder) paymentProvider.get(), (SportUrl) gameProvider.get(), (String) stringProvider.get(), (CurrencyManager) helperProvider.get(), (DarkModeUrlBuilder) webviewHelperProvider.get(), (RoxSessionUrlBuilder) webviewClientProvider.get(), (List) listProvider.get(), (CookieManagerWrapper) webviewFactoryProvider.get(), (DeviceIdentifier) sportsProvider.get());
    }
}
