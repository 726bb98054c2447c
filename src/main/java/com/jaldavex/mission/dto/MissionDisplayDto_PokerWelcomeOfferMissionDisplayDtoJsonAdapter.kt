/*
 * Converts PokerWelcomeOfferMissionDisplayDto to and from a JSON object with ten keys, handing
 * each value to a nested Moshi adapter that is obtained once in the constructor. fromJson accepts
 * the keys in any order and records which ones appeared in a bit mask. If all ten appeared it
 * calls the primary constructor. Otherwise it calls a reflectively found defaults constructor,
 * which is cached in constructorRef. toJson writes all ten keys in a fixed order, and the icons
 * and images keys share one adapter.
 */
package com.jaldavex.mission.dto

import com.jaldavex.mission.dto.MissionDisplayDto.PokerWelcomeOfferMissionDisplayDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import kotlin.jvm.internal.DefaultConstructorMarker

public class MissionDisplayDto_PokerWelcomeOfferMissionDisplayDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PokerWelcomeOfferMissionDisplayDto>() {
  /**
   * The position of each key sets the index that selectName returns, and index n is tied to bit n
   * of the mask in fromJson. Reordering or inserting keys means updating the when branches, the
   * mask constants and the completeness check together. Several JSON names differ from the
   * property names: "betting_slip" fills betSlip, "my_bet" fills myBets and "editorial_conditions"
   * fills editorialConditions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("context", "icons", "images", "conditions",
      "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit", "fullscreen")

  private val contextAdapter: JsonAdapter<PokerBonusDto?> = moshi.adapter(PokerBonusDto::class.java,
      emptySet(), "context")

  /**
   * One instance serves both "icons" and "images", because both properties have type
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
  private var constructorRef: Constructor<PokerWelcomeOfferMissionDisplayDto>? = null

  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("MissionDisplayDto.PokerCyroVanMissionDisplayDto").append(')')
    }

  override fun fromJson(reader: JsonReader): PokerWelcomeOfferMissionDisplayDto {
    // Starts with all 32 bits set. Each recognised key clears its own bit, so a bit still set
    // among the low ten means that parameter was absent and should take its Kotlin default.
    var _mask0 = -1
    reader.beginObject()
    var context: PokerBonusDto? = null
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
          context = contextAdapter.fromJson(reader)
          // The bit is cleared whenever the key appears, even if its value parses to null, so the
          // parsed value replaces the default. A repeated key overwrites the earlier value and
          // leaves the bit cleared.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          icons = imagesAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          images = imagesAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          conditions = conditionsAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          editorialConditions = editorialConditionsAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        5 -> {
          card = cardAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          betSlip = betSlipAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          myBets = myBetsAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          bannerDeposit = bannerDepositAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          fullscreen = fullscreenAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so an
          // unrecognised key does not interrupt the rest of the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The two values are equal only when the low ten bits are all cleared, that is, when every key
    // was present. Example: JSON holding only "context" and "card" gives -1 and ~0x1 and ~0x20 =
    // 0xffffffde. That fails this test and takes the reflective path.
    if (_mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PokerWelcomeOfferMissionDisplayDto(
        context = context,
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
      // This is the synthetic defaults constructor. It takes the ten parameters plus an Int mask
      // and a DefaultConstructorMarker. For each set bit it ignores the argument passed and
      // computes that parameter's default instead.
      val localConstructor: Constructor<PokerWelcomeOfferMissionDisplayDto> =
          this.constructorRef ?:
          PokerWelcomeOfferMissionDisplayDto::class.java.getDeclaredConstructor(PokerBonusDto::class.java,
          MissionDisplayImagesDto::class.java, MissionDisplayImagesDto::class.java,
          MissionConditionsDto::class.java, MissionEditorialConditionsDto::class.java,
          MissionDisplayCardDto::class.java, MissionDisplayBetSlipDto::class.java,
          MissionDisplayMyBetsDto::class.java, MissionBannerDepositDto::class.java,
          FullscreenDisplayDto::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
          }
      // Passing _mask0, with null for the marker, makes the constructor fill in exactly the
      // parameters whose keys were missing. The bits above the tenth stay set but match no
      // parameter.
      return localConstructor.newInstance(
        context, 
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
   * Writes every key even when its property is null and leaves null handling to each nested
   * adapter and the writer. A null DTO itself is rejected with an exception.
   */
  override fun toJson(writer: JsonWriter, value_: PokerWelcomeOfferMissionDisplayDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
    writer.name("icons")
    imagesAdapter.toJson(writer, value_.icons)
    writer.name("images")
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
