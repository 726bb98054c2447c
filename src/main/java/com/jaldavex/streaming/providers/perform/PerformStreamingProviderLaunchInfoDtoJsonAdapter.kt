/*
 * A Moshi adapter for PerformStreamingProviderLaunchInfoDto. fromJson reads the object key by key,
 * decodes "streamLauncher" with a list adapter taken from Moshi and skips every other key. It
 * records which properties it saw in a bit mask, and that mask then picks either the plain
 * constructor or the cached defaults constructor. toJson writes the list back under the same key.
 */
package com.jaldavex.streaming.providers.perform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonErrors

class PerformStreamingProviderLaunchInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PerformStreamingProviderLaunchInfoDto>() {
    @Volatile
    private var cachedConstructor: Constructor<PerformStreamingProviderLaunchInfoDto>? = null

    private val options: JsonReader.Options =
            JsonReader.Options.of("streamLauncher")

    private val listOfPerformStreamingProviderStreamLauncherDtoAdapter:
            JsonAdapter<List<PerformStreamingProviderStreamLauncherDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    PerformStreamingProviderStreamLauncherDto::class.java), emptySet(),
                    "streamLaunchers")

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("PerformStreamingProviderLaunchInfoDto").append(')')
    }

    override fun fromJson(reader: JsonReader): PerformStreamingProviderLaunchInfoDto? {
        var streamLaunchers: List<PerformStreamingProviderStreamLauncherDto>? = null
        // All bits start set, and reading a property clears its bit. So if bit 0 is still set at
        // the end, streamLauncher was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    streamLaunchers = listOfPerformStreamingProviderStreamLauncherDtoAdapter.fromJson(reader)
                    // The bit clears even for an explicit JSON null, so a null value counts as
                    // present.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unrecognized keys are skipped along with their values instead of causing an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -2, meaning only bit 0 is cleared. {"streamLauncher":[]} ends with mask0 =
        // -2 and takes the direct constructor, while {} keeps -1 and goes to the else branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            PerformStreamingProviderLaunchInfoDto(
                    streamLaunchers = streamLaunchers
            )
        } else {
            // Some properties were absent: use the synthetic constructor so their defaults apply.
            val constructorRef: Constructor<PerformStreamingProviderLaunchInfoDto>? =
                    this.cachedConstructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PerformStreamingProviderLaunchInfoDto> =
            if (constructorRef == null) {
                // The signature is the property type, an Int defaults mask and Moshi's constructor
                // marker type, which matches Kotlin's generated defaults constructor.
                val constructor =
                        PerformStreamingProviderLaunchInfoDto::class.java.getDeclaredConstructor(
                                List::class.java, Int::class.javaPrimitiveType,
                                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = constructor
                constructor
                } else {
                    constructorRef
            }
            // mask0 = -1 leaves bit 0 set, so the constructor applies the declared default of
            // null. The trailing null fills the marker slot.
            localConstructor.newInstance(
                    /* streamLaunchers = */ streamLaunchers,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PerformStreamingProviderLaunchInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streamLauncher")
        listOfPerformStreamingProviderStreamLauncherDtoAdapter.toJson(writer, value_.streamLaunchers)
        writer.endObject()
    }
}
