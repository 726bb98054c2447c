package mappers

import com.jaldavex.acquisition.api.dto.WelcomeOfferBannerDto
import com.jaldavex.acquisition.api.dto.WelcomeOfferDto
import registration.PreRegistrationInfo

/**
 * The acquisition bonus reply as the app shows it: the first register step's banner and the top
 * bets banner.
 */
fun toPreRegistrationInfo(dto: WelcomeOfferDto): PreRegistrationInfo =
    PreRegistrationInfo(
        images = dto.bannerRegisterStep1?.toBanner(),
        banner = dto.bannerTopBet?.toBanner(),
    )

private fun WelcomeOfferBannerDto.toBanner() =
    PreRegistrationInfo.Banner(bannerUrl, bannerBackgroundUrl, tooltipUrl)
