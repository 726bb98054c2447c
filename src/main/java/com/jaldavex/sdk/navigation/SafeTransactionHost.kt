/*
 * Creates one lifecycle observer on first request and registers it with this host's lifecycle.
 */
package com.jaldavex.sdk.navigation

import base.BaseDialogFragment

abstract class SafeTransactionHost : BaseDialogFragment() {

    private val lazyTransactionObserver: SafeTransactionLifecycleObserver by lazy {
        SafeTransactionLifecycleObserver(lifecycle).also {
            lifecycle.addObserver(it)
        }
    }

    fun getTransactionObserver() = lazyTransactionObserver
}
