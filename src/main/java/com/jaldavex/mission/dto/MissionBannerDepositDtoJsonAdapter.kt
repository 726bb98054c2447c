/*
 * Converts MissionBannerDepositDto to and from a JSON object with five snake_case keys. Reading
 * fills one local per key while a bitmask records which keys were seen. It then builds the result
 * with the plain constructor when all five keys were present, and otherwise with a cached
 * reflective constructor that receives the mask. Writing emits the same five keys in the same
 * order, using value adapters taken once from the Moshi instance given at construction.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class MissionBannerDepositDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissionBannerDepositDto>() {
    /**
     * The position of each key here is the index selectName returns, and fromJson ties index n to
     * mask bit 1 shl n, so index 0 is 0x1 and index 4 is 0x10.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "background_image",
            "title",
            "subtitle",
            "should_display",
            "reward_limit",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "backgroundImage",
        )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "shouldDisplay",
        )

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "rewardLimit",
        )

    @Volatile
    private var constructorRef: Constructor<MissionBannerDepositDto>? = null

    override fun toJson(
        writer: JsonWriter,
        value: MissionBannerDepositDto?,
    ) {
        writeDepositDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): MissionBannerDepositDto {
        reader.beginObject()

        // A missing key and an explicit JSON null both leave the local null, and only the mask
        // tells those cases apart.
        var backgroundImageField: String? = null
        var titleField: String? = null
        var subtitleField: String? = null
        var shouldDisplayField: Boolean? = null
        var rewardLimitField: Int? = null
        // All bits start set and each key read clears its own bit, so a bit still set among the
        // low five marks a key that was absent.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    backgroundImageField = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    titleField = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    subtitleField = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    shouldDisplayField = booleanAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    rewardLimitField = integerAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                -1 -> {
                    // selectName gives -1 for a key not in options, and both name and value are
                    // skipped so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with the low five bits cleared, meaning every key was seen. Example: input
        // holding only title and should_display leaves -1 and not 0x2 and not 0x8, which is -11,
        // so the reflective path is taken.
        if (mask == -32) {
            return MissionBannerDepositDto(
                backgroundImageField,
                titleField,
                subtitleField,
                shouldDisplayField,
                rewardLimitField,
            )
        }

        // Five property types plus an Int mask and a marker match the constructor Kotlin generates
        // for default arguments; set mask bits choose which arguments take their defaults.
        val constructor: Constructor<MissionBannerDepositDto> =
            this.constructorRef ?:
                MissionBannerDepositDto::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
        return constructor.newInstance(
            backgroundImageField,
            titleField,
            subtitleField,
            shouldDisplayField,
            rewardLimitField,
            mask,
            null,
        )
    }

    fun writeDepositDto(
        writer: JsonWriter,
        value_: MissionBannerDepositDto?,
    ) {
        // Null is rejected, so nullable values must go through the nullSafe wrapper, as the
        // message says.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("background_image")
        stringAdapter.toJson(writer, value_.backgroundImage)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("should_display")
        booleanAdapter.toJson(writer, value_.shouldDisplay)
        writer.name("reward_limit")
        integerAdapter.toJson(writer, value_.rewardLimit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MissionBannerDepositDto)"
}
