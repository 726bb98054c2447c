package com.jaldavex.inappmessage.model

import kotlinx.parcelize.Parcelize

/** The full screen of free spins unlocked by a deposit; its button opens the deeplink. */
@Parcelize
data class FreespinFullscreenTemplate(
    override val name: String,
    val aboveTitle: String,
    val middleTitle: String,
    val belowTitle: String,
    val description: String,
    val ctaText: String,
    val deeplink: String,
) : FullscreenTemplate
