/*
 * Describes one identity option row through its drawable resource, its upload type (the type's
 * name is shown as the label) and an optional tag. Every field has a default.
 */
package com.jaldavex.documents.ui.identity

import androidx.annotation.DrawableRes
import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.domain.DocumentUploadType

data class DocumentsIdentityOptionsViewState(
    @DrawableRes val icon: Int = 0,
    val type: DocumentUploadType = DocumentUploadType(
        id = DocumentType.IDENTITY_CARD,
        name = "",
    ),
    val tag: DocumentsIdentityTag = DocumentsIdentityTag.None,
)
