/*
 * Reads and writes BetErrorDto as a JSON object with Moshi. fromJson collects the three known
 * fields, skipping unknown names. It then builds the object either directly or through the
 * defaults constructor, whose reflective lookup is cached in constructorRef. toJson writes all
 * three names, nulls included.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import json.JsonErrors

import java.lang.reflect.Constructor

@Suppress("unused", "UNUSED_PARAMETER")
class BetErrorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetErrorDto>() {
    override fun toString(): String = buildString(capacity = 33) {
        append("GeneratedJsonAdapter(").append("BetErrorDto").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "userMessage", "maxStake")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userMessage")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "maxStake")

    /**
     * Volatile so a constructor looked up on one thread is visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BetErrorDto>? = null

    override fun fromJson(reader: JsonReader): BetErrorDto {
        var code: Int? = null
        var userMessage: String? = null
        var maxStake: Double? = null
        // Bit mask for defaulted parameters: -1 marks every parameter as defaulted, and reading
        // maxStake clears bit 2 (value 4), giving -5.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null code fails here; an absent code fails later as a missing
                    // property.
                    code = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("code",
                            "code", reader)
                }
                1 -> userMessage = stringAdapter.fromJson(reader)

                2 -> {
                    maxStake = doubleAdapter.fromJson(reader)
                    mask = -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> { }
            }
        }

        reader.endObject()
        // -5 means maxStake was present, so every argument is known and the regular constructor is
        // enough.
        if (mask == -5) {
            return BetErrorDto(code = code ?: throw JsonErrors.missingProperty("code",
                    "code", reader), userMessage = userMessage, maxStake = maxStake)
        } else {
            // With maxStake absent the mask keeps bit 2 set, so this constructor substitutes the
            // declared default null for it; the trailing null fills the marker parameter.
            val localConstructor = constructorRef ?: BetErrorDto::class.java.getDeclaredConstructor(
                Int::class.java, String::class.java, Double::class.javaObjectType, Int::class.java,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(code ?: throw JsonErrors.missingProperty("code",
                    "code", reader), userMessage, maxStake, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BetErrorDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("userMessage")
        stringAdapter.toJson(writer, value.userMessage)
        writer.name("maxStake")
        doubleAdapter.toJson(writer, value.maxStake)
        writer.endObject()
    }
}
