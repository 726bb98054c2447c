/*
 * Asks the system ConnectivityManager on each call whether the current network is
 * internet-capable.
 */
package app.auth2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class IsNetworkAvailableUseCase(
    private val appContext: Context
) {

    /**
     * True when the active network declares internet capability.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, gives false rather than an error.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
