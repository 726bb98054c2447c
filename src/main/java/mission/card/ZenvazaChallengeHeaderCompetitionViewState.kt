/*
 * Holds the competition header state for a challenge. The name is visible but empty by default,
 * and the logo falls back to the default competition drawable.
 */
package mission.card

import androidx.annotation.DrawableRes
import com.jaldavex.mission.MissionDrawableRes

data class ZenvazaChallengeHeaderCompetitionViewState(
    val isCompetitionNameVisible: Boolean = true,
    val competitionName: String = "",
    @DrawableRes val logoSportCompetition: Int = MissionDrawableRes.defaultCompetitionLogo,
)
