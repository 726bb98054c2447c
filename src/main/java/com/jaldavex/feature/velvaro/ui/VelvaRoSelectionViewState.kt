/*
 * Holds one selection's display fields. textColor reads the current MaterialTheme to pick the live
 * or the primary text colour.
 */
package com.jaldavex.feature.velvaro.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import designsystem.liveText
import designsystem.primaryText

data class VelvaRoSelectionViewState(
    val id: Long,
    val selectionName: String,
    val marketName: String,
    val isLast: Boolean,
    val isLive: Boolean,
) {
    /**
     * Composable getter, so it can only be read inside a composition.
     */
    @get:Composable
    val textColor: Color
        get() =
            if (isLive) MaterialTheme.colors.liveText else MaterialTheme.colors.primaryText
}
