/*
 * Gathers environment, locale, device and session details into one ApplicationInformation and
 * hands it out as an RxJava Single. The environment label is built once and then kept. Every other
 * field is read from its holder again on each loadApplicationInformation call.
 */
package com.jaldavex.admin.usecase

import com.jaldavex.sdk.extension.capitalizeFirst
import com.jaldavex.user.SessionManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import locale.CountryCodeHolder
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import regulation6.AppBuildMode
import regulation6.AppEnvironment
import regulation6.TelroTra
import device.DeviceIdentifier

class ApplicationInformationUseCase(
    private val appEnvironment: AppEnvironment,
    private val telroTra: TelroTra,
    private val appBuildMode: AppBuildMode,
    private val siteCodeManager: SiteCodeHolder,
    private val languageCodeManager: LanguageCodeHolder,
    private val countryCodeManager: CountryCodeHolder,
    private val userManager: SessionManager,
    private val deviceIdentifier: DeviceIdentifier,
) {
    /**
     * Computed on first use and then reused. It joins the environment name, the TelroTra code and
     * the lowercased build-mode name, after that name is passed through capitalizeFirst, with
     * single spaces.
     */
    private val environmentLabel by lazy {
         "${appEnvironment.name} ${telroTra.code} ${appBuildMode.name.lowercase().capitalizeFirst()}"
    }

    fun loadApplicationInformation(): Single<ApplicationInformation> {
        // Single.just takes a value that is already built, so every holder read happens here on
        // the calling thread. subscribeOn(io) only moves subscription and emission, not these
        // reads.
        return Single.just(
            ApplicationInformation(
                environment = environmentLabel,
                siteCode = siteCodeManager.getSite(),
                languageCode = languageCodeManager.getLanguage(),
                countryCode = countryCodeManager.getCode(),
                trackingPlan = "2.37.0",
                deviceId = deviceIdentifier.getDeviceId(),
                userId = userManager.loggedInSession?.user?.userId?.toString()
            )
        ).subscribeOn(Schedulers.io())
    }

}
