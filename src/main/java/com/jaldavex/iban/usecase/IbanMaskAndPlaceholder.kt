/*
 * Holds an IBAN input mask and its display placeholder string.
 */
package com.jaldavex.iban.usecase

data class IbanMaskAndPlaceholder(val mask: String, val placeholder: String)
