/*
 * Assigns the given view-model factory to a JaldavexSimpleToolbar's viewModelFactory property
 * through a static, Java-callable inject method.
 */
package com.jaldavex.toolbar

abstract class SimpleToolbarInjector {
    companion object {
        @JvmStatic
        fun inject(
            instance: JaldavexSimpleToolbar,
            viewModelFactory: SimpleToolbarViewModel.SimpleToolbarViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
