package com.jaldavex.inappmessage.model

import kotlinx.parcelize.Parcelize

/** The full screen of a casino bonus unlocked by a deposit, with the progress made towards it. */
@Parcelize
data class CasinoBonusFullscreenTemplate(
    override val name: String,
    val title: String,
    val contentStart: String,
    val contentEnd: String,
    val stackedIcon: String,
    val stackedText: String,
    val progress: Int,
    val ctaLabel: String,
) : FullscreenTemplate
