package com.jaldavex.inappmessage.model

import kotlinx.parcelize.Parcelize

/** The full screen of a casino bonus granted at once, with its conditions and a countdown. */
@Parcelize
data class CasinoBonusImmediateFullscreenTemplate(
    override val name: String,
    val imageUrl: String,
    val title: String,
    val message: String,
    val conditionsUrl: String,
    val ctaText: String,
    val laterText: String,
) : FullscreenTemplate
