/*
 * Splits bet selections into supported and unsupported ones and compares two selections by id. A
 * selection is supported only when it is eligible for the bet builder and also has non-null
 * computed odds. Sameness looks at ids alone.
 */
package com.jaldavex.galsavex.extensions

import app.parse.SportType
import com.jaldavex.galsavex.domain.models.Selection

/**
 * This filter and filterUnsupportedSelections are exact complements, so each selection falls into
 * exactly one of them. Source order is kept, and an empty list gives an empty list.
 */
fun List<Selection>.filterSupportedSelections(): List<Selection> {
    return filter { it.isSupportedSelection }
}

fun List<Selection>.filterUnsupportedSelections(): List<Selection> {
    return filter { !it.isSupportedSelection }
}

private val supportedSports = listOf(
    SportType.FOOTBALL,
    SportType.BASKETBALL,
    SportType.RUGBYLEAGUE,
    SportType.RUGBYUNION,
    SportType.VOLLEYBALL,
    SportType.ICEHOCKEY,
    SportType.HANDBALL,
    // legacy
    SportType.LEGACY_FOOTBALL,
    SportType.LEGACY_BASKETBALL,
    SportType.LEGACY_RUGBYLEAGUE,
    SportType.LEGACY_RUGBYUNION,
    SportType.LEGACY_VOLLEYBALL,
    SportType.LEGACY_ICEHOCKEY,
    SportType.LEGACY_HANDBALL,
    SportType.LEGACY_ESPORTS,
    SportType.LEGACY_ESPORTS_FIFA,
)

/**
 * Both pelladex eligibility and non-null computedOdds are required.
 */
val Selection.isSupportedSelection: Boolean
    get() = this.isEligibleForBetBuilder && this.computedOdds != null

fun com.jaldavex.galsavex.domain.models.Selection.isDifferentSelection(
    selection: com.jaldavex.galsavex.domain.models.Selection,
) = !isSameSelection(selection)

/**
 * Only ids are compared, so two selections with the same id but different odds or stakes count as
 * the same selection.
 */
fun com.jaldavex.galsavex.domain.models.Selection.isSameSelection(
    selection: com.jaldavex.galsavex.domain.models.Selection,
) = id == selection.id
