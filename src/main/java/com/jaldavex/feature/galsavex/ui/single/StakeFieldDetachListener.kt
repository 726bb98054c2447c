/*
 * Tears down stake-field subscriptions the first time the host view leaves its window.
 */
package com.jaldavex.feature.galsavex.ui.single

import android.view.View
import io.reactivex.disposables.CompositeDisposable

internal class StakeFieldDetachListener(
    private val view: View,
    private val disposable: CompositeDisposable,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // NOP
    }

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        // clear disposes every held subscription but leaves the container usable for later
        // additions.
        disposable.clear()
    }
}
