/*
 * View helpers that schedule a runnable to run 5 seconds later and restart that timer.
 */
package com.jaldavex.streaming.ui

import android.view.View

internal fun View.restartDelayedActionIf(action: Runnable, shouldRestart: Boolean) {
    if (shouldRestart) {
        restartDelayedAction(action)
    }
}

internal fun View.restartDelayedAction(action: Runnable) {
    // Cancelling first keeps a single pending run; without it, each restart would queue another.
    cancelDelayedAction(action)
    postDelayedAction(action)
}

internal fun View.postDelayedAction(action: Runnable) {
    postDelayed(action, 5_000L)
}

internal fun View.cancelDelayedAction(action: Runnable) {
    removeCallbacks(action)
}
