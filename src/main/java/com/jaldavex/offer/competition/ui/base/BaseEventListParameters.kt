/*
 * Groups the sport code, optional market type, dates and competition ids into one value.
 */
package com.jaldavex.offer.competition.ui.base

import java.util.Date

data class BaseEventListParameters(
    val sportCode: String,
    val marketType: String?,
    val dates: List<Date>,
    val competitionIds: List<Any>,
)
