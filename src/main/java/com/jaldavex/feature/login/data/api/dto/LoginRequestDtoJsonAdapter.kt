/*
 * Converts LoginRequestDto to and from JSON with the keys fingerprint, login and password. It uses
 * a single String adapter for all three fields and requires each of them to be present and
 * non-null when reading.
 */
package com.jaldavex.feature.login.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

public class LoginRequestDtoJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : JsonAdapter<LoginRequestDto>() {
  /**
   * The capacity of 37 is 21 characters for "GeneratedJsonAdapter(", 15 for "LoginRequestDto" and
   * 1 for ")".
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LoginRequestDto").append(')')
    }

  /**
   * Index 0 is fingerprint, 1 is login and 2 is password, and these indices must stay in step with
   * the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fingerprint", "login",
      "password")

  /**
   * Although it is named after "fingerprint", this adapter is also reused for login and password.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fingerprint")

  public override fun toJson(writer: JsonWriter, value_: LoginRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fingerprint")
    stringAdapter.toJson(writer, value_.fingerprint)
    writer.name("login")
    stringAdapter.toJson(writer, value_.login)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  /**
   * For {"login":"a","x":1,"fingerprint":"f","password":"p"}, the key "x" returns -1 and is
   * skipped, and the other three keys fill their slots in any order. If password were missing,
   * missingProperty("password") would be thrown after endObject.
   */
  public override fun fromJson(reader: JsonReader): LoginRequestDto? {
    var fingerprintPrimitive: String? = null
    var loginPrimitive: String? = null
    var passwordPrimitive: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once rather than waiting until the end of the object.
        0 -> fingerprintPrimitive = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fingerprint", "fingerprint", reader)
        1 -> loginPrimitive = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login",
            "login", reader)
        2 -> passwordPrimitive = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginRequestDto(
        fingerprint = fingerprintPrimitive ?: throw Util.missingProperty("fingerprint", "fingerprint",
            reader),
        login = loginPrimitive ?: throw Util.missingProperty("login", "login", reader),
        password = passwordPrimitive ?: throw Util.missingProperty("password", "password", reader)
    )
  }
}
