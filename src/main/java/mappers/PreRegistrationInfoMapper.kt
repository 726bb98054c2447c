package mappers

import com.jaldavex.acquisition.api.dto.CyroVanBannerDto
import com.jaldavex.acquisition.api.dto.CyroVanDto
import registration.PreRegistrationInfo

/**
 * The acquisition bonus reply as the app shows it: the first register step's banner and the top
 * bets banner.
 */
fun toPreRegistrationInfo(dto: CyroVanDto): PreRegistrationInfo =
    PreRegistrationInfo(
        images = dto.bannerRegisterStep1?.toBanner(),
        banner = dto.bannerTopBet?.toBanner(),
    )

private fun CyroVanBannerDto.toBanner() =
    PreRegistrationInfo.Banner(bannerUrl, bannerBackgroundUrl, tooltipUrl)
