/*
 * Reads and writes FeatureFlipDto as a JSON object with Moshi, handing each field to a String
 * adapter or a primitive Boolean adapter. Both fields are required: a null value or a missing name
 * throws, and unknown names are skipped.
 */
package com.jaldavex.sdk.featureflip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureFlipDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureFlipDto>() {

    /**
     * The order matters because selectName returns 0 for "featureName" and 1 for "isEnabled",
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("featureName", "isEnabled")

    private val featureNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "featureName")

    private val isEnabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isEnabled")

    override fun fromJson(reader: JsonReader): FeatureFlipDto {
        var featureName: String? = null
        var isEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a name outside the options, so for
            // {"featureName":"x","isEnabled":true,"extra":1} the "extra" pair is skipped and the
            // result is FeatureFlipDto("x", true).
            when (reader.selectName(options)) {
                0 -> featureName = featureNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("featureName", "featureName", reader)
                1 -> isEnabled = isEnabledAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing-field checks run only after endObject, so if a key appears twice the later
        // value wins.
        return FeatureFlipDto(
            featureName = featureName ?: throw Util.missingProperty("featureName", "featureName", reader),
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeatureFlipDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("featureName")
        featureNameAdapter.toJson(writer, value_.featureName)

        writer.name("isEnabled")
        isEnabledAdapter.toJson(writer, value_.isEnabled)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeatureFlipDto)"
}
