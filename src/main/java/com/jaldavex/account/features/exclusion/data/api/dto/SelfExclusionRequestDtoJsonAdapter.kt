/*
 * Converts a self-exclusion request to and from JSON, requiring reason_code and treating
 * duration_in_days as optional with a default. fromJson records in a bit mask whether the optional
 * key appeared. It then picks either the plain constructor or, through reflection, the
 * defaults-aware one, caching the latter after its first use.
 */
package com.jaldavex.account.features.exclusion.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SelfExclusionRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SelfExclusionRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason_code", "duration_in_days")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reasonCode")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "durationInDays",
    )

    /**
     * Holds the reflected defaults constructor after its first lookup; volatile makes a cached
     * value visible to other threads, though two first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<SelfExclusionRequestDto>? = null

    override fun fromJson(reader: JsonReader): SelfExclusionRequestDto {
        var reasonCode: String? = null
        // All bits set means every defaultable parameter still wants its default; bit 1 (value 2)
        // belongs to durationInDays.
        var mask0 = -1
        var durationInDays: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reasonCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null for reason_code fails here, while a missing key fails
                    // later with missingProperty.
                    if (reasonCode == null) {
                        throw Util.unexpectedNull("reasonCode", "reason_code", reader)
                    }
                }
                1 -> {
                    durationInDays = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into -3, marking durationInDays as supplied even if
                    // its JSON value was null.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"reason_code":"X","duration_in_days":7} leaves the mask at -3 and takes this
        // direct path; {"reason_code":"X"} keeps -1 and falls through to the reflective
        // constructor, which fills durationInDays with its default.
        if (mask0 == -3) {
            return SelfExclusionRequestDto(
                reasonCode = reasonCode ?: throw Util.missingProperty("reasonCode", "reason_code", reader),
                durationInDays = durationInDays,
            )
        } else {
            // Defaults are applied through the synthetic constructor taking the bit mask and marker
            val localConstructor = this.constructorRef
                ?: SelfExclusionRequestDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            @Suppress("NULLABILITY")
            return localConstructor.newInstance(
                reasonCode ?: throw Util.missingProperty("reasonCode", "reason_code", reader),
                durationInDays,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SelfExclusionRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason_code")
        stringAdapter.toJson(writer, value_.reasonCode)
        writer.name("duration_in_days")
        nullableIntAdapter.toJson(writer, value_.durationInDays)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("SelfExclusionRequestDto").append(')')
        }
    }
}
