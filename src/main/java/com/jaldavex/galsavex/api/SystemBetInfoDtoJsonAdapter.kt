/*
 * Converts SystemBetInfoDto, whose three nullable String properties default to null, to and from
 * JSON. fromJson tracks in a bit mask which keys appeared. If all three appeared it calls the
 * public constructor. Otherwise it looks up, once, and caches the reflective constructor that
 * takes the three values plus that mask and a marker, so absent properties get their declared
 * defaults. Because every default is null, both paths give the same field values and only the way
 * of constructing differs.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

public class SystemBetInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SystemBetInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("systemCode", "reference",
            "name")

    /**
     * One nullable String adapter serves all three properties, so a JSON null is accepted for each
     * of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "systemCode")

    @Volatile
    private var cachedConstructor: Constructor<SystemBetInfoDto>? = null

    override fun fromJson(reader: JsonReader): SystemBetInfoDto {
        var systemCode: String? = null
        var reference: String? = null
        var name: String? = null
        // Each read clears its bit even when the value is JSON null, so an explicit null counts as
        // present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    systemCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    reference = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties were present: no defaults needed.
        return if (mask0 == 0xfffffff8.toInt()) {
            SystemBetInfoDto(
                    systemCode = systemCode,
                    reference = reference,
                    name = name
            )
        } else {
            // Example: {"name":"x"} clears only bit 2, giving 0xFFFFFFFB. Bits 0 and 1 stay set,
            // so systemCode and reference take their null defaults through this constructor.
            val localConstructor: Constructor<SystemBetInfoDto> = this.cachedConstructor
            ?:
            SystemBetInfoDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it
            }
            // The final null fills the marker parameter, which only selects this constructor's
            // signature.
            localConstructor.newInstance(
                    systemCode,
                    reference,
                    name,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SystemBetInfoDto?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("systemCode")
        // A null property is written as JSON null, which the writer drops along with its key
        // unless null serialization is on.
        stringAdapter.toJson(writer, value.systemCode)
        writer.name("reference")
        stringAdapter.toJson(writer, value.reference)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * The capacity of 38 equals the length of the built text.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SystemBetInfoDto").append(')')
    }
}
