package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

internal class ReferralGodchildrenDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralGodchildrenDto>() {
    private val options = JsonReader.Options.of(
        "godchildren",
        "godchild_count_limit",
        "current_godchild_count",
        "next_page",
    )
    private val godchildrenAdapter = moshi.adapter<List<ReferralGodchildDto>>(
        Types.newParameterizedType(
            List::class.java,
            ReferralGodchildDto::class.java,
        ),
        emptySet(),
        "godchildren",
    )
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(), "godchildCountLimit",
    )
    private val nextPageAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "nextPage",
    )

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    fun writeReferralGodchildren(writer: JsonWriter, value_: ReferralGodchildrenDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("godchildren")
        godchildrenAdapter.toJson(writer, value_.godchildren)
        writer.name("godchild_count_limit")
        intAdapter.toJson(writer, value_.godchildCountLimit)
        writer.name("current_godchild_count")
        intAdapter.toJson(writer, value_.currentGodchildCount)
        writer.name("next_page")
        nextPageAdapter.toJson(writer, value_.nextPage)
        writer.endObject()
    }

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    override fun fromJson(reader: JsonReader): ReferralGodchildrenDto? {
        reader.beginObject()
        var godchildren: List<ReferralGodchildDto>? = null
        var godchildCountLimit: Int? = null
        var currentGodchildCount: Int? = null
        var nextPage: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    godchildren = godchildrenAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "godchildren",
                        "godchildren",
                        reader,
                    )

                1 ->
                    godchildCountLimit = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "godchildCountLimit",
                        "godchild_count_limit",
                        reader,
                    )

                2 ->
                    currentGodchildCount = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "currentGodchildCount",
                        "current_godchild_count",
                        reader,
                    )

                3 -> nextPage = nextPageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReferralGodchildrenDto(
            godchildren = godchildren
                ?: throw JsonErrors.missingProperty("godchildren", "godchildren", reader),
            godchildCountLimit = godchildCountLimit
                ?: throw JsonErrors.missingProperty("godchildCountLimit", "godchild_count_limit", reader),
            currentGodchildCount = currentGodchildCount
                ?: throw JsonErrors.missingProperty("currentGodchildCount", "current_godchild_count", reader),
            nextPage = nextPage,
        )
    }

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    override fun toJson(writer: JsonWriter, value: ReferralGodchildrenDto?) {
        writeReferralGodchildren(writer, value)
    }

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(")
                .append("ReferralGodchildrenDto")
                .append(')')
        }
    }
}
