/*
 * Reads and writes ZalriTixRequestDto with Moshi. fromJson records in mask0 which of the two keys
 * appeared, then uses the plain constructor when both did and otherwise a cached reflective
 * defaults constructor that fills in the rest.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors
import java.lang.reflect.Constructor

/**
 * Adapter for ZalriTixRequestDto. Both properties are optional, and bits 0 and 1 of mask0
 * record which keys were read.
 */
public class ZalriTixRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZalriTixRequestDto>() {
  /**
   * Index 0 and 1 become the case numbers in fromJson and the mask bits 0 and 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "auto_accept_reoffer",
      "cashout_confirmation"
  )

  /**
   * Typed String? despite its name, so a JSON null for auto_accept_reoffer is stored as null.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(),
      "autoAcceptReOffer")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "cashoutConfirmation")

  /**
   * Cached defaults constructor, looked up on the first input that omits a key.
   */
  @Volatile
  private var constructorRef: Constructor<ZalriTixRequestDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ZalriTixRequestDto)"

  /**
   * Always writes both keys; null values follow the writer's serializeNulls setting.
   */
  override fun toJson(
    writer: JsonWriter,
    value_: ZalriTixRequestDto?
  ) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("auto_accept_reoffer")
    stringAdapter.toJson(writer, value_.autoAcceptReOffer)
    writer.name("cashout_confirmation")
    nullableBooleanAdapter.toJson(writer, value_.cashoutConfirmation)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ZalriTixRequestDto {
    var autoAcceptReOffer: String? = null
    var cashoutConfirmation: Boolean? = null
    // Starts with every bit set; bit 0 tracks auto_accept_reoffer and bit 1 tracks
    // cashout_confirmation.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, name first and then value.
          reader.skipName()
          reader.skipValue()
        }
        
        0 -> {
          autoAcceptReOffer = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        
        1 -> {
          cashoutConfirmation = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both bits clear means both keys were read. Example: input holding only cashout_confirmation
    // clears just bit 1, giving 0xfffffffd, so the reflective constructor runs with bit 0 set and
    // autoAcceptReOffer takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ZalriTixRequestDto(
          autoAcceptReOffer = autoAcceptReOffer,
          cashoutConfirmation = cashoutConfirmation
      )
    }

    // Reflectively invoke the synthetic defaults constructor (lazily looked up)
    @Suppress("UNCHECKED_CAST")
    return (constructorRef ?:
        ZalriTixRequestDto::class.java.getDeclaredConstructor(
        String::class.java,
        Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType,
        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
    ).also { constructorRef = it })
        .newInstance(autoAcceptReOffer, cashoutConfirmation, mask0, null)
  }
}
