/*
 * Converts MissionDisplayDto.LeaderboardCasinoDisplayDto to and from a JSON object with nine fixed
 * keys, passing each value to a Moshi adapter for that property's type. Writing emits all nine
 * keys in the same order as the options list. Reading walks the object and records each key it
 * sees by clearing a bit in a mask. It then builds the DTO with its plain constructor when every
 * key was seen. Otherwise it uses the Kotlin defaults constructor, looked up by reflection and
 * cached in a volatile field, so that absent properties get their declared defaults.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MissionDisplayDto_LeaderboardCasinoDisplayDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MissionDisplayDto.LeaderboardCasinoDisplayDto>() {
  /**
   * selectName returns a key's position in this list, and that index 0 to 8 picks both the when
   * branch and the mask bit (1 shl index) cleared in fromJson, so reordering these names means
   * reordering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icons", "images_v2", "conditions",
      "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit", "fullscreen")

  /**
   * Used for both "icons" and "images_v2", since both properties are MissionDisplayImagesDto.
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
   * Filled on the first read that is missing a key; volatile makes the stored constructor visible
   * to other threads, and two threads racing here would both look up the same constructor.
   */
  @Volatile
  private var constructorCache: Constructor<MissionDisplayDto.LeaderboardCasinoDisplayDto>? =
      null

  /**
   * A null root value throws instead of writing JSON null; wrap the adapter with nullSafe() to
   * allow it.
   */
  override fun toJson(writer: JsonWriter, value_: MissionDisplayDto.LeaderboardCasinoDisplayDto?): Unit {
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

  override fun fromJson(reader: JsonReader): MissionDisplayDto.LeaderboardCasinoDisplayDto {
    var icons: MissionDisplayImagesDto? = null
    var images: MissionDisplayImagesDto? = null
    var conditions: MissionConditionsDto? = null
    var editorialConditions: MissionEditorialConditionsDto? = null
    var card: MissionDisplayCardDto? = null
    var betSlip: MissionDisplayBetSlipDto? = null
    var myBets: MissionDisplayMyBetsDto? = null
    var bannerDeposit: MissionBannerDepositDto? = null
    var fullscreen: FullscreenDisplayDto? = null
    // Starts with all bits set; bits 0 to 8 stand for the nine keys, and any bit still set after
    // the loop marks a property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, and clearing its bit
      // again changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          // Whatever the child adapter returns is kept as is, and clearing the bit stops the
          // constructor default from replacing it.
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
          fullscreen = fullscreenAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 selectName leaves the unmatched name unread, so the name and then its whole
          // value are skipped to reach the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All nine properties were present: no defaults needed.
    if (mask0 == 0xfffffe00.toInt()) {
      // With all nine bits cleared the mask is -1 minus 0x1FF, which is 0xFFFFFE00, so the primary
      // constructor is called directly without reflection.
      return MissionDisplayDto.LeaderboardCasinoDisplayDto(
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
        MissionDisplayDto.LeaderboardCasinoDisplayDto::class.java.getDeclaredConstructor(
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
    // The mask tells this constructor which arguments to replace with defaults. For example, if
    // only "icons" and "card" arrived, bits 0 and 4 are cleared, giving 0xFFFFFFEE, and the seven
    // other parameters take their declared defaults instead of the nulls passed here. The trailing
    // null fills the DefaultConstructorMarker slot, and the argument order must match the DTO's
    // constructor.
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
   * Capacity 67 is the exact length of the label: 21 characters before the type name, 45 for the
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("MissionDisplayDto.LeaderboardCasinoDisplayDto").append(')')
      }
}
