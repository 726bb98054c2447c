/*
 * Reads and writes MissionDisplayDto.CasinoBonusDisplayDto as a JSON object with ten snake_case
 * keys, with each value handled by a per-type adapter obtained from Moshi. fromJson scans the
 * object once, keeping recognised values and clearing one bit of mask0 for each key seen. When all
 * ten keys appeared, it calls the normal constructor. Otherwise it hands the values and the mask
 * to a defaults constructor that is looked up by reflection once and cached in constructorRef.
 * toJson writes every key in the options order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MissionDisplayDto_CasinoBonusDisplayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionDisplayDto.CasinoBonusDisplayDto>() {
    /**
     * "banner" sits at index 8, which moves "fullscreen" to index 9 and bit 0x200. The when
     * branches in fromJson must follow this order exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icons", "images", "conditions",
            "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit",
            "banner", "fullscreen")

    /**
     * Serves both "icons" and "images", since they share one type.
     */
    private val iconsAdapter: JsonAdapter<MissionDisplayImagesDto> =
            moshi.adapter(MissionDisplayImagesDto::class.java,
                    emptySet(), "icons")

    private val conditionsAdapter: JsonAdapter<MissionConditionsDto?> =
            moshi.adapter(MissionConditionsDto::class.java, emptySet(), "conditions")

    private val editorialConditionsAdapter: JsonAdapter<MissionEditorialConditionsDto?> =
            moshi.adapter(MissionEditorialConditionsDto::class.java, emptySet(), "editorialConditions")

    private val cardAdapter: JsonAdapter<MissionDisplayCardDto?> =
            moshi.adapter(MissionDisplayCardDto::class.java, emptySet(), "card")

    private val betSlipAdapter: JsonAdapter<MissionDisplayBetSlipDto?> =
            moshi.adapter(MissionDisplayBetSlipDto::class.java, emptySet(), "galsaVex")

    private val myBetsAdapter: JsonAdapter<MissionDisplayMyBetsDto?> =
            moshi.adapter(MissionDisplayMyBetsDto::class.java, emptySet(), "evtaVio")

    /**
     * Serves both "banner_deposit" and "banner", which share the MissionBannerDepositDto type.
     */
    private val bannerDepositAdapter: JsonAdapter<MissionBannerDepositDto?> =
            moshi.adapter(MissionBannerDepositDto::class.java, emptySet(), "bannerDeposit")

    private val fullscreenAdapter: JsonAdapter<FullscreenDisplayDto> =
            moshi.adapter(FullscreenDisplayDto::class.java, emptySet(), "fullscreen")

    /**
     * Volatile, so the cached constructor is visible across threads. A simultaneous first lookup
     * just repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<MissionDisplayDto.CasinoBonusDisplayDto>? = null

    override fun fromJson(reader: JsonReader): MissionDisplayDto.CasinoBonusDisplayDto {
        reader.beginObject()
        var icons: MissionDisplayImagesDto? = null
        // Every bit starts set. Reading all ten keys clears bits 0 to 9, leaving -1024.
        var mask0 = -1
        var images: MissionDisplayImagesDto? = null
        var conditions: MissionConditionsDto? = null
        var editorialConditions: MissionEditorialConditionsDto? = null
        var card: MissionDisplayCardDto? = null
        var betSlip: MissionDisplayBetSlipDto? = null
        var myBets: MissionDisplayMyBetsDto? = null
        var bannerDeposit: MissionBannerDepositDto? = null
        var banner: MissionBannerDepositDto? = null
        var fullscreen: FullscreenDisplayDto? = null
        while (reader.hasNext()) {
            // A key given twice replaces the earlier value, and a key that is present with null
            // still clears its bit, so it does not take the default.
            when (reader.selectName(options)) {
                0 -> {
                    icons = iconsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    images = iconsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    conditions = conditionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    editorialConditions = editorialConditionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    card = cardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    betSlip = betSlipAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    myBets = myBetsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    bannerDeposit = bannerDepositAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // Reads with the same adapter as banner_deposit but clears its own bit 8, so
                    // the two properties fall back to defaults independently.
                    banner = bannerDepositAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    fullscreen = fullscreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 means every property came from the JSON, so no defaults are needed and reflection
        // is skipped.
        if (mask0 == -1024) {
            return MissionDisplayDto.CasinoBonusDisplayDto(
                    icons = icons,
                    images = images,
                    conditions = conditions,
                    editorialConditions = editorialConditions,
                    card = card,
                    betSlip = betSlip,
                    myBets = myBets,
                    bannerDeposit = bannerDeposit,
                    banner = banner,
                    fullscreen = fullscreen
            )
        }
        // Properties missing from the JSON take their default values through the synthetic constructor.
        val localConstructor: Constructor<MissionDisplayDto.CasinoBonusDisplayDto> = this.constructorRef
                ?: MissionDisplayDto.CasinoBonusDisplayDto::class.java.getDeclaredConstructor(
                        MissionDisplayImagesDto::class.java, MissionDisplayImagesDto::class.java,
                        MissionConditionsDto::class.java, MissionEditorialConditionsDto::class.java,
                        MissionDisplayCardDto::class.java, MissionDisplayBetSlipDto::class.java,
                        MissionDisplayMyBetsDto::class.java, MissionBannerDepositDto::class.java,
                        MissionBannerDepositDto::class.java, FullscreenDisplayDto::class.java,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // For example, if only "fullscreen" is missing, bit 9 stays set and mask0 is -512, so just
        // that property gets its default. The final null fills the marker parameter.
        return localConstructor.newInstance(
                icons,
                images,
                conditions,
                editorialConditions,
                card,
                betSlip,
                myBets,
                bannerDeposit,
                banner,
                fullscreen,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MissionDisplayDto.CasinoBonusDisplayDto?) {
        // A null value to write is refused with an exception. nullSafe() is the way to allow null
        // output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten key names are written on every call, with "banner" between "banner_deposit" and
        // "fullscreen" as in the options list.
        writer.beginObject()
        writer.name("icons")
        iconsAdapter.toJson(writer, value_.icons)
        writer.name("images")
        iconsAdapter.toJson(writer, value_.images)
        writer.name("conditions")
        conditionsAdapter.toJson(writer, value_.conditions)
        writer.name("editorial_conditions")
        editorialConditionsAdapter.toJson(writer, value_.editorialConditions)
        writer.name("card")
        cardAdapter.toJson(writer, value_.card)
        writer.name("betting_slip")
        betSlipAdapter.toJson(writer, value_.betSlip)
        writer.name("my_bet")
        myBetsAdapter.toJson(writer, value_.myBets)
        writer.name("banner_deposit")
        bannerDepositAdapter.toJson(writer, value_.bannerDeposit)
        writer.name("banner")
        bannerDepositAdapter.toJson(writer, value_.banner)
        writer.name("fullscreen")
        fullscreenAdapter.toJson(writer, value_.fullscreen)
        writer.endObject()
    }

    /**
     * 61 is the exact length: 21 for the prefix, 39 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("MissionDisplayDto.CasinoBonusDisplayDto").append(')')
    }
}
