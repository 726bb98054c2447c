package app.di.mission

import com.jaldavex.mission.dto.MissionDisplayDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import mission.mapping.MissionType

/**
 * A single shared holder, so the adapter factory below is built once, when the object is first
 * used.
 */
object MissionDisplayAdapter {
  /**
   * Decodes a MissionDisplayDto by the value of its "type" field, with exactly one subtype per
   * MissionType label, and NONE is also mapped explicitly. Any label not listed decodes to one
   * NoneDisplayDto instance, created with this factory and shared by all such results, so callers
   * get an object rather than null. A missing "type" key still throws during decoding.
   */
  val displayTypeAdapter: JsonAdapter.Factory =
    PolymorphicJsonAdapterFactory.of(MissionDisplayDto::class.java, "type")
      .withSubtype(MissionDisplayDto.PokerBonusMissionDisplayDto::class.java, MissionType.POKER_BONUS.label)
      .withSubtype(MissionDisplayDto.RegularDisplayDto::class.java, MissionType.REGULAR.label)
      .withSubtype(MissionDisplayDto.StarDisplayDto::class.java, MissionType.STAR.label)
      .withSubtype(MissionDisplayDto.SafebetDisplayDto::class.java, MissionType.SAFEBET.label)
      .withSubtype(MissionDisplayDto.AccountDisplayDto::class.java, MissionType.ACCOUNT_ACTIVATION.label)
      .withSubtype(MissionDisplayDto.MasterDisplayDto::class.java, MissionType.MASTER.label)
      .withSubtype(MissionDisplayDto.LeaderboardDisplayDto::class.java, MissionType.LEADERBOARD_RANKING.label)
      .withSubtype(MissionDisplayDto.LeaderboardCasinoDisplayDto::class.java, MissionType.LEADERBOARD_CASINO.label)
      .withSubtype(MissionDisplayDto.WelcomeOfferDisplayDto::class.java, MissionType.WELCOME_OFFER.label)
      .withSubtype(MissionDisplayDto.CasinoBonusDisplayDto::class.java, MissionType.CASINO_BONUS.label)
      .withSubtype(MissionDisplayDto.PokerWelcomeOfferMissionDisplayDto::class.java, MissionType.POKER_WELCOME_OFFER.label)
      .withSubtype(MissionDisplayDto.ZenvazaDisplayDto::class.java, MissionType.ZENVAZA.label)
      .withSubtype(MissionDisplayDto.NoneDisplayDto::class.java, MissionType.NONE.label)
      .withDefaultValue(MissionDisplayDto.NoneDisplayDto())
}
