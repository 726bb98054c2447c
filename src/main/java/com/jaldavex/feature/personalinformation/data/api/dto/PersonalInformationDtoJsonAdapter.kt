/*
 * Converts PersonalInformationDto to and from a JSON object by delegating each property to its own
 * adapter, each fetched once from the Moshi instance when this adapter is built. fromJson accepts
 * keys in any order, skips unknown keys and records in a bit mask which properties were present.
 * If all seven were present it calls the plain constructor; otherwise it calls the defaults-aware
 * constructor through reflection so that missing properties get their declared defaults. toJson
 * writes the seven properties in a fixed order.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.jaldavex.core.address.data.dto.AddressDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

internal class PersonalInformationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PersonalInformationDto>() {
  /**
   * The position of each key in this list is the index selectName returns, and that index picks
   * both the when branch and the mask bit in fromJson, so the three must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("creation_date", "email",
      "identity", "mobile_phone", "postal_address", "terms_and_conditions", "username")

  /**
   * Moshi has no built-in adapter for Date, so this lookup succeeds only if the Moshi instance
   * passed in has one registered.
   */
  private val creationDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "creationDate")

  private val emailAdapter: JsonAdapter<EmailDto?> = moshi.adapter(EmailDto::class.java,
      emptySet(), "email")

  private val identityAdapter: JsonAdapter<IdentityDto?> = moshi.adapter(IdentityDto::class.java,
      emptySet(), "identity")

  private val mobilePhoneAdapter: JsonAdapter<PhoneNumberDto?> =
      moshi.adapter(PhoneNumberDto::class.java, emptySet(), "mobilePhone")

  private val addressAdapter: JsonAdapter<AddressDto?> = moshi.adapter(AddressDto::class.java,
      emptySet(), "address")

  private val termsAndConditionsAdapter: JsonAdapter<TermsAndConditionsDto?> =
      moshi.adapter(TermsAndConditionsDto::class.java, emptySet(), "termsAndConditions")

  private val usernameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  /**
   * Caches the reflective constructor after its first lookup. With Volatile, other threads see the
   * cached value; if two threads race, the lookup just runs twice and gets the same result.
   */
  @Volatile
  private var constructorRef: Constructor<PersonalInformationDto>? = null

  override fun fromJson(reader: JsonReader): PersonalInformationDto {
    var creationDate: Date? = null
    var email: EmailDto? = null
    var identity: IdentityDto? = null
    var mobilePhone: PhoneNumberDto? = null
    var address: AddressDto? = null
    var termsAndConditions: TermsAndConditionsDto? = null
    var username: String? = null
    // Starts with every bit set. Reading a property clears its bit, so a bit still set marks a
    // property that the JSON did not contain.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped together with its whole value, nested objects included, so
          // extra server fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          creationDate = creationDateAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null counts as
          // present.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          email = emailAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          identity = identityAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          mobilePhone = mobilePhoneAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          address = addressAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          termsAndConditions = termsAndConditionsAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          username = usernameAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 means the low seven bits are all clear, so every property appeared. Example: JSON
    // with only email and username clears 0x2 and 0x40, leaving 0xffffffbd, so the reflective
    // branch runs.
    return if (mask0 == 0xffffff80.toInt()) {
      @Suppress("DEPRECATION")
      PersonalInformationDto(
          creationDate = creationDate,
          email = email,
          identity = identity,
          mobilePhone = mobilePhone,
          address = address,
          termsAndConditions = termsAndConditions,
          username = username
      )
    } else {
      // This constructor takes the seven values, the mask and a marker. Each set bit in the mask
      // makes it use the declared default for that parameter instead of the value passed in.
      val localConstructor: Constructor<PersonalInformationDto> =
          this.constructorRef ?:
              PersonalInformationDto::class.java.getDeclaredConstructor(Date::class.java,
              EmailDto::class.java, IdentityDto::class.java, PhoneNumberDto::class.java,
              AddressDto::class.java, TermsAndConditionsDto::class.java, String::class.java,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.constructorRef = it }
      // The marker argument is passed as null, which the defaults constructor accepts.
      localConstructor.newInstance(creationDate, email, identity, mobilePhone, address,
          termsAndConditions, username, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PersonalInformationDto?) {
    // A null value is rejected instead of being written as JSON null. Callers that may pass null
    // need the nullSafe wrapper that the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creation_date")
    creationDateAdapter.toJson(writer, value_.creationDate)
    writer.name("email")
    emailAdapter.toJson(writer, value_.email)
    writer.name("identity")
    identityAdapter.toJson(writer, value_.identity)
    writer.name("mobile_phone")
    mobilePhoneAdapter.toJson(writer, value_.mobilePhone)
    writer.name("postal_address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("terms_and_conditions")
    termsAndConditionsAdapter.toJson(writer, value_.termsAndConditions)
    writer.name("username")
    usernameAdapter.toJson(writer, value_.username)
    writer.endObject()
  }

  /**
   * The capacity of 44 equals the text length: 21 characters for the prefix, 22 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PersonalInformationDto").append(')') }
}
