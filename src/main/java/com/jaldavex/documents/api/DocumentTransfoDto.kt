/*
 * Describes one document record for Moshi binding, with explicit JSON key names such as
 * uploaded_at; refusal reason and updated date are nullable, and the others are required.
 */
package com.jaldavex.documents.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.identity.DocumentType2
import java.util.Date

@JsonClass(generateAdapter = true)
data class DocumentTransfoDto(
  @param:Json(name = "id") val id: String,
  @param:Json(name = "filename") val filename: String,
  @param:Json(name = "type") val type: DocumentType2,
  @param:Json(name = "refusal_reason") val refusalReason: String?,
  @param:Json(name = "status") val status: DocumentProcessingStatus,
  @param:Json(name = "uploaded_at") val uploadDate: Date,
  @param:Json(name = "updated_at") val updatedDate: Date?
)
