package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import referral.ReferralGodchildStatus

internal class ReferralGodchildDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralGodchildDto>() {
    private val options = JsonReader.Options.of("name", "register_date", "status")
    private val nameAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "name",
    )
    private val registerDateAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(), "registerDate",
    )
    private val statusAdapter = moshi.adapter<ReferralGodchildStatus>(
        ReferralGodchildStatus::class.java,
        emptySet(), "status",
    )

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    fun writeReferralGodchild(writer: JsonWriter, value_: ReferralGodchildDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("register_date")
        registerDateAdapter.toJson(writer, value_.registerDate)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    override fun fromJson(reader: JsonReader): ReferralGodchildDto? {
        reader.beginObject()
        var name: String? = null
        var registerDate: Long? = null
        var status: ReferralGodchildStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    name = nameAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )

                1 ->
                    registerDate = registerDateAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "registerDate",
                        "register_date",
                        reader,
                    )

                2 ->
                    status = statusAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReferralGodchildDto(
            name = name
                ?: throw JsonErrors.missingProperty("name", "name", reader),
            registerDate = registerDate
                ?: throw JsonErrors.missingProperty("registerDate", "register_date", reader),
            status = status
                ?: throw JsonErrors.missingProperty("status", "status", reader),
        )
    }

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    override fun toJson(writer: JsonWriter, value: ReferralGodchildDto?) {
        writeReferralGodchild(writer, value)
    }

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(")
                .append("ReferralGodchildDto")
                .append(')')
        }
    }
}
