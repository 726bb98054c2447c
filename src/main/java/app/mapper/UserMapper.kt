/*
 * Maps user DTOs to domain User objects, and domain users to stored UserData records.
 */
package app.mapper

import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.api.UserV1Dto
import com.jaldavex.user.domain.user.User
import session.RegisterCode
import user.UserData

class UserMapper {
    /**
     * Returns the RegisterCode whose code matches. A number that no entry carries falls back to
     * UNKNOWN_ERROR.
     */
    private fun fromErrorCode(code: Int): RegisterCode =
        RegisterCode.values().find { code == it.code } ?: RegisterCode.UNKNOWN_ERROR

    fun toUser(dto: UserV1Dto): User = User(
        dto.userId,
        ProtectedPropertyJson(dto.username),
        ProtectedPropertyJson(dto.email),
        null,
        dto.currency,
        false,
        fromErrorCode(dto.code)
    )

    fun toUserRecord(user: User) = UserData(
        userId = user.userId,
        currency = user.currency
    )
}
