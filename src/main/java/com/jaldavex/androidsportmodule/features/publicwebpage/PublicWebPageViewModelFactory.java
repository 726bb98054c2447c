/*
 * Builds PublicWebPageViewModel instances from fifteen raw javax.inject Providers plus a
 * SavedStateHandle supplied on each call. The providers are fixed once, through the constructor or
 * the static create. get casts each provider's result to the type newInstance expects and passes
 * all sixteen values on in one fixed order. PublicWebPageViewModelFactoryImpl wraps an instance of
 * this class and forwards its create calls to get. Field names do not describe what each provider
 * yields; only its position in the get call decides that.
 */
package com.jaldavex.androidsportmodule.features.publicwebpage;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.providers2.StringResolver;

import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper;
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder;
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder;
import com.jaldavex.sdk.helpers.CurrencyManager;
import com.jaldavex.user.SessionManager;

import app.sport.SportUrl;
import app.sport.WebViewConfiguration;

import java.util.List;

import webview.JsDialogClient;

import locale.LanguageCodeHolder;
import locale.SiteCodeHolder;

import analytics6.AnalyticsTracker;

import device.DeviceIdentifier;

import javax.inject.Provider;

public final class PublicWebPageViewModelFactory {
  /**
   * Raw Provider fields carry no element type, so a provider bound to the wrong object compiles
   * and only fails with a ClassCastException inside get; this one must yield a Context.
   */
  private final Provider contextProvider;

  private final Provider userProvider;

  private final Provider sportsProvider;

  private final Provider navigationProvider;

  private final Provider stakeProvider;

  private final Provider localeProvider;

  private final Provider oddsProvider;

  private final Provider jalvedorProvider;

  private final Provider analyticsProvider;

  private final Provider helperProvider;

  private final Provider webViewProvider;

  private final Provider webViewClientProvider;

  private final Provider listProvider;

  private final Provider webViewHandlerProvider;

  private final Provider resourceProvider;

  /**
   * Argument order is the contract: the k-th provider becomes the k-th field and is cast in get to
   * a fixed type, so the fifth, stakeProvider, must yield a StringResolver and the ninth,
   * analyticsProvider, a SportUrl.
   */
  public PublicWebPageViewModelFactory(final Provider contextProvider, final Provider userProvider,
      final Provider sportsProvider, final Provider navigationProvider, final Provider stakeProvider, final Provider localeProvider,
      final Provider oddsProvider, final Provider jalvedorProvider, final Provider analyticsProvider, final Provider helperProvider,
      final Provider webViewProvider, final Provider webViewClientProvider, final Provider listProvider,
      final Provider webViewHandlerProvider, final Provider resourceProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.sportsProvider = sportsProvider;
    this.navigationProvider = navigationProvider;
    this.stakeProvider = stakeProvider;
    this.localeProvider = localeProvider;
    this.oddsProvider = oddsProvider;
    this.jalvedorProvider = jalvedorProvider;
    this.analyticsProvider = analyticsProvider;
    this.helperProvider = helperProvider;
    this.webViewProvider = webViewProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.listProvider = listProvider;
    this.webViewHandlerProvider = webViewHandlerProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Same as calling the constructor, offered as a static entry point that keeps the identical
   * fifteen-provider order.
   */
  public static PublicWebPageViewModelFactory create(final Provider contextProvider, final Provider userProvider,
      final Provider sportsProvider, final Provider navigationProvider, final Provider stakeProvider, final Provider localeProvider,
      final Provider oddsProvider, final Provider jalvedorProvider, final Provider analyticsProvider, final Provider helperProvider,
      final Provider webViewProvider, final Provider webViewClientProvider, final Provider listProvider,
      final Provider webViewHandlerProvider, final Provider resourceProvider) {
    return new PublicWebPageViewModelFactory(contextProvider, userProvider, sportsProvider, navigationProvider, stakeProvider, localeProvider, oddsProvider, jalvedorProvider, analyticsProvider, helperProvider, webViewProvider, webViewClientProvider, listProvider, webViewHandlerProvider, resourceProvider);
  }

  /**
   * Passes its sixteen arguments to the PublicWebPageViewModel constructor in the same order, so
   * it can also build a view model directly without any providers.
   */
  public static PublicWebPageViewModel newInstance(final Context context, final SessionManager sessionManager,
      final WebViewConfiguration webViewConfiguration, final JsDialogClient jsDialogClient,
      final StringResolver stringResolver, final AnalyticsTracker analyticsTracker,
      final SiteCodeHolder siteCodeHolder, final LanguageCodeHolder languageCodeHolder,
      final SportUrl sportUrl, final SavedStateHandle savedStateHandle,
      final CurrencyManager currencyManager, final DarkModeUrlBuilder darkModeUrlBuilder,
      final RoxSessionUrlBuilder roxSessionUrlBuilder,
      final List list, final CookieManagerWrapper cookieManagerWrapper,
      final DeviceIdentifier deviceIdentifier) {
    return new PublicWebPageViewModel(context, sessionManager, webViewConfiguration, jsDialogClient, stringResolver, analyticsTracker, siteCodeHolder, languageCodeHolder, sportUrl, savedStateHandle, currencyManager, darkModeUrlBuilder, roxSessionUrlBuilder, list, cookieManagerWrapper, deviceIdentifier);
  }

  /**
   * Calls get on every provider once per call, so whether the view model receives fresh or shared
   * dependencies depends on how each provider is scoped. The caller's savedStateHandle goes in
   * tenth position, between the SportUrl from analyticsProvider and the CurrencyManager from
   * helperProvider; the List from listProvider is passed with no element type.
   */
  public PublicWebPageViewModel get(final SavedStateHandle savedStateHandle) {
    return newInstance((Context)contextProvider.get(), (SessionManager)userProvider.get(), (WebViewConfiguration)sportsProvider.get(), (JsDialogClient)navigationProvider.get(), (StringResolver)stakeProvider.get(), (AnalyticsTracker)localeProvider.get(), (SiteCodeHolder)oddsProvider.get(), (LanguageCodeHolder)jalvedorProvider.get(), (SportUrl)analyticsProvider.get(), savedStateHandle, (CurrencyManager)helperProvider.get(), (DarkModeUrlBuilder)webViewProvider.get(), (RoxSessionUrlBuilder)webViewClientProvider.get(), (List)listProvider.get(), (CookieManagerWrapper)webViewHandlerProvider.get(), (DeviceIdentifier)resourceProvider.get());
  }
}
