/*
 * Converts ZenvazaDetailsDto to and from its JSON object, mapping snake_case keys such as
 * zenvaza_challenge_id onto Kotlin properties. fromJson walks the object key by key and stores
 * each value in a nullable local. Only after endObject does it check the required values and call
 * the constructor, so one bad key aborts the read without a partial result. One delegate adapter
 * per value type is built once from the Moshi instance and used in both directions. toJson writes
 * all sixteen keys in the same order as the options list.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import app.zenvaza.dto.ZenvazaStatus
import app.zenvaza.dto.Sport as Sport2

/**
 * Reads and writes ZenvazaDetailsDto. Eight keys are required: a JSON null fails with
 * unexpectedNull, a missing key with missingProperty. The other seven accept null or absence.
 */
class ZenvazaDetailsDtoJsonAdapter(moshi: Moshi): JsonAdapter<ZenvazaDetailsDto>() {
  /**
   * The index selectName returns for a key is its position here, from 0 for zenvaza_challenge_id
   * to 15 for has_any_eligible_bet, and it must match the when branches in fromJson. Reordering
   * this list without also changing the branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zenvaza_challenge_id",
      "status", "sport", "match_date", "icons_home", "icons_away", "prize_pool", "conditions",
      "time_ranges", "match_is_live_or_over", "bet_guesses", "match_id", "final_score", "logo",
      "background_images", "has_any_eligible_bet")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "challengeId")

  private val statusAdapter: JsonAdapter<ZenvazaStatus> =
      moshi.adapter(ZenvazaStatus::class.java, emptySet(), "status")

  private val sportAdapter: JsonAdapter<Sport2> = moshi.adapter(Sport2::class.java,
      emptySet(), "sport")

  private val matchDateAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "matchDate")

  /**
   * Three fields share this one ImageDto adapter: iconsHome, iconsAway and logo.
   */
  private val imageDtoAdapter: JsonAdapter<ImageDto> = moshi.adapter(ImageDto::class.java,
      emptySet(), "iconsHome")

  private val prizePoolAdapter: JsonAdapter<PrizePoolDto> =
      moshi.adapter(PrizePoolDto::class.java, emptySet(), "prizePool")

  private val conditionsAdapter: JsonAdapter<ConditionsDto> =
      moshi.adapter(ConditionsDto::class.java, emptySet(), "conditions")

  /**
   * Types.newParameterizedType passes Moshi the element type TimeRangeDto, which a bare List class
   * would not carry.
   */
  private val timeRangesAdapter: JsonAdapter<List<TimeRangeDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TimeRangeDto::class.java), emptySet(), "timeRanges")

  /**
   * Asks for the boxed Boolean so the adapter is typed Boolean?. It serves both matchIsLiveOrOver
   * and hasAnyEligibleBet.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "matchIsLiveOrOver")

  private val betGuessesAdapter: JsonAdapter<List<BetGuessDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BetGuessDto::class.java), emptySet(), "betGuesses")

  /**
   * Unlike matchDateAdapter, this asks for the boxed Long, so the adapter is typed Long? and a
   * JSON null gives a null matchId.
   */
  private val matchIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "matchId")

  private val finalScoreAdapter: JsonAdapter<FinalScoreDto?> =
      moshi.adapter(FinalScoreDto::class.java, emptySet(), "finalScore")

  private val backgroundAdapter: JsonAdapter<BackgroundDto?> =
      moshi.adapter(BackgroundDto::class.java, emptySet(), "background")

  override fun fromJson(reader: JsonReader): ZenvazaDetailsDto {
    reader.beginObject()
    var challengeId: String? = null
    var status: ZenvazaStatus? = null
    var sport: Sport2? = null
    var matchDate: Long? = null
    var iconsHome: ImageDto? = null
    var iconsAway: ImageDto? = null
    var prizePool: PrizePoolDto? = null
    var conditions: ConditionsDto? = null
    var timeRanges: List<TimeRangeDto>? = null
    var matchIsLiveOrOver: Boolean? = null
    var betGuesses: List<BetGuessDto>? = null
    var matchId: Long? = null
    var finalScore: FinalScoreDto? = null
    var logo: ImageDto? = null
    var background: BackgroundDto? = null
    var hasAnyEligibleBet: Boolean? = null
    // Keys may arrive in any order. A key seen twice keeps its last value, and for a nullable
    // field a later null replaces an earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // For a required key, a JSON null throws at once, naming both the Kotlin property and the
        // JSON key, instead of waiting for the missing-key checks after endObject.
        0 -> challengeId =
            this.stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("challengeId", "zenvaza_challenge_id", reader)
        1 -> status =
            this.statusAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("status", "status", reader)
        2 -> sport =
            this.sportAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("sport", "sport", reader)
        3 -> matchDate =
            this.matchDateAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("matchDate", "match_date", reader)
        4 -> iconsHome =
            this.imageDtoAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("iconsHome", "icons_home", reader)
        5 -> iconsAway =
            this.imageDtoAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("iconsAway", "icons_away", reader)
        6 -> prizePool =
            this.prizePoolAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("prizePool", "prize_pool", reader)
        7 -> conditions =
            this.conditionsAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("conditions", "conditions", reader)
        // Branches 8 to 12, 14 and 15 store whatever the adapter returns, null included, so these
        // keys may hold null or be left out entirely.
        8 -> timeRanges = this.timeRangesAdapter.fromJson(reader)
        9 -> matchIsLiveOrOver = this.booleanAdapter.fromJson(reader)
        10 -> betGuesses = this.betGuessesAdapter.fromJson(reader)
        11 -> matchId = this.matchIdAdapter.fromJson(reader)
        12 -> finalScore = this.finalScoreAdapter.fromJson(reader)
        // logo is required as well. It goes through the shared ImageDto adapter like the two icons
        // and fails the same way on null or absence.
        13 -> logo =
            this.imageDtoAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("logo", "logo", reader)
        // The JSON key background_images fills the property background.
        14 -> background = this.backgroundAdapter.fromJson(reader)
        15 -> hasAnyEligibleBet = this.booleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The required locals are checked in the order the arguments are written. The first one still
    // null throws missingProperty before any object exists; for example, status is null if its key
    // was never sent.
    return ZenvazaDetailsDto(
      challengeId = challengeId ?:
      throw JsonErrors.missingProperty("challengeId", "zenvaza_challenge_id", reader),
      status = status ?: throw JsonErrors.missingProperty("status", "status",
          reader), sport = sport ?: throw JsonErrors.missingProperty("sport", "sport",
          reader), matchDate = matchDate ?: throw JsonErrors.missingProperty("matchDate",
          "match_date", reader), iconsHome = iconsHome ?: throw JsonErrors.missingProperty("iconsHome",
          "icons_home", reader), iconsAway = iconsAway ?: throw JsonErrors.missingProperty("iconsAway",
          "icons_away", reader), prizePool = prizePool ?:
      throw JsonErrors.missingProperty("prizePool", "prize_pool", reader), conditions =
          conditions ?: throw JsonErrors.missingProperty("conditions", "conditions", reader),
          timeRanges = timeRanges, matchIsLiveOrOver = matchIsLiveOrOver, betGuesses = betGuesses,
          matchId = matchId, finalScore = finalScore, logo = logo ?:
      throw JsonErrors.missingProperty("logo", "logo", reader), background = background,
          hasAnyEligibleBet = hasAnyEligibleBet
    )
  }

  /**
   * Null is rejected up front; a caller writing a nullable ZenvazaDetailsDto needs the nullSafe
   * wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, `value_`: ZenvazaDetailsDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zenvaza_challenge_id")
    this.stringAdapter.toJson(writer, `value_`.challengeId)
    writer.name("status")
    this.statusAdapter.toJson(writer, `value_`.status)
    writer.name("sport")
    this.sportAdapter.toJson(writer, `value_`.sport)
    writer.name("match_date")
    this.matchDateAdapter.toJson(writer, `value_`.matchDate)
    writer.name("icons_home")
    this.imageDtoAdapter.toJson(writer, `value_`.iconsHome)
    writer.name("icons_away")
    this.imageDtoAdapter.toJson(writer, `value_`.iconsAway)
    writer.name("prize_pool")
    this.prizePoolAdapter.toJson(writer, `value_`.prizePool)
    writer.name("conditions")
    this.conditionsAdapter.toJson(writer, `value_`.conditions)
    // Nullable fields such as time_ranges are always written. Whether the key of a null value
    // appears in the output depends on the writer's serializeNulls setting.
    writer.name("time_ranges")
    this.timeRangesAdapter.toJson(writer, `value_`.timeRanges)
    writer.name("match_is_live_or_over")
    this.booleanAdapter.toJson(writer, `value_`.matchIsLiveOrOver)
    writer.name("bet_guesses")
    this.betGuessesAdapter.toJson(writer, `value_`.betGuesses)
    writer.name("match_id")
    this.matchIdAdapter.toJson(writer, `value_`.matchId)
    writer.name("final_score")
    this.finalScoreAdapter.toJson(writer, `value_`.finalScore)
    writer.name("logo")
    this.imageDtoAdapter.toJson(writer, `value_`.logo)
    // Written under background_images, the same key that fromJson reads, so a written object reads
    // back into the background property.
    writer.name("background_images")
    this.backgroundAdapter.toJson(writer, `value_`.background)
    writer.name("has_any_eligible_bet")
    this.booleanAdapter.toJson(writer, `value_`.hasAnyEligibleBet)
    writer.endObject()
  }

  /**
   * The capacity 37 is 21 for "GeneratedJsonAdapter(", plus 15 for "ZenvazaDetailsDto", plus 1 for
   * ')'.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ZenvazaDetailsDto").append(')') }
}
