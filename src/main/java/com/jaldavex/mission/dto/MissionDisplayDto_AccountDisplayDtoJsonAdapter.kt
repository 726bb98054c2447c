/*
 * Reads and writes MissionDisplayDto.AccountDisplayDto as a JSON object with nine snake_case keys,
 * passing each value to a per-type adapter obtained from Moshi when the adapter is built. fromJson
 * walks the object once, storing each recognised value and clearing one bit of mask0 per key. If
 * all nine keys appeared, it calls the normal constructor. Otherwise it passes the values plus the
 * mask to a defaults constructor, which is found by reflection and cached in constructorRef after
 * the first lookup. toJson emits all nine keys in a fixed order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MissionDisplayDto_AccountDisplayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionDisplayDto.AccountDisplayDto>() {
    /**
     * The position of each name is the index selectName returns. The list must stay in step with
     * the when branches in fromJson and with the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icons", "images", "conditions",
            "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit", "fullscreen")

    /**
     * Also reads and writes "images", because both properties have the MissionDisplayImagesDto
     * type.
     */
    private val iconsAdapter: JsonAdapter<MissionDisplayImagesDto> =
            moshi.adapter(MissionDisplayImagesDto::class.java, emptySet(), "icons")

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

    private val bannerDepositAdapter: JsonAdapter<MissionBannerDepositDto?> =
            moshi.adapter(MissionBannerDepositDto::class.java, emptySet(), "bannerDeposit")

    private val fullscreenAdapter: JsonAdapter<FullscreenDisplayDto> =
            moshi.adapter(FullscreenDisplayDto::class.java, emptySet(), "fullscreen")

    /**
     * Volatile, so a constructor cached by one thread is visible to the others. If two threads
     * miss at once, each looks it up and either result serves.
     */
    @Volatile
    private var constructorRef: Constructor<MissionDisplayDto.AccountDisplayDto>? = null

    override fun fromJson(reader: JsonReader): MissionDisplayDto.AccountDisplayDto {
        reader.beginObject()
        var icons: MissionDisplayImagesDto? = null
        // Bit i stays set until key i is read. With all nine keys read, bits 0 to 8 are cleared,
        // leaving -512.
        var mask0 = -1
        var images: MissionDisplayImagesDto? = null
        var conditions: MissionConditionsDto? = null
        var editorialConditions: MissionEditorialConditionsDto? = null
        var card: MissionDisplayCardDto? = null
        var betSlip: MissionDisplayBetSlipDto? = null
        var myBets: MissionDisplayMyBetsDto? = null
        var bannerDeposit: MissionBannerDepositDto? = null
        var fullscreen: FullscreenDisplayDto? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value and clears the same bit again, so the
            // last occurrence wins.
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
                    // The bit is cleared whatever value is read, so a key that is present with
                    // null does not fall back to the default.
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
                    fullscreen = fullscreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 means no property was missing, so the plain constructor is enough and reflection is
        // avoided.
        if (mask0 == -512) {
            return MissionDisplayDto.AccountDisplayDto(
                    icons = icons,
                    images = images,
                    conditions = conditions,
                    editorialConditions = editorialConditions,
                    card = card,
                    betSlip = betSlip,
                    myBets = myBets,
                    bannerDeposit = bannerDeposit,
                    fullscreen = fullscreen
            )
        }
        // Properties missing from the JSON take their default values through the synthetic constructor.
        val localConstructor: Constructor<MissionDisplayDto.AccountDisplayDto> = this.constructorRef
                ?: MissionDisplayDto.AccountDisplayDto::class.java.getDeclaredConstructor(
                        MissionDisplayImagesDto::class.java, MissionDisplayImagesDto::class.java,
                        MissionConditionsDto::class.java, MissionEditorialConditionsDto::class.java,
                        MissionDisplayCardDto::class.java, MissionDisplayBetSlipDto::class.java,
                        MissionDisplayMyBetsDto::class.java, MissionBannerDepositDto::class.java,
                        FullscreenDisplayDto::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // For example, if only "icons" and "card" arrived, mask0 is -1 with bits 0 and 4 cleared,
        // which is -18. The constructor then applies defaults for the other seven properties. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
                icons,
                images,
                conditions,
                editorialConditions,
                card,
                betSlip,
                myBets,
                bannerDeposit,
                fullscreen,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MissionDisplayDto.AccountDisplayDto?) {
        // A null top-level value is rejected here. Callers that need null output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key name is always written, in the same order as the options list, so the output
        // shape does not depend on which keys the input had.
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
        writer.name("fullscreen")
        fullscreenAdapter.toJson(writer, value_.fullscreen)
        writer.endObject()
    }

    /**
     * 57 is the exact length: 21 for the prefix, 35 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("MissionDisplayDto.AccountDisplayDto").append(')')
    }
}
