/*
 * Reads and writes MissionBannerTopBetsDto as a JSON object with five keys. Reading works through
 * the keys one at a time and clears one bit of a mask for each key it sees. If every key was
 * present, it uses the primary constructor. Otherwise it calls the defaults constructor through
 * reflection, passing the mask, and caches that constructor after the first lookup. Writing
 * delegates to writeTopBetsDto, which always emits the keys in the order of options.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class MissionBannerTopBetsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissionBannerTopBetsDto>() {
    /**
     * Index order here must match the when branches in fromJson; should_display is index 1, so it
     * owns bit 0x2, not 0x8 as in the deposit adapter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "background_image_emotional",
            "should_display",
            "weblink",
            "applink",
            "tooltip_url",
        )

    /**
     * One nullable string adapter serves all four string keys.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "backgroundImageEmotional",
        )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "shouldDisplay",
        )

    /**
     * Filled on the first read that lacks some key; later reads reuse it without another
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MissionBannerTopBetsDto>? = null

    override fun toJson(
        writer: JsonWriter,
        value: MissionBannerTopBetsDto?,
    ) {
        writeTopBetsDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): MissionBannerTopBetsDto {
        reader.beginObject()

        var backgroundImageEmotionalField: String? = null
        var shouldDisplayField: Boolean? = null
        var weblinkField: String? = null
        var applinkField: String? = null
        var tooltipUrlField: String? = null
        // Starts as -1, all bits set; a key read clears its bit even when its value is null.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    backgroundImageEmotionalField = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    shouldDisplayField = booleanAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    weblinkField = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    applinkField = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    tooltipUrlField = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                -1 -> {
                    reader.skipName()
                    // Unknown keys are discarded with their values, so extra fields in the payload
                    // never fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -32 means all five bits were cleared. Example: an object with only weblink and applink
        // gives -1 and not 0x4 and not 0x8, which is -13, and goes on to the reflective call.
        if (mask == -32) {
            return MissionBannerTopBetsDto(
                backgroundImageEmotionalField,
                shouldDisplayField,
                weblinkField,
                applinkField,
                tooltipUrlField,
            )
        }

        // The trailing primitive Int and marker parameters select the generated defaults
        // constructor rather than the five-argument primary one.
        val constructor: Constructor<MissionBannerTopBetsDto> =
            this.constructorRef ?:
                MissionBannerTopBetsDto::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
        // Since every default in MissionBannerTopBetsDto is null, an absent key and an explicit
        // null end up with the same property value.
        return constructor.newInstance(
            backgroundImageEmotionalField,
            shouldDisplayField,
            weblinkField,
            applinkField,
            tooltipUrlField,
            mask,
            null,
        )
    }

    fun writeTopBetsDto(
        writer: JsonWriter,
        value_: MissionBannerTopBetsDto?,
    ) {
        // Null is refused here, because toJson passes its nullable argument straight through.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("background_image_emotional")
        stringAdapter.toJson(writer, value_.backgroundImageEmotional)
        writer.name("should_display")
        booleanAdapter.toJson(writer, value_.shouldDisplay)
        writer.name("weblink")
        stringAdapter.toJson(writer, value_.weblink)
        writer.name("applink")
        stringAdapter.toJson(writer, value_.applink)
        writer.name("tooltip_url")
        stringAdapter.toJson(writer, value_.tooltipUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MissionBannerTopBetsDto)"
}
