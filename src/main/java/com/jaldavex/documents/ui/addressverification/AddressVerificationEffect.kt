/*
 * One-shot effects the address verification view model emits; ModifyAddress carries the personal
 * information to edit.
 */
package com.jaldavex.documents.ui.addressverification

import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation

sealed interface AddressVerificationEffect {
    object NavigateBack : AddressVerificationEffect
    object DismissBottomSheet : AddressVerificationEffect
    data class ModifyAddress(val personalInformation: PersonalInformation) : AddressVerificationEffect
}
