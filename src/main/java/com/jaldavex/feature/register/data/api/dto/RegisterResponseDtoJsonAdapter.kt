/*
 * Converts RegisterResponseDto to and from JSON through Moshi, delegating each field to an adapter
 * looked up once at construction. fromJson gathers fields into locals in any order and tracks in a
 * bitmask which defaulted parameters appeared. It then calls the constructor directly, or, when
 * any are missing, Kotlin's synthetic defaults constructor, which is found by reflection and
 * cached. toJson writes all five keys in a fixed order.
 */
package com.jaldavex.feature.register.data.api.dto

import com.jaldavex.user.api.LoginTokenDto
import com.jaldavex.user.api.UserV1Dto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

public class RegisterResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterResponseDto>() {
  /**
   * selectName returns these positions, 0 to 4, and the branches in fromJson depend on them;
   * reordering names means reordering branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "token", "regulationToken",
      "access_token", "refresh_token")

  private val userV1DtoAdapter: JsonAdapter<UserV1Dto> = moshi.adapter(UserV1Dto::class.java,
      emptySet(), "user")

  private val nullableLoginTokenDtoAdapter: JsonAdapter<LoginTokenDto?> =
      moshi.adapter(LoginTokenDto::class.java, emptySet(), "token")

  /**
   * Shared by all three nullable string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "regulationToken")

  @Volatile
  private var constructorRef: Constructor<RegisterResponseDto>? = null

  /**
   * Capacity 41 is the exact result length: 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RegisterResponseDto").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterResponseDto {
    var localUser: UserV1Dto? = null
    var localToken: LoginTokenDto? = null
    var localRegulationToken: String? = null
    var localAccessToken: String? = null
    var localRefreshToken: String? = null
    // A set bit tells the defaults constructor to use that parameter's default; bits 1 to 4 belong
    // to token and the three strings, and bit 0 for user is never cleared.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1, and both name and value are skipped, so extra fields never fail
      // parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // `user` (com.jaldavex.user.api.UserV1Dto) cannot be null
        0 -> {
          localUser = userV1DtoAdapter.fromJson(reader)
          if (localUser == null) {
            throw JsonErrors.unexpectedNull("user", "user", reader)
          }
        }
        1 -> {
          localToken = nullableLoginTokenDtoAdapter.fromJson(reader)
          // Cleared even for a JSON null, so the explicit null is passed instead of the default.
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          localRegulationToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          localAccessToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          localRefreshToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1 to 4 cleared. Example: a body with only user and token leaves
    // 0xfffffffd, so the reflective branch defaults the other three.
    if (mask == 0xffffffe1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return RegisterResponseDto(
        user = localUser ?: throw JsonErrors.missingProperty("user", "user", reader),
        token = localToken,
        regulationToken = localRegulationToken,
        accessToken = localAccessToken,
        refreshToken = localRefreshToken
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RegisterResponseDto> = this.constructorRef ?:
          RegisterResponseDto::class.java.getDeclaredConstructor(UserV1Dto::class.java,
          LoginTokenDto::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
          localUser ?: throw JsonErrors.missingProperty("user", "user", reader),
          localToken,
          localRegulationToken,
          localAccessToken,
          localRefreshToken,
          mask,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegisterResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userV1DtoAdapter.toJson(writer, value_.user)
    writer.name("token")
    nullableLoginTokenDtoAdapter.toJson(writer, value_.token)
    writer.name("regulationToken")
    nullableStringAdapter.toJson(writer, value_.regulationToken)
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
