package com.jaldavex.feature.register.ui

import android.os.Bundle
import com.jaldavex.sdk.navigation.BaseActivity

abstract class RegisterBaseActivity : BaseActivity() {

    protected abstract fun getViewModel(): RegisterViewModel

    protected abstract fun getViewBinder(): RegisterViewModelBinder

    /**
     * Binding happens right after super.onCreate, so subclasses must be able to return both the
     * view model and the binder by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewBinder().bindViewModel(getViewModel())
    }

}
