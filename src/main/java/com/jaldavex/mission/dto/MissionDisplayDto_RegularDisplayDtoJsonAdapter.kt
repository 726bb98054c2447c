/*
 * Converts RegularDisplayDto to and from a JSON object with nine keys, passing each value to a
 * nested Moshi adapter that is resolved once at construction. fromJson tracks which keys appeared
 * in a bit mask. When all nine are present it uses the primary constructor. Otherwise it uses a
 * cached reflective constructor that supplies Kotlin defaults for the missing ones. toJson emits
 * all nine keys in the same order as the options list, and unlike the poker DTO adapter there is
 * no "context" key and images is read from and written to "images_v2".
 */
package com.jaldavex.mission.dto

import com.jaldavex.mission.dto.MissionDisplayDto.RegularDisplayDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import kotlin.jvm.internal.DefaultConstructorMarker

public class MissionDisplayDto_RegularDisplayDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegularDisplayDto>() {
  /**
   * selectName returns the position of a key in this list, and position n is paired with bit n of
   * _mask0. Any change to the list must be matched in the when branches and in the all-present
   * constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icons", "images_v2", "conditions",
      "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit", "fullscreen")

  /**
   * One instance serves both "icons" and "images_v2", since both properties are
   * MissionDisplayImagesDto.
   */
  private val imagesAdapter: JsonAdapter<MissionDisplayImagesDto?> =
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

  private val fullscreenAdapter: JsonAdapter<FullscreenDisplayDto?> =
      moshi.adapter(FullscreenDisplayDto::class.java, emptySet(), "fullscreen")

  @Volatile
  private var constructorRef: Constructor<RegularDisplayDto>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("MissionDisplayDto.RegularDisplayDto").append(')')
    }

  override fun fromJson(reader: JsonReader): RegularDisplayDto {
    // Begins as -1, with every bit set. A set bit among the low nine marks a parameter whose key
    // has not been seen yet.
    var _mask0 = -1
    reader.beginObject()
    var icons: MissionDisplayImagesDto? = null
    var images: MissionDisplayImagesDto? = null
    var conditions: MissionConditionsDto? = null
    var editorialConditions: MissionEditorialConditionsDto? = null
    var card: MissionDisplayCardDto? = null
    var betSlip: MissionDisplayBetSlipDto? = null
    var myBets: MissionDisplayMyBetsDto? = null
    var bannerDeposit: MissionBannerDepositDto? = null
    var fullscreen: FullscreenDisplayDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          icons = imagesAdapter.fromJson(reader)
          // The bit is cleared as soon as the key is read, whatever its value, so even a null
          // result is passed on instead of the default. A duplicate key simply overwrites the
          // earlier value.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          images = imagesAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          conditions = conditionsAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          editorialConditions = editorialConditionsAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          card = cardAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        5 -> {
          betSlip = betSlipAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          myBets = myBetsAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          bannerDeposit = bannerDepositAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          fullscreen = fullscreenAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its entire value, including any nested structure, are consumed so
          // reading can continue with the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with the low nine bits cleared, so the two are equal only if all nine keys
    // were read. Example: only "icons" and "fullscreen" present gives -1 and ~0x1 and ~0x100 =
    // 0xfffffefe. The reflective path then supplies defaults for the other seven.
    if (_mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegularDisplayDto(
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
      // The Kotlin defaults constructor takes the nine parameters followed by an Int mask and a
      // DefaultConstructorMarker. Every bit still set tells it to compute that parameter's default
      // rather than use the null passed in.
      val localConstructor: Constructor<RegularDisplayDto> = this.constructorRef ?:
          RegularDisplayDto::class.java.getDeclaredConstructor(MissionDisplayImagesDto::class.java,
          MissionDisplayImagesDto::class.java, MissionConditionsDto::class.java,
          MissionEditorialConditionsDto::class.java, MissionDisplayCardDto::class.java,
          MissionDisplayBetSlipDto::class.java, MissionDisplayMyBetsDto::class.java,
          MissionBannerDepositDto::class.java, FullscreenDisplayDto::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
          }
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
        _mask0, 
        null
      )
    }
  }

  /**
   * Every key is written, null properties included, each through its nested adapter. Passing a
   * null DTO throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RegularDisplayDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icons")
    imagesAdapter.toJson(writer, value_.icons)
    writer.name("images_v2")
    imagesAdapter.toJson(writer, value_.images)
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
