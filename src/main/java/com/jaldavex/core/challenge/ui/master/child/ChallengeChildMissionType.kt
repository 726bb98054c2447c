package com.jaldavex.core.challenge.ui.master.child

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ChallengeChildMissionType {
    WON,
    ONGOING,
    ;

    /**
     * True only for ONGOING; the exhaustive when forces new constants to choose a value.
     */
    val isOngoing: Boolean
        get() = when (this) {
            WON -> false
            ONGOING -> true
        }

    val verticalArrangement: Arrangement.Vertical
        @Composable
        get() = when (this) {
            WON -> Arrangement.Center
            ONGOING -> Arrangement.SpaceBetween
        }

    /**
     * WON is 88 and ONGOING is 132, so an ongoing child is 44 taller.
     */
    val height: Dp
        @Composable
        get() = when (this) {
            WON -> 88.dp
            ONGOING -> 132.dp
        }
}
