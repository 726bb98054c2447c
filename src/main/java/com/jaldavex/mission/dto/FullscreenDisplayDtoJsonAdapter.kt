/*
 * Converts FullscreenDisplayDto to and from a JSON object with six optional keys. fromJson matches
 * each name against a fixed options table, decodes the value with a shared String or List<String>
 * adapter and clears one bit of a mask per matched key. If all six keys were seen it calls the
 * primary constructor; otherwise it calls the defaults-aware constructor through reflection,
 * looked up once and cached. toJson writes all six keys back in a fixed order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jsonutil.JsonErrors

class FullscreenDisplayDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FullscreenDisplayDto>() {

    /**
     * This order fixes the indexes selectName returns: background_image is 0 and
     * subtitle_multiline is 5, and index n clears bit n of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "background_image",
        "cta_label",
        "subtitle",
        "title",
        "title_multiline",
        "subtitle_multiline",
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundImage")

    /**
     * Built from a parameterized type so Moshi sees the String element type; both multiline
     * properties share it.
     */
    private val listAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "titleMultiline",
        )

    @Volatile
    private var cachedConstructor: Constructor<FullscreenDisplayDto>? = null

    override fun fromJson(reader: JsonReader): FullscreenDisplayDto {
        var backgroundImage: String? = null
        var ctaLabel: String? = null
        var subtitle: String? = null
        var title: String? = null
        var titleMultiline: List<String>? = null
        var subtitleMultiline: List<String>? = null
        // Each set bit marks a property not read; the synthetic constructor applies its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped with their value; a repeated known key is
            // decoded again, so the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    backgroundImage = stringAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so it counts as read.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    ctaLabel = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    titleMultiline = listAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    subtitleMultiline = listAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -1 with its low six bits cleared is -64, so this branch runs only when all six keys
        // appeared. If only title was read, mask is -1 and not 0x8, which is -9, and the
        // reflective path runs.
        if (mask == -64) {
            return FullscreenDisplayDto(
                backgroundImage,
                ctaLabel,
                subtitle,
                title,
                titleMultiline,
                subtitleMultiline,
            )
        } else {
            val localConstructor: Constructor<FullscreenDisplayDto>? = cachedConstructor
            // Looks up the constructor taking the six values, the Int mask and a marker type;
            // @Volatile lets a constructor stored by one thread be seen by others.
            val constructor = localConstructor ?:FullscreenDisplayDto::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,String::class.java,String::class.java,
                    List::class.java, List::class.java,Int::class.javaPrimitiveType,
                    JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // The mask tells the constructor which arguments to replace with their declared
            // defaults; null fills the marker parameter.
            return constructor.newInstance(
                backgroundImage,
                ctaLabel,
                subtitle,
                title,
                titleMultiline,
                subtitleMultiline,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FullscreenDisplayDto?) {
        // A null DTO throws instead of being written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("background_image")
        stringAdapter.toJson(writer, value_.backgroundImage)
        writer.name("cta_label")
        stringAdapter.toJson(writer, value_.ctaLabel)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("title_multiline")
        listAdapter.toJson(writer, value_.titleMultiline)
        writer.name("subtitle_multiline")
        listAdapter.toJson(writer, value_.subtitleMultiline)
        writer.endObject()
    }

    /**
     * The capacity 42 equals the result's length: 21 for the prefix, 20 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FullscreenDisplayDto").append(')')
    }
}
