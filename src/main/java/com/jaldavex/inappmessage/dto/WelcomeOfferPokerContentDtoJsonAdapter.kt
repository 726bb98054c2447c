/*
 * Reads and writes the poker banner content object for Moshi. fromJson matches keys through the
 * options table and keeps each value in a nullable local. Only after the object closes does it
 * check that both required strings arrived. toJson writes the three keys in the same order as
 * options.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class WelcomeOfferPokerContentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WelcomeOfferPokerContentDto>() {
    /**
     * Positions 0 to 2 here select the branches in fromJson, so the order must stay in step with
     * them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("banner_image_url_mobile", "banner_tooltip_url", "action_deeplink")

    /**
     * Shared by bannerUrl and deeplink, which are both non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "bannerUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "bannerTooltipUrl")

    override fun fromJson(reader: JsonReader): WelcomeOfferPokerContentDto {
        var localBannerUrl: String? = null
        var localBannerTooltipUrl: String? = null
        var localDeeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their value, and a repeated key overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                // An explicit null for a required key fails at once, whereas an absent key fails
                // only at construction below.
                0 -> localBannerUrl = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("bannerUrl",
                    "banner_image_url_mobile", reader)
                // bannerTooltipUrl has no default, so an absent key and a JSON null both leave it
                // null.
                1 -> localBannerTooltipUrl = nullableStringAdapter.fromJson(reader)
                2 -> localDeeplink = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("deeplink",
                    "action_deeplink", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"banner_image_url_mobile":"a"} reaches this point with localDeeplink still
        // null and throws missingProperty for deeplink.
        return WelcomeOfferPokerContentDto(bannerUrl = localBannerUrl ?: throw JsonErrors.missingProperty("bannerUrl",
            "banner_image_url_mobile", reader), bannerTooltipUrl = localBannerTooltipUrl,
                deeplink = localDeeplink ?: throw JsonErrors.missingProperty("deeplink", "action_deeplink", reader))
    }

    override fun toJson(writer: JsonWriter, value: WelcomeOfferPokerContentDto?) {
        // Null is rejected here; a nullSafe() wrapper must handle nullable values before this
        // adapter is called.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner_image_url_mobile")
        stringAdapter.toJson(writer, value.bannerUrl)

        writer.name("banner_tooltip_url")
        nullableStringAdapter.toJson(writer, value.bannerTooltipUrl)

        writer.name("action_deeplink")
        stringAdapter.toJson(writer, value.deeplink)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CyroVanPokerContentDto)"
}
