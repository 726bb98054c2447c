/*
 * Converts between a JSON object and MissionDisplayDto.NoneDisplayDto with Moshi. It reads up to
 * nine optional keys and writes all nine back. Each nested value goes through its own Moshi
 * adapter, and each of those is resolved once when this adapter is constructed. fromJson walks the
 * object's keys and records which ones it met in a bit mask. When every key was present it calls
 * the primary constructor; otherwise it calls a reflected defaults constructor, which lets the
 * data class supply its own defaults for the missing ones. That constructor is looked up once and
 * then cached in a volatile field.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MissionDisplayDto_NoneDisplayDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissionDisplayDto.NoneDisplayDto>() {
    /**
     * The order of these names matters because selectName returns an index into this list, and the
     * when branches and mask bits in fromJson are keyed by that index. Inserting or reordering a
     * name silently shifts every branch after it. JSON keys are snake_case while properties are
     * camelCase, so for example editorial_conditions fills editorialConditions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icons", "images",
        "conditions",
        "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit",
        "fullscreen",
    )

    /**
     * Serves both the icons and images keys, since both hold MissionDisplayImagesDto; there is no
     * separate images adapter.
     */
    private val iconsAdapter: JsonAdapter<MissionDisplayImagesDto> =
        moshi.adapter(
            MissionDisplayImagesDto::class.java,
            emptySet(),
            "icons",
        )

    private val conditionsAdapter: JsonAdapter<MissionConditionsDto> =
        moshi.adapter(
            MissionConditionsDto::class.java,
            emptySet(),
            "conditions",
        )

    private val editorialConditionsAdapter: JsonAdapter<MissionEditorialConditionsDto> =
        moshi.adapter(
            MissionEditorialConditionsDto::class.java,
            emptySet(),
            "editorialConditions",
        )

    private val cardAdapter: JsonAdapter<MissionDisplayCardDto> =
        moshi.adapter(
            MissionDisplayCardDto::class.java,
            emptySet(),
            "card",
        )

    private val betSlipAdapter: JsonAdapter<MissionDisplayBetSlipDto> =
        moshi.adapter(
            MissionDisplayBetSlipDto::class.java,
            emptySet(),
            "galsaVex",
        )

    private val myBetsAdapter: JsonAdapter<MissionDisplayMyBetsDto> =
        moshi.adapter(
            MissionDisplayMyBetsDto::class.java,
            emptySet(),
            "evtaVio",
        )

    private val bannerDepositAdapter: JsonAdapter<MissionBannerDepositDto> =
        moshi.adapter(
            MissionBannerDepositDto::class.java,
            emptySet(),
            "bannerDeposit",
        )

    private val fullscreenAdapter: JsonAdapter<FullscreenDisplayDto> =
        moshi.adapter(
            FullscreenDisplayDto::class.java,
            emptySet(),
            "fullscreen",
        )

    @Volatile
    private var noneDisplayDtoConstructor: Constructor<MissionDisplayDto.NoneDisplayDto>? = null

    /**
     * The capacity 54 is exactly the length of the built text: 21 characters for the prefix, 32
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("MissionDisplayDto.NoneDisplayDto")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): MissionDisplayDto.NoneDisplayDto {
        var icons: MissionDisplayImagesDto? = null
        var images: MissionDisplayImagesDto? = null
        var conditions: MissionConditionsDto? = null
        var editorialConditions: MissionEditorialConditionsDto? = null
        var card: MissionDisplayCardDto? = null
        var betSlip: MissionDisplayBetSlipDto? = null
        var myBets: MissionDisplayMyBetsDto? = null
        var bannerDeposit: MissionBannerDepositDto? = null
        var fullscreen: FullscreenDisplayDto? = null
        // Starts with all 32 bits set. Each key read clears its own bit, from icons at bit 0 to
        // fullscreen at bit 8. A bit still set afterwards marks a parameter whose key never
        // appeared.
        var localMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for a name not in options; that name is still unread in that case, so it
            // must be skipped before its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one; clearing an
                    // already-cleared bit changes nothing, so the mask stays correct.
                    icons = iconsAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    // images goes through the same adapter as icons but clears bit 1.
                    images = iconsAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    conditions = conditionsAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    editorialConditions = editorialConditionsAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                4 -> {
                    card = cardAdapter.fromJson(reader)
                    localMask = localMask and 16.inv()
                }
                5 -> {
                    betSlip = betSlipAdapter.fromJson(reader)
                    localMask = localMask and 32.inv()
                }
                6 -> {
                    myBets = myBetsAdapter.fromJson(reader)
                    localMask = localMask and 64.inv()
                }
                7 -> {
                    bannerDeposit = bannerDepositAdapter.fromJson(reader)
                    localMask = localMask and 128.inv()
                }
                8 -> {
                    fullscreen = fullscreenAdapter.fromJson(reader)
                    localMask = localMask and 256.inv()
                }

            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, which is reached only when all nine keys were
        // present. For example, an object with only icons and card gives -1 and ~1 and ~16 = -18.
        // The else branch then runs, and the other seven parameters take their defaults.
        if (localMask == -512) {
            // All parameters with defaults are set, invoke the constructor directly
            return MissionDisplayDto.NoneDisplayDto(
                icons = icons,
                images = images,
                conditions = conditions,
                editorialConditions = editorialConditions,
                card = card,
                betSlip = betSlip,
                myBets = myBets,
                bannerDeposit = bannerDeposit,
                fullscreen = fullscreen,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MissionDisplayDto.NoneDisplayDto> =
                this.noneDisplayDtoConstructor ?: MissionDisplayDto.NoneDisplayDto::class.java.getDeclaredConstructor(
                    MissionDisplayImagesDto::class.java,
                    MissionDisplayImagesDto::class.java,
                    MissionConditionsDto::class.java,
                    MissionEditorialConditionsDto::class.java,
                    MissionDisplayCardDto::class.java,
                    MissionDisplayBetSlipDto::class.java,
                    MissionDisplayMyBetsDto::class.java,
                    MissionBannerDepositDto::class.java,
                    FullscreenDisplayDto::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.noneDisplayDtoConstructor = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // DefaultConstructorMarker slot. Each set bit makes the constructor replace the
            // matching argument with its default, so the nulls passed for absent keys are ignored.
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
                localMask,
                null
            )
        }
    }

    /**
     * A null value is rejected with NullPointerException, so callers needing null output must wrap
     * this adapter with nullSafe(). name is called for every key in a fixed order whatever the
     * value; whether a null property appears in the output depends on the nested adapter and the
     * writer's null settings.
     */
    override fun toJson(writer: JsonWriter, value: MissionDisplayDto.NoneDisplayDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icons")
        iconsAdapter.toJson(writer, value.icons)
        writer.name("images")
        iconsAdapter.toJson(writer, value.images)
        writer.name("conditions")
        conditionsAdapter.toJson(writer, value.conditions)
        // The names written here must match the entries in options so that the output reads back
        // through fromJson.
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
