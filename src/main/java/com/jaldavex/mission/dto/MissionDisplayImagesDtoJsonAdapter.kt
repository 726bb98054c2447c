/*
 * Reads and writes MissionDisplayImagesDto as a JSON object keyed large, medium, small, x-small
 * and banner, every value going through one nullable String adapter. fromJson tracks in a bitmask
 * which keys appeared and builds through the primary constructor only when all five did, else
 * through a cached reflective constructor that applies defaults for the missing ones. toJson
 * writes all five keys in a fixed order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors
import java.lang.reflect.Constructor

class MissionDisplayImagesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionDisplayImagesDto>() {

    /**
     * The index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("large", "medium", "small",
        "x-small", "banner")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "large")

    /**
     * Looked up on the first incomplete object, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<MissionDisplayImagesDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MissionDisplayImagesDto)"

    override fun fromJson(reader: JsonReader): MissionDisplayImagesDto {
        var large: String? = null
        var medium: String? = null
        var small: String? = null
        var xsmall: String? = null
        var banner: String? = null
        // Bit n is cleared once option n is read, so any set low bit marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    large = stringAdapter.fromJson(reader)
                    // A JSON null also clears the bit, giving null instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    medium = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    small = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    xsmall = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    banner = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared. A body with only "large" leaves
        // 0xfffffffe, which takes the reflective path.
        return if (mask0 == 0xffffffe0.toInt()) {
            MissionDisplayImagesDto(large, medium, small, xsmall, banner)
        }
        else {
            // The trailing Int receives the mask, each set bit selecting that property's default;
            // the marker argument is passed as null.
            val localConstructor: Constructor<MissionDisplayImagesDto> =
                this.constructorRef ?: MissionDisplayImagesDto::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                large,
                medium,
                small,
                xsmall,
                banner,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MissionDisplayImagesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("large")
        stringAdapter.toJson(writer, value_.large)
        writer.name("medium")
        stringAdapter.toJson(writer, value_.medium)
        writer.name("small")
        stringAdapter.toJson(writer, value_.small)
        writer.name("x-small")
        stringAdapter.toJson(writer, value_.xsmall)
        writer.name("banner")
        stringAdapter.toJson(writer, value_.banner)
        writer.endObject()
    }
}
