/*
 * Converts between JSON objects and RegisterStepsDto using Moshi, reading and writing thirty named
 * fields. fromJson matches each key against the options table by index and stores the value in a
 * local. It also clears the bit with that same index in a bitmask, so the mask records which keys
 * were present. After the object closes, a mask with every field bit cleared leads to a direct
 * call of the primary constructor. Any other mask goes to Kotlin's synthetic defaults constructor,
 * which is found once by reflection and kept in constructorCache. toJson writes every field back
 * under the same keys in the same order.
 */
package com.jaldavex.feature.register.data.local.dto

import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import registration.GenderDto
import registration.WelcomeXpChoiceTypeDto

/**
 * The Moshi instance is used only at construction, to obtain the per-type field adapters that
 * fromJson and toJson then reuse.
 */
class RegisterStepsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterStepsDto>() {
    /**
     * Key order matters: selectName returns the position of the matched key, and fromJson uses it
     * both as the when branch and as the bit index in mask0, so inserting or reordering a key
     * means renumbering both. Two keys differ in case from their Kotlin properties, firstnamesList
     * for firstNamesList and docUploadFFenabled for docUploadFFEnabled.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gender",
        "firstname",
        "firstnamesList",
        "lastname",
        "birthdate",
        "username",
        "password",
        "email",
        "phoneNumber",
        "address",
        "additionalAddress",
        "town",
        "birthplaceCountry",
        "birthplaceTown",
        "conditions",
        "newsletter",
        "referral",
        "promotionalCode",
        "postCode",
        "docUploadFFenabled",
        "district",
        "civilId",
        "taxId",
        "idNumber",
        "nationality",
        "job",
        "welcomeXpChoice",
        "pesel",
        "country",
        "currency",
    )

    /**
     * Typed nullable, so fromJson stores whatever it returns for gender with no null check.
     */
    private val genderAdapter: JsonAdapter<GenderDto?> = moshi.adapter(GenderDto::class.java, emptySet(), "gender")

    /**
     * This one instance reads and writes every nullable String field, not only firstname; the
     * third argument only names a field for Moshi.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstname")

    /**
     * The element type is String. fromJson rejects a null result from this adapter, so the list
     * itself is required even though its elements are typed nullable here.
     */
    private val firstNamesListAdapter: JsonAdapter<List<String?>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "firstNamesList",
        )

    /**
     * Shared by password and email, the two ProtectedPropertyJson fields; both reject a JSON null
     * in fromJson.
     */
    private val passwordAdapter: JsonAdapter<ProtectedPropertyJson> =
        moshi.adapter(ProtectedPropertyJson::class.java, emptySet(), "password")

    private val townDtoAdapter: JsonAdapter<TownDto?> = moshi.adapter(TownDto::class.java, emptySet(), "town")

    private val countryDtoAdapter: JsonAdapter<CountryDto?> =
        moshi.adapter(CountryDto::class.java, emptySet(), "birthplaceCountry")

    /**
     * Uses the boxed Boolean type so that conditions, newsletter and docUploadFFEnabled can hold
     * null, which a primitive boolean cannot.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "conditions",
    )

    private val districtDtoAdapter: JsonAdapter<DistrictDto?> =
        moshi.adapter(DistrictDto::class.java, emptySet(), "district")

    private val professionDtoAdapter: JsonAdapter<ProfessionDto?> =
        moshi.adapter(ProfessionDto::class.java, emptySet(), "job")

    private val welcomeXpChoiceAdapter: JsonAdapter<WelcomeXpChoiceTypeDto?> =
        moshi.adapter(WelcomeXpChoiceTypeDto::class.java, emptySet(), "welcomeXpChoice")

    private val currencyDtoAdapter: JsonAdapter<CurrencyDto?> =
        moshi.adapter(CurrencyDto::class.java, emptySet(), "currency")

    @Volatile
    private var constructorCache: Constructor<RegisterStepsDto>? = null

    override fun fromJson(reader: JsonReader): RegisterStepsDto {
        var gender: GenderDto? = null
        var firstName: String? = null
        var firstNamesList: List<String?>? = null
        var lastname: String? = null
        var birthdate: String? = null
        var username: String? = null
        var password: ProtectedPropertyJson? = null
        var email: ProtectedPropertyJson? = null
        var phoneNumber: String? = null
        var address: String? = null
        var additionalAddress: String? = null
        var town: TownDto? = null
        var birthplaceCountry: CountryDto? = null
        var birthplaceTown: TownDto? = null
        var conditions: Boolean? = null
        var newsletter: Boolean? = null
        var referral: String? = null
        var promotionalCode: String? = null
        var postCode: String? = null
        var docUploadFFEnabled: Boolean? = null
        var district: DistrictDto? = null
        var civilId: String? = null
        var taxId: String? = null
        var idNumber: String? = null
        var nationality: CountryDto? = null
        var job: ProfessionDto? = null
        var welcomeXpChoice: WelcomeXpChoiceTypeDto? = null
        var pesel: String? = null
        var country: CountryDto? = null
        var currency: CurrencyDto? = null
        // Starts as all ones, and field i clears bit i when its key is read. Bits 30 and 31 have
        // no field, so after all thirty keys the mask is 0xc0000000.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the index of the matched key in options, or -1 for a key not listed. A
            // duplicate key runs its branch again, overwriting the earlier value while its bit
            // stays cleared.
            when (reader.selectName(options)) {
                0 -> {
                    gender = genderAdapter.fromJson(reader)
                    // Presence is recorded even when the value read is null, so an explicit JSON
                    // null replaces the constructor default instead of falling back to it.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A JSON null for this key fails at once, naming both the property and the
                    // JSON key. An absent key instead leaves the local null with bit 2 still set,
                    // for the defaults constructor to handle.
                    firstNamesList = firstNamesListAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "firstNamesList",
                        "firstnamesList",
                        reader,
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    lastname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    birthdate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    username = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // A null password throws, so once the key has been read the non-null cast on
                    // the direct constructor path holds.
                    password = passwordAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "password",
                        "password",
                        reader,
                    )
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // email is read with the password adapter because both are
                    // ProtectedPropertyJson; a null throws just as it does for password.
                    email = passwordAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "email",
                        "email",
                        reader,
                    )
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    address = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    additionalAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    town = townDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    birthplaceCountry = countryDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    birthplaceTown = townDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    conditions = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    newsletter = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    referral = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    promotionalCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    postCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    docUploadFFEnabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    district = districtDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    civilId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    taxId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    idNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    nationality = countryDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    job = professionDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    welcomeXpChoice = welcomeXpChoiceAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    pesel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    country = countryDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    currency = currencyDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name and then its whole
                    // value are skipped, leaving the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the mask is examined only after the whole object has been
        // read.
        reader.endObject()
        // Equality holds only when all thirty keys appeared. Example: a payload missing only
        // currency leaves bit 29 set, making mask0 0xe0000000, so the else branch runs. The casts
        // below succeed because firstNamesList, password and email cannot be null once their keys
        // were read.
        if (mask0 == 0xc0000000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RegisterStepsDto(
                gender = gender,
                firstname = firstName,
                firstNamesList = firstNamesList as List<String>,
                lastname = lastname,
                birthdate = birthdate,
                username = username,
                password = password as ProtectedPropertyJson,
                email = email as ProtectedPropertyJson,
                phoneNumber = phoneNumber,
                address = address,
                additionalAddress = additionalAddress,
                town = town,
                birthplaceCountry = birthplaceCountry,
                birthplaceTown = birthplaceTown,
                conditions = conditions,
                newsletter = newsletter,
                referral = referral,
                promotionalCode = promotionalCode,
                postCode = postCode,
                docUploadFFEnabled = docUploadFFEnabled,
                district = district,
                civilId = civilId,
                taxId = taxId,
                idNumber = idNumber,
                nationality = nationality,
                job = job,
                welcomeXpChoice = welcomeXpChoice,
                pesel = pesel,
                country = country,
                currency = currency,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor so absent fields take their default values
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RegisterStepsDto> =
                this.constructorCache
                    ?: RegisterStepsDto::class.java.getDeclaredConstructor(
                        GenderDto::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ProtectedPropertyJson::class.java,
                        ProtectedPropertyJson::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        TownDto::class.java,
                        CountryDto::class.java,
                        TownDto::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        DistrictDto::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        CountryDto::class.java,
                        ProfessionDto::class.java,
                        WelcomeXpChoiceTypeDto::class.java,
                        String::class.java,
                        CountryDto::class.java,
                        CurrencyDto::class.java,
                        Int::class.javaPrimitiveType,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorCache = it }
            // Arguments go in parameter order, followed by the mask and a null marker. A set bit
            // tells the synthetic constructor to ignore the value passed at that position, here
            // null, and use the declared default instead. The type list above must match this
            // order exactly, or getDeclaredConstructor throws NoSuchMethodException. Thirty
            // parameters fit in one Int mask, but a thirty-third would need a second mask
            // parameter.
            return localConstructor.newInstance(
                gender,
                firstName,
                firstNamesList,
                lastname,
                birthdate,
                username,
                password,
                email,
                phoneNumber,
                address,
                additionalAddress,
                town,
                birthplaceCountry,
                birthplaceTown,
                conditions,
                newsletter,
                referral,
                promotionalCode,
                postCode,
                docUploadFFEnabled,
                district,
                civilId,
                taxId,
                idNumber,
                nationality,
                job,
                welcomeXpChoice,
                pesel,
                country,
                currency,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * A null top-level value is rejected rather than written as JSON null, so nullable use must go
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RegisterStepsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all thirty keys in options order, including null-valued fields; the writer's
        // serializeNulls setting decides whether null entries appear in the output.
        writer.beginObject()
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)

        writer.name("firstname")
        stringAdapter.toJson(writer, value.firstname)

        // Uses the JSON spelling, so fromJson matches it back at index 2.
        writer.name("firstnamesList")
        firstNamesListAdapter.toJson(writer, value.firstNamesList)

        writer.name("lastname")
        stringAdapter.toJson(writer, value.lastname)

        writer.name("birthdate")
        stringAdapter.toJson(writer, value.birthdate)

        writer.name("username")
        stringAdapter.toJson(writer, value.username)

        writer.name("password")
        passwordAdapter.toJson(writer, value.password)

        writer.name("email")
        passwordAdapter.toJson(writer, value.email)

        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)

        writer.name("address")
        stringAdapter.toJson(writer, value.address)

        writer.name("additionalAddress")
        stringAdapter.toJson(writer, value.additionalAddress)

        writer.name("town")
        townDtoAdapter.toJson(writer, value.town)

        writer.name("birthplaceCountry")
        countryDtoAdapter.toJson(writer, value.birthplaceCountry)

        writer.name("birthplaceTown")
        townDtoAdapter.toJson(writer, value.birthplaceTown)

        writer.name("conditions")
        booleanAdapter.toJson(writer, value.conditions)

        writer.name("newsletter")
        booleanAdapter.toJson(writer, value.newsletter)

        writer.name("referral")
        stringAdapter.toJson(writer, value.referral)

        writer.name("promotionalCode")
        stringAdapter.toJson(writer, value.promotionalCode)

        writer.name("postCode")
        stringAdapter.toJson(writer, value.postCode)

        // The lower-case e matches options index 19, not the property name.
        writer.name("docUploadFFenabled")
        booleanAdapter.toJson(writer, value.docUploadFFEnabled)

        writer.name("district")
        districtDtoAdapter.toJson(writer, value.district)

        writer.name("civilId")
        stringAdapter.toJson(writer, value.civilId)

        writer.name("taxId")
        stringAdapter.toJson(writer, value.taxId)

        writer.name("idNumber")
        stringAdapter.toJson(writer, value.idNumber)

        writer.name("nationality")
        countryDtoAdapter.toJson(writer, value.nationality)

        writer.name("job")
        professionDtoAdapter.toJson(writer, value.job)

        writer.name("welcomeXpChoice")
        welcomeXpChoiceAdapter.toJson(writer, value.welcomeXpChoice)

        writer.name("pesel")
        stringAdapter.toJson(writer, value.pesel)

        writer.name("country")
        countryDtoAdapter.toJson(writer, value.country)

        writer.name("currency")
        currencyDtoAdapter.toJson(writer, value.currency)

        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact length: 21 characters for the prefix, 16 for
     * RegisterStepsDto and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RegisterStepsDto").append(')')
    }
}
