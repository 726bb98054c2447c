/*
 * Converts JSON objects to and from MissionDisplayDto.SafebetDisplayDto with Moshi, handing each
 * of the nine nested fields to its own adapter, which is obtained once from the supplied Moshi
 * instance. fromJson matches keys by their position in the options table and records in a bit mask
 * which fields were present. It then calls the plain constructor, or, when some keys were absent,
 * a cached reflective constructor that fills the missing ones from their Kotlin defaults. toJson
 * writes the same nine keys in table order. The cached constructor is the only mutable state.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MissionDisplayDto_SafebetDisplayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionDisplayDto.SafebetDisplayDto>() {
    /**
     * Order matters here: selectName returns the index into this list. The when branches in
     * fromJson and the mask bits (index n clears bit n) must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icons", 
        "images_v2", 
        "conditions", 
        "editorial_conditions", 
        "card", 
        "betting_slip", 
        "my_bet", 
        "banner_deposit", 
        "fullscreen" 
    )

    // Shared by "icons" and "images_v2"
    private val iconsAdapter: JsonAdapter<MissionDisplayImagesDto> =
        moshi.adapter<MissionDisplayImagesDto>(MissionDisplayImagesDto::class.java, emptySet(), "icons")

    private val conditionsAdapter: JsonAdapter<MissionConditionsDto> =
        moshi.adapter<MissionConditionsDto>(MissionConditionsDto::class.java, emptySet(), "conditions")

    private val editorialConditionsAdapter: JsonAdapter<MissionEditorialConditionsDto?> =
        moshi.adapter<MissionEditorialConditionsDto?>(MissionEditorialConditionsDto::class.java, emptySet(), "editorialConditions")

    private val cardAdapter: JsonAdapter<MissionDisplayCardDto> =
        moshi.adapter<MissionDisplayCardDto>(MissionDisplayCardDto::class.java, emptySet(), "card")

    private val betSlipAdapter: JsonAdapter<MissionDisplayBetSlipDto> =
        moshi.adapter<MissionDisplayBetSlipDto>(MissionDisplayBetSlipDto::class.java, emptySet(), "galsaVex")

    private val myBetsAdapter: JsonAdapter<MissionDisplayMyBetsDto> =
        moshi.adapter<MissionDisplayMyBetsDto>(MissionDisplayMyBetsDto::class.java, emptySet(), "evtaVio")

    private val bannerDepositAdapter: JsonAdapter<MissionBannerDepositDto?> =
        moshi.adapter<MissionBannerDepositDto?>(MissionBannerDepositDto::class.java, emptySet(), "bannerDeposit")

    private val fullscreenAdapter: JsonAdapter<FullscreenDisplayDto?> =
        moshi.adapter<FullscreenDisplayDto?>(FullscreenDisplayDto::class.java, emptySet(), "fullscreen")

    @Volatile
    private var constructorRef: Constructor<MissionDisplayDto.SafebetDisplayDto>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"MissionDisplayDto.SafebetDisplayDto"})"
    }

    /**
     * Reads one JSON object, so the reader must be positioned at its start. endObject closes it
     * before any instance is built.
     */
    override fun fromJson(reader: JsonReader): MissionDisplayDto.SafebetDisplayDto {
        var icons: MissionDisplayImagesDto? = null
        var images: MissionDisplayImagesDto? = null
        var conditions: MissionConditionsDto? = null
        var editorialConditions: MissionEditorialConditionsDto? = null
        var card: MissionDisplayCardDto? = null
        var betSlip: MissionDisplayBetSlipDto? = null
        var myBets: MissionDisplayMyBetsDto? = null
        var bannerDeposit: MissionBannerDepositDto? = null
        var fullscreen: FullscreenDisplayDto? = null
        // Starts with all bits set. Bit n is cleared when the key at options index n is read, so a
        // bit still set marks an absent field.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // icons
                    icons = iconsAdapter.fromJson(reader)
                    // Clears bit 0. The bit is cleared even when the JSON value is null, so an
                    // explicit null is passed on instead of the default. A repeated key just
                    // overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                
                1 -> {
                    // images
                    images = iconsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                
                2 -> {
                    // conditions
                    conditions = conditionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                
                3 -> {
                    // editorialConditions
                    editorialConditions = editorialConditionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                
                4 -> {
                    // card
                    card = cardAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                
                5 -> {
                    // betSlip
                    betSlip = betSlipAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                
                6 -> {
                    // myBets
                    myBets = myBetsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                
                7 -> {
                    // bannerDeposit
                    bannerDeposit = bannerDepositAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                
                8 -> {
                    // fullscreen
                    fullscreen = fullscreenAdapter.fromJson(reader)
                    // Bit 8 is the last of the nine, so the complete mask checked below still has
                    // bits 9 and up set.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys not in options are consumed together with their whole value, so the
                    // loop goes on to the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all nine low bits were cleared, meaning every key appeared. In that case
        // the ordinary constructor receives the values as read.
        return if (mask0 == 0xfffffe00.toInt()) {
            MissionDisplayDto.SafebetDisplayDto(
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
        } else {
            // Otherwise Kotlin's default-argument constructor is used: the nine values, then the
            // mask as an int, then a DefaultConstructorMarker slot. Example: JSON with only
            // "icons" and "card" gives mask 0xffffffee, with bits 0 and 4 cleared. The other seven
            // parameters then take their declared defaults, and the nulls passed for them are
            // ignored.
            val localConstructor: Constructor<MissionDisplayDto.SafebetDisplayDto> =
                this.constructorRef ?:
                MissionDisplayDto.SafebetDisplayDto::class.java.getDeclaredConstructor(MissionDisplayImagesDto::class.java, MissionDisplayImagesDto::class.java, MissionConditionsDto::class.java, MissionEditorialConditionsDto::class.java, MissionDisplayCardDto::class.java, MissionDisplayBetSlipDto::class.java, MissionDisplayMyBetsDto::class.java, MissionBannerDepositDto::class.java, FullscreenDisplayDto::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter, which only gives this constructor its
            // distinct signature.
            localConstructor.newInstance(icons,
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
    }

    override fun toJson(writer: JsonWriter, value: MissionDisplayDto.SafebetDisplayDto?) {
        // A null value is rejected here rather than written as JSON null. Wrapping the adapter
        // with nullSafe handles that case before this method is reached.
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, even when its property is null. How a null property comes out
        // depends on the nested adapter for that key.
        writer.name("icons")
        iconsAdapter.toJson(writer, value.icons)
        writer.name("images_v2")
        iconsAdapter.toJson(writer, value.images)
        writer.name("conditions")
        conditionsAdapter.toJson(writer, value.conditions)
        writer.name("editorial_conditions")
        editorialConditionsAdapter.toJson(writer, value.editorialConditions)
        writer.name("card")
        cardAdapter.toJson(writer, value.card)
        writer.name("betting_slip")
        betSlipAdapter.toJson(writer, value.betSlip)
        writer.name("my_bet")
        myBetsAdapter.toJson(writer, value.myBets)
        writer.name("banner_deposit")
        bannerDepositAdapter.toJson(writer, value.bannerDeposit)
        writer.name("fullscreen")
        fullscreenAdapter.toJson(writer, value.fullscreen)
        writer.endObject()
    }
}
