/*
 * Turns raw event fields into a Visible banner state and never returns None. The first icon always
 * comes from the sport id, while the second depends on useCompetitionLogo and a feature flag.
 */
package com.jaldavex.core.event.ui.banner

import app.factory.DamImageUrls
import app.factory.FlagResources
import app.factory.SportEnumConverter
import app.parse.findSportCode
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import state.ImageSource

class EventBannerViewStateMapper(
    private val iconPathBuilder: DamImageUrls,
    private val imageHelper: FlagResources,
    private val sportEnumConverter: SportEnumConverter,
    private val featureFlipManager: FeatureFlipManager,
) {
    fun create(
        style: EventBannerType,
        event: String,
        sportId: String,
        competitionId: Long,
        competitionLogoUrl: String,
        countryCode: String,
        useCompetitionLogo: Boolean,
    ): EventBannerViewState = EventBannerViewState.Visible(
        name = event,
        firstIconImageState = ImageSource.Resource(
            resId = sportEnumConverter.toIconRes(sportId.findSportCode()),
        ),
        secondIconImageState = if (useCompetitionLogo && featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) {
            ImageSource.Url(url = competitionLogoUrl)
        } else if (useCompetitionLogo) {
            ImageSource.Url(
                url = iconPathBuilder.competitionImageUrl(
                    competitionId = competitionId,
                    scale = 1.0,
                ),
            )
        } else {
            // When useCompetitionLogo is false, the country flag is used and both competition
            // inputs are ignored.
            ImageSource.Resource(
                resId = imageHelper.getFlagRes(countryCode),
            )
        },
        style = style,
    )
}
