/*
 * Assigns the fragment's lateinit view-model factory from outside; this must run before the
 * fragment reads its view model.
 */
package com.jaldavex.match.ui.tooltip.mycombi

abstract class MyCombiInfoDialogInjector {

    companion object {

        @JvmStatic
        fun inject(
            instance: MyCombiInfoDialogFragment,
            viewModelFactory: MyCombiInfoDialogViewModel.Factory
        ) {
            instance.apply {
                this.viewModelFactory = viewModelFactory
            }
        }
    }
}
