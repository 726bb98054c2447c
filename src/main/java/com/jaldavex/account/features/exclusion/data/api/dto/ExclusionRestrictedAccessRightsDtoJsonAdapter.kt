/*
 * Reads and writes the seven access-right flags by hand with Moshi's streaming reader and writer.
 * Each JSON key is matched through a prebuilt options table, and every value goes to one shared
 * nullable Boolean adapter. Reading fills local variables, then builds the data class once the
 * object closes. Writing emits all seven keys in a fixed order.
 */
package com.jaldavex.account.features.exclusion.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExclusionRestrictedAccessRightsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExclusionRestrictedAccessRightsDto>() {
    /**
     * The index order here is what selectName returns, and it must match the when branches in
     * fromJson: can_sponsor_friend is 0 and can_set_options is 6.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "can_sponsor_friend",
            "can_access_to_personal_infos",
            "can_set_deposit_limit",
            "can_set_betting_limit",
            "can_self_exclude",
            "can_close_permanently",
            "can_set_options",
        )

    /**
     * One adapter serves all seven fields, since each of them is a nullable Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "canAccessReferFriend",
    )

    override fun fromJson(reader: JsonReader): ExclusionRestrictedAccessRightsDto {
        // Flags start as null, so a key absent from the object leaves its property null; a
        // repeated key overwrites the earlier value.
        var canAccessReferFriend: Boolean? = null
        var canAccessPersonalInformation: Boolean? = null
        var canAccessDepositLimit: Boolean? = null
        var canAccessWageringLimit: Boolean? = null
        var canAccessSelfExclusion: Boolean? = null
        var canAccessAccountClosure: Boolean? = null
        var canAccessSettings: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> canAccessReferFriend = booleanAdapter.fromJson(reader)
                1 -> canAccessPersonalInformation = booleanAdapter.fromJson(reader)
                2 -> canAccessDepositLimit = booleanAdapter.fromJson(reader)
                3 -> canAccessWageringLimit = booleanAdapter.fromJson(reader)
                4 -> canAccessSelfExclusion = booleanAdapter.fromJson(reader)
                5 -> canAccessAccountClosure = booleanAdapter.fromJson(reader)
                6 -> canAccessSettings = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the options table return -1, and both the name and the value
                    // are skipped so that unknown fields don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExclusionRestrictedAccessRightsDto(
            canAccessReferFriend = canAccessReferFriend,
            canAccessPersonalInformation = canAccessPersonalInformation,
            canAccessDepositLimit = canAccessDepositLimit,
            canAccessWageringLimit = canAccessWageringLimit,
            canAccessSelfExclusion = canAccessSelfExclusion,
            canAccessAccountClosure = canAccessAccountClosure,
            canAccessSettings = canAccessSettings,
        )
    }

    /**
     * A null value is rejected here, so nullable callers must wrap this adapter with nullSafe().
     * Null flags are passed straight to the boolean adapter rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: ExclusionRestrictedAccessRightsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("can_sponsor_friend")
        booleanAdapter.toJson(writer, value_.canAccessReferFriend)
        writer.name("can_access_to_personal_infos")
        booleanAdapter.toJson(writer, value_.canAccessPersonalInformation)
        writer.name("can_set_deposit_limit")
        booleanAdapter.toJson(writer, value_.canAccessDepositLimit)
        writer.name("can_set_betting_limit")
        booleanAdapter.toJson(writer, value_.canAccessWageringLimit)
        writer.name("can_self_exclude")
        booleanAdapter.toJson(writer, value_.canAccessSelfExclusion)
        writer.name("can_close_permanently")
        booleanAdapter.toJson(writer, value_.canAccessAccountClosure)
        writer.name("can_set_options")
        booleanAdapter.toJson(writer, value_.canAccessSettings)
        writer.endObject()
    }

    /**
     * This is only a label for logs and debugging; 56 is just the builder's starting capacity.
     */
    override fun toString(): String {
        return buildString(56) {
            append("GeneratedJsonAdapter(").append("ExclusionRestrictedAccessRightsDto").append(')')
        }
    }
}
