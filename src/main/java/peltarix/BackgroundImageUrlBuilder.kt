/*
 * Turns a sport id and a selection id into the URL of a background image for boosted odds.
 * getBackgroundUrl first resolves the sport id to a SportType, maps that type and its legacy
 * variants to one image name, and appends the name to the base URL given at construction.
 * Football, tennis, basketball and rugby names also carry a digit taken from the selection id, so
 * different selections of one of these sports spread over ten pictures. Every other sport group
 * gets one fixed picture. Nothing changes after construction, so calls need no particular order.
 */
package peltarix

import kotlin.math.abs
import app.parse.findSportCode
import app.parse.SportType

/**
 * The base URL is the only state, and it is fixed at construction, so one instance can serve any
 * number of calls.
 */
class BackgroundImageUrlBuilder(private val baseUrlDam: String) {

    /**
     * Example: a sportId that maps to TENNIS with selectionId -127 gives imageNumber 7, so the
     * name is bg_peltarix_tennis_7. abs keeps negative ids from producing a minus sign in the
     * name.
     */
    fun getBackgroundUrl(sportId: String, selectionId: Long): String {
        // One of ten image variants, chosen by the selection
        val imageNumber = abs(selectionId) % 10
        // The sport id string is resolved to a SportType through the findSportCode extension.
        // Every branch below is chosen from this value alone, and the selection id only adds the
        // digit.
        val sportType = sportId.findSportCode()
        // The when is used as an expression and has no else branch, so it must name every
        // SportType. A newly added SportType stops this code compiling until it is placed in one
        // of the groups below.
        val imageName = when (sportType) {
            // Example: a football selection with id 42 gives 42 % 10 = 2, so the name is
            // bg_peltarix_football_2. Ids ending in 0 give _0, so the names run from _0 to _9.
            SportType.FOOTBALL, SportType.LEGACY_FOOTBALL -> "bg_peltarix_football_$imageNumber"
            // The legacy tennis specials type shares the same ten tennis pictures as plain tennis.
            SportType.TENNIS, SportType.LEGACY_TENNIS, SportType.LEGACY_TENNIS_SPECIALS -> "bg_peltarix_tennis_$imageNumber"
            // The 3x3 variant and the legacy specials use the basketball pictures, with the same
            // digit rule as football.
            SportType.BASKETBALL,
            SportType.BASKETBALL_3X3,
            SportType.LEGACY_BASKETBALL,
            SportType.LEGACY_BASKETBALL_SPECIALS -> "bg_peltarix_basketball_$imageNumber"
            // League, union and sevens all share one set of rugby pictures. This is the last group
            // whose name carries the selection digit.
            SportType.RUGBYLEAGUE, SportType.LEGACY_RUGBYLEAGUE,
            SportType.RUGBYUNION, SportType.LEGACY_RUGBYUNION,
            SportType.LEGACY_RUGBY_UNION_SPECIALS, SportType.RUGBY_SEVENS -> "bg_peltarix_rugby_$imageNumber"
            // From here on, names have no digit, so every selection of a sport in these groups
            // gets the same image whatever its selectionId.
            SportType.ICEHOCKEY, SportType.LEGACY_ICEHOCKEY,
            SportType.LEGACY_ICE_HOCKEY_SPECIALS -> "bg_peltarix_icehockey"
            // Cycling and its legacy and specials types share one fixed image.
            SportType.CYCLING, SportType.LEGACY_CYCLING,
            SportType.LEGACY_CYCLINGSPECIALS -> "bg_peltarix_cycling"
            // American football is kept apart from the football group above and gets a single
            // image with no digit.
            SportType.AMERICANFOOTBALL, SportType.LEGACY_AMERICANFOOTBALL,
            SportType.LEGACY_AMERICAN_FOOTBALL_SPECIALS -> "bg_peltarix_americanfootball"
            // Formula 1 has its own image. Other motorsports such as IndyCar, NASCAR and rally
            // fall through to the generic image further down.
            SportType.FORMULA1, SportType.LEGACY_FORMULA1,
            SportType.LEGACY_FORMULA1_SPECIALS -> "bg_peltarix_formula1"
            // The winter sports listed here, including skating, sledding and ski jumping, all
            // share the biathlon picture. Alpine skiing is handled separately below.
            SportType.BIATHLON, SportType.BOBSLEIGH,
            SportType.CROSSCOUNTRYSKIING, SportType.FIGURESKATING,
            SportType.FREESTYLESKIING, SportType.LUGE,
            SportType.NORDICCOMBINED, SportType.SHORTTRACK,
            SportType.SKELETON, SportType.SKIJUMPING,
            SportType.SNOWBOARD, SportType.SPEEDSKATING,
            SportType.LEGACY_BIATHLON, SportType.LEGACY_BOBSLEIGH,
            SportType.LEGACY_CROSSCOUNTRYSKIING, SportType.LEGACY_FIGURESKATING,
            SportType.LEGACY_FREESTYLESKIING, SportType.LEGACY_LUGE,
            SportType.LEGACY_NORDICCOMBINED, SportType.LEGACY_SHORTTRACK,
            SportType.LEGACY_SKELETON, SportType.LEGACY_SKIJUMPING,
            SportType.LEGACY_SNOWBOARD, SportType.LEGACY_SPEEDSKATING,
            SportType.LEGACY_WINTERSPORTS -> "bg_peltarix_biathlon"

            // Baseball has its own image, while softball goes to the generic group.
            SportType.BASEBALL, SportType.LEGACY_BASEBALL -> "bg_peltarix_baseball"
            // Surfing, diving and both swimming types share the swimming picture. Water polo is
            // not here and falls into the generic group.
            SportType.SURFING, SportType.SWIMMING,
            SportType.SYNCHRONISEDSWIMMING, SportType.DIVING,
            SportType.LEGACY_SURFING, SportType.LEGACY_SWIMMING,
            SportType.LEGACY_SYNCHRONISEDSWIMMING, SportType.LEGACY_DIVING -> "bg_peltarix_swimming"
            // Beach volley is not part of this group, so it gets the generic image rather than the
            // volleyball one.
            SportType.VOLLEYBALL, SportType.KUNG_VOLLEYBALL,
            SportType.LEGACY_VOLLEYBALL, SportType.LEGACY_KUNG_VOLLEYBALL -> "bg_peltarix_volleyball"
            // Alpine skiing has its own picture, unlike the other winter sports, which share the
            // biathlon one.
            SportType.ALPINESKIING, SportType.LEGACY_ALPINESKIING -> "bg_peltarix_alpineskiing"
            SportType.MARTIALARTS, SportType.LEGACY_MARTIALARTS -> "bg_peltarix_martialarts"
            // Speedway and motorcycling share one picture.
            SportType.SPEEDWAY, SportType.MOTORCYCLING,
            SportType.LEGACY_SPEEDWAY, SportType.LEGACY_MOTORCYCLING -> "bg_peltarix_motorcycling"
            // This is the catch-all group. UNKNOWN, the esports titles, the non-sport legacy types
            // and every remaining sport all map to bg_peltarix_other. Moving a type out of this
            // list into one of the groups above gives it a specific background.
            SportType.FOOTBALLSPECIALIST, SportType.FUTSAL,
            SportType.BEACHSOCCER, SportType.BADMINTON,
            SportType.SQUASH, SportType.TABLETENNIS,
            SportType.INDYCAR, SportType.MOTORSPORT,
            SportType.NASCAR, SportType.RALLY,
            SportType.ENDURANCERACING, SportType.AUSTRALIANRULES,
            SportType.GOLF, SportType.BEACHVOLLEY,
            SportType.HANDBALL, SportType.HORSERACING,
            SportType.TROTTING, SportType.EQUESTRIAN,
            SportType.CRICKET, SportType.CURLING,
            SportType.FIELDHOCKEY, SportType.RINKHOCKEY,
            SportType.FLOORBALL, SportType.BANDY,
            SportType.BOXING, SportType.SPECIALS,
            SportType.PESAPALLO, SportType.NETBALL,
            SportType.SOFTBALL, SportType.BOWLS,
            SportType.PETANQUE, SportType.SAILING,
            SportType.CANOEKAYAKFLATWATER, SportType.CANOEKAYAKSLALOM,
            SportType.ROWING, SportType.JUDO,
            SportType.TAEKWONDO, SportType.FENCING,
            SportType.WRESTLING, SportType.MODERNPENTATHLON,
            SportType.TRIATHLON, SportType.ATHLETICS,
            SportType.WATERPOLO, SportType.SHOOTING,
            SportType.ARCHERY, SportType.DARTS,
            SportType.ARTISTICGYMNASTICS, SportType.RHYTHMICGYMNASTICS,
            SportType.TRAMPOLINING, SportType.WEIGHTLIFTING,
            SportType.SNOOKER, SportType.POOL,
            SportType.OLYMPICSPECIALS, SportType.POKERWSOP,
            SportType.CHESS, SportType.CLIMBING,
            SportType.SKATEBOARDING, SportType.UNKNOWN,

            SportType.LEGACY_FOOTBALLSPECIALIST, SportType.LEGACY_FUTSAL,
            SportType.LEGACY_FOOTBALLSPECIALS, SportType.LEGACY_BEACHSOCCER,
            SportType.LEGACY_BADMINTON, SportType.LEGACY_SQUASH,
            SportType.LEGACY_TABLETENNIS, SportType.LEGACY_INDYCAR,
            SportType.LEGACY_MOTORSPORT, SportType.LEGACY_NASCAR,
            SportType.LEGACY_RALLY, SportType.LEGACY_SUPERLEAGUEFORMULA,
            SportType.LEGACY_ENDURANCERACING, SportType.LEGACY_AUSTRALIANRULES,
            SportType.LEGACY_GOLF, SportType.LEGACY_BEACHVOLLEY,
            SportType.LEGACY_HANDBALL, SportType.LEGACY_HORSERACING,
            SportType.LEGACY_HORSERACINGINT, SportType.LEGACY_HORSERACINGIT,
            SportType.LEGACY_TROTTING, SportType.LEGACY_EQUESTRIAN,
            SportType.LEGACY_CRICKET, SportType.LEGACY_CURLING,
            SportType.LEGACY_FIELDHOCKEY, SportType.LEGACY_RINKHOCKEY,
            SportType.LEGACY_FLOORBALL, SportType.LEGACY_BANDY,
            SportType.LEGACY_BOXING, SportType.LEGACY_DONAZIONEATELETHON,
            SportType.LEGACY_SPECIALS, SportType.LEGACY_SPECIALSOLD,
            SportType.LEGACY_CRONACAECOSTUME, SportType.LEGACY_PESAPALLO,
            SportType.LEGACY_NETBALL, SportType.LEGACY_SOFTBALL,
            SportType.LEGACY_BOWLS, SportType.LEGACY_PETANQUE,
            SportType.LEGACY_SAILING, SportType.LEGACY_CANOEKAYAKFLATWATER,
            SportType.LEGACY_CANOEKAYAKSLALOM, SportType.LEGACY_ROWING,
            SportType.LEGACY_JUDO, SportType.LEGACY_TAEKWONDO,
            SportType.LEGACY_FENCING, SportType.LEGACY_WRESTLING,
            SportType.LEGACY_MODERNPENTATHLON, SportType.LEGACY_TRIATHLON,
            SportType.LEGACY_ATHLETICS, SportType.LEGACY_WATERPOLO,
            SportType.LEGACY_SHOOTING, SportType.LEGACY_ARCHERY,
            SportType.LEGACY_DARTS, SportType.LEGACY_ARTISTICGYMNASTICS,
            SportType.LEGACY_RHYTHMICGYMNASTICS, SportType.LEGACY_TRAMPOLINING,
            SportType.LEGACY_WEIGHTLIFTING, SportType.LEGACY_SNOOKER,
            SportType.LEGACY_POOL, SportType.LEGACY_OLYMPICATHLETICS,
            SportType.LEGACY_OLYMPICSPECIALS, SportType.LEGACY_OLYMPICSPORTS,
            SportType.LEGACY_OLYMPICSWIMMING, SportType.LEGACY_EVENTOTELEVISIVO,
            SportType.LEGACY_MANIFESTAZIONEMUSICALE, SportType.LEGACY_CINEMATOGRAFIA,
            SportType.LEGACY_POKERWSOP, SportType.LEGACY_CHESS,
            SportType.LEGACY_ESPORTS, SportType.LEGACY_ESPORTS_FIFA,
            SportType.CALL_OF_DUTY, SportType.CS2,
            SportType.DOTA_2, SportType.EA_SPORTS_FC,
            SportType.EICEHOCKEY, SportType.ETENNIS,
            SportType.FORTNITE, SportType.HEARTHSTONE,
            SportType.KOG, SportType.LOL,
            SportType.NBA2K, SportType.OVERWATCH,
            SportType.QUAKE, SportType.RAINBOW_SIX,
            SportType.ROCKET_LEAGUE, SportType.SC2,
            SportType.SF5, SportType.VALORANT,
            SportType.WILD_RIFT, SportType.LEGACY_GREYHOUNDS,
            SportType.LEGACY_CLIMBING, SportType.LEGACY_SKATEBOARDING-> "bg_peltarix_other"
        }
        // No separator is added, so baseUrlDam must end with a slash. Example: with base "X/", the
        // URL is "X/offering/images/boosted-odds/bg_peltarix_tennis_7.png".
        return "${baseUrlDam}offering/images/boosted-odds/$imageName.png"
    }

    private companion object
}
