/*
 * Maps each selection card state to its look and its label. The background, icon background, icon
 * and text colours are read from the current MaterialTheme, so those getters can only be called
 * during composition. The label resource id and the two edit flags are plain values that can be
 * read anywhere.
 */
package com.jaldavex.feature.zenvaza.ui.common.selectioncard

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.getAmber
import app.ui.theme.getGold
import app.ui.theme.getNavy
import app.ui.theme.getOrange
import app.ui.theme.getPeach
import app.ui.theme.getTeal
import app.ui.theme.getWarmYellow
import app.ui.theme.getWhite
import specs.SankaSpecs

/**
 * Each getter switches on the constant, in this order: EDIT, VALIDATED, MAX_CASE, TIME_LOST, LOST,
 * WON.
 */
enum class SelectionCardType {
    EDIT,
    VALIDATED,
    MAX_CASE,
    TIME_LOST,
    LOST,
    WON;

    /**
     * Each when here is exhaustive and has no else branch, so a new constant fails to compile
     * until every getter covers it.
     */
    val backgroundColor: Color
        @Composable get() = when (this) {
            EDIT, VALIDATED -> MaterialTheme.colors.getWhite()
            MAX_CASE -> MaterialTheme.colors.getGold()
            TIME_LOST, LOST -> MaterialTheme.colors.getPeach()
            WON -> MaterialTheme.colors.getWarmYellow()
        }

    /**
     * EDIT is the only state whose icon background matches its card background, with white on
     * white. VALIDATED keeps a white card but gets an amber icon background.
     */
    val iconBackgroundColor: Color
        @Composable get() = when (this) {
            EDIT -> MaterialTheme.colors.getWhite()
            VALIDATED, WON -> MaterialTheme.colors.getAmber()
            MAX_CASE -> MaterialTheme.colors.getOrange()
            TIME_LOST, LOST -> MaterialTheme.colors.getNavy()
        }

    val iconColor: Color
        @Composable get() = when (this) {
            EDIT, VALIDATED, WON -> MaterialTheme.colors.getTeal()
            MAX_CASE, TIME_LOST, LOST -> MaterialTheme.colors.getWhite()
        }

    /**
     * String resource id for the card label. WON reuses the validated label.
     */
    val labelRes: Int
        get() = when (this) {
            EDIT -> SankaSpecs.editLabelRes
            VALIDATED, WON -> SankaSpecs.validatedLabelRes
            MAX_CASE -> SankaSpecs.maxCaseLabelRes
            TIME_LOST -> SankaSpecs.timeLostLabelRes
            LOST -> SankaSpecs.lostLabelRes
        }

    /**
     * Text is white on peach for TIME_LOST and LOST, teal for VALIDATED and WON, and orange on the
     * gold MAX_CASE card.
     */
    val textColor: Color
        @Composable get() = when (this) {
            EDIT, TIME_LOST, LOST -> MaterialTheme.colors.getWhite()
            VALIDATED, WON -> MaterialTheme.colors.getTeal()
            MAX_CASE -> MaterialTheme.colors.getOrange()
        }

    /** Only EDIT counts here. VALIDATED returns false, unlike isEditable. */
    val isEdit: Boolean
        get() = this == EDIT

    /**
     * MAX_CASE, TIME_LOST, LOST and WON all return false.
     */
    val isEditable: Boolean
        get() = this == EDIT || this == VALIDATED
}
