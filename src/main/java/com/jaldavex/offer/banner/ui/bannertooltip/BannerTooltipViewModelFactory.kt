/*
 * Assembles a BannerTooltipViewModel from fourteen Provider-held dependencies plus a
 * SavedStateHandle given at creation time. The factory stores only Provider references. Each call
 * to create pulls a value from every provider and passes it, with the handle, through newInstance
 * into the view model constructor. createFactory is a static wrapper around the constructor.
 * DelegatingViewModelFactory forwards its own create to this class, so a caller holding only a
 * handle can still obtain a view model.
 */
package com.jaldavex.offer.banner.ui.bannertooltip

import android.content.Context
import analytics6.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.UserConsent
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.user.SessionManager
import app.sport.WebViewConfiguration
import device.DeviceIdentifier
import javax.inject.Provider
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import app.providers2.StringResolver
import webview.JsDialogClient

/**
 * Builds a [BannerTooltipViewModel] from the provided dependencies and a [SavedStateHandle].
 */
class BannerTooltipViewModelFactory(

    private val appContext: Provider<Context>,
    private val userManager: Provider<SessionManager>,
    private val configuration: Provider<WebViewConfiguration>,
    private val systemWebChromeClient: Provider<JsDialogClient>,
    private val resourceProvider: Provider<StringResolver>,
    private val analyticsManager: Provider<AnalyticsTracker>,
    private val siteCodeManager: Provider<SiteCodeHolder>,
    private val languageCodeManager: Provider<LanguageCodeHolder>,
    private val currencyManager: Provider<CurrencyManager>,
    private val darkModeUrlProvider: Provider<DarkModeUrlBuilder>,
    private val roxSessionUrlProvider: Provider<RoxSessionUrlBuilder>,
    private val userConsents: Provider<@JvmSuppressWildcards List<UserConsent>>,
    private val cookieManagerWrapper: Provider<CookieManagerWrapper>,
    private val deviceIdentifier: Provider<DeviceIdentifier>
) {

    /**
     * Every provider is resolved again on each call, so whether two view models share an instance
     * depends on each provider's scope, not on this factory; the handle is the only per-call
     * argument.
     */
    fun create(
        savedStateHandle: SavedStateHandle
    ): BannerTooltipViewModel {
        // The arguments are positional, so adding a dependency means updating the constructor,
        // createFactory, this call, newInstance and the view model call, all in the same order.
        return newInstance(
            appContext.get(),
            userManager.get(),
            configuration.get(),
            systemWebChromeClient.get(),
            resourceProvider.get(),
            analyticsManager.get(),
            siteCodeManager.get(),
            languageCodeManager.get(),
            currencyManager.get(),
            darkModeUrlProvider.get(),
            roxSessionUrlProvider.get(),
            userConsents.get(),
            cookieManagerWrapper.get(),
            deviceIdentifier.get(),
            savedStateHandle
        )
    }

    companion object {

        /**
         * JvmStatic exposes this as a static method; it only wraps the constructor and resolves no
         * provider, so nothing is fetched until create runs.
         */
        @JvmStatic
        fun createFactory(
            appContext: Provider<Context>,
            userManager: Provider<SessionManager>,
            configuration: Provider<WebViewConfiguration>,
            systemWebChromeClient: Provider<JsDialogClient>,
            resourceProvider: Provider<StringResolver>,
            analyticsManager: Provider<AnalyticsTracker>,
            siteCodeManager: Provider<SiteCodeHolder>,
            languageCodeManager: Provider<LanguageCodeHolder>,
            currencyManager: Provider<CurrencyManager>,
            darkModeUrlProvider: Provider<DarkModeUrlBuilder>,
            roxSessionUrlProvider: Provider<RoxSessionUrlBuilder>,
            userConsents: Provider<@JvmSuppressWildcards List<UserConsent>>,
            cookieManagerWrapper: Provider<CookieManagerWrapper>,
            deviceIdentifier: Provider<DeviceIdentifier>
        ): BannerTooltipViewModelFactory {
            return BannerTooltipViewModelFactory(
                appContext,
                userManager,
                configuration,
                systemWebChromeClient,
                resourceProvider,
                analyticsManager,
                siteCodeManager,
                languageCodeManager,
                currencyManager,
                darkModeUrlProvider,
                roxSessionUrlProvider,
                userConsents,
                cookieManagerWrapper,
                deviceIdentifier
            )
        }

        /**
         * Unlike createFactory, this takes already resolved instances and builds the view model
         * directly, so it needs no Provider at all; without JvmStatic, Java callers reach it
         * through the Companion object.
         */
        fun newInstance(
            appContext: Context,
            userManager: SessionManager,
            configuration: WebViewConfiguration,
            systemWebChromeClient: JsDialogClient,
            resourceProvider: StringResolver,
            analyticsManager: AnalyticsTracker,
            siteCodeManager: SiteCodeHolder,
            languageCodeManager: LanguageCodeHolder,
            currencyManager: CurrencyManager,
            darkModeUrlProvider: DarkModeUrlBuilder,
            roxSessionUrlProvider: RoxSessionUrlBuilder,
            userConsents: List<UserConsent>,
            cookieManagerWrapper: CookieManagerWrapper,
            deviceIdentifier: DeviceIdentifier,
            savedStateHandle: SavedStateHandle
        ): BannerTooltipViewModel {
            // userConsents arrives here as a plain List, resolved once from its provider in
            // create.
            return BannerTooltipViewModel(
                appContext,
                userManager,
                configuration,
                systemWebChromeClient,
                resourceProvider,
                analyticsManager,
                siteCodeManager,
                languageCodeManager,
                currencyManager,
                darkModeUrlProvider,
                roxSessionUrlProvider,
                userConsents,
                cookieManagerWrapper,
                deviceIdentifier,
                savedStateHandle
            )
        }
    }
}
