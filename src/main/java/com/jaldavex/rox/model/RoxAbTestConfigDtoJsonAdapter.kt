/*
 * Converts RoxAbTestConfigDto to and from JSON, with separate adapters for the required device id,
 * the nullable user id and the list of RoxAbTestDto. On read, only device_uuid is enforced. The
 * user_id and experiences keys may be null or absent, and either case leaves the property null.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RoxAbTestConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoxAbTestConfigDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "device_uuid",
        "user_id",
        "experiences",
    )

    private val deviceIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "deviceId",
    )

    private val userIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId",
    )

    /**
     * The parameterized List<RoxAbTestDto> type makes Moshi supply a list adapter that delegates
     * each element to the RoxAbTestDto adapter.
     */
    private val abTestsAdapter: JsonAdapter<List<RoxAbTestDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RoxAbTestDto::class.java),
        emptySet(),
        "abTests",
    )

    override fun toJson(writer: JsonWriter, value: RoxAbTestConfigDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_uuid")
        deviceIdAdapter.toJson(writer, value.deviceId)
        writer.name("user_id")
        // A null userId is passed on as a JSON null value; whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        userIdAdapter.toJson(writer, value.userId)
        writer.name("experiences")
        abTestsAdapter.toJson(writer, value.abTests)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RoxAbTestConfigDto {
        var deviceId: String? = null
        var userId: String? = null
        var abTests: List<RoxAbTestDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = deviceIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceId", "device_uuid", reader)
                // There is no null check here, so {"user_id": null} and an object without user_id
                // produce the same DTO.
                1 -> userId = userIdAdapter.fromJson(reader)
                2 -> abTests = abTestsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only deviceId is checked after the object ends, so a missing device_uuid fails here
        // while the other two properties default to null.
        return RoxAbTestConfigDto(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_uuid", reader),
            userId = userId,
            abTests = abTests,
        )
    }

    /**
     * 40 is the exact length of GeneratedJsonAdapter(RoxAbTestConfigDto): 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("RoxAbTestConfigDto")
        append(')')
    }
}
