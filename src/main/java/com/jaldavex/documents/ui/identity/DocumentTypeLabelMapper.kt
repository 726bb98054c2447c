/*
 * Maps a DocumentType to its label's string resource id; identity card, citizen card and ONECI
 * attestation share one label, while passport, resident card and driving licence each get their
 * own.
 */
package com.jaldavex.documents.ui.identity

import androidx.annotation.StringRes
import com.jaldavex.core.documents.domain.DocumentType
import app.errors2.reportThrowable
import resources.ResourceIds

class DocumentTypeLabelMapper {

    @StringRes
    fun getLabelRes(type: DocumentType): Int {
        return when (type) {
            DocumentType.PASSPORT -> ResourceIds.passportLabel
            DocumentType.RESIDENT_CARD -> ResourceIds.residentCardLabel
            DocumentType.DRIVING_LICENCE -> ResourceIds.drivingLicenceLabel
            DocumentType.IDENTITY_CARD,
            DocumentType.CITIZEN_CARD,
            DocumentType.ONECI_ATTESTATION -> ResourceIds.identityCardLabel
            else -> {
                // Unlisted types are handed to reportThrowable, not thrown, and still get the
                // identity card label.
                IllegalArgumentException("$type is not an identity type document").reportThrowable()
                ResourceIds.identityCardLabel
            }
        }
    }
}
