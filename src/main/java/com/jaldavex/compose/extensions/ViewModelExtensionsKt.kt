/*
 * Collects a view model's effect flow from a composable and hands each effect to a callback while
 * the lifecycle is at least CREATED.
 */
package com.jaldavex.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jaldavex.architecture.SimpleBaseViewModel

@Composable
fun <ViewEffect : Any> SimpleBaseViewModel<*, ViewEffect>.observeViewEffects(
    onEffectSent: (ViewEffect) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Unit key launches once per composition entry; repeatOnLifecycle restarts collection whenever
    // CREATED is reached again.
    LaunchedEffect(Unit) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // The cast is unchecked at runtime because of type erasure.
            @Suppress("UNCHECKED_CAST")
            effectFlow.collect { onEffectSent(it as ViewEffect) }
        }
    }
}
