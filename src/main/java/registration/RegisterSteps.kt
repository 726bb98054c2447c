package registration

import app.secure.RedactedValue
import domain.Country
import domain.Currency
import domain.District
import town.Town

/**
 * What the user has entered so far across the registration steps; every step starts unset.
 */
data class RegisterSteps(
    val gender: Gender? = null,
    val firstName: String? = null,
    val firstNamesList: List<String> = emptyList(),
    val lastname: String? = null,
    val birthdate: String? = null,
    val username: String? = null,
    val password: RedactedValue = RedactedValue(null),
    val email: RedactedValue = RedactedValue(null),
    val phoneNumber: String? = null,
    val address: String? = null,
    val additionalAddress: String? = null,
    val town: Town? = null,
    val birthplaceCountry: Country? = null,
    val birthplaceTown: Town? = null,
    val conditions: Boolean? = null,
    val newsletter: Boolean? = null,
    val referral: String? = null,
    val promotionalCode: String? = null,
    val postCode: String? = null,
    val docUploadFFEnabled: Boolean? = null,
    val district: District? = null,
    val civilId: String? = null,
    val taxId: String? = null,
    val idNumber: String? = null,
    val nationality: Country? = null,
    val job: Profession? = null,
    val welcomeXpChoice: WelcomeXpChoiceType? = null,
    val pesel: String? = null,
    val country: Country? = null,
    val currency: Currency? = null,
)
