/*
 * Sealed set of view events: two data-free objects and one carrying an Android Intent.
 */
package com.jaldavex.feature.zenvaza.ui.bingo

import android.content.Intent

sealed interface BingoViewEvent {
    object Dismiss : BingoViewEvent
    object Cancel : BingoViewEvent
    data class OpenShareIntent(
        val intent: Intent,
    ) : BingoViewEvent
}
