/*
 * Immutable UI state for the deposit bonus fullscreen. Every field defaults to empty, zero or
 * Duration.ZERO, so calling the constructor with no arguments gives a blank starting state.
 */
package com.jaldavex.inappmessage.ui.casinobonus

import com.jaldavex.compose.extensions.AnnotatedStringState
import kotlin.time.Duration

data class CasinoBonusDepositFullscreenViewState(
    val amount: String = "",
    val mainText: AnnotatedStringState = AnnotatedStringState(),
    val countDownDuration: Duration = Duration.ZERO,
    val subtitleText: String = "",
    val ctaText: String = "",
    val laterText: String = "",
    val stackedIcon: String = "",
    val progress: Int = 0,
)
