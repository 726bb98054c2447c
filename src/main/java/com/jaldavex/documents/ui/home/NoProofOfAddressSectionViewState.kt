/*
 * Holds whether the no-proof-of-address section shows and which activation action its button
 * sends.
 */
package com.jaldavex.documents.ui.home

internal data class NoProofOfAddressSectionViewState(
    val display: Boolean = false,
    val buttonAction: ActivationCodeAction = ActivationCodeAction.NoAction,
)
