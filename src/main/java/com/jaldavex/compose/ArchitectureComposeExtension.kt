/*
 * Compose and navigation helpers that tie Rx streams and architecture view-model state to the
 * lifecycle. An Rx subscription lives only while its composable is in composition, and navigation
 * happens only from a resumed back-stack entry. View-state flows are collected as Compose State
 * that stops collecting below the STARTED lifecycle state.
 */
package com.jaldavex.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.jaldavex.architecture.BaseStateHolder
import com.jaldavex.architecture.BaseViewModel
import io.reactivex.Observable

@Composable
fun Observable<Any>.disposableUiEffects(callback: (Any) -> Unit) {
    // Keyed on Unit, so it subscribes once when entering composition and does not resubscribe when
    // the observable or callback changes on recomposition.
    DisposableEffect(Unit) {
        val disposable = this@disposableUiEffects
            .subscribe {
                callback(it)
            }

        onDispose {
            disposable.dispose()
        }
    }
}

fun NavController.navigateIfResumed(
    navBackStackEntry: NavBackStackEntry,
    route: String,
    navOptions: NavOptions.Builder.() -> Unit = {},
    extras: Navigator.Extras? = null
) {
    // In any other state the call does nothing, so a repeated call while the entry is pausing or
    // leaving is dropped.
    if (navBackStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
        val builder = NavOptions.Builder()
        builder.navOptions()
        this.navigate(route, builder.build(), extras)

    }
}

@Composable
fun <T : Any> BaseViewModel<T>.viewStatesAsState(): State<T> {
    return this.viewStateFlow.collectAsStateWithLifecycle()
}

@Composable
fun <T : Any> BaseStateHolder<T>.viewStatesAsState(): State<T> {
    return this.viewState.collectAsStateWithLifecycle()
}
