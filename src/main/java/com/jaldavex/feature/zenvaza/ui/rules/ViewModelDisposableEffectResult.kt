/*
 * Undo step of the rules screen's disposable effect. On dispose it calls clearStopResources on the
 * view model first, then detaches the lifecycle observer, so the view model gets no further resume
 * or pause calls.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import com.jaldavex.architecture.SimpleBaseViewModel

internal class ViewModelDisposableEffectResult(
    private val viewModel: SimpleBaseViewModel<*, *>,
    private val backStackEntry: NavBackStackEntry,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.clearStopResources()
        backStackEntry.lifecycle.removeObserver(observer)
    }
}
