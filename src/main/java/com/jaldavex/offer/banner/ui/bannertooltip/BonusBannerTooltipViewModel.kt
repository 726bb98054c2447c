/*
 * A web-view presenter that resolves the bonus banner tooltip address and prepares it for loading.
 * fetchUrl picks one of two streams by login state and takes its first value. It then adds a
 * dark-mode parameter and a session id to the address before setting cookies for it. Most
 * constructor arguments are only forwarded to WebViewPresenter. userManager, the two stream
 * sources, the two URL builders and userConsents are also kept as fields.
 */
package com.jaldavex.offer.banner.ui.bannertooltip

import analytics6.AnalyticsTracker
import com.jaldavex.acquisition.AcquisitionCoordinator
import com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper
import com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder
import com.jaldavex.androidsportmodule.core.webview.UserConsent
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.model.MissionBannerTopBets
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.sdk.rx.Optional
import com.jaldavex.user.SessionManager
import app.sport.WebViewConfiguration
import device.DeviceIdentifier
import io.reactivex.Observable
import io.reactivex.Single
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import registration.PreRegistrationInfo
import app.providers2.StringResolver
import universe.MissionUniverse
import webview.JsDialogClient

class BonusBannerTooltipViewModel(
    private val userManager: SessionManager,
    configuration: WebViewConfiguration,
    systemWebChromeClient: JsDialogClient,
    resourceProvider: StringResolver,
    analyticsManager: AnalyticsTracker,
    siteCodeManager: SiteCodeHolder,
    languageCodeManager: LanguageCodeHolder,
    currencyManager: CurrencyManager,
    private val missionManager: MissionCoreManager,
    private val welcomeOfferManager: AcquisitionCoordinator,
    private val darkModeUrlProvider: DarkModeUrlBuilder,
    private val roxSessionUrlProvider: RoxSessionUrlBuilder,
    private val userConsents: List<UserConsent>,
    cookieManagerWrapper: CookieManagerWrapper,
    deviceIdentifier: DeviceIdentifier
) : WebViewPresenter(
    configuration, systemWebChromeClient,
    deviceIdentifier, resourceProvider, analyticsManager, cookieManagerWrapper, currencyManager,
    languageCodeManager, siteCodeManager, userManager, userConsents
) {

    // Logged-in users get the tooltip URL from their mission bets, others from the sport welcome offer.
    override fun fetchUrl(isDarkMode: Boolean): Single<String> {
        // Login state is read once, when fetchUrl is called; logging in or out later does not
        // switch the stream behind a Single that was already returned.
        val welcomeOffersStream: Observable<String> =
            if (userManager.isLoggedIn) {
                // orEmpty applies to the whole if expression, so both an empty Optional and an
                // Item without a tooltipUrl map to an empty string rather than null.
                missionManager.welcomeOfferBetsStream
                    .map { it: Optional<MissionBannerTopBets> ->
                        if (it is Optional.Item<MissionBannerTopBets>) {
                            val missionBannerTopBets = it.value
                            missionBannerTopBets?.tooltipUrl
                        } else {
                            null
                        }.orEmpty()
                    }
            } else {
                // Only the SPORT entry of the map is used; a missing entry, banner or tooltipUrl
                // yields an empty string.
                welcomeOfferManager.welcomeOffersStream
                    .map { it: Map<MissionUniverse, PreRegistrationInfo> ->
                        it[MissionUniverse.SPORT]?.banner?.tooltipUrl.orEmpty()
                    }
            }

        // first("") succeeds with the first emission, or with an empty string if the stream
        // completes without emitting; if it never emits or completes, the Single never succeeds.
        // An empty URL still goes through both builders and setCookies.
        return welcomeOffersStream.first("")
            .map { url ->
                darkModeUrlProvider.addDarkModeParam(url, isDarkMode)
            }
            .map(roxSessionUrlProvider::appendRoxSessionUuid)
            .doOnSuccess(::setCookies)
    }
}
