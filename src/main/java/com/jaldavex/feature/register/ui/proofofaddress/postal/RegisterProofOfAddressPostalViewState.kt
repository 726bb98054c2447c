/*
 * Immutable screen state: a display name and three address lines, empty by default.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal

data class RegisterProofOfAddressPostalViewState(
    val displayName: String = "",
    val addressLine1: String = "",
    val addressLine2: String = "",
    val addressLine3: String = ""
)
