/*
 * Immutable screen state holding the title, the nested IbanViewState and the end-decoration
 * action, which defaults to ClickOnTooltip.
 */
package com.jaldavex.feature.login.ui.digest.iban

import com.jaldavex.iban.ui.IbanViewState

public data class DigestIbanViewState(
  val titleText: String = "",
  val ibanViewState: IbanViewState = IbanViewState(),
  val endDecorationAction: DigestIbanAction = DigestIbanAction.ClickOnTooltip,
)
