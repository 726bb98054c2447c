/*
 * Maps UserCommunicationPreferencesDto to and from a JSON object with four boolean keys, using one
 * nullable Boolean adapter for all of them. No constructor parameter has a default, so fromJson
 * needs no mask and no reflection. It fills four locals and calls the constructor once the object
 * is closed.
 */
package com.jaldavex.settings.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class UserCommunicationPreferencesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCommunicationPreferencesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("opt_in_email", "opt_in_push",
            "opt_in_sms", "opt_in_push_bet_won")

    /**
     * Boolean::class.javaObjectType requests the boxed java.lang.Boolean type, so null values can
     * be read and written.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "optInEmail")

    override fun toJson(writer: JsonWriter, value: UserCommunicationPreferencesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is passed to the writer together with its value, null included.
        writer.beginObject()
        writer.name("opt_in_email")
        nullableBooleanAdapter.toJson(writer, value.optInEmail)
        writer.name("opt_in_push")
        nullableBooleanAdapter.toJson(writer, value.optInPush)
        writer.name("opt_in_sms")
        nullableBooleanAdapter.toJson(writer, value.optInSms)
        writer.name("opt_in_push_bet_won")
        nullableBooleanAdapter.toJson(writer, value.optInPushBetWon)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UserCommunicationPreferencesDto {
        // A missing key and an explicit JSON null both leave the flag null, so after parsing the
        // two cases cannot be told apart.
        var optInEmail: Boolean? = null
        var optInPush: Boolean? = null
        var optInSms: Boolean? = null
        var optInPushBetWon: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value; names not in options are skipped
            // along with their values.
            when (reader.selectName(options)) {
                0 -> optInEmail = nullableBooleanAdapter.fromJson(reader)
                1 -> optInPush = nullableBooleanAdapter.fromJson(reader)
                2 -> optInSms = nullableBooleanAdapter.fromJson(reader)
                3 -> optInPushBetWon = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserCommunicationPreferencesDto(
                optInEmail = optInEmail,
                optInPush = optInPush,
                optInSms = optInSms,
                optInPushBetWon = optInPushBetWon
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserElneTraDto)"
}
