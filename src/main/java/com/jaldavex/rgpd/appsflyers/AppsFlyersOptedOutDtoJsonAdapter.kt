/*
 * Converts AppsFlyersOptedOutDto to and from JSON. fromJson reads the keys in any order into
 * nullable locals and builds the DTO only after the object ends. toJson always writes both keys in
 * a fixed order.
 */
package com.jaldavex.rgpd.appsflyers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AppsFlyersOptedOutDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AppsFlyersOptedOutDto>() {
    /**
     * selectName returns an index into this list, so its order must match the when branches: 0 is
     * device_ids and 1 is app_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_ids", "app_id")

    private val deviceIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "deviceIds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")

    override fun fromJson(reader: JsonReader): AppsFlyersOptedOutDto {
        var deviceIds: List<String>? = null
        var appId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here at once, while a key that
                // never appears fails later when the DTO is built.
                0 -> deviceIds = deviceIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceIds", "device_ids", reader)
                1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "app_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // If a key appears twice, the last value read overwrites the earlier one.
        reader.endObject()
        return AppsFlyersOptedOutDto(
            deviceIds = deviceIds ?: throw Util.missingProperty("deviceIds", "device_ids", reader),
            appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppsFlyersOptedOutDto?) {
        if (value_ == null) {
            // Nulls are rejected instead of being written as JSON null, so nullable callers must
            // wrap this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_ids")
        deviceIdsAdapter.toJson(writer, value_.deviceIds)
        writer.name("app_id")
        stringAdapter.toJson(writer, value_.appId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AppsFlyersOptedOutDto"})"

}
