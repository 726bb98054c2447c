/*
 * A Moshi adapter for a single stream launcher entry. fromJson maps "playerAlias" to bit 0 and
 * "launcherURL" to bit 1 of a mask, reads both through one shared String adapter and ignores any
 * other key. Once both bits are cleared it calls the plain constructor; otherwise it calls the
 * cached defaults constructor. toJson writes both keys in a fixed order.
 */
package com.jaldavex.streaming.providers.perform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonErrors

class PerformStreamingProviderStreamLauncherDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PerformStreamingProviderStreamLauncherDto>() {
    @Volatile
    private var cachedConstructor: Constructor<PerformStreamingProviderStreamLauncherDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("playerAlias", "launcherURL")

    /**
     * Shared by both properties, although it was created with the "playerAlias" name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "playerAlias")

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("PerformStreamingProviderStreamLauncherDto").append(
                ')')
    }

    override fun fromJson(reader: JsonReader): PerformStreamingProviderStreamLauncherDto? {
        var playerAlias: String? = null
        var launcherUrl: String? = null
        // Starts at -1, and each key read clears its own bit. An explicit JSON null still clears
        // the bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    playerAlias = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    launcherUrl = stringAdapter.fromJson(reader)
                    // 2.inv() is ...11111101, so this clears bit 1 for launcherURL.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, meaning both bits are cleared. {"playerAlias":"hlsmed"} ends with
        // mask0 = -2 (bit 1 still set), so the defaults constructor runs and launcherUrl keeps its
        // default of null.
        return if (mask0 == 0xfffffffc.toInt()) {
            PerformStreamingProviderStreamLauncherDto(
                    playerAlias = playerAlias,
                    launcherUrl = launcherUrl
            )
        } else {
            // Some properties were absent: use the synthetic constructor so their defaults apply.
            val constructorRef: Constructor<PerformStreamingProviderStreamLauncherDto>? =
                    this.cachedConstructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PerformStreamingProviderStreamLauncherDto> =
            if (constructorRef == null) {
                val constructor =
                        PerformStreamingProviderStreamLauncherDto::class.java.getDeclaredConstructor(
                                String::class.java, String::class.java,
                                Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                // Cached after the first lookup so that later partial entries skip the reflective
                // lookup.
                this.cachedConstructor = constructor
                constructor
                } else {
                    constructorRef
            }
            // The arguments follow the constructor order: both properties, then the mask telling
            // which defaults to use, then null for the marker.
            localConstructor.newInstance(
                    /* playerAlias = */ playerAlias,
                    /* launcherUrl = */ launcherUrl,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PerformStreamingProviderStreamLauncherDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playerAlias")
        stringAdapter.toJson(writer, value_.playerAlias)
        writer.name("launcherURL")
        stringAdapter.toJson(writer, value_.launcherUrl)
        writer.endObject()
    }
}
