package com.jaldavex.inappmessage.ui.freespins

import com.jaldavex.compose.extensions.AnnotatedStringState
import kotlin.time.Duration

/**
 * The free spins deposit screen: three title lines, a description, a countdown to the offer's end,
 * the two buttons' texts and whether the error modal shows.
 */
data class FreespinDepositFullscreenViewState(
    val aboveTitle: String = "",
    val middleTitle: AnnotatedStringState = AnnotatedStringState(),
    val belowTitle: String = "",
    val descriptionText: AnnotatedStringState = AnnotatedStringState(),
    val countDownClockMs: Duration = Duration.ZERO,
    val ctaText: String = "",
    val laterText: String = "",
    val showError: Boolean = false,
)
