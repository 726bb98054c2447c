/*
 * Builds a new CameraActivityViewModel on each get and reads the application context from its
 * Provider at that moment, not at construction; create and createViewModel are the static entry
 * points.
 */
package com.jaldavex.camera

import android.content.Context
import javax.inject.Provider

class CameraActivityViewModelProvider(
    private val appcontext: Provider<Context>,
) {
    fun get(): CameraActivityViewModel = createViewModel(appcontext.get())

    companion object {
        @JvmStatic
        fun create(appcontext: Provider<Context>): CameraActivityViewModelProvider = CameraActivityViewModelProvider(appcontext)

        fun createViewModel(appcontext: Context) = CameraActivityViewModel(appcontext)
    }
}
