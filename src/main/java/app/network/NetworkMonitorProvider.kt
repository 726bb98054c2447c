/*
 * Provider that builds a new NetworkMonitor on every get, reading the context from the injected
 * provider each time, so each call registers another network callback.
 */
package app.network

import android.content.Context
import provider.Provider

class NetworkMonitorProvider(private val appContext: inject.Provider<Context>): Provider<NetworkMonitor> {

    companion object Factory {
        @JvmStatic
        fun create(appContext: inject.Provider<Context>): NetworkMonitorProvider {
            return NetworkMonitorProvider(appContext)
        }

        fun createMonitor(appContext: Context): NetworkMonitor {
            return NetworkMonitor(appContext)
        }
    }

    override fun get(): NetworkMonitor {
        return createMonitor(appContext.get())
    }
}
