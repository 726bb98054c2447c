// Stand-in for com.miui.referrer:homereferrer (Xiaomi GetApps install referrer; not served by Maven
// Central), with only what the AppsFlyer SDK calls. As on a device without GetApps: the referrer
// service is unavailable, so no referrer is ever read.
package com.miui.referrer.api

import android.content.Context

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String?,
)

class GetAppsReferrerClient private constructor() {
    fun startConnection(listener: GetAppsReferrerStateListener) =
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)

    fun isReady(): Boolean = false

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("GetApps referrer service unavailable")

    fun endConnection() {}

    class Builder {
        fun build() = GetAppsReferrerClient()
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context) = Builder()
    }
}
