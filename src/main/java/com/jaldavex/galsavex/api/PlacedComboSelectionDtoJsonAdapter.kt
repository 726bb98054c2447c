/*
 * Converts PlacedComboSelectionDto to and from JSON with Moshi. Each field goes through an adapter
 * fetched once from the Moshi instance when the adapter is built. toJson writes all five keys in a
 * fixed order. fromJson gathers values by key index into local slots and records in a bit mask
 * whether dorroTiaErrorCode was seen. If it was, the ordinary constructor is called; otherwise a
 * reflected constructor that applies the Kotlin default is looked up and cached in
 * cachedConstructor.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlacedComboSelectionDtoJsonAdapter(

    moshi: Moshi

) : JsonAdapter<PlacedComboSelectionDto>() {

    /**
     * Positions in this list are the indices selectName returns in fromJson, so the when branches
     * 0 to 4 must follow this order; an unlisted key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("odds", "matchId",
      "dorroTiaErrorCode", "selectionIds", "selections")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,

        emptySet(), "odds")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,

        emptySet(), "matchId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,

        emptySet(), "dorroTiaErrorCode")

    private val selectionIdsAdapter: JsonAdapter<
        List<Long>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,

        Long::class.javaObjectType), emptySet(), "selectionIds")

    private val selectionsAdapter: JsonAdapter<
        List<SelectionMarketDto>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,

        SelectionMarketDto::class.java), emptySet(), "selections")

    @Volatile

    private var cachedConstructor: Constructor<PlacedComboSelectionDto>? = null

    override fun toJson(writer: JsonWriter, value: PlacedComboSelectionDto?) {

        // A null object throws rather than being written as JSON null, so this adapter by itself
        // only handles non-null values.
        if (value == null) {

            throw NullPointerException("value_ was null! Wrap in " +

                ".nullSafe() to write nullable values.")

        }

        writer.beginObject()

        writer.name("odds")

        doubleAdapter.toJson(writer, value.odds)

        writer.name("matchId")

        longAdapter.toJson(writer, value.matchId)

        // dorroTiaErrorCode is written even when it holds the default 0.
        writer.name("dorroTiaErrorCode")

        intAdapter.toJson(writer, value.dorroTiaErrorCode)

        writer.name("selectionIds")

        selectionIdsAdapter.toJson(writer, value.selectionIds)

        writer.name("selections")

        selectionsAdapter.toJson(writer, value.selections)

        writer.endObject()

    }

    override fun fromJson(reader: JsonReader): PlacedComboSelectionDto {

        // Required fields start as null so that a missing key can be told apart from a value that
        // was read. result2 starts at 0 because whether it was read is tracked by mask0 instead.
        var result0: Double? = null

        var result1: Long? = null

        var result2: Int = 0

        var result3: List<Long>? = null

        var result4: List<SelectionMarketDto>? = null

        // -1 sets every bit, so every parameter starts as "use default"; the synthetic constructor
        // only consults the bits of defaulted parameters.
        var mask0 = -1

        reader.beginObject()

        // A key that appears twice is read twice, and the later value wins.
        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                -1 -> {

                    // Unknown name, skip.

                    reader.skipName()

                    reader.skipValue()

                }

                0 -> {

                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // whereas an absent key fails only after the loop with missingProperty.
                    result0 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds", "odds",

                        reader)

                }

                1 -> {

                    result1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId",
                        "matchId", reader)

                }

                // dorroTiaErrorCode is constructor parameter 2, so its bit is 0x4, and -1 with
                // that bit cleared is 0xfffffffb.
                2 -> {

                    result2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dorroTiaErrorCode",
                        "dorroTiaErrorCode", reader)

                    // Clears the default-value bit of dorroTiaErrorCode
                    mask0 = mask0 and 0xfffffffb.toInt()

                }

                3 -> {

                    result3 = selectionIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectionIds",
                        "selectionIds", reader)

                }

                4 -> {

                    // There is no null check here, so a JSON null leaves result4 null, just as a
                    // missing key does.
                    result4 = selectionsAdapter.fromJson(reader)

                }

            }

        }

        reader.endObject()

        // This holds only when dorroTiaErrorCode was read, since it is the one defaulted
        // parameter. Then every argument is known and the plain constructor is enough.
        if (mask0 == 0xfffffffb.toInt()) {

            return PlacedComboSelectionDto(

                odds = result0 ?: throw Util.missingProperty("odds", "odds", reader),

                matchId = result1 ?: throw Util.missingProperty("matchId", "matchId", reader),

                dorroTiaErrorCode = result2,

                selectionIds = result3 ?: throw Util.missingProperty("selectionIds", "selectionIds",

                    reader),

                selections = result4

            )

        }

        // Example: {"odds":1.5,"matchId":7,"selectionIds":[]} leaves mask0 at -1, so this path
        // runs. Bit 0x4 is still set, so the constructor uses its default 0 and ignores result2.
        val localCtr = cachedConstructor ?:

            PlacedComboSelectionDto::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,

            Long::class.javaPrimitiveType, Integer.TYPE, MutableList::class.java,

            MutableList::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER

        ).also { cachedConstructor = it }

        // The trailing null fills the marker parameter. Required properties are checked for
        // absence here just as in the direct path.
        return localCtr.newInstance(

            result0 ?: throw Util.missingProperty("odds", "odds", reader),

            result1 ?: throw Util.missingProperty("matchId", "matchId", reader),

            result2,

            result3 ?: throw Util.missingProperty("selectionIds", "selectionIds", reader),

            result4,

            mask0,

            null

         )

    }

    override fun toString(): String {

        // 45 is the exact length of the text: 21 characters for "GeneratedJsonAdapter(", 23 for
        // the class name and 1 for the parenthesis.
        return buildString(45) {

            append("GeneratedJsonAdapter(").append("PlacedComboSelectionDto").append(')') }

    }

}
