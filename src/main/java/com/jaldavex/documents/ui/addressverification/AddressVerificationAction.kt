package com.jaldavex.documents.ui.addressverification

/**
 * The address verification screen's user actions: back, modify the address, confirm it, or
 * dismiss the load error.
 */
sealed interface AddressVerificationAction {
    data object BackClick : AddressVerificationAction
    data object ModifyAddressClick : AddressVerificationAction
    data object ConfirmClick : AddressVerificationAction
    data object ErrorDismiss : AddressVerificationAction
}
