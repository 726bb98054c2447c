/*
 * Converts PhoneNumberDto to and from a JSON object with one string adapter for both properties.
 * fromJson tracks which of the two keys appeared in a bit mask. It builds the object directly when
 * both are present and otherwise through the defaults-aware constructor. toJson writes both keys
 * in a fixed order.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class PhoneNumberDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PhoneNumberDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("country_calling_code",
      "phone_number")

  /**
   * One adapter serves both string properties; the label countryCallingCode is only the name
   * passed to the lookup.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "countryCallingCode")

  @Volatile
  private var constructorRef: Constructor<PhoneNumberDto>? = null

  override fun fromJson(reader: JsonReader): PhoneNumberDto {
    var countryCallingCode: String? = null
    var phoneNumber: String? = null
    // All bits start set, and reading a key clears its bit, so the remaining set bits mark the
    // missing properties.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          countryCallingCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are clear. Example: JSON with only phone_number leaves
    // 0xfffffffd, so the reflective branch fills countryCallingCode with its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("DEPRECATION")
      PhoneNumberDto(
          countryCallingCode = countryCallingCode,
          phoneNumber = phoneNumber
      )
    } else {
      // The lookup runs once and its result is cached in constructorRef. The mask tells the
      // constructor which parameters should take their defaults.
      val localConstructor: Constructor<PhoneNumberDto> =
          this.constructorRef ?:
              PhoneNumberDto::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.constructorRef = it }
      localConstructor.newInstance(countryCallingCode, phoneNumber, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PhoneNumberDto?) {
    // Writing null throws here; a nullSafe wrapper is needed for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country_calling_code")
    stringAdapter.toJson(writer, value_.countryCallingCode)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }

  /**
   * The capacity of 36 is 21 for the prefix, 14 for PhoneNumberDto and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PhoneNumberDto").append(')') }
}
