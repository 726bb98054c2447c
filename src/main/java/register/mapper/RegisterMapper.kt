/*
 * Translates registration data between the collected register steps, the RegisterRequest model,
 * the network DTO and the RegisterResponse model. toRegisterRequest builds the request from the
 * steps, gating pesel on the regulation config and the device id on a feature flag;
 * toRegisterModelDto then turns that request into the DTO, adding the iovation black box.
 * toRegisterResult maps the server's response back, combining the user, the tokens and the
 * universe. The mapper keeps no state of its own beyond the injected collaborators.
 */
package register.mapper

import app.auth2.AuthenticationTokens
import app.mapper.UserMapper
import app.register.mapping.toAffiliateDto
import com.jaldavex.feature.register.data.api.dto.RegisterModelDto
import com.jaldavex.feature.register.data.api.dto.RegisterResponseDto
import com.jaldavex.sdk.extension.normalizeWhitespace
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.api.LoginTokenDto
import device.DeviceIdentifier
import registration.Affiliate
import registration.RegisterRequest
import registration.RegisterResponse
import registration.RegisterSteps
import regulation2.RegulationConfig

/**
 * featureFlipManager and deviceIdentifier decide the request's deviceId, addressRegulationBehavior
 * its pesel, and userMapper and registerUniverseMapper the response's user and universe.
 */
class RegisterMapper(
        private val featureFlipManager: FeatureFlipManager,
        private val deviceIdentifier: DeviceIdentifier,
        private val addressRegulationBehavior: RegulationConfig,
        private val userMapper: UserMapper,
        private val registerUniverseMapper: UniverseMapper
) {

    /**
     * Builds AuthenticationTokens only when the login token DTO, its auth and context, and both
     * tokens are all present; any single null yields null, so a response missing, say, the refresh
     * token gives a RegisterResponse with no tokens at all.
     */
    private fun toLoginTokenData(loginTokenDto: LoginTokenDto?, accessToken: String?, refreshToken: String?): AuthenticationTokens? {
        if (loginTokenDto == null ||
                loginTokenDto.context == null ||
                loginTokenDto.auth == null ||
                accessToken == null ||
                refreshToken == null) return null

        // The !! operators are needed because Kotlin cannot smart-cast these DTO properties after
        // the null check; they assume auth and context still hold the values just checked.
        return AuthenticationTokens(
                loginTokenDto.auth!!,
                loginTokenDto.context!!,
                accessToken,
                refreshToken
        )
    }

    /**
     * Fills each request field from the steps. An empty promotional code becomes null, while null
     * or any other code passes through unchanged. pesel is sent only when the regulation config
     * enables it and deviceId only when the device-identifier feature is on; otherwise both are
     * null. Password and email are unwrapped from their value holders, hasPassword is always true,
     * and brand and site are fixed strings.
     */
    fun toRegisterRequest(
            registerSteps: RegisterSteps,
            affiliate: Affiliate?
    ) = RegisterRequest(
            gender = registerSteps.gender?.name, // GUESS: the API takes the gender's constant name, as the stored steps do
            firstName = registerSteps.firstName,
            firstNames = registerSteps.firstNamesList,
            lastName = registerSteps.lastname,
            birthdate = registerSteps.birthdate,
            // The steps ask no security question and offer no social sign-up: no answer, no question, no token.
            secretQuestionResponse = null,
            conditions = registerSteps.conditions,
            newsletter = registerSteps.newsletter,
            introducer = registerSteps.referral,
            district = registerSteps.district?.code,
            promotionalCode = if (registerSteps.promotionalCode == "") null else registerSteps.promotionalCode,
            town = registerSteps.town?.cityName,
            pesel = if (addressRegulationBehavior.isPeselEnabled()) registerSteps.pesel else null,
            phoneHomeCountryCode = registerSteps.country?.code,
            profession = registerSteps.job?.id,
            birthCountry = registerSteps.birthplaceCountry?.code,
            birthTown = registerSteps.birthplaceTown?.cityName,
            birthZipCode = registerSteps.birthplaceTown?.postalCode,
            postCode = registerSteps.postCode,
            nationality = registerSteps.nationality?.code,
            socialToken = "",
            taxId = registerSteps.taxId,
            hasPassword = true,
            password = registerSteps.password.value,
            email = registerSteps.email.value,
            secretQuestionId = null,
            brand = "jaldavex",
            site = "jaldavex",
            civilId = registerSteps.civilId,
            idNumber = registerSteps.idNumber,
            currency = registerSteps.currency?.code,
            affiliateInformation = affiliate,
            mobileNumber = registerSteps.phoneNumber,
            address = registerSteps.address,
            additionalAddress = registerSteps.additionalAddress,
            username = registerSteps.username,
            welcomeXpChoice = registerSteps.welcomeXpChoice?.name, // GUESS: the constant's name
            deviceId = if (featureFlipManager.deviceIdentifierFeature.isEnabled()) deviceIdentifier.getDeviceId() else null
    )

    /**
     * Maps the register response to the model: the user through userMapper, the tokens through
     * toLoginTokenData, which returns null unless every part is present, and the universe through
     * UniverseMapper only when the response names one.
     */
    fun toRegisterResult(
            registerResponseDto: RegisterResponseDto): RegisterResponse {
        val user = userMapper.toUser(registerResponseDto.user)
        val token = toLoginTokenData(
                registerResponseDto.token,
                registerResponseDto.accessToken,
                registerResponseDto.refreshToken
        )
        val regulationToken = registerResponseDto.regulationToken
        // The response's user (UserV1Dto) carries no first or last name.
        val registeredFirstName: String? = null
        val registeredLastName: String? = null
        // The email is taken from the response's user, not from the submitted request.
        val registeredEmail = registerResponseDto.user.email
        // A null universe stays null and never reaches the mapper's exhaustive when.
        val registeredUniverse = registerResponseDto.user.universe?.let {
            registerUniverseMapper.toRegisterUniverse(it)
        }

        return RegisterResponse(
                user = user,
                regulationToken = regulationToken,
                authenticationTokens = token,
                registeredFirstName = registeredFirstName,
                registeredEmail = registeredEmail,
                registeredLastName = registeredLastName,
                registerUniverse = registeredUniverse
        )
    }

    /**
     * Copies the request field by field into the positional DTO constructor, so the argument order
     * must match RegisterModelDto's parameter list exactly; swapping two arguments of the same
     * type would still compile. Only the first name is whitespace-normalized, firstNames is copied
     * into a new list, the affiliate is converted with toAffiliateDto when present, and the
     * iovation black box comes from the argument rather than the request.
     */
    fun toRegisterModelDto(registerRequest: RegisterRequest, iovationBlackBox: String?): RegisterModelDto =
        RegisterModelDto(
            registerRequest.gender,
            registerRequest.firstName?.normalizeWhitespace(),
            registerRequest.firstNames.toList(),
            registerRequest.lastName,
            registerRequest.birthdate,
            registerRequest.email,
            registerRequest.conditions,
            registerRequest.newsletter,
            registerRequest.address,
            registerRequest.postCode,
            registerRequest.additionalAddress,
            registerRequest.town,
            registerRequest.district,
            registerRequest.phoneHomeCountryCode,
            registerRequest.profession,
            registerRequest.birthCountry,
            registerRequest.birthTown,
            registerRequest.birthZipCode,
            registerRequest.mobileNumber,
            registerRequest.nationality,
            registerRequest.civilId,
            registerRequest.taxId,
            registerRequest.hasPassword,
            registerRequest.idNumber,
            registerRequest.username,
            registerRequest.password,
            registerRequest.secretQuestionId,
            registerRequest.secretQuestionResponse,
            registerRequest.introducer,
            registerRequest.promotionalCode,
            registerRequest.newsletterPartnersAllowed,
            registerRequest.currency,
            iovationBlackBox,
            registerRequest.affiliateInformation?.let { it.toAffiliateDto() },
            registerRequest.pesel,
            registerRequest.welcomeXpChoice
        )

}
