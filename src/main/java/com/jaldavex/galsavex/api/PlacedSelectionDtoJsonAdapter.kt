/*
 * Converts PlacedSelectionDto to and from JSON with Moshi. Every property goes under its own name
 * except isAvailableForMultiplus, which uses the key iafm. toJson writes all five keys in a fixed
 * order. fromJson collects values by key index into local slots and tracks in mask0 whether
 * dorroTiaErrorCode appeared. If it did, the ordinary constructor is called; otherwise a reflected
 * constructor applies the default 0, and it is cached in cachedConstructor after its first lookup.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlacedSelectionDtoJsonAdapter(

    moshi: Moshi

) : JsonAdapter<PlacedSelectionDto>() {

    /**
     * Index order runs from 0 for selectionIdentifier to 4 for dorroTiaErrorCode. The JSON key
     * iafm maps to isAvailableForMultiplus.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selectionIdentifier",

        "odds", "isLive", "iafm", "dorroTiaErrorCode")

    /**
     * The nested identifier object is handled entirely by the adapter Moshi supplies for
     * SelectionIdentifierDto.
     */
    private val selectionIdentifierAdapter: JsonAdapter<SelectionIdentifierDto> =
        moshi.adapter(SelectionIdentifierDto::class.java, emptySet(), "selectionIdentifier")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,

        emptySet(), "odds")

    /**
     * This one boolean adapter serves both isLive and iafm.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,

        emptySet(), "isLive")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,

        emptySet(), "dorroTiaErrorCode")

    @Volatile

    private var cachedConstructor: Constructor<PlacedSelectionDto>? = null

    override fun toJson(writer: JsonWriter, value: PlacedSelectionDto?) {

        if (value == null) {

            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }

        writer.beginObject()

        writer.name("selectionIdentifier")

        selectionIdentifierAdapter.toJson(writer, value.selectionIdentifier)

        writer.name("odds")

        doubleAdapter.toJson(writer, value.odds)

        writer.name("isLive")

        booleanAdapter.toJson(writer, value.isLive)

        // The short key iafm written here is the same key selectName maps to index 3 when reading.
        writer.name("iafm")

        booleanAdapter.toJson(writer, value.isAvailableForMultiplus)

        writer.name("dorroTiaErrorCode")

        intAdapter.toJson(writer, value.dorroTiaErrorCode)

        writer.endObject()

    }

    override fun fromJson(reader: JsonReader): PlacedSelectionDto {

        // The four required slots start as null, so a key that never appeared is detected after
        // the loop. result4 starts at 0 because its presence is tracked by mask0 instead.
        var result0: SelectionIdentifierDto? = null

        var result1: Double? = null

        var result2: Boolean? = null

        var result3: Boolean? = null

        var result4: Int = 0

        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                -1 -> {

                    // Unknown name, skip.

                    reader.skipName()

                    reader.skipValue()

                }

                0 -> {

                    // A JSON null for the nested identifier is rejected just like a null
                    // primitive.
                    result0 = selectionIdentifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                        "selectionIdentifier", "selectionIdentifier", reader)

                }

                1 -> {

                    result1 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds", "odds",

                        reader)

                }

                2 -> {

                    result2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive", "isLive",

                        reader)

                }

                3 -> {

                    // The error names both the property and its JSON key iafm, so a failure points
                    // at the wire name.
                    result3 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                        "isAvailableForMultiplus", "iafm", reader)

                }

                // dorroTiaErrorCode is constructor parameter 4, so its bit is 0x10, and -1
                // with that bit cleared is 0xffffffef.
                4 -> {

                    result4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dorroTiaErrorCode",

                        "dorroTiaErrorCode", reader)

                    // Clears the default-value bit of dorroTiaErrorCode
                    mask0 = mask0 and 0xffffffef.toInt()

                }

            }

        }

        reader.endObject()

        // This holds only when dorroTiaErrorCode was present. Then the plain constructor gets
        // every argument directly.
        if (mask0 == 0xffffffef.toInt()) {

            return PlacedSelectionDto(

                selectionIdentifier = result0 ?: throw Util.missingProperty("selectionIdentifier",

                    "selectionIdentifier", reader),

                odds = result1 ?: throw Util.missingProperty("odds", "odds", reader),

                isLive = result2 ?: throw Util.missingProperty("isLive", "isLive", reader),

                isAvailableForMultiplus = result3 ?: throw Util.missingProperty("isAvailableForMultiplus",
                    "iafm", reader),

                dorroTiaErrorCode = result4

            )

        }

        // Example: {"selectionIdentifier":{...},"odds":2.0,"isLive":true,"iafm":false} leaves
        // mask0 at -1. Bit 0x10 stays set, so the constructor uses the default 0 and ignores
        // result4.
        val localCtr = cachedConstructor ?:

            PlacedSelectionDto::class.java.getDeclaredConstructor(SelectionIdentifierDto::class.java,

            Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,

            Boolean::class.javaPrimitiveType, Integer.TYPE, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER

        ).also { cachedConstructor = it }

        // The trailing null fills the marker parameter. Missing required properties still throw
        // missingProperty here.
        return localCtr.newInstance(

            result0 ?: throw Util.missingProperty("selectionIdentifier", "selectionIdentifier", reader),

            result1 ?: throw Util.missingProperty("odds", "odds", reader),

            result2 ?: throw Util.missingProperty("isLive", "isLive", reader),

            result3 ?: throw Util.missingProperty("isAvailableForMultiplus", "iafm", reader),

            result4,

            mask0,

            null

        )

    }

    override fun toString(): String {

        // 40 is the exact length of the text: 21 characters for "GeneratedJsonAdapter(", 18 for
        // the class name and 1 for the parenthesis.
        return buildString(40) {

            append("GeneratedJsonAdapter(").append("PlacedSelectionDto").append(')') }

    }

}
