/*
 * Immutable input for TlsBanner: timer duration, caption, styled reward text and call-to-action
 * label.
 */
package com.jaldavex.offer.banner.ui.tls

import com.jaldavex.compose.extensions.AnnotatedStringState
import kotlin.time.Duration

data class TlsBannerViewState(
    val endTimer: Duration,
    val actionText: String,
    val rewardText: AnnotatedStringState,
    val ctaText: String,
)
