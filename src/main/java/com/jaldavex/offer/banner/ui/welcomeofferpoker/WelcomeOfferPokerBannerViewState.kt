/*
 * Holds the poker banner's image url, tooltip, deeplink and message identifier.
 */
package com.jaldavex.offer.banner.ui.welcomeofferpoker

import com.jaldavex.offer.banner.ui.BannerText

data class WelcomeOfferPokerBannerViewState(
    val bannerUrl: String,
    val bannerTooltip: BannerTooltip,
    val deeplink: String,
    val messageIdentifier: String
) : BannerText {
    /**
     * Supplies the message identifier as BannerText, not displayed text.
     */
    override fun getText(): String = messageIdentifier
}
