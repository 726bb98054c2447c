/*
 * A Moshi adapter for PerformStreamingProviderResponseDto, the type that PerformStreamingApi
 * returns. fromJson handles one key, "launchInfo", and hands its value to the adapter Moshi
 * supplies for PerformStreamingProviderLaunchInfoDto. It drops all other keys and uses a one-bit
 * mask to choose between the direct constructor and a cached defaults constructor.
 */
package com.jaldavex.streaming.providers.perform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonErrors

class PerformStreamingProviderResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PerformStreamingProviderResponseDto>() {
    @Volatile
    private var cachedConstructor: Constructor<PerformStreamingProviderResponseDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("launchInfo")

    /**
     * Fetched from Moshi once, when this adapter is built, so nested objects are parsed by
     * whatever adapter Moshi holds for that type.
     */
    private val nullablePerformStreamingProviderLaunchInfoDtoAdapter:
            JsonAdapter<PerformStreamingProviderLaunchInfoDto?> =
            moshi.adapter(PerformStreamingProviderLaunchInfoDto::class.java, emptySet(), "launchInfo")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("PerformStreamingProviderResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): PerformStreamingProviderResponseDto? {
        var launchInfo: PerformStreamingProviderLaunchInfoDto? = null
        // Bit 0 tracks launchInfo: it is cleared when the key is read and stays set if the key
        // never appears.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    launchInfo = nullablePerformStreamingProviderLaunchInfoDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -2 (bit 0 cleared) takes the direct path. {"launchInfo":null} gives -2 and a null
        // field directly, while {"other":1} skips that key, keeps -1 and uses the reflective path.
        return if (mask0 == 0xfffffffe.toInt()) {
            PerformStreamingProviderResponseDto(
                    launchInfo = launchInfo
            )
        } else {
            // Some properties were absent: use the synthetic constructor so their defaults apply.
            val constructorRef: Constructor<PerformStreamingProviderResponseDto>? =
                    this.cachedConstructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PerformStreamingProviderResponseDto> =
            if (constructorRef == null) {
                val constructor =
                        PerformStreamingProviderResponseDto::class.java.getDeclaredConstructor(
                                PerformStreamingProviderLaunchInfoDto::class.java,
                                Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                // Stored in the @Volatile field so later parses without launchInfo reuse it.
                // Concurrent first calls may each look it up.
                this.cachedConstructor = constructor
                constructor
                } else {
                    constructorRef
            }
            // With bit 0 set in mask0, the constructor substitutes the declared default for
            // launchInfo. The final null is the marker argument.
            localConstructor.newInstance(
                    /* launchInfo = */ launchInfo,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PerformStreamingProviderResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("launchInfo")
        nullablePerformStreamingProviderLaunchInfoDtoAdapter.toJson(writer, value_.launchInfo)
        writer.endObject()
    }
}
