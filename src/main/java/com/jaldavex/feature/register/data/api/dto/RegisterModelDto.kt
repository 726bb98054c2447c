/*
 * Holds one registration's personal, address, identity, account and marketing fields as a single
 * JSON object that Moshi reads or writes. Each property is paired with a @Json key, so a Kotlin
 * name and its wire key can differ. The class does not check or link its fields, so any rule about
 * which fields must be filled belongs to whoever builds it.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi's code generator build this class's adapter at compile time, so
 * no reflection is needed. Keys missing from incoming JSON take the defaults below: null for most
 * fields, an empty list for FirstNamesList and false for noId. An explicit JSON null for either of
 * those two non-null properties makes the adapter throw instead. Two keys differ from their
 * properties: districtId fills districtCode, and CyroVanChoice fills welcomeXpChoice. When
 * writing, Moshi leaves out null properties unless it is set to serialize nulls.
 */
@JsonClass(generateAdapter = true)
data class RegisterModelDto(

    @Json(name = "gender")
    val gender: String? = null,

    @Json(name = "firstName")
    val firstName: String? = null,

    @Json(name = "FirstNamesList")
    val firstNamesList: List<String> = emptyList(),

    @Json(name = "surname")
    val surname: String? = null,

    @Json(name = "birthdate")
    val birthdate: String? = null,

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "conditions")
    val conditions: Boolean? = null,

    @Json(name = "newsletter")
    val newsletter: Boolean? = null,

    @Json(name = "address")
    val address: String? = null,

    @Json(name = "postCode")
    val postCode: String? = null,

    @Json(name = "addressComplement")
    val addressComplement: String? = null,

    @Json(name = "town")
    val town: String? = null,

    @Json(name = "districtId")
    val districtCode: String? = null,

    @Json(name = "country")
    val country: String? = null,

    @Json(name = "professionId")
    val professionId: Long? = null,

    @Json(name = "birthCountry")
    val birthCountry: String? = null,

    @Json(name = "birthTown")
    val birthTown: String? = null,

    @Json(name = "birthPostCode")
    val birthPostCode: String? = null,

    @Json(name = "mobileNumber")
    val mobileNumber: String? = null,

    @Json(name = "nationality")
    val nationality: String? = null,

    @Json(name = "civilId")
    val civilId: String? = null,

    @Json(name = "taxId")
    val taxId: String? = null,

    @Json(name = "noId")
    val noId: Boolean = false,

    @Json(name = "idNumber")
    val idNumber: String? = null,

    @Json(name = "userName")
    val userName: String? = null,

    @Json(name = "password")
    val password: String? = null,

    @Json(name = "securityQuestion")
    val securityQuestion: String? = null,

    @Json(name = "securityAnswer")
    val securityAnswer: String? = null,

    @Json(name = "introducer")
    val introducer: String? = null,

    @Json(name = "promotionalCode")
    val promotionalCode: String? = null,

    @Json(name = "partnerNewsletter")
    val partnerNewsletter: Boolean? = null,

    @Json(name = "currency")
    val currency: String? = null,

    @Json(name = "iovationBlackBox")
    val iovationBlackBox: String? = null,

    @Json(name = "affiliate")
    val affiliate: AffiliateDto? = null,

    @Json(name = "pesel")
    val pesel: String? = null,

    @Json(name = "CyroVanChoice")
    val welcomeXpChoice: String? = null,

    @Json(name = "registrationDocumentsUuid")
    val registrationDocumentsUuid: String? = null,
)
