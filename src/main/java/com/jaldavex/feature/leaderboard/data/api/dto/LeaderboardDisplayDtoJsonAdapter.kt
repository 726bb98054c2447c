/*
 * Converts LeaderboardDisplayDto to and from a JSON object by handing each of its four keys to a
 * nested adapter that is fetched from Moshi once, at construction. fromJson walks the keys in
 * whatever order they arrive and stores each decoded value in a local. It builds the DTO only
 * after endObject. toJson writes the same four keys in a fixed order. Every property is required,
 * so a JSON null or an absent key ends in an exception rather than a partial object.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.jaldavex.core.challenge.data.dto.ChallengeImageUrlsDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * A `JsonAdapter` for [LeaderboardDisplayDto] with Moshi.
 */
class LeaderboardDisplayDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<LeaderboardDisplayDto>() {
    /**
     * Index order here must match the when branches in fromJson, from 0 for images_v2 to 3 for
     * conditions. Reordering these names without renumbering the branches would send values into
     * the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("images_v2",
            "card", "editorial_conditions", "conditions")

    private val imageAdapter: JsonAdapter<ChallengeImageUrlsDto> =
            moshi.adapter<ChallengeImageUrlsDto>(ChallengeImageUrlsDto::class.java, emptySet(),
            "image")

    private val cardAdapter: JsonAdapter<LeaderboardCardDto> =
            moshi.adapter<LeaderboardCardDto>(LeaderboardCardDto::class.java, emptySet(), "card")

    private val editorialConditionsAdapter: JsonAdapter<LeaderboardEditorialConditionsDto> =
            moshi.adapter<LeaderboardEditorialConditionsDto>(LeaderboardEditorialConditionsDto::class.java,
            emptySet(), "editorialConditions")

    private val conditionsAdapter: JsonAdapter<LeaderboardConditionsDto> =
            moshi.adapter<LeaderboardConditionsDto>(LeaderboardConditionsDto::class.java,
            emptySet(), "conditions")

    /**
     * Capacity 43 is exactly the built string's length: a 21-character prefix, the 21-character
     * type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LeaderboardDisplayDto").append(')')
    }

    override fun fromJson(reader: JsonReader): LeaderboardDisplayDto {
        var image: ChallengeImageUrlsDto? = null
        var card: LeaderboardCardDto? = null
        var editorialConditions: LeaderboardEditorialConditionsDto? = null
        var conditions: LeaderboardConditionsDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is decoded twice, and the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, naming both the Kotlin property and the
                // JSON key and passing the reader so the error can report where it happened.
                0 -> image = imageAdapter.fromJson(reader) ?: throw unexpectedNull("image",
                        "images_v2", reader)
                1 -> card = cardAdapter.fromJson(reader) ?: throw unexpectedNull("card", "card",
                        reader)
                2 -> editorialConditions = editorialConditionsAdapter.fromJson(reader) ?: throw
                        unexpectedNull("editorialConditions", "editorial_conditions", reader)
                3 -> conditions = conditionsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "conditions", "conditions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked only here, after the whole object is consumed, and in this
        // order. An object holding only card therefore fails on image first.
        return LeaderboardDisplayDto(
            image = image ?: throw missingProperty("image", "images_v2", reader),
            card = card ?: throw missingProperty("card", "card", reader),
            editorialConditions = editorialConditions ?: throw
                    missingProperty("editorialConditions", "editorial_conditions", reader),
            conditions = conditions ?: throw missingProperty("conditions", "conditions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeaderboardDisplayDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images_v2")
        imageAdapter.toJson(writer, value_.image)
        writer.name("card")
        cardAdapter.toJson(writer, value_.card)
        writer.name("editorial_conditions")
        editorialConditionsAdapter.toJson(writer, value_.editorialConditions)
        writer.name("conditions")
        conditionsAdapter.toJson(writer, value_.conditions)
        writer.endObject()
    }
}
