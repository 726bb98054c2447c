/*
 * Closed set of user actions from the bank account screen; only two carry data: the RIB help
 * expand state and the typed IBAN text.
 */
package com.jaldavex.documents.ui.bankaccount

sealed interface BankAccountEvent {

    object BackClicked : BankAccountEvent

    object ContinueClicked : BankAccountEvent

    object SubmitClicked : BankAccountEvent

    data class HowToFindRibCardClicked(val isExpanded: Boolean) : BankAccountEvent

    object CloseClicked : BankAccountEvent

    data class IbanValueChanged(val iban: String) : BankAccountEvent

    object ScanCardClicked : BankAccountEvent

}
