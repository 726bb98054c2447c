/*
 * Supplies AppUpdateInfoFetcher instances through a Dagger Factory. Each get() takes an
 * AppUpdateManager from the injected Provider and wraps it in a new fetcher. The companion can
 * also build the factory or a fetcher directly.
 */
package com.jaldavex.update.manager

import dagger.internal.Factory
import javax.inject.Provider
import com.google.android.play.core.appupdate.AppUpdateManager

class AppUpdateCheckerProvider(
    private val appUpdateManager: Provider<AppUpdateManager>
) : Factory<AppUpdateInfoFetcher> {

    override fun get(): AppUpdateInfoFetcher {
        // The manager is taken from the Provider on every call and not cached, so each get()
        // returns a new fetcher around whatever instance the Provider hands out.
        val manager = appUpdateManager.get()
        return createFetcher(manager)
    }

    companion object {

        @JvmStatic
        fun create(appUpdateManager: Provider<AppUpdateManager>): AppUpdateCheckerProvider {
            return AppUpdateCheckerProvider(appUpdateManager)
        }

        fun createFetcher(appUpdateManager: AppUpdateManager): AppUpdateInfoFetcher {
            return AppUpdateInfoFetcher(appUpdateManager)
        }
    }
}
