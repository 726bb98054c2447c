/*
 * Maps the two conditions font types to theme colours. Each Composable getter reads
 * MaterialTheme.colors, so BASIC or ALT gives the plain or Alt colour of the current theme. These
 * getters can only be read inside composition.
 */
package com.jaldavex.core.challenge.ui.conditions

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.colors.conditionsIcon
import app.ui.colors.conditionsIconAlt
import app.ui.colors.minimumLegendsText
import app.ui.colors.minimumLegendsTextAlt
import app.ui.colors.minimumValuesText
import app.ui.colors.minimumValuesTextAlt

/**
 * Each when lists every constant, so adding a constant fails to compile until every getter maps
 * it.
 */
enum class ChallengeConditionsFontType {
    BASIC,
    ALT,
    ;

    /**
     * BASIC versus ALT picks the plain or Alt icon tint.
     */
    val tintIcon: Color
        @Composable
        get() = when (this) {
            BASIC -> MaterialTheme.colors.conditionsIcon()
            ALT -> MaterialTheme.colors.conditionsIconAlt()
        }

    /**
     * BASIC versus ALT picks the plain or Alt legend color.
     */
    val textMinimumLegends: Color
        @Composable
        get() = when (this) {
            BASIC -> MaterialTheme.colors.minimumLegendsText()
            ALT -> MaterialTheme.colors.minimumLegendsTextAlt()
        }

    /**
     * BASIC versus ALT picks the plain or Alt colour of the minimum values text.
     */
    val textMinimumValues: Color
        @Composable
        get() = when (this) {
            BASIC -> MaterialTheme.colors.minimumValuesText()
            ALT -> MaterialTheme.colors.minimumValuesTextAlt()
        }
}
