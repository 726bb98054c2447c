/*
 * Closed set of inputs the scorer details screen can emit; only the selection card click carries
 * data, an id and an optional period.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

sealed interface ScorerDetailsEvent {
    object Refresh : ScorerDetailsEvent
    data class OnSelectionCardClick(val id: String, val periodId: String?) : ScorerDetailsEvent
    object OnCloseClick : ScorerDetailsEvent
    object OnCtaClick : ScorerDetailsEvent
    object OnTooltipClick : ScorerDetailsEvent
}
