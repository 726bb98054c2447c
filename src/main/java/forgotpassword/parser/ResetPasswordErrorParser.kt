/*
 * Parses a reset-password error JSON body into ResetPasswordErrorDto through Moshi; null input
 * returns null without parsing.
 */
package forgotpassword.parser

import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordErrorDto
import com.squareup.moshi.Moshi
import javax.inject.Inject

class ResetPasswordErrorParser @Inject constructor(
    private val moshi: Moshi,
) {
    fun parseResetPasswordError(json: String?): ResetPasswordErrorDto? {
        return json?.let {
            moshi.adapter(ResetPasswordErrorDto::class.java).fromJson(it)
        }
    }
}
