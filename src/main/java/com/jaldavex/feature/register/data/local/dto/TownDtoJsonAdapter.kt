/*
 * Converts TownDto to and from a JSON object with the string fields "cityName" and "postalCode",
 * reading and writing both through one nullable String adapter. fromJson records in a bitmask
 * which of the two keys appeared. When both appeared, it calls the ordinary constructor. Otherwise
 * it calls Kotlin's default-argument constructor, which is looked up once by reflection and then
 * cached, so TownDto's own defaults fill the missing fields. toJson rejects a null TownDto and
 * otherwise writes both keys.
 */
package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

internal class TownDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TownDto>() {
    /**
     * selectName returns an index into this list, so 0 is cityName and 1 is postalCode, and any
     * other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cityName",
        "postalCode",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "cityName",
    )

    /**
     * fromJson fills this on first need; it is volatile so other threads see it, and a race only
     * repeats the same reflective lookup.
     */
    @Volatile
    private var constructorCache: Constructor<TownDto>? = null

    override fun fromJson(reader: JsonReader): TownDto {
        var cityName: String? = null
        var postalCode: String? = null
        // Each bit still set marks a property missing from the JSON; -4 means both were read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cityName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).inv()
                }

                1 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only cityName clears bit 0, which turns -1 into -2. Since -2 is not
        // -4, the default-argument constructor gets mask -2, and its still-set bit 1 tells it to
        // use the default for postalCode.
        if (mask0 == -4) {
            return TownDto(
                cityName = cityName,
                postalCode = postalCode,
            )
        } else {
            val localConstructor: Constructor<TownDto> = this.constructorCache ?: TownDto::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorCache = it }
            return localConstructor.newInstance(
                cityName,
                postalCode,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TownDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cityName")
        stringAdapter.toJson(writer, value_.cityName)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("TownDto").append(')')
    }
}
