/*
 * Converts MissionDisplayMyBetsDto to and from a JSON object whose three keys are all optional.
 * fromJson clears one mask bit for each key it reads. A fully populated object goes through the
 * primary constructor, and a partial one goes through the cached default-argument constructor, so
 * absent keys take their null defaults. toJson writes all three keys in a fixed order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors
import java.lang.reflect.Constructor

class MissionDisplayMyBetsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionDisplayMyBetsDto>() {

    /**
     * Index 0 is title, 1 is status and 2 is body; the mask bits below use the same positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "status", "body")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    @Volatile
    private var constructorRef: Constructor<MissionDisplayMyBetsDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MissionDisplayEvtaVioDto)"

    override fun fromJson(reader: JsonReader): MissionDisplayMyBetsDto {
        var title: String? = null
        var status: String? = null
        var body: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // 0xfffffffe as an Int is -1 with bit 0 cleared; the next two constants clear
                    // bits 1 and 2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    body = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three bits cleared the mask is binary ...11111000, which is 0xfffffff8 or -8.
        return if (mask0 == 0xfffffff8.toInt()) {
            MissionDisplayMyBetsDto(title, status, body)
        }
        else {
            val localConstructor: Constructor<MissionDisplayMyBetsDto> =
                this.constructorRef ?: MissionDisplayMyBetsDto::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType!!, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }
            // Example: with body missing the mask is -4, with bit 2 still set, so body takes its
            // default while title and status keep what was read; the final null is the constructor
            // marker.
            localConstructor.newInstance(
                title,
                status,
                body,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MissionDisplayMyBetsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
