/*
 * Links a scroll listener and a click subscription to a BackToTopManager. bind adds the listener
 * and subscribes, so each emitted click calls scrollToTop. unbind reverses both steps. After
 * destroy, every later bind only logs an error.
 */
package com.jaldavex.sdk.backtotop

import com.jaldavex.sdk.extension.isNullOrTrue
import io.reactivex.disposables.Disposable
import logging.Logger

internal class BackToTopBinder(
        private val backToTopManager: BackToTopManager,
        private val scrollToTop: () -> Unit,
        private val addScrollListener: () -> Unit,
        private val removeScrollListener: () -> Unit
) {

    private var subscription: Disposable? = null

    private var destroyed = false

    fun bind() {
        if (destroyed) {
            Logger.error("Cannot bind when it's destroyed!")
            return
        }

        if (subscription?.isDisposed.isNullOrTrue()) {
            addScrollListener()
            subscription = backToTopManager.observeClicks().subscribe { scrollToTop() }
        }
    }

    fun destroy() {
        destroyed = true
        this.unbind()
    }

    fun unbind() {
        // Because subscription is cleared here, only the first of repeated unbind calls removes
        // the listener.
        if (subscription != null) {
            removeScrollListener()
            subscription?.dispose()
            subscription = null
        }
    }

}
