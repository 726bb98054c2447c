package registration

import java.io.File

/**
 * A document file together with the side of the document it shows.
 *
 * @property file The actual file to be uploaded
 * @property side The side of the document
 */
data class DocumentUploadFile(
    val file: File,
    val side: DocumentSide
)
