package com.jaldavex.offer.banner.ui.accountactivationbanner

import com.jaldavex.offer.banner.ui.BannerText

/**
 * The view state powering the V2 account-activation banner.
 */
data class AccountActivationV2BannerViewState(
    /** Remaining-time text shown in the timer badge. */
    val remainingText: String,
    /** Description text shown under the timer. */
    val descriptionText: String,
    /** CTA button label. */
    val ctaText: String,
    /** The link the CTA opens, or null when absent. */
    val ctaLink: String?,
    /** The raw `messageIdentifier`, passed to the click and dismiss callbacks. */
    val messageIdentifier: String,
) : BannerText {
    /**
     * The BannerText text here is the message identifier, not any of the displayed texts.
     */
    override fun getText(): String = messageIdentifier
}
