/*
 * Publishes whether an internet-capable network is currently available as a Boolean stream.
 * Construction registers a connectivity callback that keeps a set of available networks; each gain
 * emits true, and each loss emits whether any networks remain. The subject starts at false and
 * replays its latest value to new subscribers.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import app.errors2.reportThrowable

class NetworkMonitor(appContext: Context) {

    private val subject : BehaviorSubject<Boolean> = BehaviorSubject.createDefault<Boolean>(false)
    val observable = subject as Observable<Boolean>

    init {
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val builder = android.net.NetworkRequest.Builder()
        builder.addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val networkRequest = builder.build()

        try {
            connectivityManager.registerNetworkCallback(networkRequest, object : ConnectivityManager.NetworkCallback() {
                private val networks = mutableSetOf<Network>()

                override fun onAvailable(network: Network) {
                    networks.add(network)
                    subject.onNext(true)
                }

                override fun onLost(network: Network) {
                    networks.remove(network)
                    // With two networks up, losing one leaves one in the set and emits true;
                    // losing the last emits false.
                    subject.onNext(networks.isNotEmpty())
                }
            })
        } catch (throwable: SecurityException) {
            // Without permission to watch the network, assume it is available
            throwable.reportThrowable()
            subject.onNext(true)
        }
    }

}
