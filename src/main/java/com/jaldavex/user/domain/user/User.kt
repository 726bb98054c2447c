/*
 * A user's account data, with username and email held as ProtectedPropertyJson and the other
 * fields plain or nullable.
 */
package com.jaldavex.user.domain.user

import com.jaldavex.sdk.secure.ProtectedPropertyJson
import session.RegisterCode

data class User(
    val userId: Long,
    val username: ProtectedPropertyJson,
    val email: ProtectedPropertyJson,
    val firstName: String?,
    val currency: String?,
    val isRestrictedAccess: Boolean?,
    val registerCode: RegisterCode
)
