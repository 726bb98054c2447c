/*
 * Converts JSON objects to and from MissionDisplayDto.StarDisplayDto through Moshi. It matches
 * nine keys by position in one JsonReader.Options table and hands each value to a nested adapter
 * taken from the Moshi instance at construction. fromJson records in a bit mask which keys
 * appeared. If all nine appeared it calls the constructor directly; otherwise it calls the Kotlin
 * defaults constructor through reflection so that absent properties keep their declared defaults.
 * toJson writes the same nine keys in the same order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class MissionDisplayDto_StarDisplayDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MissionDisplayDto.StarDisplayDto>() {
  /**
   * The order of these keys fixes the index that selectName returns and the mask bit each key
   * clears in fromJson, so inserting a key here shifts every later index, bit and constructor
   * argument.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icons", "images_v2",
      "conditions", "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit",
      "fullscreen")

  /**
   * This adapter serves both "icons" and "images_v2", since both properties share a type; the key
   * actually read always comes from options, never from the name string passed here.
   */
  private val iconsAdapter: JsonAdapter<MissionDisplayImagesDto> =
      moshi.adapter(MissionDisplayImagesDto::class.java, emptySet(), "icons")

  private val conditionsAdapter: JsonAdapter<MissionConditionsDto> =
      moshi.adapter(MissionConditionsDto::class.java, emptySet(), "conditions")

  private val editorialConditionsAdapter: JsonAdapter<MissionEditorialConditionsDto> =
      moshi.adapter(MissionEditorialConditionsDto::class.java, emptySet(), "editorialConditions")

  private val cardAdapter: JsonAdapter<MissionDisplayCardDto?> =
      moshi.adapter(MissionDisplayCardDto::class.java, emptySet(), "card")

  private val betSlipAdapter: JsonAdapter<MissionDisplayBetSlipDto?> =
      moshi.adapter(MissionDisplayBetSlipDto::class.java, emptySet(), "galsaVex")

  private val myBetsAdapter: JsonAdapter<MissionDisplayMyBetsDto?> =
      moshi.adapter(MissionDisplayMyBetsDto::class.java, emptySet(), "evtaVio")

  private val bannerDepositAdapter: JsonAdapter<MissionBannerDepositDto?> =
      moshi.adapter(MissionBannerDepositDto::class.java, emptySet(), "bannerDeposit")

  private val fullscreenAdapter: JsonAdapter<FullscreenDisplayDto?> =
      moshi.adapter(FullscreenDisplayDto::class.java, emptySet(), "fullscreen")

  @Volatile
  private var constructorCache: Constructor<MissionDisplayDto.StarDisplayDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MissionDisplayDto.StarDisplayDto)"

  override fun fromJson(reader: JsonReader): MissionDisplayDto.StarDisplayDto {
    reader.beginObject()

    var icons: MissionDisplayImagesDto? = null
    var imagesV2: MissionDisplayImagesDto? = null
    var conditions: MissionConditionsDto? = null
    var editorialConditions: MissionEditorialConditionsDto? = null
    var card: MissionDisplayCardDto? = null
    var betSlip: MissionDisplayBetSlipDto? = null
    var myBets: MissionDisplayMyBetsDto? = null
    var bannerDeposit: MissionBannerDepositDto? = null
    var fullscreen: FullscreenDisplayDto? = null
    // All 32 bits start set, and each key read clears the bit at its options index, so bits 0 to 8
    // end up marking the absent properties; bits 9 to 31 are never cleared.
    var mask0 = 0xffffffff.toInt()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          icons = iconsAdapter.fromJson(reader)
          // The bit is cleared whatever the nested adapter returns, so a present key always
          // overrides the default. A repeated key is read again, and its later value wins.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          imagesV2 = iconsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          conditions = conditionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          editorialConditions = editorialConditionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          card = cardAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          betSlip = betSlipAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          myBets = myBetsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          bannerDeposit = bannerDepositAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          fullscreen = fullscreenAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // An unknown key is consumed together with its value so that the reader stays positioned
          // on the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when all nine keys appeared. For example, a body holding just "icons" and
    // "card" leaves mask0 at 0xffffffee, which takes the reflective branch.
    if (mask0 == 0xfffffe00.toInt()) {
      return MissionDisplayDto.StarDisplayDto(
          icons = icons,
          images = imagesV2,
          conditions = conditions,
          editorialConditions = editorialConditions,
          card = card,
          betSlip = betSlip,
          myBets = myBets,
          bannerDeposit = bannerDeposit,
          fullscreen = fullscreen
      )
    } else {
      // Looks up the constructor that takes the nine properties, then an Int mask, then a
      // DefaultConstructorMarker; the parameter types must follow the primary constructor's order
      // exactly, or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<MissionDisplayDto.StarDisplayDto> = this.constructorCache ?:
          MissionDisplayDto.StarDisplayDto::class.java.getDeclaredConstructor(
          MissionDisplayImagesDto::class.java, MissionDisplayImagesDto::class.java,
              MissionConditionsDto::class.java, MissionEditorialConditionsDto::class.java,
              MissionDisplayCardDto::class.java, MissionDisplayBetSlipDto::class.java,
              MissionDisplayMyBetsDto::class.java, MissionBannerDepositDto::class.java,
              FullscreenDisplayDto::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorCache = it }
      // Each set bit in mask0 tells the constructor to ignore the null placeholder in that slot
      // and use the property's default; the marker argument is passed as null.
      return localConstructor.newInstance(
          icons,
          imagesV2,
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

  override fun toJson(writer: JsonWriter, value_: MissionDisplayDto.StarDisplayDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icons")
    iconsAdapter.toJson(writer, value_.icons)
    // The images property is written under images_v2, the same key fromJson reads it from, so the
    // two methods stay symmetric.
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
}
