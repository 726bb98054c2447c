/*
 * Converts RegisterModelDto to and from a JSON object with 37 named keys, using Moshi adapters
 * resolved once from the supplied Moshi instance and shared by every property of the same type.
 * Reading walks the object key by key. selectName maps each known key to its index in options, and
 * the value goes into a local. A bit is then cleared in mask0 (indices 0–31) or mask1 (indices
 * 32–36) to record that the key was seen. If every key was seen, the primary constructor is called
 * directly; otherwise a reflected constructor that takes both masks lets absent properties fall
 * back to the class's declared defaults.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to resolve the per-type adapters below. Apart from the cached
 * constructor, the adapter keeps no state between reads.
 */
internal class RegisterModelDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterModelDto>() {
    /**
     * Order matters. selectName returns a key's position in this list, and each when branch and
     * mask bit in fromJson is keyed by that position, so inserting a name shifts every later
     * index. Keys match exactly, so FirstNamesList needs its capital F. districtId, civilId,
     * taxId, securityQuestion, securityAnswer and CyroVanChoice are read into locals with
     * different names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gender",
        "firstName",
        "FirstNamesList",
        "surname",
        "birthdate",
        "email",
        "conditions",
        "newsletter",
        "address",
        "postCode",
        "addressComplement",
        "town",
        "districtId",
        "country",
        "professionId",
        "birthCountry",
        "birthTown",
        "birthPostCode",
        "mobileNumber",
        "nationality",
        "civilId",
        "taxId",
        "noId",
        "idNumber",
        "userName",
        "password",
        "securityQuestion",
        "securityAnswer",
        "introducer",
        "promotionalCode",
        "partnerNewsletter",
        "currency",
        "iovationBlackBox",
        "affiliate",
        "pesel",
        "CyroVanChoice",
        "registrationDocumentsUuid",
    )

    /**
     * This one instance reads and writes every String property, even though it is requested under
     * the name gender.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "gender"
    )

    /**
     * List<String> adapter for the FirstNamesList key. Its requested name, firstNamesList, differs
     * in case from the JSON key.
     */
    private val firstNamesListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "firstNamesList"
        )

    /**
     * Boxed Boolean type, so conditions, newsletter and partnerNewsletter can hold null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "conditions"
    )

    /**
     * Boxed Long, so professionId can hold null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "professionId"
    )

    /**
     * Primitive boolean type, used only for noId, which has no null state. A null result is turned
     * into an error in fromJson.
     */
    private val primitiveBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "noId"
    )

    private val affiliateAdapter: JsonAdapter<AffiliateDto> = moshi.adapter(AffiliateDto::class.java, emptySet(),
        "affiliate")

    @Volatile
    private var cachedConstructor: Constructor<RegisterModelDto>? = null


    /**
     * Precondition: the reader is positioned at a JSON object. Each local starts as null (noId as
     * false) and is filled only when its key appears. A repeated key overwrites the earlier value
     * and clears the already clear bit again.
     */
    override fun fromJson(reader: JsonReader): RegisterModelDto {
        var gender: String? = null
        var firstName: String? = null
        var surname: String? = null
        var conditions: Boolean? = null
        var newsletter: Boolean? = null
        var partnerNewsletter: Boolean? = null
        var firstNamesList: List<String>? = null
        var birthdate: String? = null
        var email: String? = null
        var address: String? = null
        var postCode: String? = null
        var town: String? = null
        var country: String? = null
        var professionId: Long? = null
        var mobileNumber: String? = null
        var nationality: String? = null
        var fiscalId: String? = null
        var identityId: String? = null
        // Placeholder for a primitive. If noId is absent, this false is passed, but bit 22 stays
        // set, so the constructor's declared default is used instead.
        var noId: Boolean = false
        var idNumber: String? = null
        var password: String? = null
        var affiliate: AffiliateDto? = null
        var currency: String? = null
        var addressComplement: String? = null
        var districtCode: String? = null
        var security: String? = null
        var promotionalCode: String? = null
        var userName: String? = null
        var securityHelp: String? = null
        var introducer: String? = null
        var birthCountry: String? = null
        var birthTown: String? = null
        var birthPostCode: String? = null
        var iovationBlackBox: String? = null
        var pesel: String? = null
        var welcomeXpChoice: String? = null
        var registrationDocumentsUuid: String? = null

        // All bits start set, meaning "use the default". Each branch clears the bit for its index:
        // bit i of mask0 for index i below 32, and bit i-32 of mask1 otherwise. Example: an object
        // with only gender and email gives mask0 = -1 and ~1 and ~32 = -34, while mask1 stays -1.
        var mask0 = -1
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // gender
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null keeps null rather than taking the default. Only firstNamesList and noId
                    // reject null.
                    gender = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> { // firstName
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                // A null list fails at once, so firstNamesList is non-null whenever bit 2 is
                // clear.
                2 -> { // firstNamesList
                    firstNamesList = firstNamesListAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull(
                            "firstNamesList",
                            "FirstNamesList",
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }

                3 -> { // surname
                    surname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> { // birthdate
                    birthdate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> { // email
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> { // conditions
                    conditions = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> { // newsletter
                    newsletter = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> { // address
                    address = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> { // postCode
                    postCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> { // addressComplement
                    addressComplement = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> { // town
                    town = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                // The districtId key lands in districtCode, and toJson writes it back under
                // districtId.
                12 -> { // districtCode
                    districtCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> { // country
                    country = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> { // professionId
                    professionId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> { // birthCountry
                    birthCountry = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> { // birthTown
                    birthTown = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }

                17 -> { // birthPostCode
                    birthPostCode =
                        stringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }

                18 -> { // mobileNumber
                    mobileNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }

                19 -> { // nationality
                    nationality = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }

                // The civilId key goes to the local fiscalId and the taxId key to identityId. Both
                // are passed back as the civilId and taxId parameters.
                20 -> { // civilId
                    fiscalId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }

                21 -> { // taxId
                    identityId =
                        stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }

                22 -> { // noId
                    // A null here cannot be stored in the primitive local, so it fails instead of
                    // being recorded.
                    noId = primitiveBooleanAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("noId", "noId", reader)
                    mask0 = mask0 and 4194304.inv()
                }

                23 -> { // idNumber
                    idNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }

                24 -> { // userName
                    userName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }

                25 -> { // password
                    password = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }

                // The securityQuestion and securityAnswer keys fill the locals security and
                // securityHelp.
                26 -> { // security
                    security =
                        stringAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }

                27 -> { // securityHelp
                    securityHelp =
                        stringAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }

                28 -> { // introducer
                    introducer =
                        stringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }

                29 -> { // promotionalCode
                    promotionalCode =
                        stringAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }

                30 -> { // partnerNewsletter
                    partnerNewsletter =
                        booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }

                31 -> { // currency
                    currency = stringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit. And-ing with Int.MAX_VALUE (0x7FFFFFFF) clears it,
                    // so once all 32 first-group keys are read, mask0 ends at exactly 0.
                    mask0 = mask0 and Int.MAX_VALUE
                }

                32 -> { // iovationBlackBox
                    iovationBlackBox = stringAdapter.fromJson(reader)
                    // From index 32 on, bits count from 0 again, in mask1.
                    mask1 = mask1 and 1.inv()
                }

                33 -> { // affiliate
                    affiliate = affiliateAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> { // pesel
                    pesel = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                35 -> { // welcomeXpChoice
                    // The CyroVanChoice key fills welcomeXpChoice.
                    welcomeXpChoice = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }

                36 -> { // registrationDocumentsUuid
                    registrationDocumentsUuid = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has already consumed the unknown key, so skipValue discards its
                    // whole value, nested content included, and the loop continues.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject()

        // mask0 == 0 means all 32 first-group keys were read. mask1 == -32 means bits 0–4 were
        // cleared: reading indices 32–36 takes mask1 through -2, -4, -8 and -16 to -32. Only then
        // is the primary constructor called, with no reflection.
        if (mask0 == 0 && mask1 == -32) {
            // The !! holds, because bit 2 is cleared only after a non-null list was stored.
            return RegisterModelDto(
                gender = gender,
                firstName = firstName,
                firstNamesList = firstNamesList!!,
                surname = surname,
                birthdate = birthdate,
                email = email,
                conditions = conditions,
                newsletter = newsletter,
                address = address,
                postCode = postCode,
                addressComplement = addressComplement,
                town = town,
                districtCode = districtCode,
                country = country,
                professionId = professionId,
                birthCountry = birthCountry,
                birthTown = birthTown,
                birthPostCode = birthPostCode,
                mobileNumber = mobileNumber,
                nationality = nationality,
                civilId = fiscalId,
                taxId = identityId,
                noId = noId,
                idNumber = idNumber,
                userName = userName,
                password = password,
                securityQuestion = security,
                securityAnswer = securityHelp,
                introducer = introducer,
                promotionalCode = promotionalCode,
                partnerNewsletter = partnerNewsletter,
                currency = currency,
                iovationBlackBox = iovationBlackBox,
                affiliate = affiliate,
                pesel = pesel,
                welcomeXpChoice = welcomeXpChoice,
                registrationDocumentsUuid = registrationDocumentsUuid,
            )
        } else {
            // This is the fallback when any key was missing. Kotlin's synthetic defaults
            // constructor takes the 37 parameter types in declared order, then one Int mask per 32
            // parameters, then a marker. This list must match RegisterModelDto's primary
            // constructor exactly, or the lookup fails.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.cachedConstructor ?: RegisterModelDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    AffiliateDto::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }
            // Arguments follow the same order as the types above. Absent keys pass null or false
            // placeholders, and the set bits in mask0 and mask1 make the constructor substitute
            // the declared defaults. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                gender,
                firstName,
                firstNamesList,
                surname,
                birthdate,
                email,
                conditions,
                newsletter,
                address,
                postCode,
                addressComplement,
                town,
                districtCode,
                country,
                professionId,
                birthCountry,
                birthTown,
                birthPostCode,
                mobileNumber,
                nationality,
                fiscalId,
                identityId,
                noId,
                idNumber,
                userName,
                password,
                security,
                securityHelp,
                introducer,
                promotionalCode,
                partnerNewsletter,
                currency,
                iovationBlackBox,
                affiliate,
                pesel,
                welcomeXpChoice,
                registrationDocumentsUuid,
                mask0,
                mask1,
                null,
            )
        }
    }

    /**
     * Writes all 37 keys in options order, including those whose property is null, so output uses
     * the same names fromJson reads. A null DTO is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RegisterModelDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)

        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)

        // Uses the same capitalised key that index 2 reads.
        writer.name("FirstNamesList")
        firstNamesListAdapter.toJson(writer, value.firstNamesList)

        writer.name("surname")
        stringAdapter.toJson(writer, value.surname)

        writer.name("birthdate")
        stringAdapter.toJson(writer, value.birthdate)

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("conditions")
        booleanAdapter.toJson(writer, value.conditions)

        writer.name("newsletter")
        booleanAdapter.toJson(writer, value.newsletter)

        writer.name("address")
        stringAdapter.toJson(writer, value.address)

        writer.name("postCode")
        stringAdapter.toJson(writer, value.postCode)

        writer.name("addressComplement")
        stringAdapter.toJson(writer, value.addressComplement)

        writer.name("town")
        stringAdapter.toJson(writer, value.town)

        // The property districtCode goes out under the key districtId.
        writer.name("districtId")
        stringAdapter.toJson(writer, value.districtCode)

        writer.name("country")
        stringAdapter.toJson(writer, value.country)

        writer.name("professionId")
        longAdapter.toJson(writer, value.professionId)

        writer.name("birthCountry")
        stringAdapter.toJson(writer, value.birthCountry)

        writer.name("birthTown")
        stringAdapter.toJson(writer, value.birthTown)

        writer.name("birthPostCode")
        stringAdapter.toJson(writer, value.birthPostCode)

        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value.mobileNumber)

        writer.name("nationality")
        stringAdapter.toJson(writer, value.nationality)

        writer.name("civilId")
        stringAdapter.toJson(writer, value.civilId)

        writer.name("taxId")
        stringAdapter.toJson(writer, value.taxId)

        writer.name("noId")
        primitiveBooleanAdapter.toJson(writer, value.noId)

        writer.name("idNumber")
        stringAdapter.toJson(writer, value.idNumber)

        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)

        writer.name("password")
        stringAdapter.toJson(writer, value.password)

        // On read, these two keys fill the locals security and securityHelp.
        writer.name("securityQuestion")
        stringAdapter.toJson(writer, value.securityQuestion)

        writer.name("securityAnswer")
        stringAdapter.toJson(writer, value.securityAnswer)

        writer.name("introducer")
        stringAdapter.toJson(writer, value.introducer)

        writer.name("promotionalCode")
        stringAdapter.toJson(writer, value.promotionalCode)

        writer.name("partnerNewsletter")
        booleanAdapter.toJson(writer, value.partnerNewsletter)

        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)

        writer.name("iovationBlackBox")
        stringAdapter.toJson(writer, value.iovationBlackBox)

        writer.name("affiliate")
        affiliateAdapter.toJson(writer, value.affiliate)

        writer.name("pesel")
        stringAdapter.toJson(writer, value.pesel)

        // welcomeXpChoice goes out under CyroVanChoice, the key that index 35 reads.
        writer.name("CyroVanChoice")
        stringAdapter.toJson(writer, value.welcomeXpChoice)

        writer.name("registrationDocumentsUuid")
        stringAdapter.toJson(writer, value.registrationDocumentsUuid)

        writer.endObject()
    }

    /**
     * Capacity 38 fits exactly: 21 characters for "GeneratedJsonAdapter(", 16 for
     * "RegisterModelDto" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("RegisterModelDto")
        append(')')
    }
}
