package com.jaldavex.inappmessage.model

import kotlinx.parcelize.Parcelize

/** The full screen that sums up the welcome offer: the freebet and the sms rights won. */
@Parcelize
data class WelcomeRecapFullscreenTemplate(
    override val name: String,
    val title: String,
    val formatedFreebetAmount: String,
    val formatedSmsRightsAmount: String,
    val aCTATitle: String,
    val ctaAction: String,
) : FullscreenTemplate
