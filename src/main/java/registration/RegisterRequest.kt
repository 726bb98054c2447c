package registration

/**
 * The registration as the register mapper builds it from the steps, before it becomes the API's
 * RegisterModelDto (codes and ids instead of the steps' objects). brand, site, socialToken and
 * deviceId are built with it but have no field of their own in the API body.
 */
data class RegisterRequest(
    val gender: String?,
    val firstName: String?,
    val firstNames: List<String>,
    val lastName: String?,
    val birthdate: String?,
    val email: String?,
    val conditions: Boolean?,
    val newsletter: Boolean?,
    val address: String?,
    val postCode: String?,
    val additionalAddress: String?,
    val town: String?,
    val district: String?,
    val phoneHomeCountryCode: String?,
    val profession: Long?,
    val birthCountry: String?,
    val birthTown: String?,
    val birthZipCode: String?,
    val mobileNumber: String?,
    val nationality: String?,
    val civilId: String?,
    val taxId: String?,
    val hasPassword: Boolean,
    val idNumber: String?,
    val username: String?,
    val password: String?,
    val secretQuestionId: String?,
    val secretQuestionResponse: String?,
    val introducer: String?,
    val promotionalCode: String?,
    val newsletterPartnersAllowed: Boolean? = null,
    val currency: String?,
    val affiliateInformation: Affiliate?,
    val pesel: String?,
    val welcomeXpChoice: String?,
    val brand: String,
    val site: String,
    val socialToken: String?,
    val deviceId: String?,
)
