/*
 * Produces filled-in registration payloads for tests, with fields that vary by regulation.
 * registerUser waits for the feature flag source's updates to finish, for at most two seconds, and
 * treats a timeout or error as done. It then builds the payload in makeRegisterSteps. Most fields
 * are fixed literals, the identity fields reuse one random username, and phone and ID numbers are
 * random digits behind fixed prefixes.
 */
package app.registration2

import app.secure.RedactedValue
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.HtmlText as RandomStrings
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import domain.Country
import domain.Currency
import domain.District
import town.Town
import regulation6.TelroTra
import registration.Gender
import registration.Profession
import registration.RegisterSteps
import registration.WelcomeXpChoiceType

/**
 * Builds registration test data for a given regulation.
 *
 * The data is emitted after waiting on the [FeatureFlipManager] updates.
 */
class RegistrationFixtureFactory(
    private val featureFlipManager: FeatureFlipManager,
) {

    /** Returns a [RegisterSteps] payload for [regulation] with a random username. */
    fun registerUser(regulation: TelroTra): Single<RegisterSteps> {
        // One random value is reused for several positional name fields and as the email's local
        // part, so all identity fields in a payload match each other.
        val username = RandomStrings.randomAlphanumeric(8)
        // `Single.fromCallable` runs `makeRegisterSteps` only once the wait has ended, so the
        // feature flag it reads has its value from after the two-second wait.
        return featureFlipManager.updates
            .ignoreElement()
            .timeout(INIT_CONFIGURATION_WAITING_IN_SEC, TimeUnit.SECONDS)
            .onErrorComplete()
            .andThen(Single.fromCallable { makeRegisterSteps(regulation, username) })
    }

    private fun makeRegisterSteps(regulation: TelroTra, username: String): RegisterSteps = RegisterSteps(
        Gender.MALE,
        username,
        listOf(username),
        username,
        DEFAULT_BIRTHDAY_TIMESTAMP,
        username,
        RedactedValue("Passw0rd"),
        RedactedValue("$username@mail.fr"),
        generatePhoneNumber(regulation),
        "1 Rue Saint-Georges",
        town = when (regulation) {
            // Exhaustive over TelroTra, so adding a regulation needs a town here and a phone
            // prefix below.
            TelroTra.FR -> Town(cityName = "TOUR-DE-FAURE", postalCode = "46330")
            // PT and COM share the same town; every other regulation gets its own.
            TelroTra.PL -> Town(cityName = "WARWAW", postalCode = "00-001")
            TelroTra.PT, TelroTra.COM -> Town(cityName = "LISBOA", postalCode = "1234-567")
            TelroTra.CI -> Town(cityName = "ABIDJAN", postalCode = "11 BP 36")
        },
        birthplaceCountry = if (regulation == TelroTra.FR) {
            Country(code = "FR", name = "France (la)")
        } else {
            null
        },
        birthplaceTown = if (regulation == TelroTra.FR) {
            Town(cityName = "TOUR-DE-FAURE", postalCode = "46330")
        } else {
            null
        },
        conditions = true,
        newsletter = false,
        district = if (regulation == TelroTra.PT) {
            District(id = 1, name = "AVEIRO", code = "AVEIRO")
        } else {
            null
        },
        civilId = "2" + RandomStrings.randomDigits(7),
        taxId = "2" + RandomStrings.randomDigits(8),
        idNumber = "ABC" + RandomStrings.randomDigits(5),
        nationality = if (regulation == TelroTra.PT) {
            Country(code = "PT", name = "Portugal")
        } else {
            null
        },
        job = if (regulation == TelroTra.PT) {
            Profession(id = 11, name = "Trabalhador por conta propria")
        } else {
            null
        },
        welcomeXpChoice = if (regulation == TelroTra.PT &&
            featureFlipManager.registerWelcomeXPChoice.isEnabled()
        ) {
            // SPORT requires both PT and the flag being enabled when the payload is built;
            // otherwise the choice stays null.
            WelcomeXpChoiceType.SPORT
        } else {
            null
        },
        pesel = if (regulation == TelroTra.PL) {
            generateNationalId()
        } else {
            null
        },
        country = if (regulation == TelroTra.COM) {
            Country(code = "LU", name = "Luxembourg")
        } else {
            null
        },
        currency = if (regulation == TelroTra.COM) Currency(code = "EUR", label = "EUR") else null,
    )

    // Random number with a weighted-sum check digit appended.
    private fun generateNationalId(): String {
        // The ten weights pair with the base's ten digits index by index: six fixed digits
        // followed by four random ones.
        val weights = listOf(1, 3, 7, 9, 1, 3, 7, 9, 1, 3)
        val base = "900101" + RandomStrings.randomDigits(4)
        val weightedSum = base.indices.fold(0) { acc, i -> acc + weights[i] * base[i].digitToInt() }
        // (10 - sum % 10) % 10 keeps the check digit within 0..9. For base 9001010000, the sum is
        // 9·1 + 1·9 + 1·3 = 21, so the digit is 10 - 1 = 9, giving 90010100009. A sum of 30 gives
        // (10 - 0) % 10 = 0 rather than 10.
        return base + (10 - weightedSum % 10) % 10
    }

    /**
     * PL and COM get no fixed prefix, only random digits; the other regulations prepend a fixed
     * string.
     */
    private fun generatePhoneNumber(regulation: TelroTra): String = when (regulation) {
        TelroTra.FR -> "06" + RandomStrings.randomDigits(8)
        TelroTra.PL -> RandomStrings.randomDigits(9)
        TelroTra.PT -> "2" + RandomStrings.randomDigits(8)
        TelroTra.COM -> RandomStrings.randomDigits(10)
        TelroTra.CI -> "07" + RandomStrings.randomDigits(8)
    }

    private companion object {
        /**
         * This is the upper bound in seconds for registerUser's wait. When updates take longer,
         * the payload is built anyway with whatever flag value is current at that point.
         */
        const val INIT_CONFIGURATION_WAITING_IN_SEC = 2L
        /**
         * Sent as an ISO-8601 UTC text timestamp, so every payload carries the same birthday
         * whatever the regulation.
         */
        const val DEFAULT_BIRTHDAY_TIMESTAMP = "1990-01-01T00:00:00Z"
    }
}
