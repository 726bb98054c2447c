/*
 * Reads and writes UploadedDocumentsDto with one DocumentInfoDto adapter shared by both fields.
 * Because neither field has a default, no mask or reflection is needed: absent and JSON-null
 * fields both end up null.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UploadedDocumentsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadedDocumentsDto>() {
  /**
   * Index 0 is identity and 1 is address in fromJson's branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identity", "address")

  private val nullableDocumentInfoDtoAdapter: JsonAdapter<DocumentInfoDto?> =
      moshi.adapter(DocumentInfoDto::class.java, emptySet(), "identity")

  /**
   * Capacity 42 is the exact result length: 21 + 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UploadedDocumentsDto").append(')')
  }

  override fun fromJson(reader: JsonReader): UploadedDocumentsDto {
    var localIdentity: DocumentInfoDto? = null
    var localAddress: DocumentInfoDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> localIdentity = nullableDocumentInfoDtoAdapter.fromJson(reader)
        1 -> localAddress = nullableDocumentInfoDtoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UploadedDocumentsDto(
      identity = localIdentity,
      address = localAddress
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadedDocumentsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are emitted in this fixed order; null values are passed through the adapter as
    // well.
    writer.beginObject()
    writer.name("identity")
    nullableDocumentInfoDtoAdapter.toJson(writer, value_.identity)
    writer.name("address")
    nullableDocumentInfoDtoAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
