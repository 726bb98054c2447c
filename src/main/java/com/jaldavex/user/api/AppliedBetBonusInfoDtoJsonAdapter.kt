/*
 * Converts AppliedBetBonusInfoDto to and from JSON objects with Moshi, using one child adapter per
 * value type that is shared by every field of that type. Reading goes through the object key by
 * key, stores each recognised value in a local and clears that key's bit in an int mask, while
 * unknown keys are skipped. Once the object closes, a mask showing all 17 keys seen calls the
 * ordinary constructor; any gap goes through the reflective defaults constructor, which is looked
 * up once and cached. Writing emits all 17 keys in a fixed order and refuses a null root value.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class AppliedBetBonusInfoDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppliedBetBonusInfoDto>() {
  /**
   * Key names must stay in the same order as the when branches in fromJson, because selectName
   * returns the position of the matched name; reordering this list alone would store values in the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("multipleBoostId", "minOdds", "minNbSelection", "maxNbSelection", "percentages",
          "status", "creationDate", "startDate", "endDate", "suspendDate", "countryCode",
          "isGrossWinnings", "isBonusPercentLadder", "maxBoostAmount", "maxBoostAmountCurrencyCode",
          "notEligibleSelectionNullifiesAllBoost", "freebetsAmountThreshold")

  /**
   * Adapters are requested by value type, and javaObjectType asks for the boxed class so nullable
   * fields fit; doubleAdapter, intAdapter, dateAdapter, stringAdapter and booleanAdapter each
   * serve several fields despite the single field name passed here.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(), "multipleBoostId")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaObjectType, kotlin.collections.emptySet(), "minOdds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(),
      "minNbSelection")

  private val percentagesAdapter: JsonAdapter<List<PercentageDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, PercentageDto::class.java),
      kotlin.collections.emptySet(), "percentages")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, kotlin.collections.emptySet(),
      "creationDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
      "countryCode")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(),
      "isGrossWinnings")

  @Volatile
  private var constructorRef: Constructor<AppliedBetBonusInfoDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "AppliedBetBonusInfoDto" + ")"

  /**
   * Each local starts null, so a missing key and a key whose JSON value is null both leave null in
   * the local; only mask0 tells them apart, which decides between the constructor default and an
   * explicit null.
   */
  override fun fromJson(reader: JsonReader): AppliedBetBonusInfoDto {
    var multipleBoostId: Long? = null
    var minOdds: Double? = null
    var minNbSelection: Int? = null
    var maxNbSelection: Int? = null
    var percentages: List<PercentageDto>? = null
    var status: Int? = null
    var creationDate: Date? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var suspendDate: Date? = null
    var countryCode: String? = null
    var isGrossWinnings: Boolean? = null
    var isBonusPercentLadder: Boolean? = null
    var maxBoostAmount: Double? = null
    var maxBoostAmountCurrencyCode: String? = null
    var notEligibleSelectionNullifiesAllBoost: Boolean? = null
    var freebetsAmountThreshold: Double? = null
    // Starts with all 32 bits set, and branch i clears bit i (bit 0 for multipleBoostId up to bit
    // 16 for freebetsAmountThreshold), so a bit still set means the key never appeared. A repeated
    // key overwrites the earlier value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          multipleBoostId = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          minOdds = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          minNbSelection = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          maxNbSelection = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          percentages = percentagesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          status = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          creationDate = dateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          startDate = dateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          endDate = dateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          suspendDate = dateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        10 -> {
          countryCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        11 -> {
          isGrossWinnings = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }

        12 -> {
          isBonusPercentLadder = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }

        13 -> {
          maxBoostAmount = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }

        14 -> {
          maxBoostAmountCurrencyCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }

        15 -> {
          notEligibleSelectionNullifiesAllBoost = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }

        16 -> {
          freebetsAmountThreshold = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffe0000 has exactly the low 17 bits clear, which is the state after every key appeared at
    // least once. Example: a body holding only minOdds and status clears bits 1 and 5, giving
    // 0xffffffdd, so it takes the else path.
    if (mask0 == 0xfffe0000.toInt()) {
      return AppliedBetBonusInfoDto(
          multipleBoostId = multipleBoostId,
          minOdds = minOdds,
          minNbSelection = minNbSelection,
          maxNbSelection = maxNbSelection,
          percentages = percentages,
          status = status,
          creationDate = creationDate,
          startDate = startDate,
          endDate = endDate,
          suspendDate = suspendDate,
          countryCode = countryCode,
          isGrossWinnings = isGrossWinnings,
          isBonusPercentLadder = isBonusPercentLadder,
          maxBoostAmount = maxBoostAmount,
          maxBoostAmountCurrencyCode = maxBoostAmountCurrencyCode,
          notEligibleSelectionNullifiesAllBoost = notEligibleSelectionNullifiesAllBoost,
          freebetsAmountThreshold = freebetsAmountThreshold
      )
    } else {
      // The lookup targets the constructor Kotlin adds for parameter defaults: the 17 declared
      // parameter types, then a primitive int mask and the marker type. getDeclaredConstructor
      // throws if no such constructor exists.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppliedBetBonusInfoDto> = this.constructorRef ?:
          AppliedBetBonusInfoDto::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          List::class.java, Int::class.javaObjectType, Date::class.java, Date::class.java, Date::class.java,
          Date::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Double::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef =  it
      }
      // mask0 makes each parameter whose bit is still set take its declared default instead of the
      // null local, and the final null fills the marker slot. The argument order must match the
      // lookup above.
      return localConstructor.newInstance(
          multipleBoostId,
          minOdds,
          minNbSelection,
          maxNbSelection,
          percentages,
          status,
          creationDate,
          startDate,
          endDate,
          suspendDate,
          countryCode,
          isGrossWinnings,
          isBonusPercentLadder,
          maxBoostAmount,
          maxBoostAmountCurrencyCode,
          notEligibleSelectionNullifiesAllBoost,
          freebetsAmountThreshold,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 17 keys in options order, including those whose value is null; how a null entry is
   * written is left to the writer and the child adapters.
   */
  override fun toJson(writer: JsonWriter, value: AppliedBetBonusInfoDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("multipleBoostId")
    longAdapter.toJson(writer, value.multipleBoostId)
    writer.name("minOdds")
    doubleAdapter.toJson(writer, value.minOdds)
    writer.name("minNbSelection")
    intAdapter.toJson(writer, value.minNbSelection)
    writer.name("maxNbSelection")
    intAdapter.toJson(writer, value.maxNbSelection)
    writer.name("percentages")
    percentagesAdapter.toJson(writer, value.percentages)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("creationDate")
    dateAdapter.toJson(writer, value.creationDate)
    writer.name("startDate")
    dateAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    dateAdapter.toJson(writer, value.endDate)
    writer.name("suspendDate")
    dateAdapter.toJson(writer, value.suspendDate)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("isGrossWinnings")
    booleanAdapter.toJson(writer, value.isGrossWinnings)
    writer.name("isBonusPercentLadder")
    booleanAdapter.toJson(writer, value.isBonusPercentLadder)
    writer.name("maxBoostAmount")
    doubleAdapter.toJson(writer, value.maxBoostAmount)
    writer.name("maxBoostAmountCurrencyCode")
    stringAdapter.toJson(writer, value.maxBoostAmountCurrencyCode)
    writer.name("notEligibleSelectionNullifiesAllBoost")
    booleanAdapter.toJson(writer, value.notEligibleSelectionNullifiesAllBoost)
    writer.name("freebetsAmountThreshold")
    doubleAdapter.toJson(writer, value.freebetsAmountThreshold)
    writer.endObject()
  }
}
