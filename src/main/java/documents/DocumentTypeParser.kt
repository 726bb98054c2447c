/*
 * Maps a comma-separated string of keys to verification types by comparing each piece with the
 * DocumentTypeKey values, in input order.
 */
package documents

import app.inappmessage.VerificationType
import documenttype.DocumentTypeKey

class DocumentTypeParser {

    // A single unknown document type makes the whole result null
    fun parseDocumentTypes(documents: String): List<VerificationType>? =
        documents.split(",").map { document ->
            when (document) {
                // Pieces are compared exactly, without trimming, so spaces around commas stay part
                // of each piece.
                DocumentTypeKey.IDENTITY.value -> VerificationType.IDENTITY
                DocumentTypeKey.ADDRESS.value -> VerificationType.ADDRESS
                DocumentTypeKey.BANKACCOUNT.value -> VerificationType.BANKACCOUNT
                else -> return null
            }
        }
}
