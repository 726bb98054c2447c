/*
 * Reads and writes EligibilityRequirementsDto as a JSON object. It hands the document list to a
 * List<DocumentDto> adapter and the flag to a Boolean adapter, both resolved from the same Moshi
 * instance at construction. Fields are gathered in any order and checked only after the object
 * ends.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors

class EligibilityRequirementsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<EligibilityRequirementsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("documents", "hasDeposited")

  /**
   * Types.newParameterizedType keeps the element type, so each list entry is decoded as a
   * DocumentDto rather than a raw map.
   */
  private val documentsAdapter: JsonAdapter<List<DocumentDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DocumentDto::class.java),
          emptySet(), "documents")

  private val hasDepositedAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "hasDeposited")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EligibilityRequirementsDto").append(')')
  }

  override fun fromJson(reader: JsonReader): EligibilityRequirementsDto {
    var documents: List<DocumentDto>? = null
    var hasDeposited: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null for either key throws immediately; an empty array is accepted and yields an empty
        // list.
        0 -> documents = documentsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("documents",
            "documents", reader)
        1 -> hasDeposited = hasDepositedAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "hasDeposited", "hasDeposited", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys throw here, so every result has both fields; for example {"hasDeposited":true}
    // alone fails on documents.
    return EligibilityRequirementsDto(
        documents = documents ?: throw JsonErrors.missingProperty("documents", "documents", reader),
        hasDeposited = hasDeposited ?: throw JsonErrors.missingProperty("hasDeposited", "hasDeposited",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EligibilityRequirementsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is fixed: documents, then hasDeposited.
    writer.beginObject()
    writer.name("documents")
    documentsAdapter.toJson(writer, value_.documents)
    writer.name("hasDeposited")
    hasDepositedAdapter.toJson(writer, value_.hasDeposited)
    writer.endObject()
  }
}
