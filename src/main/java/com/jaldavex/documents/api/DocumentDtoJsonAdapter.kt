/*
 * Converts DocumentDto to and from a JSON object with snake_case keys, using one Moshi adapter per
 * property fetched once at construction. toJson writes all six keys in a fixed order. fromJson
 * accepts keys in any order, collects values into local nullables and builds the DTO only after
 * the object closes. Original name, type, status and upload date are required, while last update
 * date and refusal reason may be null or absent.
 */
package com.jaldavex.documents.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.identity.DocumentType2
import java.util.Date
import jsonutil.JsonErrors

class DocumentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocumentDto>() {
  /**
   * Positions here are the indices selectName returns, so the when branches in fromJson depend on
   * this order: "status" gives 2, and a key not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("original_name",
      "type",
      "status",
      "upload_date",
      "last_update_date",
      "refusal_reason")

  private val originalNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "originalName")

  private val typeAdapter: JsonAdapter<DocumentType2> = moshi.adapter(DocumentType2::class.java,
      emptySet(), "type")

  private val statusAdapter: JsonAdapter<DocumentProcessingStatus> =
      moshi.adapter(DocumentProcessingStatus::class.java, emptySet(), "status")

  private val uploadDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "uploadDate")

  /**
   * Built from the same Date lookup as uploadDateAdapter but typed nullable, because fromJson lets
   * last_update_date be null.
   */
  private val lastUpdateDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "lastUpdateDate")

  private val refusalReasonAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refusalReason")

  override fun toJson(writer: JsonWriter, value_: DocumentDto?) {
    // Rejects a null DTO; to write a JSON null, callers must wrap this adapter with nullSafe(), as
    // the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("original_name")
    originalNameAdapter.toJson(writer, value_.originalName)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("upload_date")
    uploadDateAdapter.toJson(writer, value_.uploadDate)
    writer.name("last_update_date")
    lastUpdateDateAdapter.toJson(writer, value_.lastUpdateDate)
    writer.name("refusal_reason")
    refusalReasonAdapter.toJson(writer, value_.refusalReason)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DocumentDto {
    // Every local starts null, so after the loop a still-null required value means its key never
    // appeared; a repeated key overwrites the earlier value.
    var originalName: String? = null
    var type: DocumentType2? = null
    var status: DocumentProcessingStatus? = null
    var uploadDate: Date? = null
    var lastUpdateDate: Date? = null
    var refusalReason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key fails here, before the rest of the object is read.
        0 -> originalName = originalNameAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("originalName", "original_name", reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type",
            reader)
        2 -> status = statusAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        3 -> uploadDate = uploadDateAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("uploadDate", "upload_date", reader)
        4 -> lastUpdateDate = lastUpdateDateAdapter.fromJson(reader)
        5 -> refusalReason = refusalReasonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so if both type and status are missing, the error names type.
    return DocumentDto(
        originalName = originalName ?: throw JsonErrors.missingProperty("originalName",
            "original_name", reader),
        type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        uploadDate = uploadDate ?: throw JsonErrors.missingProperty("uploadDate", "upload_date",
            reader),
        lastUpdateDate = lastUpdateDate,
        refusalReason = refusalReason
    )
  }

  /**
   * Capacity 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "DocumentDto" and 1
   * for ")".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DocumentDto").append(')') }
}
