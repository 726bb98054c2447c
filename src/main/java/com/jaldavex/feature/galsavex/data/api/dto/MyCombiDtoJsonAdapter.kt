/*
 * Converts MyCombiDto to and from JSON using Moshi streaming calls and per-field adapters taken
 * from the Moshi instance. fromJson accepts keys in any order and records in a bit mask which
 * defaulted fields appeared. If all of them appeared, it calls the primary constructor. If any was
 * missing, it reflectively calls Kotlin's synthetic defaults constructor so the declared defaults
 * fill the gaps. toJson writes all four keys.
 */
package com.jaldavex.feature.galsavex.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors
import java.lang.reflect.Constructor

class MyCombiDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyCombiDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("match_id",
            "odds",
            "selections",
            "error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "matchId")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "odds")

    private val listAdapter: JsonAdapter<List<SelectionDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, SelectionDto::class.java), emptySet(), "selections")

    private val myCombiErrorDtoAdapter: JsonAdapter<MyCombiErrorDto?> = moshi.adapter(MyCombiErrorDto::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<MyCombiDto>? = null

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("MyCombiDto").append(')')
        }

    override fun fromJson(reader: JsonReader): MyCombiDto {
        var matchId: String? = null
        var odds: Double? = null
        var selections: List<SelectionDto>? = null
        var error: MyCombiErrorDto? = null
        // A set bit i means parameter i still needs its default. All bits start set, and reading a
        // field clears its own bit: odds clears bit 1, selections bit 2, error bit 3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    matchId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("matchId", "match_id", reader)
                }
                1 -> {
                    // An explicit JSON null for odds is accepted and still counts as read, so its
                    // default is not applied.
                    odds = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    selections = listAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("selections",
                            "selections", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    error = myCombiErrorDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff1 only when bits 1 to 3 are all cleared, for example when odds,
        // selections and error were all present. If selections is absent, bit 2 stays set and the
        // reflective path below runs.
        if (mask0 == 0xfffffff1.toInt()) {
            // All parameters with defaults were read, we can call the constructor directly
            @Suppress("UNCHECKED_CAST")
            return MyCombiDto(
                matchId = matchId ?: throw JsonErrors.missingProperty("matchId", "match_id", reader),
                odds = odds,
                selections = selections as List<SelectionDto>,
                error = error
            )
        }
        // Reflectively invoke the synthetic defaults constructor (includes the DefaultConstructorMarker last arg)
        val localConstructor: Constructor<MyCombiDto> = this.constructorRef ?: MyCombiDto::class.java.getDeclaredConstructor(String::class.java, Double::class.javaObjectType, List::class.java, MyCombiErrorDto::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the DefaultConstructorMarker slot. A null selections is allowed
        // here because its mask bit is still set, which makes the constructor use emptyList.
        return localConstructor.newInstance(matchId ?: throw JsonErrors.missingProperty("matchId", "match_id", reader), odds, selections, error, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: MyCombiDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("match_id")
        stringAdapter.toJson(writer, value_.matchId)
        writer.name("odds")
        // Each key is named unconditionally, and a null odds or error is passed on to its adapter.
        doubleAdapter.toJson(writer, value_.odds)
        writer.name("selections")
        listAdapter.toJson(writer, value_.selections)
        writer.name("error")
        myCombiErrorDtoAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
