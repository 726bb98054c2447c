/*
 * Immutable state for the safe-bet banner; every field has a default, so the no-argument instance
 * describes an empty banner with hidden text and a zero end timestamp.
 */
package com.jaldavex.mission.ui.banners.safebets

import com.jaldavex.compose.extensions.AnnotatedStringState
import state.LegacyVisibilityState

data class SafebetBannerViewState(
    val endLocalTimestamp: Long = 0L,
    val text: LegacyVisibilityState<AnnotatedStringState?> = LegacyVisibilityState(
        visible = false,
        data = AnnotatedStringState(),
    ),
    val imageUrl: String? = null,
    val minOdds: String = "",
    val minStake: String = "",
    val minSelectionsCount: Int? = null,
)
