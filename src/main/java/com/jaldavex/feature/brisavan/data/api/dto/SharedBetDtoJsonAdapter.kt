/*
 * Maps SharedBetDto to and from a JSON object whose keys are the snake_case names in the options
 * table, with Moshi doing the per-field work. The field adapters are looked up once when this
 * adapter is built and are shared by toJson and fromJson. fromJson reads keys in any order into
 * local nullable slots, rejects explicit nulls and missing keys for the required fields, and then
 * builds the object. Whether it uses the primary constructor or a reflectively found defaults
 * constructor depends only on whether the "odds" key was read.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import java.util.Date

class SharedBetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SharedBetDto>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; "odds" sits at index 10, which is why it owns bit 10 of
     * mask0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sport_id", "sport_code", "competition_id", "competition_name", "match_name", "match_id", "match_date_utc", "is_live", "contestants", "selections", "odds")

    /**
     * Adapters are chosen by type, so sportIdAdapter also serves sport_code, stringAdapter serves
     * both competition_name and match_name, and competitionIdAdapter also serves match_id.
     */
    private val sportIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sportId")
    private val competitionIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "competitionId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "competitionName")
    private val matchDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "matchDate")
    private val isLiveAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLive")
    private val contestantsAdapter: JsonAdapter<List<ContestantDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ContestantDto::class.java), emptySet(), "contestants")
    private val selectionsAdapter: JsonAdapter<List<SelectionDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, SelectionDto::class.java), emptySet(), "selections")
    private val oddsAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "odds")

    /**
     * Filled on the first read that lacks "odds" and reused after that; two threads reaching that
     * point together may each run the reflective lookup, and the last write is kept.
     */
    @Volatile private var cachedConstructor: Constructor<SharedBetDto>? = null

    override fun toJson(writer: JsonWriter, value: SharedBetDto?) {
        // A null input is rejected rather than written as JSON null; callers that need nulls must
        // use the nullSafe wrapper the message names.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order as the options table, and every property is written,
        // including sportId, sportCode and odds, which fromJson allows to be null.
        writer.name("sport_id"); sportIdAdapter.toJson(writer, value.sportId)
        writer.name("sport_code"); sportIdAdapter.toJson(writer, value.sportCode)
        writer.name("competition_id"); competitionIdAdapter.toJson(writer, value.competitionId)
        writer.name("competition_name"); stringAdapter.toJson(writer, value.competitionName)
        writer.name("match_name"); stringAdapter.toJson(writer, value.matchName)
        writer.name("match_id"); competitionIdAdapter.toJson(writer, value.matchId)
        writer.name("match_date_utc"); matchDateAdapter.toJson(writer, value.matchDate)
        writer.name("is_live"); isLiveAdapter.toJson(writer, value.isLive)
        writer.name("contestants"); contestantsAdapter.toJson(writer, value.contestants)
        writer.name("selections"); selectionsAdapter.toJson(writer, value.selections)
        writer.name("odds"); oddsAdapter.toJson(writer, value.odds)
        writer.endObject()
    }

    /**
     * Each slot starts null so that a key never read can be told apart from one that was; missing
     * required fields are reported only after the whole object is consumed.
     */
    override fun fromJson(reader: JsonReader): SharedBetDto {
        var sportId: String? = null
        var sportCode: String? = null
        var competitionId: Long? = null
        var competitionName: String? = null
        var matchName: String? = null
        var matchId: Long? = null
        var matchDate: Date? = null
        var isLive: Boolean? = null
        var contestants: List<ContestantDto>? = null
        var selections: List<SelectionDto>? = null
        var odds: Double? = null
        // All 32 bits are set; only reading "odds" clears bit 10, giving 0xFFFFFBFF, so mask0 is
        // either -1 or that value once the loop ends.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1; a key repeated in the input runs its branch again, and the
            // later value replaces the earlier one.
            when (reader.selectName(options)) {
                // sport_id and sport_code have no null check, so an explicit JSON null and a
                // missing key both leave them null.
                0 -> sportId = sportIdAdapter.fromJson(reader)
                1 -> sportCode = sportIdAdapter.fromJson(reader)
                2 -> {
                    competitionId = competitionIdAdapter.fromJson(reader)
                    // An explicit null fails here, while the reader still sits at the offending
                    // key, rather than in the missing-property checks after the loop.
                    if (competitionId == null) throw JsonErrors.unexpectedNull("competitionId", "competition_id", reader)
                }
                3 -> {
                    competitionName = stringAdapter.fromJson(reader)
                    if (competitionName == null) throw JsonErrors.unexpectedNull("competitionName", "competition_name", reader)
                }
                4 -> {
                    matchName = stringAdapter.fromJson(reader)
                    if (matchName == null) throw JsonErrors.unexpectedNull("matchName", "match_name", reader)
                }
                5 -> {
                    matchId = competitionIdAdapter.fromJson(reader)
                    if (matchId == null) throw JsonErrors.unexpectedNull("matchId", "match_id", reader)
                }
                6 -> {
                    matchDate = matchDateAdapter.fromJson(reader)
                    if (matchDate == null) throw JsonErrors.unexpectedNull("matchDate", "match_date_utc", reader)
                }
                7 -> {
                    isLive = isLiveAdapter.fromJson(reader)
                    if (isLive == null) throw JsonErrors.unexpectedNull("isLive", "is_live", reader)
                }
                8 -> {
                    contestants = contestantsAdapter.fromJson(reader)
                    if (contestants == null) throw JsonErrors.unexpectedNull("contestants", "contestants", reader)
                }
                9 -> {
                    selections = selectionsAdapter.fromJson(reader)
                    if (selections == null) throw JsonErrors.unexpectedNull("selections", "selections", reader)
                }
                10 -> {
                    // odds has no null check: "odds": null still clears the bit, so the primary
                    // constructor receives null.
                    odds = oddsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                -1 -> {
                    // skipName discards the unmatched key and skipValue the whole value after it,
                    // whether scalar, array or object, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // "odds" was present, so the primary constructor can be used directly
        if (mask0 == 0xFFFFFBFF.toInt()) {
            // Each required value is checked with an elvis throw, so an absent key raises
            // missingProperty naming both the Kotlin property and the JSON key; the first absent
            // one in parameter order is the one reported.
            return SharedBetDto(sportId, sportCode, competitionId ?: throw JsonErrors.missingProperty("competitionId", "competition_id", reader), competitionName ?: throw JsonErrors.missingProperty("competitionName", "competition_name", reader), matchName ?: throw JsonErrors.missingProperty("matchName", "match_name", reader), matchId ?: throw JsonErrors.missingProperty("matchId", "match_id", reader), matchDate ?: throw JsonErrors.missingProperty("matchDate", "match_date_utc", reader), isLive ?: throw JsonErrors.missingProperty("isLive", "is_live", reader), contestants ?: throw JsonErrors.missingProperty("contestants", "contestants", reader), selections ?: throw JsonErrors.missingProperty("selections", "selections", reader), odds)
        }

        // Otherwise the synthetic defaults constructor fills in the missing "odds"
        val localConstructor = cachedConstructor ?: SharedBetDto::class.java.getDeclaredConstructor(String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java, Long::class.javaPrimitiveType, Date::class.java, Boolean::class.javaPrimitiveType, List::class.java, List::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
        // mask0 is still -1 here, the value passed to the defaults constructor to mark parameters
        // for their declared defaults, and the trailing null fills its marker parameter; the same
        // required-field checks run as on the direct path.
        return localConstructor.newInstance(sportId, sportCode, competitionId ?: throw JsonErrors.missingProperty("competitionId", "competition_id", reader), competitionName ?: throw JsonErrors.missingProperty("competitionName", "competition_name", reader), matchName ?: throw JsonErrors.missingProperty("matchName", "match_name", reader), matchId ?: throw JsonErrors.missingProperty("matchId", "match_id", reader), matchDate ?: throw JsonErrors.missingProperty("matchDate", "match_date_utc", reader), isLive ?: throw JsonErrors.missingProperty("isLive", "is_live", reader), contestants ?: throw JsonErrors.missingProperty("contestants", "contestants", reader), selections ?: throw JsonErrors.missingProperty("selections", "selections", reader), odds, mask0, null)
    }

    /**
     * The capacity 34 matches the result's length: 21 characters for "GeneratedJsonAdapter(", 12
     * for "SharedBetDto" and 1 for ")".
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("SharedBetDto").append(')') }
}
