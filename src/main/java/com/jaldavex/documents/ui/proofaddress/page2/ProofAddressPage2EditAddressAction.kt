package com.jaldavex.documents.ui.proofaddress.page2

import com.jaldavex.documents.ui.DocumentsUiEvent2
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation

/**
 * Effect of the second proof-of-address page: open the address modification screen with the
 * user's current personal information.
 */
data class ProofAddressPage2EditAddressAction(val personalInformation: PersonalInformation) : DocumentsUiEvent2
