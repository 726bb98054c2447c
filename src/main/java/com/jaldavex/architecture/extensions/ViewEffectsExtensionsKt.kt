/*
 * Bridges the effect and state flows of BaseViewModel and BaseStateHolder to Android lifecycles,
 * handing each emitted value to a caller's callback. Each function launches a coroutine in a
 * lifecycle owner's lifecycleScope and calls repeatOnLifecycle inside it. That call starts
 * collecting when the owner reaches the given state, cancels collection when it falls below,
 * restarts on the next rise, and ends once the owner is destroyed. View variants find the owner
 * through the view tree, Activity variants use the activity, and fragment variants use
 * viewLifecycleOwner.
 */
package com.jaldavex.architecture.extensions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseAppCompatActivity
import base.BaseDialogFragment
import base.BaseFragment
import com.jaldavex.architecture.BaseStateHolder
import com.jaldavex.architecture.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Returns null and launches nothing when findViewTreeLifecycleOwner finds no owner for the view.
 */
fun BaseViewModel<*>.observeViewEffectsOnView(
    view: View,
    onLifecycle: Lifecycle.State = Lifecycle.State.STARTED,
    onEffectSent: (Any?) -> Unit
): Job? {
    return view
        .findViewTreeLifecycleOwner()
        ?.lifecycleScope
        ?.launch {
            // The owner is looked up again inside the coroutine; if it is null by then, the
            // coroutine finishes at once without collecting.
            view
                .findViewTreeLifecycleOwner()
                ?.repeatOnLifecycle(onLifecycle) {
                    effectFlow.collect { viewEffect -> onEffectSent(viewEffect) }
                }
        }
}

/**
 * Defaults to CREATED, unlike the STARTED default of the other effect observers, so effects keep
 * being collected while the activity is stopped, until it is destroyed.
 */
fun BaseViewModel<*>.observeViewEffectsOnActivity(
    activity: BaseAppCompatActivity,
    onLifecycle: Lifecycle.State = Lifecycle.State.CREATED,
    onEffectSent: (Any?) -> Unit
): Job {
    return activity.lifecycleScope.launch {
        activity.repeatOnLifecycle(onLifecycle) {
            effectFlow.collect { viewEffect ->
                onEffectSent(viewEffect)
            }
        }
    }
}

fun BaseViewModel<*>.observeViewEffectsOnFragment(
    fragment: BaseDialogFragment,
    onLifecycle: Lifecycle.State = Lifecycle.State.STARTED,
    onEffectSent: (Any?) -> Unit
): Job {
    // Both the scope and repeatOnLifecycle use viewLifecycleOwner, so collection follows the
    // fragment's view lifecycle and the job is cancelled when that owner is destroyed.
    return fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            onLifecycle
        ) {
            effectFlow.collect { viewEffect ->
                onEffectSent(viewEffect)
            }
        }
    }
}

fun BaseViewModel<*>.observeViewEffectsOnCompatFragment(
    fragment: BaseFragment,
    onLifecycle: Lifecycle.State = Lifecycle.State.STARTED,
    onEffectSent: (Any?) -> Unit
): Job {
    // Scoped the same way as the BaseDialogFragment variant: ending the viewLifecycleOwner's
    // lifecycle cancels this job.
    return fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            onLifecycle
        ) {
            effectFlow.collect { viewEffect ->
                onEffectSent(viewEffect)
            }
        }
    }
}

/**
 * Reads the holder's effects flow rather than effectFlow. Returns null silently when no owner is
 * found, unlike observeViewStatesOnBaseView, which logs.
 */
fun BaseStateHolder<*>.observeViewEffectsOnBaseView(
    view: View,
    onLifecycle: Lifecycle.State = Lifecycle.State.STARTED,
    onEffectSent: (Any?) -> Unit
): Job? {
    return view
        .findViewTreeLifecycleOwner()
        ?.lifecycleScope
        ?.launch {
            view
                .findViewTreeLifecycleOwner()
                ?.repeatOnLifecycle(onLifecycle) {
                    effects.collect { viewEffect ->
                        onEffectSent(viewEffect)
                    }
                }
        }
}

/**
 * Returns the launched [Job], or [Unit] when the view has no lifecycle owner.
 */
fun BaseStateHolder<*>.observeViewStatesOnBaseView(
    view: View,
    onStateChanged: (Any?) -> Unit
): Any {
    return view
        .findViewTreeLifecycleOwner()
        ?.lifecycleScope
        ?.launch {
            // The elvis after this chain covers the whole chain, so the log runs only when no
            // owner was found and launch never ran. A null owner found inside the coroutine is not
            // logged.
            view
                .findViewTreeLifecycleOwner()
                ?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewState.collect { viewState ->
                        onStateChanged(viewState)
                    }
                }
        }
        ?: Logger.log("ViewStateProviderExtension", "the current view is not attached")
}

fun BaseViewModel<*>.observeViewStatesOnView(
    view: View,
    onLifecycle: Lifecycle.State = Lifecycle.State.STARTED,
    onStateChanged: (Any?) -> Unit
): Job? {
    // Like observeViewEffectsOnView: null, and nothing observed, while the view has no lifecycle
    // owner.
    return view
        .findViewTreeLifecycleOwner()
        ?.lifecycleScope
        ?.launch {
            view
                .findViewTreeLifecycleOwner()
                ?.repeatOnLifecycle(onLifecycle) {
                    viewStateFlow.collect { viewState -> onStateChanged(viewState) }
                }
        }
}

/**
 * Generic over S, so onStateChanged receives the state type directly rather than Any?.
 */
fun <S : Any> BaseViewModel<S>.observeViewStatesOnActivity(
    activity: BaseAppCompatActivity,
    onStateChanged: (S) -> Unit
): Job {
    return activity.lifecycleScope.launch {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewStateFlow.collect { viewState ->
                onStateChanged(viewState)
            }
        }
    }
}

/**
 * Typed like the activity form, but scoped to the dialog fragment's viewLifecycleOwner.
 */
fun <S : Any> BaseViewModel<S>.observeViewStatesOnFragment(
    fragment: BaseDialogFragment,
    onStateChanged: (S) -> Unit
): Job {
    return fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            viewStateFlow.collect { viewState ->
                onStateChanged(viewState)
            }
        }
    }
}

/**
 * Not generic, unlike observeViewStatesOnFragment, so onStateChanged gets Any? and must cast it
 * itself.
 */
fun BaseViewModel<*>.observeViewStatesOnCompatFragment(
    fragment: BaseFragment,
    onStateChanged: (Any?) -> Unit
): Job {
    return fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            viewStateFlow.collect { viewState ->
                onStateChanged(viewState)
            }
        }
    }
}

/**
 * Typed form for a [BaseStateHolder] that a view owns: [onStateChanged] gets the holder's own state type.
 * Like [observeViewStatesOnView]: null, and nothing observed, while the view has no lifecycle owner.
 */
fun <S : Any> observeViewStatesOnView(
    holder: BaseStateHolder<S>,
    view: View,
    onLifecycle: Lifecycle.State = Lifecycle.State.STARTED,
    onStateChanged: (S) -> Unit
): Job? {
    return view
        .findViewTreeLifecycleOwner()
        ?.lifecycleScope
        ?.launch {
            view
                .findViewTreeLifecycleOwner()
                ?.repeatOnLifecycle(onLifecycle) {
                    // Collects the same holder.viewState flow as observeViewStatesOnBaseView, but
                    // with a choosable lifecycle state and a typed callback.
                    holder.viewState.collect { viewState -> onStateChanged(viewState) }
                }
        }
}
