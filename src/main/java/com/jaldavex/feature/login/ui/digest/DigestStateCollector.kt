/*
 * On every dismissSignalFlow emission, clears the current modal and then runs the given suspending
 * function.
 */
package com.jaldavex.feature.login.ui.digest

class DigestStateCollector(private val digestViewModel: DigestViewModel) {

    suspend fun observeAndRun(function: suspend () -> Unit) {
        digestViewModel.dismissSignalFlow.collect {
            digestViewModel.clearModal()
            function()
        }
    }
}
