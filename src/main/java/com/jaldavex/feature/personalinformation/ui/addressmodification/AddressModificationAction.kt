package com.jaldavex.feature.personalinformation.ui.addressmodification

import com.jaldavex.address.ui.AddressFieldsEvent

/**
 * What the address modification screen sends to its view model: leaving, submitting, closing the
 * error modal, or an event of the embedded address fields.
 */
sealed interface AddressModificationAction {
    data object CLOSE : AddressModificationAction
    data object DISMISS : AddressModificationAction
    data object SUBMIT : AddressModificationAction
    data object CLEAR_ERROR : AddressModificationAction
    data class FIELD_UPDATE(val fieldAction: AddressFieldsEvent) : AddressModificationAction
}
