/*
 * Builds IbanOcrViewModel instances: createViewModel reads a Context from the injected Provider on
 * every call and returns a new view model each time, and the static create builds the creator for
 * Java callers.
 */
package com.jaldavex.camera.ui.ibanocr

import android.content.Context
import javax.inject.Provider

class IbanOcrViewModelCreator(private val appcontext: Provider<Context>) {

    fun createViewModel(): IbanOcrViewModel = newViewModel(appcontext.get())

    companion object {

        fun newViewModel(appcontext: Context) = IbanOcrViewModel(appcontext)

        /**
         * Creates a [IbanOcrViewModelCreator]
         */
        @JvmStatic
        fun create(appcontext: Provider<Context>): IbanOcrViewModelCreator =
                IbanOcrViewModelCreator(appcontext)
    }

}
