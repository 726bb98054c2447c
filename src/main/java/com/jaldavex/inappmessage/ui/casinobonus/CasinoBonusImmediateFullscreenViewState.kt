/*
 * Immutable display state for an immediate fullscreen casino bonus message: its texts, an
 * annotated reward text and a countdown length.
 */
package com.jaldavex.inappmessage.ui.casinobonus

import com.jaldavex.compose.extensions.AnnotatedStringState
import kotlin.time.Duration

/**
 * Every field defaults to empty text or a zero duration, so the state can be built with no
 * arguments and filled in through copy.
 */
data class CasinoBonusImmediateFullscreenViewState(
    val declineText: String = "",
    val text: String = "",
    val rewardAmountText: String = "",
    val rewardText: AnnotatedStringState = AnnotatedStringState(),
    val closeText: String = "",
    val buttonText: String = "",
    val countDownDuration: Duration = Duration.ZERO,
)
