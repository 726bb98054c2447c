/*
 * Converts DrmDto to and from a JSON object with four string keys. fromJson accepts keys in any
 * order, skips unknown ones and records which properties it read in a bitmask. It then picks the
 * primary constructor or a cached defaulting one found by reflection. writeDto emits all four keys
 * in a fixed order.
 */
package com.jaldavex.streaming.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DrmDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DrmDto>() {

    @Volatile
    private var constructorRef: Constructor<DrmDto>? = null

    private val options = JsonReader.Options.of(
        "fairplay",
        "fairplay_certificate",
        "playready",
        "widevine"
    )

    /**
     * One nullable String adapter serves all four properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fairplay")

    override fun fromJson(reader: JsonReader): DrmDto {
        reader.beginObject()
        var fairplay: String? = null
        var fairplayCertificate: String? = null
        var playready: String? = null
        var widevine: String? = null
        // Bits of properties that were not read stay set, so the defaulting constructor fills them in
        var mask = -1

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; -1 means an unknown name, so both the
            // name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    fairplay = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    fairplayCertificate = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    playready = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    widevine = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning every key was present, so the plain
        // constructor is enough. Example: reading only fairplay and widevine gives -1 & ~1 & ~8 =
        // -10, which leaves bits 2 and 4 set and sends the object down the defaulting path.
        if (mask == -16) {
            return DrmDto(
                fairplay = fairplay,
                fairplayCertificate = fairplayCertificate,
                playready = playready,
                widevine = widevine
            )
        }
        // The parameter list mirrors the defaulting constructor: four Strings, then the Int mask,
        // then the marker, whose argument is passed as null.
        val constructor = constructorRef ?: DrmDto::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(fairplay, fairplayCertificate, playready, widevine, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: DrmDto?) {
        writeDto(writer, value)
    }

    fun writeDto(writer: JsonWriter, value: DrmDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fairplay")
        stringAdapter.toJson(writer, value.fairplay)
        writer.name("fairplay_certificate")
        stringAdapter.toJson(writer, value.fairplayCertificate)
        writer.name("playready")
        stringAdapter.toJson(writer, value.playready)
        writer.name("widevine")
        stringAdapter.toJson(writer, value.widevine)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DrmDto)"
}
