package referral

/** The requirement's document kind under the name the referral mapper uses. */
typealias DocumentType = DocumentCategory
