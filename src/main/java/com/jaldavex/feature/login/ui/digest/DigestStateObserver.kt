/*
 * Runs a suspending action each time the view model emits a confirm signal.
 */
package com.jaldavex.feature.login.ui.digest

class DigestStateObserver(
    private val digestViewModel: DigestViewModel
) {

    suspend fun observe(action: suspend () -> Unit) {
        digestViewModel.confirmSignalFlow.collect { action() }
    }
}
