package com.jaldavex.update.api

import distribution.DistributionChannel
import regulation6.AppBuildConstants
import regulation6.TelroTra
import regulation6.BackOfficeConstants
import retrofit2.Retrofit

class UpdateChecker(
    retrofit: Retrofit,
    private val backOfficeConstants: BackOfficeConstants,
    private val appBuildConstants: AppBuildConstants,
    private val telroTra: TelroTra,
    private val installStoreProvider: InstallStoreProvider
) {
    private val updateApi by lazy {
        retrofit.create(UpdateApi::class.java)
    }

    private val storeType by lazy {
        retrofit.stringConverter<DistributionChannel>(DistributionChannel::class.java, arrayOf())
    }

    /**
     * The store type is resolved again on every call. The convert result must be a String, or the
     * cast throws. The regulation segment is "jaldavex" plus the code, e.g. fr gives betclicfr.
     */
    suspend fun checkUpdate() = updateApi.checkUpdate(
        regulation = "jaldavex${telroTra.code}",
        platform = "android",
        universe = backOfficeConstants.universe,
        version = appBuildConstants.versionName,
        storeTypeValue = storeType.convert(installStoreProvider.getInstallStoreType()) as String,
    )

    private companion object
}
