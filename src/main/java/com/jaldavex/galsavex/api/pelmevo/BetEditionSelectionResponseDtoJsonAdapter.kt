/*
 * Converts BetEditionSelectionResponseDto to and from a JSON object using Moshi's streaming reader
 * and writer. The constructor fetches one delegate adapter per value type from the Moshi instance.
 * toJson and fromJson then route each of the 14 keys through these adapters. fromJson gathers
 * values into local nullable variables while keys arrive in any order, and it skips unknown keys.
 * After the object closes, it requires id, sportId, isLive and matchId before building the DTO;
 * every other field may be absent or null.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Moshi is used only while the constructor resolves the delegate adapters. An instance keeps no
 * per-call state, so one adapter can serve many reads and writes.
 */
class BetEditionSelectionResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BetEditionSelectionResponseDto>() {
    /**
     * The position of each key here is the index selectName returns, from 0 for id to 13 for
     * marketId. The when branches in fromJson match on those numbers, so reordering this list
     * without renumbering them would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "selectionLabel",
        "comboSelectionDetails",
        "marketLabel",
        "matchLabel",
        "sportId",
        "competitionLabel",
        "isLive",
        "contestant1",
        "contestant2",
        "matchDate",
        "odds",
        "matchId",
        "marketId"
    )

    /**
     * Shared by id, sportId and matchId, the three string keys whose null or absence makes
     * fromJson throw.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    /**
     * Reused for every optional text field: selectionLabel, marketLabel, matchLabel,
     * competitionLabel, contestant1, contestant2 and marketId.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "selectionLabel"
        )

    /**
     * MutableList::class.java is java.util.List, so Moshi returns its collection adapter, which
     * decodes each element through the adapter it resolves for ComboSelectionDetailsDto.
     */
    private val comboSelectionDetailsAdapter:
            JsonAdapter<List<ComboSelectionDetailsDto?>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ComboSelectionDetailsDto::class.java
            ),
            emptySet(),
            "comboSelectionDetails"
        )

    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class; a null isLive is rejected in
     * fromJson either way.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isLive"
        )

    private val nullableDateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "matchDate"
        )

    /**
     * javaObjectType asks for boxed java.lang.Double instead of primitive double, so a missing or
     * null odds value reads as null rather than failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "odds"
        )

    /**
     * Writes the 14 keys in the same order as options. Null optional values go to their delegates,
     * and the writer's serializeNulls setting decides whether those keys appear as null or are
     * dropped.
     */
    override fun toJson(writer: JsonWriter, value: BetEditionSelectionResponseDto?) {
        // A null DTO is refused; callers that must write null wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value?.id)
        writer.name("selectionLabel")
        this.stringAdapter.toJson(writer, value?.selectionLabel)
        writer.name("comboSelectionDetails")
        this.comboSelectionDetailsAdapter.toJson(writer, value?.comboSelectionDetails)
        writer.name("marketLabel")
        this.stringAdapter.toJson(writer, value?.marketLabel)
        writer.name("matchLabel")
        this.stringAdapter.toJson(writer, value?.matchLabel)
        writer.name("sportId")
        this.idAdapter.toJson(writer, value?.sportId)
        writer.name("competitionLabel")
        this.stringAdapter.toJson(writer, value?.competitionLabel)
        writer.name("isLive")
        this.booleanAdapter.toJson(writer, value?.isLive)
        writer.name("contestant1")
        this.stringAdapter.toJson(writer, value?.contestant1)
        writer.name("contestant2")
        this.stringAdapter.toJson(writer, value?.contestant2)
        writer.name("matchDate")
        this.nullableDateAdapter.toJson(writer, value?.matchDate)
        writer.name("odds")
        this.nullableDoubleAdapter.toJson(writer, value?.odds)
        writer.name("matchId")
        this.idAdapter.toJson(writer, value?.matchId)
        writer.name("marketId")
        this.stringAdapter.toJson(writer, value?.marketId)
        writer.endObject()
    }

    /**
     * Each local stays null until its key is read. If a key appears twice, the later value wins,
     * and that includes a later null for an optional field.
     */
    override fun fromJson(reader: JsonReader): BetEditionSelectionResponseDto {
        var id = null as String?
        var selectionLabel = null as String?
        var comboSelectionDetails = null as List<ComboSelectionDetailsDto?>?
        var marketLabel = null as String?
        var matchLabel = null as String?
        var sportId = null as String?
        var competitionLabel = null as String?
        var isLive = null as Boolean?
        var contestant1 = null as String?
        var contestant2 = null as String?
        var matchDate = null as Date?
        var odds = null as Double?
        var matchId = null as String?
        var marketId = null as String?
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            // A result of -1 means the name matched no entry in options.
            when (reader.selectName(options)) {
                // Catches a key that is present but set to null, raising unexpectedNull
                // immediately. An absent key is reported separately, after the loop.
                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }

                1 -> selectionLabel = this.stringAdapter.fromJson(reader)
                2 -> comboSelectionDetails = this.comboSelectionDetailsAdapter.fromJson(reader)
                3 -> marketLabel = this.stringAdapter.fromJson(reader)
                4 -> matchLabel = this.stringAdapter.fromJson(reader)
                5 -> {
                    sportId = this.idAdapter.fromJson(reader)
                    if (sportId == null) {
                        throw Util.unexpectedNull(
                            "sportId",
                            "sportId",
                            reader
                        )
                    }
                }

                6 -> competitionLabel = this.stringAdapter.fromJson(reader)
                7 -> {
                    isLive = this.booleanAdapter.fromJson(reader)
                    if (isLive == null) {
                        throw Util.unexpectedNull(
                            "isLive",
                            "isLive",
                            reader
                        )
                    }
                }

                8 -> contestant1 = this.stringAdapter.fromJson(reader)
                9 -> contestant2 = this.stringAdapter.fromJson(reader)
                10 -> matchDate = this.nullableDateAdapter.fromJson(reader)
                11 -> odds = this.nullableDoubleAdapter.fromJson(reader)
                12 -> {
                    matchId = this.idAdapter.fromJson(reader)
                    if (matchId == null) {
                        throw Util.unexpectedNull(
                            "matchId",
                            "matchId",
                            reader
                        )
                    }
                }

                13 -> marketId = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // Consumes the unknown name and its whole value, including any nested object
                    // or array, so the next hasNext looks at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in the order id, sportId, isLive, matchId, and only the first
        // absent one is reported. For example, {"id":"7","isLive":true} fails on sportId, although
        // matchId is missing too.
        if (id == null) {
            throw Util.missingProperty(
                "id",
                "id",
                reader
            )
        } else if (sportId == null) {
            throw Util.missingProperty(
                "sportId",
                "sportId",
                reader
            )
        } else if (isLive == null) {
            throw Util.missingProperty(
                "isLive",
                "isLive",
                reader
            )
        } else {
            val value_: Boolean = isLive
            return if (matchId != null) {
                // Optional keys that never appeared are passed as null. The list read with
                // nullable elements is cast to the DTO's element type.
                BetEditionSelectionResponseDto(
                    id = id,
                    selectionLabel = selectionLabel,
                    comboSelectionDetails = comboSelectionDetails as List<ComboSelectionDetailsDto>?,
                    marketLabel = marketLabel,
                    matchLabel = matchLabel,
                    sportId = sportId,
                    competitionLabel = competitionLabel,
                    isLive = value_,
                    contestant1 = contestant1,
                    contestant2 = contestant2,
                    matchDate = matchDate,
                    odds = odds,
                    matchId = matchId,
                    marketId = marketId
                )
            } else {
                throw Util.missingProperty(
                    "matchId",
                    "matchId",
                    reader
                )
            }
        }
    }

    /**
     * The result is "GeneratedJsonAdapter(BetEditionSelectionResponseDto)", which is 21 + 30 + 1 =
     * 52 characters, so the builder's initial capacity fits it exactly.
     */
    override fun toString(): String {
        val typeName = "BetEditionSelectionResponseDto"
        return StringBuilder(52).append("GeneratedJsonAdapter(").append(typeName).append(')')
            .toString()
    }
}
