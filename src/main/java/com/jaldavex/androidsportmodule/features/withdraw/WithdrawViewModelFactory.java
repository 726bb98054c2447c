/*
 * Builds WithdrawViewModel instances from sixteen raw javax.inject Providers plus a
 * SavedStateHandle given on each call. The providers are fixed once, through the constructor or
 * the static create. get casts each result to the type newInstance expects, then forwards all
 * seventeen values in one fixed order to the WithdrawViewModel constructor.
 * WithdrawViewModelFactoryImpl forwards its create calls here. Field names do not describe what
 * each provider yields; only its position in get does.
 */
package com.jaldavex.androidsportmodule.features.withdraw;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.payment3.PaymentStatusStream;
import app.providers2.StringResolver;
import app.sport.WebViewConfiguration;

import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper;
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder;
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder;
import com.jaldavex.sdk.helpers.CurrencyManager;
import com.jaldavex.sdk.navigation.LockManager;
import com.jaldavex.user.SessionManager;

import java.util.List;

import webview.JsDialogClient;

import locale.LanguageCodeHolder;
import locale.SiteCodeHolder;

import analytics6.AnalyticsTracker;

import device.DeviceIdentifier;

import javax.inject.Provider;

public final class WithdrawViewModelFactory {

  /**
   * Untyped Provider fields let a wrongly bound provider compile, and the mismatch only surfaces
   * as a ClassCastException in get; this one must yield a Context.
   */
  private final Provider contextProvider;

  private final Provider userProvider;

  private final Provider sportsProvider;

  private final Provider navigationProvider;

  /**
   * get casts this provider's result to StringResolver, and the next two, stakeProvider and
   * oddsProvider, to SiteCodeHolder and LanguageCodeHolder.
   */
  private final Provider sessionProvider;

  private final Provider stakeProvider;

  private final Provider oddsProvider;

  /**
   * Cast in get to AnalyticsTracker and passed ninth, right after the caller's SavedStateHandle.
   */
  private final Provider walletProvider;

  private final Provider paymentStatusProvider;

  /**
   * Cast in get to LockManager, the same type WithdrawActivityInjector sets on the activity.
   */
  private final Provider routerProvider;

  private final Provider helperProvider;

  private final Provider webViewProvider;

  private final Provider webViewClientProvider;

  private final Provider listProvider;

  private final Provider webViewHandlerProvider;

  private final Provider resourceProvider;

  /**
   * The sixteen providers must arrive in this order; each position is tied to a fixed cast in get,
   * so swapping two of different types compiles but fails at runtime.
   */
  public WithdrawViewModelFactory(final Provider contextProvider, final Provider userProvider,
      final Provider sportsProvider, final Provider navigationProvider, final Provider sessionProvider,
      final Provider stakeProvider, final Provider oddsProvider, final Provider walletProvider,
      final Provider paymentStatusProvider, final Provider routerProvider, final Provider helperProvider,
      final Provider webViewProvider, final Provider webViewClientProvider,
      final Provider listProvider, final Provider webViewHandlerProvider, final Provider resourceProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.sportsProvider = sportsProvider;
    this.navigationProvider = navigationProvider;
    this.sessionProvider = sessionProvider;
    this.stakeProvider = stakeProvider;
    this.oddsProvider = oddsProvider;
    this.walletProvider = walletProvider;
    this.paymentStatusProvider = paymentStatusProvider;
    this.routerProvider = routerProvider;
    this.helperProvider = helperProvider;
    this.webViewProvider = webViewProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.listProvider = listProvider;
    this.webViewHandlerProvider = webViewHandlerProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Equivalent to the constructor with the same sixteen-provider order, offered as a static entry
   * point.
   */
  public static WithdrawViewModelFactory create(final Provider contextProvider, final Provider userProvider,
      final Provider sportsProvider, final Provider navigationProvider, final Provider sessionProvider,
      final Provider stakeProvider, final Provider oddsProvider, final Provider walletProvider,
      final Provider paymentStatusProvider, final Provider routerProvider, final Provider helperProvider,
      final Provider webViewProvider, final Provider webViewClientProvider,
      final Provider listProvider, final Provider webViewHandlerProvider, final Provider resourceProvider) {
    return new WithdrawViewModelFactory(contextProvider, userProvider, sportsProvider, navigationProvider, sessionProvider, stakeProvider, oddsProvider, walletProvider, paymentStatusProvider, routerProvider, helperProvider, webViewProvider, webViewClientProvider, listProvider, webViewHandlerProvider, resourceProvider);
  }

  /**
   * Passes its seventeen arguments unchanged and in order to the WithdrawViewModel constructor; it
   * needs no providers, so it also suits direct construction.
   */
  public static WithdrawViewModel newInstance(final Context context,
      final SessionManager sessionManager, final WebViewConfiguration webViewConfiguration,
      final JsDialogClient jsDialogClient, final StringResolver stringResolver,
      final SiteCodeHolder siteCodeHolder, final LanguageCodeHolder languageCodeHolder,
      final SavedStateHandle savedStateHandle, final AnalyticsTracker analyticsTracker,
      final PaymentStatusStream paymentStatusStream, final LockManager lockManager,
      final CurrencyManager currencyManager, final DarkModeUrlBuilder darkModeUrlBuilder,
      final RoxSessionUrlBuilder roxSessionUrlBuilder,
      final List list, final CookieManagerWrapper cookieManagerWrapper,
      final DeviceIdentifier deviceIdentifier) {
    return new WithdrawViewModel(context, sessionManager, webViewConfiguration, jsDialogClient, stringResolver, siteCodeHolder, languageCodeHolder, savedStateHandle, analyticsTracker, paymentStatusStream, lockManager, currencyManager, darkModeUrlBuilder, roxSessionUrlBuilder, list, cookieManagerWrapper, deviceIdentifier);
  }

  /**
   * Each call asks every provider once, so whether dependencies are shared or fresh depends on
   * each provider's scoping. Trace: provider 7, oddsProvider, gives the LanguageCodeHolder in
   * argument 7; savedStateHandle takes argument 8; provider 8, walletProvider, shifts to argument
   * 9. From there, provider k lands in argument k+1, up to resourceProvider, provider 16, as
   * argument 17.
   */
  public WithdrawViewModel get(final SavedStateHandle savedStateHandle) {
    return newInstance((Context)contextProvider.get(), (SessionManager)userProvider.get(), (WebViewConfiguration)sportsProvider.get(), (JsDialogClient)navigationProvider.get(), (StringResolver)sessionProvider.get(), (SiteCodeHolder)stakeProvider.get(), (LanguageCodeHolder)oddsProvider.get(), savedStateHandle, (AnalyticsTracker)walletProvider.get(), (PaymentStatusStream)paymentStatusProvider.get(), (LockManager)routerProvider.get(), (CurrencyManager)helperProvider.get(), (DarkModeUrlBuilder)webViewProvider.get(), (RoxSessionUrlBuilder)webViewClientProvider.get(), (List)listProvider.get(), (CookieManagerWrapper)webViewHandlerProvider.get(), (DeviceIdentifier)resourceProvider.get());
  }
}
