/*
 * Supplies PermissionChecker instances in the shape of a Dagger factory. Each get call pulls a
 * Context from the injected Provider and builds a new checker. The companion offers a static
 * create for the factory itself and a plain constructor wrapper.
 */
package com.jaldavex.sdk.helpers

import android.content.Context

class PermissionCheckerProvider(
    private val appContext: javax.inject.Provider<Context>
) : dagger.internal.Factory<PermissionChecker> {

    companion object Factory {
        @JvmStatic
        fun create(appContext: javax.inject.Provider<Context>): PermissionCheckerProvider {
            return PermissionCheckerProvider(appContext)
        }

        fun createPermissionChecker(appContext: Context): PermissionChecker =
            PermissionChecker(appContext)
    }

    override fun get(): PermissionChecker {
        return Factory.createPermissionChecker(
            appContext.get()
        )
    }
}
