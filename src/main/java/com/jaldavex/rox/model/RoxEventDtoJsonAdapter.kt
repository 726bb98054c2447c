/*
 * Converts RoxEventDto to and from a JSON object with snake_case keys using Moshi. fromJson reads
 * keys in any order by their index in options, holds each value in a local, and then builds the
 * object. It uses the primary constructor when "experiences" was present. When it was absent, it
 * uses a reflective default-arguments constructor cached in constructorRef. toJson writes all
 * eighteen keys in a fixed order. The child adapters are built once from the supplied Moshi and
 * shared by fields of the same type.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jsonutil.JsonErrors

class RoxEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoxEventDto>() {
    /**
     * selectName returns a key's position in this list, so the branches 0 to 17 in fromJson must
     * stay aligned with this order if a key is added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "extras", "uuid",
            "device_uuid", "user_id", "timestamp", "session_uuid", "session_count", "app",
            "app_ver", "channel", "universe", "sub_universe", "platform", "origin", "experiences",
            "is_anonymous", "user_consents")

    /**
     * One adapter serves name, uuid, device_uuid, session_uuid, app, app_ver, channel, universe,
     * sub_universe and platform. The "name" label is only the field name Moshi passes into its
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val extrasAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, Object::class.java), emptySet(), "extras")

    /**
     * Also reused for "origin". Its results are stored without a null check, so a JSON null is
     * accepted here, unlike at the stringAdapter call sites.
     */
    private val userIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")

    private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "timestamp")

    private val sessionCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "sessionCount")

    private val abTestAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "abTest")

    private val isAnonymousAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isAnonymous")

    /**
     * Same element type as abTestAdapter. The difference lies only at the call site, where a null
     * result for "user_consents" is rejected.
     */
    private val userConsentsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "userConsents")

    // Cached synthetic constructor that applies default values for absent fields
    @Volatile
    private var constructorRef: Constructor<RoxEventDto>? = null

    /**
     * Each key overwrites its local, so a repeated key keeps its last value. A required field that
     * arrives as JSON null fails at once with unexpectedNull. A required field that never appears
     * fails only after endObject, with missingProperty.
     */
    override fun fromJson(reader: JsonReader): RoxEventDto {
        var name1: String? = null
        // Holds one bit per constructor parameter and starts with all bits set (-1). Only bit 15
        // is ever cleared, for abTest, the 16th parameter. That gives 0xffff7fff, which is -1 with
        // 0x8000 removed.
        var mask0 = -1
        var extras1: Map<String, Any>? = null
        var eventId1: String? = null
        var deviceId1: String? = null
        var userId1: String? = null
        var timestamp1: Long? = null
        var sessionId1: String? = null
        var sessionCount1: Int? = null
        var app1: String? = null
        var appVersion1: String? = null
        var channel1: String? = null
        var universe1: String? = null
        var subUniverse1: String? = null
        var platform1: String? = null
        var origin1: String? = null
        var abTest1: List<String>? = null
        var isAnonymous1: Boolean? = null
        var userConsents1: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a name not in options, this returns -1 and leaves the name unconsumed.
            when (reader.selectName(options)) {
                0 -> name1 = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("name",
                        "name", reader)
                // extras, user_id and origin take no null check, so both a JSON null and a missing
                // key leave the value null.
                1 -> extras1 = extrasAdapter.fromJson(reader)

                2 -> eventId1 = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("eventId",
                        "uuid", reader)
                3 -> deviceId1 = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("deviceId",
                        "device_uuid", reader)
                4 -> userId1 = userIdAdapter.fromJson(reader)

                5 -> timestamp1 = timestampAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("timestamp",
                        "timestamp", reader)
                6 -> sessionId1 = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("sessionId",
                        "session_uuid", reader)
                7 -> sessionCount1 = sessionCountAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("sessionCount",
                        "session_count", reader)
                8 -> app1 = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("app", "app",
                        reader)
                9 -> appVersion1 = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("appVersion",
                        "app_ver", reader)
                10 -> channel1 = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("channel",
                        "channel", reader)
                11 -> universe1 = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("universe",
                        "universe", reader)
                12 -> subUniverse1 = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("subUniverse",
                        "sub_universe", reader)
                13 -> platform1 = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("platform",
                        "platform", reader)
                14 -> origin1 = userIdAdapter.fromJson(reader)

                // An explicit JSON null for "experiences" still clears the bit, so null is passed
                // as abTest rather than its default.
                15 -> {
                    abTest1 = abTestAdapter.fromJson(reader)
                    // Clear bit 15: "experiences" was read, so its default value is not used
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> isAnonymous1 = isAnonymousAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isAnonymous",
                        "is_anonymous", reader)
                17 -> userConsents1 = userConsentsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("userConsents",
                        "user_consents", reader)
                -1 -> {
                    // skipName must come first because selectName did not consume the unknown
                    // name; skipValue then drops its value, whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this only when "experiences" was read. Then every argument has a value
        // from the JSON, and the primary constructor is called directly without reflection.
        if (mask0 == 0xffff7fff.toInt()) {
            // This path runs the same missingProperty checks as the reflective path below. The
            // required set therefore does not depend on which path is taken.
            return RoxEventDto(name = name1 ?: throw JsonErrors.missingProperty("name", "name", reader),
                    extras = extras1,
                    eventId = eventId1 ?: throw JsonErrors.missingProperty("eventId", "uuid", reader),
                    deviceId = deviceId1 ?: throw JsonErrors.missingProperty("deviceId", "device_uuid", reader),
                    userId = userId1,
                    timestamp = timestamp1 ?: throw JsonErrors.missingProperty("timestamp", "timestamp", reader),
                    sessionId = sessionId1 ?: throw JsonErrors.missingProperty("sessionId", "session_uuid", reader),
                    sessionCount = sessionCount1 ?: throw JsonErrors.missingProperty("sessionCount",
                            "session_count", reader),
                    app = app1 ?: throw JsonErrors.missingProperty("app", "app", reader),
                    appVersion = appVersion1 ?: throw JsonErrors.missingProperty("appVersion", "app_ver",
                            reader),
                    channel = channel1 ?: throw JsonErrors.missingProperty("channel", "channel", reader),
                    universe = universe1 ?: throw JsonErrors.missingProperty("universe", "universe", reader),
                    subUniverse = subUniverse1 ?: throw JsonErrors.missingProperty("subUniverse",
                            "sub_universe", reader),
                    platform = platform1 ?: throw JsonErrors.missingProperty("platform", "platform", reader),
                    origin = origin1,
                    abTest = abTest1,
                    isAnonymous = isAnonymous1 ?: throw JsonErrors.missingProperty("isAnonymous", "is_anonymous",
                            reader),
                    userConsents = userConsents1 ?: throw JsonErrors.missingProperty("userConsents",
                            "user_consents", reader))
        }
        // The parameter list must match the JVM signature of the default-arguments constructor. It
        // takes the eighteen property types, with Long, Int and Boolean as primitives, then the
        // Int mask and the marker type. The constructor is looked up on the first miss and then
        // cached. Concurrent first calls may each look it up, and the last store is the one kept.
        val localConstructor: Constructor<RoxEventDto> = this.constructorRef
                ?: RoxEventDto::class.java.getDeclaredConstructor(String::class.java, Map::class.java,
                        String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, List::class.java, Boolean::class.javaPrimitiveType, List::class.java,
                        Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // For example, a JSON object with every required key but no "experiences" leaves mask0 at
        // -1. Bit 15 being set tells Kotlin's default-arguments constructor to use abTest's
        // declared default instead of the null passed for it. The final null fills the marker
        // slot.
        return localConstructor.newInstance(
                name1 ?: throw JsonErrors.missingProperty("name", "name", reader),
                extras1,
                eventId1 ?: throw JsonErrors.missingProperty("eventId", "uuid", reader),
                deviceId1 ?: throw JsonErrors.missingProperty("deviceId", "device_uuid", reader),
                userId1,
                timestamp1 ?: throw JsonErrors.missingProperty("timestamp", "timestamp", reader),
                sessionId1 ?: throw JsonErrors.missingProperty("sessionId", "session_uuid", reader),
                sessionCount1 ?: throw JsonErrors.missingProperty("sessionCount", "session_count", reader),
                app1 ?: throw JsonErrors.missingProperty("app", "app", reader),
                appVersion1 ?: throw JsonErrors.missingProperty("appVersion", "app_ver", reader),
                channel1 ?: throw JsonErrors.missingProperty("channel", "channel", reader),
                universe1 ?: throw JsonErrors.missingProperty("universe", "universe", reader),
                subUniverse1 ?: throw JsonErrors.missingProperty("subUniverse", "sub_universe", reader),
                platform1 ?: throw JsonErrors.missingProperty("platform", "platform", reader),
                origin1,
                abTest1,
                isAnonymous1 ?: throw JsonErrors.missingProperty("isAnonymous", "is_anonymous", reader),
                userConsents1 ?: throw JsonErrors.missingProperty("userConsents", "user_consents", reader),
                mask0,
                null)
    }

    /**
     * Writes all eighteen keys in the same order as options. For the nullable fields, a null value
     * goes through its adapter. With Moshi's default writer settings, such a null key is dropped
     * unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: RoxEventDto?) {
        // A null DTO is rejected rather than written as JSON null. Callers that need null output
        // must use the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("extras")
        extrasAdapter.toJson(writer, value_.extras)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("device_uuid")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("user_id")
        userIdAdapter.toJson(writer, value_.userId)
        writer.name("timestamp")
        // timestamp, session_count and is_anonymous go through their own primitive-typed adapters,
        // matching how fromJson reads them back.
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("session_uuid")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("session_count")
        sessionCountAdapter.toJson(writer, value_.sessionCount)
        writer.name("app")
        stringAdapter.toJson(writer, value_.app)
        writer.name("app_ver")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("universe")
        stringAdapter.toJson(writer, value_.universe)
        writer.name("sub_universe")
        stringAdapter.toJson(writer, value_.subUniverse)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("origin")
        userIdAdapter.toJson(writer, value_.origin)
        // The Kotlin property abTest is written under the key "experiences", the same key fromJson
        // maps back to it at index 15.
        writer.name("experiences")
        abTestAdapter.toJson(writer, value_.abTest)
        writer.name("is_anonymous")
        isAnonymousAdapter.toJson(writer, value_.isAnonymous)
        writer.name("user_consents")
        userConsentsAdapter.toJson(writer, value_.userConsents)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 33 is the exact length of the returned label: 20 characters before the
        // parenthesis, plus "(", the 11 characters of "RoxEventDto", and ")".
        val s = StringBuilder(33)
        s.append("GeneratedJsonAdapter(").append("RoxEventDto").append(')')
        return s.toString()
    }
}
