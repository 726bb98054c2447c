/*
 * One-shot navigation effects sent by the picture-in-picture view model: close, or open match
 * details.
 */
package com.jaldavex.streaming.pip

import com.jaldavex.sdk.domain.match.MatchPreloadedData

sealed class NavigationEvent {
    object Close : NavigationEvent()
    data class GoToMatchDetails(val eventId: Long, val competitionId: Long, val preloadedData: MatchPreloadedData) : NavigationEvent()
}
