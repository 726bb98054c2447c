/*
 * Builds the poker welcome-offer banner view state by copying the image URL, deep link and
 * identifier from the template, and decides whether a tooltip is shown.
 */
package ap

import com.jaldavex.inappmessage.model.WelcomeOfferPokerBannerTemplate
import com.jaldavex.offer.banner.ui.welcomeofferpoker.BannerTooltip
import com.jaldavex.offer.banner.ui.welcomeofferpoker.WelcomeOfferPokerBannerViewState
import app.mission.mapping.MissionStatus

class WelcomeOfferPokerBannerMapper() {
    fun mapBanner(
        template: WelcomeOfferPokerBannerTemplate,
        identifier: String,
        status: MissionStatus?
    ): WelcomeOfferPokerBannerViewState {
        return WelcomeOfferPokerBannerViewState(
            bannerUrl = template.bannerUrl,
            bannerTooltip = template.bannerTooltipUrl?.let {
                // A tooltip URL is used only when the mission status is STARTED; a missing URL, a
                // null status or any other status all fall through to None.
                BannerTooltip.Url(it).takeIf { status == MissionStatus.STARTED }
            } ?: BannerTooltip.None,
            deeplink = template.deeplink,
            messageIdentifier = identifier,
        )
    }
}
