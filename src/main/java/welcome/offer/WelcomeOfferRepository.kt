/*
 * Fetches the welcome offer for a partner and universe and maps it to PreRegistrationInfo. The
 * application id comes from back-office constants and the footprint from the device identifier, so
 * callers pass only partner data and a universe.
 */
package welcome.offer

import com.jaldavex.acquisition.domain.PartnerData
import device.DeviceIdentifier
import io.reactivex.Single
import leaderboard.mapping.UniverseMapper
import mappers.toPreRegistrationInfo
import registration.PreRegistrationInfo
import regulation6.BackOfficeConstants
import retrofit2.Retrofit
import universe.MissionUniverse

class WelcomeOfferRepository(
    accountRetrofit: Retrofit,
    private val backOfficeConstants: BackOfficeConstants,
    private val deviceIdentifier: DeviceIdentifier,
    private val missionUniverseMapper: UniverseMapper
) {
    /**
     * Retrofit is used only here to build the API and is not kept.
     */
    private val welcomeOfferApi: WelcomeOfferApi = accountRetrofit.create(WelcomeOfferApi::class.java)

    fun fetchWelcomeOffer(partnerData: PartnerData, universe: MissionUniverse): Single<PreRegistrationInfo> {
        // The partner area goes out as the zone query value, and the device id is read again on
        // every call.
        return welcomeOfferApi
            .getWelcomeOffer(
                backOfficeConstants.applicationId,
                missionUniverseMapper.toUniverseDto(universe),
                partnerData.partner,
                partnerData.area,
                deviceIdentifier.getDeviceId()
            )
            .map { toPreRegistrationInfo(it) }
    }

}
