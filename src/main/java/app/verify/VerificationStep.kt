/*
 * Models verification steps as a sealed set, so a when over VerificationStep can cover every case
 * without an else branch. Each step except None carries an id and a skippable flag that defaults
 * to false; None's id is empty. Tnc adds popup text and Limits adds a list of limit profiles.
 */
package app.verify

import com.jaldavex.feature.limits.domain.model.CustomLimitProfile

sealed interface VerificationStep {
    val id: String

    data object None : VerificationStep {
        override val id = ""
        override fun toString() = "None"
    }

    data class Tnc(
        override val id: String,
        val skippable: Boolean = false,
        val popupText: String
    ) : VerificationStep

    data class Limits(
        override val id: String,
        val skippable: Boolean = false,
        val profiles: List<CustomLimitProfile>
    ) : VerificationStep

    data class IdentityDocument(
        override val id: String,
        val skippable: Boolean = false
    ) : VerificationStep

    data class Birthdate(
        override val id: String,
        val skippable: Boolean = false
    ) : VerificationStep

    data class Iban(
        override val id: String,
        val skippable: Boolean = false
    ) : VerificationStep
}
