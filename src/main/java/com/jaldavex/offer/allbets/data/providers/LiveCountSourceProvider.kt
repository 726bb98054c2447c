/*
 * Picks the live count data source from a feature flag, mapping each emission of the flag's
 * observable to one of two injected sources.
 */
package com.jaldavex.offer.allbets.data.providers

import com.jaldavex.offer.allbets.data.datasources.AllBetsCalendarDataSource
import com.jaldavex.offer.allbets.data.datasources.AllBetsDataSource
import com.jaldavex.offer.allbets.data.datasources.AllBetsPollingDataSource
import com.jaldavex.sdk.featureflip.FeatureFlipManager

class LiveCountSourceProvider(
    private val featureFlipManager: FeatureFlipManager,
    private val grpcLiveCountDataSource: AllBetsCalendarDataSource,
    private val legacyLiveCountDataSource: AllBetsPollingDataSource
) {

    fun observeLiveCountSource(): io.reactivex.Observable<AllBetsDataSource> {
        return featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe()
            .map { useGRPC ->
                when (useGRPC) {
                    // True selects the calendar source; false, and any other value the else branch
                    // catches, selects the polling source. Repeated equal flag values emit the
                    // same source again.
                    true -> grpcLiveCountDataSource
                    else -> legacyLiveCountDataSource
                }
            }
    }
}
