/*
 * Reads and writes PromoErrorDto as JSON for Moshi. fromJson scans each key once against the
 * options table, keeps values in locals, and builds the DTO after the object closes. Only traceId
 * is enforced, so type and detail stay null when they are absent or null. toJson writes traceId,
 * type and detail in that order.
 */
package com.jaldavex.promocode.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import promocode.model.PromoErrorType

public class PromoErrorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PromoErrorDto>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("traceId", "type", "detail")

  private val traceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "traceId")

  /**
   * Declared nullable, so a null type in the JSON passes through. How an unrecognised enum name is
   * treated is up to the adapter Moshi returns for PromoErrorType.
   */
  private val typeAdapter: JsonAdapter<PromoErrorType?> = moshi.adapter(PromoErrorType::class.java, emptySet(), "type")

  private val detailAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "detail")

  public override fun fromJson(reader: JsonReader): PromoErrorDto {
    reader.beginObject()
    var traceId: String? = null
    var type: PromoErrorType? = null
    var detail: String? = null
    // Unrecognised keys are skipped together with their values, and a key seen twice keeps its
    // last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Unlike type and detail, a null traceId throws immediately. An absent one throws at the
        // missing-property check after the loop.
        0 -> traceId = traceIdAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("traceId", "traceId", reader)
        1 -> type = typeAdapter.fromJson(reader)
        2 -> detail = detailAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PromoErrorDto(
      traceId = traceId ?: throw JsonErrors.missingProperty("traceId", "traceId", reader),
      type = type,
      detail = detail,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PromoErrorDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("traceId")
    traceIdAdapter.toJson(writer, value_.traceId)
    writer.name("type")
    // A null type or detail goes to the writer's null handling. Whether the key then appears
    // depends on that writer's serializeNulls setting.
    typeAdapter.toJson(writer, value_.type)
    writer.name("detail")
    detailAdapter.toJson(writer, value_.detail)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PromoErrorDto").append(')')
  }
}
