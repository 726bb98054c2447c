package com.jaldavex.core.challenge.ui.progressbar

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.colors.altBackgroundColor
import app.ui.colors.altPendingTextColor
import app.ui.colors.basicBackgroundColor
import app.ui.colors.basicPendingTextColor

/**
 * Four types that fall into two color families: ALT and ALT_PENDING share colors, and so do BASIC
 * and BASIC_PENDING.
 */
enum class ChallengeProgressionBarType {
    ALT,
    ALT_PENDING,
    BASIC,
    BASIC_PENDING;

    /**
     * Reads MaterialTheme colors, so the result follows the active theme.
     */
    val backgroundColor: Color
        @Composable
        get() = when (this) {
            ALT, ALT_PENDING -> MaterialTheme.colors.altBackgroundColor
            BASIC, BASIC_PENDING -> MaterialTheme.colors.basicBackgroundColor
        }

    /**
     * Uses the same ALT/BASIC split as backgroundColor; the pending variants get no text color of
     * their own here.
     */
    val pendingTextColor: Color
        @Composable
        get() = when (this) {
            ALT, ALT_PENDING -> MaterialTheme.colors.altPendingTextColor
            BASIC, BASIC_PENDING -> MaterialTheme.colors.basicPendingTextColor
        }
}
