/*
 * Reads and writes MissionDisplayDto.LeaderboardDisplayDto as a JSON object with nine named keys,
 * and each value goes through a Moshi adapter for its property type. toJson writes every key in
 * the order of the options list. fromJson collects the values it finds and clears one mask bit for
 * each key. It then uses the plain constructor when all nine keys were seen. Otherwise it calls
 * the Kotlin defaults constructor, found once by reflection and kept in a volatile field, so that
 * missing properties get their declared defaults.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MissionDisplayDto_LeaderboardDisplayDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MissionDisplayDto.LeaderboardDisplayDto>() {
  /**
   * The order here fixes the index selectName returns, and through it the when branch and mask bit
   * in fromJson; these three must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icons", "images_v2", "conditions",
      "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit", "fullscreen")

  /**
   * Shared by "icons" and "images_v2", which both hold MissionDisplayImagesDto.
   */
  private val iconsAdapter: JsonAdapter<MissionDisplayImagesDto> =
      moshi.adapter<MissionDisplayImagesDto>(MissionDisplayImagesDto::class.java, emptySet(),
      "icons")

  private val conditionsAdapter: JsonAdapter<MissionConditionsDto> =
      moshi.adapter<MissionConditionsDto>(MissionConditionsDto::class.java, emptySet(),
      "conditions")

  private val editorialConditionsAdapter: JsonAdapter<MissionEditorialConditionsDto> =
      moshi.adapter<MissionEditorialConditionsDto>(MissionEditorialConditionsDto::class.java,
      emptySet(), "editorialConditions")

  private val cardAdapter: JsonAdapter<MissionDisplayCardDto> =
      moshi.adapter<MissionDisplayCardDto>(MissionDisplayCardDto::class.java, emptySet(), "card")

  private val betSlipAdapter: JsonAdapter<MissionDisplayBetSlipDto> =
      moshi.adapter<MissionDisplayBetSlipDto>(MissionDisplayBetSlipDto::class.java,
      emptySet(), "galsaVex")

  private val myBetsAdapter: JsonAdapter<MissionDisplayMyBetsDto> =
      moshi.adapter<MissionDisplayMyBetsDto>(MissionDisplayMyBetsDto::class.java, emptySet(),
      "evtaVio")

  private val bannerDepositAdapter: JsonAdapter<MissionBannerDepositDto> =
      moshi.adapter<MissionBannerDepositDto>(MissionBannerDepositDto::class.java, emptySet(),
      "bannerDeposit")

  private val fullscreenAdapter: JsonAdapter<FullscreenDisplayDto> =
      moshi.adapter<FullscreenDisplayDto>(FullscreenDisplayDto::class.java, emptySet(),
      "fullscreen")

  /**
   * Stays null until a read lacks some key; volatile publishes the constructor to other threads,
   * and a race only means the same lookup happens twice.
   */
  @Volatile
  private var constructorCache: Constructor<MissionDisplayDto.LeaderboardDisplayDto>? = null

  /**
   * Rejects a null root value with an exception; callers that need JSON null use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: MissionDisplayDto.LeaderboardDisplayDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icons")
    iconsAdapter.toJson(writer, value_.icons)
    writer.name("images_v2")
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

  override fun fromJson(reader: JsonReader): MissionDisplayDto.LeaderboardDisplayDto {
    var icons: MissionDisplayImagesDto? = null
    var images: MissionDisplayImagesDto? = null
    var conditions: MissionConditionsDto? = null
    var editorialConditions: MissionEditorialConditionsDto? = null
    var card: MissionDisplayCardDto? = null
    var betSlip: MissionDisplayBetSlipDto? = null
    var myBets: MissionDisplayMyBetsDto? = null
    var bannerDeposit: MissionBannerDepositDto? = null
    var fullscreen: FullscreenDisplayDto? = null
    // -1 has every bit set; each key that is read clears its bit (0 to 8), so any bit left set
    // names a property the JSON did not contain.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, and clearing an already cleared bit has
          // no effect.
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
          // 0x100 is bit 8, the last of the nine; the child adapter's result is stored unchanged
          // and the default will not replace it.
          fullscreen = fullscreenAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it cannot match, so both the name and its full
          // value are skipped before the loop goes on.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All nine properties were present: no defaults needed.
    if (mask0 == 0xfffffe00.toInt()) {
      // Reached only when the mask is exactly 0xFFFFFE00, meaning bits 0 to 8 are all cleared, so
      // no defaults are needed and no reflection is used.
      return MissionDisplayDto.LeaderboardDisplayDto(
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
    // Reflectively invoke the synthetic defaults constructor Kotlin-style
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorCache ?: 
        MissionDisplayDto.LeaderboardDisplayDto::class.java.getDeclaredConstructor(
        MissionDisplayImagesDto::class.java,
        MissionDisplayImagesDto::class.java,
        MissionConditionsDto::class.java,
        MissionEditorialConditionsDto::class.java,
        MissionDisplayCardDto::class.java,
        MissionDisplayBetSlipDto::class.java,
        MissionDisplayMyBetsDto::class.java,
        MissionBannerDepositDto::class.java,
        FullscreenDisplayDto::class.java,
        Integer.TYPE,
        DefaultConstructorMarker::class.java).also {
      this.constructorCache = it
    }
    // Set bits make the constructor use defaults for those parameters. For example, JSON with only
    // "conditions" and "fullscreen" clears bits 2 and 8, giving 0xFFFFFEFB, and the other seven
    // properties take their defaults instead of the nulls passed. The final null is the
    // DefaultConstructorMarker argument, and the parameter order must match the DTO's constructor.
    return localConstructor.newInstance(
        /* p0 = */ icons,
        /* p1 = */ images,
        /* p2 = */ conditions,
        /* p3 = */ editorialConditions,
        /* p4 = */ card,
        /* p5 = */ betSlip,
        /* p6 = */ myBets,
        /* p7 = */ bannerDeposit,
        /* p8 = */ fullscreen,
        /* p9 = */ mask0,
        /* p10 = */ null
    )
  }

  /**
   * 61 is the exact label length: 21 characters for the prefix, 39 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("MissionDisplayDto.LeaderboardDisplayDto").append(')')
      }
}
