/*
 * Converts WelcomeOfferDto to and from a JSON object through Moshi. The bonus uses Moshi's
 * primitive int adapter. Both banner keys share one adapter resolved for WelcomeOfferBannerDto, so
 * each nested banner is parsed under that type's own required-field rules. toJson delegates to
 * writeWelcomeOfferDto, which writes the three names in table order.
 */
package com.jaldavex.acquisition.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class WelcomeOfferDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WelcomeOfferDto>() {

    /**
     * Index order 0, 1, 2 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bonus_value", "banner_register_step1", "banner_top_bet")
    private val bonusAmountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "bonusAmount")
    private val bannerRegisterStep1Adapter: JsonAdapter<WelcomeOfferBannerDto?> = moshi.adapter(WelcomeOfferBannerDto::class.java, emptySet(), "bannerRegisterStep1")

    fun writeWelcomeOfferDto(writer: JsonWriter, value: WelcomeOfferDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bonus_value")
        bonusAmountAdapter.toJson(writer, value.bonusAmount)
        writer.name("banner_register_step1")
        bannerRegisterStep1Adapter.toJson(writer, value.bannerRegisterStep1)
        writer.name("banner_top_bet")
        bannerRegisterStep1Adapter.toJson(writer, value.bannerTopBet)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: WelcomeOfferDto?) {
        writeWelcomeOfferDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): WelcomeOfferDto {
        // Held as Int? only to detect absence; a present JSON null throws unexpectedNull in the
        // loop, and a missing key throws missingProperty at construction.
        var bonusAmount: Int? = null
        var bannerRegisterStep1: WelcomeOfferBannerDto? = null
        var bannerTopBet: WelcomeOfferBannerDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bonusAmount = bonusAmountAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("bonusAmount", "bonus_value", reader)
                1 -> bannerRegisterStep1 = bannerRegisterStep1Adapter.fromJson(reader)
                2 -> bannerTopBet = bannerRegisterStep1Adapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped name and value together, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Banners absent from the input stay null; only bonus_value is enforced.
        return WelcomeOfferDto(
            bonusAmount = bonusAmount ?: throw JsonErrors.missingProperty("bonusAmount", "bonus_value", reader),
            bannerRegisterStep1 = bannerRegisterStep1,
            bannerTopBet = bannerTopBet
        )
    }

    override fun toString(): String = """GeneratedJsonAdapter(${"WelcomeOfferDto"})""".toString()
}
