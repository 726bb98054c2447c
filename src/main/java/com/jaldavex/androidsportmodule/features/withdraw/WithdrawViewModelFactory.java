package com.jaldavex.androidsportmodule.features.withdraw;

import android.content.Context;

import androidx.lifecycle.d0_2;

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

import n90.a_2;

/**
 * One provider per WithdrawViewModel dependency except the saved-state handle, which the caller
 * passes to get.
 */
public final class WithdrawViewModelFactory {

  private final a_2 contextProvider;

  private final a_2 userProvider;

  private final a_2 sportsProvider;

  private final a_2 navigationProvider;

  private final a_2 sessionProvider;

  private final a_2 stakeProvider;

  private final a_2 oddsProvider;

  private final a_2 walletProvider;

  private final a_2 paymentStatusProvider;

  private final a_2 routerProvider;

  private final a_2 helperProvider;

  private final a_2 webViewProvider;

  private final a_2 webViewClientProvider;

  private final a_2 listProvider;

  private final a_2 webViewHandlerProvider;

  private final a_2 resourceProvider;

  /**
   * Only stores the providers. None is queried here.
   */
  public WithdrawViewModelFactory(final a_2 contextProvider, final a_2 userProvider,
      final a_2 sportsProvider, final a_2 navigationProvider, final a_2 sessionProvider,
      final a_2 stakeProvider, final a_2 oddsProvider, final a_2 walletProvider,
      final a_2 paymentStatusProvider, final a_2 routerProvider, final a_2 helperProvider,
      final a_2 webViewProvider, final a_2 webViewClientProvider,
      final a_2 listProvider, final a_2 webViewHandlerProvider, final a_2 resourceProvider) {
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
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static WithdrawViewModelFactory create(final a_2 contextProvider, final a_2 userProvider,
      final a_2 sportsProvider, final a_2 navigationProvider, final a_2 sessionProvider,
      final a_2 stakeProvider, final a_2 oddsProvider, final a_2 walletProvider,
      final a_2 paymentStatusProvider, final a_2 routerProvider, final a_2 helperProvider,
      final a_2 webViewProvider, final a_2 webViewClientProvider,
      final a_2 listProvider, final a_2 webViewHandlerProvider, final a_2 resourceProvider) {
    return new WithdrawViewModelFactory(contextProvider, userProvider, sportsProvider, navigationProvider, sessionProvider, stakeProvider, oddsProvider, walletProvider, paymentStatusProvider, routerProvider, helperProvider, webViewProvider, webViewClientProvider, listProvider, webViewHandlerProvider, resourceProvider);
  }

  /**
   * The argument order must match the WithdrawViewModel constructor. Here savedStateHandle sits
   * eighth, before the AnalyticsTracker.
   */
  public static WithdrawViewModel newInstance(final Context context,
      final SessionManager sessionManager, final WebViewConfiguration webViewConfiguration,
      final JsDialogClient jsDialogClient, final StringResolver stringResolver,
      final SiteCodeHolder siteCodeHolder, final LanguageCodeHolder languageCodeHolder,
      final d0_2 savedStateHandle, final AnalyticsTracker analyticsTracker,
      final PaymentStatusStream paymentStatusStream, final LockManager lockManager,
      final CurrencyManager currencyManager, final DarkModeUrlBuilder darkModeUrlBuilder,
      final RoxSessionUrlBuilder roxSessionUrlBuilder,
      final List list, final CookieManagerWrapper cookieManagerWrapper,
      final DeviceIdentifier deviceIdentifier) {
    return new WithdrawViewModel(context, sessionManager, webViewConfiguration, jsDialogClient, stringResolver, siteCodeHolder, languageCodeHolder, savedStateHandle, analyticsTracker, paymentStatusStream, lockManager, currencyManager, darkModeUrlBuilder, roxSessionUrlBuilder, list, cookieManagerWrapper, deviceIdentifier);
  }

  /**
   * Each call queries all sixteen providers again and returns a new view model. Values are cast by
   * position, not by field name: sessionProvider yields the StringResolver, stakeProvider the
   * SiteCodeHolder, walletProvider the AnalyticsTracker and routerProvider the LockManager. A
   * wrong type throws ClassCastException. The List cast is raw and unchecked. Reordering fields or
   * parameters shifts these pairings.
   */
  public WithdrawViewModel get(final d0_2 savedStateHandle) {
    return newInstance((Context)contextProvider.get(), (SessionManager)userProvider.get(), (WebViewConfiguration)sportsProvider.get(), (JsDialogClient)navigationProvider.get(), (StringResolver)sessionProvider.get(), (SiteCodeHolder)stakeProvider.get(), (LanguageCodeHolder)oddsProvider.get(), savedStateHandle, (AnalyticsTracker)walletProvider.get(), (PaymentStatusStream)paymentStatusProvider.get(), (LockManager)routerProvider.get(), (CurrencyManager)helperProvider.get(), (DarkModeUrlBuilder)webViewProvider.get(), (RoxSessionUrlBuilder)webViewClientProvider.get(), (List)listProvider.get(), (CookieManagerWrapper)webViewHandlerProvider.get(), (DeviceIdentifier)resourceProvider.get());
  }
}
