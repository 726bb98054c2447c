package com.jaldavex.feature.winnings.ui

import android.content.Intent

/**
 * Close and Dismiss carry no data. Only OpenShareActivity holds a payload.
 */
sealed class WinningsNavigation {
    object Close : WinningsNavigation()

    object Dismiss : WinningsNavigation()

    /**
     * Open the share activity with the given [intent].
     */
    data class OpenShareActivity(val intent: Intent) : WinningsNavigation()
}
