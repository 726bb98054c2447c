/*
 * Abstract base whose transaction observer is built on first access and only then added to the
 * lifecycle.
 */
package com.jaldavex.sdk.navigation

import base.BaseFragment

abstract class BaseActivity : BaseFragment {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    val transactionObserver: SafeTransactionLifecycleObserver by lazy {
        SafeTransactionLifecycleObserver(lifecycle).also { lifecycle.addObserver(it) }
    }
}
