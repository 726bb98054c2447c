/*
 * Turns a domain document type and serial number into multipart text fields, turns files into
 * multipart file parts, and turns the two server document DTO shapes into the domain Document.
 * Type conversion goes to the injected DocumentTypeMapper and status conversion to
 * DocumentStatusMapper; the methods share nothing else.
 */
package com.jaldavex.documents.api

import app.documents.DocumentTypeMapper
import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.domain.Document
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class DocumentMapper (
    private val documentTypeMapper: DocumentTypeMapper,
    private val documentStatusMapper: DocumentStatusMapper
) {
    private companion object

    /**
     * Always includes "document_type" as plain text from the DTO value of the mapped type.
     * "document_serial_number" is added only when a serial number is given, so a null serial
     * leaves a one-entry map.
     */
    fun toRequestFields(documentType: DocumentType, documentSerialNumber: String?): Map<String, RequestBody> {
        return buildMap<String, RequestBody> {
            put(
                "document_type",
                documentTypeMapper.toDto(documentType).value.toRequestBody("text/plain".toMediaType())
            )
            if (documentSerialNumber != null) {
                put("document_serial_number", documentSerialNumber.toRequestBody("text/plain".toMediaType()))
            }
        }
    }

    // Numbered parts are named part1, part2, ...; otherwise every part is named "parts".
    fun createParts(files: List<File>, numbered: Boolean): List<MultipartBody.Part> {
        val mediaType = "multipart/form-data".toMediaType()

        // The part name depends only on position: three numbered files give part1, part2 and
        // part3. The file's own name becomes the part's filename.
        return files.mapIndexed { index: Int, file: File ->
            val name = if (numbered) String.format("part%d", (index + 1)) else "parts"
            MultipartBody.Part.createFormData(
                name,
                file.name,
                file.asRequestBody(mediaType)
            )
        }
    }

    fun toDocument(dto: DocumentDto) = Document(
        originalName = dto.originalName,
        type = documentTypeMapper.toDomain(dto.type),
        status = documentStatusMapper.toValidationStatus(dto.status),
        uploadDate = dto.uploadDate,
        lastUpdateDate = dto.lastUpdateDate,
        refusalReason = dto.refusalReason
    )

    fun toDocumentFromTransfo(dto: DocumentTransfoDto) = Document(
        originalName = dto.filename,
        type = documentTypeMapper.toDomain(dto.type),
        status = documentStatusMapper.toValidationStatus(dto.status),
        uploadDate = dto.uploadDate,
        lastUpdateDate = dto.updatedDate,
        refusalReason = dto.refusalReason
    )
}
