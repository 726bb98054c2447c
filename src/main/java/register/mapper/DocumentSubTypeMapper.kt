/*
 * Converts document subtypes both ways between the registration model enum and the
 * app.register.mapping one, matching constants by name. The two methods are exact inverses over
 * the seven constants listed, and since neither when has an else branch, a constant added to
 * either enum must be mapped here before the code compiles. UploadedDocumentsMapper relies on the
 * reverse direction when it reads an uploaded document's subtype.
 */
package register.mapper

import registration.DocumentSubType

class DocumentSubTypeMapper {

    /**
     * Model to mapping type; no return type is declared, so it is inferred from the branches as
     * the mapping DocumentSubType.
     */
    fun toDocumentSubTypeDto(model: DocumentSubType) = when (model) {
        DocumentSubType.IDENTITY_CARD -> app.register.mapping.DocumentSubType.IDENTITY_CARD
        DocumentSubType.PASSPORT -> app.register.mapping.DocumentSubType.PASSPORT
        DocumentSubType.DRIVER_LICENSE -> app.register.mapping.DocumentSubType.DRIVER_LICENSE
        DocumentSubType.VISA -> app.register.mapping.DocumentSubType.VISA
        DocumentSubType.RESIDENT_CARD -> app.register.mapping.DocumentSubType.RESIDENT_CARD
        DocumentSubType.POA -> app.register.mapping.DocumentSubType.POA
        DocumentSubType.MAIL_CODE -> app.register.mapping.DocumentSubType.MAIL_CODE
    }

    /**
     * Mapping type back to the model, e.g. the mapping PASSPORT becomes the model PASSPORT.
     */
    fun toDocumentSubTypeModel(dto: app.register.mapping.DocumentSubType): DocumentSubType = when (dto) {
        app.register.mapping.DocumentSubType.IDENTITY_CARD -> DocumentSubType.IDENTITY_CARD
        app.register.mapping.DocumentSubType.PASSPORT -> DocumentSubType.PASSPORT
        app.register.mapping.DocumentSubType.DRIVER_LICENSE -> DocumentSubType.DRIVER_LICENSE
        app.register.mapping.DocumentSubType.VISA -> DocumentSubType.VISA
        app.register.mapping.DocumentSubType.RESIDENT_CARD -> DocumentSubType.RESIDENT_CARD
        app.register.mapping.DocumentSubType.POA -> DocumentSubType.POA
        app.register.mapping.DocumentSubType.MAIL_CODE -> DocumentSubType.MAIL_CODE
    }
}
