/*
 * Maps the package name of the app's installer to a DistributionChannel, reading it afresh on each
 * call.
 */
package com.jaldavex.update.api

import android.content.Context
import com.jaldavex.sdk.extension.installerPackageName2
import com.jaldavex.sdk.extension.isTrue
import distribution.DistributionChannel

class InstallStoreProvider(private val appContext: Context) {

    fun getInstallStoreType(): DistributionChannel {
        val appInstaller = appContext.installerPackageName2
        // Checked top to bottom by substring, so the first match wins; anything else, including no
        // match, yields Ftp.
        return when {
            appInstaller?.contains("com.android.vending").isTrue() -> DistributionChannel.PlayStore
            appInstaller?.contains("com.huawei.appmarket").isTrue() -> DistributionChannel.Huawei
            else -> DistributionChannel.Ftp
        }
    }

    companion object
}
