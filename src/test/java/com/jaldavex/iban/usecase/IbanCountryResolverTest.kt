package com.jaldavex.iban.usecase

import feature.account.regulation.BankAccountCountry
import org.junit.Assert.assertEquals
import org.junit.Test
import regulation6.TelroTra

/** The IBAN length rule of the bank-account step, and the input mask built from it. */
class IbanCountryResolverTest {
    private val defaultCountry = GetIbanDefaultCountryCodeUseCase(TelroTra.FR)
    private val resolver = IbanCountryResolver(defaultCountry)

    @Test
    fun lengthComesFromTheConfiguredCountryElseTheKnownLengthsElseTwo() {
        val configured = listOf(BankAccountCountry("PT", 30))
        assertEquals(30, resolver.resolveIbanLength(configured, "PT50"))
        assertEquals(25, resolver.resolveIbanLength(emptyList(), "PT50"))
        // Too short to carry a country: the regulation's own country (FR, 27 characters).
        assertEquals(27, resolver.resolveIbanLength(emptyList(), "F"))
        assertEquals(2, resolver.resolveIbanLength(emptyList(), "ZZ12"))
    }

    @Test
    fun maskHasOneSlotPerCharacterInGroupsOfFourAndShowsTheCountry() {
        val mask = IbanMaskUseCase(resolver, defaultCountry).buildMask()
        assertEquals("____-____-____-____-____-____-___", mask.mask)
        assertEquals("FR__-____-____-____-____-____-___", mask.placeholder)
    }
}
