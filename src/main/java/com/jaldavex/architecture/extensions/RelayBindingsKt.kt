/*
 * Ties Rx streams to fragment and dialog view lifecycles by subscribing to each fragment's
 * lifecycle events and acting on CREATE_VIEW. Relay helpers feed provider items into the relay;
 * setter helpers run a callback. Each returns its receiver through apply, so the wiring is a side
 * effect of the call.
 */
package com.jaldavex.architecture.extensions

import com.jakewharton.rxrelay2.Relay
import base.BaseDialogFragment
import base.BaseFragment
import io.reactivex.Observable
import lifecycle.FragmentState

/**
 * The provider is called again on every CREATE_VIEW, so a recreated view gets a fresh upstream
 * while callers keep the same relay.
 */
fun <T: Any> Relay<T>.bindRelayToFragmentLifecycle(
    fragment: BaseFragment,
    provider: () -> Observable<T>
): Observable<T> = apply {
    fragment.lifecycle().compose(
        fragment.bindToLifecycle()
    ).subscribe { dispatchState ->
        when (dispatchState) {
            FragmentState.CREATE_VIEW -> {
                // The view is being created: forward the provider's items into this relay until the view is destroyed.
                provider().compose(
                    fragment.bindUntilEvent(FragmentState.DESTROY_VIEW)
                ).subscribe(this::accept)
            }
            else -> {
                //Do Nothing
            }
        }
    }
}
/**
 * Same flow as the fragment variant, for BaseDialogFragment.
 */
fun <T: Any> Relay<T>.bindRelayToDialogLifecycle(
    fragment: BaseDialogFragment,
    provider: () -> Observable<T>
): Observable<T> = apply {
    fragment.lifecycle().compose(
        fragment.bindToLifecycle()
    ).subscribe { dispatchState ->
        when (dispatchState) {
            FragmentState.CREATE_VIEW -> {
                // The view is being created: forward the provider's items into this relay until the view is destroyed.
                provider().compose(
                    fragment.bindUntilEvent(FragmentState.DESTROY_VIEW)
                ).subscribe(this::accept)
            }
            else -> {
                //Do Nothing
            }
        }
    }
}
fun <T: Any> Observable<T>.bindViewModelSetter(
    fragment: BaseFragment,
    viewModelSetter: () -> Unit
): Observable<T> = apply {
    // The filter runs before the lifecycle binding, so the setter runs once per view creation; the
    // receiver's own items are never subscribed here.
    fragment.lifecycle().filter { dispatchState ->
        dispatchState == FragmentState.CREATE_VIEW
    }.compose(
        fragment.bindToLifecycle()
    ).subscribe {
        viewModelSetter()
    }
}
fun <T: Any> Observable<T>.bindViewModelSetterToDialog(
    fragment: BaseDialogFragment,
    viewModelSetter: () -> Unit
): Observable<T> = apply {
    // Dialog counterpart of the filter-then-bind flow above.
    fragment.lifecycle().filter { dispatchState ->
        dispatchState == FragmentState.CREATE_VIEW
    }.compose(
        fragment.bindToLifecycle()
    ).subscribe {
        viewModelSetter()
    }
}
