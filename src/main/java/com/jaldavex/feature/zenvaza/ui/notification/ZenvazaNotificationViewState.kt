/*
 * Immutable banner state that defaults to the football logo, an empty scorer and hidden.
 */
package com.jaldavex.feature.zenvaza.ui.notification

import logos.SportLogos

data class ZenvazaNotificationViewState(
    val logoResourceIdentifier: Int = SportLogos.FOOTBALL,
    val goalScorer: String = "",
    val isVisible: Boolean = false,
)
