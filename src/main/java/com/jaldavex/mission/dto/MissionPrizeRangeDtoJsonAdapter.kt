/*
 * Reads and writes MissionPrizeRangeDto as a JSON object with the integer keys from and to, both
 * nullable. fromJson records each key it sees in a mask. If both keys appeared, it calls the
 * constructor directly. Otherwise a reflective constructor cached in constructorRef applies the
 * null defaults for the missing keys.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class MissionPrizeRangeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MissionPrizeRangeDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  /**
   * One boxed Int adapter serves both from and to, since both are Int? and convert the same way.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "from")

  @Volatile
  private var constructorRef: Constructor<MissionPrizeRangeDto>? = null

  override fun fromJson(reader: JsonReader): MissionPrizeRangeDto {
    var from: Int? = null
    var to: Int? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          from = integerAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          // A JSON null still clears bit 1, so an explicit null and a missing key both end as
          // null, but through different constructors.
          to = integerAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        else -> {  }
      }
    }
    reader.endObject()
    // Example: {"from": 3} leaves mask at 0xfffffffe, not 0xfffffffc, so the reflective
    // constructor sets to to its default of null.
    if (mask == 0xfffffffc.toInt()) {
      return MissionPrizeRangeDto(
        from = from,
        to = to
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          constructorRef ?: MissionPrizeRangeDto::class.java.getDeclaredConstructor(java.lang.Integer::class.java, java.lang.Integer::class.java,
          Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      return localConstructor.newInstance(
          /* from = */ from,
          /* to = */ to,
          /* mask = */ mask,
          /* DefaultConstructorMarker = */ null
      )
    }
  }

  /**
   * Throws for a null instance and writes from and to for every other instance.
   */
  override fun toJson(writer: JsonWriter, value_: MissionPrizeRangeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    integerAdapter.toJson(writer, value_.from)
    writer.name("to")
    integerAdapter.toJson(writer, value_.to)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MissionPrizeRangeDto").append(')') }
}
