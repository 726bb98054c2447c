/*
 * Translates each PartnerOrder constant to the DocumentCategory of the same name; because the when
 * has no else branch, PartnerOrder gaining a constant stops it compiling.
 */
package register.mapper

import app.register.mapping.DocumentCategory
import registration.PartnerOrder

class DocumentCategoryMapper {

    fun toDocumentCategory(model: PartnerOrder) = when (model) {
        PartnerOrder.ALL -> DocumentCategory.ALL
        PartnerOrder.IDENTITY -> DocumentCategory.IDENTITY
        PartnerOrder.ADDRESS -> DocumentCategory.ADDRESS
    }
}
