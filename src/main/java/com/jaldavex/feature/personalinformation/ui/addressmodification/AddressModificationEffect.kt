package com.jaldavex.feature.personalinformation.ui.addressmodification

import com.jaldavex.core.address.domain.model.Address

/**
 * One-shot effects of the address modification screen: leave it, or leave it with the saved
 * address as the result.
 */
sealed interface AddressModificationEffect {
    data object Dismiss : AddressModificationEffect
    data class AddressSaved(val address: Address) : AddressModificationEffect
}
