/*
 * Decides whether a contestant logo appears on a scoreboard and at what size. convert first picks
 * an image URL for the event variant and the home or away side. Depending on a feature flag, that
 * URL is either the logo URL carried by the event or one built from the contestant id. It then
 * maps the contestant layout and scoreboard style to an icon layout, and that layout to a
 * dimension resource. When no URL results, the logo is LogoNone.
 */
package app.scoreboard.text

import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import app.factory.DamImageUrls
import period.type.ContestantLayout
import period.type.ContestantType
import period.type.ContestantType.Away
import period.type.ContestantType.Home
import period.type.IconLayout
import scoreboardui.ScoreboardStyle
import scoreboard.viewstate.LogoViewState

class LogoViewStateConverter(
    private val iconPathBuilder: DamImageUrls,
    private val featureFlipManager: FeatureFlipManager
) {
    /**
     * Returns null when the id is null or the image must not be displayed; otherwise it builds the
     * URL from the id, e.g. id 42 with isDisplayed false gives null.
     */
    private fun iconPath(id: Long?, isDisplayed: Boolean): String? =
        id?.takeIf { isDisplayed }?.let { iconPathBuilder.contestantImageUrl(it) }

    fun convert(
        event: EventScoreboard,
        scoreboardStyle: ScoreboardStyle,
        contestantType: ContestantType,
        contestantStyle: ContestantLayout
    ): LogoViewState {

        // The feature flag picks the logo URL sent with the event over the icon built from the contestant id
        val imageId: String? = when (event) {
            is EventScoreboard.Compact -> {
                when (contestantType) {
                    // Compact events always allow the id-based icon; with the flag on, an empty
                    // event logo URL becomes null, so no logo is shown.
                    Home -> if (featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) event.homeLogoUrl.takeIf { it.isNotEmpty() } else iconPath(event.opponent1Id, true)
                    Away -> if (featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) event.awayLogoUrl.takeIf { it.isNotEmpty() } else iconPath(event.opponent2Id, true)
                }
            }
            is EventScoreboard.Full -> {
                when (contestantType) {
                    // Full events honour each opponent's own display flag when the id-based icon
                    // is used.
                    Home -> if (featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) event.homeLogoUrl.takeIf { it.isNotEmpty() } else iconPath(event.opponent1Id, event.opponent1DisplayImage)
                    Away -> if (featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) event.awayLogoUrl.takeIf { it.isNotEmpty() } else iconPath(event.opponent2Id, event.opponent2DisplayImage)
                }
            }
            is EventScoreboard.LightAlt -> {
                when (contestantType) {
                    // LightAlt events follow the same rules as Full events.
                    Home -> if (featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) event.homeLogoUrl.takeIf { it.isNotEmpty() } else iconPath(event.opponent1Id, event.opponent1DisplayImage)
                    Away -> if (featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) event.awayLogoUrl.takeIf { it.isNotEmpty() } else iconPath(event.opponent2Id, event.opponent2DisplayImage)
                }
            }
            is EventScoreboard.Light -> null
        }

        // Any null URL, including every Light event, ends as LogoNone.
        return if (imageId != null) {
            // Vertical layout always gives VERTICAL; horizontal layout gives LARGE only for Full,
            // e.g. Horizontal with Compact gives HORIZONTAL.
            val size = when (contestantStyle) {
                ContestantLayout.Horizontal -> when (scoreboardStyle) {
                    ScoreboardStyle.Light,
                    ScoreboardStyle.LightAlt,
                    ScoreboardStyle.Compact,
                    ScoreboardStyle.Embedded -> IconLayout.HORIZONTAL
                    ScoreboardStyle.Full -> IconLayout.LARGE
                }
                ContestantLayout.Vertical -> IconLayout.VERTICAL
            }
            LogoViewState.LogoAvailable(
                url = imageId,
                size = when (size) {
                    // The size is passed as a dimension resource id, not as a pixel value.
                    IconLayout.HORIZONTAL -> R.dimen.scoreboard_logo_horizontal
                    IconLayout.LARGE -> R.dimen.scoreboard_logo_large
                    IconLayout.VERTICAL -> R.dimen.scoreboard_logo_vertical
                }
            )
        } else {
            LogoViewState.LogoNone
        }
    }
}
