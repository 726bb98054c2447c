/*
 * Holds the texts, optional CTA link and message identifier the banner renders; getText returns
 * that identifier.
 */
package com.jaldavex.offer.banner.ui.accountactivationbanner

import com.jaldavex.offer.banner.ui.BannerText
import state.StringResource

data class AccountActivationV1BannerViewState(
    val remainingText: StringResource,
    val descriptionText: String,
    val ctaText: String,
    val ctaLink: String?,
    val messageIdentifier: String
) : BannerText {
    override fun getText(): String = messageIdentifier
}
