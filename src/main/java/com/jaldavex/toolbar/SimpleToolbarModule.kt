/*
 * Builds SimpleToolbarViewModel instances: provideViewModel delegates to the static newInstance,
 * so every call returns a new view model.
 */
package com.jaldavex.toolbar

class SimpleToolbarModule {

    fun provideViewModel(): SimpleToolbarViewModel {
        return newInstance()
    }

    companion object {
        @JvmStatic
        fun create(): SimpleToolbarModule {
            return SimpleToolbarModule()
        }

        fun newInstance(): SimpleToolbarViewModel {
            return SimpleToolbarViewModel()
        }
    }
}
