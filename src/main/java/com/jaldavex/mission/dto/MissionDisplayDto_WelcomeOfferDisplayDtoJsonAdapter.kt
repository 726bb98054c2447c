/*
 * Converts JSON objects to and from MissionDisplayDto.WelcomeOfferDisplayDto with Moshi, covering
 * eleven keys. Each key's position in the Options table gives both its selectName index and the
 * bit it clears in an Int mask while fromJson reads. Nested values go to per-type adapters that
 * are created once from the shared Moshi instance. Once the object ends, a full set of keys goes
 * straight to the constructor. Any gap goes through the cached reflective defaults constructor, so
 * missing properties keep their declared defaults. toJson mirrors the read side key for key, in
 * options order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class MissionDisplayDto_WelcomeOfferDisplayDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MissionDisplayDto.WelcomeOfferDisplayDto>() {
  /**
   * Indices 0 to 10 here correspond to mask bits 0 to 10 and to the constructor argument order, so
   * this list, the when branches and the getDeclaredConstructor parameter list must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("context", "icons", "images",
      "conditions", "editorial_conditions", "card", "betting_slip", "my_bet", "banner_deposit",
      "fullscreen", "banner")

  private val contextAdapter: JsonAdapter<WelcomeOfferContextDto> =
      moshi.adapter(WelcomeOfferContextDto::class.java, emptySet(), "context")

  /**
   * The same adapter reads both "icons" and "images" because the two properties share one type;
   * the name string passed to moshi.adapter does not choose which JSON key is read.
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

  private val bannerAdapter: JsonAdapter<MissionBannerTopBetsDto?> =
      moshi.adapter(MissionBannerTopBetsDto::class.java, emptySet(), "banner")

  @Volatile
  private var constructorCache: Constructor<MissionDisplayDto.WelcomeOfferDisplayDto>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(MissionDisplayDto.CyroVanDisplayDto)"

  override fun fromJson(reader: JsonReader): MissionDisplayDto.WelcomeOfferDisplayDto {
    reader.beginObject()

    var context: WelcomeOfferContextDto? = null
    var icons: MissionDisplayImagesDto? = null
    var images: MissionDisplayImagesDto? = null
    var conditions: MissionConditionsDto? = null
    var editorialConditions: MissionEditorialConditionsDto? = null
    var card: MissionDisplayCardDto? = null
    var betSlip: MissionDisplayBetSlipDto? = null
    var myBets: MissionDisplayMyBetsDto? = null
    var bannerDeposit: MissionBannerDepositDto? = null
    var fullscreen: FullscreenDisplayDto? = null
    var banner: MissionBannerTopBetsDto? = null
    // Every bit starts set. Reading the key at index i clears bit i, so after the loop a set bit
    // among bits 0 to 10 means that key never appeared, while bits 11 to 31 stay set.
    var mask0 = 0xffffffff.toInt()
    while (reader.hasNext()) {
      // selectName gives -1 for any name not in options. A key that appears twice is decoded
      // twice, so the second value replaces the first and its bit stays clear.
      when (reader.selectName(options)) {
        0 -> {
          context = contextAdapter.fromJson(reader)
          // The bit is cleared even when the decoded value is null, so a key that is present, even
          // with a null value, never falls back to the property's default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          icons = iconsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          images = iconsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          conditions = conditionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          editorialConditions = editorialConditionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          card = cardAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          betSlip = betSlipAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          myBets = myBetsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          bannerDeposit = bannerDepositAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          fullscreen = fullscreenAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          banner = bannerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // skipName and skipValue together discard an unknown entry so that the next hasNext and
          // selectName calls see the following key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals 0xfffff800 only when all eleven low bits are clear. For example, JSON holding
    // just "context" and "banner" gives 0xfffffbfe, which goes to the reflective path.
    if (mask0 == 0xfffff800.toInt()) {
      return MissionDisplayDto.WelcomeOfferDisplayDto(
          context = context,
          icons = icons,
          images = images,
          conditions = conditions,
          editorialConditions = editorialConditions,
          card = card,
          betSlip = betSlip,
          myBets = myBets,
          bannerDeposit = bannerDeposit,
          fullscreen = fullscreen,
          banner = banner
      )
    } else {
      // Finds the constructor whose parameters are the eleven property types in declaration order,
      // followed by an Int mask and a DefaultConstructorMarker; any mismatch in that order makes
      // the lookup throw.
      val localConstructor: Constructor<MissionDisplayDto.WelcomeOfferDisplayDto> =
          this.constructorCache ?:
          MissionDisplayDto.WelcomeOfferDisplayDto::class.java.getDeclaredConstructor(
          WelcomeOfferContextDto::class.java, MissionDisplayImagesDto::class.java,
              MissionDisplayImagesDto::class.java, MissionConditionsDto::class.java,
              MissionEditorialConditionsDto::class.java, MissionDisplayCardDto::class.java,
              MissionDisplayBetSlipDto::class.java, MissionDisplayMyBetsDto::class.java,
              MissionBannerDepositDto::class.java, FullscreenDisplayDto::class.java,
              MissionBannerTopBetsDto::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorCache = it }
      // The constructor uses the declared default for each property whose mask bit is still set
      // and ignores the null local passed in that slot; the final null fills the marker parameter.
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
          banner,
          mask0,
          null
      )
    }
  }

  /**
   * A null root value throws instead of writing JSON null. Otherwise all eleven keys are always
   * written, with each value handed unchanged to its adapter.
   */
  override fun toJson(writer: JsonWriter, value_: MissionDisplayDto.WelcomeOfferDisplayDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
    writer.name("icons")
    iconsAdapter.toJson(writer, value_.icons)
    // Unlike the star variant's images_v2, this key is plain "images", matching what fromJson
    // reads at index 2.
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
    writer.name("banner")
    bannerAdapter.toJson(writer, value_.banner)
    writer.endObject()
  }
}
