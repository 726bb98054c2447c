package ap

import com.jaldavex.inappmessage.model.CyroVanPokerBannerTemplate
import com.jaldavex.offer.banner.ui.welcomeofferpoker.BannerTooltip
import com.jaldavex.offer.banner.ui.welcomeofferpoker.CyroVanPokerBannerViewState
import app.mission.mapping.MissionStatus

class CyroVanPokerBannerMapper() {
    fun mapBanner(
        template: CyroVanPokerBannerTemplate,
        identifier: String,
        status: MissionStatus?
    ): CyroVanPokerBannerViewState {
        return CyroVanPokerBannerViewState(
            bannerUrl = template.bannerUrl,
            bannerTooltip = template.bannerTooltipUrl?.let {
                BannerTooltip.Url(it).takeIf { status == MissionStatus.STARTED }
            } ?: BannerTooltip.None,
            deeplink = template.deeplink,
            messageIdentifier = identifier,
        )
    }
}
