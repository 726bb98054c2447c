package app.factory

import androidx.annotation.DrawableRes
import app.parse.SportType
import config.ResourceIds

/**
 * Gives the icon of a sport code. A code with no icon of its own gets the default sport icon and
 * does not count as supported.
 */
class SportEnumConverter {

    @DrawableRes
    fun toIconRes(sport: SportType): Int =
        when (sport) {
            SportType.FOOTBALL, SportType.LEGACY_FOOTBALL -> resources.R.drawable.football_icon
            SportType.RUGBYUNION, SportType.RUGBYLEAGUE,
            SportType.LEGACY_RUGBYUNION, SportType.LEGACY_RUGBYLEAGUE -> resources.R.drawable.rugby_icon
            else -> ResourceIds.DEFAULT_SPORT_ICON
        }

    fun isSupported(sport: SportType): Boolean = toIconRes(sport) != ResourceIds.DEFAULT_SPORT_ICON
}
