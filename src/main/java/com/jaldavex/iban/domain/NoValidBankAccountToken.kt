/*
 * One shared exception instance signals that the main bank account fetch found no element.
 */
package com.jaldavex.iban.domain

internal object NoValidBankAccountToken : Exception()
