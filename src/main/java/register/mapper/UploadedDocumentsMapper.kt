/*
 * Turns the uploaded-documents DTO into the model, giving one upload status for identity and one
 * for address; a section missing from the DTO stays null.
 */
package register.mapper

import com.jaldavex.feature.register.data.api.dto.DocumentInfoDto
import com.jaldavex.feature.register.data.api.dto.UploadedDocumentsDto
import registration.DocumentUploadStatus
import registration.UploadedDocuments

class UploadedDocumentsMapper(
        private val documentSubTypeMapper: DocumentSubTypeMapper
) {

    /**
     * A document counts as Uploaded only when it is flagged uploaded and carries a subtype; one
     * flagged uploaded without a subtype falls back to NotUploaded, as does any document not
     * flagged uploaded.
     */
    private fun toDocumentModel(dto: DocumentInfoDto): DocumentUploadStatus {
        val uploaded = dto.uploaded
        val subtype = dto.subtype
        return if (uploaded && subtype != null) {
            DocumentUploadStatus.Uploaded(
                    documentSubTypeMapper.toDocumentSubTypeModel(subtype)
            )
        } else {
            DocumentUploadStatus.NotUploaded
        }
    }

    fun toUploadedDocuments(dto: UploadedDocumentsDto) = UploadedDocuments(
            identity = dto.identity?.let(::toDocumentModel),
            address = dto.address?.let(::toDocumentModel)
    )
}
