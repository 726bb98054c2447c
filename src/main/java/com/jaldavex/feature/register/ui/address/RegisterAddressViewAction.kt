/*
 * Actions from the address step: apply an address fields event, or ask for the next step.
 */
package com.jaldavex.feature.register.ui.address

import com.jaldavex.address.ui.AddressFieldsEvent

sealed interface RegisterAddressViewAction {
    data class AddressChangedAction(val addressFieldsAction: AddressFieldsEvent) : RegisterAddressViewAction
    data object NextStepAction : RegisterAddressViewAction
}
