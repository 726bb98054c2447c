/*
 * Converts between sport codes in the app.parse SportType enum and the betting SportType. The
 * parse enum is imported under the alias SportCode because both enums share the simple name
 * SportType. A raw string goes through findSportCode to a SportCode, then through toSportType to a
 * betting SportType; toSportCode runs the other way. Most sports have both a current and a LEGACY_
 * code, some have only a current code, and some have only a legacy one. UNKNOWN is the fallback at
 * both ends, and no state is kept between calls.
 */
package app.parse

import app.betting.SportType
import app.parse.SportType as SportCode

/**
 * Maps a raw code string to the betting SportType in two steps. findSportCode picks the SportCode
 * constant whose id equals the string, and the when below collapses that constant to a SportType.
 * A string, or null, that matches no constant's id becomes SportCode.UNKNOWN and so
 * SportType.UNKNOWN. Both members of a current/legacy pair land on the same SportType, so the
 * result does not tell the caller which of the two spellings arrived.
 */
fun toSportType(code: String?): SportType {
	// The when has no else branch, so it compiles only while it lists every SportCode constant.
	// Adding a constant to that enum forces a new branch here, where it must be given its own
	// SportType or share an existing one.
	return when (code.findSportCode()) {
		// UNKNOWN is also what findSportCode returns on a miss, so an unrecognised string and an
		// explicit UNKNOWN code give the same result.
		SportCode.UNKNOWN -> SportType.UNKNOWN
		// Each paired line lists a current code and its LEGACY_ twin, and toSportCode with legacy
		// false or true returns exactly these two. For example,
		// SportType.FOOTBALL.toSportCode(true) gives LEGACY_FOOTBALL, which this branch maps back
		// to FOOTBALL.
		SportCode.FOOTBALL, SportCode.LEGACY_FOOTBALL -> SportType.FOOTBALL
		SportCode.TENNIS, SportCode.LEGACY_TENNIS -> SportType.TENNIS
		SportCode.FORMULA1, SportCode.LEGACY_FORMULA1 -> SportType.FORMULA_1
		SportCode.BASKETBALL, SportCode.LEGACY_BASKETBALL -> SportType.BASKETBALL
		SportCode.RUGBYUNION, SportCode.LEGACY_RUGBYUNION -> SportType.RUGBY_UNION
		SportCode.CYCLING, SportCode.LEGACY_CYCLING -> SportType.CYCLING
		SportCode.GOLF, SportCode.LEGACY_GOLF -> SportType.GOLF
		SportCode.VOLLEYBALL, SportCode.LEGACY_VOLLEYBALL -> SportType.VOLLEYBALL
		SportCode.HANDBALL, SportCode.LEGACY_HANDBALL -> SportType.HANDBALL
		SportCode.HORSERACING, SportCode.LEGACY_HORSERACING -> SportType.HORSE_RACING
		SportCode.CRICKET, SportCode.LEGACY_CRICKET -> SportType.CRICKET
		SportCode.ICEHOCKEY, SportCode.LEGACY_ICEHOCKEY -> SportType.ICE_HOCKEY
		SportCode.AMERICANFOOTBALL, SportCode.LEGACY_AMERICANFOOTBALL -> SportType.AMERICAN_FOOTBALL
		SportCode.MOTORCYCLING, SportCode.LEGACY_MOTORCYCLING -> SportType.MOTORCYCLING
		SportCode.BOXING, SportCode.LEGACY_BOXING -> SportType.BOXING
		SportCode.ALPINESKIING, SportCode.LEGACY_ALPINESKIING -> SportType.ALPINE_SKIING
		SportCode.RALLY, SportCode.LEGACY_RALLY -> SportType.RALLY
		SportCode.BASEBALL, SportCode.LEGACY_BASEBALL -> SportType.BASEBALL
		SportCode.SAILING, SportCode.LEGACY_SAILING -> SportType.SAILING
		SportCode.SKIJUMPING, SportCode.LEGACY_SKIJUMPING -> SportType.SKI_JUMPING
		SportCode.MARTIALARTS, SportCode.LEGACY_MARTIALARTS -> SportType.MARTIAL_ARTS
		SportCode.NASCAR, SportCode.LEGACY_NASCAR -> SportType.NASCAR
		SportCode.ATHLETICS, SportCode.LEGACY_ATHLETICS -> SportType.ATHLETICS
		SportCode.BADMINTON, SportCode.LEGACY_BADMINTON -> SportType.BADMINTON
		SportCode.FIELDHOCKEY, SportCode.LEGACY_FIELDHOCKEY -> SportType.FIELD_HOCKEY
		SportCode.ROWING, SportCode.LEGACY_ROWING -> SportType.ROWING
		SportCode.SOFTBALL, SportCode.LEGACY_SOFTBALL -> SportType.SOFTBALL
		SportCode.SWIMMING, SportCode.LEGACY_SWIMMING -> SportType.SWIMMING
		SportCode.TABLETENNIS, SportCode.LEGACY_TABLETENNIS -> SportType.TABLE_TENNIS
		SportCode.WATERPOLO, SportCode.LEGACY_WATERPOLO -> SportType.WATERPOLO
		SportCode.DIVING, SportCode.LEGACY_DIVING -> SportType.DIVING
		SportCode.SYNCHRONISEDSWIMMING, SportCode.LEGACY_SYNCHRONISEDSWIMMING -> SportType.SYNCHRONISED_SWIMMING
		SportCode.ARCHERY, SportCode.LEGACY_ARCHERY -> SportType.ARCHERY
		SportCode.CANOEKAYAKFLATWATER, SportCode.LEGACY_CANOEKAYAKFLATWATER -> SportType.CANOE_KAYAK_FLATWATER
		SportCode.CANOEKAYAKSLALOM, SportCode.LEGACY_CANOEKAYAKSLALOM -> SportType.CANOE_KAYAK_SLALOM
		SportCode.EQUESTRIAN, SportCode.LEGACY_EQUESTRIAN -> SportType.EQUESTRIAN
		SportCode.FENCING, SportCode.LEGACY_FENCING -> SportType.FENCING
		SportCode.ARTISTICGYMNASTICS, SportCode.LEGACY_ARTISTICGYMNASTICS -> SportType.ARTISTIC_GYMNASTICS
		SportCode.RHYTHMICGYMNASTICS, SportCode.LEGACY_RHYTHMICGYMNASTICS -> SportType.RHYTHMIC_GYMNASTICS
		SportCode.TRAMPOLINING, SportCode.LEGACY_TRAMPOLINING -> SportType.TRAMPOLINING
		SportCode.JUDO, SportCode.LEGACY_JUDO -> SportType.JUDO
		SportCode.MODERNPENTATHLON, SportCode.LEGACY_MODERNPENTATHLON -> SportType.MODERN_PENTATHLON
		SportCode.SHOOTING, SportCode.LEGACY_SHOOTING -> SportType.SHOOTING
		SportCode.TAEKWONDO, SportCode.LEGACY_TAEKWONDO -> SportType.TAEKWONDO
		SportCode.TRIATHLON, SportCode.LEGACY_TRIATHLON -> SportType.TRIATHLON
		SportCode.BEACHVOLLEY, SportCode.LEGACY_BEACHVOLLEY -> SportType.BEACH_VOLLEY
		SportCode.WEIGHTLIFTING, SportCode.LEGACY_WEIGHTLIFTING -> SportType.WEIGHTLIFTING
		SportCode.WRESTLING, SportCode.LEGACY_WRESTLING -> SportType.WRESTLING
		SportCode.RUGBYLEAGUE, SportCode.LEGACY_RUGBYLEAGUE -> SportType.RUGBY_LEAGUE
		SportCode.DARTS, SportCode.LEGACY_DARTS -> SportType.DARTS
		SportCode.SNOOKER, SportCode.LEGACY_SNOOKER -> SportType.SNOOKER
		SportCode.SPEEDWAY, SportCode.LEGACY_SPEEDWAY -> SportType.SPEEDWAY
		SportCode.FUTSAL, SportCode.LEGACY_FUTSAL -> SportType.FUTSAL
		SportCode.INDYCAR, SportCode.LEGACY_INDYCAR -> SportType.INDY_CAR
		SportCode.BEACHSOCCER, SportCode.LEGACY_BEACHSOCCER -> SportType.BEACH_SOCCER
		SportCode.ENDURANCERACING, SportCode.LEGACY_ENDURANCERACING -> SportType.ENDURANCE_RACING
		SportCode.CROSSCOUNTRYSKIING, SportCode.LEGACY_CROSSCOUNTRYSKIING -> SportType.CROSS_COUNTRY_SKIING
		SportCode.BIATHLON, SportCode.LEGACY_BIATHLON -> SportType.BIATHLON
		SportCode.NORDICCOMBINED, SportCode.LEGACY_NORDICCOMBINED -> SportType.NORDIC_COMBINED
		SportCode.SPEEDSKATING, SportCode.LEGACY_SPEEDSKATING -> SportType.SPEED_SKATING
		SportCode.CURLING, SportCode.LEGACY_CURLING -> SportType.CURLING
		SportCode.SNOWBOARD, SportCode.LEGACY_SNOWBOARD -> SportType.SNOWBOARD
		SportCode.FREESTYLESKIING, SportCode.LEGACY_FREESTYLESKIING -> SportType.FREESTYLE_SKIING
		SportCode.FIGURESKATING, SportCode.LEGACY_FIGURESKATING -> SportType.FIGURE_SKATING
		SportCode.BOBSLEIGH, SportCode.LEGACY_BOBSLEIGH -> SportType.BOBSLEIGH
		SportCode.LUGE, SportCode.LEGACY_LUGE -> SportType.LUGE
		SportCode.SKELETON, SportCode.LEGACY_SKELETON -> SportType.SKELETON
		SportCode.AUSTRALIANRULES, SportCode.LEGACY_AUSTRALIANRULES -> SportType.AUSTRALIAN_RULES
		SportCode.MOTORSPORT, SportCode.LEGACY_MOTORSPORT -> SportType.MOTOR_SPORT
		SportCode.RINKHOCKEY, SportCode.LEGACY_RINKHOCKEY -> SportType.RINK_HOCKEY
		SportCode.BOWLS, SportCode.LEGACY_BOWLS -> SportType.BOWLS
		SportCode.SQUASH, SportCode.LEGACY_SQUASH -> SportType.SQUASH
		SportCode.NETBALL, SportCode.LEGACY_NETBALL -> SportType.NETBALL
		SportCode.SPECIALS, SportCode.LEGACY_SPECIALS -> SportType.SPECIALS
		SportCode.POOL, SportCode.LEGACY_POOL -> SportType.POOL
		SportCode.OLYMPICSPECIALS, SportCode.LEGACY_OLYMPICSPECIALS -> SportType.OLYMPIC_SPECIALS
		SportCode.BANDY, SportCode.LEGACY_BANDY -> SportType.BANDY
		SportCode.FLOORBALL, SportCode.LEGACY_FLOORBALL -> SportType.FLOORBALL
		SportCode.PESAPALLO, SportCode.LEGACY_PESAPALLO -> SportType.PESAPALLO
		SportCode.TROTTING, SportCode.LEGACY_TROTTING -> SportType.TROTTING
		SportCode.POKERWSOP, SportCode.LEGACY_POKERWSOP -> SportType.POKER_WSOP
		SportCode.CHESS, SportCode.LEGACY_CHESS -> SportType.CHESS
		// The FOOTBALLSPECIALIST pair yields BOOSTED_ODDS, not FOOTBALL_SPECIALS.
		// FOOTBALL_SPECIALS comes only from LEGACY_FOOTBALLSPECIALS further down, so these two
		// similarly named codes lead to different SportType values.
		SportCode.FOOTBALLSPECIALIST, SportCode.LEGACY_FOOTBALLSPECIALIST -> SportType.BOOSTED_ODDS
		SportCode.SHORTTRACK, SportCode.LEGACY_SHORTTRACK -> SportType.SHORT_TRACK
		SportCode.SURFING, SportCode.LEGACY_SURFING -> SportType.SURFING
		SportCode.PETANQUE, SportCode.LEGACY_PETANQUE -> SportType.PETANQUE
		SportCode.KUNG_VOLLEYBALL, SportCode.LEGACY_KUNG_VOLLEYBALL -> SportType.KUNG_VOLLEYBALL
		// The names differ between the two enums here: the CLIMBING pair maps to SPORT_CLIMBING,
		// and toSportCode maps SPORT_CLIMBING back to the same pair.
		SportCode.CLIMBING, SportCode.LEGACY_CLIMBING -> SportType.SPORT_CLIMBING
		SportCode.SKATEBOARDING, SportCode.LEGACY_SKATEBOARDING -> SportType.SKATEBOARDING
		// From here the codes have no legacy twin. Only the current code reaches these SportType
		// values, and toSportCode returns that code whatever its legacy flag says.
		SportCode.BASKETBALL_3X3 -> SportType.BASKETBALL_3X3
		SportCode.RUGBY_SEVENS -> SportType.RUGBY_SEVENS
		SportCode.CALL_OF_DUTY -> SportType.CALL_OF_DUTY
		// CS2 maps to CS_GO despite the different names, and the CS_GO branch in toSportCode
		// returns CS2, so the two directions agree.
		SportCode.CS2 -> SportType.CS_GO
		SportCode.DOTA_2 -> SportType.DOTA_2
		SportCode.EA_SPORTS_FC -> SportType.EA_SPORTS_FC
		SportCode.EICEHOCKEY -> SportType.EICEHOCKEY
		SportCode.ETENNIS -> SportType.ETENNIS
		SportCode.FORTNITE -> SportType.FORTNITE
		SportCode.HEARTHSTONE -> SportType.HEARTHSTONE
		SportCode.KOG -> SportType.KOG
		SportCode.LOL -> SportType.LOL
		SportCode.NBA2K -> SportType.NBA2K
		SportCode.OVERWATCH -> SportType.OVERWATCH
		SportCode.QUAKE -> SportType.QUAKE
		SportCode.RAINBOW_SIX -> SportType.RAINBOW_SIX
		SportCode.ROCKET_LEAGUE -> SportType.ROCKET_LEAGUE
		SportCode.SC2 -> SportType.SC2
		SportCode.SF5 -> SportType.SF5
		SportCode.VALORANT -> SportType.VALORANT
		SportCode.WILD_RIFT -> SportType.WILD_RIFT
		// From here only a LEGACY_ code exists. These SportType values can be reached only from
		// legacy strings, and toSportCode returns the legacy code even when legacy is false.
		SportCode.LEGACY_WINTERSPORTS -> SportType.WINTERSPORTS
		SportCode.LEGACY_SPECIALSOLD -> SportType.SPECIALSOLD
		SportCode.LEGACY_SUPERLEAGUEFORMULA -> SportType.SUPERLEAGUEFORMULA
		SportCode.LEGACY_HORSERACINGINT -> SportType.HORSERACINGINT
		SportCode.LEGACY_OLYMPICATHLETICS -> SportType.OLYMPICATHLETICS
		SportCode.LEGACY_OLYMPICSPORTS -> SportType.OLYMPICSPORTS
		SportCode.LEGACY_OLYMPICSWIMMING -> SportType.OLYMPICSWIMMING
		SportCode.LEGACY_CINEMATOGRAFIA -> SportType.CINEMATOGRAFIA
		SportCode.LEGACY_MANIFESTAZIONEMUSICALE -> SportType.MANIFESTAZIONEMUSICALE
		SportCode.LEGACY_GREYHOUNDS -> SportType.GREYHOUNDS
		// This is separate from the FOOTBALLSPECIALIST pair above: LEGACY_FOOTBALLSPECIALS maps to
		// FOOTBALL_SPECIALS, while that pair maps to BOOSTED_ODDS.
		SportCode.LEGACY_FOOTBALLSPECIALS -> SportType.FOOTBALL_SPECIALS
		SportCode.LEGACY_DONAZIONEATELETHON -> SportType.DONAZIONEATELETHON
		SportCode.LEGACY_CRONACAECOSTUME -> SportType.CRONACAECOSTUME
		SportCode.LEGACY_HORSERACINGIT -> SportType.HORSERACINGIT
		SportCode.LEGACY_EVENTOTELEVISIVO -> SportType.EVENTOTELEVISIVO
		// LEGACY_ESPORTS maps to the single ESPORTS type, which is distinct from the per-game
		// types such as LOL or DOTA_2 listed above.
		SportCode.LEGACY_ESPORTS -> SportType.ESPORTS
		SportCode.LEGACY_CYCLINGSPECIALS -> SportType.CYCLINGSPECIALS
		SportCode.LEGACY_ESPORTS_FIFA -> SportType.ESPORTS_FIFA
		SportCode.LEGACY_ICE_HOCKEY_SPECIALS -> SportType.ICE_HOCKEY_SPECIALS
		SportCode.LEGACY_AMERICAN_FOOTBALL_SPECIALS -> SportType.AMERICAN_FOOTBALL_SPECIALS
		SportCode.LEGACY_BASKETBALL_SPECIALS -> SportType.BASKETBALL_SPECIALS
		SportCode.LEGACY_RUGBY_UNION_SPECIALS -> SportType.RUGBY_UNION_SPECIALS
		SportCode.LEGACY_FORMULA1_SPECIALS -> SportType.FORMULA1_SPECIALS
		SportCode.LEGACY_TENNIS_SPECIALS -> SportType.TENNIS_SPECIALS
	}
}


/**
 * Finds the SportCode whose id equals the receiver by scanning values() in declaration order and
 * taking the first match. If two constants shared an id, the earlier one would win. The comparison
 * is plain ==, so it is case-sensitive and does not trim: a string that differs from an id only in
 * case or surrounding spaces does not match. A null receiver matches only a constant whose id is
 * also null. A miss returns UNKNOWN rather than null, which lets toSportType's when run without a
 * null case.
 */
@Suppress("CyclomaticComplexMethod")
fun String?.findSportCode(): SportCode =
	SportCode.values().find { this == it.id } ?: SportCode.UNKNOWN

/**
 * Maps a betting SportType back to a SportCode. For a paired sport, legacy chooses between its two
 * codes: FOOTBALL gives LEGACY_FOOTBALL for true and FOOTBALL for false. For types with only one
 * code, the flag is ignored. The when has no else, so every SportType constant needs a branch
 * here. Each returned code is one that toSportType's when maps back to the starting SportType.
 */
@Suppress("CyclomaticComplexMethod")
fun SportType.toSportCode(legacy: Boolean): SportCode =
	when (this) {
		// UNKNOWN maps to UNKNOWN for either flag value, and toSportType sends UNKNOWN back to
		// UNKNOWN, so the fallback survives a round trip.
		SportType.UNKNOWN -> SportCode.UNKNOWN
		// Paired branches all have the same shape: legacy true picks the LEGACY_ constant and
		// false picks the current one, which is the same pair that toSportType merges.
		SportType.FOOTBALL -> if (legacy) SportCode.LEGACY_FOOTBALL else SportCode.FOOTBALL
		// BOOSTED_ODDS goes to the FOOTBALLSPECIALIST pair, mirroring its branch in toSportType.
		// It is unrelated to FOOTBALL_SPECIALS, which is handled at the end.
		SportType.BOOSTED_ODDS -> if (legacy) SportCode.LEGACY_FOOTBALLSPECIALIST  else SportCode.FOOTBALLSPECIALIST
		// The branches here follow a different order from toSportType. Order does not change the
		// result of a when over distinct enum constants, so new branches can be placed anywhere.
		SportType.SPECIALS -> if (legacy) SportCode.LEGACY_SPECIALS else SportCode.SPECIALS
		SportType.TENNIS -> if (legacy) SportCode.LEGACY_TENNIS else SportCode.TENNIS
		SportType.RUGBY_UNION -> if (legacy) SportCode.LEGACY_RUGBYUNION else SportCode.RUGBYUNION
		SportType.RUGBY_LEAGUE -> if (legacy) SportCode.LEGACY_RUGBYLEAGUE else SportCode.RUGBYLEAGUE
		SportType.BASKETBALL -> if (legacy) SportCode.LEGACY_BASKETBALL else SportCode.BASKETBALL
		SportType.AMERICAN_FOOTBALL -> if (legacy) SportCode.LEGACY_AMERICANFOOTBALL else SportCode.AMERICANFOOTBALL
		SportType.ICE_HOCKEY -> if (legacy) SportCode.LEGACY_ICEHOCKEY else SportCode.ICEHOCKEY
		SportType.BASEBALL -> if (legacy) SportCode.LEGACY_BASEBALL else SportCode.BASEBALL
		SportType.HANDBALL -> if (legacy) SportCode.LEGACY_HANDBALL else SportCode.HANDBALL
		SportType.VOLLEYBALL -> if (legacy) SportCode.LEGACY_VOLLEYBALL else SportCode.VOLLEYBALL
		SportType.BEACH_VOLLEY -> if (legacy) SportCode.LEGACY_BEACHVOLLEY else SportCode.BEACHVOLLEY
		SportType.TABLE_TENNIS -> if (legacy) SportCode.LEGACY_TABLETENNIS else SportCode.TABLETENNIS
		SportType.BADMINTON -> if (legacy) SportCode.LEGACY_BADMINTON else SportCode.BADMINTON
		SportType.ATHLETICS -> if (legacy) SportCode.LEGACY_ATHLETICS else SportCode.ATHLETICS
		SportType.CYCLING -> if (legacy) SportCode.LEGACY_CYCLING else SportCode.CYCLING
		SportType.GOLF -> if (legacy) SportCode.LEGACY_GOLF else SportCode.GOLF
		SportType.FUTSAL -> if (legacy) SportCode.LEGACY_FUTSAL else SportCode.FUTSAL
		SportType.BEACH_SOCCER -> if (legacy) SportCode.LEGACY_BEACHSOCCER else SportCode.BEACHSOCCER
		SportType.FORMULA_1 -> if (legacy) SportCode.LEGACY_FORMULA1 else SportCode.FORMULA1
		SportType.MOTORCYCLING -> if (legacy) SportCode.LEGACY_MOTORCYCLING else SportCode.MOTORCYCLING
		SportType.RALLY -> if (legacy) SportCode.LEGACY_RALLY else SportCode.RALLY
		SportType.NASCAR -> if (legacy) SportCode.LEGACY_NASCAR else SportCode.NASCAR
		SportType.INDY_CAR -> if (legacy) SportCode.LEGACY_INDYCAR else SportCode.INDYCAR
		SportType.SPEEDWAY -> if (legacy) SportCode.LEGACY_SPEEDWAY else SportCode.SPEEDWAY
		SportType.HORSE_RACING -> if (legacy) SportCode.LEGACY_HORSERACING else SportCode.HORSERACING
		SportType.WATERPOLO -> if (legacy) SportCode.LEGACY_WATERPOLO else SportCode.WATERPOLO
		SportType.ALPINE_SKIING -> if (legacy) SportCode.LEGACY_ALPINESKIING else SportCode.ALPINESKIING
		SportType.CROSS_COUNTRY_SKIING -> if (legacy) SportCode.LEGACY_CROSSCOUNTRYSKIING else SportCode.CROSSCOUNTRYSKIING
		SportType.SKI_JUMPING -> if (legacy) SportCode.LEGACY_SKIJUMPING else SportCode.SKIJUMPING
		SportType.FREESTYLE_SKIING -> if (legacy) SportCode.LEGACY_FREESTYLESKIING else SportCode.FREESTYLESKIING
		SportType.SNOWBOARD -> if (legacy) SportCode.LEGACY_SNOWBOARD else SportCode.SNOWBOARD
		SportType.BIATHLON -> if (legacy) SportCode.LEGACY_BIATHLON else SportCode.BIATHLON
		SportType.NORDIC_COMBINED -> if (legacy) SportCode.LEGACY_NORDICCOMBINED else SportCode.NORDICCOMBINED
		SportType.FIGURE_SKATING -> if (legacy) SportCode.LEGACY_FIGURESKATING else SportCode.FIGURESKATING
		SportType.SPEED_SKATING -> if (legacy) SportCode.LEGACY_SPEEDSKATING else SportCode.SPEEDSKATING
		SportType.SKELETON -> if (legacy) SportCode.LEGACY_SKELETON else SportCode.SKELETON
		SportType.BOXING -> if (legacy) SportCode.LEGACY_BOXING else SportCode.BOXING
		SportType.MARTIAL_ARTS -> if (legacy) SportCode.LEGACY_MARTIALARTS else SportCode.MARTIALARTS
		SportType.DARTS -> if (legacy) SportCode.LEGACY_DARTS else SportCode.DARTS
		SportType.SNOOKER -> if (legacy) SportCode.LEGACY_SNOOKER else SportCode.SNOOKER
		SportType.ARCHERY -> if (legacy) SportCode.LEGACY_ARCHERY else SportCode.ARCHERY
		SportType.ARTISTIC_GYMNASTICS -> if (legacy) SportCode.LEGACY_ARTISTICGYMNASTICS else SportCode.ARTISTICGYMNASTICS
		SportType.AUSTRALIAN_RULES -> if (legacy) SportCode.LEGACY_AUSTRALIANRULES else SportCode.AUSTRALIANRULES
		SportType.BANDY -> if (legacy) SportCode.LEGACY_BANDY else SportCode.BANDY
		SportType.BOBSLEIGH -> if (legacy) SportCode.LEGACY_BOBSLEIGH else SportCode.BOBSLEIGH
		SportType.BOWLS -> if (legacy) SportCode.LEGACY_BOWLS else SportCode.BOWLS
		SportType.CANOE_KAYAK_FLATWATER -> if (legacy) SportCode.LEGACY_CANOEKAYAKFLATWATER else SportCode.CANOEKAYAKFLATWATER
		SportType.CANOE_KAYAK_SLALOM -> if (legacy) SportCode.LEGACY_CANOEKAYAKSLALOM else SportCode.CANOEKAYAKSLALOM
		SportType.CHESS -> if (legacy) SportCode.LEGACY_CHESS else SportCode.CHESS
		SportType.CURLING -> if (legacy) SportCode.LEGACY_CURLING else SportCode.CURLING
		SportType.DIVING -> if (legacy) SportCode.LEGACY_DIVING else SportCode.DIVING
		SportType.ENDURANCE_RACING -> if (legacy) SportCode.LEGACY_ENDURANCERACING else SportCode.ENDURANCERACING
		SportType.EQUESTRIAN -> if (legacy) SportCode.LEGACY_EQUESTRIAN else SportCode.EQUESTRIAN
		SportType.FENCING -> if (legacy) SportCode.LEGACY_FENCING else SportCode.FENCING
		SportType.FIELD_HOCKEY -> if (legacy) SportCode.LEGACY_FIELDHOCKEY else SportCode.FIELDHOCKEY
		SportType.FLOORBALL -> if (legacy) SportCode.LEGACY_FLOORBALL else SportCode.FLOORBALL
		SportType.LUGE -> if (legacy) SportCode.LEGACY_LUGE else SportCode.LUGE
		SportType.JUDO -> if (legacy) SportCode.LEGACY_JUDO else SportCode.JUDO
		SportType.KUNG_VOLLEYBALL -> if (legacy) SportCode.LEGACY_KUNG_VOLLEYBALL else SportCode.KUNG_VOLLEYBALL
		SportType.MODERN_PENTATHLON -> if (legacy) SportCode.LEGACY_MODERNPENTATHLON else SportCode.MODERNPENTATHLON
		SportType.MOTOR_SPORT -> if (legacy) SportCode.LEGACY_MOTORSPORT else SportCode.MOTORSPORT
		SportType.NETBALL -> if (legacy) SportCode.LEGACY_NETBALL else SportCode.NETBALL
		SportType.PESAPALLO -> if (legacy) SportCode.LEGACY_PESAPALLO else SportCode.PESAPALLO
		SportType.PETANQUE -> if (legacy) SportCode.LEGACY_PETANQUE else SportCode.PETANQUE
		SportType.POKER_WSOP -> if (legacy) SportCode.LEGACY_POKERWSOP else SportCode.POKERWSOP
		SportType.POOL -> if (legacy) SportCode.LEGACY_POOL else SportCode.POOL
		SportType.RHYTHMIC_GYMNASTICS -> if (legacy) SportCode.LEGACY_RHYTHMICGYMNASTICS else SportCode.RHYTHMICGYMNASTICS
		SportType.RINK_HOCKEY -> if (legacy) SportCode.LEGACY_RINKHOCKEY else SportCode.RINKHOCKEY
		SportType.ROWING -> if (legacy) SportCode.LEGACY_ROWING else SportCode.ROWING
		SportType.SAILING -> if (legacy) SportCode.LEGACY_SAILING else SportCode.SAILING
		SportType.SHOOTING -> if (legacy) SportCode.LEGACY_SHOOTING else SportCode.SHOOTING
		SportType.SHORT_TRACK -> if (legacy) SportCode.LEGACY_SHORTTRACK else SportCode.SHORTTRACK
		SportType.SKATEBOARDING -> if (legacy) SportCode.LEGACY_SKATEBOARDING else SportCode.SKATEBOARDING
		// SPORT_CLIMBING returns a CLIMBING code, the inverse of the CLIMBING branch in
		// toSportType.
		SportType.SPORT_CLIMBING -> if (legacy) SportCode.LEGACY_CLIMBING else SportCode.CLIMBING
		SportType.SOFTBALL -> if (legacy) SportCode.LEGACY_SOFTBALL else SportCode.SOFTBALL
		SportType.SQUASH -> if (legacy) SportCode.LEGACY_SQUASH else SportCode.SQUASH
		SportType.SURFING -> if (legacy) SportCode.LEGACY_SURFING else SportCode.SURFING
		SportType.SWIMMING -> if (legacy) SportCode.LEGACY_SWIMMING else SportCode.SWIMMING
		SportType.SYNCHRONISED_SWIMMING -> if (legacy) SportCode.LEGACY_SYNCHRONISEDSWIMMING else SportCode.SYNCHRONISEDSWIMMING
		SportType.TAEKWONDO -> if (legacy) SportCode.LEGACY_TAEKWONDO else SportCode.TAEKWONDO
		SportType.TRAMPOLINING -> if (legacy) SportCode.LEGACY_TRAMPOLINING else SportCode.TRAMPOLINING
		SportType.TRIATHLON -> if (legacy) SportCode.LEGACY_TRIATHLON else SportCode.TRIATHLON
		SportType.CRICKET -> if (legacy) SportCode.LEGACY_CRICKET else SportCode.CRICKET
		SportType.WEIGHTLIFTING -> if (legacy) SportCode.LEGACY_WEIGHTLIFTING else SportCode.WEIGHTLIFTING
		SportType.WRESTLING -> if (legacy) SportCode.LEGACY_WRESTLING else SportCode.WRESTLING
		SportType.TROTTING -> if (legacy) SportCode.LEGACY_TROTTING else SportCode.TROTTING
		SportType.OLYMPIC_SPECIALS -> if (legacy) SportCode.LEGACY_OLYMPICSPECIALS else SportCode.OLYMPICSPECIALS
		// Types from here on have a single current code, so the legacy argument is not read and
		// both flag values return the same code.
		SportType.BASKETBALL_3X3 -> SportCode.BASKETBALL_3X3
		SportType.RUGBY_SEVENS -> SportCode.RUGBY_SEVENS
		SportType.CALL_OF_DUTY -> SportCode.CALL_OF_DUTY
		// CS_GO returns CS2, the inverse of the CS2 branch in toSportType.
		SportType.CS_GO -> SportCode.CS2
		SportType.DOTA_2 -> SportCode.DOTA_2
		SportType.EA_SPORTS_FC -> SportCode.EA_SPORTS_FC
		SportType.EICEHOCKEY -> SportCode.EICEHOCKEY
		SportType.ETENNIS -> SportCode.ETENNIS
		SportType.FORTNITE -> SportCode.FORTNITE
		SportType.HEARTHSTONE -> SportCode.HEARTHSTONE
		SportType.KOG -> SportCode.KOG
		SportType.LOL -> SportCode.LOL
		SportType.NBA2K -> SportCode.NBA2K
		SportType.OVERWATCH -> SportCode.OVERWATCH
		SportType.QUAKE -> SportCode.QUAKE
		SportType.RAINBOW_SIX -> SportCode.RAINBOW_SIX
		SportType.ROCKET_LEAGUE -> SportCode.ROCKET_LEAGUE
		SportType.SC2 -> SportCode.SC2
		SportType.SF5 -> SportCode.SF5
		SportType.VALORANT -> SportCode.VALORANT
		SportType.WILD_RIFT -> SportCode.WILD_RIFT
		// From here down each type exists only as a LEGACY_ code. Even with legacy false the
		// result is a legacy code, so no non-legacy code can be obtained for these types.
		SportType.AMERICAN_FOOTBALL_SPECIALS -> SportCode.LEGACY_AMERICAN_FOOTBALL_SPECIALS
		SportType.CINEMATOGRAFIA -> SportCode.LEGACY_CINEMATOGRAFIA
		SportType.CRONACAECOSTUME -> SportCode.LEGACY_CRONACAECOSTUME
		SportType.CYCLINGSPECIALS -> SportCode.LEGACY_CYCLINGSPECIALS
		SportType.DONAZIONEATELETHON -> SportCode.LEGACY_DONAZIONEATELETHON
		SportType.ESPORTS -> SportCode.LEGACY_ESPORTS
		SportType.ESPORTS_FIFA -> SportCode.LEGACY_ESPORTS_FIFA
		SportType.EVENTOTELEVISIVO -> SportCode.LEGACY_EVENTOTELEVISIVO
		SportType.FORMULA1_SPECIALS -> SportCode.LEGACY_FORMULA1_SPECIALS
		SportType.GREYHOUNDS -> SportCode.LEGACY_GREYHOUNDS
		SportType.HORSERACINGINT -> SportCode.LEGACY_HORSERACINGINT
		SportType.HORSERACINGIT -> SportCode.LEGACY_HORSERACINGIT
		SportType.ICE_HOCKEY_SPECIALS -> SportCode.LEGACY_ICE_HOCKEY_SPECIALS
		SportType.MANIFESTAZIONEMUSICALE -> SportCode.LEGACY_MANIFESTAZIONEMUSICALE
		SportType.OLYMPICATHLETICS -> SportCode.LEGACY_OLYMPICATHLETICS
		SportType.OLYMPICSPORTS -> SportCode.LEGACY_OLYMPICSPORTS
		SportType.OLYMPICSWIMMING -> SportCode.LEGACY_OLYMPICSWIMMING
		// SPECIALSOLD returns its own legacy code and is separate from SPECIALS, which has a
		// current/legacy pair chosen by the flag.
		SportType.SPECIALSOLD -> SportCode.LEGACY_SPECIALSOLD
		SportType.SUPERLEAGUEFORMULA -> SportCode.LEGACY_SUPERLEAGUEFORMULA
		SportType.TENNIS_SPECIALS -> SportCode.LEGACY_TENNIS_SPECIALS
		SportType.WINTERSPORTS -> SportCode.LEGACY_WINTERSPORTS
		SportType.BASKETBALL_SPECIALS -> SportCode.LEGACY_BASKETBALL_SPECIALS
		SportType.RUGBY_UNION_SPECIALS -> SportCode.LEGACY_RUGBY_UNION_SPECIALS
		// FOOTBALL_SPECIALS returns LEGACY_FOOTBALLSPECIALS, not the FOOTBALLSPECIALIST pair used
		// for BOOSTED_ODDS.
		SportType.FOOTBALL_SPECIALS -> SportCode.LEGACY_FOOTBALLSPECIALS
	}
