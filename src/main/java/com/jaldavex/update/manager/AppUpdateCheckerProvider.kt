package com.jaldavex.update.manager

import n80.c_2
import n90.a_2
import v30.b_2

class AppUpdateCheckerProvider(
    private val appUpdateManager: a_2<b_2>
) : c_2<AppUpdateInfoFetcher> {

    /**
     * Each call reads the manager from the injected provider and wraps it in a new fetcher.
     */
    override fun get(): AppUpdateInfoFetcher {
        val manager = appUpdateManager.get()
        return createFetcher(manager)
    }

    companion object {

        @JvmStatic
        fun create(appUpdateManager: a_2<b_2>): AppUpdateCheckerProvider {
            return AppUpdateCheckerProvider(appUpdateManager)
        }

        /**
         * Lets callers build a fetcher directly from a manager, without a provider.
         */
        fun createFetcher(appUpdateManager: b_2): AppUpdateInfoFetcher {
            return AppUpdateInfoFetcher(appUpdateManager)
        }
    }
}
