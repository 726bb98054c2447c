/*
 * Drives a web page screen whose address comes from navigation arguments. The companion builds
 * those arguments, the class reads them back from SavedStateHandle, and fetchUrl turns them into a
 * final URL. Web view behaviour is delegated to a WebViewPresenter built from the injected
 * services, so this class adds only URL resolution, toolbar setup and FAQ rules. isFaqPage and
 * shouldRedirectFromFaq both depend on the stored suffix, so a page opened with a full url and no
 * suffix is never treated as FAQ.
 */
package com.jaldavex.androidsportmodule.features.publicwebpage

import android.content.Context
import analytics6.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.providers2.StringResolver
import app.sport.LegalPageType
import app.sport.SportUrl
import app.sport.WebViewConfiguration
import app.sport.WebViewUrl
import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.UserConsent
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ElementState.DISABLED
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ElementState.ENABLED
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ElementState.GONE
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ElementState.SELECTED
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ToolbarIcon.BACK
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ToolbarIcon.CLOSE
import com.jaldavex.user.SessionManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import viewmodel.AssistedViewModelFactory
import webview.JsDialogClient
import device.DeviceIdentifier

class PublicWebPageViewModel @AssistedInject constructor(
    appContext: Context,
    userManager: SessionManager,
    configuration: WebViewConfiguration,
    systemWebChromeClient: JsDialogClient,
    resourceProvider: StringResolver,
    analyticsManager: AnalyticsTracker,
    siteCodeManager: SiteCodeHolder,
    languageCodeManager: LanguageCodeHolder,
    private val urlHelper: SportUrl,
    @Assisted
    savedStateHandle: SavedStateHandle,
    currencyManager: CurrencyManager,
    private val darkModeUrlProvider: DarkModeUrlBuilder,
    private val roxSessionUrlProvider: RoxSessionUrlBuilder,
    private val userConsents: List<UserConsent>,
    cookieManagerWrapper: CookieManagerWrapper,
    deviceIdentifier: DeviceIdentifier
) : ActivityBaseViewModel<Unit, Unit>(appContext, Unit), WebViewController by WebViewPresenter(
    configuration,
    systemWebChromeClient,
    deviceIdentifier,
    resourceProvider,
    analyticsManager,
    cookieManagerWrapper,
    currencyManager,
    languageCodeManager,
    siteCodeManager,
    userManager,
    userConsents
) {
    private val urlSuffix: String? = savedStateHandle.get(NavigationArgs.PUBLIC_WEBPAGE_URL_SUFFIX)
    private val url: String? = savedStateHandle.get(NavigationArgs.PUBLIC_WEBPAGE_URL)
    /**
     * Must be present in the arguments; if it is missing, the !! throws a NullPointerException
     * while the view model is being constructed.
     */
    private val displayHeader = savedStateHandle.get<Boolean>(NavigationArgs.DISPLAY_HEADER)!!

    companion object NavigationArgs {
        const val PUBLIC_WEBPAGE_URL_SUFFIX = "urlSuffix"
        const val PUBLIC_WEBPAGE_URL = "url"
        const val DISPLAY_HEADER = "displayHeader"
        const val TITLE_HEADER = "headerTitle"
        /**
         * Keys match the reads above, and only the suffix string of the WebViewUrl is stored. A
         * null WebViewUrl stores null, so fetchUrl then falls back to url.
         */
        fun buildArguments(
            urlSuffix: WebViewUrl?,
            url: String? = null,
            displayHeader: Boolean,
            headerTitle: String? = null
        ) = mapOf(PUBLIC_WEBPAGE_URL_SUFFIX to urlSuffix?.suffixUrl,
            PUBLIC_WEBPAGE_URL to url,
            DISPLAY_HEADER to displayHeader,
            TITLE_HEADER to headerTitle)
    }

    /**
     * Dagger supplies every constructor argument except the SavedStateHandle, which the caller
     * passes in when it creates the view model.
     */
    @AssistedFactory
    interface PublicWebPageEntryPoint : AssistedViewModelFactory<PublicWebPageViewModel>

    /**
     * With displayHeader false, the balance, user and my-bets elements are all GONE. The icon
     * depends only on isFaqPage: CLOSE for FAQ pages, BACK otherwise.
     */
    fun createHeaderViewModel() = JaldavexToolbarConfiguration(
        JaldavexToolbarConfiguration.ToolbarLevel.Level3,
        icon = if (isFaqPage()) CLOSE else BACK,
        balanceState = if (displayHeader) ENABLED else GONE,
        userState = if (displayHeader) SELECTED else GONE,
        myBetsState = if (displayHeader) DISABLED else GONE
    )

    fun isFaqPage() = urlSuffix?.startsWith(LegalPageType.FAQ.path()) == true

    /**
     * Only sets cookies for the given address; the parameter shadows the url property.
     */
    fun loadUrl(url: String) {
        setCookies(url)
    }

    /**
     * Sources are tried in order: the suffix appended to the base, then the raw url, then an empty
     * string. The dark mode parameter is added before the session id is appended. Single.just
     * takes an already computed value, so the address is resolved when fetchUrl is called, while
     * the map and the cookie step run on subscription.
     */
    override fun fetchUrl(isDarkMode: Boolean) = Single.just(
        // we append the url suffix to the base url
        urlSuffix?.let { urlHelper.appendPath(it) } ?: url ?: ""
    )
        .map {
            // Add ROX-Session-Uuid to the url
            roxSessionUrlProvider.appendRoxSessionUuid(darkModeUrlProvider.addDarkModeParam(it, isDarkMode))
        }
        .doOnSuccess {
            loadUrl(it)
        }

    /**
     * Only a page opened with a FAQ suffix can redirect. In that case a url ending in the FAQ path
     * gives false and any other url gives true; with a null suffix the result is always false.
     */
    fun shouldRedirectFromFaq(url: String) =
        urlSuffix?.startsWith(LegalPageType.FAQ.path()) == true
            && !url.endsWith(LegalPageType.FAQ.path())
}
