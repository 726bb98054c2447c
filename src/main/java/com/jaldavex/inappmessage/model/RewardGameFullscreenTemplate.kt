package com.jaldavex.inappmessage.model

import kotlinx.parcelize.Parcelize

/** The full screen that offers a casino reward: its texts, its image and its background. */
@Parcelize
data class RewardGameFullscreenTemplate(
    override val name: String,
    val title: String,
    val message: String,
    val rewardText: String,
    val ctaText: String,
    val confirmText: String,
    val imageUrl: String,
    val backgroundUrl: String,
) : FullscreenTemplate
