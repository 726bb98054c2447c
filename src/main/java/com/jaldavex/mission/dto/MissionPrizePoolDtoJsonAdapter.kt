/*
 * Reads and writes MissionPrizePoolDto as a JSON object with type and amount keys. Each key that
 * is read clears one mask bit. If both keys are present, the plain constructor runs. Otherwise a
 * cached reflective constructor takes the mask and applies the defaults for the missing keys: null
 * for type and 0.0 for amount.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import mission.mapping.MissionPrizePoolType

class MissionPrizePoolDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MissionPrizePoolDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

  private val typeAdapter: JsonAdapter<MissionPrizePoolType?> =
      moshi.adapter(MissionPrizePoolType::class.java, emptySet(), "type")

  private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "amount")

  @Volatile
  private var constructorRef: Constructor<MissionPrizePoolDto>? = null

  override fun fromJson(reader: JsonReader): MissionPrizePoolDto {
    var type: MissionPrizePoolType? = null
    // Set to 0.0 so the reflective call has a value to pass; while bit 1 stays set, the
    // constructor ignores it and uses the default.
    var amount: Double? = 0.0
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          // amount is non-nullable, so an explicit JSON null is rejected rather than replaced by
          // the default.
          amount = amountAdapter.fromJson(reader) ?: throw
              JsonErrors.unexpectedNull("amount", "amount", reader)
          mask = mask and 0x2.inv()
        }
        else -> {  }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are cleared, so both keys were present. Example: {"amount": 5}
    // leaves mask at 0xfffffffd, so the reflective path runs and type gets null.
    if (mask == 0xfffffffc.toInt()) {
      return MissionPrizePoolDto(
        type = type,
        amount = amount!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          constructorRef ?: MissionPrizePoolDto::class.java.getDeclaredConstructor(MissionPrizePoolType::class.java, Double::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      return localConstructor.newInstance(
          /* type = */ type,
          /* amount = */ amount,
          /* mask = */ mask,
          /* DefaultConstructorMarker = */ null
      )
    }
  }

  /**
   * Throws for a null instance and writes type, then amount.
   */
  override fun toJson(writer: JsonWriter, value_: MissionPrizePoolDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MissionPrizePoolDto").append(')') }
}
