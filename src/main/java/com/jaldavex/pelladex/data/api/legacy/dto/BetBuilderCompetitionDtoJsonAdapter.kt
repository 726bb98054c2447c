/*
 * Reads and writes BetBuilderCompetitionDto as JSON with Moshi. fromJson walks the object once,
 * matches each key against options and delegates to per-field adapters taken from the Moshi
 * instance. It keeps the last value seen for a repeated key and checks the required fields only
 * after endObject. toJson writes the four keys in the same order.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonErrors

class BetBuilderCompetitionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetBuilderCompetitionDto>() {
    /**
     * selectName returns the position in this list, so the order here must match the 0 to 3
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "sport",
            "logo_ratio"
        )
    private val idAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val sportAdapter: JsonAdapter<BetBuilderSportDto> =
        moshi.adapter(BetBuilderSportDto::class.java, emptySet(), "sport")
    /**
     * javaObjectType asks Moshi for the boxed Double adapter, so a JSON null reads as null instead
     * of failing.
     */
    private val logoRatioAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "logoRatio")

    override fun toJson(writer: JsonWriter, value: BetBuilderCompetitionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value.id)
            writer.name("name")
            nameAdapter.toJson(writer, value.name)
            writer.name("sport")
            sportAdapter.toJson(writer, value.sport)
            writer.name("logo_ratio")
            logoRatioAdapter.toJson(writer, value.logoRatio)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonReader): BetBuilderCompetitionDto {
        var id: Long? = null
        var name: String? = null
        var sport: BetBuilderSportDto? = null
        var logoRatio: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A key that is present with a null value fails here with unexpectedNull; a key
                // that is missing altogether is caught later by missingProperty.
                0 -> {
                    id =
                        this.idAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                }
                1 -> {
                    name =
                        this.nameAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                }
                2 -> {
                    sport = this.sportAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "sport",
                        "sport",
                        reader
                    )
                }
                // logo_ratio is the only field that accepts null or absence, and it passes
                // straight into the DTO.
                3 ->
                    logoRatio = this.logoRatioAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the key isn't in options and selectName leaves the name unread, so
                    // skipName must run before skipValue drops the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that are still null were never seen, so missingProperty names them; for
        // example, an object with only id and name fails on sport.
        return BetBuilderCompetitionDto(
            id ?: throw JsonErrors.missingProperty("id", "id", reader),
            name ?: throw JsonErrors.missingProperty("name", "name", reader),
            sport ?: throw JsonErrors.missingProperty("sport", "sport", reader),
            logoRatio
        )
    }

    override fun toString() = "GeneratedJsonAdapter(PellaDexCompetitionDto)"
}
