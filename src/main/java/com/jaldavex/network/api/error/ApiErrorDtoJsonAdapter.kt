/*
 * Reads and writes ApiErrorDto as a JSON object with the keys traceId, type and detail, and skips
 * unknown keys when reading. fromJson gathers the fields into locals and uses a bit mask to record
 * which defaulted parameters were present. It then either calls the constructor directly or calls
 * the synthetic defaults constructor, so absent keys get their declared defaults. A missing or
 * null type fails the read, since it has no default.
 */
package com.jaldavex.network.api.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ApiErrorDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiErrorDto>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "traceId",
      "type",
      "detail")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "traceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Filled on the first reflective lookup; if two threads race, both store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ApiErrorDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "ApiErrorDto" + ")"

  override fun fromJson(reader: JsonReader): ApiErrorDto {
    var traceId: String? = null
    var type: String? = null
    var detail: String? = null
    // A set bit means the parameter at that position should take its default: bit 0 is traceId,
    // bit 1 is type and bit 2 is detail.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // traceId
          traceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> type = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type",
            "type", reader)
        2 -> {
          // detail
          detail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when both traceId and detail appeared, even as JSON null: -1 with bits 0 and
    // 2 cleared is 0xfffffffa, and bit 1 stays set.
    if (mask0 == 0xfffffffa.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ApiErrorDto(
          traceId = traceId,
          type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
          detail = detail
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ApiErrorDto> = this.constructorRef ?:
          ApiErrorDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
              .also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to default; for example, a body
      // with only type leaves the mask at -1, so traceId and detail take their defaults.
      return localConstructor.newInstance(
          traceId,
          type ?: throw JsonErrors.missingProperty("type", "type", reader),
          detail,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiErrorDto?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("traceId")
    nullableStringAdapter.toJson(writer, value.traceId)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("detail")
    nullableStringAdapter.toJson(writer, value.detail)
    writer.endObject()
  }
}
