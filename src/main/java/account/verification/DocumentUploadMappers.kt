/*
 * Builds an upload model from a validation model: one-sided when the document has no back,
 * two-sided when both images exist, and null when a needed image is missing.
 */
package account.verification

import com.jaldavex.documents.domain.DocumentUploadModel
import com.jaldavex.documents.domain.DocumentUploadOneSide
import com.jaldavex.documents.domain.DocumentUploadTwoSides
import com.jaldavex.documents.domain.DocumentValidationModel

fun DocumentValidationModel.toUploadModel(): DocumentUploadModel? {
    return documentFront?.let { firstPart ->
        if (hasTwoSides.not()) {
            DocumentUploadOneSide(firstPart, identityNumber)
        } else {
            documentBack?.let { secondPart ->
                DocumentUploadTwoSides(firstPart, secondPart, identityNumber)
            }
        }
    }
}
