/*
 * Converts DocumentTransfoDto to and from JSON using the key names declared on its constructor
 * parameters. Each property's Moshi adapter is fetched once at construction, and one String
 * adapter is shared by id and filename. toJson writes all seven keys in a fixed order. fromJson
 * reads keys in any order into nullable locals, skips unknown keys and builds the DTO only after
 * the object ends. It fails on a null or missing id, filename, type, status or upload date.
 */
package com.jaldavex.documents.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.identity.DocumentType2
import java.util.Date
import jsonutil.JsonErrors

class DocumentTransfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocumentTransfoDto>() {
  /**
   * Positions here are the indices selectName returns: "uploaded_at" is 5 and "updated_at" is 6.
   * Reordering this list without changing the when branches would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "filename", "type",
      "refusal_reason", "status", "uploaded_at", "updated_at")

  /**
   * Serves both non-null String properties, id and filename, because one String adapter fits both.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val typeAdapter: JsonAdapter<DocumentType2> = moshi.adapter(DocumentType2::class.java,
      emptySet(), "type")

  private val refusalReasonAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refusalReason")

  private val statusAdapter: JsonAdapter<DocumentProcessingStatus> =
      moshi.adapter(DocumentProcessingStatus::class.java, emptySet(), "status")

  private val uploadDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "uploadDate")

  /**
   * Typed nullable because fromJson lets updated_at be null or absent.
   */
  private val updatedDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "updatedDate")

  override fun toJson(writer: JsonWriter, value_: DocumentTransfoDto?) {
    // Rejects a null DTO; to write a JSON null, callers must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("filename")
    // filename goes through idAdapter too, since it is also a non-null String.
    idAdapter.toJson(writer, value_.filename)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("refusal_reason")
    refusalReasonAdapter.toJson(writer, value_.refusalReason)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("uploaded_at")
    uploadDateAdapter.toJson(writer, value_.uploadDate)
    writer.name("updated_at")
    updatedDateAdapter.toJson(writer, value_.updatedDate)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DocumentTransfoDto {
    // Every local starts null, so after the loop a still-null required value means its key was
    // never seen; a repeated key keeps its last value.
    var id: String? = null
    var filename: String? = null
    var type: DocumentType2? = null
    var refusalReason: String? = null
    var status: DocumentProcessingStatus? = null
    var uploadDate: Date? = null
    var updatedDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
        1 -> filename = idAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("filename",
            "filename", reader)
        2 -> type = typeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type",
            reader)
        // refusal_reason and, below, updated_at accept a JSON null without error.
        3 -> refusalReason = refusalReasonAdapter.fromJson(reader)
        4 -> status = statusAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        // The error names the Kotlin property uploadDate together with the JSON key uploaded_at,
        // since the two differ.
        5 -> uploadDate = uploadDateAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("uploadDate", "uploaded_at", reader)
        6 -> updatedDate = updatedDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping both the unknown name and its whole value keeps the reader aligned on the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so a missing key is reported once the object has been
    // consumed. For {"id":"a","filename":"b"}, the first failing check is type.
    return DocumentTransfoDto(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        filename = filename ?: throw JsonErrors.missingProperty("filename", "filename", reader),
        type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        uploadDate = uploadDate ?: throw JsonErrors.missingProperty("uploadDate", "uploaded_at",
            reader),
        refusalReason = refusalReason,
        updatedDate = updatedDate
    )
  }

  /**
   * Capacity 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for "DocumentTransfoDto"
   * and 1 for ")".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DocumentTransfoDto").append(')') }
}
