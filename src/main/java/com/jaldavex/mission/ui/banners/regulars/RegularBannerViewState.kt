/*
 * Holds everything a regular banner shows. The defaults describe an empty banner: a running
 * zero-length timer, hidden text and call-to-action label, no image, zero segments and progress,
 * and blank minimum odds and stake.
 */
package com.jaldavex.mission.ui.banners.regulars

import com.jaldavex.compose.extensions.AnnotatedStringState
import kotlin.time.Duration
import state.LegacyVisibilityState

data class RegularBannerViewState(
    val endLocalTimestamp: Long = 0,
    val timer: RegularBannerTimer = RegularBannerTimer.InProgress(Duration.ZERO),
    val text: LegacyVisibilityState<AnnotatedStringState> = LegacyVisibilityState(
        false,
        AnnotatedStringState()
    ),
    val imageUrl: String? = null,
    val segmentCount: Int = 0,
    val progression: Int = 0,
    val pendingProgression: Int = 0,
    val isPendingLabelVisible: Boolean = false,
    val minOdds: String = "",
    val minStake: String = "",
    val minSelectionsCount: Int? = null,
    val ctaLabel: LegacyVisibilityState<AnnotatedStringState> = LegacyVisibilityState(
        false,
        AnnotatedStringState()
    ),
)
