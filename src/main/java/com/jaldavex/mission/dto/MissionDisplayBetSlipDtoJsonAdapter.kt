/*
 * Converts MissionDisplayBetSlipDto to and from a JSON object with optional title and body keys.
 * fromJson records in a bit mask which keys appeared. If both appeared, it calls the primary
 * constructor; otherwise it calls the Kotlin default-argument constructor, found by reflection and
 * then cached. toJson hands off to writeFields, which writes both keys.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MissionDisplayBetSlipDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissionDisplayBetSlipDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "body",
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<MissionDisplayBetSlipDto>? = null

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: MissionDisplayBetSlipDto?) = writeFields(writer, value_)

    override fun fromJson(reader: JsonReader): MissionDisplayBetSlipDto {
        // Every bit starts set, meaning use the default; bit 0 is cleared when title is read and
        // bit 1 when body is read.
        var mask = -1
        var title: String? = null
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this@MissionDisplayBetSlipDtoJsonAdapter.options)) {
                0 -> {
                    title = this@MissionDisplayBetSlipDtoJsonAdapter.stringAdapter
                        .fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    body = this@MissionDisplayBetSlipDtoJsonAdapter.stringAdapter
                        .fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys seen: -1 with bits 0 and 1 cleared is binary ...11111100, which is -4.
        if (mask == -4) {
            return MissionDisplayBetSlipDto(
                title = title,
                body = body,
            )
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults
            val localConstructor: Constructor<MissionDisplayBetSlipDto> =
                this@MissionDisplayBetSlipDtoJsonAdapter.constructorRef
                    ?: MissionDisplayBetSlipDto::class.java.getDeclaredConstructor(
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this@MissionDisplayBetSlipDtoJsonAdapter.constructorRef = it }
            // Example: with only title present the mask is -2, so bit 1 is still set and the
            // constructor gives body its default of null; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                title,
                body,
                mask,
                null,
            )
        }
    }

    @Suppress("LocalVariableName")
    fun writeFields(writer: JsonWriter, value_: MissionDisplayBetSlipDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("MissionDisplayGalsaVexDto").append(')')
        }
}
