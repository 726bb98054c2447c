/*
 * Builds orientation view models either from a context provider, which is read on each
 * createViewModel call so each call yields a new instance, or directly from a given context.
 */
package com.jaldavex.streaming.orientation

import android.content.Context
import javax.inject.Provider

public class OrientationViewModelCreator(
    private val appContext: Provider<Context>
) {
    public fun createViewModel(): OrientationViewModel {
        return OrientationViewModelCreator.createViewModel(appContext.get())
    }

    public companion object {
        @JvmStatic
        public fun create(appContext: Provider<Context>): OrientationViewModelCreator {
            return OrientationViewModelCreator(appContext)
        }

        public fun createViewModel(appContext: Context): OrientationViewModel {
            return OrientationViewModel(appContext)
        }
    }
}
