/*
 * Validates an IBAN by delegating it unchanged to the bank account manager.
 */
package com.jaldavex.iban.usecase

import com.jaldavex.iban.managers.BankAccountManager

class BankAccountIbanUseCase(
    private val bankAccountManager: BankAccountManager,
) {

    fun checkIban(iban: String) = bankAccountManager.validateIban(iban)
}
