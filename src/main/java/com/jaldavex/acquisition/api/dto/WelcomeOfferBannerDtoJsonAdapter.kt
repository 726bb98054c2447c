/*
 * Converts WelcomeOfferBannerDto to and from a JSON object with Moshi. Both directions use the
 * same five keys: the nullable String adapter serves both banner URLs, and the other String
 * adapter serves the three required links. toJson forwards to writeBannerDto, while fromJson
 * collects fields into locals and builds the DTO only after the object closes.
 */
package com.jaldavex.acquisition.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class WelcomeOfferBannerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WelcomeOfferBannerDto>() {

    /**
     * Key order here fixes the indices selectName returns, so it must stay in step with the 0–4
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banner_url", "background_banner_url", "tooltip_url", "weblink", "applink")
    private val bannerUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bannerUrl")
    private val tooltipUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tooltipUrl")

    fun writeBannerDto(writer: JsonWriter, value: WelcomeOfferBannerDto?) {
        // A null top-level value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner_url")
        bannerUrlAdapter.toJson(writer, value.bannerUrl)
        writer.name("background_banner_url")
        bannerUrlAdapter.toJson(writer, value.bannerBackgroundUrl)
        writer.name("tooltip_url")
        tooltipUrlAdapter.toJson(writer, value.tooltipUrl)
        writer.name("weblink")
        tooltipUrlAdapter.toJson(writer, value.weblink)
        writer.name("applink")
        tooltipUrlAdapter.toJson(writer, value.applink)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: WelcomeOfferBannerDto?) {
        writeBannerDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): WelcomeOfferBannerDto {
        // Every local starts null so that an absent key can be told apart from a read one; a key
        // repeated in the input overwrites the earlier value.
        var bannerUrl: String? = null
        var bannerBackgroundUrl: String? = null
        var tooltipUrl: String? = null
        var weblink: String? = null
        var applink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bannerUrl = bannerUrlAdapter.fromJson(reader)
                1 -> bannerBackgroundUrl = bannerUrlAdapter.fromJson(reader)
                // A JSON null for a required link fails here at once, naming both the Kotlin
                // property and the JSON key.
                2 -> tooltipUrl = tooltipUrlAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("tooltipUrl", "tooltip_url", reader)
                3 -> weblink = tooltipUrlAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("weblink", "weblink", reader)
                4 -> applink = tooltipUrlAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("applink", "applink", reader)
                -1 -> {
                    // Keys outside the table, e.g. an extra "id", have their name and whole value
                    // skipped, so unknown fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared throw missingProperty here, only after the whole
        // object is consumed; the two banner URLs may stay null.
        return WelcomeOfferBannerDto(
            bannerUrl = bannerUrl,
            bannerBackgroundUrl = bannerBackgroundUrl,
            tooltipUrl = tooltipUrl ?: throw JsonErrors.missingProperty("tooltipUrl", "tooltip_url", reader),
            weblink = weblink ?: throw JsonErrors.missingProperty("weblink", "weblink", reader),
            applink = applink ?: throw JsonErrors.missingProperty("applink", "applink", reader)
        )
    }

    override fun toString(): String = """GeneratedJsonAdapter(${"WelcomeOfferBannerDto"})""".toString()
}
