/*
 * Reads and writes ComboSelectionRequestDto as a JSON object whose snake_case keys differ from the
 * Kotlin property names. Delegate adapters are built once from Moshi. fromJson collects each key
 * into a nullable local in whatever order the keys arrive, then after endObject requires that all
 * four were seen; toJson writes the four keys back in one fixed order. Error calls pass the
 * property name first and the JSON key second, so a failure names both, for example ids and
 * selection_ids.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

internal class ComboSelectionRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ComboSelectionRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("match_id", "is_live", "selection_ids",
            "is_from_mycombi")

    private val matchIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "matchId")

    /**
     * One Boolean adapter is reused for both is_live and is_from_mycombi.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isLive")

    private val idsAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "ids")

    override fun fromJson(reader: JsonReader): ComboSelectionRequestDto {
        var matchId: Long? = null
        var isLive: Boolean? = null
        var isFromBetbuiler: Boolean? = null
        var ids: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index order follows the options list, not the constructor order, so 3 means
            // is_from_mycombi. A null value for any of the four keys fails at once, while an
            // unknown key is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> matchId = matchIdAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("matchId",
                        "match_id", reader)
                1 -> isLive = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isLive",
                        "is_live", reader)
                2 -> ids = idsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("ids",
                        "selection_ids", reader)
                3 -> isFromBetbuiler = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "isFromBetbuiler", "is_from_mycombi", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, so construction throws a
        // missing-property error naming it. For example, an object without is_live fails here even
        // if the other three keys were read.
        return ComboSelectionRequestDto(
                matchId = matchId ?: throw JsonErrors.missingProperty("matchId", "match_id", reader),
                isLive = isLive ?: throw JsonErrors.missingProperty("isLive", "is_live", reader),
                ids = ids ?: throw JsonErrors.missingProperty("ids", "selection_ids", reader),
                isFromBetbuiler = isFromBetbuiler ?: throw JsonErrors.missingProperty("isFromBetbuiler",
                        "is_from_mycombi", reader)
        )
    }

    /**
     * A null DTO throws instead of being written as JSON null, and callers that need JSON null
     * must use nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ComboSelectionRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("match_id")
        matchIdAdapter.toJson(writer, value.matchId)
        writer.name("is_live")
        booleanAdapter.toJson(writer, value.isLive)
        writer.name("selection_ids")
        idsAdapter.toJson(writer, value.ids)
        writer.name("is_from_mycombi")
        booleanAdapter.toJson(writer, value.isFromBetbuiler)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ComboSelectionRequestDto)"
    }
}
