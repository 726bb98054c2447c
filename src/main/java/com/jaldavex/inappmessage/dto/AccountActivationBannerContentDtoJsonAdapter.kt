/*
 * Reads and writes AccountActivationBannerContentDto as a JSON object with Moshi's streaming API.
 * fromJson matches each key against a fixed Options table by index and decodes the strings and the
 * one long through delegate adapters. It skips unknown keys and builds the DTO only after the
 * object ends, throwing if any of the six fields was absent. A key present with a null value fails
 * at once instead. toJson writes all six keys in a fixed order.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountActivationBannerContentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountActivationBannerContentDto>() {
    /**
     * The order of these names sets the indices 0 to 5 used by the when branches in fromJson;
     * reordering here without changing those branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_link", "cta_text",
            "action_text", "account_activation_start_date", "account_activation_delay_ms",
            "documents")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "appLink")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "accountActivationDelayMs")

    public override fun fromJson(reader: JsonReader): AccountActivationBannerContentDto {
        // Each field starts as null so the end-of-object check can tell an absent key from a
        // present one; a key repeated in the JSON simply overwrites the earlier value.
        var appLink: String? = null
        var ctaText: String? = null
        var actionText: String? = null
        var accountActivationStartDate: String? = null
        var accountActivationDelayMs: Long? = null
        var documents: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null read for a present key is rejected here with unexpectedNull, while an
                // absent key is reported only after the whole object has been read.
                0 -> appLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appLink",
                    "app_link", reader)

                1 -> ctaText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ctaText",
                    "cta_text", reader)

                2 -> actionText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionText",
                    "action_text", reader)

                3 -> accountActivationStartDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accountActivationStartDate", "account_activation_start_date",
                    reader)

                4 -> accountActivationDelayMs = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accountActivationDelayMs",
                    "account_activation_delay_ms", reader)

                5 -> documents = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documents",
                    "documents", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value have to be skipped so the reader is left at the
                    // next key, whatever shape the unknown value has.
                    reader.skipValue()
                }
            }
        }
        // Once the closing brace is consumed, each still-null field is reported through
        // missingProperty with both its Kotlin and JSON names, checked in declaration order.
        reader.endObject()
        return AccountActivationBannerContentDto(
            appLink = appLink ?: throw Util.missingProperty("appLink", "app_link", reader),
            ctaText = ctaText ?: throw Util.missingProperty("ctaText", "cta_text", reader),
            actionText = actionText ?: throw Util.missingProperty("actionText", "action_text", reader),
            accountActivationStartDate = accountActivationStartDate ?: throw Util.missingProperty("accountActivationStartDate", "account_activation_start_date", reader),
            accountActivationDelayMs = accountActivationDelayMs ?: throw Util.missingProperty("accountActivationDelayMs", "account_activation_delay_ms", reader),
            documents = documents ?: throw Util.missingProperty("documents", "documents", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value_`: AccountActivationBannerContentDto?):
        Unit {
        // A null DTO throws instead of being written as JSON null; a nullSafe() wrapper deals with
        // null before this method is reached.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_link")
        stringAdapter.toJson(writer, `value_`.appLink)
        writer.name("cta_text")
        stringAdapter.toJson(writer, `value_`.ctaText)
        writer.name("action_text")
        stringAdapter.toJson(writer, `value_`.actionText)
        writer.name("account_activation_start_date")
        stringAdapter.toJson(writer, `value_`.accountActivationStartDate)
        writer.name("account_activation_delay_ms")
        longAdapter.toJson(writer, `value_`.accountActivationDelayMs)
        writer.name("documents")
        stringAdapter.toJson(writer, `value_`.documents)
        writer.endObject()
    }

    /**
     * 55 is exactly the length of "GeneratedJsonAdapter(AccountActivationBannerContentDto)" (21 +
     * 33 + 1 characters), so the builder never has to grow.
     */
    public override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("AccountActivationBannerContentDto").append(')') }
}
