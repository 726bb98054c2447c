/*
 * Converts DocumentDto to and from JSON by streaming. The constructor resolves one Moshi adapter
 * per enum field. fromJson collects both fields in any order and then builds the object, while
 * toJson writes them back in a fixed order. Reading throws rather than returning a partial object.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors
import referral.DocumentCategory
import referral.DocumentStatus

class DocumentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DocumentDto>() {
  /**
   * selectName returns the index in this list, so 0 means status and 1 means category; unmatched
   * names give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "category")

  private val statusAdapter: JsonAdapter<DocumentStatus> =
      moshi.adapter(DocumentStatus::class.java, emptySet(), "status")

  private val categoryAdapter: JsonAdapter<DocumentCategory> =
      moshi.adapter(DocumentCategory::class.java, emptySet(), "category")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DocumentDto").append(')')
  }

  override fun fromJson(reader: JsonReader): DocumentDto {
    var status: DocumentStatus? = null
    var category: DocumentCategory? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a field throws here, while an absent field throws later as
        // missing.
        0 -> status = statusAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        1 -> category = categoryAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("category",
            "category", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nulls left after the loop mean the key never appeared; a repeated key keeps its last value.
    return DocumentDto(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        category = category ?: throw JsonErrors.missingProperty("category", "category", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DocumentDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.endObject()
  }
}
