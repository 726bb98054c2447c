package com.jaldavex.offer.competition.ui.base

/**
 * marketType is optional; dates and competitionIds can be empty lists.
 */
data class BaseEventListParameters(
    val sportCode: String,
    val marketType: String?,
    val dates: List<Any>,
    val competitionIds: List<Any>,
)
