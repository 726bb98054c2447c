/*
 * Converts PushTokenDto to and from a JSON object with nine string members, passing every value
 * through one String adapter taken from the Moshi instance at construction. Writing emits the keys
 * in a fixed order. Reading accepts them in any order and skips unknown keys, then builds the DTO
 * only after the whole object is consumed. Reading fails on a JSON null for any key and on any
 * absent key, because every property is non-null.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PushTokenDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PushTokenDto>() {
    /**
     * The key order here fixes the indices selectName returns in fromJson: token is 0, device_uuid
     * 1, and so on up to bundle_id at 8. Inserting or reordering a key means renumbering every
     * branch there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "device_uuid",
        "hardware_id",
        "user_id",
        "platform",
        "channel",
        "app",
        "language",
        "bundle_id",
    )

    /**
     * One String adapter serves all nine fields, since each is a plain String with no qualifier
     * annotations (the empty set).
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token",
    )

    override fun toJson(writer: JsonWriter, value: PushTokenDto?) {
        // A null DTO is rejected rather than written as JSON null; callers that need null must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("device_uuid")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("hardware_id")
        stringAdapter.toJson(writer, value.hardwareId)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("app")
        stringAdapter.toJson(writer, value.app)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("bundle_id")
        stringAdapter.toJson(writer, value.applicationId)
        writer.endObject()
    }

    /**
     * Values go into nullable locals first so that a key never seen can be told apart from one
     * already read; a key repeated in the input overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): PushTokenDto {
        var token: String? = null
        var deviceId: String? = null
        var hardwareId: String? = null
        var userId: String? = null
        var platform: String? = null
        var channel: String? = null
        var app: String? = null
        var language: String? = null
        var applicationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis throw turns an explicit JSON null into an error naming both the
                // property and the JSON key.
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceId", "device_uuid", reader)
                2 -> hardwareId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hardwareId", "hardware_id", reader)
                3 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
                4 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)
                5 -> channel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channel", "channel", reader)
                6 -> app = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("app", "app", reader)
                7 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)
                8 -> applicationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationId", "bundle_id", reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject, so an object lacking bundle_id
        // fails with an error naming applicationId and bundle_id.
        return PushTokenDto(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_uuid", reader),
            hardwareId = hardwareId ?: throw Util.missingProperty("hardwareId", "hardware_id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
            app = app ?: throw Util.missingProperty("app", "app", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            applicationId = applicationId ?: throw Util.missingProperty("applicationId", "bundle_id", reader),
        )
    }

    /**
     * Capacity 34 is the exact length of GeneratedJsonAdapter(PushTokenDto): 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("PushTokenDto")
        append(')')
    }
}
