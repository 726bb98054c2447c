/*
 * Converts market JSON objects to MarketDto values and back, reading each key through a Moshi
 * adapter picked by the field's type. The constructor builds the key table and every element
 * adapter once from the given Moshi. fromJson streams one object, stores each recognised key in a
 * local var, and only after the closing brace checks the required fields and builds the DTO.
 * toJson writes the same keys in table order, so its output reads back through fromJson. Nested
 * traits, selections, categories and event info are handed to the Moshi adapters for those types.
 */
package com.jaldavex.core.offer.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MarketDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketDto>() {
    /**
     * Key table for incoming names: selectName returns a key's position in this list, and that
     * position is the branch number in fromJson. A new key must be appended together with a
     * matching branch, and reordering shifts every branch. Some keys differ from the DTO field
     * names: last_minute_bet_count fills betCount, and trait fills traits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "short_name",
            "position",
            "has_boosted_odds",
            "is_cashoutable",
            "is_main_market",
            "last_minute_bet_count",
            "is_eligible_boost",
            "is_pelladex_eligible",
            "market_description_id",
            "market_type_code",
            "market_type_layout",
            "trait",
            "is_suspended",
            "is_outright",
            "selections",
            "categories",
            "event_info",
            "full_name",
            "nb_scorers_in_selection",
            "numeric_value",
            "super_sub_duration",
        )

    /**
     * Primitive long adapter for the required id, so a JSON null under id makes the parse fail
     * rather than giving a null id.
     */
    private val idAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Adapters are looked up by type alone, so each one can serve any field of that type:
     * nameAdapter also reads market_type_code, and the label passed as the last argument does not
     * limit this.
     */
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Nullable String adapter shared by short_name and full_name; a JSON null here gives null
     * without failing.
     */
    private val shortNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shortName")

    private val positionAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "position")

    /**
     * Non-null boolean adapter for the two required flags, has_boosted_odds and is_cashoutable;
     * the five optional flags use nullableBooleanAdapter instead.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasPeltaRix")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMainMarket")

    /**
     * Boxed Int adapter shared by the four optional integer keys: last_minute_bet_count,
     * market_description_id, nb_scorers_in_selection and super_sub_duration. The required
     * market_type_layout uses positionAdapter instead.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "betCount")

    private val traitsAdapter: JsonAdapter<MarketTypeTraitsDto?> =
        moshi.adapter(MarketTypeTraitsDto::class.java, emptySet(), "traits")

    /**
     * Reads selections as a list of lists of SelectionDto. The nested type is built with
     * Types.newParameterizedType because a class literal cannot carry type arguments. The field is
     * optional, so an absent key and a JSON null both leave selections null.
     */
    private val selectionsAdapter =
        moshi.adapter<List<List<SelectionDto>>?>(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(List::class.java, SelectionDto::class.java),
            ),
            emptySet(),
            "selections",
        )

    /**
     * Categories are a required list of strings; unlike selections, a JSON null here fails the
     * parse.
     */
    private val categoriesAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "categories",
        )

    private val eventInfoAdapter: JsonAdapter<EventInfoDto?> =
        moshi.adapter(EventInfoDto::class.java, emptySet(), "eventInfo")

    private val numericValueAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "numericValue")

    /**
     * Single pass over one JSON object. Each known key overwrites its local var, so a key repeated
     * in the input keeps its last value, and key order does not matter. Required fields stay as
     * nullable locals until the end, because whether a key was present is only known once the loop
     * has finished.
     */
    override fun fromJson(reader: JsonReader): MarketDto {
        var id: Long? = null
        var name: String? = null
        var shortName: String? = null
        var position: Int? = null
        var hasBoostedOdds: Boolean? = null
        var isCashoutable: Boolean? = null
        var isMainMarket: Boolean? = null
        var betCount: Int? = null
        var isEligibleBoost: Boolean? = null
        var isPelladexEligible: Boolean? = null
        var marketDescriptionId: Int? = null
        var marketTypeCode: String? = null
        var marketTypeLayout: Int? = null
        var traits: MarketTypeTraitsDto? = null
        var isSuspended: Boolean? = null
        var isOutright: Boolean? = null
        var selections: List<List<SelectionDto>>? = null
        var categories: List<String>? = null
        var eventInfo: EventInfoDto? = null
        var fullName: String? = null
        var scorersCountInSelection: Int? = null
        var numericValue: Double? = null
        var superSubDuration: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required keys reject an explicit JSON null at once, and the error names both the
                // Kotlin field and the JSON key.
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                // Optional keys accept null, which leaves the field null just as an absent key
                // does.
                2 -> shortName = shortNameAdapter.fromJson(reader)
                3 -> position = positionAdapter.fromJson(reader) ?: throw unexpectedNull("position", "position", reader)
                4 -> hasBoostedOdds = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasPeltaRix", "has_boosted_odds", reader)
                5 -> isCashoutable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isCashoutable", "is_cashoutable", reader)
                6 -> isMainMarket = nullableBooleanAdapter.fromJson(reader)
                7 -> betCount = nullableIntAdapter.fromJson(reader)
                8 -> isEligibleBoost = nullableBooleanAdapter.fromJson(reader)
                9 -> isPelladexEligible = nullableBooleanAdapter.fromJson(reader)
                10 -> marketDescriptionId = nullableIntAdapter.fromJson(reader)
                11 -> marketTypeCode = nameAdapter.fromJson(reader) ?: throw unexpectedNull("marketTypeCode", "market_type_code", reader)
                12 -> marketTypeLayout = positionAdapter.fromJson(reader) ?: throw unexpectedNull("marketTypeLayout", "market_type_layout", reader)
                13 -> traits = traitsAdapter.fromJson(reader)
                14 -> isSuspended = nullableBooleanAdapter.fromJson(reader)
                15 -> isOutright = nullableBooleanAdapter.fromJson(reader)
                16 -> selections = selectionsAdapter.fromJson(reader)
                17 -> categories = categoriesAdapter.fromJson(reader) ?: throw unexpectedNull("categories", "categories", reader)
                18 -> eventInfo = eventInfoAdapter.fromJson(reader)
                19 -> fullName = shortNameAdapter.fromJson(reader)
                20 -> scorersCountInSelection = nullableIntAdapter.fromJson(reader)
                21 -> numericValue = numericValueAdapter.fromJson(reader)
                22 -> superSubDuration = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Required fields that never appeared throw missingProperty here. For example, an object
        // with every key except categories is read in full and then fails on categories. All other
        // fields pass through as read, possibly null.
        return MarketDto(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            shortName = shortName,
            position = position ?: throw missingProperty("position", "position", reader),
            hasBoostedOdds = hasBoostedOdds ?: throw missingProperty("hasPeltaRix", "has_boosted_odds", reader),
            isCashoutable = isCashoutable ?: throw missingProperty("isCashoutable", "is_cashoutable", reader),
            isMainMarket = isMainMarket,
            betCount = betCount,
            isEligibleBoost = isEligibleBoost,
            isPelladexEligible = isPelladexEligible,
            marketDescriptionId = marketDescriptionId,
            marketTypeCode = marketTypeCode ?: throw missingProperty("marketTypeCode", "market_type_code", reader),
            marketTypeLayout = marketTypeLayout ?: throw missingProperty("marketTypeLayout", "market_type_layout", reader),
            traits = traits,
            isSuspended = isSuspended,
            isOutright = isOutright,
            selections = selections,
            categories = categories ?: throw missingProperty("categories", "categories", reader),
            eventInfo = eventInfo,
            fullName = fullName,
            scorersCountInSelection = scorersCountInSelection,
            numericValue = numericValue,
            superSubDuration = superSubDuration,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MarketDto?,
    ) {
        // A top-level null is refused; a nullable MarketDto has to be written through nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Writes all 23 keys in the same order as options. Optional fields are handed to their
        // adapters even when null. Key names here must match the table so that the output parses
        // back.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("short_name")
        shortNameAdapter.toJson(writer, value.shortName)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("has_boosted_odds")
        booleanAdapter.toJson(writer, value.hasBoostedOdds)
        writer.name("is_cashoutable")
        booleanAdapter.toJson(writer, value.isCashoutable)
        writer.name("is_main_market")
        nullableBooleanAdapter.toJson(writer, value.isMainMarket)
        // The key differs from the field name: betCount is written as last_minute_bet_count, which
        // is index 7 in options.
        writer.name("last_minute_bet_count")
        nullableIntAdapter.toJson(writer, value.betCount)
        writer.name("is_eligible_boost")
        nullableBooleanAdapter.toJson(writer, value.isEligibleBoost)
        writer.name("is_pelladex_eligible")
        nullableBooleanAdapter.toJson(writer, value.isPelladexEligible)
        writer.name("market_description_id")
        nullableIntAdapter.toJson(writer, value.marketDescriptionId)
        writer.name("market_type_code")
        nameAdapter.toJson(writer, value.marketTypeCode)
        writer.name("market_type_layout")
        positionAdapter.toJson(writer, value.marketTypeLayout)
        // The singular key trait holds the traits object, matching index 13 in options.
        writer.name("trait")
        traitsAdapter.toJson(writer, value.traits)
        writer.name("is_suspended")
        nullableBooleanAdapter.toJson(writer, value.isSuspended)
        writer.name("is_outright")
        nullableBooleanAdapter.toJson(writer, value.isOutright)
        writer.name("selections")
        selectionsAdapter.toJson(writer, value.selections)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.name("event_info")
        eventInfoAdapter.toJson(writer, value.eventInfo)
        writer.name("full_name")
        shortNameAdapter.toJson(writer, value.fullName)
        writer.name("nb_scorers_in_selection")
        nullableIntAdapter.toJson(writer, value.scorersCountInSelection)
        writer.name("numeric_value")
        numericValueAdapter.toJson(writer, value.numericValue)
        writer.name("super_sub_duration")
        nullableIntAdapter.toJson(writer, value.superSubDuration)
        writer.endObject()
    }

    /**
     * Constant label, the same for every instance; it carries no field data.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MarketDto)"
}
