/*
 * Base for the register screen: subclasses supply the view model and its binder, and creation
 * connects the two.
 */
package com.jaldavex.feature.register.ui

import android.os.Bundle
import base.BaseDialogFragment

abstract class RegisterBaseActivity : BaseDialogFragment() {

    protected abstract val viewModel: RegisterViewModel

    protected abstract val viewBinder: RegisterViewModelBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both abstract properties are read here, right after the superclass setup, so subclasses
        // must have them ready by the time onCreate runs.
        viewBinder.bindViewModel(viewModel)
    }

}
