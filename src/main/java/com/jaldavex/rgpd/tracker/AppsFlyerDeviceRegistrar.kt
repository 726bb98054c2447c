/*
 * Listens to the consent manager's streams from construction onward and keeps two services in step
 * with them. Publicity changes pick the opt-in or opt-out call of the AppsFlyer repository, and
 * audience changes set the Rox analytics flag. Each consent source update replaces the Rox consent
 * category list. Every device call waits for the advertising id first and then runs on the IO
 * scheduler.
 */
package com.jaldavex.rgpd.tracker

import ar.AppsFlyersOptOutRepository
import com.jaldavex.rox.RoxManager
import com.jaldavex.sdk.extension.discard
import consent.ConsentCategory
import app.consent.ConsentManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import regulation6.AppBuildConstants

/**
 * Keeps the device's AppsFlyer opt-out registration and the Rox consent settings
 * in sync with the user's consent choices.
 */
class AppsFlyerDeviceRegistrar(
    private val advertisingIdSingle: Single<String>,
    private val appBuildConstants: AppBuildConstants,
    private val appsFlyersOptedOutApiClient: AppsFlyersOptOutRepository,
    private val rox: RoxManager,
    rgpdManager: ConsentManager
) {

    init {
        rgpdManager.publicityChanges
            .subscribe { consentChoice ->
                if (consentChoice) {
                    unregisterDevice()
                } else {
                    registerDevice()
                }
            }
            .discard()

        // With no stored consent, the opt-out call is sent at construction, on top of any call
        // that a publicity emission starts.
        if (!rgpdManager.hasStoredConsent()) {
            registerDevice()
        }

        rgpdManager.audienceChanges
            .subscribe { consentChoice ->
                rox.setAnalyticsOptIn(!consentChoice)
            }
            .discard()

        rgpdManager.consentSource
            .subscribe { consentSource ->
                rox.setConsent(
                    buildList {
                        // The technical key is always present; for example, audience true and
                        // publicity false gives the technical and audience keys, in that order.
                        add(ConsentCategory.TECHNICAL.key())
                        if (consentSource.audience) {
                            add(ConsentCategory.AUDIENCE.key())
                        }
                        if (consentSource.publicity) {
                            add(ConsentCategory.PUBLICITY.key())
                        }
                    }
                )
            }
            .discard()
    }

    private fun registerDevice() {
        sendDeviceRequest(appsFlyersOptedOutApiClient::optOut)
    }

    private fun unregisterDevice() {
        sendDeviceRequest(appsFlyersOptedOutApiClient::optIn)
    }

    private fun sendDeviceRequest(apiCall: (String, String) -> Completable): Disposable {
        return advertisingIdSingle.flatMapCompletable { advertisingId ->
            apiCall(advertisingId, appBuildConstants.versionName.removeQaSuffix())
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Strips one trailing ".qa", so "2.4.0.qa" becomes "2.4.0"; names without that ending pass
     * through unchanged.
     */
    private fun String.removeQaSuffix(): String =
        removeSuffix(".qa")
}
