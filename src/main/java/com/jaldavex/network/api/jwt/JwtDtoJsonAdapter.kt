/*
 * Converts JwtDto to and from JSON by matching keys against a fixed option list and handing each
 * value to a shared String or Boolean adapter. While reading, fromJson records in a bit mask which
 * keys appeared. If all nine appeared, it calls the constructor directly. Otherwise it passes the
 * mask to the Kotlin defaults constructor, which is looked up once and then cached.
 */
package com.jaldavex.network.api.jwt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class JwtDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JwtDto>() {
  /**
   * selectName returns a key's index in this list, so the when branches in fromJson depend on this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "culture",
      "currency", "currencySymbol", "device", "isAdmin", "languageCode", "siteCode", "token")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "countryCode")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdmin")

  @Volatile
  private var constructorRef: Constructor<JwtDto>? = null


  override fun fromJson(reader: JsonReader): JwtDto {
    var countryCode: String? = null
    var culture: String? = null
    var currency: String? = null
    var currencySymbol: String? = null
    var device: String? = null
    var isAdmin: Boolean? = null
    var languageCode: String? = null
    var siteCode: String? = null
    var token: String? = null
    // Bits 0 to 8 stand for the nine fields in option order; -1 starts with every bit set, meaning
    // every field still needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          countryCode = stringAdapter.fromJson(reader)
          // Each mask also zeroes bits 16 and up, so mask0 is exactly 0x0000fe00 once all nine
          // keys are read; a JSON null still clears the bit, and a repeated key overwrites the
          // value without changing the mask.
          mask0 = mask0 and 0x0000fffe
        }
        1 -> {
          culture = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000fffd
        }
        2 -> {
          currency = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000fffb
        }
        3 -> {
          currencySymbol = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000fff7
        }
        4 -> {
          device = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000ffef
        }
        5 -> {
          isAdmin = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000ffdf
        }
        6 -> {
          languageCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000ffbf
        }
        7 -> {
          siteCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000ff7f
        }
        8 -> {
          token = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000feff
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only token is present, -1 and 0xfeff gives 0x0000feff, which is not 0x0000fe00,
    // so the reflective branch runs with bits 0 to 7 still set for the eight absent fields.
    if (mask0 == 0x0000fe00) {
      // All parameters with defaults are set, invoke the constructor directly
      return JwtDto(
          countryCode = countryCode,
          culture = culture,
          currency = currency,
          currencySymbol = currencySymbol,
          device = device,
          isAdmin = isAdmin,
          languageCode = languageCode,
          siteCode = siteCode,
          token = token
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JwtDto> = this.constructorRef ?:
          JwtDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The arguments are the nine values, then the mask naming the fields to replace with
      // defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          countryCode,
          culture,
          currency,
          currencySymbol,
          device,
          isAdmin,
          languageCode,
          siteCode,
          token,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all nine keys even when a value is null; whether a null is emitted is left to the
   * writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value_: JwtDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("culture")
    stringAdapter.toJson(writer, value_.culture)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("currencySymbol")
    stringAdapter.toJson(writer, value_.currencySymbol)
    writer.name("device")
    stringAdapter.toJson(writer, value_.device)
    writer.name("isAdmin")
    booleanAdapter.toJson(writer, value_.isAdmin)
    writer.name("languageCode")
    stringAdapter.toJson(writer, value_.languageCode)
    writer.name("siteCode")
    stringAdapter.toJson(writer, value_.siteCode)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * 28 is the exact length: 21 for the prefix, 6 for JwtDto and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("JwtDto").append(')')
    }
}
