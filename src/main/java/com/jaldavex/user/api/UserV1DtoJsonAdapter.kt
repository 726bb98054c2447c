/*
 * Converts UserV1Dto to and from JSON objects with Moshi, matching keys through a precomputed
 * options table whose order fixes the branch indices in fromJson. Reading collects each field into
 * a local, skips unknown keys, and builds the DTO only after the object closes. userId and code
 * must be present and non-null, while the other eight fields may be absent or null. Writing emits
 * all ten keys in one fixed order.
 */
package com.jaldavex.user.api

import app.user.mapping.Universe
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors
import kotlin.collections.emptySet

internal class UserV1DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserV1Dto>() {
    private val options: JsonReader.Options
    private val userIdAdapter: JsonAdapter<Long>
    private val stringAdapter: JsonAdapter<String?>
    private val codeAdapter: JsonAdapter<Int>
    private val universeAdapter: JsonAdapter<Universe?>

    init {
        // Each name's position here is the index returned by selectName in fromJson, so reordering
        // or inserting a name shifts every branch below it.
        options =
            JsonReader.Options.of(
                "userId",
                "username",
                "email",
                "currency",
                "siteCode",
                "languageCode",
                "countryCode",
                "lastLoginDate",
                "code",
                "universe",
            )
        userIdAdapter = moshi.adapter(Long::class.java, emptySet(), "userId")
        // One adapter serves all seven string fields; the field name passed here is only the label
        // given to Moshi for this lookup.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "username")
        codeAdapter = moshi.adapter(Int::class.java, emptySet(), "code")
        universeAdapter = moshi.adapter(Universe::class.java, emptySet(), "universe")
    }

    override fun fromJson(reader: JsonReader): UserV1Dto {
        var userId: Long? = null
        var username: String? = null
        var email: String? = null
        var currency: String? = null
        var siteCode: String? = null
        var languageCode: String? = null
        var countryCode: String? = null
        var lastLoginDate: String? = null
        var code: Int? = null
        var universe: Universe? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one, since each branch just
        // reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for userId fails here with unexpectedNull, which differs from
                // the missingProperty error raised later when the key never appears.
                0 ->
                    userId =
                        userIdAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "userId",
                                "userId",
                                reader,
                            )

                1 -> username = stringAdapter.fromJson(reader)
                2 -> email = stringAdapter.fromJson(reader)
                3 -> currency = stringAdapter.fromJson(reader)
                4 -> siteCode = stringAdapter.fromJson(reader)
                5 -> languageCode = stringAdapter.fromJson(reader)
                6 -> countryCode = stringAdapter.fromJson(reader)
                7 -> lastLoginDate = stringAdapter.fromJson(reader)
                8 -> code = codeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("code", "code", reader)
                9 -> universe = universeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks below catch keys that never appeared: for input {"userId":5} the loop
        // ends with code still null, so construction throws missingProperty for code.
        @Suppress("USELESS_ELVIS")
        return UserV1Dto(
            userId =
                userId
                    ?: throw JsonErrors.missingProperty("userId", "userId", reader),
            username = username,
            email = email,
            currency = currency,
            siteCode = siteCode,
            languageCode = languageCode,
            countryCode = countryCode,
            lastLoginDate = lastLoginDate,
            code =
                code ?: throw JsonErrors.missingProperty("code", "code", reader),
            universe = universe,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UserV1Dto?,
    ) {
        // A null DTO is rejected here; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are still passed to their adapters, so every key is named whether or not its
        // value is set.
        writer.name("userId")
        userIdAdapter.toJson(writer, value.userId)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("siteCode")
        stringAdapter.toJson(writer, value.siteCode)
        writer.name("languageCode")
        stringAdapter.toJson(writer, value.languageCode)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("lastLoginDate")
        stringAdapter.toJson(writer, value.lastLoginDate)
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("universe")
        universeAdapter.toJson(writer, value.universe)
        writer.endObject()
    }

    /**
     * The builder's capacity of 31 matches the result exactly: 21 characters of prefix, 9 for
     * UserV1Dto and 1 for the closing parenthesis, giving GeneratedJsonAdapter(UserV1Dto).
     */
    override fun toString(): String =
        StringBuilder(31)
            .append("GeneratedJsonAdapter(")
            .append("UserV1Dto")
            .append(')')
            .toString()
}
